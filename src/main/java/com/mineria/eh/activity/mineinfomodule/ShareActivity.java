/*
 * Shows a product's share card and lets the user share that product. initView reads the product id
 * from the launching intent and calls treasureDetails, whose success callback stores the returned
 * GoodDetailBean and fills the card's image, name, rating and attribute labels. The back button
 * first reports the share through shareTreasure, and only when that succeeds does it open the
 * bottom sheet. The sheet reads the stored bean, so the two server calls meet only through that
 * field, and a tap does nothing if the details have not arrived yet. onActivityResult hands
 * results on to the share SDK.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.GoodDetailBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.ShareUtils;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.StatusBarUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.imageView12)
    ImageView imageView12;
    @BindView(R.id.guideline5)
    Guideline guideline5;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.iv_baby_head)
    RCImageView ivBabyHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.my_rat_cs)
    HHXRatingBar myRatCs;
    @BindView(R.id.tv_attr_one)
    TextView tvAttrOne;
    @BindView(R.id.tv_attr_there)
    TextView tvAttrThere;
    @BindView(R.id.iv_attr_four)
    ImageView ivAttrFour;
    @BindView(R.id.tv_attr_four)
    TextView tvAttrFour;
    @BindView(R.id.ll_attr_four)
    LinearLayout llAttrFour;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.cardView3)
    CardView cardView3;
    @BindView(R.id.guideline6)
    Guideline guideline6;
    @BindView(R.id.btn_back)
    QMUIRoundButton btnBack;
    @BindView(R.id.cl_p)
    ConstraintLayout clP;
    @BindView(R.id.cl_ag)
    ConstraintLayout clAg;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.btn_cancel)
    QMUIRoundButton btnCancel;
    /**
     * Product id from the intent extra "product_info_id", or -1 when the extra is absent;
     * onViewClicked treats any value that is not positive as no id.
     */
    private int id;
    /**
     * Holds the details from the last successful treasureDetails response. It stays null until
     * then and is read by the share sheet.
     */
    private GoodDetailBean goodDetailBean;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_share);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar translucent so the layout can draw behind it.
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The id must be read before treasureDetails runs, because that request sends it as the
        // "id" parameter.
        id = getIntent().getIntExtra("product_info_id", -1);
        treasureDetails();
    }

    //分享的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the share SDK so it can finish shares that went out
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds and shows a grid sheet with three entries. The listener switches on each entry's tag,
     * which is the number passed as the third argument to addItem: 1, 4 and 2 in that order.
     */
    public void showSimpleBottomSheetGrid() {
        new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.mipmap.icon_share_wechat, "微信", 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_share_moment, "朋友圈", 4, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_share_line, "复制链接", 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setAddCancelBtn(true)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setOnSheetItemClickListener((dialog, itemView) -> {
                    // The sheet is dismissed first, so it closes even when the click is then
                    // ignored.
                    dialog.dismiss();
                    // The sheet opens after shareTreasure succeeds, and that call does not wait
                    // for treasureDetails, so the bean may still be null; in that case the tap
                    // does nothing.
                    if (goodDetailBean == null) {
                        return;
                    }
                    // For example, tapping the second entry gives tag 4, which shares to
                    // SHARE_MEDIA.WEIXIN_CIRCLE.
                    int tag = (int) itemView.getTag();
                    UMShareAPI shareAPI = UMShareAPI.get(this);
                    switch (tag) {
                        case 0:
                            if (!shareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                                showToast("未安装QQ");
                            } else {
                                ShareUtils.shareWeb(this, goodDetailBean.getShareUrl(), goodDetailBean.getName(), goodDetailBean.getShareTxt(), goodDetailBean.getImage(), 0, SHARE_MEDIA.QQ);
                            }

                            break;
                        case 1:
                            // Each share case first checks that the target app is installed. If it
                            // is not, the case shows a toast instead of sharing.
                            if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                                showToast("未安装微信");
                            } else {
                                ShareUtils.shareWeb(this, goodDetailBean.getShareUrl(), goodDetailBean.getName(), goodDetailBean.getShareTxt(), goodDetailBean.getImage(), 0, SHARE_MEDIA.WEIXIN);
                            }
                            break;
                        case 2:
                            // Copies only the share URL, as plain text; no app check is needed
                            // here.
                            ClipboardManager clipboard = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(null, goodDetailBean.getShareUrl());
                            clipboard.setPrimaryClip(clip);
                            showToast("复制成功,去粘贴");
                            break;
                        case 3:
                            if (!shareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                                showToast("未安装微博");
                            } else {
                                ShareUtils.shareWeb(this, goodDetailBean.getShareUrl(), goodDetailBean.getName(), goodDetailBean.getShareTxt(), goodDetailBean.getImage(), 0, SHARE_MEDIA.SINA);
                            }
                            break;
                        case 4:
                            // Tag 4 checks the WEIXIN install because WEIXIN_CIRCLE shares through
                            // that same app; it then sends the share to SHARE_MEDIA.WEIXIN_CIRCLE.
                            if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                                showToast("未安装微信");
                            } else {
                                ShareUtils.shareWeb(this, goodDetailBean.getShareUrl(), goodDetailBean.getName(), goodDetailBean.getShareTxt(), goodDetailBean.getImage(), 0, SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                            break;
                        case 5:
                            showToast("暂无更多");
                            break;
                    }
                })
                .build()
                .show();
    }

    /**
     * Requests the product details for the current id. On success it stores the bean and fills the
     * card views from it.
     */
    private void treasureDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        BaseBusiness.treasureDetails(this, params, new EhConsumer<GoodDetailBean>(this, false) {
            @Override
            public void onSuccess(Result<GoodDetailBean> result, GoodDetailBean data, String msg) {
                super.onSuccess(result, data, msg);
                // The bean is stored before the views are filled so that the share sheet can use
                // it.
                goodDetailBean = data;
                GlideUtil.show(ShareActivity.this, data.getImage(), ivBabyHead);
                tvName.setText(data.getName());
                // Shows the brand author with the original publisher in parentheses, so A and B
                // give "A(B)".
                tvAddress.setText(data.getBrandauthor() + "(" + data.getOriginpublisher() + ")");
                // quality_status arrives as a string and is parsed to a float for the rating bar,
                // so "4.5" gives a rating of 4.5.
                myRatCs.setRating(Float.parseFloat(data.getQuality_status()));
                // age_status values "1" to "5" each select an age label and an icon. Any other
                // value leaves the label and icon as the layout set them.
                switch (data.getAge_status()) {
                    case "1":
                        tvAttrThere.setText("0-1岁");
                        Drawable drawableL = ResourcesUtil.getDrawable(R.mipmap.icon_age_0_1);
                        // setCompoundDrawables draws with the drawable's own bounds, so each icon
                        // is first given a 10dp square. Without bounds the icon would not appear.
                        drawableL.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawableL, null, null, null);
                        break;
                    case "2":
                        tvAttrThere.setText("1-3岁");
                        Drawable drawable1 = ResourcesUtil.getDrawable(R.mipmap.icon_age_1_3);
                        drawable1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable1, null, null, null);
                        break;
                    case "3":
                        tvAttrThere.setText("3-5岁");
                        Drawable drawable2 = ResourcesUtil.getDrawable(R.mipmap.icon_age_3_5);
                        drawable2.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable2, null, null, null);
                        break;
                    case "4":
                        tvAttrThere.setText("5-7岁");
                        Drawable drawable3 = ResourcesUtil.getDrawable(R.mipmap.icon_age_5_7);
                        drawable3.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable3, null, null, null);
                        break;
                    case "5":
                        tvAttrThere.setText("7+岁");
                        Drawable drawable4 = ResourcesUtil.getDrawable(R.mipmap.icon_age_7);
                        drawable4.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable4, null, null, null);
                        break;
                }
                // gender_status follows the same pattern: "1", "2" and "3" each select a label and
                // icon, and any other value changes nothing.
                switch (data.getGender_status()) {
                    case "1":
                        tvAttrOne.setText("男宝");
                        Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_man);
                        drawable.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrOne.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case "2":
                        tvAttrOne.setText("中性");
                        Drawable drawable5 = ResourcesUtil.getDrawable(R.mipmap.icon_zhong);
                        drawable5.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrOne.setCompoundDrawables(drawable5, null, null, null);
                        break;
                    case "3":
                        tvAttrOne.setText("女宝");
                        Drawable drawable6 = ResourcesUtil.getDrawable(R.mipmap.icon_woman);
                        drawable6.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrOne.setCompoundDrawables(drawable6, null, null, null);
                        break;
                }
                // The icon always comes from the first attribute's un_image, so this step needs
                // the list to hold at least one entry.
                GlideUtil.shortCut(ShareActivity.this, data.getAttributes_ids().get(0).getUn_image(), ivAttrFour);
                // With one attribute the label is its name; with two it is "first/second", so
                // names A and B give "A/B". Any other size leaves the label unchanged.
                if (data.getAttributes_ids().size() == 1) {
                    tvAttrFour.setText(data.getAttributes_ids().get(0).getName());

                }
                if (data.getAttributes_ids().size() == 2) {
                    tvAttrFour.setText(data.getAttributes_ids().get(0).getName()
                            + "/" + data.getAttributes_ids().get(1).getName());

                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                super.onFailed(bean, code, msg);
            }
        });
    }

    /**
     * Both buttons reach this method through their click bindings.
     */
    @OnClick({R.id.btn_back, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Map<String, Object> params = new HashMap<>();
                // Only a positive id is sent. With the -1 default the request carries no "id"
                // parameter at all.
                if (id > 0) {
                    params.put("id", id);
                }
                // The sheet is opened only from onSuccess, so it appears only after the server
                // accepts this share call.
                BaseBusiness.shareTreasure(this, params, new EhConsumer<String>(this, false) {//进行分享
                    @Override
                    public void onSuccess(Result<String> result, String data, String msg) {
                        showSimpleBottomSheetGrid();
                    }
                });
                break;
            case R.id.btn_cancel:
                // The cancel button closes the activity.
                finish();
                break;
        }
    }
}
