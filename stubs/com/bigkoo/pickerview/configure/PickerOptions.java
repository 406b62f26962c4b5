// Stand-in for Android-PickerView's PickerOptions, written for this project: the settings an options picker is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Fewer fields than the library's PickerOptions, which also holds settings such as divider colour
 * and label centring.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public String textContentTitle = "", textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorTitle = Color.BLACK, textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = Color.WHITE, outSideColor = 0x60000000;
    public int textColorCenter = 0xFF2A2A2A, textSizeContent = 18;
    public String label1 = "", label2 = "", label3 = "";
    public int option1, option2, option3;
    public boolean isRestoreItem;
}
