/*
 * Round-trips JSON text holding Chinese characters through QrCodeHelper: createQrCode, with true,
 * hands a bitmap to a callback, and decodeBitmap must read the same text back from it. A plain
 * white bitmap must decode to null. NATIVE graphics mode makes Robolectric draw real pixels, which
 * decoding needs.
 */
package com.tortelix.mechanicalsuser.zxing.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeHelperTest {

    @Test
    public void theCodeWithTheLogoDecodesBackToItsText() throws Exception {
        String content = "{\"type\":\"siteId\",\"content\":{\"reqKey\":\"工地-42\"}}";
        // The callback may run on another thread, so the bitmap travels through an AtomicReference
        // and the latch marks its arrival.
        AtomicReference<Bitmap> made = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);

        QrCodeHelper.createQrCode(RuntimeEnvironment.getApplication(), content, true, bitmap -> {
            made.set(bitmap);
            done.countDown();
        });

        // Fails instead of hanging when no bitmap arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(content, QrCodeHelper.decodeBitmap(made.get()));
    }

    @Test
    public void anImageWithoutACodeGivesNothing() {
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        assertNull(QrCodeHelper.decodeBitmap(blank));
    }
}
