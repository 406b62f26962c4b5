/*
 * Customer service screen: a two-row horizontal grid of question categories above a
 * conversation-style answer list. initView creates BottomUpUtil first, because initRy calls it,
 * then builds both lists, loads the categories and, if the intent carries "custom_id", loads that
 * answer at once. Tapping a category calls answerList with that category's id; each response
 * appends rows to answerList and scrolls to the end.
 */
package com.mineria.eh.activity.chatmodule;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.adapter.AnswerAdapter;
import com.mineria.eh.adapter.TypeAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.AnswerBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.TypeBean;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.android.yfc.util.BottomUpUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客服
 */
public class CustomerActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;
    /**
     * Backing list given to TypeAdapter; quickList refills this same list in place and then
     * notifies the adapter.
     */
    private List<TypeBean> list = new ArrayList<>();
    private TypeAdapter typeAdapter;

    /**
     * Grows with every answer response; rows are never removed here, so answers pile up like a
     * running conversation.
     */
    private List<AnswerBean> answerList = new ArrayList<>();
    private AnswerAdapter answerAdapter;
    @BindView(R.id.abl)
    AppBarLayout abl;
    private BottomUpUtil bottomUpUtil;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_customer);
    }

    private Disposable disposable;

    @Override
    public void initView() {
        super.initView();
        bottomUpUtil = new BottomUpUtil(abl, recyclerContent, btnBottom);
        tvTitle.setText("星河客服");
        initRy();
        quickList();
        // -1 is the default when no id was passed, and then only the categories load.
        int id = getIntent().getIntExtra("custom_id", -1);
        if (id != -1) {
            answerList(id);
        }
    }

    private void initRy() {
        // Horizontal grid with a span count of 2, giving two rows that scroll sideways.
        recyclerType.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new TypeAdapter(R.layout.item_customer_type, list);
        recyclerType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            int id = typeAdapter.getData().get(position).getId();
            answerList(id);
        });
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new AnswerAdapter(answerList);
        recyclerContent.setAdapter(answerAdapter);
        bottomUpUtil.setBottom();
    }

    private void quickList() {
        BaseBusiness.quickList(this, new EhConsumer<List<TypeBean>>(this, false) {
            @Override
            public void onSuccess(Result<List<TypeBean>> result, List<TypeBean> o, String msg) {
                super.onSuccess(result, o, msg);
                list.clear();
                list.addAll(o);
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void answerList(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.quickListAnswer(this, map, new EhConsumer<AnswerBean>(this, false) {
            @Override
            public void onSuccess(Result<AnswerBean> result, AnswerBean o, String msg) {
                super.onSuccess(result, o, msg);
                // Each response adds two rows: itemType 2 carrying the response's user, then
                // itemType 1 carrying its list. E.g. a preset custom_id plus one category tap
                // leaves four rows.
                AnswerBean bean = new AnswerBean();
                bean.setUser(o.getUser());
                bean.setItemType(2);
                answerList.add(bean);
                AnswerBean bean1 = new AnswerBean();
                bean1.setItemType(1);
                bean1.setList(o.getList());
                answerList.add(bean1);
                answerAdapter.notifyDataSetChanged();
                // Stacking from the end and scrolling to the last index (getItemCount() - 1) keeps
                // the newest answer in view.
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerContent.getLayoutManager();
                layoutManager.setStackFromEnd(true);
                recyclerContent.setLayoutManager(layoutManager);
                layoutManager.scrollToPositionWithOffset(answerAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }
}
