/*
 * Exercises the settings activity's image grid. Tapping a cell must store that cell's asset name
 * under "Cat" and finish the activity. It must also open the system live-wallpaper chooser aimed
 * at MyService, but only when isRunning is false.
 */
package com.bribebex.dussehra.durgamaa.livewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.preference.PreferenceManager;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Launches a fresh activity, checks the grid holds six entries, clicks the given position and
     * verifies the stored name and finishing; the returned shadow lets callers inspect started
     * intents.
     */
    private ShadowActivity tap(int position, String gif) {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        GridView grid = activity.findViewById(R.id.gridview_images);
        assertEquals(6, grid.getCount());
        grid.performItemClick(null, position, position);
        assertEquals(gif, PreferenceManager.getDefaultSharedPreferences(activity).getString("Cat", null));
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    /**
     * isRunning is static and outlives each test, so it is reset afterwards to keep test order
     * from mattering.
     */
    @After
    public void stopWallpaper() {
        MyService.isRunning = false;
    }

    @Test
    public void tapStoresItsGifAndOpensPicker() {
        ShadowActivity.IntentForResult picker = tap(2, "matha3.gif").getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        assertEquals(new ComponentName("com.bribebex.dussehra.durgamaa.livewallpaper", MyService.class.getName()),
                picker.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        // The chooser is expected to be started for a result with request code 0.
        assertEquals(0, picker.requestCode);
    }

    @Test
    public void tapWhileWallpaperRunsOnlyStoresChoice() {
        // Marks the wallpaper as active without creating the service; the tap must then start no
        // activity at all.
        MyService.isRunning = true;
        assertNull(tap(5, "matha_1.gif").getNextStartedActivity());
    }
}
