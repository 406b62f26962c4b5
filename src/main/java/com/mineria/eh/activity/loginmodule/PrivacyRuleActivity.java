/*
 * Shows the user agreement and the privacy policy as two swipeable pages under a fixed tab bar.
 * initView builds the two tabs and adds them to the segment. It then gives the ViewPager an
 * adapter holding one fragment per tab and links the segment to the pager. Tab order and fragment
 * order must match, because pager position 0 selects the first tab and position 1 the second.
 */
package com.mineria.eh.activity.loginmodule;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.fragment.PrAgreementFragment;
import com.mineria.eh.fragment.PrPrivacyFragment;
import com.android.yfc.base.BaseTabAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class PrivacyRuleActivity extends BaseActivity {

    @BindView(R.id.qmui_tab_set)
    QMUITabSegment mTabSegment;
    @BindView(R.id.qmui_view_page)
    QMUIViewPager mViewPager;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_privacy_rule);
        setHeaderTitle("用户协议与隐私政策概要");
    }

    @Override
    public void initView() {
        super.initView();
        // One builder is set to the default typeface and reused for both tabs. The two tabs
        // therefore share typeface and colours and differ only in their text resource.
        QMUITabBuilder normalBuilder = mTabSegment.tabBuilder();
        normalBuilder.setTypeface(null, Typeface.DEFAULT);
        QMUITab tab0 = normalBuilder
                .setText(getString(R.string.user_agreement))
                .setNormalColor(getResources().getColor(R.color.textColor_3))
                .setSelectColor(getResources().getColor(R.color.textColor_blue))
                .build(this);

        QMUITab tab1 = normalBuilder
                .setText(getString(R.string.privacy_policy))
                .setNormalColor(getResources().getColor(R.color.textColor_3))
                .setSelectColor(getResources().getColor(R.color.textColor_blue))
                .build(this);

        // Tabs are added before the pager is attached. Their insertion order, agreement then
        // privacy, has to stay aligned with the fragment list below.
        mTabSegment.setMode(QMUIBasicTabSegment.MODE_FIXED);
        mTabSegment.setIndicator(new QMUITabIndicator(2, false, true));
        mTabSegment.addTab(tab0).addTab(tab1);

        List<Fragment> fragments = new ArrayList<>();
        PrAgreementFragment agreementFragment = new PrAgreementFragment();
        PrPrivacyFragment prPrivacyFragment = new PrPrivacyFragment();
        fragments.add(agreementFragment);
        fragments.add(prPrivacyFragment);
        // The adapter receives the fragment list with the agreement fragment first, matching tab0.
        BaseTabAdapter mAdapter = new BaseTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // Passing false keeps the two tabs built above instead of rebuilding tabs from adapter
        // titles. The tab texts therefore come from the string resources.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    @Override
    public int setTopBarColor() {
        // Returns a colour resource id, not a colour value, for the base activity to apply to the
        // top bar.
        return R.color.bg_white;
    }

    @Override
    public boolean needHeader() {
        return false;
    }
}
