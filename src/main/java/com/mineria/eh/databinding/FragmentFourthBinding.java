/*
 * Gives typed, final access to the views of the fragment_fourth layout, whose root is a
 * NestedScrollView. Callers get an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or they call bind directly on a tree they already have. bind
 * resolves the ids one by one in a fixed sequence, and the first lookup that returns null aborts
 * with a NullPointerException naming that id. Only a complete set reaches the private constructor,
 * which copies each view into its field. After that, the fields and getRoot are plain reads with
 * no further lookups.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import per.wsj.library.AndRatingBar;

public final class FragmentFourthBinding implements ViewBinding {
  /**
   * The scroll container at the top of the tree; no other field aliases it, and bind casts it only
   * when constructing.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardHead;

  @NonNull
  public final LinearLayout clType;

  /**
   * A ConstraintLayout Guideline is still a View, so it is looked up and required like the others
   * even though it only positions its siblings.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as RCImageView; if the view at iv_head is of another class, the typed assignment in bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Declared as plain View, so any view class at this id satisfies the binding; the same holds for
   * view6.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * Typed as AndRatingBar, so the layout must use that class at my_rat_gs for bind to succeed.
   */
  @NonNull
  public final AndRatingBar myRatGs;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaby;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvFeel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final CardView view4;

  /**
   * Typed as QMUIRoundRelativeLayout, so the same class check described for ivHead applies at
   * view5.
   */
  @NonNull
  public final QMUIRoundRelativeLayout view5;

  @NonNull
  public final View view6;

  /**
   * Takes the root first and then the views in field order. Most arguments share a type such as
   * TextView or ImageView, so a swapped argument in the call from bind would still compile and
   * bind the wrong view; that call and this list must change together.
   */
  private FragmentFourthBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardHead,
      @NonNull LinearLayout clType, @NonNull Guideline guideline7, @NonNull ImageView imageView11,
      @NonNull ImageView ivAbout, @NonNull ImageView ivAddress, @NonNull ImageView ivBg,
      @NonNull RCImageView ivHead, @NonNull ImageView ivHelp, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivService, @NonNull ImageView ivSetting, @NonNull View line,
      @NonNull LinearLayout llBaby, @NonNull LinearLayout llCollect, @NonNull LinearLayout llWallet,
      @NonNull AndRatingBar myRatGs, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlService,
      @NonNull TextView textView11, @NonNull TextView tvAbout, @NonNull TextView tvAddress,
      @NonNull TextView tvBaby, @NonNull TextView tvCollect, @NonNull TextView tvDh,
      @NonNull TextView tvFeel, @NonNull TextView tvHelp, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPhone, @NonNull TextView tvPrivacy,
      @NonNull TextView tvService, @NonNull TextView tvWallet, @NonNull CardView view4,
      @NonNull QMUIRoundRelativeLayout view5, @NonNull View view6) {
    this.rootView = rootView;
    this.cardHead = cardHead;
    this.clType = clType;
    this.guideline7 = guideline7;
    this.imageView11 = imageView11;
    this.ivAbout = ivAbout;
    this.ivAddress = ivAddress;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivHelp = ivHelp;
    this.ivPrivacy = ivPrivacy;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.line = line;
    this.llBaby = llBaby;
    this.llCollect = llCollect;
    this.llWallet = llWallet;
    this.myRatGs = myRatGs;
    this.rlAbout = rlAbout;
    this.rlAddress = rlAddress;
    this.rlHelp = rlHelp;
    this.rlPrivacy = rlPrivacy;
    this.rlService = rlService;
    this.textView11 = textView11;
    this.tvAbout = tvAbout;
    this.tvAddress = tvAddress;
    this.tvBaby = tvBaby;
    this.tvCollect = tvCollect;
    this.tvDh = tvDh;
    this.tvFeel = tvFeel;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvWallet = tvWallet;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Returns the NestedScrollView itself; the narrower return type lets callers use its scroll
   * methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from one and stays unattached.
   */
  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root, which bind needs;
    // with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_fourth, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view; the NestedScrollView cast is left to the constructor call, so a wrong
   * root type surfaces only after every lookup has passed.
   */
  @NonNull
  public static FragmentFourthBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Ids are tried in the order below and the first null wins; e.g. if both iv_bg and tv_name are
    // absent, card_head through iv_address are found, iv_bg returns null, and only R.id.iv_bg
    // reaches the exception, leaving tv_name unreported until iv_bg is present.
    missingId: {
      id = R.id.card_head;
      CardView cardHead = rootView.findViewById(id);
      if (cardHead == null) {
        break missingId;
      }

      id = R.id.cl_type;
      LinearLayout clType = rootView.findViewById(id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // findViewById takes its result type from this assignment; a view of another class at this
      // id throws ClassCastException, which bind does not catch.
      id = R.id.iv_head;
      RCImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_baby;
      LinearLayout llBaby = rootView.findViewById(id);
      if (llBaby == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.my_rat_gs;
      AndRatingBar myRatGs = rootView.findViewById(id);
      if (myRatGs == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = rootView.findViewById(id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = rootView.findViewById(id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_baby;
      TextView tvBaby = rootView.findViewById(id);
      if (tvBaby == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView tvDh = rootView.findViewById(id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_feel;
      TextView tvFeel = rootView.findViewById(id);
      if (tvFeel == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // view4 through view6 are the last checks, so a missing one is reported only when every
      // earlier id resolved.
      id = R.id.view4;
      CardView view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      QMUIRoundRelativeLayout view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list, and the root is cast to
      // NestedScrollView here, after all lookups.
      return new FragmentFourthBinding((NestedScrollView) rootView, cardHead, clType, guideline7,
          imageView11, ivAbout, ivAddress, ivBg, ivHead, ivHelp, ivPrivacy, ivService, ivSetting,
          line, llBaby, llCollect, llWallet, myRatGs, rlAbout, rlAddress, rlHelp, rlPrivacy,
          rlService, textView11, tvAbout, tvAddress, tvBaby, tvCollect, tvDh, tvFeel, tvHelp, tvName,
          tvNum, tvPhone, tvPrivacy, tvService, tvWallet, view4, view5, view6);
    }
    // getResourceName gives the id's full name for the message; an id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
