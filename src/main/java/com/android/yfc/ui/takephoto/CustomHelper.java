/*
 * Reads the photo picker screen's count and crop controls, then starts a TakePhoto pick from the
 * gallery or the camera depending on the clicked button. of binds the views once. onClick reads
 * their current state on each click and builds crop options if cropping is chosen. It then calls
 * the matching TakePhoto method with a new output file.
 */
package com.android.yfc.ui.takephoto;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.yfc.R;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CropOptions;

import java.io.File;

/**
 * 读取选图页(activity_take_photo)中的数量、裁剪选项, 按所点按钮从相册选图或拍照.
 * rgCrop 第0项: 裁剪; rgCropSize 第1项: 按宽x高像素输出, 否则按宽高比.
 */
public class CustomHelper {

    public EditText etLimit;
    public RadioGroup rgCrop;
    public RadioGroup rgCropSize;
    public EditText etCropWidth;
    public EditText etCropHeight;

    private CustomHelper(View root) {
        etLimit = root.findViewById(R.id.etLimit);
        rgCrop = root.findViewById(R.id.rgCrop);
        rgCropSize = root.findViewById(R.id.rgCropSize);
        etCropWidth = root.findViewById(R.id.etCropWidth);
        etCropHeight = root.findViewById(R.id.etCropHeight);
    }

    public static CustomHelper of(View contentView) {
        return new CustomHelper(contentView);
    }

    public void onClick(View view, TakePhoto takePhoto) {
        // Falls back to the internal cache when getExternalCacheDir returns null.
        File dir = view.getContext().getExternalCacheDir() != null ? view.getContext().getExternalCacheDir() : view.getContext().getCacheDir();
        // A millisecond timestamp in the name gives each pick its own file under the takephoto
        // folder.
        File file = new File(dir, "takephoto/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions cropOptions = ((RadioButton) rgCrop.getChildAt(0)).isChecked() ? getCropOptions() : null;
        if (view.getId() == R.id.btnPickBySelect) {
            if (cropOptions != null) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
            } else {
                // Without cropping, the gallery allows several images; a blank, non-numeric or
                // zero limit becomes 1.
                takePhoto.onPickMultiple(Math.max(1, getInt(etLimit)));
            }
        } else if (view.getId() == R.id.btnPickByTake) {
            if (cropOptions != null) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            } else {
                takePhoto.onPickFromCapture(imageUri);
            }
        }
    }

    private CropOptions getCropOptions() {
        int width = getInt(etCropWidth);
        int height = getInt(etCropHeight);
        CropOptions.Builder builder = new CropOptions.Builder();
        // With the second option checked, width and height are output pixels; otherwise they form
        // an aspect ratio, so 16 and 9 give 16:9.
        if (((RadioButton) rgCropSize.getChildAt(1)).isChecked()) {
            builder.setOutputX(width).setOutputY(height);
        } else {
            builder.setAspectX(width).setAspectY(height);
        }
        return builder.setWithOwnCrop(true).create();
    }

    private static int getInt(EditText editText) {
        String text = editText.getText().toString().trim();
        try {
            // Only plain digit strings are parsed. Signed or empty text gives 0, and so does a
            // value too long for int, which throws NumberFormatException.
            return TextUtils.isDigitsOnly(text) && !text.isEmpty() ? Integer.parseInt(text) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
