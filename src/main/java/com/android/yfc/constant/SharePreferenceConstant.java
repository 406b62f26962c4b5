/*
 * Holds a single shared-preferences key prefix, which ends in an underscore.
 */
package com.android.yfc.constant;

public interface SharePreferenceConstant {

    String ER_HU_SETTING = "er_hu_setting_";

}
