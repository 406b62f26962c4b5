/*
 * Connects ChooseActivity's annotated fields and click handler to its layout. The one-argument
 * constructor binds against the window's decor view; the two-argument one looks up each id under
 * the given view, casts it to the field's type and stores it on the target. The back and send
 * views both get a debouncing click listener that forwards the clicked view to onViewClicked, and
 * those two views are kept so unbind can detach their listeners. unbind nulls every bound field
 * and both listeners and may run only once.
 */
package com.mineria.eh.activity.chatmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseActivity_ViewBinding implements Unbinder {
    private ChooseActivity target;

    private View rlBackView;
    private View qmuiTxView;

    public ChooseActivity_ViewBinding(ChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, so a layout without
        // rl_back or qmui_tx cannot bind; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'recycler'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", FloatingActionButton.class);
        view = Utils.findRequiredView(source, R.id.qmui_tx, "field 'qmuiTx' and method 'onViewClicked'");
        target.qmuiTx = Utils.castView(view, R.id.qmui_tx, "field 'qmuiTx'", QMUIRoundButton.class);
        qmuiTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.recycler = null;
        target.smartRefreshLayout = null;
        target.ivRight = null;
        target.btnBottom = null;
        target.qmuiTx = null;

        rlBackView.setOnClickListener(null);
        this.rlBackView = null;
        qmuiTxView.setOnClickListener(null);
        this.qmuiTxView = null;
    }
}
