/*
 * Shows a one-off intro pager and then opens MainActivity. initView records the is_first_launch
 * preference and builds a banner that neither loops nor autoplays. A page listener reveals the
 * "use now" label only on the last page. Both that label and the skip label lead to the same exit
 * method, which finishes this activity.
 */
package com.mineria.eh.activity.loginmodule;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.widget.Banner;
import com.android.yfc.util.StatusBarUtil;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerActivity extends BaseActivity {
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.tv_use_now)
  TextView tvUseNow;
  @BindView(R.id.tv_launch_skip)
  TextView tvLaunchSkip;

  @Override
  public void setStatusBar() {
    StatusBarUtil.setTranslucent(this);
    StatusBarUtil.setLightMode(this);
  }

  @Override
  public boolean needHeader() {
    return false;
  }

  @Override
  public void addViewIntoContent() {
    setView(R.layout.activity_banner);
  }

  @Override
  public void initView() {
    super.initView();
    // Written as soon as the intro opens, so the flag is set even if the user leaves without
    // pressing either label.
    SharePreferenceUtil.setValue("is_first_launch", true, true);
    initBanner();
  }

  private void initBanner(){
    // The list holds drawable resource ids, all four the same launcher icon. displayImage casts
    // each item to Integer, so any other item type would throw.
    final List<Object> images = new ArrayList<>();
    images.add(R.mipmap.ic_launcher);
    images.add(R.mipmap.ic_launcher);
    images.add(R.mipmap.ic_launcher);
    images.add(R.mipmap.ic_launcher);
    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // With four images, index 3 shows the label and any earlier page hides it again, so
        // swiping back removes it.
        if (i == (images.size() - 1)){
          tvUseNow.setVisibility(View.VISIBLE);
        } else {
          tvUseNow.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    banner.setNoTitle(true).setLoop(false)
        .setImages(images)
        .setBannerStyle(BannerConfig.NOT_INDICATOR)
        .setBannerAnimation(Transformer.Default)
        .isAutoPlay(false)
        .setDelayTime(3000)
        .setIndicatorGravity(BannerConfig.CENTER)
        .setImageLoader(new ImageLoader() {
          private static final long serialVersionUID = 5533387169713161621L;

          @Override
          public void displayImage(Context context, Object imageRes, ImageView imageView) {
            imageView.setImageDrawable(getResources().getDrawable(
                (Integer) imageRes));
          }
        });
    banner.start();
  }

  /**
   * Skip and use now are handled alike: both open MainActivity and finish.
   */
  @OnClick({R.id.tv_launch_skip, R.id.tv_use_now})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_launch_skip:
      case R.id.tv_use_now:
        startToMainActivity();
        break;
    }
  }

  private void startToMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }
}
