/*
 * Process-wide singleton that shares one loading dialog among overlapping requests on the same
 * screen. A counter tracks open requests: addLoading raises it and shows the dialog, removeLoading
 * lowers it and hides the dialog at zero, and removeAllLoading resets it to zero. Switching to
 * another Context closes the old dialog and restarts the count at one.
 */
package com.android.yfc.http;

import android.content.Context;

import com.android.yfc.util.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class HttpLoadingDialog {

    private static HttpLoadingDialog loadingDialog;

    private QMUITipDialog mLoadingDialog;

    private HttpLoadingDialog() {
    }

    public static synchronized HttpLoadingDialog getInstance() {
        if (loadingDialog == null) {
            loadingDialog = new HttpLoadingDialog();
        }
        return loadingDialog;
    }

    private int loadingQueue;// 防止对话框过多的出现
    private Context mBackupContext;

    public void addLoading(Context context) {
        // 对话框所在的Activity改变时重新计数
        if (mBackupContext != null && mBackupContext.hashCode() == context.hashCode()) {
            loadingQueue++;
        } else {
            if (mLoadingDialog != null) {
                try {
                    mLoadingDialog.dismiss();
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
            loadingQueue = 1;
            mBackupContext = context;
        }

        if (loadingQueue == 1) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(context);
            builder.setTipWord("正在加载");
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            mLoadingDialog = builder.create();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    public void removeLoading() {
        if (mLoadingDialog == null) {
            return;
        }
        loadingQueue--;
        // Extra removes stop at zero instead of going negative, so the next add counts from one
        // again and builds a new dialog.
        if (loadingQueue < 0) {
            loadingQueue = 0;
        }
        if (loadingQueue == 0) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    public void removeAllLoading() {
        loadingQueue = 0;
        try {
            mLoadingDialog.dismiss();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

}
