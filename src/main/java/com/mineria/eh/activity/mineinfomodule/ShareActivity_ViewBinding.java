/*
 * Connects ShareActivity's annotated fields to the views in its layout and routes clicks on the
 * back and cancel buttons to onViewClicked. The constructor finds each view by id and writes it
 * into the matching activity field. unbind later clears those fields and both click listeners. It
 * can run only once, because it nulls target and a second call throws.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private ShareActivity target;

  /**
   * The back and cancel button views are kept so that unbind can remove their click listeners.
   */
  private View btnBackView;

  private View btnCancelView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.imageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imageView12'", ImageView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.ivBabyHead = Utils.findRequiredViewAsType(source, R.id.iv_baby_head, "field 'ivBabyHead'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.myRatCs = Utils.findRequiredViewAsType(source, R.id.my_rat_cs, "field 'myRatCs'", HHXRatingBar.class);
    target.tvAttrOne = Utils.findRequiredViewAsType(source, R.id.tv_attr_one, "field 'tvAttrOne'", TextView.class);
    target.tvAttrThere = Utils.findRequiredViewAsType(source, R.id.tv_attr_there, "field 'tvAttrThere'", TextView.class);
    target.ivAttrFour = Utils.findRequiredViewAsType(source, R.id.iv_attr_four, "field 'ivAttrFour'", ImageView.class);
    target.tvAttrFour = Utils.findRequiredViewAsType(source, R.id.tv_attr_four, "field 'tvAttrFour'", TextView.class);
    target.llAttrFour = Utils.findRequiredViewAsType(source, R.id.ll_attr_four, "field 'llAttrFour'", LinearLayout.class);
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.guideline6 = Utils.findRequiredViewAsType(source, R.id.guideline6, "field 'guideline6'", Guideline.class);
    View view;
    // The back button is looked up once, then cast into its field, stored for unbind and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", QMUIRoundButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // shareTreasure requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clP = Utils.findRequiredViewAsType(source, R.id.cl_p, "field 'clP'", ConstraintLayout.class);
    target.clAg = Utils.findRequiredViewAsType(source, R.id.cl_ag, "field 'clAg'", ConstraintLayout.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", QMUIRoundButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView12 = null;
    target.guideline5 = null;
    target.img1 = null;
    target.ivBabyHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.myRatCs = null;
    target.tvAttrOne = null;
    target.tvAttrThere = null;
    target.ivAttrFour = null;
    target.tvAttrFour = null;
    target.llAttrFour = null;
    target.clBg = null;
    target.img2 = null;
    target.cardView3 = null;
    target.guideline6 = null;
    target.btnBack = null;
    target.clP = null;
    target.clAg = null;
    target.textView18 = null;
    target.textView10 = null;
    target.btnCancel = null;

    // The listeners are removed so the buttons no longer call into the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
