/*
 * Shows a paged list of treasure rows fetched with getUserTreasure. Each row can open product
 * details, start a share-then-put flow, open a chat or share screen, or be deleted through a
 * popup. initRy, called from initView, creates the adapter, BottomUpUtil and PageUtil, and
 * initData, onResume and onNeedRefresh all use those objects, so they assume initRy has already
 * run. PageUtil asks for pages through its listener's onLoadData, which calls getData, and getData
 * hands each response or failure back to that same PageUtil. A delete removes the matching row
 * locally only after the server call succeeds.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.babymodule.PutBabyActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.adapter.MineBabyAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.PageUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.BottomUpUtil;
import com.android.yfc.util.ResourcesUtil;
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
 * 我的宝贝
 */
public class MineBabyActivity extends BaseActivity {
    /**
     * Created in initRy from the list and the floating button, so it is null until initView has
     * run.
     */
    private BottomUpUtil bottomUpUtil;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_mine_baby);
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
     * Holds the rows that every click handler and delBaby index into; it is handed to PageUtil in
     * initRy.
     */
    MineBabyAdapter adapter;

    private PageUtil<TreasureBean.ListBean> pageUtil;
    /**
     * Sent to the server as showpage, so each page request asks for up to 20 rows.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的宝贝");
        initRy();
    }

    @Override
    public void initData() {
        super.initData();
        // bottomUpUtil comes from initRy, which initView calls, so this line depends on initView
        // having run before initData.
        bottomUpUtil.setBottom();
    }


    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a refresh each time the activity resumes, including the first time it is shown.
        pageUtil.doRefresh();
    }

    private void initRy() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, removing a row in delBaby updates the list without an animated
        // transition.
        recycler.setItemAnimator(null);
        adapter = new MineBabyAdapter(R.layout.item_mine_baby, null);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            // The row's id goes to ProductDetailsActivity under product_info_id, the same key
            // ShareActivity receives further down.
            intent.putExtra("product_info_id", adapter.getData().get(position).id);
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            switch (view.getId()) {
                case R.id.rb_omit:
                    showPop(view.findViewById(R.id.rb_omit),
                            adapter.getData().get(position).id, position);
                    break;
                case R.id.rb_left:
                    // Calls shareTreasure with an empty parameter map and opens PutBabyActivity
                    // only if that call succeeds; the row id is read from the clicked position
                    // when the response arrives.
                    BaseBusiness.shareTreasure(this, new HashMap<>(), new EhConsumer<String>(this, false) {
                        @Override
                        public void onSuccess(Result<String> result, String data, String msg) {
                            Intent intent = new Intent(MineBabyActivity.this,
                                    PutBabyActivity.class);
                            intent.putExtra(Constant.PUT_BABY_ID, adapter
                                    .getData().get(position).id);
                            MineBabyActivity.this.startActivity(intent);
                        }
                    });
                    break;
                case R.id.rb_right:
                    // The button's visible text picks the branch: the label 聊天 opens a chat, and
                    // any other text opens ShareActivity for the same row.
                    if (((TextView) view.findViewById(R.id.rb_right)).getText().equals("聊天")) {
                        // A row without a groupId cannot open a chat, so a toast is shown and
                        // return ends only this listener call.
                        if(TextUtils.isEmpty(adapter.getData().get(position).groupId)){
                            showToast("会话创建失败,请重试");
                            return;
                        }
                        Intent chatIntent = new Intent(this, ChatActivity.class);
                        chatIntent.putExtra("chat_group_id", adapter
                                .getData().get(position).groupId);
                        chatIntent.putExtra("chat_nick_name", adapter
                                .getData().get(position).nickname);
                        startActivity(chatIntent);
                    } else {
                        Intent shareIntent = new Intent(this, ShareActivity.class);
                        shareIntent.putExtra("product_info_id", adapter.getData().get(position).id);
                        startActivity(shareIntent);
                    }
                    break;
            }
        });
        bottomUpUtil = new BottomUpUtil(recycler, btnBottom);
        // Inflated with no parent and passed to PageUtil as the view for an empty list, with text
        // specific to this screen.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("暂无宝贝 发布一个呗！");
        pageUtil = new PageUtil<>(this, PAGE_SIZE, smartRefreshLayout, recycler, adapter, true, emptyView);
        // onLoadData is the only caller of getData; handleData returns the superclass result
        // unchanged.
        pageUtil.setListener(new RequestLoadMoreListener<TreasureBean.ListBean>() {
            @Override
            public void onLoadData(int pageNo, int pageSize) {
                getData(pageNo, pageSize);
            }

            @Override
            public List<TreasureBean.ListBean> handleData(List<TreasureBean.ListBean> data) {
                return super.handleData(data);
            }
        });
    }

    @Override
    public void onNeedRefresh() {
        super.onNeedRefresh();
        // Scrolls back to the top before the refresh, so the reloaded first page is what the user
        // sees.
        bottomUpUtil.toTop();
        pageUtil.doRefresh();
    }

    /**
     * Builds the page request from the two arguments; for example, pageNo 2 and pageSize 20 give
     * {page=2, showpage=20}.
     */
    private void getData(int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("showpage", pageSize);
        BaseBusiness.getUserTreasure(this, map, new EhConsumer<TreasureBean>(this) {
            @Override
            public void onSuccess(Result<TreasureBean> result, TreasureBean data, String msg) {
                super.onSuccess(result, data, msg);
                // A null body passes a null list to PageUtil rather than reading data.list, which
                // would throw.
                pageUtil.handleData(data, data != null ? data.list : null);
            }

            @Override
            public void onFailed(BaseResponseFailedBean errorBean, int code, String msg) {
                super.onFailed(errorBean, code, msg);
                // Failures are handed to PageUtil as well, so every request reaches PageUtil
                // through one of the two callbacks.
                pageUtil.handleDataErrorLoadMore();
            }
        });
    }

    /**
     * 显示删除pop
     */
    private void showPop(View view, int id, int position) {
        // Builds a one-item popup, a TextView with a delete icon, anchored below the tapped
        // rb_omit view.
        final TextView textView = new TextView(this);
        int padding = QMUIDisplayHelper.dp2px(this, 5);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText("删除");
        // px2sp turns 36 px into sp, because setTextSize takes sp by default.
        textView.setTextSize(QMUIDisplayHelper.px2sp(this, 36));
        Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_order_del);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
        // size first.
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
        // position is the row captured when the popup was built. delBaby removes the row
        // whose id matches.
        textView.setOnClickListener(v -> {
            // The popup closes before the request is sent, so it is gone whether the delete
            // succeeds or fails.
            popup.dismiss();
            delBaby(id, position);
        });
    }

    /**
     * 删除宝贝
     */
    private void delBaby(int id, int position) {
        // Sends only the row id under the key id; the list is edited only in onSuccess, so a
        // failed request leaves every row in place.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        BaseBusiness.delTreasure(this, paramMap, new EhConsumer<Object>(this, false) {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                int pos = -1;
                // Finds the current index of the row with this id. With ids [7, 9, 12] and id 9,
                // the loop stops at pos 1, row 9 is removed and index 1 is reported.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).id == id) {
                        pos = i;
                        break;
                    }
                }
                // If no row has this id, pos stays -1 and nothing is removed or notified.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so releasing the adapter is the last step when the
        // activity is destroyed.
        adapter.release();
    }

}
