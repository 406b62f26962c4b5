/*
 * Draws a bitmap clipped to a rounded rectangle, with an optional stroked border. The bitmap is
 * painted through a clamped shader, and on each draw its local matrix maps the bitmap onto the
 * area inside the border. Bounds, scale type and border width therefore take effect on the next
 * draw, while the setters only store values and invalidate.
 */
package com.android.yfc.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 圆角图片 Drawable, 可加边框; 图片绘制在边框以内
 */
public class RoundedDrawable extends Drawable {

    private final Bitmap mBitmap;
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private float mCornerRadius;
    /**
     * This value is also the stroke width, and the image area is inset by the full width.
     */
    private float mBorderWidth;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;

    public RoundedDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        mBitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        invalidateSelf();
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
        mBorderPaint.setStrokeWidth(width);
        invalidateSelf();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidateSelf();
    }

    /**
     * FIT_XY 拉伸铺满, 其他按比例居中
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        mRect.inset(mBorderWidth, mBorderWidth);
        // FILL stretches the bitmap to the inset rect; CENTER keeps the aspect ratio and centres
        // it, and CLAMP repeats the edge pixels across any leftover strip.
        mMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), mRect,
                mScaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        mBitmapPaint.getShader().setLocalMatrix(mMatrix);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBitmapPaint);
        if (mBorderWidth > 0) {
            mRect.set(getBounds());
            // A stroke is centred on its path, so the path sits half a width in: bounds 0..100
            // with border 4 put the path at 2..98 and paint 0..4 and 96..100, which meets the
            // image rect at 4..96.
            mRect.inset(mBorderWidth / 2, mBorderWidth / 2);
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBorderPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter apply only to the image; the border paint is left untouched.
        mBitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
