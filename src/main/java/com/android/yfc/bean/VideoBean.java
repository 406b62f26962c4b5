/*
 * Serializable holder for a single video file path and nothing else.
 */
package com.android.yfc.bean;

public class VideoBean extends BaseBean {

    private static final long serialVersionUID = -4243795259665747274L;

    public String videoPath;

}
