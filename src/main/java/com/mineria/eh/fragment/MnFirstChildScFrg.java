/*
 * Runs a screen with a horizontal two-row category grid above a paged two-column goods list.
 * initView builds both lists and then asks for the first page and the categories. Category taps,
 * pull-to-refresh and EventBus events change searchName and attr_id and restart paging through
 * pageUtil. pageUtil's listener loads each page with getHomeGoods, which tags every item with a
 * view type and hands the items back to pageUtil. Tapping an item's child view flips its
 * collection status on the server. Tapping the item opens a detail screen or a web page.
 */
package com.mineria.eh.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.adapter.MnFtCdAdapter;
import com.mineria.eh.adapter.MnFtCdMultiAdapter;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.HomeGoodsBean;
import com.mineria.eh.bean.NavigationBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.ResultPageList;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.http.EhListConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.PageUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.BottomUpUtil;
import com.android.yfc.util.NoDoubleClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Whenever getParentFragment is non-null it must be a MnFirstFragment, because several listeners
 * cast it without checking.
 */
public class MnFirstChildScFrg extends BaseFragment {

    @BindView(R.id.topicRecyclerView)
    RecyclerView topicRecyclerView;
    @BindView(R.id.main_line)
    View mIndicatorView;
    @BindView(R.id.parent_layout)
    RelativeLayout mIndicatorLayout;
    @BindView(R.id.llTypeRecyclerView)
    LinearLayout llTypeRecyclerView;
    @BindView(R.id.recycler_content)
    RecyclerView recycler;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private MnFtCdAdapter navigationAdapter;

    private List<NavigationBean> navigationBeanArrayList = new ArrayList<>();
    private MnFtCdMultiAdapter adapter;
    /**
     * Stays null until initRy runs. The event handler uses that null to tell that the views are
     * not built yet.
     */
    private PageUtil<HomeGoodsBean.ListBean> pageUtil;
    private BottomUpUtil bottomUpUtil;

    /**
     * Handed to PageUtil as the page size. SPAN_COUNT is the column count of the goods grid and
     * also the row count of the horizontal category grid.
     */
    private static final int PAGE_SIZE = 20;
    private static final int SPAN_COUNT = 2;
    /**
     * Stays at 10 in this class. It is sent as "type" in both the category and goods requests and
     * passed to the detail screen as "select_id".
     */
    private int selectType = 10;
    /**
     * Only the FG_FIRST_SED_SEARCH event sets the keyword. Pull-to-refresh, category taps and
     * CHILD_SELECT1 clear it. tvMsg can show only while it is non-empty.
     */
    private String searchName = "";
    /**
     * Id of the selected category, or 0 when no category is selected. Every goods request sends it
     * as "attributes_ids".
     */
    private int attr_id = 0;



    public static MnFirstChildScFrg newInstance() {

        return new MnFirstChildScFrg();
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_first_child, null);
    }

    /**
     * Order matters. initRy creates adapter, bottomUpUtil and pageUtil, and initSmart and the next
     * two lines use them. The first page and the categories are then requested independently.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        initRyClassFiy();
        initRy();
        initSmart();
        bottomUpUtil.setBottom();
        pageUtil.doRefresh();
        getNavigation(selectType);
    }

    private void initSmart() {
        // Pull-to-refresh drops the keyword but keeps the selected category. It reloads categories
        // only when the category list is empty, for example after the first request failed or
        // returned nothing.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            searchName = "";
            pageUtil.doRefresh();
            if (navigationAdapter != null && navigationAdapter.getData().size() <= 0) {
                getNavigation(selectType);
            }

        });
    }

    @Override
    public void initData() {
        super.initData();
        // Any scroll state change hides the parent's search. isDoubleClick returns early when
        // changes come close together, such as drag, settle and idle in one fling.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (getParentFragment() != null) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    ((MnFirstFragment) getParentFragment()).showSearch(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initRy() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Items of view type 2 fill both columns and all others take one. Example: types 1, 1, 2,
        // 1 put the first two side by side, the third alone, and the fourth on a new row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 2 ? SPAN_COUNT : 1;
            }
        });
        recycler.setLayoutManager(manager);
        adapter = new MnFtCdMultiAdapter(null);
        bottomUpUtil = new BottomUpUtil(abl, recycler, btnBottom);
        // Inflated without a parent and given its own text, then handed to PageUtil along with the
        // list, the adapter and the refresh layout.
        View v = (getLayoutInflater().inflate(R.layout.layout_empty_view, null));
        TextView content = v.findViewById(R.id.tv_content);
        content.setText("暂无宝贝 发布一个呗！");
        pageUtil = new PageUtil<HomeGoodsBean.ListBean>(getActivity(), PAGE_SIZE, smartRefreshLayout, recycler, adapter, true, v);
        // onLoadData is how pageUtil asks for a page. It reads searchName, attr_id and selectType
        // at call time, so a reload always uses the latest filters.
        pageUtil.setListener(new RequestLoadMoreListener<HomeGoodsBean.ListBean>() {
            @Override
            public void onLoadData(int currentPage, int showCount) {
                getHomeGoods(currentPage, showCount, searchName, attr_id, selectType);
            }

            @Override
            public List<HomeGoodsBean.ListBean> handleData(List<HomeGoodsBean.ListBean> newData) {
                return super.handleData(newData);
            }
        });
        // Hides the parent's search, then sends the tapped item's id to delCollection together
        // with its position, which is used to update the row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (getParentFragment() != null) {
                ((MnFirstFragment) getParentFragment()).showSearch(false);
            }
            delCollection(this.adapter.getData().get(position).getId(), position);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (getParentFragment() != null) {
                ((MnFirstFragment) getParentFragment()).showSearch(false);
            }
            Intent intent;
            // A full-width item (type 2) whose getType is 1 opens HtmlActivity with its url. Every
            // other item opens ProductDetailsActivity with its position, selectType and id.
            if (this.adapter.getItemViewType(position) == 2) {
                if (this.adapter.getData().get(position).getType() == 1) {
                    intent = new Intent(requireActivity(), HtmlActivity.class);
                    intent.putExtra("city_info", this.adapter.getData().get(position).getUrl());
                } else {
                    intent = new Intent(requireActivity(), ProductDetailsActivity.class);
                    intent.putExtra("product_position", position);
                    intent.putExtra("select_id", selectType);
                    intent.putExtra("product_info_id", this.adapter.getData().get(position).getId());
                }
            } else {
                intent = new Intent(requireActivity(), ProductDetailsActivity.class);
                intent.putExtra("product_position", position);
                intent.putExtra("select_id", selectType);
                intent.putExtra("product_info_id", this.adapter.getData().get(position).getId());
            }
            startActivity(intent);
        });
    }

    private void initRyClassFiy() {
        topicRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT, GridLayoutManager.HORIZONTAL, false));
        // The adapter holds navigationBeanArrayList itself; getNavigation refills that same list.
        navigationAdapter = new MnFtCdAdapter(R.layout.item_ft_child_list, navigationBeanArrayList );
        topicRecyclerView.setAdapter(navigationAdapter);
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(topicRecyclerView);
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The ratio scrolled / (totalRange − visibleExtent) runs from 0 to 1. Example:
                // range 1000, extent 400, scrolled 300 gives 0.5. With a 200 px layout and a 40 px
                // indicator, indMax is 160 and the indicator moves 80 px.
                super.onScrolled(recyclerView, dx, dy);
                //列表可见区域的长度
                int visibleExtent = recyclerView.computeHorizontalScrollExtent();
                //整个列表的长度
                int totalRange = recyclerView.computeHorizontalScrollRange();
                //列表被滑动的距离
                int scrolled = recyclerView.computeHorizontalScrollOffset();
                //计算滑动范围长度与滚动条可移动范围的比例
                float rangePercent = totalRange > visibleExtent ? scrolled * 1f / (totalRange - visibleExtent) : 0f;
                //滚动条可移动的范围
                int indMax = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                //根据比例移动滚动条
                mIndicatorView.setTranslationX(indMax * rangePercent);

            }
        });
        // Clearing every flag before toggling keeps at most one category selected. Tapping the
        // selected one again deselects it and sets attr_id back to 0. Example: tapping id 7 twice
        // gives attr_id 7 and then 0. A dialog shows until getHomeGoods answers.
        navigationAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchName = "";
            boolean select = navigationAdapter.getData().get(position).isSelect();
            for (int i = 0; i < navigationAdapter.getData().size(); i++) {
                navigationAdapter.getData().get(i).setSelect(false);
            }

            navigationAdapter.getData().get(position).setSelect(!select);
            if (navigationAdapter.getData().get(position).isSelect()) {
                attr_id = navigationAdapter.getData().get(position).getId();
            } else {
                attr_id = 0;
            }
            navigationAdapter.notifyDataSetChanged();
            showDialog();
            pageUtil.setLoadingData(false);
            pageUtil.doRefresh();
        });
    }

    /**
     * Sends the item id. On success it toasts the server message and flips that row's
     * collection_status between 10 and 20. pos must still point at the same item when the reply
     * arrives.
     */
    private void delCollection(int treasure_id, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", treasure_id);
        BaseBusiness.delCollection(getContext(), params, new EhConsumer<String>(getContext(), false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<String> response, String bean, String msg) {
                super.onSuccess(response, bean, msg);
                ToastUtils.showShort( msg);
                if (adapter.getData().get(pos).getCollection_status() == 10) {
                    adapter.getData().get(pos).setCollection_status(20);
                } else {
                    adapter.getData().get(pos).setCollection_status(10);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(BaseResponseFailedBean result, int code, String message) {
                super.onFailed(result, code, message);
            }
        });
    }


    /**
     * Returns early when the fragment is not attached. On success it refills
     * navigationBeanArrayList in place and hides the indicator bar when no category came back.
     */
    private void getNavigation(int type) {
        if (!isAdded()) return;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        BaseBusiness.getNavigation(getContext(), params, new EhListConsumer<List<NavigationBean>>(getContext(), true) {
            @Override
            public void onSuccess(ResultPageList<List<NavigationBean>> navigationListBeanResultPageList, List<NavigationBean> bean) {
                super.onSuccess(navigationListBeanResultPageList, bean);
                navigationBeanArrayList.clear();
                navigationBeanArrayList.addAll(bean);
                if (navigationBeanArrayList.size() <= 0) {
                    mIndicatorLayout.setVisibility(View.GONE);
                }
                navigationAdapter.setNewData(navigationBeanArrayList);
            }

            @Override
            public void onFailed(BaseResponseFailedBean result, int code, String message) {
                super.onFailed(result, code, message);

            }
        });
    }

    /**
     * isAdded is checked first because requireContext throws when the fragment is detached.
     */
    private void getHomeGoods(int p, int showpage, String name, int attributes_ids, int type) {
        if (!isAdded()) return;
        Map<String, Object> params = new HashMap<>();
        params.put("page", p);
        params.put("showpage", showpage);
        params.put("name", name);
        params.put("attributes_ids", attributes_ids);
        params.put("type", type);
        // lng and lat are sent as empty strings when AMapUtil has no location yet.
        params.put("lng", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().longitude : "");
        params.put("lat", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().latitude : "");
        params.put("locationname", Constant.CITY_NAME);
        BaseBusiness.homeGoods(requireContext(), params, new EhConsumer<HomeGoodsBean>(requireContext()) {
            @Override
            public void onSuccess(Result<HomeGoodsBean> response, HomeGoodsBean bean, String msg) {
                super.onSuccess(response, bean, msg);
                // A non-empty list is passed to pageUtil as the next page. A null bean or an empty
                // list is reported to pageUtil with handleDataErrorLoadMore, the same call a
                // failed request makes.
                if (bean != null && bean.list.size() > 0) {
                    pageUtil.handleData(bean, getMultipleItemData(bean));
                } else {
                    pageUtil.handleDataErrorLoadMore();
                }
                // The server message shows only when it is non-empty and a keyword search is
                // active. Otherwise tvMsg is hidden.
                if (TextUtils.isEmpty(msg)) {
                    tvMsg.setVisibility(View.GONE);
                } else {
                    if (!searchName.isEmpty()) {
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(msg);
                    } else {
                        tvMsg.setVisibility(View.GONE);
                    }
                }
                // Closes the dialog opened by a category tap. Both the success and failure paths
                // call it, so the dialog never stays up.
                dismissDialog();


            }

            @Override
            public void onFailed(BaseResponseFailedBean result, int code, String message) {
                super.onFailed(result, code, message);
                pageUtil.handleDataErrorLoadMore();
                dismissDialog();
            }
        });
    }

    /**
     * Sets the view type in place on the response's own list and returns that same list.
     * treasure_type 2 maps to type 2 (full width) and every other value maps to type 1.
     */
    private List<HomeGoodsBean.ListBean> getMultipleItemData(HomeGoodsBean homeGoodsBean) {
        for (int i = 0; i < homeGoodsBean.list.size(); i++) {
            if (homeGoodsBean.list.get(i).getTreasure_type() == 2) {
                homeGoodsBean.list.get(i).setItemType(2);
            } else {
                homeGoodsBean.list.get(i).setItemType(1);
            }

        }
        return homeGoodsBean.list;
    }

    /**
     * 事件
     *
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType type) {

        /**首页查询条件*/
        if (type.getType() == EventType.FG_FIRST_SED_SEARCH) {
            // initView builds the category adapter before pageUtil, so a non-null pageUtil means
            // navigationAdapter is ready too.
            if (bottomUpUtil == null || pageUtil == null) return;//没有加载
            for (int i = 0; i < navigationAdapter.getData().size(); i++) {
                navigationAdapter.getData().get(i).setSelect(false);
            }
            navigationAdapter.notifyDataSetChanged();
            attr_id = 0;
            // The event's msg must be a String here, or the cast throws.
            searchName = (String) type.getMsg();
            bottomUpUtil.toTop();
            pageUtil.setLoadingData(false);
            pageUtil.doRefresh();
        } else if (type.getType() == EventType.FG_FIRST_SED_REFRESH) {

            if (bottomUpUtil == null || pageUtil == null) return;//没有加载
            bottomUpUtil.toTop();
            pageUtil.setLoadingData(false);
            attr_id = 0;
            getNavigation(selectType);
            // autoRefresh fires the listener set in initSmart, which clears searchName and calls
            // doRefresh. Categories are reloaded just above it.
            smartRefreshLayout.autoRefresh();
        } else if (type.getType() == EventType.COLLECT_TEST1) {
            if (adapter == null) return;//没有加载
            // The event carries the list position in categoryId and a state in msg. State 0 sets
            // 20 and any other value sets 10. The position must lie within the adapter's data.
            int position = (int) type.getCategoryId();
            int state = (int) type.getMsg();
            if (state == 0) {
                adapter.getData().get(position).setCollection_status(20);
            } else {
                adapter.getData().get(position).setCollection_status(10);
            }
            adapter.notifyItemChanged(position);
        } else if (type.getType() == EventType.CHILD_SELECT1) {

            // Resets category and keyword and reloads.
            if (navigationAdapter == null || pageUtil == null) return;//没有加载
            // Unlike the search event, this branch does not scroll the list back to the top.
            for (int i = 0; i < navigationAdapter.getData().size(); i++) {
                navigationAdapter.getData().get(i).setSelect(false);
            }

            navigationAdapter.notifyDataSetChanged();
            searchName = "";
            attr_id = 0;
            pageUtil.setLoadingData(false);
            pageUtil.doRefresh();
        }
    }

}
