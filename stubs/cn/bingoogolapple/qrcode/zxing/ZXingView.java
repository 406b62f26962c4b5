// Stand-in for BGAQRCode's ZXingView, written for this project: the scanner view whose decoding runs on
// zxing core. decodeQRCode(path) reads the image file off the main thread, decodes it with the formats
// chosen by setType and hands the text (or null when none is found) to the delegate on the main thread.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import static com.google.zxing.BarcodeFormat.*;

/**
 * Unlike the library's ZXingView, which also decodes camera preview frames, this stub decodes only
 * image files passed to decodeQRCode, so those are the only results the delegate's success
 * callback receives.
 */
public class ZXingView extends QRCodeView {
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(BarcodeType.HIGH_FREQUENCY, null);
    }

    /** Picks the formats to decode; CUSTOM uses the given hints as they are. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        if (type == BarcodeType.CUSTOM && hintMap != null) {
            reader.setHints(hintMap);
            return;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        BarcodeFormat[] formats;
        switch (type) {
            case ONE_DIMENSION:
                formats = new BarcodeFormat[]{CODABAR, CODE_39, CODE_93, CODE_128, EAN_8, EAN_13, ITF, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION};
                break;
            case TWO_DIMENSION:
                formats = new BarcodeFormat[]{AZTEC, DATA_MATRIX, MAXICODE, PDF_417, QR_CODE};
                break;
            case ONLY_QR_CODE:
                formats = new BarcodeFormat[]{QR_CODE};
                break;
            case ONLY_CODE_128:
                formats = new BarcodeFormat[]{CODE_128};
                break;
            case ONLY_EAN_13:
                formats = new BarcodeFormat[]{EAN_13};
                break;
            case HIGH_FREQUENCY:
                formats = new BarcodeFormat[]{QR_CODE, UPC_A, EAN_13, CODE_128};
                break;
            default:
                formats = BarcodeFormat.values();
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    public void decodeQRCode(String picturePath) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = decode(picturePath);
            main.post(() -> {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
            });
        }).start();
    }

    private String decode(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1600) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) return null;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
            synchronized (reader) {
                try {
                    return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
                } catch (ReaderException e) {
                    return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
                } finally {
                    reader.reset();
                }
            }
        } catch (Exception e) {
            return null;
        }
    }
}
