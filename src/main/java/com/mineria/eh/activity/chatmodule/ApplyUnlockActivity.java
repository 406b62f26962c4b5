/*
 * Collects a written reason and up to six proof images, uploads the images and then submits the
 * request through BaseBusiness.thaw. initView sets up a three-column image grid backed by imgList,
 * whose last entry is an add tile while fewer than six images are picked; tapping that tile opens
 * TakePhotosActivity, and onActivityResult appends the chosen paths and rebuilds the tile. The
 * confirm button checks the reason and the images, shows a progress dialog and calls uploadFile,
 * which calls putUnlock only when the upload succeeds. On either call's failure the dialog is
 * dismissed and the returned message is shown as a toast.
 */
package com.mineria.eh.activity.chatmodule;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.adapter.SelectAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.SelectBean;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.dialog.SuccessDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.SpannableUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.widget.EditTextDel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.devio.takephoto.model.TImage;

public class ApplyUnlockActivity extends BaseActivity {
    @BindView(R.id.et_put_content)
    EditTextDel etPutContent;
    @BindView(R.id.tv_put_content_num)
    TextView tvPutContentNum;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.ry_img)
    RecyclerView ryImg;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Each entry is either a picked image (index false, img holding its local path as a String) or
     * the add tile (index true, img holding a drawable id). The code keeps at most one tile, at
     * the end. The adapter is built on this list, and the grid shows its changes after
     * notifyDataSetChanged.
     */
    private List<SelectBean> imgList = new ArrayList<>();
    private SelectAdapter imgAdapter;
    /**
     * How many images the picker may still return, sent as limit_key. It starts at 6 and is
     * recomputed after every pick and every delete, so that picked images plus num comes to six.
     */
    private int num = 6;
    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_apply_unlock);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("解冻申请");
        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);
        // The grid starts with only the add tile, so the first tap on it opens the picker.
        imgList.clear();
        imgList.add(new SelectBean(R.mipmap.icon_choose_img, true));
        ryImg.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new SelectAdapter(R.layout.item_check_img, imgList);
        ryImg.setAdapter(imgAdapter);
        // Cell taps go to chooseImgListener, which reacts only to the tile. Taps on a child view
        // inside a cell go to delImgListener, which removes that entry.
        imgAdapter.setOnItemClickListener(chooseImgListener);
        imgAdapter.setOnItemChildClickListener(delImgListener);
        etPutContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the counter as n/300. Text longer than 300 characters only shows a toast
                // and leaves the counter at its previous value.
                if (!TextUtils.isEmpty(s)) {
                    if(s.toString().length()>300){
                        ToastUtils.showShort("最多输入300字！");
                        return;
                    }
                    tvPutContentNum.setText(s.toString().length() + "/300");
                    // Colors the leading characters of the counter: three once the length reaches
                    // 10, otherwise two.
                    if (s.toString().length() >= 10) {
                        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 3, ResourcesUtil.getColor(R.color.text_black));
                    } else {
                        SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
                    }
                } else {
                    tvPutContentNum.setText("0/300");
                    SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
                }
            }
        });
        // The clear button of EditTextDel resets the counter straight to 0/300, with the same
        // two-character coloring as an empty field.
        etPutContent.setOnDeleteClickListener(() -> {
            tvPutContentNum.setText("0/300");
            SpannableUtil.setColorSpannableString(tvPutContentNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        });
    }

    @OnClick({R.id.rl_back, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_confirm:
                // The reason is checked before the images. The progress dialog is shown only after
                // both checks pass.
                if (TextUtils.isEmpty(etPutContent.getText())) {
                    showToast("请输入原因");
                    return;
                }
                // Collects the paths of picked images. The add tile is skipped because its img is
                // a drawable id, not a String.
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    if (!imgList.get(i).index)
                        imgs.add((String) imgList.get(i).img);
                }
                if (imgs.size() <= 0) {
                    ToastUtils.showShort("请上传证明图片");
                    return;
                }
                LogUtil.e("图片id数组 未上传" + GsonUtil.gsonToString(imgs));
                // The dialog stays open across both network calls. It is dismissed only in the
                // failure handlers or after thaw succeeds.
                setDialog(false).showDialog();
                uploadFile(imgs);
                break;
        }
    }

    //    图片上传
    private void uploadFile(List<String> imgs) {
        // The list returned on success goes straight to putUnlock, so nothing is submitted unless
        // the upload call reports success. After a failure the user can press confirm again.
        BaseBusiness.uploadFile(this, imgs, new EhConsumer<List<String>>(this, false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<List<String>> result, List<String> data, String msg) {
                super.onSuccess(result, data, msg);
                putUnlock(data);
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int httpHandleState, String msg) {
                super.onFailed(failedBean, httpHandleState, msg);
                setDialog(false).dismissDialog();
                showToast(msg);
            }
        });
    }

    //    提交解冻申请
    private void putUnlock(List<String> data) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", Objects.requireNonNull(etPutContent.getText()).toString());
        // Turns the serialized list into a plain comma-separated string. For a JSON array such as
        // ["a","b"], stripping the brackets and quotes gives a,b.
        map.put("image", GsonUtil.gsonToString(data).replace("[", "").replace("]", "").replace("\"", ""));
        BaseBusiness.thaw(this, map, new EhConsumer<Object>(this, true, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                setDialog(false).dismissDialog();
                // The success dialog's callback finishes the activity, so the screen stays open
                // until that callback runs.
                new SuccessDialog(ApplyUnlockActivity.this, "提交成功", "您的申请我们已收到，星途将在48小时内给您反馈处理结果，请耐心等待！", false, ()->finish()).show();
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int httpHandleState, String msg) {
                super.onFailed(failedBean, httpHandleState, msg);
                setDialog(false).dismissDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Only the add tile opens the picker; tapping a picked image does nothing. Request code 8989
     * is matched in onActivityResult, and limit_key caps the selection at num.
     */
    private BaseQuickAdapter.OnItemClickListener chooseImgListener = (adapter, view, position) -> {
        if (imgAdapter.getData().get(position).index)
            startActivityForResult(new Intent(this, TakePhotosActivity.class)
                    .putExtra("limit_key", num).putExtra("crop_key", false)
                    .putExtra("crop_height_key", 800)
                    .putExtra("crop_width_key", 800)
                    .putExtra("crop_rounded", true)
                    .putExtra("pick_type", TakePhotosActivity.PICK_TYPE_SELECT), 8989);
    };

    private BaseQuickAdapter.OnItemChildClickListener delImgListener = (adapter, view, position) -> {
        // Deletes the tapped entry, which may be the tile itself, and appends a new tile if none
        // is left. Example: with six images and no tile, deleting one leaves five images and
        // tileCount 0. A tile is added (size 6), num becomes 7 - 6 = 1 and the label reads 5/6.
        imgAdapter.getData().remove(position);
        int tileCount = 0;
        for (int i = 0; i < imgAdapter.getData().size(); i++) {
            if (imgAdapter.getData().get(i).index)
                tileCount++;
        }
        if (tileCount == 0)
            imgList.add(imgList.size(), new SelectBean(R.mipmap.icon_choose_img, true));
        // A tile is always present at this point, so picked images = size - 1, and num = 6 - (size
        // - 1) = 7 - size.
        num = 7 - imgList.size();
        tvImgNum.setText((imgList.size() - 1) + "/6");
        SpannableUtil.setColorSpannableString(tvImgNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
        imgAdapter.notifyDataSetChanged();
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8989) {
            try {
                // If the picker returned no Intent, this line throws, and the catch below only
                // logs the exception.
                ArrayList<TImage> files = (ArrayList<TImage>) data.getSerializableExtra("result_images");
                if (files == null || files.isEmpty()) {
                    ToastUtils.showLong("图片上传失败，请重新选择");
                    return;
                }
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    urls.add(files.get(i).getOriginalPath());
                }
                // New paths are appended after the old tile. The tile is then removed so that the
                // list holds only images when the counts below are taken.
                for (int i = 0; i < urls.size(); i++) {
                    imgList.add(new SelectBean(urls.get(i), false));
                }
                for (int i = 0; i < imgList.size(); i++) {
                    if (imgList.get(i).index) {
                        imgList.remove(i);
                    }
                }
                // Example: picking two images from empty gives size 2, num 6 - 2 = 4 and the label
                // 2/6. A tile is added back because 2 < 6. With six images no tile is added, so
                // the picker cannot be opened until an image is deleted.
                num = 6 - imgList.size();
                tvImgNum.setText((imgList.size()) + "/6");
                SpannableUtil.setColorSpannableString(tvImgNum, 0, 2, ResourcesUtil.getColor(R.color.text_black));
                if (imgList.size() < 6)
                    imgList.add(imgList.size(), new SelectBean(R.mipmap.icon_choose_img, true));
                imgAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }
}
