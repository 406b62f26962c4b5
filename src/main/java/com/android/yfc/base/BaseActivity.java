/*
 * Base screen that builds each page's layout and ties it to logging, EventBus and RxJava
 * lifecycles. onCreate stores the class name as tag, registers with EventBus, emits CREATE and
 * logs the page, then calls beforeAddContent, addViewIntoContent, afterAddContent, initView and
 * initData in that order. addViewIntoContent is expected to call setView, which wraps the content
 * in a toolbar layout when needHeader() is true and binds ButterKnife. Each of the six lifecycle
 * callbacks pushes its ActivityEvent into a BehaviorSubject that the bind methods use to end
 * subscriptions, and ClassEvents close or refresh pages by class name.
 */
package com.android.yfc.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.android.yfc.R;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.eventbus.ClassEvent;
import com.android.yfc.log.Logable;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.CharSequenceUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.NoDoubleClickUtils;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;
import com.android.yfc.widget.EditTextDel;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements Logable {

    /**
     * Set only by setView when needHeader() is true; otherwise they stay null, which is why the
     * header methods check for null before use.
     */
    public Toolbar toolbar;
    public TextView tvTitle;
    public EditTextDel etdSearch;
    /**
     * Right menu state: written by setRightOneMenu and setNeedRightOneMenu, read by
     * onCreateOptionsMenu each time the menu is rebuilt.
     */
    private boolean mNeedRightOneMenu;
    private String mMenuTitle;
    private int mMenuIcon;
    /**
     * 保存页面标签, onCreate时赋值, 之后不能改动
     */
    public String mTag;

    /**
     * Posts a TYPE_FINISH_ALL ClassEvent so every open page that is registered with EventBus
     * finishes. Pages whose isNeedEventBus() returns false stay open. Errors are logged, never
     * thrown.
     */
    public static void exit() {
        try {
            // TYPE_FINISH_ALL: 关闭所有页面
            EventBus.getDefault().post(new ClassEvent(null, ClassEvent.TYPE_FINISH_ALL));
        } catch (Throwable e) {
            LogUtil.e(e);
        }
    }

    /**
     * 监听容器生命周期， 需要监听的容器调用 lifecycle().compose(bindUntilEvent(PAUSE)) 方法来绑定需要的生命周期
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fully qualified class name, the same string onClassEvent matches against
        // ClassEvent.className.
        mTag = getClass().getName();
        // Keeps the soft keyboard hidden when the page opens, and pans the window instead of
        // resizing it when the keyboard does show.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 注册eventBus
        if (isNeedEventBus()) {
            // Paired with the unregister in onDestroy under the same check, so isNeedEventBus()
            // must give the same answer at both times.
            Util.eventBusRegister(this);
        }

        // Emitted before any content is built so streams bound in initView or initData already see
        // CREATE; the subject replays this latest event to later subscribers.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        NoDoubleClickUtils.resetLastClickTime();

        try {
            UploadLogUtil.addLog(LogConstant.Type.TYPE_PAGE, "页面创建", this);
        } catch (Exception e) {
            LogUtil.e(e);
        }

        // addViewIntoContent must call setView here, because ButterKnife binding happens inside
        // setView and must be done before initView and initData run.
        beforeAddContent();
        addViewIntoContent();
        afterAddContent();
        initView();
        initData();
    }

    /**
     * Returning false skips both registration and unregistration, so the page never receives
     * close-all, finish or refresh ClassEvents.
     */
    public boolean isNeedEventBus() {
        return true;
    }

    /**
     * 设置主界面，必须实现，layoutId必须传1个
     *
     * @param layoutId layout的Id
     */
    public View setView(int layoutId) {
        if (layoutId > 0) {
            // Inflated without a parent and handed to setView(View), which decides whether it goes
            // inside the header layout.
            return setView(getLayoutInflater().inflate(layoutId, null));
        }
        // For an id of 0 or below, an exception is built and caught only to log a stack trace;
        // nothing is shown and null is returned.
        try {
            throw new Exception("layout ID can not be 0");
        } catch (Exception ex) {
            LogUtil.e(ex);
        }
        return null;
    }

    /**
     * 设置主界面，必须实现，只能选传layoutView或layoutId
     *
     * @param contentView 要显示的view
     */
    public View setView(View contentView) {
        if (contentView != null) {
            View mainLayout;
            if (needHeader()) {
                mainLayout = View.inflate(this, R.layout.activity_base, null);
                tvTitle = mainLayout.findViewById(R.id.tv_title);
                etdSearch = mainLayout.findViewById(R.id.etd_search);
                toolbar = mainLayout.findViewById(R.id.tb);
                // Making the toolbar the action bar is what lets onCreateOptionsMenu place the
                // right menu item on it.
                setSupportActionBar(toolbar);
                // The navigation arrow logs and calls finish() directly, so it does not go through
                // onBackPressed or its log entry.
                toolbar.setNavigationOnClickListener(v -> {
                    // 返回按钮
                    UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "用户点击页面左上角返回按钮", this);
                    finish();
                });
                // Hides the action bar's own title so only tvTitle is shown; requireNonNull fails
                // fast if no action bar was set.
                Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
                FrameLayout fl = mainLayout.findViewById(R.id.fl_content);
                fl.addView(contentView);
                showHeader();
                setContentView(mainLayout);
            } else {
                setContentView(contentView);
            }
            // Bound after setContentView so view lookups work on whichever layout was installed.
            ButterKnife.bind(this);
            return contentView;
        }
        try {
            throw new Exception("view can not be null");
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }

    /**
     * 设置标题栏是否显示
     */
    public boolean needHeader() {
        // Override to return false to install the content view directly; toolbar, tvTitle and
        // etdSearch then stay null.
        return true;
    }

    public void beforeAddContent() {
    }

    /**
     * 必须调用一次setView
     */
    public abstract void addViewIntoContent();

    public void afterAddContent() {
    }

    /**
     * 初始化界面
     */
    public void initView() {
    }

    public void showHeader() {
        if (needHeader()) {
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideHeader() {
        if (needHeader()) {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    public void setHeaderTitle(int resourcesId) {
        setHeaderTitle(ResourcesUtil.getString(resourcesId));
    }

    public void setHeaderTitle(String title) {
        if (needHeader()) {
            if (tvTitle != null) {
                // post() defers the work until after layout, so tvTitle.getWidth() is measured;
                // before the first layout pass the width is 0 and any title would count as too
                // long.
                tvTitle.post(() -> {
                    // Example: a title whose text measures 480px in a 400px-wide view scrolls as a
                    // marquee; one measuring 300px stays static with an end ellipsis.
                    boolean autoMarqueeRepeat = autoMarqueeRepeat() && needMarqueeRepeat(title);
                    marqueeRepeat(autoMarqueeRepeat);
                    tvTitle.setText(title);
                    showTitle();
                });
            }
        }
    }

    private boolean autoMarqueeRepeat() {
        return true;
    }

    private boolean needMarqueeRepeat(String title) {
        return tvTitle.getWidth() < tvTitle.getPaint().measureText(title);
    }

    /**
     * 文字循环滚动
     */
    private void marqueeRepeat(boolean autoMarqueeRepeat) {
        tvTitle.setSingleLine(autoMarqueeRepeat);
        if (autoMarqueeRepeat) {
            // 选中
            tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // 跑马灯无限循环或者指定循环数
            tvTitle.setMarqueeRepeatLimit(-1);
            // A TextView marquee only scrolls while the view is selected, so selection starts and
            // stops the scrolling.
            tvTitle.setSelected(true);
        } else {
            // 不选中
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setMarqueeRepeatLimit(1);
            tvTitle.setSelected(false);
        }
    }

    public void showTitle() {
        changeTopCenterView(true);
    }

    public void showSearch() {
        changeTopCenterView(false);
    }

    private void changeTopCenterView(boolean showTitle) {
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
            etdSearch.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.GONE);
            etdSearch.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderMenuListener(Toolbar.OnMenuItemClickListener listener) {
        if (needHeader()) {
            if (null != toolbar && null != listener) {
                toolbar.setOnMenuItemClickListener(listener);
            }
        }
    }

    protected int getScreenWidth() {
        return ResourcesUtil.getScreenWidth();
    }

    protected int getScreenHeight() {
        return ResourcesUtil.getScreenHeight();
    }

    public void showToast(String content) {
        ToastUtils.showLong(content);
    }

    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClassEvent(ClassEvent classEvent) {
        try {
            if (isDestroyed() || classEvent == null) {
                return;
            }
            // TYPE_FINISH_ALL: 关闭所有页面
            if (classEvent.type == ClassEvent.TYPE_FINISH_ALL) {
                finish();
            } else if (TextUtils.equals(classEvent.className, getClass().getName())) {
                // 处理发送给当前页面的事件: TYPE_FINISH关闭, TYPE_REFRESH刷新
                switch (classEvent.type) {
                    // Only an exact match on the runtime class name gets here, so an event
                    // addressed to a parent class does not reach subclasses; other types are
                    // ignored.
                    case ClassEvent.TYPE_FINISH:
                        finish();
                        break;
                    case ClassEvent.TYPE_REFRESH:
                        onNeedRefresh();
                        break;
                }
            }
        } catch (Exception e) {
            // Failures in finish or onNeedRefresh are logged, so they do not propagate out of this
            // subscriber.
            LogUtil.e(e);
        }
    }

    /**
     * Only logs by default. Override it to reload when a TYPE_REFRESH event names this class.
     */
    public void onNeedRefresh() {
        LogUtil.v(mTag, "onNeedRefresh");
    }

    /**
     * 用于区分打印log标记
     */
    public String getTag() {
        return mTag;
    }

    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers push into the subject.
        return lifecycleSubject.hide();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The bound stream ends when the given event is next emitted, e.g. bindUntilEvent(PAUSE)
        // stops at the next onPause.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event paired with the latest one: CREATE until DESTROY, START until
        // STOP, RESUME until PAUSE, PAUSE until STOP, STOP until DESTROY; a stream bound after
        // onResume ends at onPause.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.w(getTag(), "onStart");
        // Start-side events are emitted after super, while PAUSE, STOP and DESTROY are emitted
        // before super so bound streams end before the framework tears the page down.
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w(getTag(), "onResume");
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        try {
            UploadLogUtil.addLog(LogConstant.Type.TYPE_PAGE, "页面恢复", this);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    protected void onPause() {
        LogUtil.w(getTag(), "onPause");
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        try {
            UploadLogUtil.addLog(LogConstant.Type.TYPE_PAGE, "页面暂停", this);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        LogUtil.w(getTag(), "onStop");
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.w(getTag(), "onDestroy");
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        mOnActivityResultListeners.clear();
        if (isNeedEventBus()) {
            Util.eventBusUnRegister(this);
        }
        try {
            UploadLogUtil.addLog(LogConstant.Type.TYPE_PAGE, "页面销毁", this);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The log is written after super, which may already have begun finishing the activity.
        super.onBackPressed();
        try {
            UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "用户点击手机返回按钮", this);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private List<OnActivityResultListener> mOnActivityResultListeners = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!mOnActivityResultListeners.isEmpty()) {
            // Every listener receives every result in insertion order; filtering by requestCode is
            // left to each listener.
            for (OnActivityResultListener l : mOnActivityResultListeners) {
                if (l != null) {
                    l.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public void addOnActivityResultListener(@Nullable OnActivityResultListener l) {
        if (l == null) {
            return;
        }
        // Duplicates are found by reference, so the same instance is added only once.
        for (OnActivityResultListener own : mOnActivityResultListeners) {
            if (own == l) {
                return;
            }
        }
        mOnActivityResultListeners.add(l);
    }

    public void removeOnActivityResultListener(@Nullable OnActivityResultListener l) {
        if (l == null) {
            return;
        }
        mOnActivityResultListeners.remove(l);
    }

    /**
     * 设置标题栏按钮
     *
     * @param menuTitle 按钮名称
     * @param menuIcon  图标
     * @param listener  设置监听
     */
    public void setRightOneMenu(String menuTitle, @DrawableRes int menuIcon, Toolbar.OnMenuItemClickListener listener) {
        // Ignored when needHeader() is false, so the menu flag and listener are never set.
        if (needHeader()) {
            this.mMenuTitle = menuTitle;
            this.mMenuIcon = menuIcon;
            setNeedRightOneMenu(true);
            setHeaderMenuListener(listener);
        }
    }

    public void setNeedRightOneMenu(boolean need) {
        this.mNeedRightOneMenu = need;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which reads
        // the stored title and icon.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mNeedRightOneMenu) {
            getMenuInflater().inflate(R.menu.base_menu_one, menu);
            // The first item of base_menu_one becomes the right button, its title coloured with
            // white_font.
            MenuItem item1 = menu.getItem(0);
            if (mMenuTitle == null) {
                mMenuTitle = "";
            }
            item1.setTitle(CharSequenceUtil.addColor(mMenuTitle, ResourcesUtil.getColor(R.color.white_font)));
            item1.setIcon(mMenuIcon);
        }
        return true;
    }
}
