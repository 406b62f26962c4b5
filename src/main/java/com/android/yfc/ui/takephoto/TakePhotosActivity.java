/*
 * Shows a screen for choosing a photo source: take a picture or pick from the gallery through the
 * TakePhoto base activity, then return the chosen images to the caller. onCreate reads the launch
 * extras, fills the CustomHelper option views with the limit and crop settings, and routes clicks
 * to onClick. onClick closes the page on a tap outside the bottom bar and passes button taps to
 * CustomHelper together with getTakePhoto(). When the pick type names a single source, the bottom
 * bar is hidden and that button is clicked for the user. On success the images go back in a result
 * Intent and the page finishes, while cancel and failure run only the base handling.
 */
package com.android.yfc.ui.takephoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.yfc.R;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.Logable;
import com.android.yfc.log.UploadLogUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TakePhotosActivity extends TakePhotoActivity implements Logable, View.OnClickListener {

    /**
     * Extra key of the result Intent. Its value is the image list taken from the TakePhoto result.
     */
    public static final String RESULT_IMAGES = "result_images";
    public static final int TAKE_PHOTO_REQUEST_CODE = 101;
    /**
     * Result code set only by showImg. Cancel and failure set no result here, so the caller sees
     * the activity's default.
     */
    public static final int TAKE_PHOTO_RESULT_CODE = 102;

    /**
     * Launch extra that chooses the mode. A missing extra means PICK_TYPE_BOTH, which keeps both
     * buttons on screen and clicks neither.
     */
    public static final String PICK_TYPE = "pick_type";
    public static final int PICK_TYPE_BOTH = 0;
    public static final int PICK_TYPE_SELECT = 1;
    public static final int PICK_TYPE_TAKE = 2;
    private int pickType = PICK_TYPE_BOTH;

    /**
     * Launch extras that only fill in the CustomHelper option views. When absent, the limit
     * defaults to 1, the crop flags to false and the sizes to 0.
     */
    public static final String LIMIT_KEY = "limit_key";
    public static final String CROP_KEY = "crop_key";
    public static final String CROP_ROUNDED = "crop_rounded";
    public static final String CROP_WIDTH_KEY = "crop_width_key";
    public static final String CROP_HEIGHT_KEY = "crop_height_key";

    private CustomHelper customHelper;
    QMUIRoundButton btnPickBySelect;
    QMUIRoundButton btnPickByTake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.activity_take_photo, null);
        setContentView(contentView);

        LinearLayout bottom = contentView.findViewById(R.id.ll_bottom);
        btnPickBySelect = contentView.findViewById(R.id.btnPickBySelect);
        btnPickByTake = contentView.findViewById(R.id.btnPickByTake);

        int limit;
        boolean isCrop;
        boolean isRounded;
        int crop_width;
        int crop_height;
        Intent intent = getIntent();
        pickType = intent.getIntExtra(PICK_TYPE, PICK_TYPE_BOTH);
        limit = intent.getIntExtra(LIMIT_KEY, 1);
        isCrop = intent.getBooleanExtra(CROP_KEY, false);
        isRounded = intent.getBooleanExtra(CROP_ROUNDED, false);
        crop_width = intent.getIntExtra(CROP_WIDTH_KEY, 0);
        crop_height = intent.getIntExtra(CROP_HEIGHT_KEY, 0);

        customHelper = CustomHelper.of(contentView);
        customHelper.etLimit.setText(String.valueOf(limit));
        // These flags turn on child 0 of the crop group and child 1 of the size group. Passing
        // false only unchecks that one button.
        RadioButton rbCrop = (RadioButton) customHelper.rgCrop.getChildAt(0);
        rbCrop.setChecked(isCrop);
        RadioButton rbRoundCrop = (RadioButton) customHelper.rgCropSize.getChildAt(1);
        rbRoundCrop.setChecked(isRounded);
        // A size of zero or less leaves the layout's own value, so only explicit positive sizes
        // are written.
        if (crop_width > 0) {
            customHelper.etCropWidth.setText(String.valueOf(crop_width));
        }

        if (crop_height > 0) {
            customHelper.etCropHeight.setText(String.valueOf(crop_height));
        }

        findViewById(R.id.rl_root).setOnClickListener(this);
        // The bottom bar has its own listener, so taps on it are consumed there and never reach
        // the root, which would close the page.
        findViewById(R.id.ll_bottom).setOnClickListener(this);

        btnPickBySelect.setOnClickListener(this);
        btnPickBySelect.setChangeAlphaWhenPress(true);
        btnPickBySelect.setChangeAlphaWhenDisable(true);
        btnPickByTake.setOnClickListener(this);
        btnPickByTake.setChangeAlphaWhenPress(true);
        btnPickByTake.setChangeAlphaWhenDisable(true);

        if (pickType == PICK_TYPE_SELECT || pickType == PICK_TYPE_TAKE) {
            bottom.setVisibility(View.GONE);
            // Posting delays the click until the message queue runs it after onCreate returns. The
            // page is then fully set up before the picker starts, and the bar stays hidden.
            bottom.post(() -> {
                switch (pickType) {
                    case PICK_TYPE_SELECT: {
                        btnPickBySelect.performClick();
                    }
                    break;
                    case PICK_TYPE_TAKE: {
                        btnPickByTake.performClick();
                    }
                    break;
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_root: {
                UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "用户点击空白处关闭了页面", this);
                finish();
            }
            break;
            case R.id.ll_bottom:
                break;
            default:
                // Both pick buttons end up here. CustomHelper reads its option views and drives
                // the given TakePhoto instance.
                customHelper.onClick(view, getTakePhoto());
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The result is returned at once, so one successful take or pick ends the page.
        showImg(result.getImages());
    }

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
