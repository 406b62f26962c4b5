/*
 * Shows a product feed with a horizontal, paged strip of categories and a two-column grid of goods
 * that PageUtil loads page by page. PageUtil's load callback calls getHomeGoods with the shared
 * filter fields searchName, attr_id and selectType. Category taps, pull-to-refresh and the
 * EventBus handler searchOrRefresh change those fields first and then start a reload. initView
 * must build the adapters and utilities before the first refresh. Item taps open a detail or web
 * page, and child taps toggle a collection through delCollection.
 */
package com.mineria.eh.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.mineria.eh.bean.GoodsBean;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * 首页子页面
 */
public class MnFirstChildFrg extends BaseFragment {

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recycler;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.topicRecyclerView)
    RecyclerView topicRecyclerView;
    @BindView(R.id.llTypeRecyclerView)
    LinearLayout llTypeRecyclerView;
    /**
     * Track of the category scroll indicator; its width minus the thumb's width gives the thumb's
     * travel.
     */
    @BindView(R.id.parent_layout)
    RelativeLayout mIndicatorLayout;
    /**
     * Thumb that slides along the track in step with the category strip's horizontal scroll.
     */
    @BindView(R.id.main_line)
    View mIndicatorView;
    /**
     * 列数
     */
    private static final int SPAN_COUNT = 2;

    private MnFtCdAdapter navigationAdapter;
    private MnFtCdMultiAdapter adapter;
    private BottomUpUtil bottomUpUtil;
    /**
     * 分页工具类
     */
    private PageUtil<HomeGoodsBean.ListBean> pageUtil;
    /**
     * 每页的条数
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Same list instance as the category adapter's data; getNavigation clears and refills it in
     * place.
     */
    private List<NavigationBean> navigationBeanArrayList = new ArrayList<>();
    private List<GoodsBean.ListBean> goodList = new ArrayList<>();

    /**
     * Not reassigned in this class; sent as "type" for both the category and goods requests and as
     * the "select_id" extra.
     */
    private int selectType = 20;//选择的type
    /**
     * An empty string means no search; only the FG_FIRST_SEARCH event sets it to a value.
     */
    private String searchName = "";
    /**
     * 0 means no category filter; otherwise it holds the id of the one selected category.
     */
    private int attr_id = 0;//分类id

    public static MnFirstChildFrg newInstance() {
        return new MnFirstChildFrg();
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_first_child, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRyClassFiy();
        initRy();
        initSmart();
        bottomUpUtil.setBottom();//每次选择进来都判断是否为底部
        pageUtil.doRefresh();
        getNavigation(selectType);
    }

    private void initSmart() {
        // Pull-to-refresh drops any search term and reloads goods. Categories are refetched only
        // when the strip is empty, so a failed or empty first load gets another try.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            searchName = "";
            pageUtil.doRefresh();
            if (navigationAdapter != null) {
                if (navigationAdapter.getData().size() <= 0) {
                    getNavigation(selectType);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Any scroll state change hides the parent's search. NoDoubleClickUtils throttles repeated
        // calls, and the cast requires the parent to be a MnFirstFragment.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getParentFragment() != null) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    ((MnFirstFragment) getParentFragment()).showSearch(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initRy() {
        //初始化宫格
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 2 fill both columns, and all others take one. For example,
                // two type 1 goods share a row, while a type 2 item gets a row to itself.
                return (adapter.getItemViewType(position) != 2) ? 1 : SPAN_COUNT;
            }
        });
        recycler.setLayoutManager(manager);
        //初始化适配器
        adapter = new MnFtCdMultiAdapter(null);
        bottomUpUtil = new BottomUpUtil(abl, recycler, btnBottom);

        // Handed to PageUtil so that it can be shown when the feed has no goods.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        final TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("暂无宝贝 发布一个呗！");

        pageUtil = new PageUtil<>(getActivity(), PAGE_SIZE, smartRefreshLayout, recycler, adapter, true, emptyView);
        pageUtil.setListener(new RequestLoadMoreListener<HomeGoodsBean.ListBean>() {
            @Override
            public void onLoadData(int currentPage, int showCount) {
                // The request reads the filter fields at call time, so callers must set searchName
                // and attr_id before calling doRefresh.
                getHomeGoods(currentPage, showCount, searchName, attr_id, selectType);
            }

            @Override
            public List<HomeGoodsBean.ListBean> handleData(List<HomeGoodsBean.ListBean> list) {
                return super.handleData(list);
            }

        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getParentFragment() != null) {
                    ((MnFirstFragment) getParentFragment()).showSearch(false);
                }
                // The position is passed along so that a successful toggle can update that row
                // without reloading.
                MnFirstChildFrg.this.delCollection(MnFirstChildFrg.this.adapter.getData().get(position).getId(), position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getParentFragment() != null) {
                    ((MnFirstFragment) getParentFragment()).showSearch(false);
                }

                //判断点击的item条目类型
                int itemViewType = MnFirstChildFrg.this.adapter.getItemViewType(position);
                switch (itemViewType) {
                    case 1:
                        Intent intent = new Intent(requireActivity(), ProductDetailsActivity.class);
                        intent.putExtra("product_position", position);
                        intent.putExtra("select_id", selectType);
                        intent.putExtra("product_info_id", MnFirstChildFrg.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                    case 2:
                       // For full-width items the item's own type picks the target: 1 opens its
                       // URL in HtmlActivity, 2 opens product details, and any other value does
                       // nothing.
                       int conType= MnFirstChildFrg.this.adapter.getData().get(position).getType();
                        switch (conType){
                            case 1:
                                Intent intent1 = new Intent(requireActivity(), HtmlActivity.class);
                                intent1.putExtra("city_info", MnFirstChildFrg.this.adapter.getData().get(position).getUrl());
                                startActivity(intent1);
                                break;
                            case 2:
                                Intent intent2 = new Intent(requireActivity(), ProductDetailsActivity.class);
                                intent2.putExtra("product_position", position);
                                intent2.putExtra("select_id", selectType);
                                intent2.putExtra("product_info_id", MnFirstChildFrg.this.adapter.getData().get(position).getId());
                                intent2.putExtra("product_info_id", MnFirstChildFrg.this.adapter.getData().get(position).getId());
                                startActivity(intent2);
                                break;

                        }
                        break;
                }



            }
        });
    }

    /**
     * 设置分类首页数据
     */
    private void initRyClassFiy() {
        // With two rows laid out horizontally, items fill column by column, and the snap helper
        // stops the scroll on page boundaries.
        topicRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT, RecyclerView.HORIZONTAL, false));
        navigationAdapter = new MnFtCdAdapter(R.layout.item_ft_child_list, navigationBeanArrayList);
        topicRecyclerView.setAdapter(navigationAdapter);

        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(topicRecyclerView);

        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topicRecyclerViewOffset = recyclerView.computeHorizontalScrollOffset(); //水平方向滚动偏移距离
                int topicRecyclerViewOffsetRange = recyclerView.computeHorizontalScrollRange();     //水平方向可滚动的总区域大小
                // Percent is the offset over the scrollable part only. For example, range 1000 and
                // extent 400 give 600 scrollable, and offset 300 gives 0.5. When the content fits
                // (range ≤ extent), it is 0, which also avoids dividing by zero.
                float percent = topicRecyclerViewOffsetRange > recyclerView.computeHorizontalScrollExtent() ? topicRecyclerViewOffset / (float) (topicRecyclerViewOffsetRange - recyclerView.computeHorizontalScrollExtent()) : 0f;     //percent是指滚动百分比，这个百分比是相对于水平可滚动区域，不包含recyclerView自身显示的区域。

                // Continuing the example, a track of 200 and a thumb of 50 give 150, so the thumb
                // moves 75.
                int maxTransX = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                mIndicatorView.setTranslationX(maxTransX * percent);
            }
        });
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchName = "";//清空搜索内容
                // Tapping the selected category clears every selection and sets attr_id to 0.
                // Tapping another selects only that one and filters by its id.
                boolean select = MnFirstChildFrg.this.navigationAdapter.getData().get(position).isSelect();//当前的状态
                for (int i = 0; i < MnFirstChildFrg.this.navigationAdapter.getData().size(); i++) {//都置位false
                    MnFirstChildFrg.this.navigationAdapter.getData().get(i).setSelect(false);
                }
                MnFirstChildFrg.this.navigationAdapter.getData().get(position).setSelect(!select);
                if (MnFirstChildFrg.this.navigationAdapter.getData().get(position).isSelect()) {
                    attr_id = MnFirstChildFrg.this.navigationAdapter.getData().get(position).getId();
                } else {
                    attr_id = 0;//点击之后都为0
                }
                MnFirstChildFrg.this.navigationAdapter.notifyDataSetChanged();
                // The loading dialog opened here is closed by dismissDialog in both getHomeGoods
                // callbacks.
                showDialog();
                pageUtil.setLoadingData(false);
                pageUtil.doRefresh();
            }

        });
    }

    /**
     * 收藏或者取消
     */
    private void delCollection(int id, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.delCollection(getContext(), map, new EhConsumer<String>(getContext(), false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<String> result, String data, String msg) {
                super.onSuccess(result, data, msg);
                ToastUtils.showShort(msg);

                // The status is flipped locally only after the server succeeds: 10 becomes 20, and
                // anything else becomes 10.
                if (adapter.getData().get(pos).getCollection_status() == 10) {
                    //已收藏
                    adapter.getData().get(pos).setCollection_status(20);
                } else {
                    adapter.getData().get(pos).setCollection_status(10);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
            }
        });
    }

    /**
     * 获取分类列表
     *
     * @param type 分类
     */
    private void getNavigation(int type) {
        // Skipping when the fragment is detached avoids requests made with a null context from
        // late events or refreshes.
        if (!isAdded()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        BaseBusiness.getNavigation(getContext(), map, new EhListConsumer<List<NavigationBean>>(getContext(), true) {
            @Override
            public void onSuccess(ResultPageList<List<NavigationBean>> result, List<NavigationBean> data) {
                super.onSuccess(result, data);
                navigationBeanArrayList.clear();
                navigationBeanArrayList.addAll(data);
                // With no categories the indicator track is hidden; the adapter still gets the
                // same (now empty) list.
                if (navigationBeanArrayList.size() <= 0) {
                    mIndicatorLayout.setVisibility(View.GONE);
                }
                navigationAdapter.setNewData(navigationBeanArrayList);
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
            }

        });
    }

    /**
     * 查询租赁物品表 搜索物品
     *
     * @param type 分类
     */
    private void getHomeGoods(int page, int showPage, String name, int attributes_ids, int type) {
        // Needed because requireContext below throws when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        Map map = new HashMap();
        map.put("page", page);
        map.put("showpage", showPage);
        map.put("name", name);
        map.put("attributes_ids", attributes_ids);
        map.put("type", type);

        // Without a location bean, both coordinates are sent as empty strings.
        map.put("lng", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().longitude : "");
        map.put("lat", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().latitude : "");
        map.put("locationname", Constant.CITY_NAME);
        BaseBusiness.homeGoods(requireContext(), map, new EhConsumer<HomeGoodsBean>(requireContext()) {

            @Override
            public void onSuccess(Result<HomeGoodsBean> result, HomeGoodsBean data, String msg) {
                super.onSuccess(result, data, msg);

                // A page with goods goes to PageUtil after tagging. A null or empty result is
                // reported as a failed load-more, the same as a request failure.
                if (data != null && data.list.size() > 0) {
                    pageUtil.handleData(data, getMultipleItemData(data));
                } else {
                    pageUtil.handleDataErrorLoadMore();
                }

                // The server message is shown only when it is not empty and a search term is
                // active; otherwise the banner is hidden.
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
                dismissDialog();
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                pageUtil.handleDataErrorLoadMore();
                dismissDialog();
            }

        });
    }

    /**
     * 对多条布局进行包装再显示
     */
    private List<HomeGoodsBean.ListBean> getMultipleItemData(HomeGoodsBean data) {
        // Tags each item in place for the grid's span lookup and click handling, then returns the
        // same list object.
        for (int i = 0; i < data.list.size(); i++) {
            if (data.list.get( i).getTreasure_type()==2){
                data.list.get( i).setItemType(2);
            }else {
                data.list.get( i).setItemType(1);
            }
        }

        return data.list;
    }

    /**
     * 监听搜索或者点击刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType messageEvent) {
        // Search: clears category selection and attr_id, takes the term from the event message (it
        // must be a String), scrolls to the top and reloads. Ignored until initView has created
        // the utilities.
        if (messageEvent.getType() == EventType.FG_FIRST_SEARCH) {//搜索
            if (bottomUpUtil == null || pageUtil == null) {
                return;
            }
            for (int i = 0; i < navigationAdapter.getData().size(); i++) {//都置位false
                navigationAdapter.getData().get(i).setSelect(false);
            }
            navigationAdapter.notifyDataSetChanged();//搜索状态刷新适配器
            attr_id = 0;//选择全部
            searchName = (String) messageEvent.getMsg();
            bottomUpUtil.toTop();
            pageUtil.setLoadingData(false);
            pageUtil.doRefresh();
        } else if (messageEvent.getType() == EventType.FG_FIRST_REFRESH) {//刷新
            if (bottomUpUtil == null || pageUtil == null) {
                return;
            }
            bottomUpUtil.toTop();
            pageUtil.setLoadingData(false);
            attr_id = 0;//选择全部
            getNavigation(selectType);
            smartRefreshLayout.autoRefresh();
        } else if (messageEvent.getType() == EventType.COLLECT_TEST2) {//收藏
            if (adapter == null) {
                return;
            }
            int position = (Integer) messageEvent.getCategoryId();
            if ((int) messageEvent.getMsg() == 0) {
                adapter.getData().get(position).setCollection_status(20);
            } else {
                adapter.getData().get(position).setCollection_status(10);
            }
            adapter.notifyItemChanged(position);
        } else if (messageEvent.getType() == EventType.CHILD_SELECT) {//设置取消
            if (navigationAdapter == null || pageUtil == null) {
                return;
            }
            for (int i = 0; i < navigationAdapter.getData().size(); i++) {//都置位false
                navigationAdapter.getData().get(i).setSelect(false);
            }
            navigationAdapter.notifyDataSetChanged();//搜索状态刷新适配器
            searchName = "";
            attr_id = 0;//选择全部
            pageUtil.setLoadingData(false);
            pageUtil.doRefresh();
        }
    }
}
