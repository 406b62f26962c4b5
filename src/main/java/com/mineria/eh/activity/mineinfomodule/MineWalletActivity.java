/*
 * Shows the user's wallet: a balance header above a paged list of wallet entries, a card shown
 * when there are no entries, and a button that opens the withdrawal screen. initRy builds the
 * adapter, header and PageUtil once, and PageUtil's load callback calls getData with the page
 * numbers it wants. Each onResume and onNeedRefresh asks PageUtil to refresh, so the data reloads
 * whenever the screen returns. getData sends the paging values through BaseBusiness.getPurse,
 * passes the reply back to PageUtil, toggles the empty card and redraws the balance text.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.adapter.MineWalletAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.WalletBean;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.PageUtil;
import com.mineria.eh.util.SpannableUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.BottomUpUtil;
import com.android.yfc.util.ResourcesUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包
 */
public class MineWalletActivity extends BaseActivity {
    /**
     * Rows requested per page, handed to PageUtil, which decides the page values passed to
     * getData.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ry_order)
    RecyclerView recycler;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;
    @BindView(R.id.qmui_tx)
    QMUIRoundButton qmuiTx;
    @BindView(R.id.card)
    CardView card;

    /**
     * Balance label inside the adapter header; found by hand in initRy because the header is
     * inflated apart from the bound layout.
     */
    private TextView tvMoney;
    private MineWalletAdapter mineWalletAdapter;
    private BottomUpUtil bottomUpUtil;
    /**
     * Set only in initRy, and onResume and onNeedRefresh use it, so initRy must run before either
     * of them.
     */
    private PageUtil<WalletBean.ListBean> pageUtil;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_mine_wallet);
    }

    @Override
    public void initView() {
        super.initView();
        qmuiTx.setChangeAlphaWhenDisable(true);
        qmuiTx.setChangeAlphaWhenPress(true);
        tvTitle.setText("我的钱包");
        initRy();
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void initRy() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through pageUtil.handleData in getData.
        mineWalletAdapter = new MineWalletAdapter(R.layout.item_mine_wallet, null);
        mineWalletAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Inflated with a null parent because addHeaderView attaches it; the annotation silences
        // the lint warning about that null parent.
        @SuppressLint("InflateParams") View headerView = this.getLayoutInflater().inflate(R.layout.item_wallet_head, null, false);
        tvMoney = headerView.findViewById(R.id.tv_money);
        mineWalletAdapter.addHeaderView(headerView);
        bottomUpUtil = new BottomUpUtil(recycler, btnBottom);
        pageUtil = new PageUtil<>(this, PAGE_SIZE, smartRefreshLayout, recycler, mineWalletAdapter);
        // PageUtil calls onLoadData for refresh and load-more, which only forwards to getData.
        pageUtil.setListener(new RequestLoadMoreListener<WalletBean.ListBean>() {
            @Override
            public void onLoadData(int page, int showPage) {
                getData(page, showPage);
            }

            @Override
            public List<WalletBean.ListBean> handleData(List<WalletBean.ListBean> list) {
                // Returns the list unchanged; this is the place to filter or reshape rows before
                // PageUtil shows them.
                return super.handleData(list);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        bottomUpUtil.setBottom();
        // The first data load also comes from here, because onResume follows creation and initData
        // loads nothing.
        pageUtil.doRefresh();
    }

    @Override
    public void onNeedRefresh() {
        super.onNeedRefresh();
        // Unlike onResume, calls toTop rather than setBottom before reloading.
        bottomUpUtil.toTop();
        pageUtil.doRefresh();
    }

    private void getData(int page, int showPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("showpage", showPage);
        BaseBusiness.getPurse(this, params, new EhConsumer<WalletBean>(this) {
            @Override
            public void onSuccess(Result<WalletBean> info, WalletBean body, String msg) {
                super.onSuccess(info, body, msg);
                // A null body passes a null list, leaving PageUtil to handle the empty reply.
                pageUtil.handleData(body, body != null ? body.list : null);
                // The empty card is shown when the body is null, the list is null or the list has
                // no rows.
                if (body == null || body.list == null || body.list.size() <= 0) {
                    card.setVisibility(View.VISIBLE);
                    tvMoney = findViewById(R.id.tv_money);
                } else {
                    card.setVisibility(View.GONE);
                }
                // A null body shows "￥0.00". For money "123.45" the value is "￥123.45",
                // lastIndexOf(".") is 4, so the sp_48 size covers characters 1 to 4, the "123".
                String value = "￥" + (body != null ? body.money : "0.00");
                if (value.contains(".")) {
                    SpannableUtil.setMixSizeTextViewString(tvMoney, value,
                            (int) ResourcesUtil.getDimension(R.dimen.sp_48),
                            1,
                            value.lastIndexOf("."));
                } else {
                    // With no decimal point the sized range runs to the end; "￥100" gives 1 to 4,
                    // all of the digits.
                    SpannableUtil.setMixSizeTextViewString(tvMoney, value,
                            (int) ResourcesUtil.getDimension(R.dimen.sp_48),
                            1,
                            value.length());
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int errCode, String msg) {
                super.onFailed(baseResponseFailedBean, errCode, msg);
                // Only ends PageUtil's loading state; the balance and the empty card keep their
                // last values.
                pageUtil.handleDataErrorLoadMore();
            }
        });
    }

    /**
     * Both ids also get debounced listeners in the binding class, and those listeners are what
     * call this method.
     */
    @OnClick({R.id.rl_back, R.id.qmui_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.qmui_tx:
                startActivity(new Intent(this, WithdrawalActivity.class));
                break;
            default:
                break;
        }
    }
}
