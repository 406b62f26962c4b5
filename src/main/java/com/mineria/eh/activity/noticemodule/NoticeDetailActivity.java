/*
 * Displays one system notice whose id arrives as the "notice_id" intent extra. While the view is
 * set up, the activity finishes every other open activity except MainActivity, ChatActivity and
 * instances of its own class, then requests the notice detail from BaseBusiness.indexDetails. The
 * success callback fills in the title and content. It picks the bottom button label from the
 * notice status and shows a treasure block, a user block or neither, depending on the message
 * type; user notices also fill a three-column image grid. The callback stores ids and a cover URL
 * in fields, and the click handler reads them later, using the button label to choose between
 * opening a chat and editing a treasure.
 */
package com.mineria.eh.activity.noticemodule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.babymodule.PutBabyActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.photomodule.PhotoBrowserActivity;
import com.mineria.eh.activity.photomodule.SinglePhotoActivity;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.NoticeDetailBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.SpannableUtil;
import com.mineria.eh.widget.DrawableTextView;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.rc.RCImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Lifecycle hooks post EventBus events: CLEAR_PUBLISH_PAGE on every destroy and TO_MESSAGE_System
 * on every resume, whatever the notice content.
 */
public class NoticeDetailActivity extends BaseActivity {

    /**
     * Notice id read from the "notice_id" extra; -1 means the extra was absent, and then no
     * request is made.
     */
    private int id;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.qmui_user)
    QMUIRoundLinearLayout qmuiUser;
    @BindView(R.id.qmui_order)
    QMUIRoundLinearLayout qmuiOrder;
    @BindView(R.id.qmui_baby)
    QMUIRoundLinearLayout qmuiBaby;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.iv_baby_img)
    RCImageView ivBabyImg;
    @BindView(R.id.tv_detail_title)
    TextView tvBabyName;
    @BindView(R.id.tv_detail_id)
    TextView tvDetailId;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.ry_imgs)
    RecyclerView ryImgs;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.tv_brandauthor)
    TextView tvBrandauthor;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.iv_detail_head)
    RCImageView ivDetailHead;
    @BindView(R.id.tv_detail_type)
    TextView tvDetailType;
    @BindView(R.id.qmui_evaluation)
    ConstraintLayout qmuiEvaluation;
    @BindView(R.id.imageView13)
    ImageView imageView13;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.view13)
    View view13;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_top_end)
    DrawableTextView tvTopEnd;
    @BindView(R.id.view14)
    View view14;
    @BindView(R.id.view15)
    View view15;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_bottom_end)
    DrawableTextView tvBottomEnd;
    /**
     * Treasure id for the edit screen, set only when the status is 1 (-1 if that notice carries no
     * treasure); the confirm button sends it whenever its label is not "发起会话".
     */
    private int babyId;
    /**
     * Cover URL of the treasure, set only for message types "1" and "2" (an empty string without a
     * treasure); otherwise it stays null and is still passed to SinglePhotoActivity on an image
     * tap.
     */
    private String coverImage;
    /**
     * Chat group id and nickname are filled only for status 3; an empty chatId makes the confirm
     * button show a toast instead of opening ChatActivity.
     */
    private String chatId;
    private String nickName;

    @Override
    public void addViewIntoContent() {
        // Supplies the content layout through BaseActivity.setView.
        setView(R.layout.ac_notice_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after the superclass teardown on every destroy, including the one caused by the
        // back button below.
        EventBus.getDefault().post(new EventType(EventType.CLEAR_PUBLISH_PAGE));
    }

    @Override
    public void initView() {
        super.initView();
        /**
         * 关闭除了首页,消息详情和聊天,其他页面
         */
        List<Activity> list = new ArrayList<>();
        // The loop below finishes activities while walking this separate ArrayList of the same
        // activities.
        list.addAll(ActivityUtils.getActivityList());

        for (int i = 0; i < list.size(); i++) {
            Activity activity = list.get(i);
            // Exact class comparison, so subclasses of the three kept classes are finished too;
            // afterwards the open activities are only of those three kinds.
            if (activity.getClass() != MainActivity.class && activity.getClass() != NoticeDetailActivity.class && activity.getClass() != ChatActivity.class)
                activity.finish();
        }


        tvTitle.setText("系统消息");
        // The button fades while pressed or disabled; its label, set later from the notice status,
        // also selects what a click does.
        btConfirm.setChangeAlphaWhenDisable(true);
        btConfirm.setChangeAlphaWhenPress(true);
        if (getIntent() != null) {
            // A missing extra yields -1, which skips the request below and leaves every view with
            // its layout content.
            id = getIntent().getIntExtra("notice_id", -1);
        }

        if (id != -1)
            getNoticeDetail(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent each time the screen returns to the foreground, not only when it first opens.
        EventBus.getDefault().post(new EventType(EventType.TO_MESSAGE_System));
    }

    /**
     * Sends {"id": id} to indexDetails and renders the response; all view changes happen inside
     * the callback, so nothing is filled in until the request succeeds.
     */
    private void getNoticeDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        BaseBusiness.indexDetails(this, map, new EhConsumer<NoticeDetailBean>(this, false) {
            @Override
            public void onSuccess(Result<NoticeDetailBean> result, NoticeDetailBean resultData, String msg) {
                super.onSuccess(result, resultData, msg);
                tvNoticeTitle.setText(resultData.getTitlie());
                tvContent.setText(resultData.getContent());
                // Colours one character of the last "虎符1枚" in the content: the span runs from
                // match+2 to match+3, so with the phrase starting at index 10, the single
                // character at index 12 (the "1") turns btn_bg_blue. A match at index 0 is not
                // coloured, because the test is strictly greater than zero.
                if (tvContent.getText().toString().lastIndexOf("虎符1枚") > 0) {
                    SpannableUtil.setColorSpannableString(tvContent, tvContent.getText().toString().lastIndexOf("虎符1枚") + 2, tvContent.getText().toString().lastIndexOf("虎符1枚") + 3, ResourcesUtil.getColor(R.color.btn_bg_blue));
                }
                // Type "10" hides both detail blocks and skips everything else, so the status
                // button, the image grid and the remark prompt are not touched for it.
                if (resultData.getType().equals("10")) {
                    qmuiBaby.setVisibility(View.GONE);
                    qmuiUser.setVisibility(View.GONE);
                } else {
                    // Status picks the bottom card: 1 means editing a treasure, 3 means starting a
                    // chat, and any other value hides the card.
                    switch (resultData.getStatus()) {
                        case 1:
                            babyId = resultData.getTreasure() != null ? resultData.getTreasure().getId() : -1;
                            cardBottom.setVisibility(View.VISIBLE);
                            // The exact label matters: onViewClicked compares it with "发起会话", and
                            // any other label opens PutBabyActivity.
                            btConfirm.setText("编   辑");
                            break;
                        case 3:
                            chatId = resultData.getTreasure() != null ? resultData.getTreasure().getGroupId() : "";
                            nickName = resultData.getTreasure() != null ? resultData.getTreasure().getNickname() : "";
                            cardBottom.setVisibility(View.VISIBLE);
                            btConfirm.setText("发起会话");
                            break;
                        default:
                            cardBottom.setVisibility(View.GONE);
                            break;
                    }
                    // Three-column vertical grid; the adapter starts with null data, and only
                    // message types "3", "4" (with a title other than "举报通知") and "6" give it
                    // images.
                    ryImgs.setLayoutManager(new GridLayoutManager(NoticeDetailActivity.this, 3, GridLayoutManager.VERTICAL, false));
                    ImgAdapter adapter = new ImgAdapter(R.layout.item_img, null);
                    ryImgs.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Guards against an empty grid; the browser receives every URL as a
                            // String array plus the tapped one as "curImageUrl".
                            if (adapter.getData().size() > 0) {
                                Intent intent = new Intent();
                                intent.putExtra("imageUrls", (String[]) adapter.getData().toArray(new String[0]));
                                intent.putExtra("curImageUrl", (String) adapter.getData().get(position));
                                intent.setClass(NoticeDetailActivity.this, PhotoBrowserActivity.class);
                                NoticeDetailActivity.this.startActivity(intent);
                            }
                        }
                    });
                    // Message type chooses which detail block is shown; a value outside "1" to "6"
                    // leaves both blocks as the layout defines them.
                    switch (resultData.getMessge_type()) {
                        //宝贝详情消息
                        case "1":
                            qmuiBaby.setVisibility(View.VISIBLE);
                            qmuiUser.setVisibility(View.GONE);
                            tvBabyName.setText(resultData.getTreasure() != null ? resultData.getTreasure().getName() : "");
                            coverImage = resultData.getTreasure() != null ? resultData.getTreasure().getImage() : "";
                            GlideUtil.show(NoticeDetailActivity.this, coverImage, ivBabyImg);
                            // The brand line is brandauthor followed by originpublisher in
                            // parentheses; without a treasure, the deposit, period and id lines
                            // fall back to "0.00", "0" and "无".
                            tvBrandauthor.setText(resultData.getTreasure() != null ? resultData.getTreasure().getBrandauthor() + "(" + resultData.getTreasure().getOriginpublisher() + ")" : "");
                            tvYj.setText("押金：" + (resultData.getTreasure() != null ? resultData.getTreasure().getDeposit_setting() : "0.00") + "元");
                            tvXq.setText("享期：" + (resultData.getTreasure() != null ? resultData.getTreasure().getSingle_period() : "0") + "天");
                            tvOrderSn.setText("ID：" + (resultData.getTreasure() != null ? resultData.getTreasure().getBaby_id() : "无"));
                            break;
                        case "2":
                            qmuiBaby.setVisibility(View.VISIBLE);
                            qmuiUser.setVisibility(View.GONE);
                            tvBabyName.setText(resultData.getTreasure() != null ? resultData.getTreasure().getName() : "");
                            tvBrandauthor.setText(resultData.getTreasure() != null ? resultData.getTreasure().getBrandauthor() + "(" + resultData.getTreasure().getOriginpublisher() + ")" : "");
                            tvYj.setText("押金：" + (resultData.getTreasure() != null ? resultData.getTreasure().getDeposit_setting() : "0.00") + "元");
                            tvXq.setText("享期：" + (resultData.getTreasure() != null ? resultData.getTreasure().getSingle_period() : "0") + "天");
                            // Same treasure block as type "1", except that the last line shows the
                            // order number instead of the treasure id, and the evaluation block is
                            // added below.
                            tvOrderSn.setText("订单号：" + (resultData.getTreasure() != null ? resultData.getTreasure().getOrder_sn() : "无"));
                            coverImage = resultData.getTreasure() != null ? resultData.getTreasure().getImage() : "";
                            GlideUtil.show(NoticeDetailActivity.this, coverImage, ivBabyImg);
                            // The notice title chooses the evaluation block. "虎符奖励" shows the
                            // describe and deliver ratings, "享期结束" shows the cherish and deliver
                            // ratings, and any other title or a missing treasure hides the block.
                            if (resultData.getTreasure() == null) {
                                qmuiEvaluation.setVisibility(View.GONE);
                            } else if (resultData.getTitlie().equals("虎符奖励")) {
                                qmuiEvaluation.setVisibility(View.VISIBLE);
                                tvPj.setText("享客评价");
                                tvTop.setText("实物与描述");
                                tvBottom.setText("交付感受");
                                // Each describe rating maps to a text and a face icon; a value
                                // matching no case leaves tvTopEnd with whatever text and icon it
                                // already had.
                                switch (resultData.getTreasure().getDescribe()) {
                                    case "客观真实":
                                        tvTopEnd.setText("客观真实");
                                        Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_face_happy);
                                        // setCompoundDrawables draws with the drawable's own
                                        // bounds, so each icon is sized here to a 14dp square;
                                        // without setBounds it would draw with empty bounds.
                                        drawable.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvTopEnd.setCompoundDrawables(null, null, drawable, null);
                                        break;
                                    case "略微不符":
                                        tvTopEnd.setText("略微不符");
                                        Drawable draw = ResourcesUtil.getDrawable(R.mipmap.icon_face_indifference);
                                        draw.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvTopEnd.setCompoundDrawables(null, null, draw, null);
                                        break;
                                    case "可接受偏差":
                                        tvTopEnd.setText("可接受偏差");
                                        Drawable drawa = ResourcesUtil.getDrawable(R.mipmap.icon_face_unhappy);
                                        drawa.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvTopEnd.setCompoundDrawables(null, null, drawa, null);
                                        break;
                                }
                                // The deliver rating uses the same three faces, in the same order,
                                // in both evaluation variants.
                                switch (resultData.getTreasure().getDeliver()) {
                                    case "满意":
                                        tvBottomEnd.setText("满意");
                                        Drawable drawable1 = ResourcesUtil.getDrawable(R.mipmap.icon_face_happy);
                                        drawable1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvBottomEnd.setCompoundDrawables(null, null, drawable1, null);
                                        break;
                                    case "一般":
                                        tvBottomEnd.setText("一般");
                                        Drawable draw1 = ResourcesUtil.getDrawable(R.mipmap.icon_face_indifference);
                                        draw1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvBottomEnd.setCompoundDrawables(null, null, draw1, null);
                                        break;
                                    case "不满意":
                                        tvBottomEnd.setText("不满意");
                                        Drawable drawa1 = ResourcesUtil.getDrawable(R.mipmap.icon_face_unhappy);
                                        drawa1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvBottomEnd.setCompoundDrawables(null, null, drawa1, null);
                                        break;
                                }
                            } else if (resultData.getTitlie().equals("享期结束")) {
                                qmuiEvaluation.setVisibility(View.VISIBLE);
                                tvPj.setText("分客评价");
                                tvTop.setText("宝贝爱惜");
                                tvBottom.setText("交付感受");
                                // The cherish rating has four levels; the fourth, "宝贝灭失", is the
                                // only one that uses the angry face.
                                switch (resultData.getTreasure().getCherish()) {
                                    case "正常使用":
                                        tvTopEnd.setText("正常使用");
                                        Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_face_happy);
                                        drawable.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvTopEnd.setCompoundDrawables(null, null, drawable, null);
                                        break;
                                    case "有损伤可接受":
                                        tvTopEnd.setText("有损伤可接受");
                                        Drawable draw = ResourcesUtil.getDrawable(R.mipmap.icon_face_indifference);
                                        draw.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvTopEnd.setCompoundDrawables(null, null, draw, null);
                                        break;
                                    case "严重损坏":
                                        tvTopEnd.setText("严重损坏");
                                        Drawable drawa = ResourcesUtil.getDrawable(R.mipmap.icon_face_unhappy);
                                        drawa.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvTopEnd.setCompoundDrawables(null, null, drawa, null);
                                        break;
                                    case "宝贝灭失":
                                        tvTopEnd.setText("宝贝灭失");
                                        Drawable drawab = ResourcesUtil.getDrawable(R.mipmap.icon_face_angry);
                                        drawab.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvTopEnd.setCompoundDrawables(null, null, drawab, null);
                                        break;
                                }

                                switch (resultData.getTreasure().getDeliver()) {
                                    case "满意":
                                        tvBottomEnd.setText("满意");
                                        Drawable drawable1 = ResourcesUtil.getDrawable(R.mipmap.icon_face_happy);
                                        drawable1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvBottomEnd.setCompoundDrawables(null, null, drawable1, null);
                                        break;
                                    case "一般":
                                        tvBottomEnd.setText("一般");
                                        Drawable draw1 = ResourcesUtil.getDrawable(R.mipmap.icon_face_indifference);
                                        draw1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvBottomEnd.setCompoundDrawables(null, null, draw1, null);
                                        break;
                                    case "不满意":
                                        tvBottomEnd.setText("不满意");
                                        Drawable drawa1 = ResourcesUtil.getDrawable(R.mipmap.icon_face_unhappy);
                                        drawa1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(14), QMUIDisplayHelper.dpToPx(14));
                                        tvBottomEnd.setCompoundDrawables(null, null, drawa1, null);
                                        break;
                                }
                            } else {
                                qmuiEvaluation.setVisibility(View.GONE);
                            }
                            break;
                        case "3":
                            qmuiBaby.setVisibility(View.GONE);
                            qmuiUser.setVisibility(View.VISIBLE);
                            // Type "3" hides the ID line and shows the user's avatar, name, report
                            // text and content, with their images in the grid.
                            tvDetailId.setVisibility(View.GONE);
                            GlideUtil.show(NoticeDetailActivity.this, resultData.getUser().getImage(), ivDetailHead);
                            tvDetailName.setText(resultData.getUser().getName());
                            tvDetailType.setText(resultData.getUser().getReport_text_id());
                            tvDetailContent.setText(resultData.getUser().getContent());
                            adapter.setNewData(resultData.getUser().getImg());
                            break;
                        case "4":
                            // Type "4" shows no block when the title is "举报通知"; any other title
                            // shows the user block plus view15, which no other type makes visible.
                            if (resultData.getTitlie().equals("举报通知")) {
                                qmuiBaby.setVisibility(View.GONE);
                                qmuiUser.setVisibility(View.GONE);
                            } else {
                                view15.setVisibility(View.VISIBLE);
                                GlideUtil.show(NoticeDetailActivity.this, resultData.getUser().getImage(), ivDetailHead);
                                tvDetailName.setText(resultData.getUser().getName());
                                tvDetailType.setText(resultData.getUser().getReport_text_id());
                                tvDetailContent.setText(resultData.getUser().getContent());
                                qmuiBaby.setVisibility(View.GONE);
                                qmuiUser.setVisibility(View.VISIBLE);
                                adapter.setNewData(resultData.getUser().getImg());
                            }
                            break;
                        case "5":
                            qmuiBaby.setVisibility(View.GONE);
                            qmuiUser.setVisibility(View.GONE);
                            break;
                        case "6":
                            qmuiBaby.setVisibility(View.GONE);
                            qmuiUser.setVisibility(View.VISIBLE);
                            tvDetailId.setVisibility(View.VISIBLE);
                            tvDetailId.setText("ID：" + resultData.getUser().getId());
                            // Only type "6" rounds the avatar corners to 4dp and shows the user id
                            // line.
                            ivDetailHead.setRadius(QMUIDisplayHelper.dp2px(NoticeDetailActivity.this, 4));
                            GlideUtil.show(NoticeDetailActivity.this, resultData.getUser().getImage(), ivDetailHead);
                            tvDetailName.setText(resultData.getUser().getName());
                            tvDetailType.setText(resultData.getUser().getReport_text_id());
                            tvDetailContent.setText(resultData.getUser().getContent());
                            adapter.setNewData(resultData.getUser().getImg());
                            break;
                    }
                    // The remark prompt is set for every notice except type "10".
                    tvPrompt.setText(resultData.getRemark());
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean error, int code, String msg) {
                // Failure only delegates to EhConsumer; no view is changed here, so the layout
                // content stays.
                super.onFailed(error, code, msg);
            }
        });
    }

    /**
     * Handles taps on the back area, the confirm button and the treasure cover image.
     */
    @OnClick({R.id.rl_back, R.id.bt_confirm, R.id.iv_baby_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_baby_img:
                Intent imgIntent = new Intent(this, SinglePhotoActivity.class);
                imgIntent.putExtra("photo_url", coverImage);
                // The new-task flag is added for this launch only; coverImage is null here if no
                // type "1" or "2" notice has loaded.
                imgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(imgIntent);
                break;
            case R.id.bt_confirm:
                Intent intent;
                if (btConfirm.getText().equals("发起会话")) {
                    // A null or empty chatId, as set when a status-3 notice has no treasure, stops
                    // here with a toast and starts nothing.
                    if (TextUtils.isEmpty(chatId)) {
                        showToast("会话创建失败,请重试");
                        return;
                    } else {
                        intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("chat_group_id", chatId);
                        intent.putExtra("chat_nick_name", nickName);
                    }
                } else {
                    intent = new Intent(this, PutBabyActivity.class);
                    // babyId is -1 when the status-1 notice had no treasure, and 0 if no status-1
                    // notice was loaded.
                    intent.putExtra(Constant.PUT_BABY_ID, babyId);
                }
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Binds each image URL string to the iv_img view of item_img through GlideUtil; the click
     * listener set in the callback reads these same strings from getData().
     */
    static class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImgAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideUtil.show(mContext, item, (ImageView) helper.getView(R.id.iv_img));
        }
    }
}
