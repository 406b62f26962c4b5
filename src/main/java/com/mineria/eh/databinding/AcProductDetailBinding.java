/*
 * Wraps one inflated product-detail screen and hands callers typed, non-null references to its 56
 * named child views, so they never call findViewById themselves. Control runs from either inflate
 * overload, through LayoutInflater, into bind. bind looks up every id in a fixed order and stops
 * at the first view it cannot find. On success, bind passes all the references to the private
 * constructor, which stores them in final fields. Nothing here changes after construction, and the
 * only state is the view tree shared with whoever holds the root.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.DrawableTextView;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zk.banner.Banner;

import me.codeboy.android.aligntextview.AlignTextView;

import per.wsj.library.AndRatingBar;

/**
 * Every reference is final and set exactly once. A binding therefore always points at the tree it
 * was built from, and inflating the layout again needs a new binding from inflate or bind.
 */
public final class AcProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming view to
   * ConstraintLayout before storing it, so a layout whose top element is another class fails with
   * ClassCastException at bind time, not later.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBuy;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final Banner customBanner;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is never drawn. It is still looked
   * up like any other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgs;

  @NonNull
  public final ImageView ivAttrFour;

  @NonNull
  public final ImageView ivAttrTwo;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivDetailBz;

  @NonNull
  public final ImageView ivDetailClear;

  @NonNull
  public final ImageView ivDetailCollect;

  @NonNull
  public final ImageView ivDetailGn;

  @NonNull
  public final RCImageView ivDetailHead;

  @NonNull
  public final ImageView ivDetailJfms;

  @NonNull
  public final ImageView ivDetailReport;

  @NonNull
  public final ImageView ivDetailReportSp;

  @NonNull
  public final ImageView ivDetailShare;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final FrameLayout layoutDetailReport;

  @NonNull
  public final LinearLayout llAttrFour;

  @NonNull
  public final LinearLayout llAttrTwo;

  @NonNull
  public final LinearLayout llDetailOriginalPrice;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThere;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Declared as HHXRatingBar while the two fields below are AndRatingBar. The view with this id
   * must really be of this class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HHXRatingBar myRatCs;

  @NonNull
  public final AndRatingBar myRatFeel;

  @NonNull
  public final AndRatingBar myRatMs;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager, so the
   * caller must configure the list before it shows items.
   */
  @NonNull
  public final RecyclerView ryAttrTime;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAttrFour;

  @NonNull
  public final TextView tvAttrOne;

  @NonNull
  public final TextView tvAttrThere;

  @NonNull
  public final TextView tvAttrTwo;

  @NonNull
  public final TextView tvBrandauthor;

  @NonNull
  public final TextView tvDeatilContent;

  @NonNull
  public final TextView tvDeatilData;

  @NonNull
  public final TextView tvDeatilGn;

  @NonNull
  public final TextView tvDetailBz;

  @NonNull
  public final TextView tvDetailClear;

  @NonNull
  public final TextView tvDetailJfms;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailOriginalPrice;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final AlignTextView tvDetailTitle;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final DrawableTextView tvPrCity;

  @NonNull
  public final DrawableTextView tvPrDetail;

  @NonNull
  public final TextView tvRecommended;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind, but only View methods
   * are available without a cast.
   */
  @NonNull
  public final View view12;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument reaching here has
   * already passed a null check. Many parameters share a type, such as the long run of TextViews.
   * Swapping two arguments in the call inside bind would still compile, but would silently bind
   * the wrong views.
   */
  private AcProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnBuy,
      @NonNull CardView cardBottom, @NonNull ConstraintLayout clBg, @NonNull Banner customBanner,
      @NonNull Guideline guideline12, @NonNull Guideline guideline2, @NonNull ImageView imgs,
      @NonNull ImageView ivAttrFour, @NonNull ImageView ivAttrTwo, @NonNull ImageView ivCar,
      @NonNull ImageView ivDetailBz, @NonNull ImageView ivDetailClear,
      @NonNull ImageView ivDetailCollect, @NonNull ImageView ivDetailGn,
      @NonNull RCImageView ivDetailHead, @NonNull ImageView ivDetailJfms,
      @NonNull ImageView ivDetailReport, @NonNull ImageView ivDetailReportSp,
      @NonNull ImageView ivDetailShare, @NonNull ImageView ivRight,
      @NonNull FrameLayout layoutDetailReport, @NonNull LinearLayout llAttrFour,
      @NonNull LinearLayout llAttrTwo, @NonNull LinearLayout llDetailOriginalPrice,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llOne, @NonNull LinearLayout llThere,
      @NonNull LinearLayout llTwo, @NonNull HHXRatingBar myRatCs, @NonNull AndRatingBar myRatFeel,
      @NonNull AndRatingBar myRatMs, @NonNull RelativeLayout rlBack,
      @NonNull RecyclerView ryAttrTime, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvAttrFour, @NonNull TextView tvAttrOne, @NonNull TextView tvAttrThere,
      @NonNull TextView tvAttrTwo, @NonNull TextView tvBrandauthor,
      @NonNull TextView tvDeatilContent, @NonNull TextView tvDeatilData,
      @NonNull TextView tvDeatilGn, @NonNull TextView tvDetailBz,
      @NonNull TextView tvDetailClear, @NonNull TextView tvDetailJfms,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailOriginalPrice,
      @NonNull TextView tvDetailPrice, @NonNull AlignTextView tvDetailTitle, @NonNull TextView tvDh,
      @NonNull TextView tvDistance, @NonNull DrawableTextView tvPrCity,
      @NonNull DrawableTextView tvPrDetail, @NonNull TextView tvRecommended,
      @NonNull View view12) {
    // No validation here; bind has already rejected every null, so the @NonNull annotations on the
    // fields hold.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cardBottom = cardBottom;
    this.clBg = clBg;
    this.customBanner = customBanner;
    this.guideline12 = guideline12;
    this.guideline2 = guideline2;
    this.imgs = imgs;
    this.ivAttrFour = ivAttrFour;
    this.ivAttrTwo = ivAttrTwo;
    this.ivCar = ivCar;
    this.ivDetailBz = ivDetailBz;
    this.ivDetailClear = ivDetailClear;
    this.ivDetailCollect = ivDetailCollect;
    this.ivDetailGn = ivDetailGn;
    this.ivDetailHead = ivDetailHead;
    this.ivDetailJfms = ivDetailJfms;
    this.ivDetailReport = ivDetailReport;
    this.ivDetailReportSp = ivDetailReportSp;
    this.ivDetailShare = ivDetailShare;
    this.ivRight = ivRight;
    this.layoutDetailReport = layoutDetailReport;
    this.llAttrFour = llAttrFour;
    this.llAttrTwo = llAttrTwo;
    this.llDetailOriginalPrice = llDetailOriginalPrice;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThere = llThere;
    this.llTwo = llTwo;
    this.myRatCs = myRatCs;
    this.myRatFeel = myRatFeel;
    this.myRatMs = myRatMs;
    this.rlBack = rlBack;
    this.ryAttrTime = ryAttrTime;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvAttrFour = tvAttrFour;
    this.tvAttrOne = tvAttrOne;
    this.tvAttrThere = tvAttrThere;
    this.tvAttrTwo = tvAttrTwo;
    this.tvBrandauthor = tvBrandauthor;
    this.tvDeatilContent = tvDeatilContent;
    this.tvDeatilData = tvDeatilData;
    this.tvDeatilGn = tvDeatilGn;
    this.tvDetailBz = tvDetailBz;
    this.tvDetailClear = tvDetailClear;
    this.tvDetailJfms = tvDetailJfms;
    this.tvDetailName = tvDetailName;
    this.tvDetailOriginalPrice = tvDetailOriginalPrice;
    this.tvDetailPrice = tvDetailPrice;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDh = tvDh;
    this.tvDistance = tvDistance;
    this.tvPrCity = tvPrCity;
    this.tvPrDetail = tvPrDetail;
    this.tvRecommended = tvRecommended;
    this.view12 = view12;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root instance is returned on every call.
    return rootView;
  }

  /**
   * No parent is given, so the inflater cannot build layout params for the root from a parent, and
   * the result comes back detached from any hierarchy.
   */
  @NonNull
  public static AcProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which also avoids the null-parent addView path in the
    // overload below.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater even when attachToParent is false. That lets
   * LayoutInflater create layout params for the root that suit that parent, while attachment is
   * left to the explicit addView below.
   */
  @NonNull
  public static AcProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.ac_product_detail, parent, false);
    // Asking for attachment with a null parent makes parent.addView throw NullPointerException, so
    // a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required view is missing, the exception comes only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. findViewById also checks rootView
   * itself and searches all descendants, so the views need not be direct children. If an id occurs
   * more than once, whichever match findViewById reports first is the one bound. rootView must
   * itself be a ConstraintLayout, because it is cast on the way into the constructor.
   */
  @NonNull
  public static AcProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below.
    // id still holds the value set just before that lookup. Example: if card_bottom is absent,
    // btn_buy succeeds, id is set to R.id.card_bottom, the lookup returns null, and the break
    // leaves id at card_bottom for the error message. The label and the String local below share
    // the name missingId; labels live in their own namespace in Java, so this is legal.
    missingId: {
      // Set before the lookup, not after. A lookup added without its own id assignment would, on
      // failure, report the previous view's name.
      id = R.id.btn_buy;
      // findViewById is generic and the result is cast to the declared type on assignment. A
      // widget of a different class carrying this id throws ClassCastException here, rather than
      // the NullPointerException at the end.
      QMUIRoundButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = rootView.findViewById(id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.custom_banner;
      Banner customBanner = rootView.findViewById(id);
      if (customBanner == null) {
        break missingId;
      }

      // Guidelines go through the same null check as drawn views, so both must stay in the layout
      // under these ids.
      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgs;
      ImageView imgs = rootView.findViewById(id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.iv_attr_four;
      ImageView ivAttrFour = rootView.findViewById(id);
      if (ivAttrFour == null) {
        break missingId;
      }

      id = R.id.iv_attr_two;
      ImageView ivAttrTwo = rootView.findViewById(id);
      if (ivAttrTwo == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_detail_bz;
      ImageView ivDetailBz = rootView.findViewById(id);
      if (ivDetailBz == null) {
        break missingId;
      }

      id = R.id.iv_detail_clear;
      ImageView ivDetailClear = rootView.findViewById(id);
      if (ivDetailClear == null) {
        break missingId;
      }

      id = R.id.iv_detail_collect;
      ImageView ivDetailCollect = rootView.findViewById(id);
      if (ivDetailCollect == null) {
        break missingId;
      }

      id = R.id.iv_detail_gn;
      ImageView ivDetailGn = rootView.findViewById(id);
      if (ivDetailGn == null) {
        break missingId;
      }

      id = R.id.iv_detail_head;
      RCImageView ivDetailHead = rootView.findViewById(id);
      if (ivDetailHead == null) {
        break missingId;
      }

      id = R.id.iv_detail_jfms;
      ImageView ivDetailJfms = rootView.findViewById(id);
      if (ivDetailJfms == null) {
        break missingId;
      }

      id = R.id.iv_detail_report;
      ImageView ivDetailReport = rootView.findViewById(id);
      if (ivDetailReport == null) {
        break missingId;
      }

      id = R.id.iv_detail_report_sp;
      ImageView ivDetailReportSp = rootView.findViewById(id);
      if (ivDetailReportSp == null) {
        break missingId;
      }

      id = R.id.iv_detail_share;
      ImageView ivDetailShare = rootView.findViewById(id);
      if (ivDetailShare == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_detail_report;
      FrameLayout layoutDetailReport = rootView.findViewById(id);
      if (layoutDetailReport == null) {
        break missingId;
      }

      id = R.id.ll_attr_four;
      LinearLayout llAttrFour = rootView.findViewById(id);
      if (llAttrFour == null) {
        break missingId;
      }

      id = R.id.ll_attr_two;
      LinearLayout llAttrTwo = rootView.findViewById(id);
      if (llAttrTwo == null) {
        break missingId;
      }

      id = R.id.ll_detail_original_price;
      LinearLayout llDetailOriginalPrice = rootView.findViewById(id);
      if (llDetailOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_there;
      LinearLayout llThere = rootView.findViewById(id);
      if (llThere == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      // The rating bars come from two different widget classes; each lookup's declared type must
      // match the class used in the layout.
      id = R.id.my_rat_cs;
      HHXRatingBar myRatCs = rootView.findViewById(id);
      if (myRatCs == null) {
        break missingId;
      }

      id = R.id.my_rat_feel;
      AndRatingBar myRatFeel = rootView.findViewById(id);
      if (myRatFeel == null) {
        break missingId;
      }

      id = R.id.my_rat_ms;
      AndRatingBar myRatMs = rootView.findViewById(id);
      if (myRatMs == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // A missing list id stops bind here, and none of the later lookups run.
      id = R.id.ry_attr_time;
      RecyclerView ryAttrTime = rootView.findViewById(id);
      if (ryAttrTime == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_attr_four;
      TextView tvAttrFour = rootView.findViewById(id);
      if (tvAttrFour == null) {
        break missingId;
      }

      id = R.id.tv_attr_one;
      TextView tvAttrOne = rootView.findViewById(id);
      if (tvAttrOne == null) {
        break missingId;
      }

      id = R.id.tv_attr_there;
      TextView tvAttrThere = rootView.findViewById(id);
      if (tvAttrThere == null) {
        break missingId;
      }

      id = R.id.tv_attr_two;
      TextView tvAttrTwo = rootView.findViewById(id);
      if (tvAttrTwo == null) {
        break missingId;
      }

      id = R.id.tv_brandauthor;
      TextView tvBrandauthor = rootView.findViewById(id);
      if (tvBrandauthor == null) {
        break missingId;
      }

      id = R.id.tv_deatil_content;
      TextView tvDeatilContent = rootView.findViewById(id);
      if (tvDeatilContent == null) {
        break missingId;
      }

      id = R.id.tv_deatil_data;
      TextView tvDeatilData = rootView.findViewById(id);
      if (tvDeatilData == null) {
        break missingId;
      }

      id = R.id.tv_deatil_gn;
      TextView tvDeatilGn = rootView.findViewById(id);
      if (tvDeatilGn == null) {
        break missingId;
      }

      id = R.id.tv_detail_bz;
      TextView tvDetailBz = rootView.findViewById(id);
      if (tvDetailBz == null) {
        break missingId;
      }

      id = R.id.tv_detail_clear;
      TextView tvDetailClear = rootView.findViewById(id);
      if (tvDetailClear == null) {
        break missingId;
      }

      id = R.id.tv_detail_jfms;
      TextView tvDetailJfms = rootView.findViewById(id);
      if (tvDetailJfms == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = rootView.findViewById(id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_original_price;
      TextView tvDetailOriginalPrice = rootView.findViewById(id);
      if (tvDetailOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_price;
      TextView tvDetailPrice = rootView.findViewById(id);
      if (tvDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      AlignTextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView tvDh = rootView.findViewById(id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_pr_city;
      DrawableTextView tvPrCity = rootView.findViewById(id);
      if (tvPrCity == null) {
        break missingId;
      }

      id = R.id.tv_pr_detail;
      DrawableTextView tvPrDetail = rootView.findViewById(id);
      if (tvPrDetail == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = rootView.findViewById(id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.view12;
      // Last lookup. Reaching the return below means all 56 required views were found.
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded, so a wrong root class
      // still surfaces as ClassCastException and not as a missing-view error. The argument order
      // must match the constructor's parameter order exactly.
      return new AcProductDetailBinding((ConstraintLayout) rootView, btnBuy, cardBottom, clBg,
          customBanner, guideline12, guideline2, imgs, ivAttrFour, ivAttrTwo, ivCar, ivDetailBz,
          ivDetailClear, ivDetailCollect, ivDetailGn, ivDetailHead, ivDetailJfms, ivDetailReport,
          ivDetailReportSp, ivDetailShare, ivRight, layoutDetailReport, llAttrFour, llAttrTwo,
          llDetailOriginalPrice, llFour, llOne, llThere, llTwo, myRatCs, myRatFeel, myRatMs, rlBack,
          ryAttrTime, textView2, textView3, tvAttrFour, tvAttrOne, tvAttrThere, tvAttrTwo,
          tvBrandauthor, tvDeatilContent, tvDeatilData, tvDeatilGn, tvDetailBz, tvDetailClear,
          tvDetailJfms, tvDetailName, tvDetailOriginalPrice, tvDetailPrice, tvDetailTitle, tvDh,
          tvDistance, tvPrCity, tvPrDetail, tvRecommended, view12);
    }
    // The id always comes from R, so getResourceName resolves it and gives "package:type/entry",
    // for example "com.mineria.eh:id/btn_buy". That full name is easier to trace in a crash log than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: callers never receive a partly bound object,
    // and the first missing view stops everything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
