/*
 * Looks up PrivacyRuleDialog's four views under a root view and assigns them to its fields. Three
 * of them get a debouncing click listener that forwards the clicked view to onViewClicked(View).
 * The one-argument constructor uses the dialog window's decor view as the root. unbind clears the
 * fields and detaches the three listeners; a second call throws IllegalStateException.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;

public class PrivacyRuleDialog_ViewBinding implements Unbinder {

    private PrivacyRuleDialog target;

    /**
     * The three kept views are the click sources, stored so unbind can detach their listeners.
     * ll_privacy_rule gets no listener and is not kept.
     */
    private View view2131297843;

    private View view2131297750;

    private View view2131297763;

    public PrivacyRuleDialog_ViewBinding(PrivacyRuleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyRuleDialog_ViewBinding(final PrivacyRuleDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_privacy_rule, "field 'tvPrivacyRule' and method 'onViewClicked'");
        target.tvPrivacyRule = Utils.castView(view, R.id.tv_privacy_rule, "field 'tvPrivacyRule'", TextView.class);
        view2131297843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view through so onViewClicked can switch on its id to tell
                // the three sources apart.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131297750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131297763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A missing ll_privacy_rule still makes findRequiredView throw, even though it has no
        // click handler.
        view = Utils.findRequiredView(source, R.id.ll_privacy_rule, "field 'llPrivacyRule'");
        target.llPrivacyRule = Utils.castView(view, R.id.ll_privacy_rule, "field 'llPrivacyRule'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrivacyRuleDialog target = this.target;
        // Clearing target first marks the binding as spent, so a repeat call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrivacyRule = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.llPrivacyRule = null;

        // Each listener captures target, so removing them means the views stop referencing the
        // dialog.
        view2131297843.setOnClickListener(null);
        view2131297843 = null;
        view2131297750.setOnClickListener(null);
        view2131297750 = null;
        view2131297763.setOnClickListener(null);
        view2131297763 = null;
    }
}
