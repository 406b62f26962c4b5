/*
 * Renders text as bitmaps with ZXing: plain QR codes, Code 128 barcodes with an optional caption,
 * and QR codes with a rounded, bordered logo in the centre. Each path encodes the content into a
 * BitMatrix, expands it into an ARGB pixel array row by row, and builds a Bitmap from that array.
 * The captioned barcode stacks a TextView snapshot under the bars. The logo QR code scales the
 * logo, rounds it through RoundedDrawable and paints it over the code's middle. Encoding failures
 * are logged and turn into null returns.
 */
package com.android.yfc.util.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yfc.R;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.widget.RoundedDrawable;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import java.util.Hashtable;

/**
 * zxing 工具类
 */
public class ZXingUtils {

    /**
     * Logo styling shared by createQRCode and createQRCodeWithRadio: an 8 dp corner radius and a 2
     * dp border in the white_bg colour, converted to pixels once at class load.
     */
    private static int picRoundedCorner = ResourcesUtil.dip2px(8);
    private static int borderWidth = ResourcesUtil.dip2px(2f);
    private static int borderColor = ResourcesUtil.getColor(R.color.white_bg);

    public static Bitmap createQRImage(String content, int widthPix, int heightPix) {
        // Defaults to a quiet zone of 6 modules.
        return createQRImage(content, widthPix, heightPix, 6);
    }


    /**
     * <p>生成二维码，可设置边距大小</p>
     *
     * @param content 需要生成的内容
     * @param widthPix 图片宽度
     * @param heightPix 图片高度
     * @param margin 二维码周围的边距，单位：数字个数<br>
     *               例如，值为3时，二维码向四个方向偏移3个数字的位置，取值范围：0~10
     */
    public static Bitmap createQRImage(String content, int widthPix, int heightPix, int margin) {
        try {
            //判断内容合法性
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //二维码周围的边距
            hints.put(EncodeHintType.MARGIN, margin);

            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major layout: pixel (x, y) sits at y * widthPix + x, so in a 200 px wide image
            // (3, 2) lands at index 403. This matches setPixels with a stride of widthPix.
            int[] pixels = new int[widthPix * heightPix];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become opaque black and all others opaque white.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            LogUtil.e(e);
        }
        return null;
    }


    /**
     * <p>创建条形码</p>
     *
     * @param content    内容
     * @param width      条形码的宽度
     * @param height     条形码的高度
     * @param needShowCB 是否显示下部的条形码内容
     */
    public static Bitmap creatBarcode(Context context, String content, int width, int height, boolean needShowCB) {
        BarcodeFormat codeFormat = BarcodeFormat.CODE_128;
        if (needShowCB) {
            Bitmap codeBitmap = encodeAsBitmap(content, codeFormat, width, height);
            // The caption is 40 px wider than the bars and is placed at y = height, directly under
            // them. mixtureBitmap shifts the bars 20 px right, so they sit centred over the
            // caption.
            Bitmap contentBitmap = creatCodeBitmap(content, width + 40, height, context);
            return mixtureBitmap(codeBitmap, contentBitmap, new PointF(0, height));
        } else {
            return encodeAsBitmap(content, codeFormat, width, height);
        }
    }


    /**
     * 生成单独的条形码图片
     */
    protected static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int imgWidth, int imgHeight) {
        //MutiFormatWriter 类继承自Writer 负责生成条形码的图片。
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        try {
            //调用encode() 方法
            matrix = writer.encode(contents, format, imgWidth, imgHeight, null);
        } catch (WriterException e) {
            LogUtil.e(e);
            return null;
        }
        // The pixel array is sized from the matrix rather than from the requested width and
        // height.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                //更新像素点 黑色像素点为0xff000000，白色像素点为0xffffffff
                pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }


    /**
     * 生成下部文字条形码图片
     */
    protected static Bitmap creatCodeBitmap(String content, int w, int h, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(content);
        // setWidth and setHeight pin the view to w by h, so measuring with UNSPECIFIED specs still
        // gives that size, and layout places it at the origin.
        tv.setHeight(h);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(w);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        // Returns the view's drawing-cache bitmap, built after measure and layout. Without those
        // two steps the view would have no size to draw.
        return tv.getDrawingCache();
    }

    /**
     * 生成条形码和下部文字的合成图片
     */
    protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF
            fromPoint) {
        // Any null argument returns null, which creatBarcode passes on when barcode encoding
        // failed.
        if (first == null || second == null || fromPoint == null) {
            return null;
        }
        // The output is as wide as the wider of the shifted bars and the text, and the bars are
        // shifted 20 px right. For example, bars 300 wide and text 340 wide give 340.
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(first.getWidth() + 20, second.getWidth()), first.getHeight() +
                second.getHeight(), Bitmap.Config.ARGB_8888);
        // The output height is the bars plus the caption. The caption is drawn at fromPoint, so
        // callers pass the bar height to stack them.
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, 20, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();

        return newBitmap;
    }


    /**
     * 生成二维码
     *
     * @param size     二维码边长，需要传dp换算px 的值
     * @param logoSize logo边长
     * @param color    二维码的颜色
     */
    public static Bitmap createQRCode(Context context, String content, Bitmap logo, int size, int logoSize, int color) {
        if (logo == null) {
            logo = ResourcesUtil.getBitmap(R.mipmap.ic_launcher);
        }
        // The square side is used for both dimensions, and a null logo falls back to the launcher
        // icon.
        return createImage(context, content, logo, size, size, logoSize, logoSize, picRoundedCorner, borderWidth, borderColor, BarcodeFormat.QR_CODE, color);
    }

    /**
     * 生成二维码，logo边长为宽度的五分之一
     */
    public static Bitmap createQRCodeWithRadio(Context context, String content, Bitmap logo, int width, int height, int color) {
        if (logo == null) {
            logo = ResourcesUtil.getBitmap(R.mipmap.ic_launcher);
        }
        // The logo side is a fifth of the width in both directions; for example, a 500 px width
        // gives a 100 by 100 logo even when the height differs.
        return createImage(context, content, logo, width, height, width / 5, width / 5, picRoundedCorner, borderWidth, borderColor, BarcodeFormat.QR_CODE, color);
    }

    /**
     * 文字转二维码
     *
     * @param content    显示的内容
     * @param format       二维码格式
     * @param codeColor      二维码的颜色
     */
    private static Bitmap createImage(Context context, String content, Bitmap logo, int codeWidth, int codeHeight, int logoWidth, int logoHeight,
                                     int cornerRadius, int borderWidth, int borderColor, BarcodeFormat format, int codeColor) {
        // Null or empty content returns null before the logo is scaled.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int blankColor = ResourcesUtil.getColor(R.color.white_bg);

        int[] pixels = null;
        Bitmap qrCodeBitmap = null;
        Bitmap logoBitmap = null;
        int width = 0;
        int height = 0;
        Bitmap newBitmap = null;

        //将logo缩放到指定大小
        Matrix m = new Matrix();
        // Separate x and y factors stretch the logo to exactly logoWidth by logoHeight. For example,
        // a 192 px icon scaled to 100 px uses a factor of about 0.52.
        float sx = (float) logoWidth / logo.getWidth();
        float sy = (float) logoHeight / logo.getHeight();
        m.setScale(sx, sy);// 设置缩放信息
        LogUtil.d(logo.getWidth() + "-----------" + logo.getHeight());

        Bitmap bitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(),
                m, false);//产生缩放后的Bitmap对象

        // A null result from handleBitmap leaves logoBitmap null, and the code is then returned
        // without a logo.
        logoBitmap = handleBitmap(bitmap, cornerRadius, borderWidth, borderColor);
        BitMatrix matrix = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            //设置二维码的纠错级别（H）
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A one-module quiet zone keeps the code close to the bitmap edges.
            hints.put(EncodeHintType.MARGIN, 1);
            matrix = writer.encode(content, format, codeWidth, codeHeight, hints);

            width = matrix.getWidth();
            height = matrix.getHeight();
            pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = codeColor;
                    } else {
                        pixels[y * width + x] = blankColor;
                    }
                }
            }
            qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBitmap != null) {
                newBitmap = Bitmap.createBitmap(qrCodeBitmap); //生成新的二维码带logo图标的位图
                Canvas canvas = new Canvas(newBitmap);  //新建画布
                int canvasWidth = qrCodeBitmap.getWidth();//二维码的宽度
                int canvasHeight = qrCodeBitmap.getHeight();//二维码的高度
                int bitmapWidth = logoBitmap.getWidth();//logo的宽度
                int bitmapHeight = logoBitmap.getHeight();//logo的高度

                //logo的位置(居中显示)
                int left = Math.abs(canvasWidth - bitmapWidth) / 2;
                // Centring example: a 500 px code with a 100 px logo gives a left and top of 200.
                int top = Math.abs(canvasHeight - bitmapHeight) / 2;
                Paint paint = new Paint();
                canvas.drawBitmap(logoBitmap, left, top, paint);
                canvas.save();
                canvas.restore();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }

        // Returns the logo version when it was drawn, otherwise the plain code, and null only when
        // encoding failed before qrCodeBitmap was made.
        if (newBitmap != null && qrCodeBitmap != null) {
            return newBitmap;
        } else if (qrCodeBitmap != null) {
            return qrCodeBitmap;
        } else {
            return null;
        }
    }

    /**
     * 处理图片
     */
    private static Bitmap handleBitmap(Bitmap bitmap, int cornerRadius, int borderWidth, int borderColor) {
        // Any exception while building the rounded drawable yields null, so createImage falls back
        // to a code without a logo.
        try {
            //设置logo的圆角半径
            RoundedDrawable drawable = new RoundedDrawable(bitmap);
            //设置缩放类型
            drawable.setScaleType(ImageView.ScaleType.FIT_XY);
            // 设置图片的角度
            drawable.setCornerRadius(cornerRadius);
            //设置边框的宽度
            drawable.setBorderWidth(borderWidth);
            // 设置边框的颜色
            drawable.setBorderColor(borderColor);
            bitmap = QMUIDrawableHelper.drawableToBitmap(drawable);
        } catch (Exception e) {
            LogUtil.e(e);
            bitmap = null;
        }
        return bitmap;
    }
}
