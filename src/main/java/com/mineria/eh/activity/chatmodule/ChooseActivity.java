/*
 * Shows a paged, single-select list of either the user's orders or their treasure items, chosen by
 * the int extra "choose_order_baby" (1 means orders, any other value except -1 means treasure
 * items), and hands the picked item back to the caller as the activity result. initView picks the
 * branch and builds one adapter and one PageUtil. PageUtil asks for pages through its listener,
 * which calls getData or getData2, and their callbacks pass results or failures back into that
 * same PageUtil. Item clicks store the selection in chooseOrderBean or chooseBabyBean, which the
 * send button reads. onResume and onNeedRefresh branch on the type set in initView.
 */
package com.mineria.eh.activity.chatmodule;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.adapter.MineBabyAdapter2;
import com.mineria.eh.adapter.OrderAdapter2;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.OrderListBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.PageUtil;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.BottomUpUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天list添加
 */
public class ChooseActivity extends BaseActivity {
    /**
     * Page size given to both PageUtil instances and sent to the server as "showpage".
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ry_order)
    RecyclerView recycler;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;
    @BindView(R.id.qmui_tx)
    QMUIRoundButton qmuiTx;
    private OrderAdapter2 adapter;
    private MineBabyAdapter2 babyAdapter;
    private PageUtil<OrderListBean.ListBean> pageUtil;
    private PageUtil<TreasureBean.ListBean> pageUtil2;
    /**
     * Mode read from the intent: -1 when the extra is absent, 1 for orders, anything else for
     * treasure items; only the matching adapter and PageUtil are created.
     */
    private int type;
    private BottomUpUtil bottomUpUtil;
    /**
     * Last clicked item in each mode; it stays null until a click, and while null the send button
     * shows a prompt instead of returning a result.
     */
    private OrderListBean.ListBean chooseOrderBean;
    private TreasureBean.ListBean chooseBabyBean;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_choose);
    }

    @Override
    public void initView() {
        super.initView();
        qmuiTx.setChangeAlphaWhenPress(true);
        qmuiTx.setChangeAlphaWhenDisable(true);
        // With extra 1 the order list is built; with 2, or any value other than 1 and -1, the
        // treasure list is built; with no extra nothing is built and the title is not set.
        type = getIntent().getIntExtra("choose_order_baby", -1);
        if (type != -1) {
            if (type == 1) {
                tvTitle.setText("我的订单");
                initRy();
            } else {
                tvTitle.setText("我的宝贝");
                initRy2();
            }
        }
    }

    private void initRy2() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        babyAdapter = new MineBabyAdapter2(R.layout.item_mine_baby2, null);
        // Keeps at most one item selected: tapping the already selected item does nothing,
        // otherwise every flag is rewritten. E.g. with item 1 selected, tapping item 3 clears 1,
        // sets 3 and records item 3 as chooseBabyBean; the whole list is redrawn so both rows
        // update.
        babyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (babyAdapter.getData().get(position).isSelect) {
                return;
            }
            for (int i = 0; i < babyAdapter.getData().size(); i++) {
                if (i == position) {
                    babyAdapter.getData().get(i).isSelect = true;
                    chooseBabyBean = babyAdapter.getData().get(position);
                } else {
                    babyAdapter.getData().get(i).isSelect = false;
                }
            }
            babyAdapter.notifyDataSetChanged();
        });
        bottomUpUtil = new BottomUpUtil(recycler, btnBottom);
        // PageUtil calls onLoadData with the page it wants; the handleData override passes the
        // data through unchanged.
        pageUtil2 = new PageUtil<>(this, PAGE_SIZE, smartRefreshLayout, recycler, babyAdapter);
        pageUtil2.setListener(new RequestLoadMoreListener<TreasureBean.ListBean>() {
            @Override
            public void onLoadData(int targetPage, int pageSize) {
                getData2(targetPage, pageSize);
            }

            @Override
            public List<TreasureBean.ListBean> handleData(List<TreasureBean.ListBean> data) {
                return super.handleData(data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes whichever list is active each time the screen comes back to the foreground.
        bottomUpUtil.setBottom();
        if (type != -1) {
            if (type == 1) {
                pageUtil.doRefresh();
            } else {
                pageUtil2.doRefresh();
            }
        }
    }

    @Override
    public void onNeedRefresh() {
        super.onNeedRefresh();
        // Scrolls back to the top before refreshing the active list.
        bottomUpUtil.toTop();
        if (type != -1) {
            if (type == 1) {
                pageUtil.doRefresh();
            } else {
                pageUtil2.doRefresh();
            }
        }
    }

    private void initRy() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter2(R.layout.item_th_order_list2, null);
        // Same single-selection rule as the treasure list, recorded in chooseOrderBean; the
        // lambda's adapter parameter shadows the field, so the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.getData().get(position).isSelect) {
                return;
            }
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                if (i == position) {
                    this.adapter.getData().get(i).isSelect = true;
                    chooseOrderBean = this.adapter.getData().get(position);
                } else {
                    this.adapter.getData().get(i).isSelect = false;
                }
            }
            this.adapter.notifyDataSetChanged();
        });
        bottomUpUtil = new BottomUpUtil(recycler, btnBottom);
        pageUtil = new PageUtil<>(this, PAGE_SIZE, smartRefreshLayout, recycler, adapter);
        pageUtil.setListener(new RequestLoadMoreListener<OrderListBean.ListBean>() {
            @Override
            public void onLoadData(int targetPage, int pageSize) {
                getData(targetPage, pageSize);
            }

            @Override
            public List<OrderListBean.ListBean> handleData(List<OrderListBean.ListBean> data) {
                return super.handleData(data);
            }
        });
        bottomUpUtil.setBottom();
        // Here the order list is refreshed only for a logged-in user, while onResume refreshes it
        // without that check.
        if (UserUtil.isLogin()) {
            pageUtil.doRefresh();
        }
    }

    private void getData2(int page, int size) {
        // Requests one page: "page" is the target page chosen by PageUtil and "showpage" the page
        // size (PAGE_SIZE, 20).
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("showpage", size);
        BaseBusiness.getUserTreasure(this, params, new EhConsumer<TreasureBean>(this) {
            @Override
            public void onSuccess(Result<TreasureBean> result, TreasureBean o, String msg) {
                super.onSuccess(result, o, msg);
                // A null body hands a null list to PageUtil instead of reading o.list.
                pageUtil2.handleData(o, o != null ? o.list : null);
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                // Failures go back to the same PageUtil that asked for the page.
                pageUtil2.handleDataErrorLoadMore();
            }
        });
    }

    private void getData(int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("showpage", size);
        BaseBusiness.orderList(this, map, new EhConsumer<OrderListBean>(this) {
            @Override
            public void onSuccess(Result<OrderListBean> result, OrderListBean o, String msg) {
                super.onSuccess(result, o, msg);
                // Same handling as getData2, but for the order list and its own PageUtil.
                pageUtil.handleData(o, o != null ? o.list : null);
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                pageUtil.handleDataErrorLoadMore();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.qmui_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.qmui_tx:
                // Send: returns the selected order under "choose_order_detail" or the selected
                // treasure item under "choose_baby_detail" with RESULT_OK and closes; with nothing
                // selected it shows a prompt and stays open. When type is -1 the tap does nothing.
                if (type != -1) {
                    if (type == 1) {
                        if (chooseOrderBean == null) {
                            showToast("请选中要发送的订单");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("choose_order_detail", chooseOrderBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (chooseBabyBean == null) {
                            showToast("请选中要发送的宝贝");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("choose_baby_detail", chooseBabyBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
