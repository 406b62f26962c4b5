/*
 * Connects OrderSuccessDialog's view fields and its bt_cancel click handler to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the dialog window's
 * decor view as the root, so the dialog's content must already be in place or a lookup fails. Each
 * lookup uses Utils.findRequiredView, which throws with the quoted field description when an id is
 * absent. Utils.castView then checks the view's type. unbind nulls every field and the click
 * listener, and it may run only once per binding.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import per.wsj.library.AndRatingBar;

public class OrderSuccessDialog_ViewBinding implements Unbinder {

    /**
     * The dialog being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private OrderSuccessDialog target;

    /**
     * Keeps the bt_cancel view so unbind can remove the click listener installed on it.
     */
    private View view2131296450;

    public OrderSuccessDialog_ViewBinding(OrderSuccessDialog target) {
        // Searches the whole dialog window, through its decor view, for every id below.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in declaration order. A missing or wrongly typed view stops the constructor with an
     * exception, leaving earlier fields assigned and later ones still null.
     */
    public OrderSuccessDialog_ViewBinding(final OrderSuccessDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_baby_head, "field 'ivBabyHead'");
        target.ivBabyHead = Utils.castView(view, R.id.iv_baby_head, "field 'ivBabyHead'", RCImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RCImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
        target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageView14, "field 'imageView14'");
        target.imageView14 = Utils.castView(view, R.id.imageView14, "field 'imageView14'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_xq, "field 'tvXq'");
        target.tvXq = Utils.castView(view, R.id.tv_xq, "field 'tvXq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_down_time, "field 'tvDownTime'");
        target.tvDownTime = Utils.castView(view, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_rat_ms, "field 'myRatMs'");
        target.myRatMs = Utils.castView(view, R.id.my_rat_ms, "field 'myRatMs'", AndRatingBar.class);
        view = Utils.findRequiredView(source, R.id.linearLayout9, "field 'linearLayout9'");
        target.linearLayout9 = Utils.castView(view, R.id.linearLayout9, "field 'linearLayout9'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.my_rat_gs, "field 'myRatGs'");
        target.myRatGs = Utils.castView(view, R.id.my_rat_gs, "field 'myRatGs'", AndRatingBar.class);
        view = Utils.findRequiredView(source, R.id.linearLayout8, "field 'linearLayout8'");
        target.linearLayout8 = Utils.castView(view, R.id.linearLayout8, "field 'linearLayout8'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_jfsd, "field 'tvJfsd'");
        target.tvJfsd = Utils.castView(view, R.id.tv_jfsd, "field 'tvJfsd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jfsd, "field 'llJfsd'");
        target.llJfsd = Utils.castView(view, R.id.ll_jfsd, "field 'llJfsd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3'");
        target.linearLayout3 = Utils.castView(view, R.id.linearLayout3, "field 'linearLayout3'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_order, "field 'clOrder'");
        target.clOrder = Utils.castView(view, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
        // bt_cancel is both a field and a click source, so its error text names both, and its view
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", QMUIRoundButton.class);
        view2131296450 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first has been
        // handled, which helps keep a fast double tap from calling back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the no-argument handler; the clicked view is not forwarded because
                // onViewClicked takes no parameter.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_bg, "field 'clBg'");
        target.clBg = Utils.castView(view, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        OrderSuccessDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the dialog stops referencing its views; code that reads these
        // fields after unbind gets null.
        target.ivLogo = null;
        target.tvTitle = null;
        target.ivBabyHead = null;
        target.tvName = null;
        target.ivHead = null;
        target.tvNickName = null;
        target.tvContent = null;
        target.imageView14 = null;
        target.tvXq = null;
        target.tvDownTime = null;
        target.tvReason = null;
        target.myRatMs = null;
        target.linearLayout9 = null;
        target.myRatGs = null;
        target.linearLayout8 = null;
        target.tvJfsd = null;
        target.llJfsd = null;
        target.linearLayout3 = null;
        target.clOrder = null;
        target.btCancel = null;
        target.clBg = null;

        // The anonymous listener captures target, so it is removed from the kept button before the
        // view reference is released.
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
    }
}
