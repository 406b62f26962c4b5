/*
 * Shows a paged list of collected items fetched with getCollection, sending the device location
 * when AMapUtil has one. Each row can open product details or be removed from the collection
 * through a popup. initRy, run from initView, creates the adapter, BottomUpUtil and PageUtil that
 * onResume and onNeedRefresh later use. PageUtil requests pages through its listener's onLoadData,
 * which calls getData, and getData returns each result or failure to that PageUtil. Rows are
 * matched and removed by treasure id, and only after the server confirms the request.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.adapter.MineCollectAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.CollectBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.PageUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.BottomUpUtil;
import com.android.yfc.util.ResourcesUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseActivity {
    private BottomUpUtil bottomUpUtil;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_mine_collect);
    }

    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;

    @BindView(R.id.ry_order)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Every handler reads getTreasure_id from these rows, so that id is what links a row to
     * product details and to delCollection.
     */
    private MineCollectAdapter adapter;
    private PageUtil<CollectBean.ListBean> pageUtil;
    /**
     * Sent as showpage, so each page asks for up to 20 rows.
     */
    private final static int PAGE_SIZE = 20;

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        initRy();
    }

    @Override
    public void initData() {
        super.initData();

    }


    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }

    private void initRy() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineCollectAdapter(R.layout.item_mine_collect, null);
        // Row taps and the rb_xr button both open ProductDetailsActivity with the row's treasure
        // id under product_info_id.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            startActivity(new Intent(this, ProductDetailsActivity.class)
                    .putExtra("product_info_id", adapter.getData().get(position)
                            .getTreasure_id()));
        });
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            switch (view.getId()) {
                case R.id.rb_xr:
                    startActivity(new Intent(this, ProductDetailsActivity.class)
                            .putExtra("product_info_id", adapter.getData().get(position)
                                    .getTreasure_id()));
                    break;
                case R.id.rb_omit:
                    // delCollection sends this treasure id as "id" and, once the request succeeds,
                    // drops the row with that id.
                    showPop(view.findViewById(R.id.rb_omit), adapter.getData().get(position).getTreasure_id(), position);
                    break;
            }
        });
        bottomUpUtil = new BottomUpUtil(recycler, btnBottom);
        // Passed to PageUtil as its empty view, with text specific to this list.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
        tvContent.setText("暂无收藏宝贝");
        pageUtil = new PageUtil<>(this, PAGE_SIZE, smartRefreshLayout, recycler, adapter, true, emptyView);
        // onLoadData is the only path to getData; handleData returns the superclass result
        // unchanged.
        pageUtil.setListener(new RequestLoadMoreListener<CollectBean.ListBean>() {
            @Override
            public void onLoadData(int pageNo, int pageSize) {
                getData(pageNo, pageSize);
            }

            @Override
            public List<CollectBean.ListBean> handleData(List<CollectBean.ListBean> data) {
                return super.handleData(data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setBottom and a refresh request run on every resume, so both the first showing and each
        // return to this screen ask for fresh data.
        bottomUpUtil.setBottom();
        pageUtil.doRefresh();
    }

    @Override
    public void onNeedRefresh() {
        super.onNeedRefresh();
        // Jumps to the top first, so the refreshed first page is in view.
        bottomUpUtil.toTop();
        pageUtil.doRefresh();
    }

    private void getData(int pageNo, int pageSize) {
        // The map is raw, so its keys and values are not type-checked.
        Map map = new HashMap<>();
        map.put("page", pageNo);
        map.put("showpage", pageSize);
        // lng and lat are both put on every request; when AMapUtil has no location, each is sent
        // as an empty string.
        map.put("lng", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().longitude : "");
        map.put("lat", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().latitude : "");
        BaseBusiness.getCollection(this, map, new EhConsumer<CollectBean>(this) {
            @Override
            public void onSuccess(Result<CollectBean> result, CollectBean data, String msg) {
                super.onSuccess(result, data, msg);
                // A null body passes a null list instead of dereferencing data.
                pageUtil.handleData(data, data != null ? data.list : null);
            }

            @Override
            public void onFailed(BaseResponseFailedBean errorBean, int code, String msg) {
                super.onFailed(errorBean, code, msg);
                // Failures reach PageUtil too, so each request ends in one of its two handlers.
                pageUtil.handleDataErrorLoadMore();
            }
        });
    }

    /**
     * 显示取消收藏pop
     */
    private void showPop(View view, int id, int position) {
        // Builds a one-item popup, a TextView reading 取消 with a cancel icon, below the tapped
        // rb_omit view; tapping it closes the popup and calls delCollection.
        final TextView textView = new TextView(this);
        int padding = QMUIDisplayHelper.dp2px(this, 5);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText("取消");
        // px2sp turns 36 px into sp, because setTextSize takes sp by default.
        textView.setTextSize(QMUIDisplayHelper.px2sp(this, 36));
        Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_order_cancel);
        // Bounds must be set before setCompoundDrawables, which uses them as given.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(QMUIDisplayHelper.dpToPx(2));
        textView.setTextColor(getResources().getColor(R.color.black_font));
        //显示消失动画
        final QMUIBasePopup popup = QMUIPopups.popup(this)
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(textView)
                .arrow(true)
                .offsetX(QMUIDisplayHelper.dp2px(this, -10))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(this, 5))
                .radius(QMUIDisplayHelper.dp2px(this, 4))
                .skinManager(QMUISkinManager.defaultInstance(this))
                .animStyle(QMUIPopup.ANIM_AUTO)
                .show(view);
        textView.setOnClickListener(v -> {
            popup.dismiss();
            delCollection(id, position);
        });
    }

    /**
     * 取消收藏
     */
    private void delCollection(int id, int position) {
        // The list changes only in onSuccess, so a failed request leaves the row in place;
        // onFailed does nothing beyond the base handling.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        BaseBusiness.delCollection(this, paramMap, new EhConsumer<String>(this, false
                , false, true, true
                , false, "") {
            @Override
            public void onSuccess(Result<String> result, String data, String msg) {
                super.onSuccess(result, data, msg);
                // The server's message is shown as a toast before the row is looked up and
                // removed.
                ToastUtils.showShort(msg);
                // The row with this id leaves the backing list before notifyItemRemoved runs, so
                // the adapter's count already matches when it is notified.
                int pos = -1;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // With ids [3, 5, 8] and id 8, the loop gives pos 2; an id that matches no row
                    // keeps pos at -1, and the method returns without touching the adapter.
                    if (adapter.getData().get(i).getTreasure_id() == id) {
                        pos = i;
                        break;
                    }
                }
                if (pos < 0) {
                    return;
                }
                adapter.getData().remove(pos);
                adapter.notifyItemRemoved(pos);
            }

            @Override
            public void onFailed(BaseResponseFailedBean errorBean, int code, String msg) {
                super.onFailed(errorBean, code, msg);

            }
        });
    }

}
