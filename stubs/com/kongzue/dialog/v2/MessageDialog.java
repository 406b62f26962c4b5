// Stand-in for Kongzue Dialog v2's MessageDialog, written for this project: a message dialog with a title,
// a text and one button whose listener runs when it is pressed.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog {
    private final AlertDialog alertDialog;

    private MessageDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static MessageDialog show(Context context, String title, String content, String buttonCaption,
                                     DialogInterface.OnClickListener onOkButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(buttonCaption, onOkButtonClickListener).create();
        dialog.show();
        return new MessageDialog(dialog);
    }

    public void doDismiss() {
        alertDialog.dismiss();
    }
}
