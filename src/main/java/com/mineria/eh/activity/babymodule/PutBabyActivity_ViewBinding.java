/*
 * Binds the views of a layout to the fields of a PutBabyActivity and routes their clicks to it,
 * using ButterKnife's runtime helpers. The constructor looks up each view by resource id under a
 * root view, checks its type, stores it in the matching activity field and, for the clickable
 * ones, attaches a listener that calls the activity's single onViewClicked method. The
 * click-bearing views are also kept in fields of this binder so unbind can detach their listeners.
 * unbind nulls the activity's fields, removes every listener and then refuses any second call, so
 * the binder supports exactly one bind followed by one unbind.
 */
package com.mineria.eh.activity.babymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.MyJzvdStd;
import com.android.yfc.widget.EditTextDel;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when it
 * is being torn down, typically in onDestroy.
 */
public class PutBabyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null and then uses that null to
   * detect a repeated call.
   */
  private PutBabyActivity target;

  /**
   * Each field from here to the end keeps a clickable view only so unbind can reach it again to
   * clear its listener. Views that are bound without a click handler are not stored here, because
   * the activity's own fields are enough to release them.
   */
  private View rlBackView;
  private View ivChildView;
  private View ivToyView;
  private View ivTakePhotoView;
  private View rlTakePhotoView;
  private View ivVideoView;
  private View rlTakeVideoView;
  private View ivPutYjView;
  private View ivPutTimeView;
  private View btnConfirmView;
  private View rlAddAddressView;
  private View clVideoView;
  /**
   * Unlike the fields above, the view stored here has no matching field on the activity; the
   * binder is the only place that holds it, and it is used solely to remove its listener in
   * unbind.
   */
  private View ivPutSl;

  /**
   * Uses the window's decor view as the root for every lookup. It must therefore run after the
   * activity has set its content view, or the first required lookup finds nothing and throws.
   */
  public PutBabyActivity_ViewBinding(PutBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding happens in the order the statements appear and stops at the first failure. A missing
   * id or a view of the wrong class throws, and the activity is left with some fields bound and
   * others still null.
   */
  public PutBabyActivity_ViewBinding(final PutBabyActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so each lookup result is assigned to its binder field
    // before the next lookup overwrites this variable.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the quoted
    // text names the field and method and ends up in that exception's message. castView then
    // checks the type and throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Every listener in this constructor forwards to the same target.onViewClicked(v). The
    // activity therefore has to tell the sources apart by v, for example by v.getId(), and giving
    // any of these views a new id means updating that dispatch too. DebouncingOnClickListener
    // ignores taps that follow too closely after a previous one, so a quick double tap leads to
    // one doClick and not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no binder field. The lookup and
    // type check happen in one call, and a missing view or a wrong class throws just as it does
    // for the clickable views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_child, "field 'ivChild' and method 'onViewClicked'");
    target.ivChild = Utils.castView(view, R.id.iv_child, "field 'ivChild'", ImageView.class);
    ivChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toy, "field 'ivToy' and method 'onViewClicked'");
    target.ivToy = Utils.castView(view, R.id.iv_toy, "field 'ivToy'", ImageView.class);
    ivToyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    ivTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img sits between the photo icon and its container in the binding order, but nothing here
    // makes it clickable. Any taps on it only reach onViewClicked if they fall through to the
    // clickable rlTakePhoto container bound next, assuming img lies inside it in the layout.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "field 'rlTakePhoto' and method 'onViewClicked'");
    target.rlTakePhoto = Utils.castView(view, R.id.rl_take_photo, "field 'rlTakePhoto'", QMUIRoundRelativeLayout.class);
    rlTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_take_video, "field 'rlTakeVideo' and method 'onViewClicked'");
    target.rlTakeVideo = Utils.castView(view, R.id.rl_take_video, "field 'rlTakeVideo'", QMUIRoundRelativeLayout.class);
    rlTakeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name ryAttr does not match the id ry_attr_time; the binding goes by the id, so
    // renaming either side means editing this line to match.
    target.ryAttr = Utils.findRequiredViewAsType(source, R.id.ry_attr_time, "field 'ryAttr'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivAge1 = Utils.findRequiredViewAsType(source, R.id.iv_age_1, "field 'ivAge1'", ImageView.class);
    target.rbAge01 = Utils.findRequiredViewAsType(source, R.id.rb_age_0_1, "field 'rbAge01'", RadioButton.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.ivAge2 = Utils.findRequiredViewAsType(source, R.id.iv_age_2, "field 'ivAge2'", ImageView.class);
    target.rbAge13 = Utils.findRequiredViewAsType(source, R.id.rb_age_1_3, "field 'rbAge13'", RadioButton.class);
    target.ivAge3 = Utils.findRequiredViewAsType(source, R.id.iv_age_3, "field 'ivAge3'", ImageView.class);
    target.rbAge35 = Utils.findRequiredViewAsType(source, R.id.rb_age_3_5, "field 'rbAge35'", RadioButton.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.ivAge5 = Utils.findRequiredViewAsType(source, R.id.iv_age_5, "field 'ivAge5'", ImageView.class);
    target.rbAge57 = Utils.findRequiredViewAsType(source, R.id.rb_age_5_7, "field 'rbAge57'", RadioButton.class);
    target.ivAge6 = Utils.findRequiredViewAsType(source, R.id.iv_age_6, "field 'ivAge6'", ImageView.class);
    target.rbAge7 = Utils.findRequiredViewAsType(source, R.id.rb_age_7, "field 'rbAge7'", RadioButton.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    // rgAge is a MultiLineRadioGroup from com.android.yfc.widget. The age radio buttons bound
    // above are bound one by one as well, so the activity can reach each button directly without
    // searching the group.
    target.rgAge = Utils.findRequiredViewAsType(source, R.id.rg_age, "field 'rgAge'", MultiLineRadioGroup.class);
    target.ivSex1 = Utils.findRequiredViewAsType(source, R.id.iv_sex_1, "field 'ivSex1'", ImageView.class);
    target.rbSexMan = Utils.findRequiredViewAsType(source, R.id.rb_sex_man, "field 'rbSexMan'", RadioButton.class);
    target.ivSex2 = Utils.findRequiredViewAsType(source, R.id.iv_sex_2, "field 'ivSex2'", ImageView.class);
    target.rbSexZhong = Utils.findRequiredViewAsType(source, R.id.rb_sex_zhong, "field 'rbSexZhong'", RadioButton.class);
    target.ivSex3 = Utils.findRequiredViewAsType(source, R.id.iv_sex_3, "field 'ivSex3'", ImageView.class);
    target.rbSexWoman = Utils.findRequiredViewAsType(source, R.id.rb_sex_woman, "field 'rbSexWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", MultiLineRadioGroup.class);
    target.ivCs1 = Utils.findRequiredViewAsType(source, R.id.iv_cs_1, "field 'ivCs1'", ImageView.class);
    target.rbCs7Down = Utils.findRequiredViewAsType(source, R.id.rb_cs_7_down, "field 'rbCs7Down'", RadioButton.class);
    target.rlCsOne = Utils.findRequiredViewAsType(source, R.id.rl_cs_one, "field 'rlCsOne'", RelativeLayout.class);
    target.ivCs2 = Utils.findRequiredViewAsType(source, R.id.iv_cs_2, "field 'ivCs2'", ImageView.class);
    target.rbCs7 = Utils.findRequiredViewAsType(source, R.id.rb_cs_7, "field 'rbCs7'", RadioButton.class);
    target.ivCs3 = Utils.findRequiredViewAsType(source, R.id.iv_cs_3, "field 'ivCs3'", ImageView.class);
    target.rbCs75 = Utils.findRequiredViewAsType(source, R.id.rb_cs_7_5, "field 'rbCs75'", RadioButton.class);
    target.rlCsTwo = Utils.findRequiredViewAsType(source, R.id.rl_cs_two, "field 'rlCsTwo'", RelativeLayout.class);
    target.ivCs5 = Utils.findRequiredViewAsType(source, R.id.iv_cs_5, "field 'ivCs5'", ImageView.class);
    target.rbCs8 = Utils.findRequiredViewAsType(source, R.id.rb_cs_8, "field 'rbCs8'", RadioButton.class);
    target.ivCs6 = Utils.findRequiredViewAsType(source, R.id.iv_cs_6, "field 'ivCs6'", ImageView.class);
    target.rbCs85 = Utils.findRequiredViewAsType(source, R.id.rb_cs_8_5, "field 'rbCs85'", RadioButton.class);
    target.rlCsThere = Utils.findRequiredViewAsType(source, R.id.rl_cs_there, "field 'rlCsThere'", RelativeLayout.class);
    target.ivCs7 = Utils.findRequiredViewAsType(source, R.id.iv_cs_7, "field 'ivCs7'", ImageView.class);
    target.rbCs9 = Utils.findRequiredViewAsType(source, R.id.rb_cs_9, "field 'rbCs9'", RadioButton.class);
    target.ivCs8 = Utils.findRequiredViewAsType(source, R.id.iv_cs_8, "field 'ivCs8'", ImageView.class);
    target.rbCs95 = Utils.findRequiredViewAsType(source, R.id.rb_cs_9_5, "field 'rbCs95'", RadioButton.class);
    target.ivCs9 = Utils.findRequiredViewAsType(source, R.id.iv_cs_9, "field 'ivCs9'", ImageView.class);
    target.rbCs99 = Utils.findRequiredViewAsType(source, R.id.rb_cs_9_9, "field 'rbCs99'", RadioButton.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.rgCs = Utils.findRequiredViewAsType(source, R.id.rg_cs, "field 'rgCs'", MultiLineRadioGroup.class);
    target.ivGn1 = Utils.findRequiredViewAsType(source, R.id.iv_gn_1, "field 'ivGn1'", ImageView.class);
    target.rbGnGood = Utils.findRequiredViewAsType(source, R.id.rb_gn_good, "field 'rbGnGood'", RadioButton.class);
    target.ivGn2 = Utils.findRequiredViewAsType(source, R.id.iv_gn_2, "field 'ivGn2'", ImageView.class);
    target.rbGnBad = Utils.findRequiredViewAsType(source, R.id.rb_gn_bad, "field 'rbGnBad'", RadioButton.class);
    target.rgGn = Utils.findRequiredViewAsType(source, R.id.rg_gn, "field 'rgGn'", MultiLineRadioGroup.class);
    target.ivYbz1 = Utils.findRequiredViewAsType(source, R.id.iv_ybz_1, "field 'ivYbz1'", ImageView.class);
    target.rbYbzYes = Utils.findRequiredViewAsType(source, R.id.rb_ybz_yes, "field 'rbYbzYes'", RadioButton.class);
    target.ivYbz2 = Utils.findRequiredViewAsType(source, R.id.iv_ybz_2, "field 'ivYbz2'", ImageView.class);
    target.rbYbzNo = Utils.findRequiredViewAsType(source, R.id.rb_ybz_no, "field 'rbYbzNo'", RadioButton.class);
    target.rgYbz = Utils.findRequiredViewAsType(source, R.id.rg_ybz, "field 'rgYbz'", MultiLineRadioGroup.class);
    target.ivQj1 = Utils.findRequiredViewAsType(source, R.id.iv_qj_1, "field 'ivQj1'", ImageView.class);
    target.rbClearSimple = Utils.findRequiredViewAsType(source, R.id.rb_clear_simple, "field 'rbClearSimple'", RadioButton.class);
    target.rlQjOne = Utils.findRequiredViewAsType(source, R.id.rl_qj_one, "field 'rlQjOne'", RelativeLayout.class);
    target.ivQj2 = Utils.findRequiredViewAsType(source, R.id.iv_qj_2, "field 'ivQj2'", ImageView.class);
    target.rbClearDepth = Utils.findRequiredViewAsType(source, R.id.rb_clear_depth, "field 'rbClearDepth'", RadioButton.class);
    target.ivQj3 = Utils.findRequiredViewAsType(source, R.id.iv_qj_3, "field 'ivQj3'", ImageView.class);
    target.rbClearDisinfect = Utils.findRequiredViewAsType(source, R.id.rb_clear_disinfect, "field 'rbClearDisinfect'", RadioButton.class);
    target.rlQjTwo = Utils.findRequiredViewAsType(source, R.id.rl_qj_two, "field 'rlQjTwo'", RelativeLayout.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.rgClear = Utils.findRequiredViewAsType(source, R.id.rg_clear, "field 'rgClear'", MultiLineRadioGroup.class);
    target.ryTimer = Utils.findRequiredViewAsType(source, R.id.ry_timer, "field 'ryTimer'", RecyclerView.class);
    target.ryAddress = Utils.findRequiredViewAsType(source, R.id.ry_address, "field 'ryAddress'", RecyclerView.class);
    // The EditTextDel fields in this run are plain lookups with no listener here. Any text-change
    // handling they need has to be set up by the activity after binding.
    target.etPutName = Utils.findRequiredViewAsType(source, R.id.et_put_name, "field 'etPutName'", EditTextDel.class);
    target.etPutAuthor = Utils.findRequiredViewAsType(source, R.id.et_put_author, "field 'etPutAuthor'", EditTextDel.class);
    target.etPutPlace = Utils.findRequiredViewAsType(source, R.id.et_put_place, "field 'etPutPlace'", EditTextDel.class);
    target.etPutOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_put_original_price, "field 'etPutOriginalPrice'", EditTextDel.class);
    target.etPutYj = Utils.findRequiredViewAsType(source, R.id.et_put_yj, "field 'etPutYj'", EditTextDel.class);
    view = Utils.findRequiredView(source, R.id.iv_put_yj, "field 'ivPutYj' and method 'onViewClicked'");
    target.ivPutYj = Utils.castView(view, R.id.iv_put_yj, "field 'ivPutYj'", ImageView.class);
    ivPutYjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is spelled tvPutxq while the id is tv_put_xq; both spellings must stay as they are
    // unless this line and the activity field change together.
    target.tvPutxq = Utils.findRequiredViewAsType(source, R.id.tv_put_xq, "field 'tvPutxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_put_time, "field 'ivPutTime' and method 'onViewClicked'");
    target.ivPutTime = Utils.castView(view, R.id.iv_put_time, "field 'ivPutTime'", ImageView.class);
    ivPutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPutContent = Utils.findRequiredViewAsType(source, R.id.et_put_content, "field 'etPutContent'", EditTextDel.class);
    // The confirm button, found as a QMUIRoundButton, goes through the same debounced
    // onViewClicked path as the other clickable views. A rapid double tap on it therefore reaches
    // the activity only once per debounce window.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", QMUIRoundButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGxcz = Utils.findRequiredViewAsType(source, R.id.tv_gxcz, "field 'tvGxcz'", TextView.class);
    // jzVideo is checked against the app's own MyJzvdStd class. If the layout declares a different
    // player class under jz_video, castView throws here during binding.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.tvPutContentNum = Utils.findRequiredViewAsType(source, R.id.tv_put_content_num, "field 'tvPutContentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'rlAddAddress' and method 'onViewClicked'");
    target.rlAddAddress = Utils.castView(view, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    rlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPutNum = Utils.findRequiredViewAsType(source, R.id.et_put_num, "field 'etPutNum'", EditTextDel.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_video, "field 'clVideo' and method 'onViewClicked'");
    target.clVideo = Utils.castView(view, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    clVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup passes only the method description and there is no castView step. The view is
    // kept only in the binder field ivPutSl, so the activity can react to its clicks but holds no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_put_sl, "method 'onViewClicked'");
    ivPutSl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished. The listener removal below
   * dereferences the binder fields without null checks, so it relies on every one of them having
   * been set.
   */
  @Override
  public void unbind() {
    PutBabyActivity target = this.target;
    // Repeating unbind fails fast with this exception rather than silently clearing the same
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work, so even a call that fails partway leaves the binder
    // unable to unbind again.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so a destroyed
    // activity no longer keeps those views reachable. After this point, any code that reads one of
    // these fields gets null.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivChild = null;
    target.ivToy = null;
    target.ivTakePhoto = null;
    target.img = null;
    target.rlTakePhoto = null;
    target.ivVideo = null;
    target.img1 = null;
    target.rlTakeVideo = null;
    target.ryAttr = null;
    target.ivRight = null;
    target.ivAge1 = null;
    target.rbAge01 = null;
    target.rlOne = null;
    target.ivAge2 = null;
    target.rbAge13 = null;
    target.ivAge3 = null;
    target.rbAge35 = null;
    target.rlTwo = null;
    target.ivAge5 = null;
    target.rbAge57 = null;
    target.ivAge6 = null;
    target.rbAge7 = null;
    target.guideline2 = null;
    target.rgAge = null;
    target.ivSex1 = null;
    target.rbSexMan = null;
    target.ivSex2 = null;
    target.rbSexZhong = null;
    target.ivSex3 = null;
    target.rbSexWoman = null;
    target.rgSex = null;
    target.ivCs1 = null;
    target.rbCs7Down = null;
    target.rlCsOne = null;
    target.ivCs2 = null;
    target.rbCs7 = null;
    target.ivCs3 = null;
    target.rbCs75 = null;
    target.rlCsTwo = null;
    target.ivCs5 = null;
    target.rbCs8 = null;
    target.ivCs6 = null;
    target.rbCs85 = null;
    target.rlCsThere = null;
    target.ivCs7 = null;
    target.rbCs9 = null;
    target.ivCs8 = null;
    target.rbCs95 = null;
    target.ivCs9 = null;
    target.rbCs99 = null;
    target.guideline3 = null;
    target.rgCs = null;
    target.ivGn1 = null;
    target.rbGnGood = null;
    target.ivGn2 = null;
    target.rbGnBad = null;
    target.rgGn = null;
    target.ivYbz1 = null;
    target.rbYbzYes = null;
    target.ivYbz2 = null;
    target.rbYbzNo = null;
    target.rgYbz = null;
    target.ivQj1 = null;
    target.rbClearSimple = null;
    target.rlQjOne = null;
    target.ivQj2 = null;
    target.rbClearDepth = null;
    target.ivQj3 = null;
    target.rbClearDisinfect = null;
    target.rlQjTwo = null;
    target.guideline4 = null;
    target.rgClear = null;
    target.ryTimer = null;
    target.ryAddress = null;
    target.etPutName = null;
    target.etPutAuthor = null;
    target.etPutPlace = null;
    target.etPutOriginalPrice = null;
    target.etPutYj = null;
    target.ivPutYj = null;
    target.tvPutxq = null;
    target.ivPutTime = null;
    target.etPutContent = null;
    target.btnConfirm = null;
    target.tvGxcz = null;
    target.jzVideo = null;
    target.tvPutContentNum = null;
    target.rlAddAddress = null;
    target.etPutNum = null;
    target.tvVideo = null;
    target.clVideo = null;

    // Each listener is an anonymous class that captures target, so leaving it attached would keep
    // the activity reachable through the view. Each view therefore has its listener set to null,
    // and then the binder's own reference to it is cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivChildView.setOnClickListener(null);
    ivChildView = null;
    ivToyView.setOnClickListener(null);
    ivToyView = null;
    ivTakePhotoView.setOnClickListener(null);
    ivTakePhotoView = null;
    rlTakePhotoView.setOnClickListener(null);
    rlTakePhotoView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    rlTakeVideoView.setOnClickListener(null);
    rlTakeVideoView = null;
    ivPutYjView.setOnClickListener(null);
    ivPutYjView = null;
    ivPutTimeView.setOnClickListener(null);
    ivPutTimeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
    clVideoView.setOnClickListener(null);
    clVideoView = null;
    // ivPutSl is handled like the other clickable views even though the activity never held it.
    // This release is the last step of unbind.
    ivPutSl.setOnClickListener(null);
    ivPutSl = null;
  }
}
