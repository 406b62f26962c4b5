/*
 * Offers a single-item bottom sheet for saving a remote image to the gallery. Choosing the item
 * shows a progress dialog. The image is then downloaded on an I/O thread, written as a JPEG under
 * DCIM on the main thread, and registered with MediaStore or a media-scan broadcast. Finally the
 * result is toasted and the dialog closed. The one shared instance keeps the dialog and builder in
 * fields replaced by every `savePhoto` call. The dismiss calls therefore act on the dialog of the
 * most recent call.
 */
package com.mineria.eh.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.yfc.util.DialogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SavePhotoUtil {
    private static SavePhotoUtil instance;
    protected QMUITipDialog qmuiTipDialog;
    private QMUIBottomSheet.BottomListSheetBuilder builder;
    /**
     * Lazily creates the one shared instance, checking null again inside the lock so that two
     * threads cannot both create it.
     */
    public static SavePhotoUtil getInstance() {
        if (instance == null) {
            synchronized (AMapUtil.class) {
                if (instance == null) {
                    instance = new SavePhotoUtil();
                }
            }
        }
        return instance;
    }
    public void savePhoto(Context context, String photo_url) {
        qmuiTipDialog = DialogUtils.create(context,false);
        builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
                        builder.setAddCancelBtn(true)
                                .setGravityCenter(true)
                                .addItem("保存到相册")
                                .setSkinManager(QMUISkinManager.defaultInstance(context))
                                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                                    qmuiTipDialog.show();
                                    // RxJava 2 turns a null `onNext` into an error, so a failed
                                    // download (null bitmap) reaches the error callback and its
                                    // "save failed" toast.
                                    Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                                                //耗时操作 ---> 下载图片到本地
                                                Bitmap bitmap = getBitmap(photo_url);
                                                emitter.onNext(bitmap);
                                                emitter.onComplete();
                                            }
                                    ).observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(o -> {
                                                        //保存到 相册
                                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                                                        Date curDate = new Date(System.currentTimeMillis());
                                                        String localTime = formatter.format(curDate);
                                                        String image_name = "eh" + localTime + ".JPEG";
                                                        saveBitmap(context, o, image_name);
                                                    }, throwable -> {
                                                        ToastUtils.showShort("保存失败");
                                                        qmuiTipDialog.dismiss();
                                                    }
                                            );
                                })
                                .build()
                                .show();
    }
    /**
     * Returns null on any failure, including non-HTTP URLs (the cast throws) and undecodable data,
     * because every exception is caught.
     */
    public Bitmap getBitmap(String imgUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imgUrl);
            URLConnection connect = url.openConnection();
            // Returns -1 when the server sends no length, which selects the default buffer size
            // below.
            int fileSize = ((HttpURLConnection) connect).getContentLength();
            connect.connect();
            InputStream inputStream = connect.getInputStream();
            //使用BufferedInputStream可以提高使用流的效率，在原流的基础上把数据调到自己的缓冲区中，后使用读操作的时候，提高了效率
            //长度未知时使用默认缓冲区大小
            BufferedInputStream bis = fileSize > 0
                    ? new BufferedInputStream(inputStream, fileSize)
                    : new BufferedInputStream(inputStream);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    private void saveBitmap(Context context, Bitmap bitmap, String img_name) {
        String imgPath;
        // Only the directory differs by device brand. The file name is the same in both branches.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + img_name;//保存照片到小米相册
        } else {

            imgPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + img_name;//保存照片到相册

        }
        File file = new File(imgPath);
        // An existing file with the same name is deleted first, so it is overwritten.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outputStream = null;
        boolean saved = false;
        String insertedUrl = null;
        try {
            outputStream = new FileOutputStream(file);
            // JPEG at quality 90. If `compress` returns false, `saved` stays false and the failure
            // toast is shown.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                outputStream.flush();
                outputStream.close();
                //把文件插入到系统图库
                insertedUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), img_name, null);
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also closes the stream on paths where `compress` failed or threw before the explicit
            // close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (saved) {
            // A media-scan broadcast is sent only when the MediaStore insert returned null.
            if (insertedUrl == null) {
                //保存图片后发送广播通知更新数据库
                Uri uri = Uri.parse("file://" + imgPath);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
            ToastUtils.showShort("成功保存到相册");
        } else {
            ToastUtils.showShort("保存失败");
        }
        // Runs on the main thread, as it is reached from the subscribe callback.
        qmuiTipDialog.dismiss();
    }
}
