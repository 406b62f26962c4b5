/*
 * Holds the Intent extra keys for ImageBrowseActivity: a mode flag, image URLs or resource ids
 * given as a list or a single value, and a start position.
 */
package com.android.yfc.ui.imagebrowse;

/**
 * ImageBrowseActivity 的 Intent 参数名
 */
public class ImageBrowseIntent {
    public static final String PARAM_FLAG_ENUM = "param_flag_enum";//模式, 见 ImageBrowseActivity.FLAG_ENUM
    public static final String PARAM_URL_GROUP = "param_url_group";//ArrayList<String>
    public static final String PARAM_URL_SINGLE = "param_url_single";
    public static final String PARAM_RES_ID_GROUP = "param_res_id_group";//ArrayList<Integer>
    public static final String PARAM_RES_ID_SINGLE = "param_res_id_single";
    public static final String PARAM_POSITION = "param_position";
}
