/*
 * Shows a centred popup with a QR code, title and remark, and reports each outcome as an EventBus
 * event. show renders the code in the requested colour. If no bitmap comes back, it posts FAILED
 * and returns null; otherwise it shows the popup and posts SHOW. The save button writes the bitmap
 * to an image file and posts SAVE with the path, or FAILED. Any dismissal posts CLOSE. Each event
 * carries both request beans so the receiver can match it to the call that opened the popup.
 */
package com.android.yfc.ui.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.yfc.R;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.zxing.QRCodeGenerateUtil;
import com.android.yfc.util.zxing.ZXingUtils;

import org.greenrobot.eventbus.EventBus;

import static com.android.yfc.ui.webview.JSHelperBean.QRCodeImageEvent.CLOSE;
import static com.android.yfc.ui.webview.JSHelperBean.QRCodeImageEvent.FAILED;
import static com.android.yfc.ui.webview.JSHelperBean.QRCodeImageEvent.SAVE;
import static com.android.yfc.ui.webview.JSHelperBean.QRCodeImageEvent.SHOW;

/**
 * 二维码弹窗(HYAQR.show): content 生成的二维码, 可保存为图片. 显示、保存、关闭、失败都以
 * QRCodeImageEvent 经 EventBus 发给承载页面, 由它交回 JSHelper 答复网页.
 */
public class QRCodePop {

    /**
     * color 不带'#'(如 "000000"), 空或无法解析时为黑色. content 为空时不弹窗, 返回 null.
     */
    public static PopupWindow show(Context context, View parent, JSHelperBean.QRCodeResponseBean bean, JSHelperBean.ExcuteBean excuteBean) {
        int color = Color.BLACK;
        try {
            if (!TextUtils.isEmpty(bean.color)) {
                color = Color.parseColor("#" + bean.color);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // 200dp in pixels, so 600 on a 3.0-density screen, with size / 5 = 120 passed as the fifth
        // argument.
        int size = ResourcesUtil.dip2px(200);
        Bitmap code = ZXingUtils.createQRCode(context, bean.content, null, size, size / 5, color);
        if (code == null) {
            // Any null bitmap from createQRCode lands here, whatever the cause.
            post(FAILED, "content=null", bean, excuteBean);
            return null;
        }
        View view = View.inflate(context, R.layout.layout_qr_code_pop, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.title);
        ((ImageView) view.findViewById(R.id.iv_code)).setImageBitmap(code);
        ((TextView) view.findViewById(R.id.tv_remark)).setText(bean.remark);
        // A focusable popup, full width and as tall as its layout needs.
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Fires for the close button and for any other dismissal, so every shown popup ends with
        // CLOSE.
        pop.setOnDismissListener(() -> post(CLOSE, null, bean, excuteBean));
        view.findViewById(R.id.btn_close).setOnClickListener(v -> pop.dismiss());
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            try {
                // A null title is passed as an empty string.
                String path = QRCodeGenerateUtil.generateQRCodeImage(context, null, code, false, TextUtils.isEmpty(bean.title) ? "" : bean.title);
                // An empty path counts as failure, so SAVE is posted only with a non-empty path.
                post(TextUtils.isEmpty(path) ? FAILED : SAVE, path, bean, excuteBean);
            } catch (Exception e) {
                LogUtil.e(e);
                post(FAILED, e.getMessage(), bean, excuteBean);
            }
        });
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Posted only after showAtLocation, so SHOW never precedes the popup being attached.
        post(SHOW, null, bean, excuteBean);
        return pop;
    }

    private static void post(int type, String msg, JSHelperBean.QRCodeResponseBean bean, JSHelperBean.ExcuteBean excuteBean) {
        // QRCodeImageEvent is an inner class, so a throwaway JSHelperBean instance is needed to
        // create it.
        EventBus.getDefault().post(new JSHelperBean().new QRCodeImageEvent(type, msg, bean, excuteBean));
    }
}
