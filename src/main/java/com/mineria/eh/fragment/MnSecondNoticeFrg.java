package com.mineria.eh.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.CustomerActivity;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.adapter.MnSdNoticeMultiAdapter;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.NoticeListBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.PageUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.DialogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.widget.rc.RCImageView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MnSecondNoticeFrg extends BaseFragment {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recycler_content)
    RecyclerView recycler;

    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;

    private PageUtil<NoticeListBean.ListBean> pageUtil;
    MnSdNoticeMultiAdapter adapter;

    private int unReadNoticeNum;

    public static MnSecondNoticeFrg newInstance() {
        return new MnSecondNoticeFrg();
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_second_notice, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRy();
        addHeader();
        initSmart();
        pageUtil.doRefresh();
    }

    private void initSmart() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageUtil.doRefresh();
        });
    }

    private void initRy() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MnSdNoticeMultiAdapter(null);
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            Intent intent = new Intent(requireActivity(), NoticeDetailActivity.class);
            intent.putExtra("notice_id", this.adapter.getData().get(position).getId());
            startActivity(intent);
            // 如果是未读
            if (this.adapter.getData().get(position).getStatus().equals("1")) {
                if (unReadNoticeNum > 0) {
                    unReadNoticeNum--;
                    EventBus.getDefault().post(new EventType(6666, EventType.NOTICE_NUMBER, unReadNoticeNum, position));
                    this.adapter.getData().get(position).setStatus("2");
                    this.adapter.notifyItemChanged(position + this.adapter.getHeaderLayoutCount());
                }
            }
        });
        adapter.setOnItemLongClickListener((adapter, itemView, position) -> {
            DialogUtil.showTwoBtnMessage(requireContext(), "删除当前通知", "删除后将不可恢复请谨慎操作！", "取消", "删除", new DialogUtil.OnBtnClickedListener() {
                @Override
                public void onLeftClicked(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

                @Override
                public void onRightClicked(DialogInterface dialog, int which) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", MnSecondNoticeFrg.this.adapter.getData().get(position).getId());
                    BaseBusiness.delMessge(requireContext(), map, new EhConsumer<Object>(requireContext()) {
                        @Override
                        public void onSuccess(Result<Object> bean, Object data, String message) {
                            super.onSuccess(bean, data, message);
                            adapter.getData().remove(position);
                            adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
                            // The last one gone, the list is reset to its empty state (the header stays above it).
                            if (adapter.getData().isEmpty()) {
                                adapter.setNewData(null);
                            }
                        }

                        @Override
                        public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                            super.onFailed(bean, code, msg);
                            ToastUtils.showShort(msg);
                        }
                    });
                }
            });
            return true;
        });
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.findViewById(R.id.tv_content).setVisibility(View.GONE);
        emptyView.findViewById(R.id.iv_content).setVisibility(View.GONE);
        pageUtil = new PageUtil<>(requireActivity(), PAGE_SIZE, smartRefreshLayout, recycler, adapter, true, emptyView);
        pageUtil.setListener(new RequestLoadMoreListener<NoticeListBean.ListBean>() {

            @Override
            public void onLoadData(int page, int pageSize) {
                getData(page, pageSize);
            }

            @Override
            public List<NoticeListBean.ListBean> handleData(List<NoticeListBean.ListBean> data) {
                return super.handleData(data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pageUtil.doRefresh();
    }

    private void addHeader() {
        View headerView = View.inflate(requireContext(), R.layout.item_sd_notice_user, null);
        RCImageView head = headerView.findViewById(R.id.iv_head);
        head.setBackground(ResourcesUtil.getDrawable(R.mipmap.icon_customer));
        TextView tvName = headerView.findViewById(R.id.tv_name);
        TextView tvContent = headerView.findViewById(R.id.tv_content);
        tvName.setText("示例客服");
        tvContent.setText("您好，您咨询的问题我已收到，目前猜测您遇到的情况是以下几点原因造成，请您过目后依次排……");
        headerView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), CustomerActivity.class)));
        adapter.addHeaderView(headerView);
        adapter.setHeaderAndEmpty(true);
    }

    private void getData(int page, int pageSize) {
        if (!isAdded()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("showpage", pageSize);

        BaseBusiness.noticeList(requireContext(), map, new EhConsumer<NoticeListBean>(requireContext()) {
            @Override
            public void onSuccess(Result<NoticeListBean> bean, NoticeListBean data, String message) {
                super.onSuccess(bean, data, message);
                List<NoticeListBean.ListBean> multipleItemData = data != null ? getMultipleItemData(data) : null;
                pageUtil.handleData(data, multipleItemData);
                unReadNoticeNum = data != null ? data.getUnreadNum() : 0;
                EventBus.getDefault().post(new EventType(6666, EventType.NOTICE_NUMBER, unReadNoticeNum, -1));
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                super.onFailed(bean, code, msg);
                pageUtil.handleDataErrorLoadMore();
            }
        });
    }

    private List<NoticeListBean.ListBean> getMultipleItemData(NoticeListBean data) {
        for (int i = 0; i < data.getList().size(); i++) {
            String systemNotification = data.getList().get(i).getType();
            if (TextUtils.isEmpty(systemNotification)) {
                break;
            }
            if (data.getList().get(i).getType().equals("10")) {
                data.getList().get(i).setItemType(1);
            } else {
                data.getList().get(i).setItemType(2);
            }
        }
        return data.getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType event) {
        if (event.getType() == EventType.FG_SECOND_FIT_REFRESH) {
            recycler.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }
}
