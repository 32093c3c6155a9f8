/*
 * Shows a full-screen interstitial ad for one SDK instance, drives two countdowns from a shared
 * playedTime counter, and reports user actions to SdkService. The ad arrives as a serialized
 * VastAdResponse, either in an ACTION_OPEN intent read by onNewIntent or restored from saved
 * state. onCreate then sets the theme, wires the close button and banner, and starts the timers.
 * durationUpdateRunnable advances playedTime once a second, reveals the close button and finishes
 * the screen at the end of the ad, while updateSkipTimerRunnable only reads playedTime to count
 * down to the skip point. onPause and onResume stop and restart the counting and the SDK's
 * playback, and a local ACTION_CLOSE broadcast closes the screen.
 */
package ru.telvetro.sdk.ad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ru.telvetro.sdk.DigitalBoxSdk;
import ru.telvetro.sdk.R;
import ru.telvetro.sdk.SdkService;
import ru.telvetro.sdk.loader.model.VastAdResponse;
import ru.telvetro.sdk.settings.Settings;

public class InterstitialActivity extends Activity {
    /**
     * These actions arrive both as the launching intent and as local broadcasts; ACTION_OPEN is
     * handled in onNewIntent and ACTION_CLOSE in actionReceiver.
     */
    static final String ACTION_OPEN = "com.digitalbox.sdk.ad.interstitial.action.open";
    static final String ACTION_CLOSE = "com.digitalbox.sdk.ad.interstitial.action.close";
    /**
     * The same key is used for the intent extra that carries the ad and for the saved-state
     * bundle.
     */
    static final String ARG_VAST_RESPONSE = "vast_response";

    private static final String ARG_PLAYED_TIME = "played_time";
    private static final String ARG_PAUSED = "paused";
    private static final String ARG_ACTIVITY_LAUNCHED = "cross_timer";

    private VastAdResponse adResponse;
    /**
     * Milliseconds of the ad shown so far, counted from adResponse.startTime; it grows only in
     * durationUpdateRunnable, only while not paused, and survives recreation through
     * onSaveInstanceState.
     */
    private long playedTime;
    private boolean paused = false;
    private String instanceIdent;

    private Runnable updateSkipTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Time left until the skip point, e.g. skipTime1 = 15000, startTime = 0 and playedTime
            // = 3400 give 11600 ms, shown as 11 seconds. This runnable never advances playedTime,
            // so it depends on durationUpdateRunnable running alongside it.
            final long timerValue = adResponse.skipTime1 - adResponse.startTime - playedTime;

            if (!paused) {
                String skipTimerText = getString(R.string.skip_timer);
                int timerValueSeconds = (int) (timerValue / 1000);
                int lastDigit = timerValueSeconds % 10;
                String secondsWord = getString(R.string.seconds0);
                // Picks one of three word resources by the last digit of the seconds and keeps
                // seconds0 for 10 to 19: 21 takes seconds1, 23 takes seconds2, and 12 and 25 take
                // seconds0.
                if (timerValueSeconds < 10 || timerValueSeconds > 19) {
                    switch (lastDigit) {
                        case 1:
                            secondsWord = getString(R.string.seconds1);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            secondsWord = getString(R.string.seconds2);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 0:
                            secondsWord = getString(R.string.seconds0);
                            break;
                    }
                }

                if (timerValue > 0) {
                    plateTextView.setText(skipTimerText + " " + (int) (timerValue / 1000L) + " " + secondsWord);
                } else {
                    // Once the countdown reaches zero, the plate becomes a skip button that
                    // reports the skip action to the service before closing.
                    plateTextView.setText(R.string.skip_ad);
                    plateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            runServiceAction("ru.telvetro.sdk.action.skip");
                            close();
                        }
                    });
                }
            }

            // The runnable reschedules itself each second until the remaining time goes negative,
            // so it runs one more tick after reaching zero and then stops for good.
            if (timerValue >= 0)
                plateTextView.postDelayed(updateSkipTimerRunnable, 1000);
        }
    };

    private View plateView;
    private TextView plateTextView;
    private TextView durationTextView;
    /**
     * Wall-clock time of the last playedTime update; 0 means there is no reference yet, so the
     * next tick only sets the reference and counts nothing, which keeps time spent paused out of
     * playedTime.
     */
    private long lastTimerTick = 0;

    private Runnable durationUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (lastTimerTick == 0)
                lastTimerTick = System.currentTimeMillis();

            if (!paused) {
                // Adds the wall time since the previous tick, so the count stays right even when a
                // post runs late.
                playedTime += System.currentTimeMillis() - lastTimerTick;
                lastTimerTick = System.currentTimeMillis();
            }

            // Time left in the ad, e.g. duration 30000, startTime 0 and playedTime 12000 leave
            // 18000 ms, formatted as 00:18.
            final long timerValue = adResponse.duration - adResponse.startTime - playedTime;
            SimpleDateFormat dt = new SimpleDateFormat("mm:ss");
            // the value is a duration, so it must not be shifted by the local time zone
            dt.setTimeZone(TimeZone.getTimeZone("UTC"));
            durationTextView.setText(getString(R.string.advertising) + " " + dt.format(new Date(timerValue)));

            // The close button appears once playedTime passes skipTime2, and this code never hides
            // it again.
            if (adResponse.skipTime2 - adResponse.startTime - playedTime <= 0 && closeButtonView.getVisibility() == View.GONE)
                closeButtonView.setVisibility(View.VISIBLE);

            if (timerValue > 0) {
                // Removing pending posts first keeps a single chain alive, because onCreate and
                // onResume both call run() directly.
                plateTextView.removeCallbacks(durationUpdateRunnable);
                plateTextView.postDelayed(durationUpdateRunnable, 1000);
            } else {
                // Reaching the end of the ad closes the screen without sending any action to the
                // service.
                close();
            }
        }
    };
    /**
     * close() sets this flag so that onPause, which runs during finish(), does not pause SDK
     * playback.
     */
    private boolean closed = false;
    private View closeButtonView;

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_CLOSE is acted on here, although the filter also lets ACTION_OPEN
            // through.
            switch (intent.getAction()) {
                case ACTION_CLOSE:
                    close();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state supplies the ident, played time and ad, but the launching ACTION_OPEN intent
        // handled below replaces the ad again.
        if (savedInstanceState != null) {
            instanceIdent = savedInstanceState.getString("ru.telvetro.sdk.instance.ident");
            playedTime = savedInstanceState.getLong(ARG_PLAYED_TIME);
            adResponse = (VastAdResponse) savedInstanceState.getSerializable(ARG_VAST_RESPONSE);
        } else {
            playedTime = 0;
        }

        // An ident in the launching intent, when present and non-empty, overrides the restored
        // one.
        readInstanceIdent(getIntent());

        DigitalBoxSdk.BannerColorScheme colorScheme = Settings.getColorScheme(this, instanceIdent);
        // The theme has to be set before setContentView inflates the layout, or the views would
        // not use it.
        if (colorScheme.equals(DigitalBoxSdk.BannerColorScheme.DARK)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setContentView(R.layout.activity_interstitial);

        // Treats the launching intent like a new one; this runs after setContentView because it
        // looks up the banner ImageView.
        onNewIntent(getIntent());

        closeButtonView = findViewById(R.id.close);
        closeButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runServiceAction("ru.telvetro.sdk.action.close");
                close();
            }
        });


        // setupBanner needs adResponse, which the onNewIntent call above has loaded.
        setupBanner();

        // These views must be found before the runnables run, because durationUpdateRunnable uses
        // plateTextView and closeButtonView.
        plateView = findViewById(R.id.plate);
        plateTextView = ((TextView) this.findViewById(R.id.text));

        // Resetting the tick reference makes the first run count no time.
        lastTimerTick = 0;

        durationTextView = (TextView) this.findViewById(R.id.duration_timer);
        durationUpdateRunnable.run();

        // The skip countdown and its plate appear only when the skip point falls before the end of
        // the ad.
        if (adResponse.skipTime1 < adResponse.duration) {
            updateSkipTimerRunnable.run();
            plateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the instance ident only from intents that carry an action, and ignores null or empty
     * values so an earlier ident is kept.
     */
    private void readInstanceIdent(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String instanceIdent = intent.getStringExtra("ru.telvetro.sdk.instance.ident");
            if (instanceIdent != null && !instanceIdent.isEmpty())
                this.instanceIdent = intent.getStringExtra("ru.telvetro.sdk.instance.ident");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && intent.getAction() != null) {
            readInstanceIdent(intent);
            switch (intent.getAction()) {
                case ACTION_OPEN:
                    // Replaces the current ad and shows its cached banner image when one is
                    // stored.
                    adResponse = (VastAdResponse) intent.getSerializableExtra(ARG_VAST_RESPONSE);
                    ImageView bannerView = (ImageView) this.findViewById(R.id.banner_image);
                    if (adResponse.cachedBannerUri != null)
                        bannerView.setImageURI(Uri.parse(adResponse.cachedBannerUri));
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same keys that onCreate and onRestoreInstanceState read back.
        outState.putString("ru.telvetro.sdk.instance.ident", instanceIdent);
        outState.putLong(ARG_PLAYED_TIME, playedTime);
        outState.putSerializable(ARG_VAST_RESPONSE, adResponse);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            instanceIdent = savedInstanceState.getString("ru.telvetro.sdk.instance.ident");
            playedTime = savedInstanceState.getLong(ARG_PLAYED_TIME);
            adResponse = (VastAdResponse) savedInstanceState.getSerializable(ARG_VAST_RESPONSE);
        }
    }

    /**
     * With back ignored, the screen is left to close(): the close button, the skip plate, the end
     * of the ad or an ACTION_CLOSE broadcast.
     */
    @Override
    public void onBackPressed() {
        // back button is not allowed
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        registerActionReceiver();
        // Clears the tick reference so time spent paused is not added to playedTime, then restarts
        // the duration chain at once.
        lastTimerTick = 0;
        durationUpdateRunnable.run();
        // Resumes this instance's playback if it is paused.
        if (instanceIdent != null) {
            DigitalBoxSdk sdk = DigitalBoxSdk.getInstance(instanceIdent);
            if (sdk.isPaused())
                sdk.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Any exception from unregistering is ignored.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        } catch (Exception ex) {
        }

        // Playback is paused only when the screen is left without close(); after close() it is not
        // paused here.
        if (!closed && instanceIdent != null) {
            DigitalBoxSdk sdk = DigitalBoxSdk.getInstance(instanceIdent);
            if (sdk.isPlaying())
                sdk.pause();
        }
        // Cleared again so that no time is counted across the pause.
        lastTimerTick = 0;
    }

    private void setupBanner() {
        if (adResponse != null) {
            View bannerImage = findViewById(R.id.banner_image);
            // An active banner with a cached image is the click target; otherwise the ad's link
            // text is shown as HTML, underlined and clickable only when the ad is clickable.
            if (adResponse.bannerIsActive && adResponse.cachedBannerUri!=null) {
                bannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdClicked();
                    }
                });
            } else {
                TextView adLinkText = (TextView) findViewById(R.id.ad_text);
                adLinkText.setVisibility(View.VISIBLE);
                adLinkText.setText(Html.fromHtml(adResponse.getDecodedLinkText()));
                if (adResponse.isClickable) {
                    // Adds underline to the existing paint flags.
                    adLinkText.setPaintFlags(adLinkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    adLinkText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onAdClicked();
                        }
                    });
                }
            }
        }
    }

    private void close() {
        closed = true;
        // finish() leads to onPause and onDestroy, where the closed flag and the callback removal
        // take effect.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks of both runnables so they do not run after the activity is gone.
        plateTextView.removeCallbacks(durationUpdateRunnable);
        plateTextView.removeCallbacks(updateSkipTimerRunnable);
        super.onDestroy();
    }

    /**
     * Builds an SDK command addressed to SdkService, tags it with this instance ident and passes
     * it directly to SdkService.processCommand.
     */
    private void runServiceAction(String action) {
        Intent intent = new Intent();
        intent.setClass(this, SdkService.class);
        intent.setAction(action);
        intent.putExtra("ru.telvetro.sdk.instance.ident", instanceIdent);
        SdkService.processCommand(intent);
    }

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_OPEN);
        filter.addAction(ACTION_CLOSE);
        // Registered in onResume and removed in onPause, so broadcasts reach the screen only while
        // it is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
    }

    private void onAdClicked() {
        // Clicks on the banner or the link text are only reported to the service; this code opens
        // no link.
        runServiceAction("ru.telvetro.sdk.action.click");
    }
}
