/*
 * Binds the views of the ac_put_baby layout to typed final fields, so callers reach each widget
 * without their own findViewById calls. The inflate overloads build the tree from
 * R.layout.ac_put_baby and pass its root to bind. bind looks up every required id in a fixed order
 * and casts each view to its widget type. Only when all lookups succeed does it hand the views to
 * the private constructor; the first id with no view ends the lookup and is reported in a
 * NullPointerException. The top_put view is wrapped in its own LayoutTopbarEnteralwaysBinding
 * instead of being kept as a plain View, and an instance holds nothing but these references.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.MyJzvdStd;
import com.android.yfc.widget.EditTextDel;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class AcPutBabyBinding implements ViewBinding {
  /**
   * Holds the exact View passed to bind, cast to ConstraintLayout, and is reached from outside
   * only through getRoot; every other field is a view inside this tree or the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, this is final and set once by the constructor to the view bind
   * found under the id of the matching snake_case name, here btn_confirm, so it is never null on a
   * built instance.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * The EditTextDel fields keep the library widget type, so callers can use its own methods
   * without a cast; changing the widget class in the layout means changing this type, the
   * constructor parameter and the cast in bind together.
   */
  @NonNull
  public final EditTextDel etPutAuthor;

  @NonNull
  public final EditTextDel etPutContent;

  @NonNull
  public final EditTextDel etPutName;

  @NonNull
  public final EditTextDel etPutNum;

  @NonNull
  public final EditTextDel etPutOriginalPrice;

  @NonNull
  public final EditTextDel etPutPlace;

  @NonNull
  public final EditTextDel etPutYj;

  /**
   * Guidelines are looked up and stored like any other view, so removing one from the layout makes
   * bind fail even if no caller uses the field.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * The ImageView fields run from img through ivYbz2 in name order, which is also the order of
   * their parameters and of their lookups in bind.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivAge1;

  @NonNull
  public final ImageView ivAge2;

  @NonNull
  public final ImageView ivAge3;

  @NonNull
  public final ImageView ivAge5;

  @NonNull
  public final ImageView ivAge6;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final ImageView ivCs1;

  @NonNull
  public final ImageView ivCs2;

  @NonNull
  public final ImageView ivCs3;

  @NonNull
  public final ImageView ivCs5;

  @NonNull
  public final ImageView ivCs6;

  @NonNull
  public final ImageView ivCs7;

  @NonNull
  public final ImageView ivCs8;

  @NonNull
  public final ImageView ivCs9;

  @NonNull
  public final ImageView ivGn1;

  @NonNull
  public final ImageView ivGn2;

  @NonNull
  public final ImageView ivPutSl;

  @NonNull
  public final ImageView ivPutTime;

  @NonNull
  public final ImageView ivPutYj;

  @NonNull
  public final ImageView ivQj1;

  @NonNull
  public final ImageView ivQj2;

  @NonNull
  public final ImageView ivQj3;

  @NonNull
  public final ImageView ivSex1;

  @NonNull
  public final ImageView ivSex2;

  @NonNull
  public final ImageView ivSex3;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivToy;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivYbz1;

  @NonNull
  public final ImageView ivYbz2;

  /**
   * Typed as MyJzvdStd, so the view with id jz_video must be that class or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MyJzvdStd jzVideo;

  /**
   * The radio buttons are stored one by one, apart from the groups below. Nothing in this class
   * ties a button to a group, so any such link exists only in the layout tree.
   */
  @NonNull
  public final RadioButton rbAge01;

  @NonNull
  public final RadioButton rbAge13;

  @NonNull
  public final RadioButton rbAge35;

  @NonNull
  public final RadioButton rbAge57;

  @NonNull
  public final RadioButton rbAge7;

  @NonNull
  public final RadioButton rbClearDepth;

  @NonNull
  public final RadioButton rbClearDisinfect;

  @NonNull
  public final RadioButton rbClearSimple;

  @NonNull
  public final RadioButton rbCs7;

  @NonNull
  public final RadioButton rbCs75;

  @NonNull
  public final RadioButton rbCs7Down;

  @NonNull
  public final RadioButton rbCs8;

  @NonNull
  public final RadioButton rbCs85;

  @NonNull
  public final RadioButton rbCs9;

  @NonNull
  public final RadioButton rbCs95;

  @NonNull
  public final RadioButton rbCs99;

  @NonNull
  public final RadioButton rbGnBad;

  @NonNull
  public final RadioButton rbGnGood;

  @NonNull
  public final RadioButton rbSexMan;

  @NonNull
  public final RadioButton rbSexWoman;

  @NonNull
  public final RadioButton rbSexZhong;

  @NonNull
  public final RadioButton rbYbzNo;

  @NonNull
  public final RadioButton rbYbzYes;

  /**
   * The MultiLineRadioGroup fields hold the group views under the rg_ ids; a listener on a group
   * is set on these references, not on the buttons above.
   */
  @NonNull
  public final MultiLineRadioGroup rgAge;

  @NonNull
  public final MultiLineRadioGroup rgClear;

  @NonNull
  public final MultiLineRadioGroup rgCs;

  @NonNull
  public final MultiLineRadioGroup rgGn;

  @NonNull
  public final MultiLineRadioGroup rgSex;

  @NonNull
  public final MultiLineRadioGroup rgYbz;

  /**
   * These RelativeLayout fields are plain containers; rlTakePhoto and rlTakeVideo further down use
   * the QMUIRoundRelativeLayout type instead, and their casts in bind depend on that.
   */
  @NonNull
  public final RelativeLayout rlAddAddress;

  @NonNull
  public final RelativeLayout rlCsOne;

  @NonNull
  public final RelativeLayout rlCsThere;

  @NonNull
  public final RelativeLayout rlCsTwo;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlQjOne;

  @NonNull
  public final RelativeLayout rlQjTwo;

  @NonNull
  public final QMUIRoundRelativeLayout rlTakePhoto;

  @NonNull
  public final QMUIRoundRelativeLayout rlTakeVideo;

  @NonNull
  public final RelativeLayout rlTwo;

  /**
   * The RecyclerView fields come with no adapter or layout manager, because bind only finds them,
   * so callers must set both before any items show.
   */
  @NonNull
  public final RecyclerView ryAddress;

  @NonNull
  public final RecyclerView ryAttrTime;

  @NonNull
  public final RecyclerView ryTimer;

  /**
   * Unlike the other fields, this holds a binding object, not a View: bind finds the view under
   * top_put and passes it to LayoutTopbarEnteralwaysBinding.bind, and only that result is kept
   * here.
   */
  @NonNull
  public final LayoutTopbarEnteralwaysBinding topPut;

  /**
   * The TextView fields are the last lookups in bind, so a missing one is only reported after
   * every earlier id has been found.
   */
  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvGn;

  @NonNull
  public final TextView tvGxcz;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvPutContentNum;

  @NonNull
  public final TextView tvPutXq;

  @NonNull
  public final TextView tvQj;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvSx;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvXb;

  @NonNull
  public final TextView tvYbz;

  /**
   * Private, so an instance only comes from bind, directly or through inflate. All parameters are
   * positional and many share a type, so swapping two of them in the call from bind still compiles
   * but puts views in the wrong fields. A new view needs a field, a parameter, an assignment and
   * an argument, all in the same place in the order.
   */
  private AcPutBabyBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnConfirm,
      @NonNull ConstraintLayout clVideo, @NonNull EditTextDel etPutAuthor,
      @NonNull EditTextDel etPutContent, @NonNull EditTextDel etPutName,
      @NonNull EditTextDel etPutNum, @NonNull EditTextDel etPutOriginalPrice,
      @NonNull EditTextDel etPutPlace, @NonNull EditTextDel etPutYj, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull ImageView ivAge1, @NonNull ImageView ivAge2,
      @NonNull ImageView ivAge3, @NonNull ImageView ivAge5, @NonNull ImageView ivAge6,
      @NonNull ImageView ivChild, @NonNull ImageView ivCs1, @NonNull ImageView ivCs2,
      @NonNull ImageView ivCs3, @NonNull ImageView ivCs5, @NonNull ImageView ivCs6,
      @NonNull ImageView ivCs7, @NonNull ImageView ivCs8, @NonNull ImageView ivCs9,
      @NonNull ImageView ivGn1, @NonNull ImageView ivGn2, @NonNull ImageView ivPutSl,
      @NonNull ImageView ivPutTime, @NonNull ImageView ivPutYj, @NonNull ImageView ivQj1,
      @NonNull ImageView ivQj2, @NonNull ImageView ivQj3, @NonNull ImageView ivSex1,
      @NonNull ImageView ivSex2, @NonNull ImageView ivSex3, @NonNull ImageView ivTakePhoto,
      @NonNull ImageView ivToy, @NonNull ImageView ivVideo, @NonNull ImageView ivYbz1,
      @NonNull ImageView ivYbz2, @NonNull MyJzvdStd jzVideo, @NonNull RadioButton rbAge01,
      @NonNull RadioButton rbAge13, @NonNull RadioButton rbAge35, @NonNull RadioButton rbAge57,
      @NonNull RadioButton rbAge7, @NonNull RadioButton rbClearDepth,
      @NonNull RadioButton rbClearDisinfect, @NonNull RadioButton rbClearSimple,
      @NonNull RadioButton rbCs7, @NonNull RadioButton rbCs75, @NonNull RadioButton rbCs7Down,
      @NonNull RadioButton rbCs8, @NonNull RadioButton rbCs85, @NonNull RadioButton rbCs9,
      @NonNull RadioButton rbCs95, @NonNull RadioButton rbCs99, @NonNull RadioButton rbGnBad,
      @NonNull RadioButton rbGnGood, @NonNull RadioButton rbSexMan,
      @NonNull RadioButton rbSexWoman, @NonNull RadioButton rbSexZhong,
      @NonNull RadioButton rbYbzNo, @NonNull RadioButton rbYbzYes,
      @NonNull MultiLineRadioGroup rgAge, @NonNull MultiLineRadioGroup rgClear,
      @NonNull MultiLineRadioGroup rgCs, @NonNull MultiLineRadioGroup rgGn,
      @NonNull MultiLineRadioGroup rgSex, @NonNull MultiLineRadioGroup rgYbz,
      @NonNull RelativeLayout rlAddAddress, @NonNull RelativeLayout rlCsOne,
      @NonNull RelativeLayout rlCsThere, @NonNull RelativeLayout rlCsTwo,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlQjOne,
      @NonNull RelativeLayout rlQjTwo, @NonNull QMUIRoundRelativeLayout rlTakePhoto,
      @NonNull QMUIRoundRelativeLayout rlTakeVideo, @NonNull RelativeLayout rlTwo,
      @NonNull RecyclerView ryAddress, @NonNull RecyclerView ryAttrTime,
      @NonNull RecyclerView ryTimer, @NonNull LayoutTopbarEnteralwaysBinding topPut,
      @NonNull TextView tvCs, @NonNull TextView tvDz, @NonNull TextView tvGn,
      @NonNull TextView tvGxcz, @NonNull TextView tvMs, @NonNull TextView tvPutContentNum,
      @NonNull TextView tvPutXq, @NonNull TextView tvQj, @NonNull TextView tvSd,
      @NonNull TextView tvSl, @NonNull TextView tvSx, @NonNull TextView tvVideo,
      @NonNull TextView tvXb, @NonNull TextView tvYbz) {
    // Each assignment copies the reference bind gave, so a field and the view in the tree are the
    // same object, and changes made through a field show on screen.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clVideo = clVideo;
    this.etPutAuthor = etPutAuthor;
    this.etPutContent = etPutContent;
    this.etPutName = etPutName;
    this.etPutNum = etPutNum;
    this.etPutOriginalPrice = etPutOriginalPrice;
    this.etPutPlace = etPutPlace;
    this.etPutYj = etPutYj;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.img = img;
    this.img1 = img1;
    this.ivAge1 = ivAge1;
    this.ivAge2 = ivAge2;
    this.ivAge3 = ivAge3;
    this.ivAge5 = ivAge5;
    this.ivAge6 = ivAge6;
    this.ivChild = ivChild;
    this.ivCs1 = ivCs1;
    this.ivCs2 = ivCs2;
    this.ivCs3 = ivCs3;
    this.ivCs5 = ivCs5;
    this.ivCs6 = ivCs6;
    this.ivCs7 = ivCs7;
    this.ivCs8 = ivCs8;
    this.ivCs9 = ivCs9;
    this.ivGn1 = ivGn1;
    this.ivGn2 = ivGn2;
    this.ivPutSl = ivPutSl;
    this.ivPutTime = ivPutTime;
    this.ivPutYj = ivPutYj;
    this.ivQj1 = ivQj1;
    this.ivQj2 = ivQj2;
    this.ivQj3 = ivQj3;
    this.ivSex1 = ivSex1;
    this.ivSex2 = ivSex2;
    this.ivSex3 = ivSex3;
    this.ivTakePhoto = ivTakePhoto;
    this.ivToy = ivToy;
    this.ivVideo = ivVideo;
    this.ivYbz1 = ivYbz1;
    this.ivYbz2 = ivYbz2;
    this.jzVideo = jzVideo;
    this.rbAge01 = rbAge01;
    this.rbAge13 = rbAge13;
    this.rbAge35 = rbAge35;
    this.rbAge57 = rbAge57;
    this.rbAge7 = rbAge7;
    this.rbClearDepth = rbClearDepth;
    this.rbClearDisinfect = rbClearDisinfect;
    this.rbClearSimple = rbClearSimple;
    this.rbCs7 = rbCs7;
    this.rbCs75 = rbCs75;
    this.rbCs7Down = rbCs7Down;
    this.rbCs8 = rbCs8;
    this.rbCs85 = rbCs85;
    this.rbCs9 = rbCs9;
    this.rbCs95 = rbCs95;
    this.rbCs99 = rbCs99;
    this.rbGnBad = rbGnBad;
    this.rbGnGood = rbGnGood;
    this.rbSexMan = rbSexMan;
    this.rbSexWoman = rbSexWoman;
    this.rbSexZhong = rbSexZhong;
    this.rbYbzNo = rbYbzNo;
    this.rbYbzYes = rbYbzYes;
    this.rgAge = rgAge;
    this.rgClear = rgClear;
    this.rgCs = rgCs;
    this.rgGn = rgGn;
    this.rgSex = rgSex;
    this.rgYbz = rgYbz;
    this.rlAddAddress = rlAddAddress;
    this.rlCsOne = rlCsOne;
    this.rlCsThere = rlCsThere;
    this.rlCsTwo = rlCsTwo;
    this.rlOne = rlOne;
    this.rlQjOne = rlQjOne;
    this.rlQjTwo = rlQjTwo;
    this.rlTakePhoto = rlTakePhoto;
    this.rlTakeVideo = rlTakeVideo;
    this.rlTwo = rlTwo;
    this.ryAddress = ryAddress;
    this.ryAttrTime = ryAttrTime;
    this.ryTimer = ryTimer;
    this.topPut = topPut;
    this.tvCs = tvCs;
    this.tvDz = tvDz;
    this.tvGn = tvGn;
    this.tvGxcz = tvGxcz;
    this.tvMs = tvMs;
    this.tvPutContentNum = tvPutContentNum;
    this.tvPutXq = tvPutXq;
    this.tvQj = tvQj;
    this.tvSd = tvSd;
    this.tvSl = tvSl;
    this.tvSx = tvSx;
    this.tvVideo = tvVideo;
    this.tvXb = tvXb;
    this.tvYbz = tvYbz;
  }

  /**
   * Returns the ConstraintLayout that bind received. This is the view to hand to whatever displays
   * the layout, since it is the top of the tree all fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is neither attached nor given layout params
   * derived from a parent; its root keeps only what the layout file itself states.
   */
  @NonNull
  public static AcPutBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the call on it below would then
   * throw NullPointerException.
   */
  @NonNull
  public static AcPutBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the root of the new tree. With true, LayoutInflater
    // would return the parent instead, and bind would then search from the wrong view. Passing
    // parent still lets the inflater create layout params suited to that parent.
    View root = inflater.inflate(R.layout.ac_put_baby, parent, false);
    // Attaching here, after inflation, keeps the effect of attachToParent while root still refers
    // to the inflated view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind reaches the caller after the tree has been inflated and, if requested,
    // added to the parent, so a failed call can still leave the view attached.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of an ac_put_baby tree. Lookups search this
   * view and its descendants, so binding a subtree misses views outside it and fails. For example,
   * if et_put_name is missing, the lookups for btn_confirm, cl_video, et_put_author and
   * et_put_content succeed, id is then set to R.id.et_put_name, the lookup returns null and the
   * break ends the search, so the exception names et_put_name even when later views are missing
   * too.
   */
  @NonNull
  public static AcPutBabyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup stays readable after the
    // break, where the error message is built.
    int id;
    // Each break inside this block jumps to the code after it, which ends the method with the
    // exception. Only the return at the end of the block leaves with a result.
    missingId: {
      // Each lookup first stores its id in id and then calls findViewById, so id always holds the
      // id of the view that failed. The cast runs before the null check: a view that exists under
      // this id but has a different class throws ClassCastException, not the NullPointerException
      // below.
      id = R.id.btn_confirm;
      // findViewById returns the first match found in the tree, so if an id appears more than
      // once, this field gets that first one and the others stay unbound.
      QMUIRoundButton btnConfirm = (QMUIRoundButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = (ConstraintLayout) rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.et_put_author;
      EditTextDel etPutAuthor = (EditTextDel) rootView.findViewById(id);
      if (etPutAuthor == null) {
        break missingId;
      }

      id = R.id.et_put_content;
      EditTextDel etPutContent = (EditTextDel) rootView.findViewById(id);
      if (etPutContent == null) {
        break missingId;
      }

      id = R.id.et_put_name;
      EditTextDel etPutName = (EditTextDel) rootView.findViewById(id);
      if (etPutName == null) {
        break missingId;
      }

      id = R.id.et_put_num;
      EditTextDel etPutNum = (EditTextDel) rootView.findViewById(id);
      if (etPutNum == null) {
        break missingId;
      }

      id = R.id.et_put_original_price;
      EditTextDel etPutOriginalPrice = (EditTextDel) rootView.findViewById(id);
      if (etPutOriginalPrice == null) {
        break missingId;
      }

      id = R.id.et_put_place;
      EditTextDel etPutPlace = (EditTextDel) rootView.findViewById(id);
      if (etPutPlace == null) {
        break missingId;
      }

      id = R.id.et_put_yj;
      EditTextDel etPutYj = (EditTextDel) rootView.findViewById(id);
      if (etPutYj == null) {
        break missingId;
      }

      // Guidelines take part in the same chain; a missing one stops binding just like a missing
      // visible widget.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.iv_age_1;
      ImageView ivAge1 = (ImageView) rootView.findViewById(id);
      if (ivAge1 == null) {
        break missingId;
      }

      id = R.id.iv_age_2;
      ImageView ivAge2 = (ImageView) rootView.findViewById(id);
      if (ivAge2 == null) {
        break missingId;
      }

      id = R.id.iv_age_3;
      ImageView ivAge3 = (ImageView) rootView.findViewById(id);
      if (ivAge3 == null) {
        break missingId;
      }

      id = R.id.iv_age_5;
      ImageView ivAge5 = (ImageView) rootView.findViewById(id);
      if (ivAge5 == null) {
        break missingId;
      }

      id = R.id.iv_age_6;
      ImageView ivAge6 = (ImageView) rootView.findViewById(id);
      if (ivAge6 == null) {
        break missingId;
      }

      id = R.id.iv_child;
      ImageView ivChild = (ImageView) rootView.findViewById(id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.iv_cs_1;
      ImageView ivCs1 = (ImageView) rootView.findViewById(id);
      if (ivCs1 == null) {
        break missingId;
      }

      id = R.id.iv_cs_2;
      ImageView ivCs2 = (ImageView) rootView.findViewById(id);
      if (ivCs2 == null) {
        break missingId;
      }

      id = R.id.iv_cs_3;
      ImageView ivCs3 = (ImageView) rootView.findViewById(id);
      if (ivCs3 == null) {
        break missingId;
      }

      id = R.id.iv_cs_5;
      ImageView ivCs5 = (ImageView) rootView.findViewById(id);
      if (ivCs5 == null) {
        break missingId;
      }

      id = R.id.iv_cs_6;
      ImageView ivCs6 = (ImageView) rootView.findViewById(id);
      if (ivCs6 == null) {
        break missingId;
      }

      id = R.id.iv_cs_7;
      ImageView ivCs7 = (ImageView) rootView.findViewById(id);
      if (ivCs7 == null) {
        break missingId;
      }

      id = R.id.iv_cs_8;
      ImageView ivCs8 = (ImageView) rootView.findViewById(id);
      if (ivCs8 == null) {
        break missingId;
      }

      id = R.id.iv_cs_9;
      ImageView ivCs9 = (ImageView) rootView.findViewById(id);
      if (ivCs9 == null) {
        break missingId;
      }

      id = R.id.iv_gn_1;
      ImageView ivGn1 = (ImageView) rootView.findViewById(id);
      if (ivGn1 == null) {
        break missingId;
      }

      id = R.id.iv_gn_2;
      ImageView ivGn2 = (ImageView) rootView.findViewById(id);
      if (ivGn2 == null) {
        break missingId;
      }

      id = R.id.iv_put_sl;
      ImageView ivPutSl = (ImageView) rootView.findViewById(id);
      if (ivPutSl == null) {
        break missingId;
      }

      id = R.id.iv_put_time;
      ImageView ivPutTime = (ImageView) rootView.findViewById(id);
      if (ivPutTime == null) {
        break missingId;
      }

      id = R.id.iv_put_yj;
      ImageView ivPutYj = (ImageView) rootView.findViewById(id);
      if (ivPutYj == null) {
        break missingId;
      }

      id = R.id.iv_qj_1;
      ImageView ivQj1 = (ImageView) rootView.findViewById(id);
      if (ivQj1 == null) {
        break missingId;
      }

      id = R.id.iv_qj_2;
      ImageView ivQj2 = (ImageView) rootView.findViewById(id);
      if (ivQj2 == null) {
        break missingId;
      }

      id = R.id.iv_qj_3;
      ImageView ivQj3 = (ImageView) rootView.findViewById(id);
      if (ivQj3 == null) {
        break missingId;
      }

      id = R.id.iv_sex_1;
      ImageView ivSex1 = (ImageView) rootView.findViewById(id);
      if (ivSex1 == null) {
        break missingId;
      }

      id = R.id.iv_sex_2;
      ImageView ivSex2 = (ImageView) rootView.findViewById(id);
      if (ivSex2 == null) {
        break missingId;
      }

      id = R.id.iv_sex_3;
      ImageView ivSex3 = (ImageView) rootView.findViewById(id);
      if (ivSex3 == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = (ImageView) rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_toy;
      ImageView ivToy = (ImageView) rootView.findViewById(id);
      if (ivToy == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_ybz_1;
      ImageView ivYbz1 = (ImageView) rootView.findViewById(id);
      if (ivYbz1 == null) {
        break missingId;
      }

      id = R.id.iv_ybz_2;
      ImageView ivYbz2 = (ImageView) rootView.findViewById(id);
      if (ivYbz2 == null) {
        break missingId;
      }

      // A view of another class under jz_video fails at this cast, before the null check runs.
      id = R.id.jz_video;
      MyJzvdStd jzVideo = (MyJzvdStd) rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.rb_age_0_1;
      RadioButton rbAge01 = (RadioButton) rootView.findViewById(id);
      if (rbAge01 == null) {
        break missingId;
      }

      id = R.id.rb_age_1_3;
      RadioButton rbAge13 = (RadioButton) rootView.findViewById(id);
      if (rbAge13 == null) {
        break missingId;
      }

      id = R.id.rb_age_3_5;
      RadioButton rbAge35 = (RadioButton) rootView.findViewById(id);
      if (rbAge35 == null) {
        break missingId;
      }

      id = R.id.rb_age_5_7;
      RadioButton rbAge57 = (RadioButton) rootView.findViewById(id);
      if (rbAge57 == null) {
        break missingId;
      }

      id = R.id.rb_age_7;
      RadioButton rbAge7 = (RadioButton) rootView.findViewById(id);
      if (rbAge7 == null) {
        break missingId;
      }

      id = R.id.rb_clear_depth;
      RadioButton rbClearDepth = (RadioButton) rootView.findViewById(id);
      if (rbClearDepth == null) {
        break missingId;
      }

      id = R.id.rb_clear_disinfect;
      RadioButton rbClearDisinfect = (RadioButton) rootView.findViewById(id);
      if (rbClearDisinfect == null) {
        break missingId;
      }

      id = R.id.rb_clear_simple;
      RadioButton rbClearSimple = (RadioButton) rootView.findViewById(id);
      if (rbClearSimple == null) {
        break missingId;
      }

      id = R.id.rb_cs_7;
      RadioButton rbCs7 = (RadioButton) rootView.findViewById(id);
      if (rbCs7 == null) {
        break missingId;
      }

      id = R.id.rb_cs_7_5;
      RadioButton rbCs75 = (RadioButton) rootView.findViewById(id);
      if (rbCs75 == null) {
        break missingId;
      }

      id = R.id.rb_cs_7_down;
      RadioButton rbCs7Down = (RadioButton) rootView.findViewById(id);
      if (rbCs7Down == null) {
        break missingId;
      }

      id = R.id.rb_cs_8;
      RadioButton rbCs8 = (RadioButton) rootView.findViewById(id);
      if (rbCs8 == null) {
        break missingId;
      }

      id = R.id.rb_cs_8_5;
      RadioButton rbCs85 = (RadioButton) rootView.findViewById(id);
      if (rbCs85 == null) {
        break missingId;
      }

      id = R.id.rb_cs_9;
      RadioButton rbCs9 = (RadioButton) rootView.findViewById(id);
      if (rbCs9 == null) {
        break missingId;
      }

      id = R.id.rb_cs_9_5;
      RadioButton rbCs95 = (RadioButton) rootView.findViewById(id);
      if (rbCs95 == null) {
        break missingId;
      }

      id = R.id.rb_cs_9_9;
      RadioButton rbCs99 = (RadioButton) rootView.findViewById(id);
      if (rbCs99 == null) {
        break missingId;
      }

      id = R.id.rb_gn_bad;
      RadioButton rbGnBad = (RadioButton) rootView.findViewById(id);
      if (rbGnBad == null) {
        break missingId;
      }

      id = R.id.rb_gn_good;
      RadioButton rbGnGood = (RadioButton) rootView.findViewById(id);
      if (rbGnGood == null) {
        break missingId;
      }

      id = R.id.rb_sex_man;
      RadioButton rbSexMan = (RadioButton) rootView.findViewById(id);
      if (rbSexMan == null) {
        break missingId;
      }

      id = R.id.rb_sex_woman;
      RadioButton rbSexWoman = (RadioButton) rootView.findViewById(id);
      if (rbSexWoman == null) {
        break missingId;
      }

      id = R.id.rb_sex_zhong;
      RadioButton rbSexZhong = (RadioButton) rootView.findViewById(id);
      if (rbSexZhong == null) {
        break missingId;
      }

      id = R.id.rb_ybz_no;
      RadioButton rbYbzNo = (RadioButton) rootView.findViewById(id);
      if (rbYbzNo == null) {
        break missingId;
      }

      id = R.id.rb_ybz_yes;
      RadioButton rbYbzYes = (RadioButton) rootView.findViewById(id);
      if (rbYbzYes == null) {
        break missingId;
      }

      // The groups are looked up after all of their buttons, so a layout missing both a button and
      // its group reports the button.
      id = R.id.rg_age;
      MultiLineRadioGroup rgAge = (MultiLineRadioGroup) rootView.findViewById(id);
      if (rgAge == null) {
        break missingId;
      }

      id = R.id.rg_clear;
      MultiLineRadioGroup rgClear = (MultiLineRadioGroup) rootView.findViewById(id);
      if (rgClear == null) {
        break missingId;
      }

      id = R.id.rg_cs;
      MultiLineRadioGroup rgCs = (MultiLineRadioGroup) rootView.findViewById(id);
      if (rgCs == null) {
        break missingId;
      }

      id = R.id.rg_gn;
      MultiLineRadioGroup rgGn = (MultiLineRadioGroup) rootView.findViewById(id);
      if (rgGn == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      MultiLineRadioGroup rgSex = (MultiLineRadioGroup) rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rg_ybz;
      MultiLineRadioGroup rgYbz = (MultiLineRadioGroup) rootView.findViewById(id);
      if (rgYbz == null) {
        break missingId;
      }

      id = R.id.rl_add_address;
      RelativeLayout rlAddAddress = (RelativeLayout) rootView.findViewById(id);
      if (rlAddAddress == null) {
        break missingId;
      }

      id = R.id.rl_cs_one;
      RelativeLayout rlCsOne = (RelativeLayout) rootView.findViewById(id);
      if (rlCsOne == null) {
        break missingId;
      }

      id = R.id.rl_cs_there;
      RelativeLayout rlCsThere = (RelativeLayout) rootView.findViewById(id);
      if (rlCsThere == null) {
        break missingId;
      }

      id = R.id.rl_cs_two;
      RelativeLayout rlCsTwo = (RelativeLayout) rootView.findViewById(id);
      if (rlCsTwo == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = (RelativeLayout) rootView.findViewById(id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_qj_one;
      RelativeLayout rlQjOne = (RelativeLayout) rootView.findViewById(id);
      if (rlQjOne == null) {
        break missingId;
      }

      id = R.id.rl_qj_two;
      RelativeLayout rlQjTwo = (RelativeLayout) rootView.findViewById(id);
      if (rlQjTwo == null) {
        break missingId;
      }

      // This cast and the one for rl_take_video need the QMUIRoundRelativeLayout class exactly or
      // a subclass; a plain RelativeLayout under these ids throws ClassCastException here.
      id = R.id.rl_take_photo;
      QMUIRoundRelativeLayout rlTakePhoto = (QMUIRoundRelativeLayout) rootView.findViewById(id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_take_video;
      QMUIRoundRelativeLayout rlTakeVideo = (QMUIRoundRelativeLayout) rootView.findViewById(id);
      if (rlTakeVideo == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = (RelativeLayout) rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      // The RecyclerView lookups only check that the views exist; their contents are left entirely
      // to callers.
      id = R.id.ry_address;
      RecyclerView ryAddress = (RecyclerView) rootView.findViewById(id);
      if (ryAddress == null) {
        break missingId;
      }

      id = R.id.ry_attr_time;
      RecyclerView ryAttrTime = (RecyclerView) rootView.findViewById(id);
      if (ryAttrTime == null) {
        break missingId;
      }

      id = R.id.ry_timer;
      RecyclerView ryTimer = (RecyclerView) rootView.findViewById(id);
      if (ryTimer == null) {
        break missingId;
      }

      id = R.id.top_put;
      // Found as a plain View with no cast, so any view class under top_put passes this step.
      View topPut = rootView.findViewById(id);
      if (topPut == null) {
        break missingId;
      }
      // This call runs only after the null check above, so it always receives a real view. If it
      // throws, that exception leaves bind directly, skipping the missing-id message below.
      LayoutTopbarEnteralwaysBinding binding_topPut = LayoutTopbarEnteralwaysBinding.bind(topPut);

      // Everything from here to the return runs only after the nested binding for top_put has been
      // built.
      id = R.id.tv_cs;
      TextView tvCs = (TextView) rootView.findViewById(id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = (TextView) rootView.findViewById(id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_gn;
      TextView tvGn = (TextView) rootView.findViewById(id);
      if (tvGn == null) {
        break missingId;
      }

      id = R.id.tv_gxcz;
      TextView tvGxcz = (TextView) rootView.findViewById(id);
      if (tvGxcz == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = (TextView) rootView.findViewById(id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tv_put_content_num;
      TextView tvPutContentNum = (TextView) rootView.findViewById(id);
      if (tvPutContentNum == null) {
        break missingId;
      }

      id = R.id.tv_put_xq;
      TextView tvPutXq = (TextView) rootView.findViewById(id);
      if (tvPutXq == null) {
        break missingId;
      }

      id = R.id.tv_qj;
      TextView tvQj = (TextView) rootView.findViewById(id);
      if (tvQj == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = (TextView) rootView.findViewById(id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = (TextView) rootView.findViewById(id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_sx;
      TextView tvSx = (TextView) rootView.findViewById(id);
      if (tvSx == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_xb;
      TextView tvXb = (TextView) rootView.findViewById(id);
      if (tvXb == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every id in the chain
      // matched a view of the expected type.
      id = R.id.tv_ybz;
      TextView tvYbz = (TextView) rootView.findViewById(id);
      if (tvYbz == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups, so a root
      // of another type still gets searched and then fails with ClassCastException. The arguments
      // follow the constructor's parameter order exactly, with binding_topPut in the slot for
      // topPut.
      return new AcPutBabyBinding((ConstraintLayout) rootView, btnConfirm, clVideo, etPutAuthor,
          etPutContent, etPutName, etPutNum, etPutOriginalPrice, etPutPlace, etPutYj, guideline2,
          guideline3, guideline4, img, img1, ivAge1, ivAge2, ivAge3, ivAge5, ivAge6, ivChild, ivCs1,
          ivCs2, ivCs3, ivCs5, ivCs6, ivCs7, ivCs8, ivCs9, ivGn1, ivGn2, ivPutSl, ivPutTime,
          ivPutYj, ivQj1, ivQj2, ivQj3, ivSex1, ivSex2, ivSex3, ivTakePhoto, ivToy, ivVideo,
          ivYbz1, ivYbz2, jzVideo, rbAge01, rbAge13, rbAge35, rbAge57, rbAge7, rbClearDepth,
          rbClearDisinfect, rbClearSimple, rbCs7, rbCs75, rbCs7Down, rbCs8, rbCs85, rbCs9, rbCs95,
          rbCs99, rbGnBad, rbGnGood, rbSexMan, rbSexWoman, rbSexZhong, rbYbzNo, rbYbzYes, rgAge,
          rgClear, rgCs, rgGn, rgSex, rgYbz, rlAddAddress, rlCsOne, rlCsThere, rlCsTwo, rlOne,
          rlQjOne, rlQjTwo, rlTakePhoto, rlTakeVideo, rlTwo, ryAddress, ryAttrTime, ryTimer,
          binding_topPut, tvCs, tvDz, tvGn, tvGxcz, tvMs, tvPutContentNum, tvPutXq, tvQj, tvSd,
          tvSl, tvSx, tvVideo, tvXb, tvYbz);
    }
    // This is reached only through a break, never by falling out of the block, because the block
    // ends in a return. getResourceName yields the full "package:type/entry" form, for example
    // "com.mineria.eh:id/tv_ybz" when tv_ybz is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the full resource name from the previous line. It
    // names one id only, the first missing one in lookup order, so fixing the layout may expose
    // further missing ids on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
