/*
 * Shows an ad layout over an activity's content view and keeps it in step with a player that runs
 * elsewhere, with broadcasts going both ways. initAdmanBroadcast registers four receivers: player
 * events drive showing, progress and the play/pause buttons; voice events toggle the microphone
 * views; parameter replies re-show the view; and completed, skipped or failed ad events close it.
 * show builds a view bundle for the ad through factory(), adds its container to the target and
 * attaches a companion banner, while clicks on bundle views go back out as control broadcasts. The
 * activity is held only weakly, so most entry points return early once it is gone, and view
 * changes are mostly posted with runOnUiThread.
 */
package com.pelrorio.adman.view.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.ControlEvent;
import com.pelrorio.adman.event.EventType;
import com.pelrorio.adman.event.PlayerEvent;
import com.pelrorio.adman.view.AdmanLayoutType;
import com.pelrorio.adman.view.AdmanViewBind;
import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.IAdmanViewBundleFactory;
import com.pelrorio.adman.voice.VoiceEvent;
import com.pelrorio.core.android.AdmanBroadcastReceiver;
import com.pelrorio.vast.VASTExtension;
import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTInline;

import java.lang.ref.WeakReference;

/**
 * Ad view that holds its activity weakly and talks to the player through broadcasts.
 */
public class BaseAdmanWeakView implements View.OnClickListener {
    /**
     * getId returns this value; ID and TAG both hold the simple class name.
     */
    public static final String ID = BaseAdmanWeakView.class.getSimpleName();
    public static final String TAG = BaseAdmanWeakView.class.getSimpleName();

    /**
     * Replaced by setActivity. Every method that touches the UI reads it again and gives up when
     * the activity has been collected.
     */
    public WeakReference<Activity> contextRef;
    /**
     * The bundle for the current ad, rebuilt by prepareView on each show that gets past the
     * displaying check. It is null before the first build or when the build had no activity.
     */
    public IAdmanViewBundle bundle;
    /**
     * Parent for the ad container and overlay when set; when null, getTarget falls back to the
     * activity's content view.
     */
    public ViewGroup target;
    /**
     * Transparent layer added by showOverlay after a close-button click. Non-null only while it is
     * attached, and cleared again by hideOverlay.
     */
    public View overlay;

    /**
     * The four receivers are created by initAdmanBroadcast and released and nulled by
     * doneAdmanBroadcast.
     */
    public AdmanBroadcastPlayer receiverPlayerEvent;
    public AdmanBroadcastVoice receiverVoiceEvent;
    public AdmanBroadcastParameters receiverParametersEvent;
    public AdmanBroadcastEvents receiverEventsEvent;

    public AdmanBannerView bannerView;
    /**
     * Set from the ad's "controls" extension in buildViewBundle. setVisibleControlButtons acts
     * only when it is true, and hideVisibleControlButtons only when it is false.
     */
    public boolean needControlButtons = false;
    /**
     * True after a CLOSEABLE player event and false after SKIPPABLE. It sets the close button's
     * first visibility and decides whether clicking it closes or skips.
     */
    public boolean closeable;
    /**
     * Set by a voice START and cleared by STOP, RESPONSE or FAIL. STOP shows the progress view
     * only while this is set.
     */
    public boolean voiceRunning;
    /**
     * Position and total are read as milliseconds: processProgressChange divides both by 1000
     * before formatting them as seconds.
     */
    public int positionAudioPlayer;
    public int totalAudioPlayer;
    /**
     * True once the ad container has been added to the target; show returns early while it is set,
     * and close clears it after removing the container.
     */
    public boolean displaying;

    /**
     * Chosen in buildViewBundle. It selects the layout and whether control events go to
     * "adman_voice" or "adman".
     */
    public AdType adType;

    public BaseAdmanWeakView(final Activity activity) {
        setActivity(activity);
    }

    /**
     * Dispatches a player event type. intent is null when called from onPlayerEvent, which is why
     * that path filters out PLAYING and PROGRESS, the two cases that read the intent.
     */
    private void processPlayerEvent(final PlayerEvent.Type type, final Intent intent) {
        switch (type) {
            case PLAYING: {
                // A new ad starts with position and total at zero, so the timers read 00:00 before
                // show builds the layout for it.
                updateProgress(0, 0);
                show(intent);
                break;
            }
            case PLAY: {
                // The button change is posted to the UI thread whatever thread delivered the
                // event; nothing happens if the activity is gone.
                final Activity activity = contextRef.get();

                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            setVisibleControlButtons(PlayerEvent.Type.PLAY);
                        }
                    });
                }

                break;
            }
            case PAUSE: {
                final Activity activity = contextRef.get();

                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            setVisibleControlButtons(PlayerEvent.Type.PAUSE);
                        }
                    });
                }
                break;
            }
            case PROGRESS: {
                // Missing extras count as 0, so the progress bar and timers fall back to zero.
                updateProgress(intent.getIntExtra("player_position", 0), intent.getIntExtra("player_total", 0));
                break;
            }
            case CLOSEABLE:
            case SKIPPABLE: {
                // SKIPPABLE sets closeable to false and makes the close button visible and
                // frontmost, so it works as a skip button; CLOSEABLE changes no views here.
                closeable = (type == PlayerEvent.Type.CLOSEABLE);

                if (!closeable && this.bundle != null && bundle.contains(AdmanViewType.CLOSE)) {
                    View close = this.bundle.get(AdmanViewType.CLOSE);
                    close.setVisibility(View.VISIBLE);
                    close.bringToFront();
                }

                break;
            }
        }
    }

    /**
     * Reads the shared position and total fields inside the posted runnable, so the values shown
     * are the latest ones when it runs.
     */
    private void processProgressChange() {
        final Activity activity = contextRef.get();

        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // Remaining whole seconds: total 30000 and position 12500 give 17500 / 1000 = 17,
                // shown as "00:17".
                int left = (totalAudioPlayer - positionAudioPlayer) / 1000;

                if (bundle == null) return;

                if (bundle.contains(AdmanViewType.LEFT))
                    bundle.get(AdmanViewType.LEFT).setText(formatTime(left));

                if (bundle.contains(AdmanViewType.PROGRESS)) {
                    SeekBar progress = bundle.get(AdmanViewType.PROGRESS);
                    // The bar's range is the total in milliseconds, so the filled fraction is
                    // position / total.
                    progress.setMax(totalAudioPlayer);
                    progress.setProgress(positionAudioPlayer);
                }

                if (bundle.contains(AdmanViewType.TIME)) {
                    TextView time = bundle.get(AdmanViewType.TIME);
                    time.setText(formatTime(positionAudioPlayer / 1000));
                }

                if (bundle.contains(AdmanViewType.DURATION)) {
                    TextView duration = bundle.get(AdmanViewType.DURATION);
                    duration.setText(formatTime(totalAudioPlayer / 1000));
                }
            }
        });
    }

    /**
     * PLAYING and PLAY both hide the PLAY button and show PAUSE; PAUSE does the reverse. Any other
     * type changes nothing, and every type does nothing while needControlButtons is false.
     */
    private void setVisibleControlButtons(PlayerEvent.Type type) {
        if (! needControlButtons) {
            return;
        }

        if (type == PlayerEvent.Type.PLAYING) {
            if (this.bundle != null) {
                if (this.bundle.contains(AdmanViewType.PLAY))
                    this.bundle.get(AdmanViewType.PLAY).setVisibility(View.GONE); // hidden
                if (this.bundle.contains(AdmanViewType.PAUSE))
                    this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.VISIBLE);
            }
        } else if (type == PlayerEvent.Type.PLAY) {
            if (this.bundle != null) {
                if (this.bundle.contains(AdmanViewType.PLAY))
                    this.bundle.get(AdmanViewType.PLAY).setVisibility(View.GONE); // hidden
                if (this.bundle.contains(AdmanViewType.PAUSE))
                    this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.VISIBLE);
            }
        } else if (type == PlayerEvent.Type.PAUSE) {
            if (this.bundle != null) {
                if (this.bundle.contains(AdmanViewType.PLAY))
                    this.bundle.get(AdmanViewType.PLAY).setVisibility(View.VISIBLE);
                if (this.bundle.contains(AdmanViewType.PAUSE))
                    this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.GONE); // hidden
            }
        }
    }

    /**
     * Stores the values first so the runnable posted by processProgressChange reads them.
     */
    private void updateProgress(int position, int total) {
        this.positionAudioPlayer = position;
        this.totalAudioPlayer = total;
        processProgressChange();
    }

    /**
     * buildViewBundle calls build on the value returned here to create every layout.
     */
    public IAdmanViewBundleFactory factory() {
        return null;
    }

    /**
     * Set activity for this view.
     */
    public void setActivity(Activity activity) {
        // The old reference is cleared after the new one is stored, so anyone still holding the
        // old WeakReference sees null.
        WeakReference<Activity> wr = this.contextRef;
        this.contextRef = new WeakReference<Activity>(activity);
        if (wr != null) {
            wr.clear();
        }
    }

    /**
     * Root view.
     */
    public View getView() {
        // The CONTAINER view of the bundle is the root added to and removed from the target.
        return bundle != null ? bundle.get(AdmanViewType.CONTAINER) : null;
    }

    /**
     * Sets needControlButtons and adType from the ad, then builds the layout that fits them;
     * returns null when the activity is gone, and prepareView stops there.
     */
    private IAdmanViewBundle buildViewBundle(VASTInline ad) {
        Activity activity = contextRef.get();
        if (activity == null) {
            return null;
        }

        VASTExtension controls = null;

        if (ad != null && ad.extensions != null) {
            if(ad.extensions.containsKey("controls")) {
                controls = ad.extensions.get("controls");
            }

            if(controls != null) {
                // Only a value of exactly 1 turns the control buttons on; any other integer turns
                // them off. A non-numeric value keeps the previous value, as does a missing
                // "controls" extension.
                try {
                    needControlButtons = 1 == Integer.parseInt(String.valueOf(controls.value).trim());
                } catch (NumberFormatException e) {
                    // keep the previous value
                }
            }
        }

        // A null ad becomes UNKNOWN, which falls into the orientation-based branch below just like
        // AUDIO.
        if (ad == null) {
            adType = AdType.UNKNOWN;
        } else if (ad.isVoice()) {
            adType = AdType.VOICE;
        } else {
            adType = AdType.AUDIO;
        }

        if(adType == AdType.VOICE) {
            // Voice ads use a single layout whatever the screen orientation.
            return factory().build(AdmanLayoutType.VOICE, activity);
        } else {
            // audio layout depends on screen orientation
            boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            return factory().build(isPortrait ? AdmanLayoutType.PORTRAIT : AdmanLayoutType.LANDSCAPE, activity);
        }
    }

    /**
     * Replace view bundle with new one.
     */
    private void prepareView(VASTInline ad) {
        // Each call replaces the bundle. The steps below set the starting visibility: banner
        // hidden until displayBanner, close button INVISIBLE when closeable and GONE otherwise,
        // and skip and play gone.
        bundle = buildViewBundle(ad);

        if (bundle == null) return;

        if (bundle.contains(AdmanViewType.BANNER))
            bundle.get(AdmanViewType.BANNER).setVisibility(View.INVISIBLE);

        if (bundle.contains(AdmanViewType.CLOSE))
            bundle.get(AdmanViewType.CLOSE).setVisibility((closeable) ? View.INVISIBLE : View.GONE);

        if (bundle.contains(AdmanViewType.SKIP))
            bundle.get(AdmanViewType.SKIP).setVisibility(View.GONE);

        if (bundle.contains(AdmanViewType.PLAY))
            bundle.get(AdmanViewType.PLAY).setVisibility(View.GONE);

        // Runs after the visibility defaults so that, with controls disabled, the play, pause,
        // restart and voice answer buttons all end up GONE.
        hideVisibleControlButtons();

        // Only these types get this class as click listener; onClick maps the clicked view back to
        // its type through getById.
        for (AdmanViewType type : new AdmanViewType[]{AdmanViewType.RESTART, AdmanViewType.PLAY, AdmanViewType.PAUSE, AdmanViewType.ABOUT,
                AdmanViewType.TEXT, AdmanViewType.VOICE_POSITIVE, AdmanViewType.VOICE_NEGATIVE, AdmanViewType.SKIP, AdmanViewType.CLOSE}) {
            if (bundle.contains(type)) bundle.get(type).setOnClickListener(this);
        }
    }

    /**
     * Returns at once when controls are enabled, leaving those buttons to
     * setVisibleControlButtons.
     */
    private void hideVisibleControlButtons() {
        if (needControlButtons) {
            return;
        }

        if (this.bundle != null) {
            if (this.bundle.contains(AdmanViewType.PLAY))
                this.bundle.get(AdmanViewType.PLAY).setVisibility(View.GONE);
            if (this.bundle.contains(AdmanViewType.PAUSE))
                this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.GONE);
            if (this.bundle.contains(AdmanViewType.RESTART))
                this.bundle.get(AdmanViewType.RESTART).setVisibility(View.GONE);
            if (this.bundle.contains(AdmanViewType.VOICE_POSITIVE))
                this.bundle.get(AdmanViewType.VOICE_POSITIVE).setVisibility(View.GONE);
            if (this.bundle.contains(AdmanViewType.VOICE_NEGATIVE))
                this.bundle.get(AdmanViewType.VOICE_NEGATIVE).setVisibility(View.GONE);
        }
    }

    /**
     * Custom default target.
     */
    public void setTarget(ViewGroup target) {
        this.target = target;
    }

    /**
     * Target, by default DecorView.CONTENT
     */
    public ViewGroup getTarget() {
        if (target != null) return target;

        Activity context = contextRef.get();

        if (context == null) {
            return null;
        }

        // android.R.id.content is the frame that holds the activity's own layout.
        return (ViewGroup) context.getWindow().getDecorView()
                .findViewById(android.R.id.content);

    }

    /**
     * Missing extra counts as not recording.
     */
    private boolean isVoiceActive(Intent intent) {
        return intent.getBooleanExtra("voice_recording", false);
    }

    /**
     * Show view.
     */
    public void show(final Intent intent) {
        final Activity context = contextRef.get();
        if (context == null) {
            return;
        }

        context.runOnUiThread(new Runnable() {
            @Override public void run() {
                // Checked on the UI thread, so a second show (from PLAYING or an UPDATE reply)
                // does not rebuild the bundle or add the container twice while one is displayed.
                if (displaying)
                    return;

                // The ad is carried as a parcelable extra keyed by the VASTInline simple class
                // name; when absent it is null and the ad type becomes UNKNOWN.
                VASTInline ad = intent.getParcelableExtra(VASTInline.class.getSimpleName());

                prepareView(ad);

                // A freshly shown ad is playing, so PAUSE is shown and PLAY hidden, but only if
                // controls are enabled.
                setVisibleControlButtons(PlayerEvent.Type.PLAYING);

                if (bundle != null) {
                    // displaying becomes true only when the container was actually added to a
                    // target.
                    displaying = displayContent(ad);
                    displayBanner(intent, context);

                    if (bundle.contains(AdmanViewType.TEXT))
                        bundle.get(AdmanViewType.TEXT).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Puts the optional "linkTxt" extension value into the TEXT view, then adds the container to
     * the target; returns whether it was added.
     */
    private boolean displayContent(VASTInline ad) {
        VASTExtension text = null;

        if (ad != null && ad.extensions != null && ad.extensions.containsKey("linkTxt"))
            text = ad.extensions.get("linkTxt");

        if (bundle != null && bundle.contains(AdmanViewType.TEXT) && text != null) {
            TextView content = bundle.get(AdmanViewType.TEXT);
            content.setText(text.value);
            content.setSelected(true);
        }

        ViewGroup targetView = getTarget();
        if (targetView != null) {
            View view = getView();
            if (view != null) {
                // The container fills the target in both directions.
                targetView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the companion from its parcelable extra; with one, a banner view is added to the
     * BANNER container, and without one the container stays INVISIBLE, so it keeps its space in
     * the layout.
     */
    private void displayBanner(Intent intent, final Activity context) {
        if (bundle == null || !bundle.contains(AdmanViewType.BANNER))
            return;

        ViewGroup container = bundle.get(AdmanViewType.BANNER);
        VASTCompanion companion = null;

        if (intent.hasExtra(VASTCompanion.class.getSimpleName()))
            companion = intent.getParcelableExtra(VASTCompanion.class.getSimpleName());

        // Any earlier banner is detached and disposed first, so the container never holds two of
        // them.
        clearBanner(bannerView);

        if(companion != null) {
            bannerView = new AdmanBannerView(context, companion.url, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Banner clicks go out as CLICK control events aimed at the voice or the
                    // regular player, matching the current ad type.
                    final String targetName = adType == AdType.VOICE ? "adman_voice" : "adman";
                    broadcastControlEvent(ControlEvent.Type.CLICK, targetName);
                }
            });
            bannerView.prepare(null);

            container.setVisibility(View.VISIBLE);
            container.addView(bannerView);
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Detaches the banner from its parent, disposes it and clears the bannerView field; a null
     * argument does nothing.
     */
    private void clearBanner(AdmanBannerView view) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            bannerView.dispose();
            bannerView = null;
        }
    }

    /**
     * Asks the player for its parameters. A reply with method UPDATE and playing true reaches
     * AdmanBroadcastParameters, which calls show, and show does nothing while an ad is displayed.
     */
    public void refresh() {
        broadcastParametersEvent("UPDATE");
    }

    /**
     * Hide view.
     */
    public void close() {
        Activity activity = contextRef.get();
        if (activity == null) {
            return;
        }

        // Two runnables are posted in order, so the overlay is removed before the banner and the
        // container.
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                hideOverlay();
            }
        });

        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                clearBanner(bannerView);

                View view = getView();

                if (view != null) {
                    // displaying is reset only when there was a container to remove.
                    getTarget().removeView(view);
                    displaying = false;
                }
            }
        });
    }

    @Override public void onClick(View v) {
        // Views that are not in the bundle, or a click with no bundle, map to no bind and are
        // ignored.
        final AdmanViewBind bind = (bundle != null) ? bundle.getById(v.getId()) : null;
        if (bind != null) {
            final String targetName = adType == AdType.VOICE ? "adman_voice" : "adman";

            if (bind.type == AdmanViewType.RESTART) {
                // RESTART, and CLOSE or SKIP from the close button, are sent without a target
                // extra.
                broadcastControlEvent(ControlEvent.Type.RESTART);
            } else if (bind.type == AdmanViewType.PLAY) {
                broadcastControlEvent(ControlEvent.Type.RESUME, targetName);
            } else if (bind.type == AdmanViewType.PAUSE) {
                broadcastControlEvent(ControlEvent.Type.PAUSE, targetName);
            } else if (bind.type == AdmanViewType.ABOUT) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example"));
                Context context = contextRef.get();

                if (context != null) context.startActivity(intent);
            } else if (bind.type == AdmanViewType.SKIP) {
                broadcastControlEvent(ControlEvent.Type.SKIP, targetName);
            } else if (bind.type == AdmanViewType.TEXT) { // Click in Text view is same as skip
                broadcastControlEvent(ControlEvent.Type.SKIP, targetName);
            } else if (bind.type == AdmanViewType.CLOSE) {
                // A closeable ad removes the view and reports CLOSE; otherwise the click asks for
                // a SKIP and leaves the view in place.
                if (closeable) {
                    close();
                    broadcastControlEvent(ControlEvent.Type.CLOSE);
                } else {
                    broadcastControlEvent(ControlEvent.Type.SKIP);
                }

                // In both branches a transparent overlay is then added over the target.
                showOverlay();
            } else if (bind.type == AdmanViewType.VOICE_POSITIVE) {
                broadcastControlEvent(ControlEvent.Type.CLICK_POSITIVE, targetName);
            } else if (bind.type == AdmanViewType.VOICE_NEGATIVE) {
                broadcastControlEvent(ControlEvent.Type.CLICK_NEGATIVE, targetName);
            }
        }
    }

    private void showOverlay() {
        // At most one overlay is attached at a time.
        if (overlay != null) return;

        ViewGroup targetView = getTarget();
        if (targetView != null) {
            overlay = getViewOverlay();
            targetView.addView(overlay);
        }
    }

    private void hideOverlay() {
        if (overlay != null) {
            ViewGroup targetView = getTarget();
            if (targetView != null) {
                targetView.removeView(overlay);
            }

            overlay = null;
        }
    }

    /**
     * Full-size, transparent, focusable and clickable, so the layer takes touches meant for the
     * views beneath it; returns null when the activity is gone.
     */
    private View getViewOverlay() {
        Activity context = contextRef.get();
        if (context == null) return null;

        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.TRANSPARENT);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        root.setFocusable(true);
        root.setClickable(true);

        return root;
    }

    /**
     * Event types this view handles.
     */
    public EventType[] eventTypes() {
        // Player and voice are the two event kinds this view handles.
        return new EventType[]{PlayerEvent.TYPE, VoiceEvent.TYPE};
    }

    public void onVoiceEvent(VoiceEvent.Type type) {
        switch(type) {
            case START:
                // START shows the voice container and microphone, and marks recording as running.
                setVisible(View.VISIBLE, AdmanViewType.VOICE_CONTAINER, AdmanViewType.VOICE_MIC);
                voiceRunning = true;
                break;

            // STOP shows the progress view only if a START came before it, then hides the
            // container and microphone.
            case STOP:
                if (voiceRunning) {
                    setVisible(View.VISIBLE, AdmanViewType.VOICE_PROGRESS);
                    voiceRunning = false;
                }

                setVisible(View.INVISIBLE, AdmanViewType.VOICE_CONTAINER, AdmanViewType.VOICE_MIC);
                break;

            case RESPONSE:
            case FAIL:
                // RESPONSE and FAIL hide all three voice views and end the running state.
                setVisible(View.INVISIBLE, AdmanViewType.VOICE_CONTAINER, AdmanViewType.VOICE_PROGRESS, AdmanViewType.VOICE_MIC);
                voiceRunning = false;
                break;
        }
    }

    public void onPlayerEvent(PlayerEvent e) {
        // Only the event type is forwarded. PLAYING and PROGRESS need the intent's extras, which
        // only the broadcast path has, so they are left to it.
        if (e.getType() == PlayerEvent.Type.PLAYING || e.getType() == PlayerEvent.Type.PROGRESS) {
            return;
        }
        processPlayerEvent(e.getType(), null);
    }

    public String getId() {
        return ID;
    }

    /**
     * Types missing from the bundle are skipped; nothing happens when there is no bundle.
     */
    private void setVisible(int visible, AdmanViewType... views) {
        if(this.bundle == null) return;

        for(AdmanViewType type : views) {
            if(bundle.contains(type)) {
                bundle.get(type).setVisibility(visible);
            }
        }
    }

    /**
     * Zero-pads both parts: 75 gives 1 and 15, "01:15"; 605 gives "10:05". Minutes are not wrapped
     * into hours, so 3600 gives "60:00".
     */
    public String formatTime(int seconds) {
        int minutes = seconds / 60;
        int rest = seconds % 60;
        return (minutes < 10 ? "0" : "") + minutes + ":" + (rest < 10 ? "0" : "") + rest;
    }

    /**
     * Builds one receiver per channel (player, voice, parameters and ad events), each with the
     * activity and its tag, then calls init on it; does nothing when the activity is gone.
     */
    public void initAdmanBroadcast() {
        final Activity context = contextRef.get();
        if (context == null) {
            return;
        }

        receiverPlayerEvent = new AdmanBroadcastPlayer(context, "com.pelrorio.adman.playerEvents");
        receiverPlayerEvent.init();

        receiverVoiceEvent = new AdmanBroadcastVoice(context, "com.pelrorio.adman.voiceEvents");
        receiverVoiceEvent.init();

        receiverParametersEvent = new AdmanBroadcastParameters(context, "com.pelrorio.adman.parametersEvents");
        receiverParametersEvent.init();

        receiverEventsEvent = new AdmanBroadcastEvents(context, "com.pelrorio.adman.admanEvents");
        receiverEventsEvent.init();
    }

    /**
     * Calls done on each receiver that exists and nulls it; returns without releasing any of them
     * if the activity is already gone.
     */
    public void doneAdmanBroadcast() {
        Activity context = contextRef.get();
        if (context == null) {
            return;
        }

        if (receiverPlayerEvent != null) {
            receiverPlayerEvent.done();
            receiverPlayerEvent = null;
        }

        if (receiverVoiceEvent != null) {
            receiverVoiceEvent.done();
            receiverVoiceEvent = null;
        }

        if (receiverParametersEvent != null) {
            receiverParametersEvent.done();
            receiverParametersEvent = null;
        }

        if (receiverEventsEvent != null) {
            receiverEventsEvent.done();
            receiverEventsEvent = null;
        }
    }

    /**
     * Reads the serializable "type" extra and passes the whole intent on, so PLAYING and PROGRESS
     * can read their extras.
     */
    public class AdmanBroadcastPlayer extends AdmanBroadcastReceiver {

        public AdmanBroadcastPlayer(Context context, String tag) {
            super(context, tag);
        }

        @Override
        public void processReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            PlayerEvent.Type type = (intent.hasExtra("type")) ? (PlayerEvent.Type) intent.getSerializableExtra("type") : null;
            String.format("BroadcastPlayer, type %s", type);

            processPlayerEvent(type, intent);
        }

    }

    /**
     * Builds the action from the base name through getActionWithFlavor and sends sender, type and,
     * when not null, target as extras; nothing is sent once the activity is gone.
     */
    private void broadcastControlEvent(ControlEvent.Type controlEventType, String target) {
        Activity context = contextRef.get();
        if (context == null) {
            return;
        }

        String action = AdmanBroadcastReceiver.getActionWithFlavor(context, "com.pelrorio.adman.controlEvent");
        Intent intent = new Intent(action);

        intent.putExtra("sender", "adman_view");
        intent.putExtra("type", controlEventType);
        if (target != null) {
            intent.putExtra("target", target);
        }
        context.sendBroadcast(intent);
    }

    /**
     * Same broadcast without a target extra.
     */
    private void broadcastControlEvent(ControlEvent.Type controlEventType) {
        broadcastControlEvent(controlEventType, null);
    }

    /**
     * Turns the serializable "type" extra into a VoiceEvent.Type and hands it to onVoiceEvent.
     */
    public class AdmanBroadcastVoice extends AdmanBroadcastReceiver {
        public AdmanBroadcastVoice(Context context, String tag) {
            super(context, tag);
        }

        @Override
        public void processReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            VoiceEvent.Type type = (intent.hasExtra("type")) ? (VoiceEvent.Type) intent.getSerializableExtra("type") : null;
            String.format("BroadcastVoice, type %s", type);

            onVoiceEvent(type);
        }

    }

    /**
     * Handles parameter replies: only method "UPDATE", compared ignoring case, with playing true
     * leads to show, which reads the ad and companion extras from this same intent.
     */
    public class AdmanBroadcastParameters extends AdmanBroadcastReceiver {
        public AdmanBroadcastParameters(Context context, String tag) {
            super(context, tag);
        }

        @Override
        public void processReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String method = (intent.hasExtra("method")) ? (String) intent.getSerializableExtra("method") : null;
            // A missing "playing" extra counts as false, so the reply shows nothing.
            boolean playing = (intent.hasExtra("playing")) ? (boolean) ((Boolean)intent.getSerializableExtra("playing")) : false;

            String.format("BroadcastParameters, method %s; playing %s", method, playing);

            if (method == null) {
                return;
            }

            if (method.compareToIgnoreCase("UPDATE") == 0) {
                if (playing) {
                    show(intent);
                }
            }
        }

    }

    /**
     * Sends a request aimed at "adman" with the given method, playing set to true and current_ad
     * set to true; the reply comes back through AdmanBroadcastParameters.
     */
    private void broadcastParametersEvent(final String method) {
        Activity context = contextRef.get();
        if (context == null) {
            return;
        }

        String action = AdmanBroadcastReceiver.getActionWithFlavor(context, "com.pelrorio.adman.requestParametersEvents");
        Intent intent = new Intent(action);

        intent.putExtra("sender", "adman_view");
        intent.putExtra("target", "adman");
        intent.putExtra("method", method);
        intent.putExtra("playing", true);
        intent.putExtra("current_ad", true);
        String.format("BroadcastRequestParameters, method %s; target %s",
                method, target);
        context.sendBroadcast(intent);
    }

    /**
     * Closes the view when an ad completes, is skipped or fails, unless the intent reports voice
     * recording in progress, in which case the view stays.
     */
    public class AdmanBroadcastEvents extends AdmanBroadcastReceiver {
        public AdmanBroadcastEvents(Context context, String tag) {
            super(context, tag);
        }

        @Override
        public void processReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            AdmanEvent.Type type = (intent.hasExtra("type")) ? (AdmanEvent.Type) intent.getSerializableExtra("type") : null;
            String.format("BroadcastAdman, type %s", type);

            switch (type) {
                case COMPLETED:
                case SKIPPED:
                case FAILED:
                    if (! isVoiceActive(intent)) {
                        close();
                    }
                    break;
            }
        }

    }

    /**
     * UNKNOWN is used when show receives no ad; VOICE and AUDIO follow VASTInline.isVoice.
     */
    public enum AdType {
        UNKNOWN,
        VOICE,
        AUDIO
    }
}
