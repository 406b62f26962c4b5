/*
 * Camera screen that takes a still snapshot, saves it as a JPEG in app-private storage and returns
 * the chosen file path to the caller. initView makes the preview square, adds a listener that
 * turns each PictureResult into a Bitmap delivered to onBitmapReady, and opens the camera once
 * camera and fine-location permissions are held; a denial closes the screen. onBitmapReady saves
 * the file and records its path in imgUrl; remake moves that path to imgUrlLast so another shot
 * can be taken, and tapping iv_history swaps which of the two is shown large, tracked by isNow.
 * Confirm returns the shown path as IMG_PATH with RESULT_OK.
 */
package com.mineria.eh.camera;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CameraActivity extends BaseActivity implements BitmapCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.camera)
    CameraView cameraView;
    @BindView(R.id.cl_remake)
    View clRemake;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.qmui_confim)
    QMUIRoundButton qmuiConfim;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    private static final String TAG = "CameraActivity";
    /**
     * Previous shot, copied from imgUrl when remake is pressed; null until then.
     */
    private String imgUrlLast;
    /**
     * Newest saved JPEG path, set in onBitmapReady.
     */
    private String imgUrl;
    private int screenWidth;
    /**
     * 1 while ivImage shows imgUrl, 2 while it shows imgUrlLast; confirm uses it to choose which
     * path to return.
     */
    private int isNow = 1;//1 现在 2历史

    @Override
    public void addViewIntoContent() {
        // setStatusBarColor and setNavigationBarColor need API 21 (LOLLIPOP) or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears translucent navigation and paints both system bars black; the mask then drops
            // the light-bar flags so the bar icons draw light against the black.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            int flags = getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        setView(R.layout.ac_camera);
    }

    @Override
    public void initView() {
        super.initView();
        // Makes the image view square at full screen width; for example, a 1080 px wide screen
        // gives a 1080 x 1080 view.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
        layoutParams.height = screenWidth;
        layoutParams.width = screenWidth;
        ivImage.setLayoutParams(layoutParams);

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                //result.getData()数据结果，可以选择从中获得byte[]，文件，位图等
                result.toBitmap(CameraActivity.this);
            }
        });
        // Ties the camera to this activity's lifecycle, in addition to the explicit open after the
        // permission check and destroy in onDestroy.
        cameraView.setLifecycleOwner(this);

        String[] strings = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        // When both permissions are already held, the grant callback is called directly with code
        // 0 and a null list, which onPermissionsGranted ignores; otherwise the request uses code
        // 10001 and its answer comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, strings)) {
            onPermissionsGranted(0, null);
        } else {
            EasyPermissions.requestPermissions(this, "获取权限", 10001, strings);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        cameraView.open();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denying either permission closes the screen without setting a result.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    @OnClick({R.id.img_camera, R.id.cl_remake, R.id.iv_history, R.id.qmui_confim, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_camera:
                // Takes a snapshot of the preview; the result reaches onBitmapReady through the
                // listener set in initView.
                cameraView.takePictureSnapshot();
                break;
            case R.id.cl_remake:
                // Keeps the current shot as history before the next capture replaces imgUrl, and
                // clears the large view back to the placeholder drawable.
                imgUrlLast = imgUrl;
                ivHistory.setVisibility(View.VISIBLE);
                clRemake.setVisibility(View.GONE);
                ivImage.setImageDrawable(ResourcesUtil.getDrawable(R.drawable.icon_video_bg));
                GlideUtil.show(CameraActivity.this, imgUrlLast, ivHistory);
                imgCamera.setVisibility(View.VISIBLE);
                qmuiConfim.setVisibility(View.GONE);
                break;
            case R.id.iv_history:
                // When history equals the newest path (remake pressed but no new shot taken), the
                // thumbnail is hidden, since swapping would show the same image.
                if (imgUrlLast.equals(imgUrl)) {
                    ivHistory.setVisibility(View.GONE);
                }
                clRemake.setVisibility(View.VISIBLE);
                qmuiConfim.setVisibility(View.VISIBLE);
                imgCamera.setVisibility(View.GONE);
                //这里不管是显示的历史图片还是刚截的图像，都设置为显示
                ivImage.setVisibility(View.VISIBLE);
                // Example: shot A, remake, then shot B gives imgUrl=B, imgUrlLast=A, isNow=1; a
                // tap shows A large with B as the thumbnail and sets isNow=2, and a second tap
                // restores B and sets 1.
                if (isNow == 2) {
                    GlideUtil.show(CameraActivity.this, imgUrl, ivImage);
                    GlideUtil.show(CameraActivity.this, imgUrlLast, ivHistory);
                    isNow = 1;
                } else {
                    GlideUtil.show(CameraActivity.this, imgUrlLast, ivImage);
                    GlideUtil.show(CameraActivity.this, imgUrl, ivHistory);
                    isNow = 2;
                }
                break;
            case R.id.qmui_confim:
                Intent intent = new Intent();
                // Returns whichever path is shown large: imgUrlLast when isNow is 2, otherwise
                // imgUrl.
                intent.putExtra("IMG_PATH", isNow == 2 ? imgUrlLast : imgUrl);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A new shot always becomes the one shown large.
        isNow = 1;
        // File name is the current time in milliseconds plus .jpeg, inside getFilesDir().
        String path = getFilesDir() + File.separator + System.currentTimeMillis() + ".jpeg";
        BitmapUtils.saveJPGE_After(this, bitmap, path, 100);
        // Frees the pixel memory once saving is called; the screen then loads the saved file by
        // path, not this bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();//回收内存
        }
        imgUrl = path;
        GlideUtil.show(this, path, ivImage);
        qmuiConfim.setVisibility(View.VISIBLE);
        imgCamera.setVisibility(View.GONE);
        clRemake.setVisibility(View.VISIBLE);
    }
}
