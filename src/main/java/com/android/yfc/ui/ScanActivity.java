/*
 * A camera scanner screen that reads barcodes and QR codes and returns the first non-empty decoded
 * text to its caller, then closes. The ZXingView runs the camera from onStart to onStop, and this
 * activity, as its delegate, receives decode results, camera errors and ambient-brightness
 * changes. The bottom bar offers a flashlight toggle, a single-image gallery picker and an
 * advanced panel. That panel's buttons change the preview, the scan area and the barcode types
 * through onClick. The isOpeningFlashlight field tracks the flashlight so one button can toggle it
 * and keep its label matching.
 */
package com.android.yfc.ui;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.yfc.R;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.ui.takephoto.TakePhotosActivity;
import com.android.yfc.util.LogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TImage;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = ScanActivity.class.getSimpleName();

    /**
     * Intent extra key under which the scanned text is returned to the calling activity with
     * RESULT_OK.
     */
    public static final String SCAN_RESULT = "scan_result";

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    /**
     * Scanner view bound in initView, with this activity registered as its delegate.
     */
    private ZXingView mZXingView;

    /**
     * ll_bottom is the basic button bar and fl_bottom is the advanced panel; showAdvancedFeatures
     * keeps exactly one of the two visible.
     */
    private LinearLayout ll_bottom;
    private FrameLayout fl_bottom;
    private QMUIRoundButton btn_handle_flashlight;
    private QMUIRoundButton btn_choose_qrcde_from_gallery;
    private QMUIRoundButton btn_advanced_features;

    /**
     * True while the flashlight was last turned on; only openFlashlight and closeFlashlight write
     * it, and handleFlashlight reads it to choose the direction of the toggle.
     */
    private boolean isOpeningFlashlight;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_scan);
    }

    @Override
    public void initView() {
        super.initView();
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        fl_bottom = (FrameLayout) findViewById(R.id.fl_bottom);
        btn_handle_flashlight = (QMUIRoundButton) findViewById(R.id.btn_handle_flashlight);
        btn_choose_qrcde_from_gallery = (QMUIRoundButton) findViewById(R.id.btn_choose_qrcde_from_gallery);
        btn_advanced_features = (QMUIRoundButton) findViewById(R.id.btn_advanced_features);

        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        // Sends decode results, camera-open errors and brightness changes to the Delegate methods
        // below.
        mZXingView.setDelegate(this);

        // Forces a known start state: basic bar shown, flashlight off with its button reading
        // "open", and press and disable alpha feedback on the three round buttons.
        showAdvancedFeatures(false);
        closeFlashlight();
        setBtn();
    }

    private void setBtn() {
        btn_handle_flashlight.setChangeAlphaWhenPress(true);
        btn_handle_flashlight.setChangeAlphaWhenDisable(true);

        btn_choose_qrcde_from_gallery.setChangeAlphaWhenPress(true);
        btn_choose_qrcde_from_gallery.setChangeAlphaWhenDisable(true);

        btn_advanced_features.setChangeAlphaWhenPress(true);
        btn_advanced_features.setChangeAlphaWhenDisable(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // Stops the preview before the superclass stop, so the camera is not held while the screen
        // is not visible.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * 震动一下
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Receives decoded text from the camera and from decodeQRCode after a gallery pick. Non-empty
     * text vibrates for 200 ms, returns RESULT_OK with the text under SCAN_RESULT, and finishes.
     * Null or empty text shows a retry toast and calls startSpot, so recognition resumes instead
     * of staying stopped.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e(TAG, "result:" + result);
        if (!TextUtils.isEmpty(result)) {
            vibrate();
            setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
            finish();
        } else {
            ToastUtils.showLong("识别失败,请重试.");
            mZXingView.startSpot();
        }
    }

    /**
     * Appends the dark-scene hint to the scan-box tip and removes it when light returns. The
     * contains check stops repeated dark callbacks from adding more copies. Removal keeps only the
     * text before the hint. For example, with the tip "Align code" plus the hint, indexOf returns
     * 10 and substring(0, 10) leaves "Align code"; anything after the hint would be dropped as
     * well.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (isDark) {
            if (!mZXingView.getScanBoxView().getTipText().contains("\n环境过暗，请打开闪光灯")) {
                String tipText = mZXingView.getScanBoxView().getTipText();
                mZXingView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (mZXingView.getScanBoxView().getTipText().contains("\n环境过暗，请打开闪光灯")) {
                String tipText = mZXingView.getScanBoxView().getTipText();
                String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
                int ambientBrightnessTipStartIndex = tipText.indexOf(ambientBrightnessTip);
                mZXingView.getScanBoxView().setTipText(tipText.substring(0, ambientBrightnessTipStartIndex));
            }
        }
    }

    /**
     * On a camera-open failure the code only logs and shows a toast; it does not retry and the
     * activity stays open.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e(TAG, "打开相机出错");
        ToastUtils.showLong("打开相机出错");
    }

    /**
     * Dispatches every clickable view by id. Each barcode-type branch picks a frame style (barcode
     * style for the one-dimensional, Code 128 and EAN-13 types, QR style for the rest), sets the
     * type, and restarts spotting so the new type is used on the next frames.
     */
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.start_preview) {
            mZXingView.startCamera();

        } else if (id == R.id.stop_preview) {
            mZXingView.stopCamera();

        } else if (id == R.id.start_spot) {
            mZXingView.startSpot();

        } else if (id == R.id.stop_spot) {
            mZXingView.stopSpot();

        } else if (id == R.id.start_spot_showrect) {
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.stop_spot_hiddenrect) {
            mZXingView.stopSpotAndHiddenRect();

        } else if (id == R.id.show_scan_rect) {
            mZXingView.showScanRect();

        } else if (id == R.id.hidden_scan_rect) {
            mZXingView.hiddenScanRect();

        } else if (id == R.id.decode_scan_box_area) {
            mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);

        } else if (id == R.id.decode_full_screen_area) {
            mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(false);

        } else if (id == R.id.open_flashlight) {
            openFlashlight();

        } else if (id == R.id.close_flashlight) {
            closeFlashlight();

        } else if (id == R.id.scan_one_dimension) {
            mZXingView.changeToScanBarcodeStyle();
            mZXingView.setType(BarcodeType.ONE_DIMENSION, null);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.scan_two_dimension) {
            mZXingView.changeToScanQRCodeStyle();
            mZXingView.setType(BarcodeType.TWO_DIMENSION, null);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.scan_qr_code) {
            mZXingView.changeToScanQRCodeStyle();
            mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.scan_code128) {
            mZXingView.changeToScanBarcodeStyle();
            mZXingView.setType(BarcodeType.ONLY_CODE_128, null);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.scan_ean13) {
            mZXingView.changeToScanBarcodeStyle();
            mZXingView.setType(BarcodeType.ONLY_EAN_13, null);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.scan_high_frequency) {
            mZXingView.changeToScanQRCodeStyle();
            mZXingView.setType(BarcodeType.HIGH_FREQUENCY, null);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.scan_all) {
            mZXingView.changeToScanQRCodeStyle();
            mZXingView.setType(BarcodeType.ALL, null);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.scan_custom) {
            mZXingView.changeToScanQRCodeStyle();
            // The custom type limits decoding to four formats (QR, UPC-A, EAN-13, Code 128), asks
            // ZXing to try harder at some cost in speed, and decodes text as UTF-8.
            Map<DecodeHintType, Object> hintMap = new EnumMap<>(DecodeHintType.class);
            List<BarcodeFormat> formatList = new ArrayList<>();
            formatList.add(BarcodeFormat.QR_CODE);
            formatList.add(BarcodeFormat.UPC_A);
            formatList.add(BarcodeFormat.EAN_13);
            formatList.add(BarcodeFormat.CODE_128);
            hintMap.put(DecodeHintType.POSSIBLE_FORMATS, formatList);
            hintMap.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hintMap.put(DecodeHintType.CHARACTER_SET, "utf-8");// 设置解析编码
            mZXingView.setType(BarcodeType.CUSTOM, hintMap);
            mZXingView.startSpotAndShowRect();

        } else if (id == R.id.btn_choose_qrcde_from_gallery
                || id == R.id.choose_qrcde_from_gallery) {
            // Opens the photo picker limited to one image under request code 101; the picked image
            // comes back in onActivityResult.
            startActivityForResult(new Intent(this, TakePhotosActivity.class).putExtra("limit_key", 1), 101);

        } else if (id == R.id.btn_handle_flashlight) {
            handleFlashlight();

        } else if (id == R.id.btn_advanced_features) {
            showAdvancedFeatures(true);

        } else if (id == R.id.exit_advanced_features) {
            showAdvancedFeatures(false);

        }

    }

    private void showAdvancedFeatures(boolean show) {
        if (show) {
            fl_bottom.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        } else {
            fl_bottom.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the flashlight based on the tracked flag rather than by querying the camera, so the
     * flag and the button label must only change through the two methods below.
     */
    private void handleFlashlight() {
        if (isOpeningFlashlight) {
            closeFlashlight();
        } else {
            openFlashlight();
        }
    }

    private void closeFlashlight() {
        isOpeningFlashlight = false;
        mZXingView.closeFlashlight();
        btn_handle_flashlight.setText("打开闪光灯");
    }

    private void openFlashlight() {
        isOpeningFlashlight = true;
        mZXingView.openFlashlight();// 打开闪光灯
        btn_handle_flashlight.setText("关闭闪光灯");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts recognition and shows the scan box on every return, whatever the request code
        // or outcome.
        mZXingView.startSpotAndShowRect();

        // Only request 101 with result code 102 is handled. A null intent or an empty image list
        // ends here, the latter with a toast. Otherwise the first image's original path is
        // decoded, and the outcome arrives through the delegate callbacks.
        if (requestCode == 101
                && resultCode == 102) {
            if (data == null) {
                return;
            }
            ArrayList<TImage> list = (ArrayList<TImage>) data.getSerializableExtra("result_images");
            if (list == null || list.isEmpty()) {
                ToastUtils.showLong("图片上传失败,请重新选择图片上传");
                return;
            }
            mZXingView.decodeQRCode(list.get(0).getOriginalPath());
        }
    }

    @Override
    public String getPageNameCN() {
        return "条码扫描页面";
    }

    @Override
    public boolean needHeader() {
        // No header is added, so the scanner fills the screen.
        return false;
    }
}
