/*
 * Connects MnFragmentFourth to its inflated layout. The constructor looks up each view by id under
 * source, assigns it to the matching fragment field, and gives every clickable view a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is also kept in a
 * field of this object, so unbind can detach its listener later. unbind clears the fragment's view
 * fields and those listeners, and it can succeed only once. If a required view is missing or has
 * the wrong type, construction fails with a message that includes the description string.
 */
package com.mineria.eh.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

import per.wsj.library.AndRatingBar;

public class MnFragmentFourth_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which is how a second unbind call is
   * detected.
   */
  private MnFragmentFourth target;

  /**
   * The viewX fields keep each view whose listener this binding set. The fragment's field is
   * cleared first in unbind, and view5 has no fragment field at all.
   */
  private View viewIvSetting;

  private View viewIvHead;

  private View viewTvName;

  private View viewTvPhone;

  private View viewTvDh;

  private View viewLlBaby;

  private View viewLlCollect;

  private View viewLlWallet;

  private View viewRlAddress;

  private View viewRlPrivacy;

  private View viewRlService;

  private View viewRlHelp;

  private View viewRlAbout;

  private View viewView5;

  /**
   * source is the root of the inflated layout. Every lookup searches only within that tree.
   */
  public MnFragmentFourth_ViewBinding(MnFragmentFourth target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a click listener use findRequiredView followed by castView,
    // because the raw view is also kept for the listener. Views that only need a field use
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // castView fails, naming the id and the description, if the view found is not an ImageView,
    // for example after the layout changes the widget type.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // The debouncing listener ignores further clicks that arrive right after one it has just
    // handled, so a burst of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RCImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_feel and my_rat_gs get fields but no listener, so unbind only nulls them.
    target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel'", TextView.class);
    target.myRatGs = Utils.findRequiredViewAsType(source, R.id.my_rat_gs, "field 'myRatGs'", AndRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_dh, "field 'tvDh' and method 'onViewClicked'");
    target.tvDh = Utils.castView(view, R.id.tv_dh, "field 'tvDh'", TextView.class);
    viewTvDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvNum and tvBaby are display-only. Taps in that area are handled through tv_dh and ll_baby.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBaby = Utils.findRequiredViewAsType(source, R.id.tv_baby, "field 'tvBaby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_baby, "field 'llBaby' and method 'onViewClicked'");
    target.llBaby = Utils.castView(view, R.id.ll_baby, "field 'llBaby'", LinearLayout.class);
    viewLlBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address, privacy, help and about icons and labels are field-only. Click listeners go on
    // their enclosing rl_ layouts instead.
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPrivacy = Utils.findRequiredViewAsType(source, R.id.iv_privacy, "field 'ivPrivacy'", ImageView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onViewClicked'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    viewRlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_service has a field and a listener but no icon or label fields bound here.
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    viewRlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    viewRlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'ivAbout'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view5 is bound only for its click and has no field in the fragment, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.view5, "method 'onViewClicked'");
    viewView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // In onViewClicked, view5 shares the tv_dh branch, so both start the same exchange
        // request.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is nulled, so the lines below can still clear the
    // fragment's fields.
    MnFragmentFourth target = this.target;
    // Reached on a second unbind call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the view tree be released while the fragment
    // object itself still exists.
    target.ivSetting = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvFeel = null;
    target.myRatGs = null;
    target.tvDh = null;
    target.tvNum = null;
    target.tvBaby = null;
    target.llBaby = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvWallet = null;
    target.llWallet = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivPrivacy = null;
    target.tvPrivacy = null;
    target.rlPrivacy = null;
    target.rlService = null;
    target.ivHelp = null;
    target.tvHelp = null;
    target.rlHelp = null;
    target.ivAbout = null;
    target.tvAbout = null;
    target.rlAbout = null;

    // Removing each listener drops the view's path back to the fragment. The field is then nulled
    // so this binding holds no view either.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvDh.setOnClickListener(null);
    viewTvDh = null;
    viewLlBaby.setOnClickListener(null);
    viewLlBaby = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlPrivacy.setOnClickListener(null);
    viewRlPrivacy = null;
    viewRlService.setOnClickListener(null);
    viewRlService = null;
    viewRlHelp.setOnClickListener(null);
    viewRlHelp = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    // view5's listener is removed here as well, even though the fragment never held a field for
    // it.
    viewView5.setOnClickListener(null);
    viewView5 = null;
  }
}
