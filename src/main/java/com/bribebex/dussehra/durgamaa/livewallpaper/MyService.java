/*
 * Runs a live wallpaper that draws an animated image from the app's assets, chosen by the "Cat"
 * preference, and redraws about every 40 ms while visible. The service sets the static isRunning
 * flag on create and clears it on destroy. Each engine rereads the preference on every frame but
 * decodes a new drawable only when the stored name changes.
 */
package com.bribebex.dussehra.durgamaa.livewallpaper;

import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public class MyService extends WallpaperService {

    static boolean isRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    class GifEngine extends Engine {
        private final Handler handler = new Handler();
        private final Runnable drawRunner = this::drawFrame;
        private String gifName;
        private Drawable gif;

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Pending callbacks are removed first so only one redraw chain is ever queued; hiding
            // stops the loop and showing restarts it at once.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                drawFrame();
            }
        }

        private void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            // The next frame is posted even when no canvas could be locked, so the loop keeps
            // retrying; a 40 ms delay gives about 25 frames per second.
            handler.postDelayed(drawRunner, 40);
        }

        void draw(Canvas canvas) {
            String name = PreferenceManager.getDefaultSharedPreferences(MyService.this)
                    .getString("Cat", "matha4.gif");
            // Decoding only when the name differs avoids rebuilding the drawable each frame. gif
            // is cleared first, so a failed decode draws nothing rather than the previous image.
            if (!name.equals(gifName)) {
                gifName = name;
                gif = null;
                try {
                    gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getAssets(), name));
                    // Animated decodes must be started, or they show only their first frame.
                    if (gif instanceof Animatable) {
                        ((Animatable) gif).start();
                    }
                } catch (IOException e) {
                    Log.e("MyService", "Cannot play " + name, e);
                }
            }
            if (gif != null) {
                // The image is stretched to the whole canvas, whatever its own aspect ratio.
                gif.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                gif.draw(canvas);
            }
        }
    }
}
