/*
 * Runs a Tencent IM chat screen in one of two modes, chosen from the launching intent: a group
 * chat tied to an order, or a one-to-one chat. In group mode it first fetches the order through
 * BaseBusiness.chatOne. Only then does it build the chat layout, pin an order header with delivery
 * slots, address and AMap distances, and offer a location action. One-to-one mode builds the
 * layout at once and offers order and item pickers. Picker results return through onActivityResult
 * and are sent as JSON custom messages keyed by businessID; CustomMessageDraw parses that JSON
 * back and onDrawMap renders the matching card.
 */
package com.mineria.eh.activity.chatmodule;

import android.Manifest;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.adapter.TimeAdapter;
import com.mineria.eh.bean.ChatOneBean;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.OrderListBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.constant.Constant;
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
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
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
 * 聊天页面
 */
public class ChatActivity2 extends AppCompatActivity {

    /**
     * Also assigned by findViewById in initView, and every later step uses that reference; it must
     * be set before init calls initDefault on it.
     */
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    /**
     * Conversation id, title and type, filled by initView from either a serialized ChatInfo extra
     * or the group extras. init copies them into a fresh ChatInfo, and chatType switches between
     * group and one-to-one behaviour in the title bar, the input actions and the start-up path.
     */
    private String nickName;
    private String chatId;
    private int chatType;
    //经纬度距离
    private Double distance = 0.0, distanceZx = 0.0;
    /**
     * Expandable panel inside the order header; it is assigned only in the chatOne success
     * callback and is toggled there by the ll_jfsd click listener with a circular animation.
     */
    private ConstraintLayout clJfsd;
    /**
     * Counterpart user id taken from the chatOne response and handed to ReportDialog. The
     * title-bar lambda reads the field at click time, so it sees the value assigned right after
     * init; before the response arrives it is 0.
     */
    private int other_user_id;


    /**
     * Paints the status and navigation bars white and adds the light-bar flags so their icons draw
     * dark on that background. setContentView must come before initView, because initView and
     * everything it calls look up views in ac_chat. The permission check is started first but does
     * not hold up setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            int newUi = getWindow().getDecorView().getSystemUiVisibility() | flags;
            getWindow().getDecorView().setSystemUiVisibility(newUi);
        }
        setContentView(R.layout.ac_chat);
        checkedPermission();
        initView();
    }

    /**
     * Request codes matched in onActivityResult. They must stay distinct from each other, from
     * LOCATION_CODE and from TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE.
     */
    public static final int ORDER_REQ = 4578;
    public static final int BABY_REQ = 4579;
    public static final int CHOOSE_GROUP = 3215;
    /**
     * Assigned by setInputLayout during init. The chatOne success callback calls disableBottom on
     * it only after calling init, which is why it is non-null there.
     */
    private InputLayout inputLayout;


    /**
     * Reads the conversation identity and picks the start-up path. A ChatInfo extra takes
     * priority; without one, the group id and nick name extras are read and the type is forced to
     * V2TIM_GROUP. Group chats call init only from the chatOne success callback, so their chat
     * layout stays uninitialized until that request succeeds. One-to-one chats call init
     * immediately.
     */
    public void initView() {
        chatLayout = findViewById(R.id.chat_layout);
        ChatInfo chatInfo;
        if (getIntent() != null) {
            chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
            if (chatInfo != null) {
                chatId = chatInfo.getId();
                nickName = chatInfo.getChatName();
                chatType = chatInfo.getType();
            } else {
                chatId = getIntent().getStringExtra("chat_group_id");
                nickName = getIntent().getStringExtra("chat_nick_name");
                chatType = V2TIMConversation.V2TIM_GROUP;
            }
            // The greeting request is sent only when chat_ctc_welcome is present (any value but
            // -1) and chatType equals V2TIM_C2C.
            int welcome = getIntent().getIntExtra("chat_ctc_welcome", -1);
            if (welcome != -1 && chatType == V2TIMConversation.V2TIM_C2C) {
                welcomes();
            }
        }
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            chatOne(chatId);
        } else {
            // Resets the otherHead preference, which chatOne's success path fills with the
            // response avatar, to an empty string when a one-to-one chat starts.
            SharePreferenceUtil.setValue("otherHead", "");
            init();
        }
    }

    /**
     * Initializes the ChatLayout and gives it a ChatInfo rebuilt from nickName, chatType and
     * chatId, then styles the title bar, message list and input area. setChatInfo follows
     * initDefault, and setInputLayout assigns inputLayout, which chatOne reads immediately after
     * calling this method.
     */
    private void init() {
        chatLayout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(nickName);
        chatInfo.setType(chatType);
        chatInfo.setId(chatId);

        chatLayout.setChatInfo(chatInfo);

        // 设置标题栏
        setTitleBarLayout();
        // 设置消息列表
        setMessageLayout();
        // 设置输入框
        setInputLayout();

        //群选择
        chatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                // Opens the member picker for this group with CHOOSE_GROUP. The chosen member's id
                // and name card come back through onActivityResult and are passed to
                // updateInputText.
                Intent intent = new Intent(ChatActivity2.this, StartGroupMemberSelectActivity.class);
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setId(chatInfo.getId());
                groupInfo.setChatName(chatInfo.getChatName());
                intent.putExtra("groupInfo", groupInfo);
                startActivityForResult(intent, CHOOSE_GROUP);
            }

            @Override
            public boolean handleStartGroupLiveActivity() {
                return false;
            }
        });
    }

    /**
     * 设置标题栏
     */
    private void setTitleBarLayout() {
        // Group chats get a report icon, and its click opens ReportDialog with type 3 and
        // other_user_id. One-to-one chats hide the whole right-side group instead. The middle
        // title is tinted blue in both modes.
        TitleBarLayout titleBar = chatLayout.findViewById(R.id.chat_title_bar);
        titleBar.setBackground(ResourcesUtil.getDrawable(R.color.white));

        titleBar.getMiddleTitle().setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            titleBar.setRightIcon(R.mipmap.icon_product_report);
            titleBar.setOnRightClickListener(v -> new ReportDialog(this, 3, other_user_id).show());
        } else {
            titleBar.getRightGroup().setVisibility(View.GONE);
        }
        titleBar.setLeftIcon(R.mipmap.icon_back_blue);
    }

    /**
     * Restarts AMapUtil with the application context, opens MainActivity on fragment index 2 with
     * FLAG_ACTIVITY_NEW_TASK, then finishes this screen. onKeyDown routes the Back key here
     * instead of the default pop.
     */
    private void doStartToMainActivity() {
        AMapUtil.getInstance().start(BaseApplication.getInstance());
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragmentIndex", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 设置消息列表
     */
    private void setMessageLayout() {
        // Sets bubble drawables, a font size of 16, per-side text colours and avatar radius, and
        // hides sender names on both sides. It also installs CustomMessageDraw so custom elements
        // render as cards rather than plain text.
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackground(ResourcesUtil.getDrawable(R.color.bg_white));
        // 设置头像
        messageLayout.setAvatarRadius(50);
        // 设置气泡背景
        messageLayout.setRightBubble(ResourcesUtil.getDrawable(R.drawable.bg_green_radius4));
        messageLayout.setLeftBubble(ResourcesUtil.getDrawable(R.drawable.bg_gray_radius4));

        messageLayout.setChatContextFontSize(16);
        messageLayout.setRightChatContentFontColor(ResourcesUtil.getColor(R.color.bg_white));
        messageLayout.setLeftChatContentFontColor(ResourcesUtil.getColor(R.color.text_black));
        messageLayout.setLeftNameVisibility(View.GONE);
        messageLayout.setRightNameVisibility(View.GONE);

        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());//自定义消息渲染
        //自定义消息点击事件
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            // A long press opens the item pop-up menu, passing the received position minus one.
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // 长按事件
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            // Avatar taps are received and consumed with no action.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });

    }

    /**
     * 设置输入框
     */
    private void setInputLayout() {
        // Turns off the emoji, capture, file and video-record entries and turns on audio calls,
        // the feature the RECORD_AUDIO request serves. Group chats get a location action.
        // One-to-one chats get order and item pickers; both open ChooseActivity, with
        // choose_order_baby set to 1 or 2 and separate request codes so onActivityResult can tell
        // the results apart.
        inputLayout = chatLayout.getInputLayout();
        inputLayout.disableEmojiInput(true); // 禁用表情输入
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        inputLayout.enableAudioCall();
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            // 设置定位
            InputMoreActionUnit position = new InputMoreActionUnit();
            position.setIconResId(R.mipmap.icon_chat_postion);
            position.setOnClickListener(v -> {
                // The map chooser receives Constant.RIDE_LOCATION through the Entry_parameter
                // extra. The picked PoiItem returns under location_address and an image path under
                // choose_pos_image.
                AddrChooseBean chooseBean = new AddrChooseBean();
                chooseBean.setType(Constant.RIDE_LOCATION);
                //选取地址， 使用高德地图
                Intent intent = new Intent(ChatActivity2.this, MapChooseActivity.class);
                intent.putExtra("Entry_parameter", chooseBean);
                startActivityForResult(intent, LOCATION_CODE);
            });
            inputLayout.addAction(position);
        } else {
            // 设置订单
            InputMoreActionUnit order = new InputMoreActionUnit();
            order.setIconResId(R.mipmap.icon_chat_order);
            order.setOnClickListener(v -> {
                //订单
                Intent intent = new Intent(ChatActivity2.this, ChooseActivity.class);
                intent.putExtra("choose_order_baby", 1);
                startActivityForResult(intent, ORDER_REQ);
            });
            inputLayout.addAction(order);

            // 设置宝贝
            InputMoreActionUnit baby = new InputMoreActionUnit();
            baby.setIconResId(R.mipmap.icon_chat_baby);
            baby.setOnClickListener(v -> {
                //宝贝
                Intent intent = new Intent(ChatActivity2.this, ChooseActivity.class);
                intent.putExtra("choose_order_baby", 2);
                startActivityForResult(intent, BABY_REQ);
            });
            inputLayout.addAction(baby);
        }
    }


    /**
     * Request code for the map picker, compared in onActivityResult alongside ORDER_REQ, BABY_REQ
     * and CHOOSE_GROUP.
     */
    public static final int LOCATION_CODE = 4678;

    /**
     * Each branch tests its own request code independently, and every picker result becomes a JSON
     * custom message sent through chatLayout.sendMessage. Only the group-member branch checks
     * resultCode, and it accepts only the value 3. The location, order and item branches act on
     * any result that carries an intent and a non-null payload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址
        if (requestCode == LOCATION_CODE && data != null) {
            PoiItem item = data.getParcelableExtra("location_address");
            String choosePosImage = data.getStringExtra("choose_pos_image");
            if (item != null) {
                CustomMessage m = new CustomMessage();
                m.businessID = "text_map";
                m.detail = item.getTitle();
                // The street line is city name, district name and snippet joined with no
                // separator. The POI title becomes the detail text, and the coordinates are stored
                // for the card's navigation tap.
                m.street = item.getCityName() + item.getAdName() + item.getSnippet();
                m.latitude = item.getLatLonPoint().getLatitude();
                m.longitude = item.getLatLonPoint().getLongitude();
                m.imgUrl = choosePosImage;
                // CustomMessageDraw later parses this JSON, and businessID text_map sends it to
                // the map branch of onDrawMap.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtil.gsonToString(m));
                chatLayout.sendMessage(info, false);
            }
        }
        //群选择
        if (requestCode == CHOOSE_GROUP && resultCode == 3 && data != null) {
            String user_id_select = data.getStringExtra("user_id_select");
            String user_namecard_select = data.getStringExtra("user_namecard_select");
            chatLayout.getInputLayout().updateInputText(user_namecard_select, user_id_select);
        }
        //订单列表
        if (requestCode == ORDER_REQ && data != null) {
            // The chosen order's fields are copied one by one into CustomMessage.OrderListBean, so
            // the whole order travels inside the message JSON. The order card is then drawn from
            // the message alone, with no further request.
            OrderListBean.ListBean detail = (OrderListBean.ListBean) data.getSerializableExtra("choose_order_detail");
            if (detail != null) {
                CustomMessage m = new CustomMessage();
                m.businessID = "text_order";

                CustomMessage.OrderListBean o = new CustomMessage.OrderListBean();
                o.createtime = detail.getCreatetime();
                o.avatar = detail.getAvatar();
                o.delay = detail.getDelay();
                o.deposit = detail.getDeposit();
                o.groupId = detail.getGroupId();
                o.id = detail.getId();
                o.status = detail.getStatus();
                o.image = detail.getImage();
                o.name = detail.getName();
                o.nickname = detail.getNickname();
                o.IsRenewal = detail.getIsRenewal();
                o.order_sn = detail.getOrder_sn();
                o.time = detail.getTime();
                o.overtime = detail.getOvertime();
                o.pay_type = detail.getPay_type();
                o.remark = detail.getRemark();
                o.renewal_day = detail.getRenewal_day();
                o.renewaltime = detail.getRenewaltime();
                o.share_id = detail.getShare_id();
                o.share_status = detail.getShare_status();
                o.single_period = detail.getSingle_period();
                o.share_type = detail.getShare_type();
                o.user_id = detail.getUser_id();
                o.treasure_id = detail.getTreasure_id();
                o.user_type = detail.getUser_type();
                m.orderListBean = o;
                MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtil.gsonToString(m));
                chatLayout.sendMessage(info, false);
            }
        }
        if (requestCode == BABY_REQ && data != null) {
            // Copies the fields the item card in onDrawMap reads, including id, which the card's
            // tap uses to open product details.
            TreasureBean.ListBean detail = (TreasureBean.ListBean) data.getSerializableExtra("choose_baby_detail");
            if (detail != null) {
                CustomMessage m = new CustomMessage();
                m.businessID = "text_baby";

                CustomMessage.BabyListBean d = new CustomMessage.BabyListBean();
                d.id = detail.id;
                d.babyid = detail.baby_id;
                d.name = detail.name;
                d.image = detail.image;
                d.describe = detail.describe;
                d.quality_status = detail.quality_status;
                d.features_status = detail.features_status;
                d.package_status = detail.package_status;
                d.clean_status = detail.clean_status;
                d.deposit_setting = detail.deposit_setting;
                d.status = detail.status;
                m.babyListBean = d;
                MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtil.gsonToString(m));
                chatLayout.sendMessage(info, false);
            }
        }
        /**
         * 图片选择
         */
        if (requestCode == TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE) {
            try {
                ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("result_images");
                if (images != null && !images.isEmpty()) {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        paths.add(images.get(i).getOriginalPath());
                    }
                    // Picked images are forwarded as original paths through EventBus under event
                    // code REPORT_CHOOSE_IMG. Any exception here is logged and dropped.
                    EventBus.getDefault().post(new EventType(EventType.REPORT_CHOOSE_IMG, paths));
                } else {
                    ToastUtils.showLong("图片上传失败，请重新选择");
                }

            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * Renders custom elements only; every other element type returns at once. The element bytes
     * are turned into a String with the platform default charset and parsed by Gson into
     * CustomMessage. businessID then picks the card: text_map, text_order and text_baby go to
     * onDrawMap with that id, text_title draws nothing, and any other value is only logged.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup customMessageViewGroup, MessageInfo msg) {
            if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                //非自定义消息
                return;
            }
            V2TIMCustomElem v2TIMCustomElem = msg.getTimMessage().getCustomElem();
            Gson gson = new Gson();
            CustomMessage data = null;
            try {
                data = gson.fromJson(new String(v2TIMCustomElem.getData()), CustomMessage.class);
                LogUtil.w("CustomMapMessage Json: " + GsonUtil.gsonToString(data));
            } catch (Exception e) {
                LogUtil.w("invalid json: " + new String(v2TIMCustomElem.getData()) + " " + e.getMessage());
            }

            // Reached both when parsing threw and when Gson returned null without throwing, as it
            // does for an empty payload; in either case nothing is added to the bubble.
            if (data == null) {
                LogUtil.e("No Custom Data: " + new String(v2TIMCustomElem.getData()));
                return;
            }

            //自定义卡片信息
            if (data.businessID.equals("text_map")) { // 地图信息卡片
                onDrawMap(customMessageViewGroup, data, data.businessID);
            } else if (data.businessID.equals("text_order")) { // 订单
                onDrawMap(customMessageViewGroup, data, data.businessID);
            } else if (data.businessID.equals("text_baby")) { // 宝贝
                onDrawMap(customMessageViewGroup, data, data.businessID);
            } else if (data.businessID.equals("text_title")) { // 标题
                //不做显示使用 填充即可

            } else {
                LogUtil.w("unsupported version: " + data.toString());
            }
        }
    }

    /**
     * 绘制自定义消息卡片
     *
     * @param layouts
     * @param data
     */
    public void onDrawMap(ICustomMessageViewGroup layouts, CustomMessage data, String id) {
        // Inflates one card per id with the application context and adds it to the message's
        // content group before filling it. For order and item cards, a missing inner bean returns
        // after the view is already added, so the bubble keeps the unfilled layout. An id matching
        // no case adds nothing.
        switch (id) {
            //地图
            case "text_map": {
                View mapView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_tm_custom_map, null, false);
                layouts.addMessageContentView(mapView);
                //街道
                TextView tvMapStreet = mapView.findViewById(R.id.tv_map_street);
                //详细地址
                TextView tvMapDetail = mapView.findViewById(R.id.tv_map_detail);
                //地图
                ImageView mapViews = mapView.findViewById(R.id.map_view);

                GlideUtil.show(this, data.imgUrl, mapViews);
                tvMapDetail.setText(data.detail);
                tvMapStreet.setText(data.street);
                mapView.setClickable(true);
                // Tapping the map card passes the stored longitude, latitude and title to
                // CheckMapUtil.showList under gd_lng, gd_lat and destination, the same keys the
                // header's navigate button uses.
                mapView.setOnClickListener(view -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("gd_lng", data.longitude);
                    map.put("gd_lat", data.latitude);
                    map.put("destination", data.detail);
                    CheckMapUtil.showList(ChatActivity2.this, map);
                });
                break;
            }
            case "text_order": {
                View orderListView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_th_order_list3, null, false);
                layouts.addMessageContentView(orderListView);
                CustomMessage.OrderListBean s = data.orderListBean;
                if (s == null) return;

                //时间
                TextView tvOrderTime = orderListView.findViewById(R.id.tv_order_time);
                //用户头像
                ImageView ivHead = orderListView.findViewById(R.id.iv_head);
                //宝贝头像
                ImageView ivBabyHead = orderListView.findViewById(R.id.iv_baby_head);
                //押金
                ImageView ivYj = orderListView.findViewById(R.id.imageView13);
                //享期
                ImageView ivXq = orderListView.findViewById(R.id.imageView14);
                //昵称
                TextView tvName = orderListView.findViewById(R.id.tv_name);
                //宝贝名称
                TextView tvBabyName = orderListView.findViewById(R.id.tv_content);
                //押金
                TextView tvYj = orderListView.findViewById(R.id.tv_yj);
                TextView tvXq = orderListView.findViewById(R.id.tv_xq);
                //订单号
                TextView tvOrderSn = orderListView.findViewById(R.id.tv_order);
                //理赔原因
                TextView tvReason = orderListView.findViewById(R.id.tv_reason);
                //状态
                TextView tvState = orderListView.findViewById(R.id.tv_state);
                //剩余时间
                TextView tvDownTime = orderListView.findViewById(R.id.tv_down_time);
                ImageView ivState = orderListView.findViewById(R.id.iv_state);

                //时间
                tvOrderTime.setText(s.createtime + "");
                GlideUtil.shortCut(this, s.avatar, ivHead);
                GlideUtil.shortCut(this, s.image, ivBabyHead);

                ivYj.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_order_yj));
                ivXq.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_order_xq));

                tvName.setText(s.nickname + "");
                tvBabyName.setText(s.name + "");
                // Deposit and period values are embedded unformatted between the fixed Chinese
                // prefix and unit.
                tvYj.setText("押金：" + s.deposit + "元");
                tvXq.setText("享期：" + s.single_period + "天");
                //理赔原因为空时隐藏
                if (TextUtils.isEmpty(s.remark)) {
                    tvReason.setVisibility(View.GONE);
                } else {
                    tvReason.setText(s.remark + "");
                    tvReason.setVisibility(View.VISIBLE);
                }

                tvOrderSn.setText("订单号：" + s.order_sn);

                // time holds remaining seconds as a decimal string, and empty or null becomes "0",
                // which hides the countdown. BigDecimal accepts fractions and longValue truncates
                // them, so "12.9" counts as 12 seconds. Non-numeric text throws
                // NumberFormatException.
                String txtYxq = TextUtils.isEmpty(s.time) ? "0" : s.time;
                //毫秒
                BigDecimal b = new BigDecimal(txtYxq);
                long remainingMillis = b.longValue();
                remainingMillis = remainingMillis * 1000;
                // Splits the remaining seconds into days and a clock. For time "90061": 90061000
                // ms, days 1, hours 25 − 24 = 1, minutes 1501 − 1440 − 60 = 1, seconds 90061 −
                // 86400 − 3600 − 60 = 1, shown as (1天01:01:01). Zero or negative values hide the
                // view.
                if (remainingMillis > 0L) {
                    tvDownTime.setVisibility(View.VISIBLE);
                    // 剩余天
                    long days = remainingMillis / 1000 / (3600 * 24);
                    // 剩余小时
                    long hours = remainingMillis / 1000 / 3600 - days * 24;
                    // 剩余分钟
                    long minutes = (remainingMillis / 1000 / 60) - days * 24 * 60
                            - hours * 60;
                    // 剩余秒
                    long seconds = remainingMillis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
                    if (days <= 0) {
                        days = 0;
                    }
                    // Hours, minutes and seconds below 10 get a leading zero; the day count is
                    // printed as is.
                    tvDownTime.setText("(" + days + "天" + (hours >= 10 ? hours : "0" + hours) + ":" + (minutes >= 10 ? minutes : "0" + minutes) + ":" + (seconds >= 10 ? seconds : "0" + seconds) + ")");
                } else {
                    tvDownTime.setVisibility(View.GONE);
                }
                // user_type 1 selects the blue badge and the buyer status codes. Any other value
                // selects the gold badge and share_status. Codes 1 to 7 map to labels, and
                // anything else, including the "0" substituted for an empty value, clears the
                // label.
                if (s.user_type == 1) {
                    ivState.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_blue));
                    String status = TextUtils.isEmpty(s.status) ? "0" : s.status;
                    switch (status) {
                        case "1":
                            status = "下单成功";
                            break;
                        case "2":
                            status = "已收货";
                            break;
                        case "3":
                            status = "订单完成";
                            break;
                        case "4":
                            status = "已取消";
                            break;
                        case "5":
                            status = "已超时";
                            break;
                        case "6":
                            status = "已续约";
                            break;
                        case "7":
                            status = "已理赔";
                            break;
                        default:
                            status = "";
                            break;
                    }
                    tvState.setText(status);
                } else {
                    ivState.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_gold));
                    String status = TextUtils.isEmpty(s.share_status) ? "0" : s.share_status;
                    switch (status) {
                        case "1":
                            status = "收单成功";
                            break;
                        case "2":
                            status = "享客收货";
                            break;
                        case "3":
                            status = "订单完成";
                            break;
                        case "4":
                            status = "已取消";
                            break;
                        case "5":
                            status = "已超时";
                            break;
                        case "6":
                            status = "已续约";
                            break;
                        case "7":
                            status = "已理赔";
                            break;
                        default:
                            status = "";
                            break;
                    }
                    tvState.setText(status);
                }
                // Opens product details for the order's treasure_id, captured from the bean when
                // the card is drawn.
                orderListView.setOnClickListener(view -> {
                    Intent intent = new Intent(ChatActivity2.this, ProductDetailsActivity.class);
                    intent.putExtra("product_info_id", s.treasure_id);
                    startActivity(intent);
                });
                break;
            }
            case "text_baby": {
                // The item card shows two ratings, three groups of radio buttons, name, deposit,
                // id, image and a coloured status label, all read from BabyListBean.
                View babyListView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_mine_baby3, null, false);
                layouts.addMessageContentView(babyListView);
                CustomMessage.BabyListBean d = data.babyListBean;
                if (d == null) return;
                /******************初始化数据******************/
                //描述分数
                AndRatingBar rb_dfs = babyListView.findViewById(R.id.my_rat_ms);
                //成色分数
                HHXRatingBar rb_csfs = babyListView.findViewById(R.id.my_rat_cs);
                //状态文字显示
                TextView tvState = babyListView.findViewById(R.id.tv_state);
                /******************切换区域******************/
                //功能
                RadioButton rbGood = babyListView.findViewById(R.id.rb_good);
                RadioButton rbBad = babyListView.findViewById(R.id.rb_bad);
                //包装
                RadioButton rbBzGood = babyListView.findViewById(R.id.rb_bz_good);
                RadioButton rbBzBad = babyListView.findViewById(R.id.rb_bz_bad);
                //清净
                RadioButton rbQjGood = babyListView.findViewById(R.id.rb_qj_good);
                LinearLayout llQjOne = babyListView.findViewById(R.id.ll_qj_one);
                RadioButton rbQjBad = babyListView.findViewById(R.id.rb_qj_bad);
                RadioButton rbQjDisinfect = babyListView.findViewById(R.id.rb_qj_disinfect);
                LinearLayout llQjThere = babyListView.findViewById(R.id.ll_qj_there);

                /******************全局******************/
                //名称
                TextView tvName = babyListView.findViewById(R.id.tv_name);
                //押金
                TextView tvYj = babyListView.findViewById(R.id.tv_yj);
                //ID
                TextView tvOrder = babyListView.findViewById(R.id.tv_order);

                ImageView ivBabyHead = babyListView.findViewById(R.id.iv_baby_head);
                /******************初始化数据******************/
                rb_dfs.setIsIndicator(true);
                // The description rating is set only for a positive score; otherwise the bar keeps
                // its layout default. The quality rating is gated on the same describe check and
                // then parsed from quality_status. So a quality value is not shown whenever
                // describe is zero or less, and non-numeric text throws NumberFormatException.
                if (d.describe > 0) {
                    rb_dfs.setRating(d.describe);
                }
                rb_csfs.setIsIndicator(true);
                if (d.describe > 0) {
                    if (!TextUtils.isEmpty(d.quality_status)) {
                        rb_csfs.setRating(Float.parseFloat(d.quality_status));
                    }
                }

                // features_status and package_status equal to exactly "1" check the good button,
                // and any other value checks the bad one. equals is called on both fields, so they
                // must be non-null in the message.
                if (d.features_status.equals("1")) {
                    rbGood.setChecked(true);
                } else {
                    rbBad.setChecked(true);
                }

                if (d.package_status.equals("1")) {
                    rbBzGood.setChecked(true);
                } else {
                    rbBzBad.setChecked(true);
                }
                //清净
                if (d.clean_status.equals("2")) { //水洗
                    // clean_status "2" here and "3" below swap the single-option row for the
                    // three-option row and check the matching button. Any other value, including
                    // "1", shows the single row with its good button checked.
                    llQjOne.setVisibility(View.GONE);
                    llQjThere.setVisibility(View.VISIBLE);
                    rbQjBad.setChecked(true);
                } else if (d.clean_status.equals("3")) { //消毒
                    llQjOne.setVisibility(View.GONE);
                    llQjThere.setVisibility(View.VISIBLE);
                    rbQjDisinfect.setChecked(true);
                } else {
                    rbQjGood.setChecked(true);
                    llQjOne.setVisibility(View.VISIBLE);
                    llQjThere.setVisibility(View.GONE);
                }

                tvName.setText(d.name);
                tvYj.setText("押金：" + d.deposit_setting + "元");
                tvOrder.setText("ID:" + d.babyid);

                GlideUtil.show(this, d.image, ivBabyHead);

                // Status 1, 2 and 4 show blue labels, 5 a gold one, and 6 and 7 the same gray
                // label. Status 3 only recolours the text gold and keeps whatever text the layout
                // already has. Unknown codes leave the view untouched, and status must be non-null
                // because a string switch dereferences it.
                switch (d.status) {
                    case "1":
                        tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                        tvState.setText("审核中");
                        break;
                    case "2":
                        tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                        tvState.setText("展示中");
                        break;
                    case "3":
                        tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                        break;
                    case "4":
                        tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                        tvState.setText("分享中");
                        break;
                    case "5":
                        tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                        tvState.setText("冻结");
                        break;
                    case "6":
                    case "7":
                        tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                        tvState.setText("下架");
                        break;
                    default:
                        break;
                }

                // Opens product details using the item's own id rather than babyid.
                babyListView.setOnClickListener(view -> {
                    Intent intent = new Intent(ChatActivity2.this, ProductDetailsActivity.class);
                    intent.putExtra("product_info_id", d.id);
                    startActivity(intent);
                });
                break;
            }
        }
    }

    /**
     * 获取聊天关联的订单信息并显示在头部
     */
    public void chatOne(String id) {
        // Fetches the order linked to this group chat id and builds the chat from the response.
        // Everything that depends on the response runs in onSuccess: the avatar preference, init,
        // the counterpart id, input locking, the pinned header and the distance lookups. On
        // failure only the tip dialog is dismissed, and init is never called.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.chatOne(this, map, new EhConsumer<ChatOneBean>(this, false) {
            @Override
            public void onSuccess(Result<ChatOneBean> result, ChatOneBean data, String msg) {
                super.onSuccess(result, data, msg);
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
                SharePreferenceUtil.setValue("otherHead", data.getAvatar());
                // init runs before other_user_id is assigned. The report listener it installs
                // reads the field when clicked, so it still receives the id.
                ChatActivity2.this.init();
                other_user_id = data.getOther_user_id();
                // Status 3, 4 or 7 on either the order side or the share side disables the input
                // bottom. These are the codes the order card labels as completed, cancelled and
                // claimed. equals is called on both fields, so the response must carry them.
                if (data.getStatus().equals("3") || data.getStatus().equals("4") || data.getStatus().equals("7") || data.getShare_status().equals("3") || data.getShare_status().equals("4") || data.getShare_status().equals("7")) {
                    //禁用
                    inputLayout.disableBottom(true);
                } else {
                    inputLayout.disableBottom(false);
                }
                // Inflates item_chat_header2 and fills it with the item image, name, order number,
                // delivery periods, address and distance lines; it is later pinned through this
                // NoticeLayout.
                NoticeLayout noticeLayout = chatLayout.getNoticeLayout();

                View viewChat = View.inflate(ChatActivity2.this, R.layout.item_chat_header2, null);

                TextView tvJfsd = viewChat.findViewById(R.id.tv_jfsd);
                //头像
                ImageView ivBabyHead = viewChat.findViewById(R.id.iv_baby_head);
                //用户名
                TextView tvName = viewChat.findViewById(R.id.tv_name);
                //订单号
                TextView tvOrderSn = viewChat.findViewById(R.id.tv_order_sn);
                //省市
                TextView tvPrCity = viewChat.findViewById(R.id.tv_pr_city);
                //详细地址
                TextView tvPrDetail = viewChat.findViewById(R.id.tv_pr_detail);
                //距离
                TextView tvRecommended = viewChat.findViewById(R.id.tv_recommended);
                TextView tvDistance = viewChat.findViewById(R.id.tv_distance);

                //导航
                TextView tvDh = viewChat.findViewById(R.id.tv_dh);

                RecyclerView ryTime = viewChat.findViewById(R.id.ry_time);

                GlideUtil.show(ChatActivity2.this, data.getImage(), ivBabyHead);
                tvName.setText(data.getName());
                tvOrderSn.setText("订单号：" + data.getOrder_sn());

                //时间段
                ryTime.setLayoutManager(new GridLayoutManager(ChatActivity2.this, 3));
                // Delivery periods fill a three-column grid through TimeAdapter, using the
                // item_time_list layout.
                ryTime.setAdapter(new TimeAdapter(R.layout.item_time_list, data.getDeliveryperiod_ids()));

                // Stored in the field so the toggle lambda below can read its current visibility.
                clJfsd = viewChat.findViewById(R.id.cl_jfsd);
                tvJfsd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                //点击展开或收起
                viewChat.findViewById(R.id.ll_jfsd).setOnClickListener(v -> {
                    // GONE means collapsed, so a tap reveals the panel; any other state hides it.
                    // The new visibility is set inside the callback passed to go.
                    if (clJfsd.getVisibility() == View.GONE) {
                        CircularAnim.show(clJfsd).go(() -> {
                            clJfsd.setVisibility(View.VISIBLE);
                        });
                    } else {
                        CircularAnim.hide(clJfsd).go(() -> {
                            clJfsd.setVisibility(View.GONE);
                        });
                    }
                });

                //省市
                tvPrCity.setText(data.getProvince());
                //详细
                tvPrDetail.setText(data.getDetail());

                // Coordinates arrive as strings and are parsed here, and a null or non-numeric
                // value throws before the header is added. The parsed values are reused by the
                // navigate button.
                double latitude = Double.parseDouble(data.getLatitude());
                double longitude = Double.parseDouble(data.getLongitude());
                //跟我距离多少距离
                DistanceSearch mDistanceSearch = new DistanceSearch(ChatActivity2.this);
                DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();  // 直线距离
                DistanceSearch.DistanceQuery query_start = new DistanceSearch.DistanceQuery(); // 出发点到目的地
                // Without a current location from AMapUtil, no query runs and the header shows
                // 定位失败 with an empty distance.
                if (AMapUtil.getMapBean() != null) {
                    //起点
                    LatLonPoint starpoint = new LatLonPoint(AMapUtil.getMapBean().latitude, AMapUtil.getMapBean().longitude);
                    //目的地
                    LatLonPoint desPoint = new LatLonPoint(latitude, longitude);
                    List<LatLonPoint> latLonPoints = new ArrayList<>();
                    latLonPoints.add(starpoint);
                    query_start.setOrigins(latLonPoints);
                    query_start.setDestination(desPoint);
                    query_start.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);  // 驾车
                    query.setOrigins(latLonPoints);
                    query.setDestination(desPoint);
                    query.setType(DistanceSearch.TYPE_DISTANCE);  // 直线距离
                    mDistanceSearch.calculateRouteDistanceAsyn(query);
                    //计算距离监听
                    mDistanceSearch.setDistanceSearchListener((distanceResult, rCode) -> {
                        Log.d("距离", "onDistanceSearched: " + GsonUtil.gsonToString(distanceResult));
                        // Straight-line results update distanceZx and driving results update
                        // distance, both converted from metres to kilometres. Each callback
                        // rewrites the text from both fields. After the first callback the driving
                        // part still uses the initial 0.0 and reads 0m, until the driving result
                        // arrives and the text is rewritten.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (distanceResult.getDistanceQuery().getType() == DistanceSearch.TYPE_DISTANCE) {
                                distanceZx = distanceResult.getDistanceResults().get(0).getDistance() / 1000.0;
                            } else {
                                distance = distanceResult.getDistanceResults().get(0).getDistance() / 1000.0;
                            }
                            // Duration is read in seconds from the first result entry. For 3725
                            // seconds: days 0, hours 1, minutes 62 − 60 = 2, giving 1小时2分钟. A
                            // positive day count is prefixed with days, and under an hour only
                            // minutes appear.
                            long durationSecond = (long) distanceResult.getDistanceResults().get(0).getDuration();
                            // 剩余天
                            long days = durationSecond / (24 * 60 * 60);
                            // 剩余小时
                            long hours = durationSecond / 3600 - days * 24;
                            // 剩余分钟
                            long minutes = (durationSecond / 60) - days * 24 * 60
                                    - hours * 60;
                            // 剩余秒
                            long seconds = durationSecond - days * 24 * 60 * 60
                                    - hours * 60 * 60 - minutes * 60;

                            String durationText = "";
                            if (days > 0) {
                                durationText = days + "天" + hours + "小时" + minutes + "分钟";
                            } else {
                                if (hours > 0) {
                                    durationText = hours + "小时" + minutes + "分钟";
                                } else {
                                    durationText = minutes + "分钟";
                                }
                            }

                            // Chains the driving query only after a straight-line result, so the
                            // driving result itself does not trigger another query.
                            if (distanceResult.getDistanceQuery().getType() == DistanceSearch.TYPE_DISTANCE) {
                                mDistanceSearch.calculateRouteDistanceAsyn(query_start);
                            }

                            // Under 1 km the straight-line distance is shown in whole metres,
                            // truncated, so 0.8534 km becomes 853m. Otherwise it goes through
                            // DecimalFormatUtils.keepTwo with a Km suffix. The driving part
                            // follows the same 1 km rule.
                            StringBuilder startToEnd = new StringBuilder();
                            //1km内用m表示
                            if (distanceZx < 1) {
                                //转为M
                                int meters = (int) (distanceZx * 1000);
                                tvDistance.setText("距离" + meters + "m");
                                startToEnd.append("距离" + data.getDetail() + meters + "m");
                            } else {
                                tvDistance.setText("距离" + DecimalFormatUtils.keepTwo(distanceZx) + "Km");
                                startToEnd.append("距离" + data.getDetail() + DecimalFormatUtils.keepTwo(distanceZx) + "km");
                            }

                            if (distance < 1) {
                                //转为M
                                startToEnd.append("，驾车" + (int) (distance * 1000) + "m");
                            } else {
                                startToEnd.append("，驾车" + (DecimalFormatUtils.keepTwo(distance)) + "km");
                            }
                            tvRecommended.setText(startToEnd.toString() + "，全程约" + durationText);
                        } else {
                            // A failed lookup replaces only the recommendation text; tvDistance
                            // keeps whatever it showed before.
                            tvRecommended.setText("暂无定位信息");
                        }
                    });
                } else {
                    tvDistance.setText("");
                    tvRecommended.setText("定位失败");
                }

                // The header is centred in the NoticeLayout and kept visible, and the notice's own
                // content texts and backgrounds are cleared so they add nothing around the
                // inflated header.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                noticeLayout.addView(viewChat, layoutParams);
                //显示
                noticeLayout.alwaysShow(true);
                noticeLayout.getContent().setBackground(null);
                noticeLayout.getContentExtra().setBackground(null);
                noticeLayout.getContent().setText("");
                noticeLayout.getContentExtra().setText("");
                // Tapping the notice opens product details for the response's treasure_id.
                noticeLayout.setOnNoticeClickListener(v -> {
                    //宝贝详情
                    Intent intent = new Intent(ChatActivity2.this, ProductDetailsActivity.class);
                    intent.putExtra("product_info_id", data.getTreasure_id());
                    startActivity(intent);
                });
                //导航
                tvDh.setOnClickListener(v -> {
                    // Navigation uses the parsed coordinates and the address text currently shown
                    // in tvPrDetail.
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("gd_lng", longitude);
                    map1.put("gd_lat", latitude);
                    map1.put("destination", tvPrDetail.getText());
                    CheckMapUtil.showList(ChatActivity2.this, map1);
                });
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int code, String errMsg) {
                // On failure only the tip dialog is closed; neither the chat layout nor the header
                // is built.
                super.onFailed(baseResponseFailedBean, code, errMsg);
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * 欢迎打招呼
     */
    private void welcomes() {
        // Sends the greeting request for chatId. initView calls this only for one-to-one chats
        // launched with chat_ctc_welcome. Both outcomes only dismiss the tip dialog, and nothing
        // on screen depends on the result.
        Map<String, Object> map = new HashMap<>();
        map.put("id", chatId);
        BaseBusiness.welcomes(this, map, new EhConsumer<Object>(this, false) {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int code, String errMsg) {
                super.onFailed(baseResponseFailedBean, code, errMsg);
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and redirected to MainActivity; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doStartToMainActivity();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognize this activity's own
     * permission request.
     */
    private static final int REQUEST_PERMISSION = 1937254;
    /**
     * Holds only RECORD_AUDIO, needed for the audio calls enabled in setInputLayout.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Ignores mayRequestPermission's result, so setup goes on whether or not a request is pending.
     */
    private void checkedPermission() {
        mayRequestPermission();
    }

    /**
     * Returns true when nothing needs asking: below API level M, where permissions are granted at
     * install, or when every entry is already granted. Otherwise it requests only the missing ones
     * and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean mayRequestPermission() {
        List<String> deniedPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            requestPermissions(deniedPermissions.toArray(new String[0]), REQUEST_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets the upload-log device id, then pairs grantResults[i] with permissions[i] to collect
     * denials. Any denial is logged, and a dialog offers to open the app's system settings. If all
     * are granted it logs success and calls checkedPermission again, which now finds nothing
     * missing and requests nothing. An empty grantResults array also takes the all-granted path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION) {
            UploadLogUtil.setDeviceId(Util.getDeviceId(this));
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (!deniedPermissions.isEmpty()) {
                StringBuilder logMsg = new StringBuilder("以下权限申请未通过，可能会造成程序异常退出。\r\n");
                for (String deniedPermission : deniedPermissions) {
                    logMsg.append("\r\n");
                    logMsg.append(deniedPermission);
                }
                UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, logMsg.toString(), this);

                DialogUtil.showTwoBtnMessage(this,"设置权限",
                        "请允许录音通话权限，以便使用语音通话功能",
                        "取消",
                        "确定", new DialogUtil.OnBtnClickedListener() {
                            @Override
                            public void onLeftClicked(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClicked(DialogInterface dialog, int which) {
                                // The package: URI makes the application details screen open for
                                // this app.
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            }
                        });
            } else {
                UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "全部权限申请成功", this);
                checkedPermission();
            }
        }
    }

}
