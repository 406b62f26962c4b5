/*
 * Lists the user's saved addresses in a paged, pull-to-refresh RecyclerView and opens an
 * AddAddressDialog to add or edit one. PageUtil drives paging: it calls onLoadData with a page
 * number and page size, getData sends them to BaseBusiness.getMineAddress, and the result or
 * failure is handed back to PageUtil. Each resume and each dialog completion calls doRefresh, so
 * the list reloads after edits. pageUtil is created in initView and used in onResume, so initView
 * must have run before the first resume.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.adapter.AddressAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.AddressBean;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.Result;
import com.mineria.eh.dialog.AddAddressDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AreaUtil;
import com.mineria.eh.util.PageUtil;
import com.amap.api.services.core.PoiItem;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.NoDoubleClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.qmui_sq)
    QMUIRoundButton qmuiSq;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ry_order)
    RecyclerView ryOrder;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cardView2)
    CardView cardView2;
    /**
     * This list is handed to the adapter as its initial data. The three-address limit in
     * onViewClicked reads the adapter's data rather than this field.
     */
    private List<AddressBean.ListBean> list=new ArrayList<>();
    private PageUtil<AddressBean.ListBean> pageUtil;
    private AddressAdapter addressAdapter;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_address);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的地址");
        initRy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also covers the first display, since initData loads nothing
        // itself.
        pageUtil.doRefresh();
    }


    @Override
    public void initData() {
        super.initData();
    }

    private void initRy() {
        ryOrder.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(R.layout.item_address,list);
        // PageUtil receives the refresh layout, the RecyclerView and the adapter, so it controls
        // loading state and adapter contents. The listener below is its only source of data.
        pageUtil = new PageUtil<>(this, 4, smartRefreshLayout, ryOrder, addressAdapter);
        pageUtil.setListener(new RequestLoadMoreListener<AddressBean.ListBean>() {
            @Override
            public void onLoadData(int page, int showpage) {
                getData(page, showpage);
            }

            @Override
            public List<AddressBean.ListBean> handleData(List<AddressBean.ListBean> data) {
                return super.handleData(data);
            }
        });
        // Tapping a row opens the dialog with that row's bean, and the dialog's callback refreshes
        // the list. NoDoubleClickUtils stops quick repeated taps from opening several dialogs.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickUtils.isDoubleClick()){
                new AddAddressDialog(this, addressAdapter.getData().get(position), () -> pageUtil.doRefresh()).show();
            }

        });


    }

    private void getData(int page, int showPage) {
        // Request parameters use the keys page and showpage, with the values PageUtil passed to
        // onLoadData.
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("showpage",showPage);
        BaseBusiness.getMineAddress(this, map, new EhConsumer<AddressBean>(this) {
            @Override
            public void onSuccess(Result<AddressBean> baseResponse, @Nullable AddressBean response, String msg) {
                super.onSuccess(baseResponse, response, msg);
                // When the response is null, PageUtil receives a null list, and PageUtil decides
                // how that empty page is shown.
                pageUtil.handleData(response, response != null ? response.list : null);
            }

            @Override
            public void onFailed(@Nullable BaseResponseFailedBean failedResponse, int code, String msg) {
                super.onFailed(failedResponse, code, msg);
                // The failure is reported back to PageUtil after the base consumer's own failure
                // handling, so PageUtil can end its loading state.
                pageUtil.handleDataErrorLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AreaUtil is a shared singleton. It is stopped here when this screen is destroyed.
        AreaUtil.getInstance().stop();
    }

    @OnClick({R.id.qmui_sq, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qmui_sq:
                // The limit is three. With 3 rows in the adapter the button only shows a toast,
                // and with 2 the add dialog opens. A null adapter skips the check and opens the
                // dialog.
                if(addressAdapter!=null && addressAdapter.getData().size()>=3){
                    ToastUtils.showShort("最多添加3个地址");
                }else {
                    if (!NoDoubleClickUtils.isDoubleClick()){
                        new AddAddressDialog(this, () -> pageUtil.doRefresh()).show();
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 4678 that carry data are handled. A missing
        // location_address extra is ignored, and a found one is posted as an EventType with code
        // CHOOSE_ADDRESS.
        if (requestCode == 4678 && data != null) {
            PoiItem poi = data.getParcelableExtra("location_address");
            if (poi != null) {
                EventBus.getDefault().post(new EventType(EventType.CHOOSE_ADDRESS ,poi));
            }
        }
    }

}
