/*
 * Checks under Robolectric that the service toggles isRunning across its lifecycle and that the
 * engine's draw follows the "Cat" preference through three cases: the default asset, a newly
 * stored asset name, and a name with no matching asset.
 */
package com.bribebex.dussehra.durgamaa.livewallpaper;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    @Test
    public void engineDrawsTheChosenGifWhileRunning() {
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        assertTrue(MyService.isRunning);
        MyService.GifEngine engine = (MyService.GifEngine) service.get().onCreateEngine();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(service.get());
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);

        // No preference has been stored yet, so draw falls back to the default asset; the centre
        // pixel at (16, 16) is the sample.
        engine.draw(new Canvas(bitmap));
        assertEquals(0xffc82828, bitmap.getPixel(16, 16));
        // commit writes synchronously, so the very next draw sees the new name and decodes again.
        preferences.edit().putString("Cat", "matha_1.gif").commit();
        engine.draw(new Canvas(bitmap));
        assertEquals(0xff28a0a0, bitmap.getPixel(16, 16));
        preferences.edit().putString("Cat", "none.gif").commit();
        // The bitmap is cleared so the last check means something: the missing asset leaves gif
        // null, nothing is drawn and the pixel stays 0.
        bitmap.eraseColor(0);
        engine.draw(new Canvas(bitmap));
        assertEquals(0, bitmap.getPixel(16, 16));

        service.destroy();
        assertFalse(MyService.isRunning);
    }
}
