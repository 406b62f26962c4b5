/*
 * Placeholder BaseFragment whose content is a blank TextView; BaseTabAdapter creates one when it
 * has no fragment list.
 */
package com.android.yfc.base;

import android.view.View;
import android.widget.TextView;

/**
 * 临时页面
 */
public class TempFragment extends BaseFragment {

    @Override
    public View setContentView() {
        return new TextView(getActivity());
    }

    @Override
    public String getPageNameCN() {
        return "临时页面";
    }
}
