/*
 * Connects ProductDetailsActivity to its layout: it finds each required view by id under a root
 * view, casts it to the declared type and stores it in a field of the activity. Eight of those
 * views also get a click listener that passes every click to the activity's single onViewClicked
 * method. The constructor does all of the binding at once. unbind() later reverses it by nulling
 * the activity's fields and removing the eight listeners, and it may be called only once per
 * binding.
 */
package com.mineria.eh.activity.paymodule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zk.banner.Banner;

import per.wsj.library.AndRatingBar;

/**
 * Keeps the activity in target and keeps its own copy of each clickable view, so that unbind() can
 * still reach the listeners after it has nulled the activity's fields.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), so a null value means the bindings have
     * already been cleared.
     */
    private ProductDetailsActivity target;

    /**
     * The eight clickable views are held here separately from the activity's fields, because
     * unbind() clears those fields before it removes the listeners.
     */
    private View rlBackView;
    private View ivReportView;
    private View ivShareView;
    private View ivCollectView;
    private View layoutDetailReportView;
    private View tvDeatilDataView;
    private View btnBuyView;
    private View tvDhView;

    /**
     * Searches the whole window by starting from the decor view. It must run after the activity
     * has set its content view, or the required lookups fail.
     */
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup in this constructor is a required lookup, so the layout under source must
     * contain every id listed. A missing id or a view of the wrong class throws. Fields assigned
     * before that point stay set, and the fields after it stay null.
     */
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text is used only to build the error message when the id is missing. It has
        // no effect on which view is found.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, which guards against double taps. All eight listeners call the same
        // onViewClicked, so that method has to tell the views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is only stored; it gets no listener, so clicks on it do not reach
        // onViewClicked.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_detail_report_sp, "field 'ivReport' and method 'onViewClicked'");
        target.ivReport = Utils.castView(view, R.id.iv_detail_report_sp, "field 'ivReport'", ImageView.class);
        ivReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_detail_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_detail_collect, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner and the text and attribute views that follow are plain lookups. They are cast
        // to the type of the matching activity field, and a type mismatch fails here rather than
        // later in use.
        target.banner = Utils.findRequiredViewAsType(source, R.id.custom_banner, "field 'banner'", Banner.class);
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.tvAttrOne = Utils.findRequiredViewAsType(source, R.id.tv_attr_one, "field 'tvAttrOne'", TextView.class);
        target.tvAttrTwo = Utils.findRequiredViewAsType(source, R.id.tv_attr_two, "field 'tvAttrTwo'", TextView.class);
        target.tvAttrThere = Utils.findRequiredViewAsType(source, R.id.tv_attr_there, "field 'tvAttrThere'", TextView.class);
        target.tvAttrFour = Utils.findRequiredViewAsType(source, R.id.tv_attr_four, "field 'tvAttrFour'", TextView.class);
        // Kept as a plain View with no cast, so any kind of view with this id is accepted.
        target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.llThere = Utils.findRequiredViewAsType(source, R.id.ll_there, "field 'llThere'", LinearLayout.class);
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
        target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
        target.myRatCs = Utils.findRequiredViewAsType(source, R.id.my_rat_cs, "field 'myRatCs'", HHXRatingBar.class);
        target.ivDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_detail_head, "field 'ivDetailHead'", RCImageView.class);
        target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
        target.ivDetailReport = Utils.findRequiredViewAsType(source, R.id.iv_detail_report, "field 'ivDetailReport'", ImageView.class);
        // Cast only to ViewGroup, so the layout may use any container class for this id without
        // changes here.
        view = Utils.findRequiredView(source, R.id.layout_detail_report, "field 'layout_detail_report' and method 'onViewClicked'");
        target.layout_detail_report = Utils.castView(view, R.id.layout_detail_report, "field 'layout_detail_report'", ViewGroup.class);
        layoutDetailReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        // Two of the rating bars come from a different widget class than myRatCs. Changing a
        // view's class in the layout also means changing the class passed here and the activity
        // field's type.
        target.myRatMs = Utils.findRequiredViewAsType(source, R.id.my_rat_ms, "field 'myRatMs'", AndRatingBar.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.myRatFeel = Utils.findRequiredViewAsType(source, R.id.my_rat_feel, "field 'myRatFeel'", AndRatingBar.class);
        target.tvDeatilContent = Utils.findRequiredViewAsType(source, R.id.tv_deatil_content, "field 'tvDeatilContent'", TextView.class);
        // The field name and the resource id differ, so renaming either one means updating both
        // this line and the matching line in unbind().
        target.ryAttr = Utils.findRequiredViewAsType(source, R.id.ry_attr_time, "field 'ryAttr'", RecyclerView.class);
        target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
        target.tvDetailOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_original_price, "field 'tvDetailOriginalPrice'", TextView.class);
        // The same find, cast, remember and listen sequence as the other clickable views. Keeping
        // the raw view in tvDeatilDataView lets unbind() detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_deatil_data, "field 'tvDeatilData' and method 'onViewClicked'");
        target.tvDeatilData = Utils.castView(view, R.id.tv_deatil_data, "field 'tvDeatilData'", TextView.class);
        tvDeatilDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The buy button goes through the same onViewClicked path as the navigation icons. Any
        // purchase logic is chosen inside that method by the id.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", QMUIRoundButton.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
        target.tvBrandauthor = Utils.findRequiredViewAsType(source, R.id.tv_brandauthor, "field 'tvBrandauthor'", TextView.class);
        target.ivAttrTwo = Utils.findRequiredViewAsType(source, R.id.iv_attr_two, "field 'ivAttrTwo'", ImageView.class);
        target.llAttrTwo = Utils.findRequiredViewAsType(source, R.id.ll_attr_two, "field 'llAttrTwo'", LinearLayout.class);
        target.ivAttrFour = Utils.findRequiredViewAsType(source, R.id.iv_attr_four, "field 'ivAttrFour'", ImageView.class);
        target.llAttrFour = Utils.findRequiredViewAsType(source, R.id.ll_attr_four, "field 'llAttrFour'", LinearLayout.class);
        target.ivDetailJfms = Utils.findRequiredViewAsType(source, R.id.iv_detail_jfms, "field 'ivDetailJfms'", ImageView.class);
        target.tvDetailJfms = Utils.findRequiredViewAsType(source, R.id.tv_detail_jfms, "field 'tvDetailJfms'", TextView.class);
        target.ivDetailGn = Utils.findRequiredViewAsType(source, R.id.iv_detail_gn, "field 'ivDetailGn'", ImageView.class);
        target.tvDeatilGn = Utils.findRequiredViewAsType(source, R.id.tv_deatil_gn, "field 'tvDeatilGn'", TextView.class);
        target.ivDetailBz = Utils.findRequiredViewAsType(source, R.id.iv_detail_bz, "field 'ivDetailBz'", ImageView.class);
        target.tvDetailBz = Utils.findRequiredViewAsType(source, R.id.tv_detail_bz, "field 'tvDetailBz'", TextView.class);
        target.ivDetailClear = Utils.findRequiredViewAsType(source, R.id.iv_detail_clear, "field 'ivDetailClear'", ImageView.class);
        target.tvDetailClear = Utils.findRequiredViewAsType(source, R.id.tv_detail_clear, "field 'tvDetailClear'", TextView.class);
        target.tvPrCity = Utils.findRequiredViewAsType(source, R.id.tv_pr_city, "field 'tvPrCity'", TextView.class);
        // The last of the eight clickable views. Adding another one requires a new holder field, a
        // listener here and matching cleanup in unbind().
        view = Utils.findRequiredView(source, R.id.tv_dh, "field 'tvDh' and method 'onViewClicked'");
        target.tvDh = Utils.castView(view, R.id.tv_dh, "field 'tvDh'", TextView.class);
        tvDhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrDetail = Utils.findRequiredViewAsType(source, R.id.tv_pr_detail, "field 'tvPrDetail'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tvRecommended'", TextView.class);
        // Last lookup. When the constructor returns, every field in this list is non-null, which
        // is what unbind() relies on.
        target.llDetailOriginalPrice = Utils.findRequiredViewAsType(source, R.id.ll_detail_original_price, "field 'llDetailOriginalPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and checks it before clearing anything, so a second call throws
        // at once instead of failing partway through.
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer refers to the activity even if a later step
        // throws.
        this.target = null;

        // Nulling each field releases the activity's references to the views. Any code that
        // touches these fields after unbind() gets a NullPointerException, so it must run before
        // that point.
        target.rlBack = null;
        target.ivRight = null;
        target.ivReport = null;
        target.ivShare = null;
        target.ivCollect = null;
        target.banner = null;
        target.tvDetailTitle = null;
        target.tvAttrOne = null;
        target.tvAttrTwo = null;
        target.tvAttrThere = null;
        target.tvAttrFour = null;
        target.view12 = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThere = null;
        target.llFour = null;
        target.clBg = null;
        target.myRatCs = null;
        target.ivDetailHead = null;
        target.tvDetailName = null;
        target.ivDetailReport = null;
        target.layout_detail_report = null;
        target.textView2 = null;
        target.myRatMs = null;
        target.textView3 = null;
        target.myRatFeel = null;
        target.tvDeatilContent = null;
        target.ryAttr = null;
        target.tvDetailPrice = null;
        target.tvDetailOriginalPrice = null;
        target.tvDeatilData = null;
        target.btnBuy = null;
        target.cardBottom = null;
        target.tvBrandauthor = null;
        target.ivAttrTwo = null;
        target.llAttrTwo = null;
        target.ivAttrFour = null;
        target.llAttrFour = null;
        target.ivDetailJfms = null;
        target.tvDetailJfms = null;
        target.ivDetailGn = null;
        target.tvDeatilGn = null;
        target.ivDetailBz = null;
        target.tvDetailBz = null;
        target.ivDetailClear = null;
        target.tvDetailClear = null;
        target.tvPrCity = null;
        target.tvDh = null;
        target.tvPrDetail = null;
        target.tvDistance = null;
        target.tvRecommended = null;
        target.llDetailOriginalPrice = null;

        // Uses the saved view holders because the activity's fields are already null at this
        // point. Setting the listener to null removes the anonymous listener and, with it, that
        // listener's captured reference to the activity. These calls are safe from null only
        // because the constructor assigned every holder.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        ivReportView.setOnClickListener(null);
        ivReportView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        layoutDetailReportView.setOnClickListener(null);
        layoutDetailReportView = null;
        tvDeatilDataView.setOnClickListener(null);
        tvDeatilDataView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        // Last listener removed. After this the binding holds no references to views or to the
        // activity.
        tvDhView.setOnClickListener(null);
        tvDhView = null;
    }
}
