/*
 * Shows a static page whose content lives entirely in its layout, and supplies the page's Chinese
 * name.
 */
package com.mineria.eh.fragment;

import android.view.View;

import com.mineria.eh.R;
import com.android.yfc.base.BaseFragment;

/**
 * 隐私政策概要 (PrivacyRuleActivity 第二页), 文字在布局中
 */
public class PrPrivacyFragment extends BaseFragment {

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.privacy_fragment, null);
    }

    @Override
    public String getPageNameCN() {
        return "隐私政策";
    }
}
