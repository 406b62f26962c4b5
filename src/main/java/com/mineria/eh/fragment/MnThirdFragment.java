/*
 * Lists the user's orders page by page through PageUtil, which loads via BaseBusiness.orderList
 * and refreshes on every resume. One item-child click handler routes the row buttons to dialogs,
 * the chat screen or a small popup. Actions that change an order end in pageUtil.doRefresh, except
 * deletion, which removes the row locally. EventBus events on the main thread can force a
 * scrolled-to-top refresh or show the dialog for a just-paid order. pageUtil is created in
 * initView, so code that uses it depends on the view having been built.
 */
package com.mineria.eh.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.paymodule.OrderCancelActivity;
import com.mineria.eh.adapter.OrderAdapter;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.OrderDialogBean;
import com.mineria.eh.bean.OrderListBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.dialog.EvaluationDialog;
import com.mineria.eh.dialog.OrderSuccessDialog;
import com.mineria.eh.dialog.TimeDelayDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.PageUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.BottomUpUtil;
import com.android.yfc.util.ResourcesUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Orders page: the user's orders as buyer (user_type 1, status) or as sharer (share_status).
 * rb_right opens the order's chat; rb_center confirms receipt (buyer) or the return (sharer), each
 * with an evaluation; rb_left lets the sharer extend the period once; rb_omit cancels an order just
 * placed or deletes a finished one.
 */
public class MnThirdFragment extends BaseFragment {

    /**
     * Rows requested per page, sent to the server as showpage.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView recycler;
    private OrderAdapter adapter;
    private PageUtil<OrderListBean.ListBean> pageUtil;
    private BottomUpUtil bottomUpUtil;
    /**
     * Most recent popup, kept so its own text view can dismiss it. Each showPop call replaces it.
     */
    private QMUIPopup popup;

    public static MnThirdFragment newInstance() {
        return new MnThirdFragment();
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_third, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.rl_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText("我的订单");
        recycler = view.findViewById(R.id.ry_order);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive through PageUtil.
        adapter = new OrderAdapter(R.layout.item_th_order_list, null);
        adapter.setOnItemChildClickListener((baseQuickAdapter, itemView, position) -> {
            // The row is read from the adapter's current data at click time, so position must
            // still index into that list.
            OrderListBean.ListBean item = adapter.getData().get(position);
            switch (itemView.getId()) {
                case R.id.rb_left:
                    // Whatever the user picks, the whole list is refreshed afterwards.
                    new TimeDelayDialog(requireActivity(), item.getId(), (day, data) -> pageUtil.doRefresh()).show();
                    break;
                case R.id.rb_center:
                    if (item.getUser_type() == 1) {
                        confirmReceipt(item.getId());
                    } else {
                        // Evaluation type 2 is the sharer's. confirmReceipt passes 1 for the
                        // buyer.
                        new EvaluationDialog(requireActivity(), 2, item.getId(), source -> pageUtil.doRefresh()).show();
                    }
                    break;
                case R.id.rb_right:
                    // The chat screen gets the other party's nickname and the order's group id.
                    Intent intent = new Intent(requireContext(), ChatActivity.class);
                    intent.putExtra("chat_nick_name", item.getNickname());
                    intent.putExtra("chat_group_id", item.getGroupId());
                    startActivity(intent);
                    break;
                case R.id.rb_omit:
                    showPop(itemView, item, position);
                    break;
            }
        });
        bottomUpUtil = new BottomUpUtil(recycler, view.findViewById(R.id.btn_bottom));
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("暂无订单");
        // PageUtil gets the refresh layout, recycler, adapter and the "no orders" view built
        // above. From here it drives loading through the listener set below.
        pageUtil = new PageUtil<>(requireActivity(), PAGE_SIZE, view.findViewById(R.id.smart_layout), recycler, adapter, true, emptyView);
        pageUtil.setListener(new RequestLoadMoreListener<OrderListBean.ListBean>() {
            @Override
            public void onLoadData(int page, int pageSize) {
                getData(page, pageSize);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset first, then refresh.
        bottomUpUtil.setBottom();
        // Reloads each time the page returns, so changes made on other screens, such as a
        // cancellation, appear without an event.
        pageUtil.doRefresh();
    }

    @Override
    public void onDestroy() {
        // Guarded because onDestroy can run without initView having created the adapter.
        if (adapter != null) {
            adapter.destroy();
        }
        super.onDestroy();
    }

    private void getData(int page, int pageSize) {
        // A detached fragment skips the request, because requireContext below would throw.
        if (!isAdded()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("showpage", pageSize);
        BaseBusiness.orderList(requireContext(), map, new EhConsumer<OrderListBean>(requireContext()) {
            @Override
            public void onSuccess(Result<OrderListBean> result, OrderListBean data, String msg) {
                super.onSuccess(result, data, msg);
                // Passes the bean and its list. A null bean gives PageUtil a null list.
                pageUtil.handleData(data, data != null ? data.list : null);
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                // On failure, PageUtil is told the load ended in error.
                pageUtil.handleDataErrorLoadMore();
            }
        });
    }

    /**
     * An order just placed (status "1" as buyer) can be cancelled; any other shown rb_omit deletes
     * the finished order from the list.
     */
    private void showPop(View view, OrderListBean.ListBean item, int position) {
        // Example: user_type 1 with status "1" means cancel. user_type 1 with status "3", or any
        // other user_type, means delete.
        boolean cancel = item.getUser_type() == 1 && "1".equals(item.getStatus());
        TextView textView = new TextView(requireContext());
        int padding = QMUIDisplayHelper.dp2px(requireContext(), 5);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(cancel ? "取消订单" : "删除订单");
        // 36 is a pixel size converted to sp, so the text is 36 px on every screen density.
        textView.setTextSize(QMUIDisplayHelper.px2sp(requireContext(), 36));
        Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_order_cancel);
        // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // does not size the drawable itself.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(QMUIDisplayHelper.dpToPx(2));
        textView.setTextColor(ResourcesUtil.getColor(R.color.black_font));
        textView.setOnClickListener(v -> {
            // Dismissed before acting, so the popup does not linger over the next screen.
            popup.dismiss();
            if (cancel) {
                Intent intent = new Intent(requireContext(), OrderCancelActivity.class);
                // The whole row bean goes to the cancel screen with its list position.
                intent.putExtra("cancel_order", item);
                intent.putExtra("pos", position);
                startActivity(intent);
            } else {
                delOrder(item.getId(), position);
            }
        });
        // Shown below the tapped button with an arrow, nudged left and down by a few dp.
        popup = QMUIPopups.popup(requireContext())
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(textView)
                .arrow(true)
                .offsetX(QMUIDisplayHelper.dp2px(requireContext(), -10))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(requireContext(), 5))
                .radius(QMUIDisplayHelper.dp2px(requireContext(), 4))
                .skinManager(QMUISkinManager.defaultInstance(requireContext()))
                .animStyle(QMUIPopup.ANIM_AUTO)
                .show(view);
    }

    private void delOrder(int id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.delOrder(requireContext(), map, new EhConsumer<Object>(requireContext(), false) {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                // Removes just that row instead of reloading. position is the index captured when
                // the popup opened.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 确认收货 (api/order/delayed without a delay), then the buyer's evaluation.
     */
    private void confirmReceipt(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.delayed(requireContext(), map, new EhConsumer<Object>(requireContext(), false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                // Refreshes at once so the row shows its new state, then again when the evaluation
                // dialog reports back.
                pageUtil.doRefresh();
                new EvaluationDialog(requireActivity(), 1, id, source -> pageUtil.doRefresh()).show();
            }
        });
    }

    /**
     * Shows the order just paid for the item with the given id.
     */
    private void checkoutSuccess(Object id) {
        // id comes from the event's msg and is sent on unchanged, hence Object.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.checkoutSuccess(requireContext(), map, new EhConsumer<OrderDialogBean>(requireContext(), false) {
            @Override
            public void onSuccess(Result<OrderDialogBean> result, OrderDialogBean data, String msg) {
                super.onSuccess(result, data, msg);
                // A response without data shows no dialog.
                if (data != null) {
                    new OrderSuccessDialog(requireActivity(), data, () -> pageUtil.doRefresh()).show();
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler can touch views and start requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType event) {
        // Events that arrive before initView built pageUtil are ignored.
        if (pageUtil == null) {
            return;
        }
        if (event.getType() == EventType.ORDER_THIRD_REFRESH) {
            // Scrolls to the top first so the reloaded first page is in view.
            recycler.scrollToPosition(0);
            pageUtil.doRefresh();
        } else if (event.getType() == EventType.ORDER_SUCCESS_DIALOG) {
            checkoutSuccess(event.getMsg());
        }
    }
}
