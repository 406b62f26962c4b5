/*
 * Base fragment that wraps each page's own content view in a shared container and ties it to
 * EventBus and page logging. onCreate registers with EventBus and logs creation; onCreateView
 * inflates fragment_base, asks the subclass for its view through setContentView, binds ButterKnife
 * to it, runs initView, places it in the container and then runs initData, returning the wrapper.
 * onDestroy unregisters, unbinds and logs. ClassEvents addressed to this class name finish the
 * host activity or trigger onNeedRefresh.
 */
package com.android.yfc.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.yfc.R;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.eventbus.ClassEvent;
import com.android.yfc.log.Logable;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.LogUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment implements Logable {

    /**
     * Simple class name, unlike BaseActivity whose tag is the full name.
     */
    public String TAG = getClass().getSimpleName();

    private Unbinder mUnBinder;
    /**
     * Host activity, set in onCreateView; null before that.
     */
    public Context mContext;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册eventBus
        Util.eventBusRegister(this);
        UploadLogUtil.addLog(LogConstant.Type.TYPE_PAGE, "页面创建", this);
    }

    @Override
    public void onDestroy() {
        // 注销eventBus
        Util.eventBusUnRegister(this);
        try {
            // Unbind errors are swallowed so destroy logging and super.onDestroy still run.
            if (mUnBinder != null) {
                mUnBinder.unbind();
            }
        } catch (Exception ignored) {
        }
        UploadLogUtil.addLog(LogConstant.Type.TYPE_PAGE, "页面销毁", this);
        super.onDestroy();
    }

    private View mContentView;
    private RelativeLayout mContainerView;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        // Inflated without a parent; the returned wrapper is what the framework attaches.
        View view = inflater.inflate(R.layout.fragment_base, null);

        mContainerView = view.findViewById(R.id.base_fragment_container);
        // 页面正式进行初始化
        initDefault();
        // initView runs on the bound content before it is attached to the container, and initData
        // only after it is attached.
        mContentView = this.setContentView();
        mUnBinder = ButterKnife.bind(this, mContentView);
        initView(mContentView);
        addContainerView();
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initDefault() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mContainerView.setLayoutParams(params);
        showNormalView();
    }

    /**
     * 显示正常内容区域
     */
    public final void showNormalView() {
        mContainerView.setVisibility(View.VISIBLE);
    }

    private void addContainerView() {
        // Clears the container before adding the content at full size; a null content leaves it
        // empty.
        mContainerView.removeAllViews();
        if (mContentView != null) {
            mContainerView.addView(mContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 返回页面主view
     */
    public abstract View setContentView();

    public void initData() {
    }

    public void initView(View contentView) {
    }

    public boolean isAttachedToActivity() {
        // True once onCreateView produced content and while the fragment is not being removed.
        return !isRemoving() && mContentView != null;
    }

    public View getContentView() {
        return mContentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClassEvent(ClassEvent classEvent) {
        try {
            // There is no TYPE_FINISH_ALL handling here; close-all reaches the host activity
            // instead.
            if (getActivity() == null || getActivity().isDestroyed() || classEvent == null) {
                return;
            }
            // 处理发送给当前页面的事件: TYPE_FINISH关闭, TYPE_REFRESH刷新
            if (!TextUtils.equals(classEvent.className, getClass().getName())) {
                // Events for other class names are ignored; the match uses the full name, not TAG.
                return;
            }
            switch (classEvent.type) {
                // TYPE_FINISH finishes the whole host activity, not just this fragment.
                case ClassEvent.TYPE_FINISH:
                    getActivity().finish();
                    break;
                case ClassEvent.TYPE_REFRESH:
                    onNeedRefresh();
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void onNeedRefresh() {
        LogUtil.v(TAG, "onNeedRefresh");
    }
}
