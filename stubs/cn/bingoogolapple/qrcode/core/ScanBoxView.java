// Stand-in for BGAQRCode's ScanBoxView, written for this project: draws the scan frame (square for QR
// codes, wide for barcodes) with a tip text under it, and keeps whether only the frame is decoded.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "将二维码/条码放入框内，即可自动扫描";
    private boolean onlyDecodeScanBoxArea, barcode;

    public ScanBoxView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    void setBarcode(boolean barcode) {
        this.barcode = barcode;
        invalidate();
    }

    /**
     * This stub draws only the shade above and below the frame, the frame outline and the tip
     * text; the library's view also shades beside the frame, draws corner marks and animates a
     * scan line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float boxW = w * 0.7f, boxH = barcode ? boxW / 2 : boxW;
        float left = (w - boxW) / 2, top = (h - boxH) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top + boxH, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + boxW, top + boxH, paint);
        paint.setStyle(Paint.Style.FILL);
        float y = top + boxH + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, w / 2f, y, paint);
            y += paint.getTextSize() * 1.4f;
        }
    }
}
