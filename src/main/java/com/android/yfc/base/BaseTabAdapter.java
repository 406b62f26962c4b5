/*
 * Supplies a ViewPager with a list of BaseFragment pages and optional titles from a parallel
 * array; only the page on screen is moved to resumed state.
 */
package com.android.yfc.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签的适配器，用于viewGroup存放碎片
 */
public class BaseTabAdapter<F extends BaseFragment> extends FragmentPagerAdapter {

    private final List<F> fragmentList;
    private final String[] tags;

    public BaseTabAdapter(FragmentManager fm, List<F> fragmentList) {
        this(fm, fragmentList, null);
    }

    public BaseTabAdapter(FragmentManager fm, List<F> fragmentList, String[] tags) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.tags = tags;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short tag array yields a null title, e.g. three fragments with two tags
        // give null for position 2.
        if (tags == null || position < 0 || position >= tags.length) {
            return null;
        }
        return tags[position];
    }

    @Override
    public F getItem(int position) {
        return fragmentList != null ? fragmentList.get(position) : (F) new TempFragment();
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }
}
