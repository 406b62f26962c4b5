/*
 * Wraps a dialog library for one-button and two-button prompts, mapping a left/right listener onto
 * the library's two button callbacks.
 */
package com.android.yfc.util;

import android.content.Context;
import android.content.DialogInterface;

import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

/**
 * 提示对话框: 单按钮(MessageDialog) 和 左右两按钮(SelectDialog)
 */
public class DialogUtil {

    public interface OnBtnClickedListener {
        void onLeftClicked(DialogInterface dialog, int which);

        void onRightClicked(DialogInterface dialog, int which);
    }

    public static MessageDialog showOneBtnMessage(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        // The button text is fixed to 确定.
        return MessageDialog.show(context, title, content, "确定", listener);
    }

    public static void showTwoBtnMessage(Context context, String title, String content, String leftText, String rightText, OnBtnClickedListener listener) {
        // Always cancelable; use buildTwoBtnMessage to choose otherwise.
        buildTwoBtnMessage(context, title, content, leftText, rightText, true, listener).showDialog();
    }

    /**
     * 右按钮为确认, 左按钮为取消; 需调用 showDialog() 显示
     */
    public static SelectDialog buildTwoBtnMessage(Context context, String title, String content, String leftText, String rightText, boolean cancelable, OnBtnClickedListener listener) {
        // rightText and onRightClicked fill the first button pair, and leftText and onLeftClicked
        // the second. The bound method references need a non-null listener, or a
        // NullPointerException is thrown here.
        return SelectDialog.build(context, title, content, rightText, listener::onRightClicked, leftText, listener::onLeftClicked)
                .setCanCancel(cancelable);
    }
}
