/*
 * Binds AboutActivity's WebView and back button from a root view. It attaches a debouncing
 * listener to the button that calls onViewClicked with no arguments. The button is kept in a field
 * so unbind can remove that listener after clearing both activity fields.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View view7f0900d2;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listener can capture it and call the activity
     * directly.
     */
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", QMUIRoundButton.class);
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A repeated unbind finds target null and throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.btnBack = null;

        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
    }
}
