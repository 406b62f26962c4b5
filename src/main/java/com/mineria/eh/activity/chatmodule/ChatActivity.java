/*
 * Runs a chat screen built on the Tencent IM UI kit, in which chatType decides most of the setup.
 * onCreate styles the window, asks for the audio permission, reads the intent in initView and
 * finishes open activities except those of three classes. A V2TIM_GROUP chat waits for chatOne to
 * load its order and then runs init and adds an order header with distance lookups; any other chat
 * type runs init at once. Picker results come back through onActivityResult and are sent as
 * CustomMessage JSON. CustomMessageDraw decodes that JSON and onDrawMap inflates a map, order or
 * baby card for it. chatId, nickName and chatType must be set by initView before init or chatOne
 * reads them.
 */
package com.mineria.eh.activity.chatmodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.adapter.TimeAdapter;
import com.mineria.eh.bean.ChatOneBean;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.OrderListBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.dialog.ChatDialog;
import com.mineria.eh.dialog.ReportDialog;
import com.mineria.eh.helper.CustomMessage;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.map_choose_address.AddrChooseBean;
import com.mineria.eh.map_choose_address.MapChooseActivity;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.CheckMapUtil;
import com.mineria.eh.util.DecimalFormatUtils;
import com.mineria.eh.widget.CircularAnim;
import com.mineria.eh.widget.HHXRatingBar;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceSearch;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.DialogUtil;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TImage;
import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

/**
 * Fields below are filled in stages: initView sets the chat identity, init and setInputLayout set
 * the input reference, and chatOne sets other_user_id and clJfsd for group chats.
 */
public class ChatActivity extends AppCompatActivity {
    /**
     * Package-private. Assigned in initView from the ac_chat layout, so setContentView must run
     * first. Every later setup step goes through it.
     */
    ChatLayout chatLayout;
    /**
     * Either the ChatInfo id or the chat_group_id extra. It can be null if neither is present, and
     * it is then passed on to chatOne, welcomes and ChatInfo as is.
     */
    private String chatId;
    /**
     * Title name taken from the intent. For group chats, chatOne later replaces the displayed name
     * with the loaded nickname or a fixed read-only title.
     */
    private String nickName;
    /**
     * Holds 0 until initView runs. Title bar, input actions, onResume events and the group-or-not
     * branch in initView all switch on it.
     */
    private int chatType;
    /**
     * Assigned inside setInputLayout during init. chatOne's success path calls disableBottom on
     * it, which works only because init runs first there.
     */
    private InputLayout inputLayout;
    /**
     * Stays 0 until chatOne succeeds. The report button lambda reads the field when clicked, not
     * when the listener is set.
     */
    private int other_user_id;
    /**
     * Collapsible panel in the group chat header. It is set in chatOne and toggled by the ll_jfsd
     * click listener.
     */
    private ConstraintLayout clJfsd;
    /**
     * Driving distance in kilometres, filled by the TYPE_DRIVING_DISTANCE query. It stays 0 until
     * that result arrives.
     */
    private Double distance = 0D;
    /**
     * Straight-line distance in kilometres, filled by the TYPE_DISTANCE query.
     */
    private Double distanceZx = 0D;

    /**
     * Request codes that onActivityResult dispatches on. They must stay distinct from each other
     * and from TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE, which is handled there too.
     */
    public static final int CHOOSE_GROUP = 3215;
    public static final int LOCATION_CODE = 4678;
    /**
     * Paired with the choose_order_baby extra value 1 passed to ChooseActivity.
     */
    public static final int ORDER_REQ = 4578;
    /**
     * Paired with the choose_order_baby extra value 2 passed to ChooseActivity.
     */
    public static final int BABY_REQ = 4579;

    /**
     * 检测权限
     */
    private final static int REQUEST_PERMISSION = 1937254;
    /**
     * mayRequestPermission checks each entry here and requests only those not yet granted. Adding
     * an entry also adds it to the denial message built in onRequestPermissionsResult.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Order matters: window styling, then the content view, then the permission request and view
     * setup, then closing other activities. The event is posted last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.setNavigationBarColor(getResources().getColor(R.color.white));
            int flag = getWindow().getDecorView().getSystemUiVisibility();
            // OR-ing keeps the flags already set on the decor view and adds the light-bar flags,
            // so bar icons are drawn dark on the white bars.
            flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flag);

        }
        // Must come before initView, which looks up chat_layout by id.
        setContentView(R.layout.ac_chat);
        // Asks for the permission without waiting for the answer. The answer arrives later in
        // onRequestPermissionsResult.
        checkedPermission();
        initView();
        // Loops over a copy, so the list it walks stays fixed while activities are being finished.
        List<Activity> mActivities = new ArrayList<>();
        mActivities.addAll(ActivityUtils.getActivityList());
        for (int i = 0; i < mActivities.size(); i++) {
            Activity activity = mActivities.get(i);
            // Matches exact classes only. Subclasses of the kept classes are finished too. Other
            // ChatActivity instances, as well as this one, stay open.
            if (activity.getClass() != MainActivity.class && activity.getClass() != ChatActivity.class && activity.getClass() != NoticeDetailActivity.class) {
                activity.finish();
            }
        }

        // Always posts TO_MESSAGE_KF on creation. onResume then posts again according to chatType,
        // so for V2TIM_GROUP subscribers see TO_MESSAGE_KF first and then TO_MESSAGE_Chat.
        EventBus.getDefault().post(new EventType(EventType.TO_MESSAGE_KF));
    }

    /**
     * Runs on every return to this screen, including coming back from pickers and settings, so the
     * matching event is posted again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Uses chatType as left by initView. Group chats post TO_MESSAGE_Chat, and every other
        // type posts TO_MESSAGE_KF.
        if (chatType == V2TIMConversation.V2TIM_GROUP)
            EventBus.getDefault().post(new EventType(EventType.TO_MESSAGE_Chat));
        else
            EventBus.getDefault().post(new EventType(EventType.TO_MESSAGE_KF));
    }

    /**
     * Reads the intent, fixes chatId, nickName and chatType, and then either starts the group
     * order load or sets the chat up at once. Public, but it depends on setContentView having run.
     */
    public void initView() {
        chatLayout = findViewById(R.id.chat_layout);

        if (getIntent() != null) {
            // A missing extra reads as -1, so the dialog opens only when showDialog is exactly 1.
            if (getIntent().getIntExtra("showDialog", -1) == 1) {
                new ChatDialog(this).show();
            }

            // Without a ChatInfo extra, the id and name come from separate extras and the chat is
            // always treated as V2TIM_GROUP.
            ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
            // A ChatInfo extra takes priority over the separate extras, and it supplies its own
            // type.
            if (chatInfo != null) {
                chatId = chatInfo.getId();
                nickName = chatInfo.getChatName();
                chatType = chatInfo.getType();
            } else {
                // Both values may be null if the extras are absent, and they are used as they are.
                chatId = getIntent().getStringExtra("chat_group_id");
                nickName = getIntent().getStringExtra("chat_nick_name");
                chatType = V2TIMConversation.V2TIM_GROUP;
            }

            // The welcome request needs a chat_ctc_welcome extra with any value other than -1, and
            // is sent only for V2TIM_C2C chats. It is independent of chat layout setup.
            if (getIntent().getIntExtra("chat_ctc_welcome", -1) != -1 && chatType == V2TIMConversation.V2TIM_C2C)
                //查看是否该发欢迎致辞
                this.welcomes();
        }

        // V2TIM_GROUP defers init() until the order details arrive in chatOne. Every other type
        // initialises right away with the intent's id and name.
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            // Uses chatId as read above. It can be null if no id extra was given.
            chatOne(chatId);
        } else {
            // Clears the other party's avatar left by an earlier chat. For V2TIM_GROUP, chatOne
            // stores it from the loaded order instead.
            SharePreferenceUtil.setValue("otherHead","");
            // Here init uses the intent's nickName directly as the title. No network call comes
            // before it.
            init();
        }
    }

    /**
     * Sets up the kit layout: initDefault, then the ChatInfo from the current fields, then title,
     * message list and input. It adds input actions each time it runs, and the shown code runs it
     * once per screen.
     */
    private void init() {
        // 初始化聊天面板
        chatLayout.initDefault();

        // 传入id值
        ChatInfo chatInfo = new ChatInfo();
        // The same ChatInfo object is captured by the mention listener below. chatOne later
        // installs its own ChatInfo on the layout without touching this one.
        chatInfo.setChatName(nickName);
        chatInfo.setType(chatType);
        chatInfo.setId(chatId);

        // 加载聊天会话
        chatLayout.setChatInfo(chatInfo);

        // 聊天信息相关配置
        setTitleBarLayout();
        setMessageLayout();
        setInputLayout();

        // Opens member selection when a member mention is started in the input box. Its result
        // comes back under CHOOSE_GROUP.
        chatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent;

                intent = new Intent(ChatActivity.this, StartGroupMemberSelectActivity.class);
                GroupInfo mGroupInfo = new GroupInfo();
                // Reads the ChatInfo built in this init call. Its id equals chatId, but its name
                // is the intent's nickName even after chatOne renames the chat.
                mGroupInfo.setId(chatInfo.getId());
                mGroupInfo.setChatName(chatInfo.getChatName());
                intent.putExtra("groupInfo", mGroupInfo);
                // onActivityResult handles this only when the result code is 3 and data is
                // present.
                startActivityForResult(intent, CHOOSE_GROUP);
            }

            @Override
            public boolean handleStartGroupLiveActivity() {
                return false;
            }
        });
    }

    /**
     * 聊天标题栏自定义
     */
    private void setTitleBarLayout() {
        // Runs once from init and again from chatOne after the second setChatInfo. Both runs apply
        // the same styling.
        TitleBarLayout titleBar = chatLayout.findViewById(R.id.chat_title_bar);
        titleBar.setBackground(ResourcesUtil.getDrawable(R.color.white));
        titleBar.getMiddleTitle().setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));

        // Group chats get a report icon opening ReportDialog with 3 and the other user's id. Any
        // other type hides the right group instead.
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            titleBar.setRightIcon(R.mipmap.icon_product_report);
            // other_user_id is read on click, so a click before chatOne succeeds passes 0.
            titleBar.setOnRightClickListener(v -> new ReportDialog(this, 3, other_user_id).show());
        } else titleBar.getRightGroup().setVisibility(View.GONE);
        titleBar.setLeftIcon(R.mipmap.icon_back_blue);
    }

    /**
     * 消息列表自定义
     */
    private void setMessageLayout() {
        // Styles the message list and installs the custom message renderer and the long-press
        // menu.
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // 修改消息列表背景
        messageLayout.setBackground(ResourcesUtil.getDrawable(R.color.bg_white));
        // Value passed straight to the kit as the avatar corner radius.
        messageLayout.setAvatarRadius(50);
        // 修改消息气泡背景及字体
        messageLayout.setRightBubble(ResourcesUtil.getDrawable(R.drawable.bg_green_radius4));
        messageLayout.setLeftBubble(ResourcesUtil.getDrawable(R.drawable.bg_gray_radius4));
        messageLayout.setChatContextFontSize(16);
        messageLayout.setRightChatContentFontColor(ResourcesUtil.getColor(R.color.bg_white));
        messageLayout.setLeftChatContentFontColor(ResourcesUtil.getColor(R.color.text_black));
        messageLayout.setLeftNameVisibility(View.GONE);
        messageLayout.setRightNameVisibility(View.GONE);
        // 设置自定义消息渲染时的回调
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
        // Long press opens the kit's item menu. Clicks on user icons are deliberately ignored.
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position-1, messageInfo, view);
            }
            // Empty body, so tapping an avatar does nothing.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {}
        });

    }

    /**
     * 输入框自定义
     */
    private void setInputLayout() {
        //获取inputlayout引用
        inputLayout = chatLayout.getInputLayout();

        // 隐藏表情按钮
        inputLayout.disableEmojiInput(true);

        // 隐藏相机按钮
        inputLayout.disableCaptureAction(true);

        // 隐藏发送文件按钮
        inputLayout.disableSendFileAction(true);

        // 隐藏视频通讯按钮
        inputLayout.disableVideoRecordAction(true);

        // 开启语音通话
        inputLayout.enableAudioCall();

        // V2TIM_GROUP chats get a location action. All other types get an order action and a baby
        // action, each answered through its own request code in onActivityResult.
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            // Location action: opens MapChooseActivity with an AddrChooseBean of type
            // RIDE_LOCATION. The pick is returned under LOCATION_CODE.
            InputMoreActionUnit action = new InputMoreActionUnit();
            action.setIconResId(R.mipmap.icon_chat_postion);
            action.setOnClickListener(v -> {
                AddrChooseBean addrChooseBean = new AddrChooseBean();
                addrChooseBean.setType(Constant.RIDE_LOCATION);
                Intent in = new Intent(this, MapChooseActivity.class);
                in.putExtra("Entry_parameter", addrChooseBean);
                startActivityForResult(in, LOCATION_CODE);
            });
            inputLayout.addAction(action);
        } else {
            // Order action: ChooseActivity with choose_order_baby 1. The chosen order comes back
            // as choose_order_detail under ORDER_REQ.
            InputMoreActionUnit action = new InputMoreActionUnit();
            action.setIconResId(R.mipmap.icon_chat_order);
            action.setOnClickListener(v -> {
                Intent intent = new Intent(this, ChooseActivity.class);
                intent.putExtra("choose_order_baby", 1);
                startActivityForResult(intent, ORDER_REQ);
            });
            inputLayout.addAction(action);
            // Baby action: ChooseActivity with choose_order_baby 2. The chosen item comes back as
            // choose_baby_detail under BABY_REQ.
            InputMoreActionUnit action1 = new InputMoreActionUnit();
            action1.setIconResId(R.mipmap.icon_chat_baby);
            action1.setOnClickListener(v -> {
                Intent intent = new Intent(this, ChooseActivity.class);
                intent.putExtra("choose_order_baby", 2);
                startActivityForResult(intent, BABY_REQ);
            });
            inputLayout.addAction(action1);
        }
    }

    /**
     * Each request code has its own independent if block. Only CHOOSE_GROUP checks resultCode; the
     * others act whenever data is non-null and carries the expected extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-null intent without location_address gives a null PoiItem, and nothing is sent.
        if (requestCode == LOCATION_CODE && data != null) {
            PoiItem location = data.getParcelableExtra("location_address");
            String screenPath = data.getStringExtra("choose_pos_image");
            if (location != null) {
                //构建自定义消息实例（携带地图描述字段）
                CustomMessage customMessage = new CustomMessage();
                // This businessID string must match the one CustomMessageDraw tests, or the
                // message is logged as unsupported instead of drawn.
                customMessage.businessID = "text_map";
                customMessage.detail = location.getTitle();
                // Joined with no separators, for example city, then district, then snippet back to
                // back.
                customMessage.street = location.getCityName() + location.getAdName() + location.getSnippet();
                customMessage.latitude = location.getLatLonPoint().getLatitude();
                customMessage.longitude = location.getLatLonPoint().getLongitude();
                // Path of the map snapshot from the picker. onDrawMap loads it with GlideUtil.show
                // into the card image.
                customMessage.imgUrl = screenPath;
                //发送
                MessageInfo message = MessageInfoUtil.buildCustomMessage(GsonUtil.gsonToString(customMessage));
                // Serialised with GsonUtil, then decoded with a plain Gson in CustomMessageDraw,
                // so field names must agree between sender and renderer.
                chatLayout.sendMessage(message, false);
            }
        }

        // Result code 3 is the value this branch expects from the member selection screen. The
        // chosen name card and user id are inserted into the input text.
        if (requestCode == CHOOSE_GROUP && resultCode == 3 && data != null) {
            String userId = data.getStringExtra("user_id_select");
            String nameCard = data.getStringExtra("user_namecard_select");
            chatLayout.getInputLayout().updateInputText(nameCard, userId);
        }

        if (requestCode == ORDER_REQ && data != null) {
            // The cast assumes the extra is an OrderListBean.ListBean. Another Serializable type
            // here would throw ClassCastException.
            OrderListBean.ListBean listBean = (OrderListBean.ListBean) data.getSerializableExtra("choose_order_detail");
            if (listBean != null) {
                //构建自定义消息实例（携带订单字段）
                CustomMessage customMessage = new CustomMessage();
                customMessage.businessID = "text_order";
                // Fields are copied one by one into CustomMessage.OrderListBean. A field not
                // copied here is absent from the sent JSON and from the drawn card.
                CustomMessage.OrderListBean bean = new CustomMessage.OrderListBean();
                bean.createtime = listBean.getCreatetime();
                bean.avatar = listBean.getAvatar();
                bean.delay = listBean.getDelay();
                bean.deposit = listBean.getDeposit();
                bean.groupId = listBean.getGroupId();
                bean.id = listBean.getId();
                bean.status = listBean.getStatus();
                bean.image = listBean.getImage();
                bean.name = listBean.getName();
                bean.nickname = listBean.getNickname();
                bean.IsRenewal = listBean.getIsRenewal();
                bean.order_sn = listBean.getOrder_sn();
                bean.time = listBean.getTime();
                bean.overtime = listBean.getOvertime();
                bean.pay_type = listBean.getPay_type();
                bean.remark = listBean.getRemark();
                bean.renewal_day = listBean.getRenewal_day();
                bean.renewaltime = listBean.getRenewaltime();
                bean.share_id = listBean.getShare_id();
                bean.share_status = listBean.getShare_status();
                bean.single_period = listBean.getSingle_period();
                bean.share_type = listBean.getShare_type();
                bean.user_id = listBean.getUser_id();
                bean.treasure_id = listBean.getTreasure_id();
                bean.user_type = listBean.getUser_type();
                // onDrawMap reads this nested bean. If it is null, the receiver shows an empty
                // order card.
                customMessage.orderListBean = bean;
                //发送
                MessageInfo message = MessageInfoUtil.buildCustomMessage(GsonUtil.gsonToString(customMessage));
                chatLayout.sendMessage(message, false);
            }
        }

        if (requestCode == BABY_REQ && data != null) {
            // The fields are read directly rather than through getters, unlike the order branch.
            TreasureBean.ListBean listBean = (TreasureBean.ListBean) data.getSerializableExtra("choose_baby_detail");
            if (listBean != null) {
                //构建自定义消息实例（携带宝贝字段）
                CustomMessage customMessage = new CustomMessage();
                customMessage.businessID = "text_baby";
                // Of these fields, onDrawMap uses describe, quality_status, features_status,
                // package_status, clean_status, status, name, image, babyid, deposit_setting and
                // id.
                CustomMessage.BabyListBean bean = new CustomMessage.BabyListBean();
                bean.id = listBean.id;
                bean.babyid = listBean.baby_id;
                bean.name = listBean.name;
                bean.image = listBean.image;
                bean.describe = listBean.describe;
                bean.quality_status = listBean.quality_status;
                bean.features_status = listBean.features_status;
                bean.package_status = listBean.package_status;
                bean.clean_status = listBean.clean_status;
                bean.deposit_setting = listBean.deposit_setting;
                bean.status = listBean.status;
                customMessage.babyListBean = bean;
                //发送
                MessageInfo message = MessageInfoUtil.buildCustomMessage(GsonUtil.gsonToString(customMessage));
                chatLayout.sendMessage(message, false);
            }
        }

        // A missing data intent or a wrong extra type throws inside the try and is only logged. An
        // empty or missing image list shows a toast and stops. Otherwise the original file paths
        // of the chosen images are posted as event REPORT_CHOOSE_IMG.
        if (requestCode == TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE) {
            try {
                // Unchecked cast. A missing data intent throws a NullPointerException here, which
                // the catch below logs.
                ArrayList<TImage> l = (ArrayList<TImage>) data.getSerializableExtra("result_images");

                if (l == null || l.isEmpty()) {
                    ToastUtils.showLong("图片上传失败，请重新选择");
                    return;
                }

                List<String> listLocal = new ArrayList<>();
                for (int i = 0; i < l.size(); i++) {
                    // Only getOriginalPath is forwarded. Other TImage paths are dropped.
                    listLocal.add(l.get(i).getOriginalPath());
                }

                // The ArrayList of paths rides on the event, and subscribers receive the same list
                // object.
                EventBus.getDefault().post(new EventType(EventType.REPORT_CHOOSE_IMG, listLocal));

            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

    }


    /**
     * Installed on the message list by setMessageLayout. The kit calls onDraw for each custom
     * message it renders, and this class hands recognised types to the outer onDrawMap.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 自定义消息渲染时会回调此方法，根据消息里的自定义数据进行不同的view渲染
            if (messageInfo.getTimMessage().getElemType() != V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM) {
                // Non-custom elements leave the view group untouched.
                return;
            }
            // 获取自定义消息对象
            V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();
            // Stays null when parsing throws, which sends the message down the No Custom Data
            // branch.
            CustomMessage data = null;
            try {
                // elem.getData() bytes are decoded with the platform default charset before
                // parsing. Gson returns null for empty input, which also ends in the No Custom
                // Data branch.
                Gson gson = new Gson();
                // 将消息自定义字段解析到CustomMessage实例中
                data = gson.fromJson(new String(elem.getData()), CustomMessage.class);
                LogUtil.w("CustomMapMessage Json: " + GsonUtil.gsonToString(data));
            } catch (Exception e) {
                LogUtil.w("invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }

            // Checks run in order: text_map, text_order and text_baby are drawn, text_title is
            // recognised but draws nothing, and anything else is logged.
            if (data == null) {
                // 非JSON格式的自定义消息不作处理
                LogUtil.e("No Custom Data: " + new String(elem.getData()));
            } else if (data.businessID.equals("text_map")) {
                // 用businessID作为消息的类型标识符
                onDrawMap(parent, data, data.businessID);
            } else if (data.businessID.equals("text_order")) {
                // All three drawn types call the same method. It switches again on the businessID
                // passed as the third argument.
                onDrawMap(parent, data, data.businessID);
            } else if (data.businessID.equals("text_baby")) {
                onDrawMap(parent, data, data.businessID);
            } else if (data.businessID.equals("text_title")) {
                // text_title 不作渲染
            } else {
                //其他version
                LogUtil.w("unsupported version: " + data);
            }

        }
    }

    /**
     * Inflates one card per message, using the application context with no parent, and adds it to
     * the kit's view group. A businessId matching no case adds nothing.
     */
    public void onDrawMap(ICustomMessageViewGroup parent, CustomMessage data, String businessId) {
        switch (businessId) {
            case "text_order":
                //添加订单视图
                View orderListView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_th_order_list3, null, false);
                // The card is added before the bean check, so a text_order message without
                // orderListBean still shows the unfilled layout.
                parent.addMessageContentView(orderListView);

                CustomMessage.OrderListBean listBean = data.orderListBean;
                if (listBean == null)
                    return;

                // 绑定数据
                TextView tvOrderTime = orderListView.findViewById(R.id.tv_order_time);
                ImageView ivHead = orderListView.findViewById(R.id.iv_head);
                ImageView ivBabyHead = orderListView.findViewById(R.id.iv_baby_head);
                ImageView ivYjTag = orderListView.findViewById(R.id.imageView13);
                ImageView ivXqTag = orderListView.findViewById(R.id.imageView14);
                TextView tvName = orderListView.findViewById(R.id.tv_name);
                TextView tvCtc= orderListView.findViewById(R.id.tv_content);
                TextView tvYj = orderListView.findViewById(R.id.tv_yj);
                TextView tvXq = orderListView.findViewById(R.id.tv_xq);
                TextView tvOrderSn = orderListView.findViewById(R.id.tv_order);
                TextView tvReson = orderListView.findViewById(R.id.tv_reason);
                TextView tvState = orderListView.findViewById(R.id.tv_state);
                TextView tvDown = orderListView.findViewById(R.id.tv_down_time);
                ImageView ivState = orderListView.findViewById(R.id.iv_state);


                // Prefixing an empty string turns a null field into the text null rather than
                // throwing.
                tvOrderTime.setText("" + listBean.createtime);
                GlideUtil.shortCut(this, listBean.avatar, ivHead);
                GlideUtil.shortCut(this, listBean.image, ivBabyHead);
                ivYjTag.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_order_yj));
                ivXqTag.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_order_xq));
                tvName.setText("" + listBean.nickname);
                tvCtc.setText("" + listBean.name);
                tvYj.setText("押金：" + listBean.deposit + "元");
                tvXq.setText("享期：" + listBean.single_period + "天");

                if (TextUtils.isEmpty(listBean.remark)) {
                    tvReson.setVisibility(View.GONE);
                } else {
                    tvReson.setText("" + listBean.remark);
                    tvReson.setVisibility(View.VISIBLE);
                }

                tvOrderSn.setText("订单号：" + listBean.order_sn);

                //剩余时间倒计时
                String str = TextUtils.isEmpty(listBean.time) ? "0" : listBean.time;
                // Parses the remaining time in seconds. An empty value becomes 0, and a
                // non-numeric one makes the BigDecimal constructor throw.
                BigDecimal time = new BigDecimal(str);
                // longValue drops any fraction, so a time of 59.9 counts as 59 seconds.
                long countTime = time.longValue() * 1000;  //秒转毫秒
                // A value of zero or less hides the countdown entirely.
                if (countTime > 0) {
                    tvDown.setVisibility(View.VISIBLE);
                    // Worked example: time 90061 gives 90061000 ms, so days 1, hours 1, minutes 1
                    // and seconds 1. The text becomes (1天01:01:01).
                    long days = countTime / (1000 * 60 * 60 * 24);
                    long hours = (countTime / (1000 * 60 * 60) - days * 24);
                    long minutes = (countTime / (1000 * 60) - days * 24 * 60 - hours * 60);
                    long seconds = (countTime / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

                    days = days > 0 ? days : 0;
                    // Hours, minutes and seconds below 10 get a leading zero. Days are printed
                    // without padding.
                    String tv_down_time = "(" + days + "天" +
                            (hours >= 10 ? hours : ("0" + hours)) + ":" +
                            (minutes >= 10 ? minutes : ("0" + minutes)) + ":" +
                            (seconds >= 10 ? seconds : ("0" + seconds)) + ")";
                    tvDown.setText(tv_down_time);

                } else tvDown.setVisibility(View.GONE);

                //订单状态
                if (listBean.user_type == 1) {
                    // user_type 1 shows the blue tag and reads status. Any other user_type shows
                    // the gold tag and reads share_status.
                    ivState.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_blue));
                    // An empty status becomes 0, which falls to the default case and blanks the
                    // label.
                    String status = TextUtils.isEmpty(listBean.status) ? "0" : listBean.status;
                    switch (status) {
                        case "1":
                            tvState.setText("下单成功");
                            break;
                        case "2":
                            tvState.setText("已收货");
                            break;
                        case "3":
                            tvState.setText("订单完成");
                            break;
                        case "4":
                            tvState.setText("已取消");
                            break;
                        case "5":
                            tvState.setText("已超时");
                            break;
                        case "6":
                            tvState.setText("已续约");
                            break;
                        case "7":
                            tvState.setText("已理赔");
                            break;
                        default:
                            tvState.setText("");
                            break;
                    }

                } else {

                    ivState.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_gold));
                    // Codes 3 to 7 share labels with the status table above. Codes 1 and 2 differ,
                    // and unknown codes blank the label.
                    String status = TextUtils.isEmpty(listBean.share_status) ? "0" : listBean.share_status;
                    switch (status) {
                        case "1":
                            tvState.setText("收单成功");
                            break;
                        case "2":
                            tvState.setText("享客收货");
                            break;
                        case "3":
                            tvState.setText("订单完成");
                            break;
                        case "4":
                            tvState.setText("已取消");
                            break;
                        case "5":
                            tvState.setText("已超时");
                            break;
                        case "6":
                            tvState.setText("已续约");
                            break;
                        case "7":
                            tvState.setText("已理赔");
                            break;
                        default:
                            tvState.setText("");
                            break;
                    }
                }

                // Tapping the card opens the product page for the order's treasure_id.
                orderListView.setOnClickListener(v -> {
                    Intent intent = new Intent(this, ProductDetailsActivity.class);
                    intent.putExtra("product_info_id", listBean.treasure_id);
                    startActivity(intent);
                });

                break;

            // Baby card: ratings, three condition groups, name, deposit, id, image and a status
            // label.
            case "text_baby":

                //添加宝贝视图
                View babyListView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_mine_baby3, null, false);
                // Added before the null check, as in the order case, so a missing babyListBean
                // leaves an empty card.
                parent.addMessageContentView(babyListView);

                CustomMessage.BabyListBean bean = data.babyListBean;
                if (bean == null)
                    return;

                // 绑定数据
                AndRatingBar rb_ms = babyListView.findViewById(R.id.my_rat_ms);
                HHXRatingBar rb_cs = babyListView.findViewById(R.id.my_rat_cs);
                TextView tv_state = babyListView.findViewById(R.id.tv_state);
                RadioButton rb_xn_good = babyListView.findViewById(R.id.rb_good);
                RadioButton rb_xn_bad = babyListView.findViewById(R.id.rb_bad);
                RadioButton rb_bz_good = babyListView.findViewById(R.id.rb_bz_good);
                RadioButton rb_bz_bad = babyListView.findViewById(R.id.rb_bz_bad);
                RadioButton rb_qj_good = babyListView.findViewById(R.id.rb_qj_good);
                LinearLayout ll_qj_one = babyListView.findViewById(R.id.ll_qj_one);
                RadioButton rb_qj_bad = babyListView.findViewById(R.id.rb_qj_bad);
                RadioButton rb_qj_disinfect = babyListView.findViewById(R.id.rb_qj_disinfect);
                LinearLayout ll_qj_there = babyListView.findViewById(R.id.ll_qj_there);
                TextView tv_name = babyListView.findViewById(R.id.tv_name);
                TextView tv_yj = babyListView.findViewById(R.id.tv_yj);
                TextView tv_order = babyListView.findViewById(R.id.tv_order);
                ImageView iv_baby_head = babyListView.findViewById(R.id.iv_baby_head);

                // Both rating bars are made non-interactive, since the card only displays values.
                rb_ms.setIsIndicator(true);
                // A describe of zero or below keeps the layout's default rating.
                if (bean.describe > 0)
                    rb_ms.setRating(bean.describe);

                rb_cs.setEnabled(false);
                // Quality is shown only when describe is also above zero. A non-numeric
                // quality_status makes parseFloat throw.
                if (bean.describe > 0 && !TextUtils.isEmpty(bean.quality_status)) {
                    String qs = bean.quality_status;
                    float cs = Float.parseFloat(qs);
                    rb_cs.setRating(cs);
                }

                // Exactly 1 checks the good button. Any other value checks the bad one.
                if (bean.features_status.equals("1"))
                    rb_xn_good.setChecked(true);
                else rb_xn_bad.setChecked(true);

                if (bean.package_status.equals("1"))
                    rb_bz_good.setChecked(true);
                else rb_bz_bad.setChecked(true);

                // clean_status 2 and 3 show the second row with the bad or disinfect button
                // checked. Every other value shows the first row with good checked.
                if (bean.clean_status.equals("2")) {
                    ll_qj_one.setVisibility(View.GONE);
                    ll_qj_there.setVisibility(View.VISIBLE);
                    rb_qj_bad.setChecked(true);
                } else if (bean.clean_status.equals("3")) {
                    ll_qj_one.setVisibility(View.GONE);
                    ll_qj_there.setVisibility(View.VISIBLE);
                    rb_qj_disinfect.setChecked(true);
                } else {
                    rb_qj_good.setChecked(true);
                    ll_qj_one.setVisibility(View.VISIBLE);
                    ll_qj_there.setVisibility(View.GONE);
                }

                tv_name.setText(bean.name);
                // deposit_setting is printed as it arrives, with no formatting.
                tv_yj.setText("押金:" + bean.deposit_setting + "元");
                tv_order.setText("ID:" + bean.babyid);
                GlideUtil.show(this, bean.image, iv_baby_head);

                // Codes 1 to 7 set text and colour. Any other code keeps whatever the layout
                // defines for tv_state.
                switch (bean.status) {
                    case "1":
                        tv_state.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                        tv_state.setText("审核中");
                        break;

                    case "2":
                        tv_state.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                        tv_state.setText("展示中");
                        break;

                    case "3":
                        tv_state.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                        tv_state.setText("不通过");
                        break;

                    case "4":
                        tv_state.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                        tv_state.setText("分享中");
                        break;

                    case "5":
                        tv_state.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                        tv_state.setText("冻结");
                        break;

                    // Codes 6 and 7 produce the same grey label.
                    case "6":
                    case "7":
                        tv_state.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                        tv_state.setText("下架");
                        break;
                }


                // Opens the product page for the baby's id, not babyid.
                babyListView.setOnClickListener(v -> {
                    Intent intent = new Intent(this, ProductDetailsActivity.class);
                    intent.putExtra("product_info_id", bean.id);
                    startActivity(intent);
                });

                break;

            // Map card: snapshot image, detail and street text. Tapping it offers navigation to
            // the coordinates.
            case "text_map":

                //添加地图视图
                View mapView = LayoutInflater
                        .from(BaseApplication.getInstance()).inflate(R.layout.item_tm_custom_map, null, false);
                // There is no null check in this branch, because every value it reads lives on the
                // CustomMessage itself.
                parent.addMessageContentView(mapView);

                // 绑定数据
                TextView tvStreet = mapView.findViewById(R.id.tv_map_street);
                TextView tvDetail = mapView.findViewById(R.id.tv_map_detail);
                ImageView ivMapImg = mapView.findViewById(R.id.map_view);
                GlideUtil.show(this, data.imgUrl, ivMapImg);

                tvDetail.setText(data.detail);
                tvStreet.setText(data.street);

                // Tapping passes longitude, latitude and the place title to CheckMapUtil.showList
                // under the gd_lng, gd_lat and destination keys.
                mapView.setClickable(true);
                //方便传参
                mapView.setOnClickListener(v -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("gd_lng", data.longitude);//经度
                    map.put("gd_lat", data.latitude);  //纬度
                    map.put("destination", data.detail);  //地点
                    CheckMapUtil.showList(this, map);
                });

                break;

        }
    }

    /**
     * Loads the order behind a V2TIM_GROUP chat by its id. Only on success does it initialise the chat
     * layout, set the other user's id, choose the editable or read-only mode and build the order
     * header. On failure init() is never called.
     */
    @SuppressLint("SetTextI18n")
    public void chatOne(String chatId) {
        // The chat id is sent to the server as the order id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", chatId);
        // The consumer exposes qmuiTipDialog, which both callbacks close if it is showing.
        BaseBusiness.chatOne(this, map, new EhConsumer<ChatOneBean>(this, false) {

            @Override
            public void onSuccess(Result<ChatOneBean> result, ChatOneBean data, String msg) {
                super.onSuccess(result, data, msg);

                if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                    qmuiTipDialog.dismiss();

                // Stored before init under the same key that initView clears for non-group chats.
                SharePreferenceUtil.setValue("otherHead",data.getAvatar());
                // Must run before everything below: it initialises the layout and assigns
                // inputLayout, which disableBottom then uses.
                init();

                // Set after init, but the report listener reads it only when clicked. The
                // setTitleBarLayout call below re-installs that listener anyway.
                other_user_id = data.getOther_user_id();

                // Read-only mode if either status or share_status is 3, 4 or 7. Example: status 2
                // with share_status 7 is read-only. The order card's tables label these codes
                // order complete, cancelled and claimed.
                if (data.getStatus().equals("3") || data.getStatus().equals("4") || data.getStatus().equals("7")
                        || data.getShare_status().equals("3") || data.getShare_status().equals("4") || data.getShare_status().equals("7")) {
                    // 传入id值
                    ChatInfo chatInfo = new ChatInfo();
                    // Replaces the ChatInfo that init installed, keeping the same id and type but
                    // using a fixed title.
                    chatInfo.setChatName("沟通记录");
                    chatInfo.setType(chatType);
                    chatInfo.setId(ChatActivity.this.chatId);

                    // 加载聊天会话
                    chatLayout.setChatInfo(chatInfo);

                    // Disables the bottom input so no new messages can be written.
                    inputLayout.disableBottom(true);
                } else {

                    // 传入id值
                    ChatInfo chatInfo = new ChatInfo();
                    // Writable mode shows the other party's nickname from the loaded order instead
                    // of the intent's name.
                    chatInfo.setChatName(data.getNickname());
                    chatInfo.setType(chatType);
                    chatInfo.setId(ChatActivity.this.chatId);

                    // 加载聊天会话
                    chatLayout.setChatInfo(chatInfo);

                    inputLayout.disableBottom(false);
                }

                // Re-applies the title bar after the second setChatInfo, with other_user_id now
                // loaded.
                setTitleBarLayout();

                NoticeLayout noticeLayout = chatLayout.getNoticeLayout();
                // The order header is inflated here and attached to the kit's notice layout
                // further down.
                View headerView = View.inflate(ChatActivity.this, R.layout.item_chat_header2, null);

                TextView tvJfsd = headerView.findViewById(R.id.tv_jfsd);
                ImageView ivBabyHead = headerView.findViewById(R.id.iv_baby_head);
                TextView tvName = headerView.findViewById(R.id.tv_name);
                TextView tvOrderSn = headerView.findViewById(R.id.tv_order_sn);
                TextView tvCity = headerView.findViewById(R.id.tv_pr_city);
                TextView tvAddress = headerView.findViewById(R.id.tv_pr_detail);
                TextView tvRc = headerView.findViewById(R.id.tv_recommended);
                TextView tvDistance = headerView.findViewById(R.id.tv_distance);
                TextView tvDh = headerView.findViewById(R.id.tv_dh);
                RecyclerView ryTime = headerView.findViewById(R.id.ry_time);

                GlideUtil.show(ChatActivity.this, data.getImage(), ivBabyHead);
                tvName.setText(data.getName());
                tvOrderSn.setText("订单号：" + data.getOrder_sn());

                // Delivery periods from the order fill a three-column grid.
                ryTime.setLayoutManager(new GridLayoutManager(ChatActivity.this, 3, RecyclerView.VERTICAL, false));
                ryTime.setAdapter(new TimeAdapter(R.layout.item_time_list, data.getDeliveryperiod_ids()));

                clJfsd = headerView.findViewById(R.id.cl_jfsd);
                tvJfsd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Toggles the clJfsd panel with a circular reveal. The visibility change happens
                // in the animation's completion callback.
                headerView.findViewById(R.id.ll_jfsd).setOnClickListener(v -> {
                    if (clJfsd.getVisibility() == View.GONE) {
                        CircularAnim.show(clJfsd)
                                .go(() -> clJfsd.setVisibility(View.VISIBLE));
                    } else {
                        CircularAnim.hide(clJfsd).go(() -> clJfsd.setVisibility(View.GONE));
                    }
                });


                tvCity.setText(data.getProvince());
                tvAddress.setText(data.getDetail());

                // A null or non-numeric coordinate throws here, after init and the title bar have
                // already run but before the header is attached.
                double lat = Double.parseDouble(data.getLatitude());
                double lng = Double.parseDouble(data.getLongitude());

                // One DistanceSearch object serves both queries. Its listener, set below, tells
                // the results apart by query type.
                DistanceSearch mDistancesearch = new DistanceSearch(ChatActivity.this);

                DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
                DistanceSearch.DistanceQuery distanceQuery2 = new DistanceSearch.DistanceQuery();
                // Without a current position from AMapUtil no query runs, and the header shows
                // 定位失败 with an empty distance.
                if (AMapUtil.getMapBean() != null) {
                    double cLat = AMapUtil.getMapBean().latitude;
                    double cLng = AMapUtil.getMapBean().longitude;

                    LatLonPoint mStartPoint = new LatLonPoint(cLat, cLng);
                    LatLonPoint mDestinationPoint = new LatLonPoint(lat, lng);
                    List<LatLonPoint> origins = new ArrayList<>();
                    origins.add(mStartPoint);

                    // Both queries share one origin list holding the current position, with the
                    // order address as destination. TYPE_DISTANCE fills distanceZx (straight line)
                    // and TYPE_DRIVING_DISTANCE fills distance (driving), as the listener's
                    // branches show.
                    distanceQuery2.setOrigins(origins);
                    distanceQuery2.setDestination(mDestinationPoint);
                    distanceQuery2.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);

                    distanceQuery.setOrigins(origins);
                    distanceQuery.setDestination(mDestinationPoint);
                    distanceQuery.setType(DistanceSearch.TYPE_DISTANCE);

                    // Only the straight-line query is started here. The driving query starts from
                    // inside the listener once this one returns.
                    mDistancesearch.calculateRouteDistanceAsyn(distanceQuery);

                    // Registered right after the first request and used for both results. Each
                    // successful result rewrites the distance label and the summary line.
                    mDistancesearch.setDistanceSearchListener((distanceResult, rCode) -> {
                        Log.d("距离", "onDistanceSearched: " + GsonUtil.gsonToString(distanceResult));
                        // CODE_AMAP_SUCCESS is the AMap success code. Results are read only from
                        // the first entry, matching the single origin added above.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            // The distance arrives in metres and is divided by 1000, so 1530
                            // becomes 1.53 km.
                            if (distanceResult.getDistanceQuery().getType() == DistanceSearch.TYPE_DISTANCE) {
                                distanceZx = ((double) distanceResult.getDistanceResults().get(0).getDistance()) / 1000;
                            } else {
                                distance = ((double) distanceResult.getDistanceResults().get(0).getDistance()) / 1000;
                            }

                            // Duration in seconds from the result being handled. Example: 93780
                            // gives day 1, hour 2, minute 3, so chTime is 1天2小时3分钟. Seconds are
                            // computed but never shown.
                            long duration = (long) (distanceResult.getDistanceResults().get(0).getDuration());
                            long day = duration / (24 * 3600);
                            long hour = duration % (24 * 3600) / 3600;
                            long minute = duration % 3600 / 60;
                            long second = duration % 60;

                            String chTime;
                            if (day > 0) {
                                chTime = day + "天" + hour + "小时" + minute+"分钟";
                            } else if (hour > 0) {
                                chTime = hour + "小时" + minute+"分钟";
                            } else {
                                chTime = minute+"分钟";
                            }

                            // 直线距离查询完成后再查询驾车距离
                            if (distanceResult.getDistanceQuery().getType() == DistanceSearch.TYPE_DISTANCE)
                                mDistancesearch.calculateRouteDistanceAsyn(distanceQuery2);
                            // A follow-up request goes out only after a TYPE_DISTANCE result, so
                            // the driving query always comes second. If that second query fails,
                            // the whole line is replaced by "暂无定位信息".
                            StringBuilder builder = new StringBuilder();
                            // On the first (straight-line) result, distance is still 0, so the
                            // line reads 驾车0m until the driving result rewrites it. Example:
                            // distanceZx 0.4567 gives 456, shown as 距离456m.
                            if (distanceZx < 1) {
                                int m = (int) (distanceZx * 1000);
                                tvDistance.setText("距离"+m + "m");
                                builder.append("距离"+data.getDetail()+""+m + "m");
                            }
                            else {
                                // At 1 km or more, the value is formatted by keepTwo, with Km on
                                // the label and km in the summary.
                                tvDistance.setText("距离"+DecimalFormatUtils.keepTwo(distanceZx) + "Km");
                                builder.append("距离"+data.getDetail()+""+DecimalFormatUtils.keepTwo(distanceZx) + "km");
                            }
                            // Same metre-or-kilometre split as above, applied to the driving
                            // distance.
                            if (distance < 1) {
                                int m = (int) (distance * 1000);
                                builder.append("，驾车"+m + "m");
                            } else builder.append("，驾车"+DecimalFormatUtils.keepTwo(distance) + "km");
                            // The time is taken from whichever query produced this result.
                            builder.append("，全程约" + chTime);

                            tvRc.setText(builder.toString());
                        } else
                            tvRc.setText("暂无定位信息");
                    });

                } else {
                    // Clears the distance label, since no position was available to measure from.
                    tvDistance.setText("");
                    tvRc.setText("定位失败");
                }

                // The header is full width and centred in the notice layout.
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                noticeLayout.addView(headerView, mLayoutParams);
                // Keeps the notice visible and blanks its default text and backgrounds so only the
                // header shows.
                noticeLayout.alwaysShow(true);
                noticeLayout.getContent().setBackground(null);
                noticeLayout.getContentExtra().setBackground(null);
                noticeLayout.getContent().setText("");
                noticeLayout.getContentExtra().setText("");

                // Tapping the notice area opens the product page for the order's treasure_id.
                noticeLayout.setOnNoticeClickListener(v -> {
                    Intent intent = new Intent(ChatActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("product_info_id", data.getTreasure_id());
                    startActivity(intent);
                });

                // The navigation button passes the order's parsed coordinates and the address text
                // as currently displayed.
                tvDh.setOnClickListener(v -> {
                    //方便传参
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("gd_lng", lng);//经度
                    map1.put("gd_lat", lat);  //纬度
                    map1.put("destination", tvAddress.getText());  //地点
                    CheckMapUtil.showList(ChatActivity.this, map1);
                });

            }

            // Only closes the tip dialog. init is never called on this path, so the chat layout
            // stays uninitialised.
            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int errorCode, String errorMsg) {
                super.onFailed(failedBean, errorCode, errorMsg);
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                    qmuiTipDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to handle the welcome for chatId. Both outcomes only close the tip dialog,
     * and the response data is not used.
     */
    private void welcomes() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", chatId);
        // Called from initView before init for C2C chats, so chatId must already be set, which it
        // is at that point.
        BaseBusiness.welcomes(this, map, new EhConsumer<Object>(this, false) {

            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                    qmuiTipDialog.dismiss();

            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int errorCode, String errorMsg) {
                super.onFailed(failedBean, errorCode, errorMsg);
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                    qmuiTipDialog.dismiss();
            }
        });
    }

    //*************************** 权限检测模块开始 ****************************
    /**
     * 检测权限
     */
    private void checkedPermission() {
        // The boolean result is discarded. The outcome is handled only through
        // onRequestPermissionsResult.
        mayRequestPermission();
    }

    /**
     * 判断是否有权限，有权限直接true，没权限申请权限
     */
    private boolean mayRequestPermission() {
        // Returns true when nothing is missing. Otherwise it requests the missing permissions and
        // returns false before the user has answered.
        List<String> permissions = new ArrayList<>();
        // Below API 23, permissions are granted at install time, so nothing is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //版本小于23的直接是允许状态
            return true;
        }
        for (String str : PERMISSIONS) {
            if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(str);
            }
        }
        if (!permissions.isEmpty()) {
            // Only permissions not yet granted are requested. REQUEST_PERMISSION routes the answer
            // back to the handler below.
            requestPermissions(permissions.toArray(new String[0]), REQUEST_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode == REQUEST_PERMISSION) {
            // The device id is passed to UploadLogUtil before anything is logged.
            UploadLogUtil.setDeviceId(Util.getDeviceId(this));
            List<String> list = new ArrayList<>();
            // permissions and grantResults are read at the same index, so their pairing comes from
            // the framework.
            for (int i = 0; i < grantResults.length; i++) {
                // Denied names are collected, logged, and followed by a dialog that can open this
                // app's settings page.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    list.add(permissions[i]);
                }
            }
            if (!list.isEmpty()) {
                // Builds a log entry with a header line and then each denied permission name on
                // its own line.
                StringBuilder builder = new StringBuilder();
                builder.append("以下权限申请未通过，可能会造成程序异常退出。\r\n");
                for (String str : list) {

                    builder.append("\r\n");
                    builder.append(str);
                }
                UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, builder.toString(), this);
                // The dialog text names the audio permission specifically. The right button opens
                // this app's settings page, and the left one only closes the dialog.
                DialogUtil.showTwoBtnMessage(this, "设置权限",
                        "请允许录音通话权限，以便使用语音通话功能", "取消", "确定", new DialogUtil.OnBtnClickedListener() {
                            @Override
                            public void onLeftClicked(DialogInterface dialog, int index) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClicked(DialogInterface dialog, int index) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            }
                        });
            } else {
                // When every result is granted, the recheck finds nothing missing and returns
                // without a new request.
                UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "全部权限申请成功", this);
                //检测权限
                checkedPermission();
            }
        }
    }
    //*************************** 权限检测模块结束 *******************************

}
