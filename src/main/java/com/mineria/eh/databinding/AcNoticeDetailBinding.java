/*
 * Gives typed, non-null references to the views of the ac_notice_detail layout, so callers never
 * look views up by id themselves. The inflate methods build the layout and pass its root to bind.
 * bind finds each required view under that root, wraps the include4 view in its own
 * LayoutTopbarNormalBinding, and passes everything to the private constructor. All references are
 * final and set once. If a required view is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import me.codeboy.android.aligntextview.AlignTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot() without knowing
 * which layout this is.
 */
public final class AcNoticeDetailBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to ConstraintLayout; it is reachable from
   * outside only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A ConstraintLayout helper that is not drawn; holding it lets code change the guide position at
   * runtime through the Guideline API.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView5;

  /**
   * Holds the binding returned by LayoutTopbarNormalBinding.bind for the view with id include4,
   * not the raw view.
   */
  @NonNull
  public final LayoutTopbarNormalBinding include4;

  @NonNull
  public final RCImageView ivBabyImg;

  @NonNull
  public final RCImageView ivDetailHead;

  @NonNull
  public final QMUIRoundLinearLayout qmuiBaby;

  @NonNull
  public final ConstraintLayout qmuiEvaluation;

  @NonNull
  public final QMUIRoundLinearLayout qmuiOrder;

  @NonNull
  public final QMUIRoundLinearLayout qmuiUser;

  @NonNull
  public final RecyclerView ryImgs;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final DrawableTextView tvBottomEnd;

  @NonNull
  public final TextView tvBrandauthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailId;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final AlignTextView tvDetailTitle;

  @NonNull
  public final TextView tvDetailType;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPj;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final DrawableTextView tvTopEnd;

  @NonNull
  public final TextView tvXq;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   * Many parameters share a type, such as the many TextViews, so swapping two of them would still
   * compile but would bind the wrong views; keep the order identical to the call in bind.
   */
  private AcNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btConfirm, @NonNull CardView cardBottom,
      @NonNull ConstraintLayout clTitle, @NonNull Guideline guideline2,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView5,
      @NonNull LayoutTopbarNormalBinding include4, @NonNull RCImageView ivBabyImg,
      @NonNull RCImageView ivDetailHead, @NonNull QMUIRoundLinearLayout qmuiBaby,
      @NonNull ConstraintLayout qmuiEvaluation, @NonNull QMUIRoundLinearLayout qmuiOrder,
      @NonNull QMUIRoundLinearLayout qmuiUser, @NonNull RecyclerView ryImgs,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView tvBottom,
      @NonNull DrawableTextView tvBottomEnd, @NonNull TextView tvBrandauthor,
      @NonNull TextView tvContent, @NonNull TextView tvDetailContent, @NonNull TextView tvDetailId,
      @NonNull TextView tvDetailName, @NonNull AlignTextView tvDetailTitle,
      @NonNull TextView tvDetailType, @NonNull TextView tvNoticeTitle, @NonNull TextView tvOrderSn,
      @NonNull TextView tvPj, @NonNull TextView tvPrompt, @NonNull TextView tvTop,
      @NonNull DrawableTextView tvTopEnd, @NonNull TextView tvXq, @NonNull TextView tvYj,
      @NonNull View view13, @NonNull View view14, @NonNull View view15) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cardBottom = cardBottom;
    this.clTitle = clTitle;
    this.guideline2 = guideline2;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView5 = imageView5;
    this.include4 = include4;
    this.ivBabyImg = ivBabyImg;
    this.ivDetailHead = ivDetailHead;
    this.qmuiBaby = qmuiBaby;
    this.qmuiEvaluation = qmuiEvaluation;
    this.qmuiOrder = qmuiOrder;
    this.qmuiUser = qmuiUser;
    this.ryImgs = ryImgs;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tvBottom = tvBottom;
    this.tvBottomEnd = tvBottomEnd;
    this.tvBrandauthor = tvBrandauthor;
    this.tvContent = tvContent;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailId = tvDetailId;
    this.tvDetailName = tvDetailName;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailType = tvDetailType;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOrderSn = tvOrderSn;
    this.tvPj = tvPj;
    this.tvPrompt = tvPrompt;
    this.tvTop = tvTop;
    this.tvTopEnd = tvTopEnd;
    this.tvXq = tvXq;
    this.tvYj = tvYj;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout params on the XML root, and the result is
   * left unattached.
   */
  @NonNull
  public static AcNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false uses the parent only to build layout params for the root;
   * attaching, if asked, is done by the addView call below. A non-null parent is required whenever
   * attachToParent is true, because it is dereferenced.
   */
  @NonNull
  public static AcNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view hierarchy inflated from this layout. rootView must be a ConstraintLayout, or
   * the cast at construction throws ClassCastException, and it must contain every id checked
   * below.
   */
  @NonNull
  public static AcNoticeDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // When every lookup succeeds, the return inside the block leaves the method, so the code after
    // the block runs only after a break, with id holding the missing view's id. Example: if both
    // tv_pj and view15 were absent, the break at tv_pj fires first and the message names tv_pj.
    missingId: {
      id = R.id.bt_confirm;
      // findViewById searches rootView and its descendants. Its generic result is cast on
      // assignment, so a view of a different class under this id fails with ClassCastException
      // rather than yielding null.
      QMUIRoundButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = rootView.findViewById(id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.include4;
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      // The nested binding is created right after its null check and before the remaining lookups,
      // so it is built even when a later view turns out to be missing.
      LayoutTopbarNormalBinding binding_include4 = LayoutTopbarNormalBinding.bind(include4);

      id = R.id.iv_baby_img;
      RCImageView ivBabyImg = rootView.findViewById(id);
      if (ivBabyImg == null) {
        break missingId;
      }

      id = R.id.iv_detail_head;
      RCImageView ivDetailHead = rootView.findViewById(id);
      if (ivDetailHead == null) {
        break missingId;
      }

      id = R.id.qmui_baby;
      QMUIRoundLinearLayout qmuiBaby = rootView.findViewById(id);
      if (qmuiBaby == null) {
        break missingId;
      }

      id = R.id.qmui_evaluation;
      ConstraintLayout qmuiEvaluation = rootView.findViewById(id);
      if (qmuiEvaluation == null) {
        break missingId;
      }

      id = R.id.qmui_order;
      QMUIRoundLinearLayout qmuiOrder = rootView.findViewById(id);
      if (qmuiOrder == null) {
        break missingId;
      }

      id = R.id.qmui_user;
      QMUIRoundLinearLayout qmuiUser = rootView.findViewById(id);
      if (qmuiUser == null) {
        break missingId;
      }

      id = R.id.ry_imgs;
      RecyclerView ryImgs = rootView.findViewById(id);
      if (ryImgs == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_end;
      DrawableTextView tvBottomEnd = rootView.findViewById(id);
      if (tvBottomEnd == null) {
        break missingId;
      }

      id = R.id.tv_brandauthor;
      TextView tvBrandauthor = rootView.findViewById(id);
      if (tvBrandauthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      TextView tvDetailContent = rootView.findViewById(id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_id;
      TextView tvDetailId = rootView.findViewById(id);
      if (tvDetailId == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = rootView.findViewById(id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      AlignTextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_type;
      TextView tvDetailType = rootView.findViewById(id);
      if (tvDetailType == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_pj;
      TextView tvPj = rootView.findViewById(id);
      if (tvPj == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_end;
      DrawableTextView tvTopEnd = rootView.findViewById(id);
      if (tvTopEnd == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = rootView.findViewById(id);
      if (tvXq == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = rootView.findViewById(id);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = rootView.findViewById(id);
      if (view15 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; binding_include4 goes in
      // the include4 slot.
      return new AcNoticeDetailBinding((ConstraintLayout) rootView, btConfirm, cardBottom, clTitle,
          guideline2, imageView13, imageView14, imageView5, binding_include4, ivBabyImg,
          ivDetailHead, qmuiBaby, qmuiEvaluation, qmuiOrder, qmuiUser, ryImgs, textView19,
          textView20, tvBottom, tvBottomEnd, tvBrandauthor, tvContent, tvDetailContent, tvDetailId,
          tvDetailName, tvDetailTitle, tvDetailType, tvNoticeTitle, tvOrderSn, tvPj, tvPrompt,
          tvTop, tvTopEnd, tvXq, tvYj, view13, view14, view15);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal here; no binding object is produced for an incomplete hierarchy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
