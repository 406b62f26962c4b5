/*
 * Assigns PromptDialog's two buttons and its background layout from a root view, and routes clicks
 * on both buttons to onViewClicked(View) through debouncing listeners. The root defaults to the
 * dialog window's decor view. unbind nulls the fields and removes both listeners, and calling it a
 * second time throws.
 */
package com.mineria.eh.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PromptDialog_ViewBinding implements Unbinder {

    private PromptDialog target;

    /**
     * This and the next field hold the confirm and cancel button views, kept only so unbind can
     * remove their listeners.
     */
    private View view2131296451;

    private View view2131296450;

    public PromptDialog_ViewBinding(PromptDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PromptDialog_ViewBinding(final PromptDialog target, View source) {
        this.target = target;

        View view;
        // Confirm is bound before cancel. Both forward the clicked view, and onViewClicked checks
        // its id.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", QMUIRoundButton.class);
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // cl_bg has no click handler but must still exist under the root.
        view = Utils.findRequiredView(source, R.id.cl_bg, "field 'clBg'");
        target.clBg = Utils.castView(view, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PromptDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btConfirm = null;
        target.btCancel = null;
        target.clBg = null;

        // The listeners hold target, so they are cleared before the view references are dropped.
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
    }
}
