/*
 * Binds a LoginActivity to its layout through ButterKnife. The constructor looks up each required
 * view by resource id, casts it where a type is declared, and stores it into the activity's
 * fields. It also attaches a debouncing click listener to eight of those views, each of which
 * forwards the clicked view to target.onViewClicked. Those eight views are also kept in private
 * fields so that unbind can detach their listeners after clearing the activity's fields.
 * Construction must come before unbind, and unbind works only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.mineria.eh.activity.loginmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.DrawableTextView;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is set in the constructor and cleared by unbind. Its null state is how a
     * repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * Each of these fields holds a view that received a click listener. They exist only so unbind
     * can reset those listeners to null without looking the views up again.
     */
    private View view7f09001e;
    private View view7f0905fe;
    private View view7f090304;
    private View view7f090305;
    private View view7f0902e8;
    private View view7f090327;
    private View view7f090127;
    private View view7f090486;

    /**
     * Lookups start from the window's decor view, so the activity's content view must already be
     * set. Otherwise Utils.findRequiredView throws IllegalStateException for the first id it
     * cannot find.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it. The description string in
     * each lookup names the field or method, and ButterKnife puts it into the exception message
     * when a view is missing or has the wrong type.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextDel.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditTextDel.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The same instance therefore serves the activity field, the listener and the
        // reference kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f0905fe = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The
        // clicked view is passed on so onViewClicked can branch on its id, since all eight
        // listeners share that one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.QMUIRoundButton, "field 'qmuiRoundButton' and method 'onViewClicked'");
        target.qmuiRoundButton = Utils.castView(view, R.id.QMUIRoundButton, "field 'qmuiRoundButton'", QMUIRoundButton.class);
        view7f09001e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must declare a DrawableTextView at this id, despite the iv prefix in the
        // field name. Otherwise castView throws while binding.
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", DrawableTextView.class);
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
        target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", DrawableTextView.class);
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
        target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", DrawableTextView.class);
        view7f0902e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", ConstraintLayout.class);
        target.clYzm = Utils.findRequiredViewAsType(source, R.id.cl_yzm, "field 'clYzm'", ConstraintLayout.class);
        // checked and view are bound as plain View with no type check, so any widget class at
        // those ids is accepted.
        target.checked = Utils.findRequiredView(source, R.id.checked, "field 'checked'");
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.linearLayout, "field 'linearLayout' and method 'onViewClicked'");
        target.linearLayout = Utils.castView(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.llThere = Utils.findRequiredViewAsType(source, R.id.ll_there, "field 'llThere'", LinearLayout.class);
        target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_bg, "field 'clBg' and method 'onViewClicked'");
        target.clBg = Utils.castView(view, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
        view7f090127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.reloginView = Utils.findRequiredView(source, R.id.re_login_view, "field 'reloginView'");
        // re_login_button gets a click handler but no field in the activity, so view7f090486 is
        // its only stored reference.
        view = Utils.findRequiredView(source, R.id.re_login_button, "method 'onViewClicked'");
        view7f090486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is nulled. The rest of the method can
        // still clear the activity's fields, while a repeated call sees null and throws.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references into the view hierarchy it was
        // bound to.
        target.etPhone = null;
        target.etYzm = null;
        target.tvGetCode = null;
        target.qmuiRoundButton = null;
        target.ivWechat = null;
        target.ivWeibo = null;
        target.ivQq = null;
        target.clPhone = null;
        target.clYzm = null;
        target.checked = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.textView = null;
        target.view = null;
        target.linearLayout = null;
        target.relativeLayout = null;
        target.llThere = null;
        target.guideline = null;
        target.tvPrivacy = null;
        target.clBg = null;
        target.card = null;
        target.reloginView = null;

        // Listeners are removed through the stored references because the activity's fields were
        // just nulled, and re_login_button never had a field to use.
        view7f0905fe.setOnClickListener(null);
        view7f0905fe = null;
        view7f09001e.setOnClickListener(null);
        view7f09001e = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f0902e8.setOnClickListener(null);
        view7f0902e8 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f090486.setOnClickListener(null);
        view7f090486 = null;
    }
}
