/*
 * A pager adapter over a list of prebuilt views, where each view is its own page key.
 * instantiateItem attaches the view at the given position and returns it, isViewFromObject
 * compares by identity, and destroyItem detaches that same view again. The list is kept by
 * reference, so pages are reused rather than recreated.
 */
package com.android.yfc.ui.imagebrowse;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter{
    private List<View> viewList;
    public MyPagerAdapter(List<View> viewList){
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it is added here only after destroyItem has removed
        // it.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }
}
