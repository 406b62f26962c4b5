/*
 * Runs the form for publishing a new item or, when an id arrives in the intent, editing a saved
 * one. initView calls addTreasureData, which loads the attribute, delivery-period and address
 * lists into three RecyclerViews; in edit mode its first success then calls restPage to fill the
 * form from the server. Photos and videos come back through onActivityResult, are sent by
 * uploadFile, and the returned URLs are stored in imgUrl and videoUrl. The confirm button checks
 * the fields in a fixed order and calls shareTreasure; on its success, addTreasure posts the whole
 * form. Selections live in shared fields: six state values that use -1 for unset, attrIdList,
 * timeIdList and addressId.
 */
package com.mineria.eh.activity.babymodule;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.adapter.PutBabyAddressAdapter;
import com.mineria.eh.adapter.RadioAdapter;
import com.mineria.eh.adapter.RadioTimeAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.BabyBean;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.PutBabyBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.camera.CameraActivity;
import com.mineria.eh.camera.RecordVideoAct;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.dialog.AddAddressDialog;
import com.mineria.eh.dialog.SuccessDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.SpannableUtil;
import com.mineria.eh.widget.MyJzvdStd;
import com.amap.api.services.core.PoiItem;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.EnvironmentConstant;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.NoDoubleClickUtils;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.TimeUtil;
import com.android.yfc.util.Util;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.EditTextDel;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.zk.banner.listener.OnVideoStateListener;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PutBabyActivity extends BaseActivity {
    @BindView(R.id.ry_attr_time)
    RecyclerView ryAttr;
    @BindView(R.id.ry_timer)
    RecyclerView ryTimer;
    @BindView(R.id.ry_address)
    RecyclerView ryAddress;
    @BindView(R.id.iv_child)
    ImageView ivChild;
    @BindView(R.id.iv_toy)
    ImageView ivToy;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_put_content_num)
    TextView tvPutContentNum;
    @BindView(R.id.et_put_name)
    EditTextDel etPutName;
    @BindView(R.id.et_put_author)
    EditTextDel etPutAuthor;
    @BindView(R.id.et_put_place)
    EditTextDel etPutPlace;
    @BindView(R.id.et_put_content)
    EditTextDel etPutContent;
    @BindView(R.id.et_put_num)
    EditTextDel etPutNum;
    @BindView(R.id.et_put_original_price)
    EditTextDel etPutOriginalPrice;
    @BindView(R.id.et_put_yj)
    EditTextDel etPutYj;
    @BindView(R.id.tv_put_xq)
    TextView tvPutxq;

    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.rl_take_photo)
    QMUIRoundRelativeLayout rlTakePhoto;
    @BindView(R.id.rl_take_video)
    QMUIRoundRelativeLayout rlTakeVideo;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.btn_confirm)
    QMUIRoundButton btnConfirm;

    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_put_yj)
    ImageView ivPutYj;
    @BindView(R.id.iv_put_time)
    ImageView ivPutTime;
    /**
     * The six MultiLineRadioGroups feed the six state fields through the listeners set in
     * initData; the RadioButton fields below are their options.
     */
    @BindView(R.id.rg_age)
    MultiLineRadioGroup rgAge;
    @BindView(R.id.rg_sex)
    MultiLineRadioGroup rgSex;
    @BindView(R.id.rg_cs)
    MultiLineRadioGroup rgCs;
    @BindView(R.id.rg_gn)
    MultiLineRadioGroup rgGn;
    @BindView(R.id.rg_ybz)
    MultiLineRadioGroup rgYbz;
    @BindView(R.id.rg_clear)
    MultiLineRadioGroup rgClear;
    @BindView(R.id.rb_age_0_1)
    RadioButton rbAge01;
    @BindView(R.id.rb_age_1_3)
    RadioButton rbAge13;
    @BindView(R.id.rb_age_3_5)
    RadioButton rbAge35;
    @BindView(R.id.rb_age_5_7)
    RadioButton rbAge57;
    @BindView(R.id.rb_age_7)
    RadioButton rbAge7;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_woman)
    RadioButton rbSexWoman;
    @BindView(R.id.rb_sex_zhong)
    RadioButton rbSexZhong;
    @BindView(R.id.rb_cs_7_down)
    RadioButton rbCs7Down;

    @BindView(R.id.rb_cs_7)
    RadioButton rbCs7;
    @BindView(R.id.rb_cs_7_5)
    RadioButton rbCs75;
    @BindView(R.id.rb_cs_8)
    RadioButton rbCs8;
    @BindView(R.id.rb_cs_8_5)
    RadioButton rbCs85;
    @BindView(R.id.rb_cs_9)
    RadioButton rbCs9;
    @BindView(R.id.rb_cs_9_5)
    RadioButton rbCs95;
    @BindView(R.id.rb_cs_9_9)
    RadioButton rbCs99;
    @BindView(R.id.rb_gn_good)
    RadioButton rbGnGood;
    @BindView(R.id.rb_gn_bad)
    RadioButton rbGnBad;
    @BindView(R.id.rb_ybz_yes)
    RadioButton rbYbzYes;
    @BindView(R.id.rb_ybz_no)
    RadioButton rbYbzNo;
    @BindView(R.id.rb_clear_simple)
    RadioButton rbClearSimple;
    @BindView(R.id.rb_clear_disinfect)
    RadioButton rbClearDisinfect;
    @BindView(R.id.rb_clear_depth)
    RadioButton rbClearDepth;

    @BindView(R.id.rl_qj_one)
    RelativeLayout rlQjOne;
    @BindView(R.id.rl_qj_two)
    RelativeLayout rlQjTwo;
    @BindView(R.id.iv_qj_1)
    ImageView ivQj1;
    @BindView(R.id.iv_qj_2)
    ImageView ivQj2;
    @BindView(R.id.iv_qj_3)
    ImageView ivQj3;

    @BindView(R.id.rl_cs_there)
    RelativeLayout rlCsThere;
    @BindView(R.id.rl_cs_one)
    RelativeLayout rlCsOne;
    @BindView(R.id.rl_cs_two)
    RelativeLayout rlCsTwo;

    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.iv_ybz_1)
    ImageView ivYbz1;

    @BindView(R.id.iv_ybz_2)
    ImageView ivYbz2;

    @BindView(R.id.iv_cs_7)
    ImageView ivCs7;
    @BindView(R.id.iv_cs_8)
    ImageView ivCs8;
    @BindView(R.id.iv_cs_1)
    ImageView ivCs1;
    @BindView(R.id.iv_cs_6)
    ImageView ivCs6;
    @BindView(R.id.iv_cs_9)
    ImageView ivCs9;
    @BindView(R.id.iv_cs_5)
    ImageView ivCs5;
    @BindView(R.id.iv_cs_2)
    ImageView ivCs2;
    @BindView(R.id.iv_cs_3)
    ImageView ivCs3;

    @BindView(R.id.iv_gn_2)
    ImageView ivGn2;
    @BindView(R.id.iv_gn_1)
    ImageView ivGn1;
    @BindView(R.id.iv_sex_3)
    ImageView ivSex3;
    @BindView(R.id.iv_sex_1)
    ImageView ivSex1;
    @BindView(R.id.iv_sex_2)
    ImageView ivSex2;
    @BindView(R.id.iv_age_3)
    ImageView ivAge3;
    @BindView(R.id.iv_age_1)
    ImageView ivAge1;
    @BindView(R.id.iv_age_2)
    ImageView ivAge2;
    @BindView(R.id.iv_age_5)
    ImageView ivAge5;
    @BindView(R.id.iv_age_6)
    ImageView ivAge6;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_gxcz)
    TextView tvGxcz;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;



    /**
     * Keeps a reference to the dialog shown after a successful addTreasure; it stays null until
     * the first successful submit.
     */
    private SuccessDialog successDialog = null;
    /**
     * Caps mEdit by GBK byte length rather than character count, so len is the number of Chinese
     * characters allowed and twice as many ASCII characters fit. Each edit is checked after it
     * happens, and the text is cut back in place.
     */
    public void setMaxLength(final EditText mEdit, int len) {
        mEdit.addTextChangedListener(new TextWatcher() {
            // Set just before this watcher's own setText, whose change calls afterTextChanged
            // again; the flag makes that nested call return at once instead of checking the
            // already shortened text a second time.
            boolean isAutoSet = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (isAutoSet) {
                        isAutoSet = false;
                        return;
                    }

                    // maxBytes ends up as 2 × len. With len 8 that is 16 bytes: room for 8 Chinese
                    // characters or 16 ASCII characters.
                    int maxBytes = 0;

                    // byte limit: len Chinese characters in GBK
                    for (int i = 0; i < len; i++) {
                        String temp = "中";
                        maxBytes += temp.getBytes("GBK").length;
                    }

                    // Example with len 6 (12 bytes): 'abc中文字典书' is 3 + 5×2 = 13 bytes, so it is
                    // cut. The loop keeps 'abc中文字典' at 11 bytes, because adding 书 would reach 13.
                    if (mEdit.getText().toString().getBytes("GBK").length > maxBytes) {
                        StringBuilder sb = new StringBuilder();
                        // Rebuilds the text one char at a time and stops before a char that would
                        // pass the limit; the rest of the input is dropped.
                        for (char c : mEdit.getText().toString().toCharArray()) {
                            if ((sb.toString() + c).getBytes("GBK").length > maxBytes) {
                                break;
                            }
                            sb.append(c);
                        }
                        isAutoSet = true;
                        mEdit.setText(sb.toString());

                        // Puts the cursor after the last kept character so typing continues at the
                        // end of the shortened text.
                        mEdit.setSelection(mEdit.length());
                    }
                } catch (Exception e) {
                    // Any exception, including an unsupported charset from getBytes, is only
                    // printed, and the field keeps whatever text it has at that point.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void addViewIntoContent() {
        // Uses ac_put_baby as the screen's content; it holds every view bound above.
        setView(R.layout.ac_put_baby);
    }

    @Override
    public void initView() {
        super.initView();

        // Starts the first load with false, which takes the full setup path: attribute grid,
        // period grid and address list.
        addTreasureData(false);

        btnConfirm.setChangeAlphaWhenPress(true);
        btnConfirm.setChangeAlphaWhenDisable(true);
        // PUT_BABY_ID selects the mode. -1, the default when the extra is missing, means a new
        // item; any other value is the saved item's id, used by restPage and sent with the submit.
        id = getIntent().getIntExtra(Constant.PUT_BABY_ID, -1);
        if (id != -1) {
            tvTitle.setText("宝贝编辑");
        } else {
            tvTitle.setText("宝贝发布");
        }

        // Byte caps via setMaxLength: brand/author up to 16 GBK bytes (8 Chinese characters),
        // origin/publisher up to 12 bytes (6 Chinese characters).
        setMaxLength(etPutAuthor, 8);
        setMaxLength(etPutPlace, 6);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to MyJzvdStd's static hooks for the embedded
        // player.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    public void initData() {
        super.initData();

        // Age options map to codes 1 to 5 in list order, and restPage maps the same codes back
        // when editing. A checkedId outside the five keeps the previous value.
        rgAge.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_age_0_1:
                    ageState = 1;
                    break;
                case R.id.rb_age_1_3:
                    ageState = 2;
                    break;
                case R.id.rb_age_3_5:
                    ageState = 3;
                    break;
                case R.id.rb_age_5_7:
                    ageState = 4;
                    break;
                case R.id.rb_age_7:
                    ageState = 5;
                    break;
                default:
                    break;
            }
            if (Constant.isDebug()) {
                LogUtil.e("年龄----" + ageState);
            }
        });
        // Sex codes are not in layout order: rb_sex_man is 1, rb_sex_zhong is 2 and rb_sex_woman
        // is 3. restPage relies on the same table, so the two switches must change together.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sex_man:
                    sexState = 1;
                    break;
                case R.id.rb_sex_woman:
                    sexState = 3;
                    break;
                case R.id.rb_sex_zhong:
                    sexState = 2;
                    break;
                default:
                    break;
            }
            if (Constant.isDebug()) {
                LogUtil.e("性别----" + sexState);
            }
        });
        // Condition is kept as a double because the codes are fractional, from 6.5 for the lowest
        // option to 9.9 for the highest; csState is sent as quality_status.
        rgCs.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_cs_7_down:
                    csState = 6.5;
                    break;
                case R.id.rb_cs_7:
                    csState = 7D;
                    break;
                case R.id.rb_cs_7_5:
                    csState = 7.5D;
                    break;
                case R.id.rb_cs_8:
                    csState = 8D;
                    break;
                case R.id.rb_cs_8_5:
                    csState = 8.5D;
                    break;
                case R.id.rb_cs_9:
                    csState = 9D;
                    break;
                case R.id.rb_cs_9_5:
                    csState = 9.5D;
                    break;
                case R.id.rb_cs_9_9:
                    csState = 9.9D;
                    break;
                default:
                    break;
            }
            if (Constant.isDebug()) {
                LogUtil.e("成色----" + csState);
            }
        });
        // gnState is 1 for rb_gn_good and 2 for rb_gn_bad, sent as features_status.
        rgGn.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_gn_good:
                    gnState = 1;
                    break;
                case R.id.rb_gn_bad:
                    gnState = 2;
                    break;
                default:
                    break;
            }
            if (Constant.isDebug()) {
                LogUtil.e("功能----" + gnState);
            }
        });
        // ybzState is 1 for rb_ybz_yes and 2 for rb_ybz_no, sent as package_status.
        rgYbz.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_ybz_yes:
                    ybzState = 1;
                    break;
                case R.id.rb_ybz_no:
                    ybzState = 2;
                    break;
                default:
                    break;
            }
            if (Constant.isDebug()) {
                LogUtil.e("原包装----" + ybzState);
            }
        });
        // Cleaning codes also skip layout order: simple is 1, depth is 2 and disinfect is 3. This
        // matches the reverse table in restPage.
        rgClear.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_clear_simple:
                    clearState = 1;
                    break;
                case R.id.rb_clear_disinfect:
                    clearState = 3;
                    break;
                case R.id.rb_clear_depth:
                    clearState = 2;
                    break;
                default:
                    break;
            }
            if (Constant.isDebug()) {
                LogUtil.e("清洁状况----" + clearState);
            }
        });
        // Applies the same black span, over characters 0 to 2 of the counter, that an emptied
        // field gets below, so the counter looks the same before any typing.
        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        etPutContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Text longer than 80 characters only triggers a toast and a return, so the
                    // counter keeps its previous value and the text is left unchanged.
                    if (s.toString().length() > 80) {
                        showToast("最多输入50字！");
                        return;
                    }
                    tvPutContentNum.setText(s.toString().length() + "/80");
                    // The span end moves from 2 to 3 once the count has two digits: 5 characters
                    // give '5/80' with span 0–2, and 12 give '12/80' with span 0–3.
                    if (s.toString().length() >= 10) {
                        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 3, ResourcesUtil.getColor(R.color.text_black));
                    } else {
                        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
                    }
                } else {
                    tvPutContentNum.setText("0/80");
                    SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
                }
            }
        });
        // The field's delete control resets the counter and its span directly in its own callback.
        etPutContent.setOnDeleteClickListener(() -> {
            tvPutContentNum.setText("0/80");
            SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        });

        TextWatcher afterTextChanged = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Rejects any quantity that starts with 0, such as '0' or '05'. Clearing the
                    // field calls this watcher again with empty text, which the isEmpty check
                    // passes over.
                    if (s.toString().startsWith("0")) {
                        etPutNum.setText("");
                        showToast("数量不能为0");
                    }
                }
            }
        };
        etPutNum.addTextChangedListener(afterTextChanged);
        // Submit runs its checks in the order of the form. The first failure shows a toast,
        // focuses the offending view through jumpView and stops, so later fields are not checked.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etPutName.getText())) {
                    showToast("宝贝名称不能为空");
                    jumpView(etPutName);
                    return;
                }
                if (TextUtils.isEmpty(etPutAuthor.getText())) {
                    showToast("品牌/作者不能为空");
                    jumpView(etPutAuthor);
                    return;
                }
                if (TextUtils.isEmpty(etPutPlace.getText())) {
                    showToast("产地/出版商不能为空");
                    jumpView(etPutPlace);
                    return;
                }
                // imgUrl and videoUrl are set only when an upload or restPage succeeds, so a photo
                // that is still uploading fails this check.
                if (TextUtils.isEmpty(imgUrl)) {
                    showToast("照片资料尚未添加");
                    jumpView(ivTakePhoto);
                    return;
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    showToast("视频资料尚未添加");
                    jumpView(ivVideo);
                    return;
                }

                // At least one attribute id, and further down at least one delivery-period id, are
                // required. The grid listeners keep these lists in step with what is marked.
                if (attrIdList.size() <= 0) {
                    showToast("属性尚未选定");
                    jumpView(ryAttr);
                    return;
                }

                // Each of the six radio states starts at -1 and becomes a code only when its group
                // reports a check or restPage fills it.
                if (ageState == -1) {
                    showToast("适龄尚未选定");
                    jumpView(rgAge);
                    return;
                }

                if (sexState == -1) {
                    showToast("性别尚未选定");
                    jumpView(rgSex);
                    return;
                }

                if (csState == -1) {
                    showToast("成色尚未选定");
                    jumpView(rgCs);
                    return;
                }
                if (gnState == -1) {
                    showToast("功能状态尚未选定");
                    jumpView(rgGn);
                    return;
                }
                if (ybzState == -1) {
                    showToast("包装状态尚未选定");
                    jumpView(rgYbz);
                    return;
                }
                if (clearState == -1) {
                    showToast("清洁状况尚未选定");
                    jumpView(rgClear);
                    return;
                }

                if (timeIdList.size() <= 0) {
                    showToast("交付时段尚未选定");
                    jumpView(ryTimer);
                    return;
                }

                // addressId stays -1 while there is no delivery address, because addTreasureData
                // sets it only from the first entry of a non-empty list.
                if (addressId == -1) {
                    showToast("交付地址尚未添加");
                    jumpView(ryAddress);
                    return;
                }

                if (TextUtils.isEmpty(etPutNum.getText())) {
                    showToast("零件数量不能为空");
                    jumpView(etPutNum);
                    return;
                }

                if (TextUtils.isEmpty(etPutOriginalPrice.getText())) {
                    showToast("柜面原价不能为空");
                    jumpView(etPutOriginalPrice);
                    return;
                }
                // Price and deposit must parse to more than 0: '0.00' gives 0.0 and fails, '12.5'
                // passes, and text that BigDecimal cannot read also becomes 0 and fails.
                if (parseAmount(etPutOriginalPrice.getText().toString()) <= 0) {
                    showToast("柜面原价不能为0");
                    jumpView(etPutOriginalPrice);
                    return;
                }
                if (TextUtils.isEmpty(etPutYj.getText())) {
                    showToast("押金设置不能为空");
                    jumpView(etPutYj);
                    return;
                }
                if (parseAmount(etPutYj.getText().toString()) <= 0) {
                    showToast("押金设置不能为0");
                    jumpView(etPutYj);
                    return;
                }
                // Disabled before the request so a second tap cannot send it again; onFailed here
                // and both callbacks in addTreasure enable it again.
                btnConfirm.setEnabled(false);

                Map<String, Object> map = new HashMap<>();
                // Only a positive id is put in; for a new item the map is sent empty.
                if (id > 0) {
                    map.put("id", id);
                }
                BaseBusiness.shareTreasure(PutBabyActivity.this, map, new EhConsumer<String>(PutBabyActivity.this, false) {
                    @Override
                    public void onSuccess(Result<String> o, String s, String msg) {
                        // shareTreasure's result value is not read; its success only lets the full
                        // submit in addTreasure go ahead.
                        addTreasure();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                        super.onFailed(failedBean, code, msg);
                        btnConfirm.setEnabled(true);
                    }
                });

            }
        });
    }

    /**
     * Reads a money string through BigDecimal and returns 0 for anything it cannot parse, so
     * callers treat bad input like a zero amount.
     */
    private static double parseAmount(String text) {
        try {
            return new BigDecimal(text).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Makes the view accept focus, even in touch mode, before asking for it. Containers such as
     * RecyclerView and the radio groups can then take focus as well as text fields.
     */
    private void jumpView(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Clicks on the listed views arrive here and are dispatched by R.id; a view without its own
     * case falls into default and does nothing.
     */
    @OnClick({2131297465, 2131296994, 2131297462, 2131296568, 2131296938, 2131297020, 2131297018, 2131297498,
            2131297024, 2131297499, 2131296996, 2131296995, 2131296477})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_address:
                // Ignored while the add-address row is hidden (three or more addresses) and on a
                // rapid second tap.
                if (rlAddAddress.getVisibility() != View.VISIBLE || NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dialog's callback reloads with addTreasureData(true), which rebuilds only
                // the address section.
                AddAddressDialog addAddressDialog = new AddAddressDialog(this, () -> addTreasureData(true));
                addAddressDialog.show();
                break;
            case R.id.rl_back:
                finish();
                // Finishes with silde_bottom_out as the exit animation and no enter animation.
                overridePendingTransition(0, R.anim.silde_bottom_out);
                break;
            case R.id.rl_take_photo:
                // The request codes matter: onActivityResult reads 0 as a photo result and 1 as a
                // video result.
                startActivityForResult(new Intent(this, CameraActivity.class), 0);
                break;
            case R.id.rl_take_video:
                startActivityForResult(new Intent(this, RecordVideoAct.class), 1);
                break;
            case R.id.iv_child:
                // Switching category goes through updateUi, which also clears the attribute
                // choices.
                updateUi(true);
                break;
            case R.id.iv_toy:
                updateUi(false);
                break;
            case R.id.iv_put_time:
                Intent timeIntent = new Intent(this, HtmlActivity.class);
                // Each help icon opens HtmlActivity with a page address in the city_info extra,
                // built from EnvironmentConstant.mHost plus a fixed help path.
                timeIntent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/usingHelp#%E4%BA%AB%E5%85%A5%E5%91%A8%E6%9C%9F");
                startActivity(timeIntent);
                break;
            case R.id.iv_put_yj:
                Intent yjIntent = new Intent(this, HtmlActivity.class);
                yjIntent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/usingHelp#%E6%8A%BC%E9%87%91%E8%AE%BE%E7%BD%AE");
                startActivity(yjIntent);
                break;
            case R.id.iv_put_sl:
                Intent slIntent = new Intent(this, HtmlActivity.class);
                slIntent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/usingHelp#%E9%9B%B6%E4%BB%B6%E6%95%B0%E9%87%8F");
                startActivity(slIntent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are dropped before any request code is checked.
        if (data == null) return;

        // A result code of 4678 is accepted alongside RESULT_OK, so results returned with that
        // code also reach the branches below.
        if (resultCode == RESULT_OK || resultCode == 4678) {
            if (requestCode == 4678 && data != null) {
                // A chosen PoiItem is not handled here; it is posted as a CHOOSE_ADDRESS event for
                // whatever subscriber is registered.
                PoiItem poiItem = data.getParcelableExtra("location_address");
                if (poiItem != null) {
                    EventBus.getDefault().post(new EventType(EventType.CHOOSE_ADDRESS, poiItem));
                }
            }

            // The local photo is shown at once while it uploads. The dialog opened here is
            // dismissed in uploadFile's callbacks.
            if (requestCode == 0) {
                String path = data.getStringExtra("IMG_PATH");
                setDialog(false).showDialog();
                // Hides tvGxcz as soon as a photo path arrives; restPage does the same when it
                // loads a saved photo.
                tvGxcz.setVisibility(View.GONE);
                uploadFile(path, "img");
                GlideUtil.show(this, path, ivTakePhoto);
            }

        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            String path = data.getStringExtra("VIDEO_PATH");
            if (null != path) {
                setDialog(false).showDialog();
                // The bundled video_sound track is written into the app's files directory so that
                // EpEditor can be given a file path for it.
                InputStream is = getResources().openRawResource(R.raw.video_sound);
                final File fileSound = new File(getFilesDir().toString(), "video_sound.m4a");

                // The output name is the current time in yyyyMMddHHmmss form followed by
                // replace.mp4, so two recordings share a file name only when made in the same
                // second.
                final File fileEdit = new File(getFilesDir().toString(), TimeUtil.formatDate(Util.getNowTime(), "yyyyMMddHHmmss") + "replace.mp4");
                FileIOUtils.writeFileFromIS(fileSound.getAbsolutePath(), is);
                // On success the raw recording is deleted and the edited file uploaded; uploadFile
                // deletes the edited file after its upload. On failure the partial output is
                // deleted and videoUrl keeps its old value.
                EpEditor.music(path, fileSound.getAbsolutePath(), fileEdit.getAbsolutePath(), 1.0f, 1.0f, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        //删除视频源文件
                        try {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        uploadFile(fileEdit.getAbsolutePath(), "video");
                    }

                    @Override
                    public void onFailure() {
                        showToast("音频源替换失败");
                        try {
                            File file = new File(fileEdit.getAbsolutePath());
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
            }
        }
    }

    /**
     * Category sent as type and used by attrLoadData to filter attributes: '10' for the child
     * view, which is the default, and '20' for the toy view.
     */
    private String type = "10";

    /**
     * Sets the category before calling attrLoadData, because that method filters attrList by type;
     * in the other order the grid would show the previous category's attributes.
     */
    private void updateUi(boolean isChild) {
        if (isChild) {
            //儿童
            PutBabyActivity.this.type = "10";
            attrLoadData();
            ivToy.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_toy_uncheck));
            ivChild.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_child_checked));
        } else {
            PutBabyActivity.this.type = "20";
            attrLoadData();
            //玩具
            ivChild.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_child_uncheck));
            ivToy.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_toy_checked));
        }
    }

    //添加宝贝数据
    private void addTreasureData(boolean isUpdateAddress) {
        // With isUpdateAddress false it builds all three lists. With true it rebuilds only the
        // address list and leaves the attribute and period selections as they are.
        BaseBusiness.addTreasureData(this, new EhConsumer<PutBabyBean>(this) {
            @Override
            public void onSuccess(Result<PutBabyBean> o, PutBabyBean putBabyBean, String msg) {
                super.onSuccess(o, putBabyBean, msg);
                if (!isUpdateAddress) {
                    // These setup steps run only on the first load, so each item decoration is
                    // added once; adding a decoration again would add its offsets a second time.
                    ryAttr.setLayoutManager(new GridLayoutManager(PutBabyActivity.this, 2));

                    attrList = new ArrayList<>();
                    attrList.clear();
                    attrList.addAll(putBabyBean.getAttributes());
                    // The adapter is created empty before attrLoadData runs, because attrLoadData
                    // returns early while attrAdapter is null; it then fills the adapter with the
                    // current category's items.
                    attrAdapter = new RadioAdapter(R.layout.item_radio, null);
                    ryAttr.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(PutBabyActivity.this, 40), false));
                    ryAttr.setAdapter(attrAdapter);
                    attrAdapter.setOnItemClickListener(attrListener);
                    attrLoadData();

                    ryTimer.setLayoutManager(new GridLayoutManager(PutBabyActivity.this, 2));
                    timeList = new ArrayList<>();
                    timeList.clear();
                    timeList.addAll(putBabyBean.getDeliveryperiod());
                    // Unlike the attribute grid, the period adapter is given the full timeList
                    // with no category filter.
                    timeAdapter = new RadioTimeAdapter(R.layout.item_radio, timeList);
                    ryTimer.setAdapter(timeAdapter);
                    ryTimer.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(PutBabyActivity.this, 20), false));
                    // timeListener2 is the listener registered here, so its rules apply to the
                    // period grid: up to three periods, or 全时段 on its own.
                    timeAdapter.setOnItemClickListener(timeListener2);

                    List<PutBabyBean.DeliveryaddressBean> addressBeanList = new ArrayList<>();
                    addressBeanList.clear();
                    addressBeanList.addAll(putBabyBean.getDeliveryaddress());

                    // The first address is preselected and its id stored; an empty list leaves
                    // addressId as it was, which is -1 on the first load.
                    if (addressBeanList.size() > 0) {
                        addressBeanList.get(0).isSelect = true;
                        addressId = addressBeanList.get(0).getId();
                    }

                    // The add-address row hides at three addresses; onViewClicked also checks this
                    // visibility before it opens the dialog.
                    if (addressBeanList.size() >= 3) {
                        rlAddAddress.setVisibility(View.GONE);
                    } else {
                        rlAddAddress.setVisibility(View.VISIBLE);
                    }

                    ryAddress.setLayoutManager(new LinearLayoutManager(PutBabyActivity.this));
                    addressAdapter = new PutBabyAddressAdapter(R.layout.item_putbaby_address, addressBeanList);
                } else {
                    // After an address is added or edited, the list is rebuilt and the selection
                    // goes back to the first entry, even if another address was chosen before.
                    List<PutBabyBean.DeliveryaddressBean> addressBeans = new ArrayList<>();
                    addressBeans.clear();
                    addressBeans.addAll(putBabyBean.getDeliveryaddress());
                    if (addressBeans.size() > 0) {
                        addressBeans.get(0).isSelect = true;
                        addressId = addressBeans.get(0).getId();
                    }
                    if (addressBeans.size() >= 3) {
                        rlAddAddress.setVisibility(View.GONE);
                    } else {
                        rlAddAddress.setVisibility(View.VISIBLE);
                    }
                    ryAddress.setLayoutManager(new LinearLayoutManager(PutBabyActivity.this));
                    addressAdapter = new PutBabyAddressAdapter(R.layout.item_putbaby_address, addressBeans);
                    // Moves focus to the confirm button after an address reload.
                    jumpView(btnConfirm);
                }
                // Both paths end here, so the new address adapter is attached and gets both of its
                // listeners.
                ryAddress.setAdapter(addressAdapter);
                addressAdapter.setOnItemClickListener(addressListener);
                addressAdapter.setOnItemChildClickListener(addressChildListener);

                // In edit mode restPage runs after the first load only; an address reload keeps
                // what the user has changed.
                if (id == -1 || isUpdateAddress) return;

                restPage(id);
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);

            }
        });
    }

    /**
     * Splits a fixed horizontal spacing among the columns of a grid. Each item gets left and right
     * offsets based on its column, so the gap between neighbours adds up to spacing; with
     * includeEdge the outer edges get the full spacing too. Only left and right offsets are set.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // includeEdge example with spanCount 2 and spacing 40: column 0 gets left 40 and
                // right 20, column 1 gets left 20 and right 40, so the middle gap and both edges
                // are all 40.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            } else {
                // Without edges, same numbers: column 0 gets left 0 and right 20, column 1 gets
                // left 20 and right 0. With spacing 41, integer division gives column 0 right 41 −
                // 20 = 21 and column 1 left 20, so the gap is still 41.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            }
        }
    }

    /**
     * Every attribute of both categories from the first load; attrLoadData puts these same bean
     * objects into the list it hands to the adapter.
     */
    private List<PutBabyBean.AttributesBean> attrList;
    //属性适配器
    private RadioAdapter attrAdapter;
    //时段适配器
    private RadioTimeAdapter timeAdapter;

    //地址适配器
    private PutBabyAddressAdapter addressAdapter;

    /**
     * -1 marks each of the six states as unset. The submit checks compare against it, and
     * addTreasure sends the values as the *_status fields.
     */
    private double csState = -1;
    private int ageState = -1;
    private int sexState = -1;
    private int gnState = -1;
    private int ybzState = -1;
    private int clearState = -1;

    //属性
    private List<Integer> attrIdList = new ArrayList<>();
    /**
     * timeList holds every delivery period from the first load. timeIdList holds the chosen period
     * ids in the order they were picked, and picking 全时段 replaces the whole list.
     */
    private List<PutBabyBean.DeliveryperiodBean> timeList;
    //时段
    private List<Integer> timeIdList = new ArrayList<>();

    /**
     * Id of the chosen delivery address, -1 until an address exists; it is set by addTreasureData,
     * addressListener and restPage.
     */
    private int addressId = -1;

    /**
     * Shows only the attributes whose type equals the current category, all set back to 0. Does
     * nothing until the first addTreasureData success, which creates attrList and attrAdapter.
     */
    private void attrLoadData() {
        if (attrList == null || attrAdapter == null) return;
        List<PutBabyBean.AttributesBean> attributesList = new ArrayList<>();
        // The shown single period goes back to 0 days because every attribute that stays visible
        // is unselected below.
        tvPutxq.setText("单次享期：0天");
        for (int i = 0; i < attrList.size(); i++) {
            if (attrList.get(i).getType().equals(type)) {
                attrIdList.clear();

                /**
                 * 设置所有item尚未被选择
                 */
                attrList.get(i).isSelect = 0;
                attributesList.add(attrList.get(i));
            }
        }
        // Hands the filtered list to the adapter; attributes of the other category stay in
        // attrList with their isSelect values untouched.
        attrAdapter.setNewData(attributesList);
    }

    /**
     * Single-choice address picker: tapping the row that is already selected does nothing, and any
     * other tap moves isSelect to that row and records its id.
     */
    private BaseQuickAdapter.OnItemClickListener addressListener = (adapter, view, position) -> {
        //点击地址,改变地址数据
        if (addressAdapter.getData().get(position).isSelect) {
            return;
        }

        for (int i = 0; i < addressAdapter.getData().size(); i++) {
            if (i == position) {
                addressAdapter.getData().get(i).isSelect = true;
                addressId = addressAdapter.getData().get(i).getId();
            } else {
                addressAdapter.getData().get(i).isSelect = false;
            }
        }
        addressAdapter.notifyDataSetChanged();
        if (Constant.isDebug())
            LogUtil.e("地址选择id：------" + addressId);

    };

    /**
     * A click on a row's child view opens AddAddressDialog for that address; after a save, the
     * list reloads with the first address selected again.
     */
    private BaseQuickAdapter.OnItemChildClickListener addressChildListener = (adapter, view, position) -> {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //编辑地址
        AddAddressDialog addAddressDialog = new AddAddressDialog(this, addressAdapter.getData().get(position), () -> addTreasureData(true));
        addAddressDialog.show();
    };

    /**
     * Attribute grid handler. isSelect is 1 for a chosen item, 2 for every other item once two are
     * chosen, and 0 otherwise; when an item is chosen, tvPutxq shows the largest single period
     * among the chosen items.
     */
    private BaseQuickAdapter.OnItemClickListener attrListener = (adapter, view, position) -> {
        //属性点击
        if (attrAdapter.getData().get(position).isSelect == 1) {
            //1是被点中，把它置为0
            for (int j = 0; j < attrIdList.size(); j++) {
                if (attrIdList.get(j) == attrAdapter.getData().get(position).getId()) {
                    // get returns an Integer, so this calls remove(Object) and removes that value,
                    // not the element at index j.
                    attrIdList.remove(attrIdList.get(j));
                }
            }
            attrAdapter.getData().get(position).isSelect = 0;
            // On deselect the label is reset to 0 days and then set by each remaining chosen item
            // in list order, so it ends at the period of the last one.
            tvPutxq.setText("单次享期：0天");
            for (int j = 0; j < attrAdapter.getData().size(); j++) {
                if (attrAdapter.getData().get(j).isSelect != 1) {
                    attrAdapter.getData().get(j).isSelect = 0;
                }
                if (attrAdapter.getData().get(j).isSelect == 1) {
                    tvPutxq.setText("单次享期：" + attrAdapter.getData().get(j).getSingle_period() + "天");
                }
            }
            attrAdapter.notifyDataSetChanged();
            return;
        }
        // The item is marked and its id recorded first, so the count below includes it.
        attrAdapter.getData().get(position).isSelect = 1;
        attrIdList.add(attrAdapter.getData().get(position).getId());
        int selectedCount = 0;
        for (int j = 0; j < attrAdapter.getData().size(); j++) {

            if (attrAdapter.getData().get(j).isSelect == 1) {
                // Reads the current days back from the label: '单次享期：' is five characters and the
                // last one is 天, so substring(5, length − 1) of '单次享期：30天' gives '30'. A larger
                // single_period replaces it, so with chosen periods 7 and 30 the label ends at 30.
                if (new BigDecimal(tvPutxq.getText().toString().substring(5, tvPutxq.getText().toString().length() - 1)).doubleValue()
                        < new BigDecimal(attrAdapter.getData().get(j).getSingle_period()).doubleValue()) {
                    tvPutxq.setText("单次享期：" + attrAdapter.getData().get(j).getSingle_period() + "天");
                }
                selectedCount += 1;
            }
        }

        // With two or more chosen, every other item is marked 2; with fewer, they go back to 0.
        // Example: choosing A and then B marks the rest 2, and deselecting B returns them to 0.
        if (selectedCount >= 2) {
            for (int j = 0; j < attrAdapter.getData().size(); j++) {
                if (attrAdapter.getData().get(j).isSelect != 1) {
                    attrAdapter.getData().get(j).isSelect = 2;
                }
            }
        } else {
            for (int j = 0; j < attrAdapter.getData().size(); j++) {
                if (attrAdapter.getData().get(j).isSelect != 1) {
                    attrAdapter.getData().get(j).isSelect = 0;
                }
            }
        }
        attrAdapter.notifyDataSetChanged();
        if (Constant.isDebug())
            LogUtil.e("属性选择id：------" + GsonUtil.gsonToString(attrIdList));

    };
    /**
     * 属性点击
     */
    private BaseQuickAdapter.OnItemClickListener attrListener1 = (adapter, view, position) -> {
        // Variant attribute handler that keeps at most two choices by dropping the oldest. When
        // two are already chosen, the bean matching attrIdList's first id is cleared and that id
        // removed before the new one is added.
        if (attrAdapter.getData().get(position).isSelect == 1) {
            //1是被点中，把它置为0
            for (int j = 0; j < attrIdList.size(); j++) {
                if (attrIdList.get(j) == attrAdapter.getData().get(position).getId()) {
                    attrIdList.remove(attrIdList.get(j));
                }
            }
            attrAdapter.getData().get(position).isSelect = 0;
            tvPutxq.setText("单次享期：0天");
            for (int j = 0; j < attrAdapter.getData().size(); j++) {
                if (attrAdapter.getData().get(j).isSelect == 1) {
                    tvPutxq.setText("单次享期：" + attrAdapter.getData().get(j).getSingle_period() + "天");
                } else {
                    attrAdapter.getData().get(j).isSelect = 0;
                }
            }
            attrAdapter.notifyDataSetChanged();
            if (Constant.isDebug())
                LogUtil.e("属性取消选择id：------" + GsonUtil.gsonToString(attrIdList) + "\n享期：" + tvPutxq.getText());
            return;
        }
        int selectedCount = 0;
        for (int j = 0; j < attrAdapter.getData().size(); j++) {
            if (attrAdapter.getData().get(j).isSelect == 1) {
                selectedCount += 1;
            }
        }
        if (selectedCount >= 2) {
            for (int j = 0; j < attrAdapter.getData().size(); j++) {
                if (attrIdList.size() > 0 && attrAdapter.getData().get(j).getId() == attrIdList.get(0)) {
                    attrAdapter.getData().get(j).isSelect = 0;
                    attrIdList.remove(0);
                    tvPutxq.setText("单次享期：0天");
                    break;
                }
            }
        }
        attrAdapter.getData().get(position).isSelect = 1;
        attrIdList.add(attrAdapter.getData().get(position).getId());

        // Recomputes the label from every id in attrIdList, comparing whole days via intValue,
        // after the oldest choice may have been dropped and the label reset to 0.
        for (int j = 0; j < attrIdList.size(); j++) {
            for (int i = 0; i < attrAdapter.getData().size(); i++) {
                if (attrIdList.get(j) == attrAdapter.getData().get(i).getId()) {
                    int singlePriod = new BigDecimal(attrAdapter.getData().get(i).getSingle_period()).intValue();
                    if (new BigDecimal(tvPutxq.getText().toString().substring(5, tvPutxq.getText().toString().length() - 1)).intValue() < singlePriod) {
                        tvPutxq.setText("单次享期：" + singlePriod + "天");
                    }
                }
            }
        }
        attrAdapter.notifyDataSetChanged();
        if (Constant.isDebug())
            LogUtil.e("属性选择id：------" + GsonUtil.gsonToString(attrIdList) + "\n享期：" + tvPutxq.getText());
    };

    //点击时间
    private BaseQuickAdapter.OnItemClickListener timeListener2 = (adapter, view, position) -> {
        // Delivery-period handler using selectState: 1 for a chosen period, 2 for the others once
        // 全时段 or three periods are chosen, and 0 otherwise.
        if (((PutBabyBean.DeliveryperiodBean) adapter.getData().get(position)).selectState == 1) {
            //1是被点中，把它置为0
            for (int j = 0; j < timeIdList.size(); j++) {
                if (timeIdList.get(j) == (((PutBabyBean.DeliveryperiodBean) adapter.getData().get(position)).getId())) {
                    timeIdList.remove(timeIdList.get(j));
                }
            }
            ((PutBabyBean.DeliveryperiodBean) adapter.getData().get(position)).selectState = 0;
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState != 1) {
                    ((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState = 0;
                }
            }
            adapter.notifyDataSetChanged();
            return;
        }
        ((PutBabyBean.DeliveryperiodBean) adapter.getData().get(position)).selectState = 1;
        /*
        点击的是全时段
         */
        if (((PutBabyBean.DeliveryperiodBean) adapter.getData().get(position)).getName().equals("全时段")) {
            // Choosing 全时段 marks every other period 2 and leaves its own id alone in timeIdList.
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (!((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).getName().equals("全时段")) {
                    ((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState = 2;
                }
            }
            timeIdList.clear();
            timeIdList.add(((PutBabyBean.DeliveryperiodBean) adapter.getData().get(position)).getId());
            adapter.notifyDataSetChanged();
            LogUtil.e("属性选择id：------" + GsonUtil.gsonToString(timeIdList));
            return;
        }

        // Example: picking periods A and B leaves the rest at 0; picking C makes three chosen and
        // marks the rest 2; deselecting any of the three sends the rest back to 0.
        timeIdList.add(((PutBabyBean.DeliveryperiodBean) adapter.getData().get(position)).getId());
        int selectedCount = 0;
        for (int j = 0; j < adapter.getData().size(); j++) {
            if (((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState == 1) {
                selectedCount += 1;
            }
        }
        if (selectedCount >= 3) {
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState != 1) {
                    ((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState = 2;
                }
            }
        } else {
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState != 1) {
                    ((PutBabyBean.DeliveryperiodBean) adapter.getData().get(j)).selectState = 0;
                }
            }
        }
        adapter.notifyDataSetChanged();
        LogUtil.e("属性选择id：------" + GsonUtil.gsonToString(timeIdList));
    };

    //点击时间
    private BaseQuickAdapter.OnItemClickListener timeListener1 = (adapter, view, position) -> {
        // Variant period handler that works on the boolean isSelect. Picking 全时段 clears every
        // other choice, any other pick clears 全时段, and with three already chosen the oldest id in
        // timeIdList is dropped before the new one is added.
        List<PutBabyBean.DeliveryperiodBean> list = timeAdapter.getData();
        if (list.get(position).isSelect) {
            //1是被点中，把它置为0
            for (int j = 0; j < timeIdList.size(); j++) {
                if (timeIdList.get(j) == (list.get(position).getId())) {
                    timeIdList.remove(timeIdList.get(j));
                }

            }
            list.get(position).isSelect = false;
            timeAdapter.setNewData(list);
            return;
        }
        if (list.get(position).getName().equals("全时段")) {
            for (int j = 0; j < list.size(); j++) {
                timeIdList.clear();
                list.get(j).isSelect = false;
            }
        } else {
            /*1.当前长度如果大于等于3.
                2.不选中列表中的第一个
             */
            int timeLength = 0;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getName().equals("全时段")) {
                    list.get(j).isSelect = false;
                    for (int i = 0; i < timeIdList.size(); i++) {
                        if (timeIdList.get(i) == list.get(j).getId()) {
                            timeIdList.remove(timeIdList.get(i));
                        }
                    }
                }
                if (list.get(j).isSelect)
                    timeLength += 1;
            }
            // The count is taken after 全时段 is unset, so only ordinary periods count toward the
            // limit of three.
            if (timeLength >= 3) {
                for (int j = 0; j < list.size(); j++) {
                    if (timeIdList.size() > 0 && list.get(j).getId() == timeIdList.get(0)) {
                        list.get(j).isSelect = false;
                        timeIdList.remove(0);
                        break;
                    }
                }
            }
        }

        list.get(position).isSelect = true;
        timeIdList.add(list.get(position).getId());
        adapter.setNewData(list);

        if (Constant.isDebug()) {
            LogUtil.e("时间选择id：------" + GsonUtil.gsonToString(timeIdList));
        }
    };

    /**
     * 上传/编辑宝贝
     */
    private void addTreasure() {
        // Builds the full form map; id is included only in edit mode.
        btnConfirm.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        if (id != -1) {
            map.put("id", id);
        }
        map.put("type", type);
        // Objects.requireNonNull throws at once if a field's getText returns null.
        map.put("part_num", Objects.requireNonNull(etPutNum.getText()).toString());
        map.put("name", Objects.requireNonNull(etPutName.getText()).toString());
        map.put("brandauthor", Objects.requireNonNull(etPutAuthor.getText()).toString());
        map.put("originpublisher", Objects.requireNonNull(etPutPlace.getText()).toString());
        map.put("image", imgUrl);
        map.put("file", videoUrl);
        // The id lists are sent as JSON arrays made by GsonUtil; for example, attribute ids 3 and
        // 5 go as '[3,5]'.
        map.put("attributes_ids", GsonUtil.gsonToString(attrIdList));
        map.put("age_status", ageState);
        map.put("gender_status", sexState);
        map.put("quality_status", csState);
        map.put("features_status", gnState);
        map.put("package_status", ybzState);
        map.put("clean_status", clearState);
        map.put("deliveryperiod_ids", GsonUtil.gsonToString(timeIdList));
        map.put("deliveryaddress_id", addressId);
        map.put("counter_price", Objects.requireNonNull(etPutOriginalPrice.getText()).toString());
        map.put("deposit_setting", Objects.requireNonNull(etPutYj.getText()).toString());
        // single_period is cut from the label with the same substring as attrListener, so the
        // label's fixed prefix and 天 suffix must not change.
        map.put("single_period", tvPutxq.getText().toString().substring(5, tvPutxq.getText().toString().length() - 1));
        map.put("content", Objects.requireNonNull(etPutContent.getText()).toString());

        BaseBusiness.addTreasure(PutBabyActivity.this, map, new EhConsumer<Object>(PutBabyActivity.this, true, false, true, true, false, "正在提交宝贝") {
            @Override
            public void onSuccess(Result<Object> result, Object s, String msg) {
                super.onSuccess(result, s, msg);
                // isToHome records a success whose dialog is still open. If the activity is
                // destroyed before the dialog's back callback runs, onDestroy posts TO_HOME in its
                // place.
                isToHome = true;
                btnConfirm.setEnabled(true);
                successDialog = new SuccessDialog(PutBabyActivity.this, "提交成功", "宝贝正在审核中请耐心等待", false, new SuccessDialog.CallBack() {
                    @Override
                    public void back() {
                        // Clears the flag before posting, so finishing here does not make
                        // onDestroy post TO_HOME a second time.
                        isToHome = false;
                        EventBus.getDefault().post(new EventType(EventType.TO_HOME));
                        finish();
                    }
                });
                successDialog.show();
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                ToastUtils.showShort(msg);
                btnConfirm.setEnabled(true);
            }
        });
    }

    private boolean isToHome = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isToHome) {
            EventBus.getDefault().post(new EventType(EventType.TO_HOME));
            isToHome = false;
        }
        // Resets the embedded player as the activity is destroyed.
        jzVideo.reset();
    }

    /**
     * Server URLs of the uploaded video and photo. They stay empty until an upload or restPage
     * sets them, and the submit checks reject empty values.
     */
    private String videoUrl = "";

    private String imgUrl = "";

    /**
     * Item id from the intent; -1 means a new item.
     */
    private int id = -1;

    /**
     * Uploads a local file. The type parameter hides the category field here and holds 'img' or
     * 'video'; the photo result becomes imgUrl, and the video result becomes videoUrl and the
     * player's source.
     */
    private void uploadFile(String path, final String type) {
        BaseBusiness.uploadFile(this, path, type, new EhConsumer<List<String>>(this) {
            @Override
            public void onSuccess(Result<List<String>> result, List<String> str, String msg) {
                super.onSuccess(result, str, msg);
                if (str.size() <= 0) return;
                if (type.equals("img")) {
                    imgUrl = str.get(0);
                    PutBabyActivity.this.dismissDialog();
                } else {
                    //删除视频源文件
                    try {
                        // The uploaded video is the edited copy and is removed here; the raw
                        // recording was deleted when the editing step succeeded.
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    videoUrl = str.get(0);
                    // The poster and the player both use the returned URL and take the place of
                    // the placeholder icon and text.
                    GlideUtil.shortCut(getApplicationContext(), videoUrl, jzVideo.posterImageView);
                    jzVideo.setVisibility(View.VISIBLE);
                    ivVideo.setVisibility(View.GONE);
                    tvVideo.setVisibility(View.GONE);
                    jzVideo.setUp(videoUrl, "");
                    jzVideo.setOnVideoStateListener(new OnVideoStateListener() {
                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoPlaying() {

                        }
                    });
                    PutBabyActivity.this.dismissDialog();
                }

            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                PutBabyActivity.this.dismissDialog();
            }
        });
    }

    /**
     * Fills the form from a saved item. It runs only after the first addTreasureData success,
     * because it marks beans in attrList and timeList and selects rows in addressAdapter, and that
     * load creates all of them.
     */
    private void restPage(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.editTreasure(this, map, new EhConsumer<BabyBean>(this) {
            @Override
            public void onSuccess(Result<BabyBean> result, BabyBean responseBean, String msg) {
                super.onSuccess(result, responseBean, msg);
                // updateUi comes first: it resets and filters the attributes for the saved
                // category, and the saved choices are then marked on top.
                if (responseBean.getType().equals("10")) {
                    updateUi(true);
                } else {
                    updateUi(false);
                }
                etPutName.setText(responseBean.getName());
                etPutAuthor.setText(responseBean.getBrandauthor());
                etPutPlace.setText(responseBean.getOriginpublisher());

                tvGxcz.setVisibility(View.GONE);

                imgUrl = responseBean.getImage();
                GlideUtil.shortCut(getApplicationContext(), imgUrl, ivTakePhoto);
                videoUrl = responseBean.getFile();
                GlideUtil.shortCut(getApplicationContext(), videoUrl, jzVideo.posterImageView);
                jzVideo.setVisibility(View.VISIBLE);
                ivVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                jzVideo.setUp(videoUrl, "");
                List<String> attr = new ArrayList<>(responseBean.getAttributes_ids());
                // With one saved attribute the others stay 0; with more, they become 2, the same
                // state attrListener gives once two are chosen. Ids are parsed from strings, so a
                // non-numeric id throws.
                if (attr.size() == 1) {
                    for (int i = 0; i < attr.size(); i++) {
                        for (int j = 0; j < attrList.size(); j++) {
                            if (
                                    attrList.get(j).getId() == Integer.parseInt(attr.get(i))) {
                                attrIdList.add(attrList.get(j).getId());
                                attrList.get(j).isSelect = 1;
                            } else {
                                if (attrList.get(j).isSelect != 1)
                                    attrList.get(j).isSelect = 0;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < attr.size(); i++) {
                        for (int j = 0; j < attrList.size(); j++) {
                            if (attrList.get(j).getId() == Integer.parseInt(attr.get(i))) {
                                attrIdList.add(attrList.get(j).getId());
                                attrList.get(j).isSelect = 1;
                            } else {
                                if (attrList.get(j).isSelect != 1)
                                    attrList.get(j).isSelect = 2;
                            }
                        }
                    }
                }

                attrAdapter.notifyDataSetChanged();

                // Each status is parsed from the response string and its button checked with
                // setCheckWithoutNotif; the state field is assigned directly, so the group
                // listener is not needed to set it.
                ageState = Integer.parseInt(responseBean.getAge_status());
                switch (ageState) {
                    case 1:
                        rgAge.setCheckWithoutNotif(R.id.rb_age_0_1);
                        break;
                    case 2:
                        rgAge.setCheckWithoutNotif(R.id.rb_age_1_3);
                        break;
                    case 3:
                        rgAge.setCheckWithoutNotif(R.id.rb_age_3_5);
                        break;
                    case 4:
                        rgAge.setCheckWithoutNotif(R.id.rb_age_5_7);
                        break;
                    case 5:
                        rgAge.setCheckWithoutNotif(R.id.rb_age_7);
                        break;
                    default:
                        break;
                }

                sexState = Integer.parseInt(responseBean.getGender_status());
                switch (sexState) {
                    case 1:
                        rgSex.setCheckWithoutNotif(R.id.rb_sex_man);
                        break;
                    case 2:
                        rgSex.setCheckWithoutNotif(R.id.rb_sex_zhong);
                        break;
                    case 3:
                        rgSex.setCheckWithoutNotif(R.id.rb_sex_woman);
                        break;
                    default:
                        break;
                }

                csState = Double.parseDouble(responseBean.getQuality_status());
                // Condition buttons are matched on the raw string: '7' checks rb_cs_7, but a form
                // such as '7.0' checks no button while csState still becomes 7.0.
                switch (responseBean.getQuality_status()) {
                    case "6.5":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_7_down);
                        break;
                    case "7":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_7);
                        break;
                    case "7.5":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_7_5);
                        break;
                    case "8":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_8);
                        break;
                    case "8.5":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_8_5);
                        break;
                    case "9":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_9);
                        break;
                    case "9.5":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_9_5);
                        break;
                    case "9.9":
                        rgCs.setCheckWithoutNotif(R.id.rb_cs_9_9);
                        break;
                    default:
                        break;
                }

                gnState = Integer.parseInt(responseBean.getFeatures_status());
                switch (gnState) {
                    case 1:
                        rgGn.setCheckWithoutNotif(R.id.rb_gn_good);
                        break;
                    case 2:
                        rgGn.setCheckWithoutNotif(R.id.rb_gn_bad);
                        break;
                    default:
                        break;
                }

                ybzState = Integer.parseInt(responseBean.getPackage_status());
                switch (ybzState) {
                    case 1:
                        rgYbz.setCheckWithoutNotif(R.id.rb_ybz_yes);
                        break;
                    case 2:
                        rgYbz.setCheckWithoutNotif(R.id.rb_ybz_no);
                        break;
                    default:
                        break;
                }

                clearState = Integer.parseInt(responseBean.getClean_status());
                switch (clearState) {
                    case 1:
                        rgClear.setCheckWithoutNotif(R.id.rb_clear_simple);
                        break;
                    case 2:
                        rgClear.setCheckWithoutNotif(R.id.rb_clear_depth);
                        break;
                    case 3:
                        rgClear.setCheckWithoutNotif(R.id.rb_clear_disinfect);
                        break;
                    default:
                        break;
                }
                // Saved period ids arrive as strings and are matched to timeList by their parsed
                // value.
                List<String> timsList = new ArrayList<>(responseBean.getDeliveryperiod_ids());
                // allPeriodSaved becomes 1 when fewer than three saved ids include 全时段. That period
                // is then the only one chosen and all others are locked.
                int allPeriodSaved = 0;
                if (timsList.size() < 3) {
                    for (int i = 0; i < timsList.size(); i++) {
                        for (int j = 0; j < timeList.size(); j++) {
                            if (timeList.get(j).getId() == Integer.parseInt(timsList.get(i))) {
                                if (timeList.get(j).getName().equals("全时段")) {
                                    allPeriodSaved = 1;
                                }
                            }
                        }
                    }
                }
                // Examples: saved ids for two ordinary periods mark both 1 and the rest 0; three
                // ordinary ids mark those 1 and the rest 2, matching timeListener2's limit of
                // three.
                if (allPeriodSaved == 0) {
                    if (timsList.size() < 3) {
                        for (int i = 0; i < timsList.size(); i++) {
                            for (int j = 0; j < timeList.size(); j++) {
                                if (timeList.get(j).getId() == Integer.parseInt(timsList.get(i))) {
                                    timeIdList.add(timeList.get(j).getId());
                                    timeList.get(j).selectState = 1;
                                } else {
                                    if (timeList.get(j).selectState != 1)
                                        timeList.get(j).selectState = 0;
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < timsList.size(); i++) {
                            for (int j = 0; j < timeList.size(); j++) {
                                if (timeList.get(j).getId() == Integer.parseInt(timsList.get(i))) {
                                    timeIdList.add(timeList.get(j).getId());
                                    timeList.get(j).selectState = 1;
                                } else {
                                    if (timeList.get(j).selectState != 1)
                                        timeList.get(j).selectState = 2;
                                }
                            }
                        }
                    }
                } else {
                    // Only 全时段's id goes into timeIdList here, whatever other ids were saved with
                    // it.
                    for (int j = 0; j < timeList.size(); j++) {
                        if (timeList.get(j).getName().equals("全时段")) {
                            timeList.get(j).selectState = 1;
                            timeIdList.add(timeList.get(j).getId());
                        } else {
                            timeList.get(j).selectState = 2;
                        }
                    }
                }

                timeAdapter.notifyDataSetChanged();

                // Selects the row of the saved address; if its id is not in the list, every row
                // ends up deselected.
                for (int j = 0; j < addressAdapter.getData().size(); j++) {
                    if (addressAdapter.getData().get(j).getId() == responseBean.getDeliveryaddress_id()) {
                        addressAdapter.getData().get(j).isSelect = true;
                        addressId = addressAdapter.getData().get(j).getId();
                    } else {
                        addressAdapter.getData().get(j).isSelect = false;
                    }
                }
                addressAdapter.notifyDataSetChanged();

                etPutNum.setText(responseBean.getPart_num() + "");
                etPutOriginalPrice.setText(responseBean.getCounter_price() + "");
                etPutYj.setText(responseBean.getDeposit_setting());
                etPutContent.setText(responseBean.getContent() + "");
                // Rebuilds the label in the same 单次享期：N天 form that attrListener and addTreasure
                // parse.
                tvPutxq.setText("单次享期：" + responseBean.getSingle_period() + "天");
                PutBabyActivity.this.dismissDialog();

            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                PutBabyActivity.this.dismissDialog();
            }
        });
    }

    /**
     * Runs on the main thread. The base class handler is called first, and only CLEAR_PUBLISH_PAGE
     * is handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void searchOrRefresh(EventType event) {
        super.searchOrRefresh(event);
        if (event.getType() == EventType.CLEAR_PUBLISH_PAGE) {
            //更新宝贝
            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_SED_REFRESH));
            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_REFRESH));
            reload();
        }
    }

    @Override
    public int setTopBarColor() {
        return R.color.bg_white;
    }


}
