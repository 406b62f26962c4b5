/*
 * Connects CustomerActivity's annotated fields to its layout: each id is looked up under the
 * source view (the window's decor view for the one-argument constructor) and cast to the field's
 * type before being stored on the target. Only the back view gets a click listener, a debouncing
 * one that calls onViewClicked, and that view is kept so unbind can detach it. unbind clears all
 * the bound fields and that listener, and throws if called a second time.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CustomerActivity_ViewBinding implements Unbinder {
    private CustomerActivity target;

    private View rlBackView;

    public CustomerActivity_ViewBinding(CustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, so the layout must contain rl_back and
        // every other view bound below.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores a click arriving right after another, so a quick double
        // tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
        target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", FloatingActionButton.class);
        target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        CustomerActivity target = this.target;
        // The null check makes a repeated unbind throw instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.textView8 = null;
        target.recyclerType = null;
        target.recyclerContent = null;
        target.btnBottom = null;
        target.abl = null;

        rlBackView.setOnClickListener(null);
        this.rlBackView = null;
    }
}
