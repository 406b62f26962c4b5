/*
 * Shows a static page whose content lives entirely in its layout, and supplies the page's Chinese
 * name.
 */
package com.mineria.eh.fragment;

import android.view.View;

import com.mineria.eh.R;
import com.android.yfc.base.BaseFragment;

/**
 * 用户协议概要 (PrivacyRuleActivity 第一页), 文字在布局中
 */
public class PrAgreementFragment extends BaseFragment {

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_agreement, null);
    }

    @Override
    public String getPageNameCN() {
        return "用户协议";
    }
}
