/*
 * Binds PrivacyRuleActivity's tab segment and view pager from a root view into the activity's
 * fields, and unbind clears both. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.mineria.eh.activity.loginmodule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class PrivacyRuleActivity_ViewBinding implements Unbinder {
    private PrivacyRuleActivity target;

    /**
     * Views are looked up from the window's decor view, so the content layout must already be set.
     */
    public PrivacyRuleActivity_ViewBinding(PrivacyRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyRuleActivity_ViewBinding(PrivacyRuleActivity target, View source) {
        this.target = target;

        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.qmui_tab_set, "field 'mTabSegment'", QMUITabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.qmui_view_page, "field 'mViewPager'", QMUIViewPager.class);
    }

    @Override
    public void unbind() {
        PrivacyRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabSegment = null;
        target.mViewPager = null;
    }
}
