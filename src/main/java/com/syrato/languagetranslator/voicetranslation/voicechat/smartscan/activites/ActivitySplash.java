/*
 * Splash screen that starts a Remote Config fetch, logs an analytics event, and then either
 * forwards shared plain text straight to MainActivity or, after ten seconds, hands control to
 * AdLauncher. Fetch completion goes to SplashConfigListener, which receives this activity as both
 * context and listener. When SplashAdListener's onLoadComplete is called, the loading view is
 * swapped for the main view and MainActivity replaces the splash. Back presses are swallowed for
 * as long as the splash is shown.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.activites;

import ads.AdLauncher;
import ads.NativeAdLoader;
import ads.SplashAdListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.facebook.ads.AdSettings;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.MainActivity;
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

import app.push.SplashConfigListener;

public class ActivitySplash extends AppCompatActivity implements SplashAdListener {

    public RelativeLayout loadingLayout;
    public LinearLayout mainLayout;
    public FrameLayout frameLayout;
    public NativeAdLoader adHelper = new NativeAdLoader();
    public FirebaseRemoteConfig remoteConfig;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        frameLayout = findViewById(R.id.frame);
        View overlayView = findViewById(R.id.viewid);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // With a one-second minimum fetch interval, fetchAndActivate fetches again whenever the
        // last fetch is more than one second old, rather than reusing cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1L).build();
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Applies the config settings on the remote config's executor
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Completion is handled by SplashConfigListener, which gets this activity both as the
        // context and as the listener.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new SplashConfigListener(this, this, 1));


        mainLayout = findViewById(R.id.mainLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle eventParams = new Bundle();

        // An analytics failure is caught and printed so it cannot abort onCreate.
        try {
            analytics.logEvent("T2_Activity_Splash", eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent receivedIntent = getIntent();
        String receivedAction = receivedIntent.getAction();
        String receivedType = receivedIntent.getType();

        // Only ACTION_SEND with type text/plain and non-empty EXTRA_TEXT leaves at once. Any other
        // start, other SEND intents included, schedules the AdLauncher.
        if (Intent.ACTION_SEND.equals(receivedAction) && "text/plain".equals(receivedType)
                && !TextUtils.isEmpty(receivedIntent.getStringExtra(Intent.EXTRA_TEXT))) {
            if ("text/plain".equals(receivedType)) {
                String sharedText = receivedIntent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null && !sharedText.isEmpty()) {
                    // The shared text travels as the sharedTxt extra. finish() drops the splash,
                    // so going back from MainActivity does not return here.
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("sharedTxt", sharedText);
                    startActivity(mainIntent);
                    finish();
                }
            }
        } else {
            // After 10000 ms, AdLauncher is started with this activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdLauncher.launch(ActivitySplash.this);
                }
            }, 10000);
        }

        // The callback is registered with this activity as owner, so it stays active while the
        // splash is alive and blocks back presses.
        getOnBackPressedDispatcher().addCallback(this, new NoOpBackCallback());
    }


    /**
     * Hides the loading layout, shows the main layout, starts MainActivity and finishes the
     * splash.
     */
    @Override
    public void onLoadComplete() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        Intent mainIntent = new Intent(ActivitySplash.this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
