/*
 * Binds CancelAccountDialog's two buttons and its background layout by id, and routes taps on both
 * buttons to onViewClicked, which tells them apart by id. The button views are kept in separate
 * fields so unbind can detach their listeners after the dialog's fields are nulled.
 */
package com.mineria.eh.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CancelAccountDialog_ViewBinding implements Unbinder {
    private CancelAccountDialog target;

    private View confirmView;
    private View cancelView;

    /**
     * Roots the lookups at the window's decor view, so the dialog's content must be set first or
     * the required lookups throw.
     */
    public CancelAccountDialog_ViewBinding(CancelAccountDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelAccountDialog_ViewBinding(final CancelAccountDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
        confirmView = view;
        // Debounced, so a rapid double tap on confirm issues a single cancellation request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", QMUIRoundButton.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CancelAccountDialog target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btConfirm = null;
        target.btCancel = null;
        target.clBg = null;

        // Removing both listeners drops the views' references back to the dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
