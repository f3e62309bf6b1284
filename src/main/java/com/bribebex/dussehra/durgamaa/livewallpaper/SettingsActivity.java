/*
 * Lets the user pick one of six wallpaper images from a grid, saves the matching GIF file name in
 * default shared preferences under the key "Cat", and closes. If MyService.isRunning is false at
 * that moment, it also opens the system live wallpaper picker, and whatever the picker returns
 * closes the activity. While open, it hosts a Facebook banner in the fbadd_1 container and shows a
 * StartApp ad through a Handler half a second after creation. onDestroy cancels that pending task
 * and destroys the banner. As its own interstitial listener, it shows a Facebook interstitial as
 * soon as one loads.
 */
package com.bribebex.dussehra.durgamaa.livewallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SettingsActivity extends Activity
        implements Preference.OnPreferenceChangeListener, InterstitialAdListener {
    
    private static final String TAG = "SettingsActivity";
    Button            btn;
    GridView          gridView;
    ImageAdapter      imageadapter;
    SharedPreferences mPreferences;
    SharedPreferences.Editor editor;
    /**
     * Parallel to imagesNamesArray by index: tapping grid position 2 shows matha3 and stores
     * "matha3.gif", so both arrays must keep the same order and length.
     */
    public int[] images = { R.drawable.matha4, R.drawable.matha5, R.drawable.matha3, R.drawable.matha2,
            R.drawable.matha6, R.drawable.matha_1 };

    public String[] imagesNamesArray = { "matha4.gif", "matha5.gif", "matha3.gif", "matha2.gif",
            "matha6.gif", "matha_1.gif" };

    AdRequest         adRequest;
    AdView            adViewFB;
    Button            saveBtn;
    public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";
    private InterstitialAd interstitialAd_fb;
    StartAppAd startAppAd;
    /**
     * Created with no Looper argument, so posted runnables run on the thread that builds the
     * activity.
     */
    Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised before the StartAppAd below is constructed.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        setContentView(R.layout.activity_settings);
        startAppAd = new StartAppAd(this);


        adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        RelativeLayout adContainer = findViewById(R.id.fbadd_1);
        // Add the ad view to your activity layout
        adContainer.addView(adViewFB);
        // Request an ad
        adViewFB.loadAd();

        // Runs 500 ms after creation: shows the current StartApp ad, then requests the next one.
        // onDestroy drops this task if the activity closes first.
        handler.postDelayed(new Runnable() {


            public void run() {
                startAppAd.showAd();
                startAppAd.loadAd();
            }


        }, 500);



        Log.d(TAG, "onCreate: ");
        gridView = findViewById(R.id.gridview_images);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = mPreferences.edit();
        
        imageadapter = new ImageAdapter(this, images);
        gridView.setAdapter(imageadapter);
        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Log.e("onItemClick", "onItemClick: " + position);
                // commit() writes synchronously, so the chosen name is stored before the activity
                // finishes or the picker opens.
                editor.putString("Cat",imagesNamesArray[position]);
                editor.commit();
                // finish() only schedules closing; the rest of this handler still runs and may
                // launch the picker.
                finish();
                Log.d(TAG, "onItemClick: MyService.isRunning " + MyService.isRunning);
                // When the service is already running, only the stored name changes and no picker
                // is shown.
                if (!MyService.isRunning) {
                    // Open the system live wallpaper picker, preselecting this wallpaper where supported
                    Intent intent = new Intent();
                    // SDK_INT above 15 means API 16 or later, where the picker can preselect a
                    // component; older versions fall back to the general chooser.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(
                                MyService.class.getPackage().getName(), MyService.class.getCanonicalName()));
                    } else {
                        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                    }
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the delayed ad task, so it cannot
        // run after destruction.
        handler.removeCallbacksAndMessages(null);
        adViewFB.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true lets the preference keep the new value.
        btn.setText(newValue.toString());
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data may be null; string concatenation prints "null" instead of throwing.
        Log.d("Wallpaper", "Ok\t" + data + "\t" + requestCode + "\t" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the picker launch above.
        if(resultCode == RESULT_OK && requestCode == 0)
            Log.d("Wallpaper", "Ok\t" + data);
        // Finishes whatever the result code is, so cancelling the picker also closes this screen.
        finish();
    }
    /**
     * Uses the application context and registers this activity as listener, so onAdLoaded displays
     * the ad once loading completes.
     */
    private void loadInterstitialAdFB() {
        // Instantiate the interstitial ad
        interstitialAd_fb = new InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Set the interstitial listener
        interstitialAd_fb.setAdListener(this);
        // Initiate load
        interstitialAd_fb.loadAd();
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the interstitial as soon as it loads; onError is empty, so a failed load shows
        // nothing.
        interstitialAd_fb.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
