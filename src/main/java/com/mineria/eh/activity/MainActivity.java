/*
 * Hosts the four main pages in a pager driven by a bottom bar, and routes launch intents and new
 * intents either to detail screens or to a page. Every tab change goes through selectTab, which
 * moves the pager and marks one bar item as selected; the centre button starts publishing and
 * never changes the page. EventBus events switch pages, pick a message sub-tab, drive a combined
 * unread badge and report an offline login. onResume may ask the home page to show the
 * first-publish notice.
 */
package com.mineria.eh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.babymodule.PutBabyActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.fragment.MnFirstFragment;
import com.mineria.eh.fragment.MnFragmentFourth;
import com.mineria.eh.fragment.MnSecondFragment;
import com.mineria.eh.fragment.MnThirdFragment;
import com.mineria.eh.helper.IMManager;
import com.mineria.eh.jpush.JPushManager;
import com.mineria.eh.util.UserUtil;
import com.mineria.eh.widget.NoScrollViewPager;
import com.android.yfc.base.BaseTabAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * The main screen: pages home, messages, orders and me under a five-button bar; the centre button
 * publishes an item. Extras from the launch open a product, a notice or a chat on top of it.
 */
public class MainActivity extends BaseActivity {
    /**
     * Whether the first-publish notice was shown in this run.
     */
    public static boolean firstSend;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_tiger)
    LinearLayout llTiger;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_me)
    LinearLayout llMe;
    @BindView(R.id.iv_tiger)
    GifImageView ivTiger;
    @BindView(R.id.iv_unread)
    ImageView iv_unread;

    /**
     * List order fixes the page indexes used throughout: 0 home, 1 messages, 2 orders, 3 me.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private MnFirstFragment firstFragment;
    private MnSecondFragment secondFragment;
    /**
     * Notice and chat counts are kept apart so the badge follows their sum, whichever count
     * arrives last.
     */
    private int unreadNotices;
    private int unreadChats;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        super.initView();
        firstFragment = MnFirstFragment.newInstance();
        secondFragment = MnSecondFragment.newInstance();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(MnThirdFragment.newInstance());
        fragments.add(MnFragmentFourth.newInstance());
        // All pages stay alive, so events reach them before they are first shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new BaseTabAdapter<>(getSupportFragmentManager(), fragments));
        // Tab 0 is selected before the intent is read, so a fragmentIndex extra overrides it.
        selectTab(0);
        handleIntent(getIntent());
    }

    @Override
    public void initData() {
        super.initData();
        JPushManager.getInstance().doNotifyMessageOpened(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current for later readers.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // e.g. back from publishing: the first publish gets its notice once
        if (UserUtil.isLogin() && !firstSend && firstFragment.isAdded()) {
            // Reached only when the user is logged in, the notice has not yet been shown in this
            // run, and the home page is attached.
            firstFragment.checkFirst();
        }
    }

    /**
     * product_info_id_str opens a product, notice_id a notice, chat_group_id (with chat_nick_name)
     * or CHAT_INFO_2 a chat; fragmentIndex picks the page, and product_info_id with it asks the
     * orders page for the new order's dialog.
     */
    private void handleIntent(Intent intent) {
        // Only the first matching extra opens a screen, checked in this order: product, notice,
        // chat group, chat info. The value -111 marks an absent notice_id.
        String productId = intent.getStringExtra("product_info_id_str");
        int noticeId = intent.getIntExtra("notice_id", -111);
        String groupId = intent.getStringExtra("chat_group_id");
        Serializable chatInfo = intent.getSerializableExtra("CHAT_INFO_2");
        if (!TextUtils.isEmpty(productId)) {
            startActivity(new Intent(this, ProductDetailsActivity.class).putExtra("product_info_id_str", productId));
        } else if (noticeId != -111) {
            startActivity(new Intent(this, NoticeDetailActivity.class).putExtra("notice_id", noticeId));
        } else if (groupId != null) {
            startActivity(new Intent(this, ChatActivity.class).putExtra("chat_group_id", groupId)
                    .putExtra("chat_nick_name", intent.getStringExtra("chat_nick_name")));
        } else if (chatInfo != null) {
            startActivity(new Intent(this, ChatActivity.class).putExtra("chatInfo", chatInfo));
        }
        // The page choice is independent of any screen opened above; indexes outside 0..3 are
        // ignored, and product_info_id is read only when the index is valid.
        int index = intent.getIntExtra("fragmentIndex", -1);
        if (index >= 0 && index < fragments.size()) {
            selectTab(index);
            int orderProductId = intent.getIntExtra("product_info_id", -1);
            // Example: fragmentIndex 2 with product_info_id 57 selects the orders page, then posts
            // ORDER_SUCCESS_DIALOG carrying 57.
            if (orderProductId != -1) {
                // Posted after the pages are laid out, so the orders page is registered.
                viewPager.post(() -> EventBus.getDefault().post(new EventType(EventType.ORDER_SUCCESS_DIALOG, orderProductId)));
            }
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_news, R.id.ll_tiger, R.id.ll_order, R.id.ll_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                selectTab(0);
                break;
            case R.id.ll_news:
                selectTab(1);
                break;
            case R.id.ll_order:
                selectTab(2);
                break;
            case R.id.ll_me:
                selectTab(3);
                break;
            // Publishing needs a login; without one the login flow starts and the current page
            // stays.
            case R.id.ll_tiger:
                // 发布宝贝
                if (!UserUtil.isLogin()) {
                    UserUtil.goLogin(this);
                    return;
                }
                startActivity(new Intent(this, PutBabyActivity.class));
                break;
        }
    }

    private void selectTab(int index) {
        // Switches without animation; ll_tiger is never marked selected because it is not a page.
        viewPager.setCurrentItem(index, false);
        llHome.setSelected(index == 0);
        llNews.setSelected(index == 1);
        llOrder.setSelected(index == 2);
        llMe.setSelected(index == 3);
    }

    public void toHome() {
        selectTab(0);
    }

    public boolean isCurrentFragment(Fragment fragment) {
        // A fragment not in the list gives -1, which never equals the current item, so the result
        // is false.
        return fragments.indexOf(fragment) == viewPager.getCurrentItem();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType eventType) {
        // Runs on the main thread, so views can be touched directly.
        switch (eventType.getType()) {
            case EventType.TO_HOME:
                toHome();
                break;
            case EventType.TO_MESSAGE_System:
                // Each message event selects the messages page and then its sub-tab: System 0,
                // Chat 1, KF 2.
                selectTab(1);
                secondFragment.setCurrentItem(0);
                break;
            case EventType.TO_MESSAGE_Chat:
                selectTab(1);
                secondFragment.setCurrentItem(1);
                break;
            case EventType.TO_MESSAGE_KF:
                selectTab(1);
                secondFragment.setCurrentItem(2);
                break;
            case EventType.NOTICE_NUMBER:
                // 未读通知数
                unreadNotices = (int) eventType.getMsg();
                // Example: 0 notices and 3 chats show the badge; a later chat count of 0 hides it
                // unless notices are above 0.
                iv_unread.setVisibility(unreadNotices + unreadChats > 0 ? View.VISIBLE : View.GONE);
                break;
            case EventType.UNREAD_TOTAL:
                // 未读聊天数
                unreadChats = (int) eventType.getMsg();
                iv_unread.setVisibility(unreadNotices + unreadChats > 0 ? View.VISIBLE : View.GONE);
                break;
            case EventType.OFFLINE_NOTIFY:
                // 账号在别处登录
                IMManager.showMessagePositiveDialog();
                break;
        }
    }
}
