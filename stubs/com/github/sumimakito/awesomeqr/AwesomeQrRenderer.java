// Stand-in for AwesomeQRCode's (SumiMakito) AwesomeQrRenderer: encodes the content with ZXing
// core's QRCodeWriter at the asked error correction level and draws the modules on a size x size
// bitmap: background colour, an empty border of borderWidth, dark modules scaled by patternScale
// (as dots when roundedPatterns).
package com.github.sumimakito.awesomeqr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.sumimakito.awesomeqr.option.RenderOption;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * In this stub every dark module, the three position patterns included, is shrunk by patternScale
 * and drawn as a dot or square, unlike AwesomeQRCode, which draws the position patterns at full
 * size.
 */
public class AwesomeQrRenderer {
    public static RenderResult render(RenderOption option) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, option.getEcl());
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix modules = new QRCodeWriter().encode(option.getContent(), BarcodeFormat.QR_CODE, 0, 0, hints);

        int size = option.getSize();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(option.getColor().getBackground());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(option.getColor().getDark());

        int count = modules.getWidth();
        float cell = (size - 2f * option.getBorderWidth()) / count;
        float scale = Math.max(0.1f, Math.min(option.getPatternScale(), 1f));
        float inset = cell * (1 - scale) / 2;
        for (int y = 0; y < count; y++) {
            for (int x = 0; x < count; x++) {
                if (!modules.get(x, y)) continue;
                float left = option.getBorderWidth() + x * cell;
                float top = option.getBorderWidth() + y * cell;
                if (option.getRoundedPatterns()) {
                    canvas.drawCircle(left + cell / 2, top + cell / 2, cell * scale / 2, paint);
                } else {
                    canvas.drawRect(left + inset, top + inset, left + cell - inset, top + cell - inset, paint);
                }
            }
        }
        return new RenderResult(bitmap);
    }
}
