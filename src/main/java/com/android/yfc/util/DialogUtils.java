/*
 * Builds loading tip dialogs with a spinner and text, defaulting to 正在加载; the dialog is returned
 * unshown.
 */
package com.android.yfc.util;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 加载框
 */
public class DialogUtils {

    public static QMUITipDialog create(Context context, boolean cancelable) {
        return create(context, cancelable, "正在加载");
    }

    public static QMUITipDialog create(Context context, boolean cancelable, String title) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(title)
                .create(cancelable);
        // Touching outside the dialog also follows the cancelable flag.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
