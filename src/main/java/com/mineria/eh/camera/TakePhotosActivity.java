/*
 * Hosts the TakePhoto library's picker as a bottom sheet. The sheet either lets the user choose
 * between gallery and camera or, when PICK_TYPE names one source, starts that source at once. The
 * caller's intent extras fill the limit and crop fields of the CustomHelper views, and each pick
 * button click is handed to the helper together with the activity's TakePhoto instance. Picked
 * images go back under RESULT_IMAGES with TAKE_PHOTO_RESULT_CODE, and cancel or failure close the
 * page only in the single-source modes.
 */
package com.mineria.eh.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.mineria.eh.R;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.Logable;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.ui.takephoto.CustomHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TakePhotosActivity extends TakePhotoActivity implements Logable, View.OnClickListener {

    /**
     * Intent extra keys a caller sets to configure the picker; PICK_TYPE takes one of the three
     * PICK_TYPE_ values below.
     */
    public static final String LIMIT_KEY = "limit_key";
    public static final String CROP_KEY = "crop_key";
    public static final String CROP_ROUNDED = "crop_rounded";
    public static final String CROP_WIDTH_KEY = "crop_width_key";
    public static final String CROP_HEIGHT_KEY = "crop_height_key";
    public static final String PICK_TYPE = "pick_type";
    public static final int PICK_TYPE_BOTH = 0;
    public static final int PICK_TYPE_SELECT = 1;//选择照片
    public static final int PICK_TYPE_TAKE = 2;//拍照
    /**
     * Key and result code for the returned image list; the result code is used in place of
     * RESULT_OK.
     */
    public static final String RESULT_IMAGES = "result_images";
    public static final int TAKE_PHOTO_REQUEST_CODE = 101;
    public static final int TAKE_PHOTO_RESULT_CODE = 102;

    private CustomHelper customHelper;
    private int pickType = PICK_TYPE_BOTH;
    QMUIRoundButton btnPickBySelect;
    QMUIRoundButton btnPickByTake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_take_photo, null);
        setContentView(contentView);
        LinearLayout llBottom = findViewById(R.id.ll_bottom);
        btnPickBySelect = findViewById(R.id.btnPickBySelect);
        btnPickByTake = findViewById(R.id.btnPickByTake);

        // A missing extra falls back to PICK_TYPE_BOTH, which keeps both buttons visible.
        pickType = getIntent().getIntExtra(PICK_TYPE, PICK_TYPE_BOTH);

        customHelper = CustomHelper.of(contentView);
        // The limit defaults to 1. Each crop radio button is only checked when its extra is true,
        // so passing false leaves the layout's default choice. Width and height are written only
        // when positive, so 0 leaves the helper's fields as they are.
        customHelper.etLimit.setText(String.valueOf(getIntent().getIntExtra(LIMIT_KEY, 1)));
        ((RadioButton)customHelper.rgCrop.getChildAt(0)).setChecked(getIntent().getBooleanExtra(CROP_KEY, false));
        ((RadioButton)customHelper.rgCropSize.getChildAt(1)).setChecked(getIntent().getBooleanExtra(CROP_ROUNDED, false));
        int width = getIntent().getIntExtra(CROP_WIDTH_KEY, 0);
        if (width > 0) customHelper.etCropWidth.setText(String.valueOf(width));
        int height = getIntent().getIntExtra(CROP_HEIGHT_KEY, 0);
        if (height > 0) customHelper.etCropHeight.setText(String.valueOf(height));

        // Tapping outside the sheet closes the page, while clicks on the sheet itself are
        // swallowed in onClick so they do not reach the root.
        findViewById(R.id.rl_root).setOnClickListener(this);
        findViewById(R.id.ll_bottom).setOnClickListener(this);

        btnPickBySelect.setOnClickListener(this);
        btnPickBySelect.setChangeAlphaWhenPress(true);
        btnPickBySelect.setChangeAlphaWhenDisable(true);
        btnPickByTake.setOnClickListener(this);
        btnPickByTake.setChangeAlphaWhenPress(true);
        btnPickByTake.setChangeAlphaWhenDisable(true);

        if (pickType == PICK_TYPE_SELECT || pickType == PICK_TYPE_TAKE) {
            llBottom.setVisibility(View.GONE);
            // Posting defers the click until after onCreate returns, so the hidden button's click
            // reaches the fully set-up helper.
            llBottom.post(() -> {
                if (pickType == PICK_TYPE_SELECT) {
                    btnPickBySelect.performClick();
                } else if (pickType == PICK_TYPE_TAKE) {
                    btnPickByTake.performClick();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_root) {
            UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "用户点击空白处关闭了页面", this);
            finish();
        } else if (i == R.id.ll_bottom) {// 防止点击穿透

        } else {
            // Any other id, meaning the two pick buttons, goes to the helper along with the
            // TakePhoto instance.
            customHelper.onClick(v, getTakePhoto());
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        // In single-source mode there is no visible sheet to return to, so a cancelled pick closes
        // the page. In PICK_TYPE_BOTH the page stays open and the user can try the other button.
        if (pickType == PICK_TYPE_SELECT || pickType == PICK_TYPE_TAKE) {
            finish();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Same rule as takeCancel: a failed pick closes the page only when one source was forced.
        if (pickType == PICK_TYPE_SELECT || pickType == PICK_TYPE_TAKE) {
            finish();
        }
    }



    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Closes the page right after setting the result, whatever the size of the list.
     */
    private void showImg(ArrayList<TImage> images) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_IMAGES, images);
        setResult(TAKE_PHOTO_RESULT_CODE, intent);
        finish();
    }

    @Override
    public String getPageNameCN() {
        return "选择照片或拍照页面";
    }

}
