/*
 * Builds a three-tab messages page by pairing a QMUI tab segment with a view pager over three
 * child fragments. currentItem records the requested tab, so setCurrentItem works both before and
 * after initView. Called before, the index is only stored and is applied when the pager is built.
 * Called after, it is also pushed straight to the pager.
 */
package com.mineria.eh.fragment;

import android.graphics.Typeface;
import android.view.View;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseFragment;
import com.android.yfc.base.BaseTabAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages page: system notices, order chats and customer service as three tabs.
 */
public class MnSecondFragment extends BaseFragment {

    private QMUITabSegment qmuiTab;
    private QMUIViewPager qmuiViewpager;

    /**
     * Tab asked for before the view exists.
     */
    private int currentItem;

    public static MnSecondFragment newInstance() {
        return new MnSecondFragment();
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_second, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        qmuiTab = view.findViewById(R.id.qmui_tab);
        qmuiViewpager = view.findViewById(R.id.qmui_viewpager);
        QMUITabBuilder builder = qmuiTab.tabBuilder();
        // A null typeface for the normal state and the default typeface for the selected state.
        builder.setTypeface(null, Typeface.DEFAULT);
        builder.setNormalColor(getResources().getColor(R.color.textColor_3))
                .setSelectColor(getResources().getColor(R.color.textColor_blue));
        // The tab order must match the fragment order below.
        qmuiTab.addTab(builder.setText("通知").build(requireContext()))
                .addTab(builder.setText("聊天").build(requireContext()))
                .addTab(builder.setText("客服").build(requireContext()));
        qmuiTab.setMode(QMUITabSegment.MODE_FIXED);
        qmuiTab.setIndicator(new QMUITabIndicator(2, false, true));

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MnSecondNoticeFrg.newInstance());
        fragments.add(MnSecondChatFrg.newInstance());
        fragments.add(MnSecondChatCustom.newInstance());
        // The limit equals the page count, so all three pages stay alive and switching tabs does
        // not recreate them.
        qmuiViewpager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the pages to this fragment's lifecycle, not to the
        // activity's.
        qmuiViewpager.setAdapter(new BaseTabAdapter<>(getChildFragmentManager(), fragments));
        // false: the tab titles added above are kept, not replaced by titles from the adapter.
        qmuiTab.setupWithViewPager(qmuiViewpager, false);
        // Applies any tab requested before the view existed. With none requested, the default 0 is
        // the notices tab.
        qmuiViewpager.setCurrentItem(currentItem, false);
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        // The pager is null until initView runs; the stored index covers that case.
        if (qmuiViewpager != null) {
            qmuiViewpager.setCurrentItem(index, false);
        }
    }
}
