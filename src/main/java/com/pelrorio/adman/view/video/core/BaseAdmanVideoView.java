/*
 * Shows a video ad's layout over an activity and keeps it in step with player, voice, adman and
 * module events. Player and voice events are handled only when isSuitableVAST reports that the
 * current ad is video, and view work is posted to the activity's UI thread. prepareView builds the
 * view bundle from a layout chosen by ad type and orientation. runShow attaches that bundle to the
 * target and connects the ExoPlayer, and close removes it and clears the prepared flag so the next
 * show rebuilds it. Blurred outro images loaded by preloadBlurImage cover the video while it
 * buffers, while a skip is requested and between transitions.
 */
package com.pelrorio.adman.view.video.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.pelrorio.adman.IAdman;
import com.pelrorio.adman.Utils;
import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.ControlEvent;
import com.pelrorio.adman.event.EventType;
import com.pelrorio.adman.event.ModuleEvent;
import com.pelrorio.adman.event.PlayerEvent;
import com.pelrorio.adman.module.BaseAdmanModule;
import com.pelrorio.adman.variable.SwitchingAdmanView;
import com.pelrorio.adman.view.AdmanLayoutType;
import com.pelrorio.adman.view.AdmanViewBind;
import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanView;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.ViewEvent;
import com.pelrorio.adman.view.video.AdmanViewTypeExt;
import com.pelrorio.adman.voice.AdmanVoice;
import com.pelrorio.adman.voice.VoiceEvent;
import com.pelrorio.core.android.net.BitmapLoader;
import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.player.VideoPlayer;
import com.pelrorio.vast.AdSelector;
import com.pelrorio.vast.VASTExtension;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;
import com.pelrorio.vast.model.VASTSkipOffset;

import java.lang.ref.WeakReference;

/**
 * Listens for the four event types listed in eventTypes and is the click listener that prepareView
 * sets on the play, pause, subtitle and close buttons.
 */
public abstract class BaseAdmanVideoView extends BaseAdmanModule implements IAdmanView, PlayerEvent.Listener, VoiceEvent.Listener, AdmanEvent.Listener, ModuleEvent.Listener, View.OnClickListener {

  public static final String ID = "BaseAdmanVideoView";

  static final String TAG = BaseAdmanVideoView.class.getSimpleName();

    /**
     * Held weakly so this view does not keep the activity alive; every contextRef.get() here is
     * checked for null and the work is skipped once the activity is gone.
     */
    protected WeakReference<Activity> contextRef;
    /**
     * Container set through setTarget; while null, getTarget falls back to the activity's content
     * view.
     */
    protected ViewGroup target;

    /**
     * Set once prepareView has built and wired a bundle; cleared only by removeContentView, so the
     * next show rebuilds the layout for the ad and orientation current at that time.
     */
    private boolean mIsPrepared;
    private boolean closeable;
    /**
     * Set from the ad's controls extension in buildViewBundle. While false, prepareView hides the
     * play, pause, subtitle and close buttons and setVisibleControlButtons does nothing.
     */
    private boolean needControlButtons;
    /**
     * True from voice START until STOP, RESPONSE or FAIL; STOP shows the voice progress view only
     * if a START came first.
     */
    private boolean voiceRunning;
    /**
     * Keeps runShow from attaching the view twice, and routes PLAYING either to a button refresh
     * or to show.
     */
    private boolean displaying;

    /**
     * Skip offset of the current ad, taken in buildViewBundle and checked on each progress update.
     */
    private VASTSkipOffset offset;
    /**
     * Views of the current layout keyed by AdmanViewType, null until prepareView succeeds;
     * enableControls, showProgress, showBlur, hideBlur, setSubtitleMargin and enableSubTitles read
     * it without a null check, so they expect prepareView to have run.
     */
    private IAdmanViewBundle bundle;

    /**
     * Filled on the main thread by the $2 and $3 callbacks; either one stays null until its load
     * completes.
     */
    Bitmap portraitBlur, landscapeBlur;

    /**
     * Cached answer to whether this view handles the current ad; NONE means unknown, and
     * isSuitableVAST then asks again.
     */
    private SwitchingAdmanView.StateSuitableVAST stateSuitableVAST = SwitchingAdmanView.StateSuitableVAST.NONE;

    /**
     * Control buttons start disabled until an ad's controls extension parses to 1.
     */
    public BaseAdmanVideoView(final Activity activity) {
        this.needControlButtons = false;
        setActivity(activity);
    }

    /**
     * Adds the container to fill the target and dispatches SHOW; it returns false without
     * dispatching when the target or view is missing, and runShow stores that result in displaying
     * so that a later show can try again.
     */
    private boolean displayContent() {
        final ViewGroup target = getTarget();
        if (target == null) {
            return false;
        }
        final View view = getView();
        if (view == null) {
            return false;
        }
        target.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        getAdman().getDispatcher().dispatch(new ViewEvent(ViewEvent.Type.SHOW));
        return true;
    }

    /**
     * Clears both flags together so the next runShow runs again and prepareView rebuilds the
     * bundle; with no bundle nothing changes.
     */
    private void removeContentView() {
        final View view = getView();
        if (view != null) {
            getTarget().removeView(view);
            displaying = mIsPrepared = false;
        }
    }

    /**
     * Runs on PREPARE: builds the layout if needed and starts the outro blur loads.
     */
    private void prepareAndPreloadBlur() {
        prepareView();
        preloadBlurImage();
    }

    /**
     * Posted first for every handled player event, so the layout exists and the spinner is cleared
     * before the event's own UI step.
     */
    private void prepareAndHideProgress() {
        prepareView();
        showProgress(false);
    }

    /**
     * Used on BUFFERING; restoreContentState on READY undoes each step and moves subtitles back up
     * to 148 dp, after showBlur had dropped them to 0.
     */
    private void enterLoadingState() {
        enableControls(false);
        showProgress(true);
        showBlur();
    }

    private void restoreContentState() {
        enableControls(true);
        setSubtitleMargin(148);
        hideBlur();
    }

    // duration and position are in milliseconds
    private void updateProgressViews(int duration, int position) {
        // Example: with duration 95000 and position 30000, LEFT shows "65", TIME "30" and DURATION
        // "95", because formatTime(sec) prints plain seconds; the seek bar works in raw
        // milliseconds.
        if (bundle != null) {
            if (bundle.contains(AdmanViewType.LEFT)) {
                bundle.get(AdmanViewType.LEFT).setText(formatTime((duration - position) / 1000));
            }
            if (bundle.contains(AdmanViewType.PROGRESS)) {
                final SeekBar seekBar = bundle.get(AdmanViewType.PROGRESS);
                seekBar.setMax(duration);
                seekBar.setProgress(position);
            }
            if (bundle.contains(AdmanViewType.TIME)) {
                bundle.get(AdmanViewType.TIME).setText(formatTime(position / 1000));
            }
            if (bundle.contains(AdmanViewType.DURATION)) {
              bundle.get(AdmanViewType.DURATION).setText(formatTime(duration / 1000));
            }

            // When the ad has a skip offset and eventHappened accepts this position and duration,
            // the close button is shown again on every such update.
            if (this.offset != null && VASTSkipOffset.eventHappened(offset, position, duration)) {
              setVisibleCloseButtons(true);
            }
        }
    }

    private void showPlayControls() {
        setVisibleControlButtons(PlayerEvent.Type.PLAY);
    }

    /**
     * Used for PLAYING while the view is already displayed; the button state is the same as for
     * PLAY.
     */
    private void showPlayControlsOnResume() {
        setVisibleControlButtons(PlayerEvent.Type.PLAY);
    }

    private void enableControls(final boolean enabled) {
        if (this.bundle.contains(AdmanViewType.PLAY)) {
            this.bundle.get(AdmanViewType.PLAY).setEnabled(enabled);
        }
        if (this.bundle.contains(AdmanViewType.PAUSE)) {
            this.bundle.get(AdmanViewType.PAUSE).setEnabled(enabled);
        }
        if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_ON)) {
            ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setEnabled(enabled);
        }
        if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF)) {
            ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setEnabled(enabled);
        }
    }

    private void showPauseControls() {
        setVisibleControlButtons(PlayerEvent.Type.PAUSE);
    }

    /**
     * Runs on the UI thread. displaying is set before prepareView so a second queued run returns
     * early, then cleared when the adman is not playing so a later PLAYING can show the view
     * again.
     */
    private void runShow() {
        if (displaying) {
            return;
        }
        displaying = true;
        prepareView();

        final IAdman adman = getAdman();
        if (adman == null || !adman.isPlaying()) {
            displaying = false;
            return;
        }

        displaying = displayContent();

        final IAudioPlayer audioPlayer = adman.getPlayer();
        final PlayerView playerView = bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW);

        // Only a VideoPlayer exposes an ExoPlayer that can be attached to the PlayerView.
        if (playerView != null && audioPlayer instanceof VideoPlayer) {
            final int resizeMode = getResizeMode();
            ViewGroup.LayoutParams layoutParams = null;
            // When the resize mode fixes one dimension, the other side of the layout must wrap
            // content so the frame can follow the video's aspect ratio: the height in portrait
            // with FIXED_WIDTH, the width in landscape with FIXED_HEIGHT.
            if (Utils.isPortraitOrientation(adman.getContext())) {
                if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH) {
                    layoutParams = playerView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            } else if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT) {
                layoutParams = playerView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (layoutParams != null) {
                playerView.setLayoutParams(layoutParams);
            }
            playerView.setPlayer(((VideoPlayer) audioPlayer).getExoPlayer());
            playerView.setResizeMode(resizeMode);
            // The built-in controller is off because the bundle's own buttons drive playback; a
            // tap on the video sends CLICK through doClick.
            playerView.setUseController(false);
            playerView.setKeepContentOnPlayerReset(true);
            playerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    doClick(v);
                }
            });
        }
        // Brings the new view in line with a player that may already be playing or paused, and
        // with its current progress.
        if (audioPlayer != null) {
            setVisibleControlButtons(
                    audioPlayer.getState() == IAudioPlayer.State.PLAYING
                            ? PlayerEvent.Type.PLAY
                            : PlayerEvent.Type.PAUSE);
            processProgressChange(audioPlayer.getPosition(), audioPlayer.getDuration());
        }
        // Shows the microphone views if recording started before the view appeared.
        if (adman.isVoiceRecording()) {
            processVoiceEvent(VoiceEvent.Type.START);
        }
    }

    /**
     * Chooses how video fills the PlayerView from the media the selector returns. If both are
     * present, or both are null (portrait == landscape), the result is ZOOM. Only landscape media
     * on a portrait screen gives FIXED_WIDTH, and only portrait media on a landscape screen gives
     * FIXED_HEIGHT. Media that matches the screen, or a collected activity, also gives ZOOM.
     */
    private int getResizeMode() {
        final AdSelector selector = getSelector(getCurrentAd());
        final VASTMedia portrait = (selector != null) ? selector.getMedia(true, true) : null;
        final VASTMedia landscape = (selector != null) ? selector.getMedia(false, true) : null;
        if (selector != null) {
            selector.ad = null;
        }
        if (portrait == landscape || (portrait != null && landscape != null)) {
            return AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        }
        final Activity activity = contextRef.get();
        if (activity != null) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (landscape != null) {
                    return AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                }
            } else {
                if (portrait != null) {
                    return AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                }
            }
        }
        return AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
    }

    private AdSelector getSelector(final VASTInline ad) {
        if (ad == null) {
            return null;
        }
        final AdSelector selector = new AdSelector();
        selector.ad = ad;
        return selector;
    }

    /**
     * Sends nothing without a current ad; otherwise the CLICK is addressed to ADMAN_VOICE for
     * voice ads and to ADMAN for all other ads.
     */
    private void doClick(final View v) {
        final VASTInline ad = getCurrentAd();
        if (ad == null) {
            return;
        }
        final ControlEvent.Modules modules = ad.isVoice() ?
                ControlEvent.Modules.ADMAN_VOICE :
                ControlEvent.Modules.ADMAN;
        getAdman().getDispatcher().dispatch(
                new ControlEvent(ControlEvent.Type.CLICK, modules));
    }

    /**
     * Besides choosing the layout, this refreshes offset and needControlButtons from the ad, so
     * they only follow a new ad when prepareView rebuilds the bundle. Returns null, and leaves
     * both fields unchanged, when the activity has been collected.
     */
    private IAdmanViewBundle buildViewBundle(final VASTInline ad) {
        final Activity activity = contextRef.get();
        if (activity == null) {
            return null;
        }
        offset = ad != null ? ad.skipoffset : null;

//    видимость кнопок управления воспроизведением контролируется рекламным тегом с помощью extensions
        if (ad != null && ad.extensions != null) {
            final VASTExtension controls = ad.extensions.containsKey("controls") ? ad.extensions.get("controls") : null;
            if (controls != null) {
                // The value "1" enables the controls and any other integer disables them. A
                // non-numeric value keeps the previous value. Without the extension the
                // previous value stays (false from the constructor).
                try {
                    needControlButtons = 1 == Integer.parseInt(String.valueOf(controls.value).trim());
                } catch (NumberFormatException e) {
                    // keep the previous value
                }
            }
        }

        // Voice ads get the VOICE layout in either orientation; other ads get PORTRAIT or
        // LANDSCAPE from the activity's current configuration.
        if (ad != null && ad.isVoice()) {
            return factory().build(AdmanLayoutType.VOICE, activity);
        }
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                factory().build(AdmanLayoutType.PORTRAIT, activity) :
                factory().build(AdmanLayoutType.LANDSCAPE, activity);
    }

    /**
     * Starts one BitmapLoader request for each outro URL that the VideoPlayer's portrait and
     * landscape media carry. Results land in the $2 (portrait) and $3 (landscape) callbacks
     * independently, so either may finish first or not at all. Other player types load nothing.
     */
    public void preloadBlurImage() {
      final IAdman adman = getAdman();
      final IAudioPlayer player = adman != null ? adman.getPlayer() : null;
      String portraitOutro = null;
      String landscapeOutro = null;
      if (player != null && player instanceof VideoPlayer) {
        final VASTMedia portraitMedia = ((VideoPlayer) player).getPortraitMedia();
        final VASTMedia landscapeMedia = ((VideoPlayer) player).getLandscapeMedia();

        portraitOutro = portraitMedia == null ? null : portraitMedia.outro;
        landscapeOutro = landscapeMedia == null ? null : landscapeMedia.outro;
      }

      if (portraitOutro != null) {
        new BitmapLoader().GET(portraitOutro, new BaseAdmanVideoView$2(this));
      }
      if (landscapeOutro != null) {
        new BitmapLoader().GET(landscapeOutro, new BaseAdmanVideoView$3(this));
      }
    }

    /**
     * The ON and OFF buttons swap places: enabling hides SUBTITLE_ON and shows SUBTITLE_OFF, and
     * disabling does the reverse. The blur overlay is hidden in both cases, and the 148 dp
     * subtitle margin is set only when enabling.
     */
    public void enableSubTitles(boolean enable) {
      if (bundle.contains(AdmanViewTypeExt.SUBTITLE_ON) && enable) {
        ((ImageView) bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setVisibility(View.INVISIBLE);
      } else if (bundle.contains(AdmanViewTypeExt.SUBTITLE_ON)){
        ((ImageView) bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setVisibility(View.VISIBLE);
      }

      if (bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF) && enable) {
        ((ImageView) bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setVisibility(View.VISIBLE);
      } else if (bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF)){
        ((ImageView) bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setVisibility(View.INVISIBLE);
      }

      if (bundle.contains(AdmanViewTypeExt.BLUR_OVERLAY)) {
        ((ImageView) bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setVisibility(View.INVISIBLE);
      }

      if (bundle.contains(AdmanViewTypeExt.VIDEO_PLAYER_VIEW)) {
        final PlayerView playerView = bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW);
        if (enable) {
          setSubtitleMargin(148);
        }

        if (playerView.getSubtitleView() != null) {
          playerView.getSubtitleView().setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        }
      }
    }

    /**
     * PLAYING and PLAY show PAUSE and hide PLAY, PAUSE does the reverse, and other types change
     * nothing; the method does nothing while controls are disabled or before a bundle exists.
     */
    private void setVisibleControlButtons(final PlayerEvent.Type type) {
        if (!needControlButtons || bundle == null) {
            return;
        }
        if (type == PlayerEvent.Type.PLAYING) {
            if (bundle.contains(AdmanViewType.PLAY)) {
                bundle.get(AdmanViewType.PLAY).setVisibility(View.INVISIBLE);
            }
            if (bundle.contains(AdmanViewType.PAUSE)) {
                bundle.get(AdmanViewType.PAUSE).setVisibility(View.VISIBLE);
            }
        } else if (type == PlayerEvent.Type.PLAY) {
            if (bundle.contains(AdmanViewType.PLAY)) {
                bundle.get(AdmanViewType.PLAY).setVisibility(View.INVISIBLE);
            }
            if (bundle.contains(AdmanViewType.PAUSE)) {
                bundle.get(AdmanViewType.PAUSE).setVisibility(View.VISIBLE);
            }
        } else if (type == PlayerEvent.Type.PAUSE) {
            if (bundle.contains(AdmanViewType.PLAY)) {
                bundle.get(AdmanViewType.PLAY).setVisibility(View.VISIBLE);
            }
            if (bundle.contains(AdmanViewType.PAUSE)) {
                bundle.get(AdmanViewType.PAUSE).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * If the activity is gone the bundle is null and mIsPrepared stays false, so the next call
     * retries. A new layout starts with close hidden, and with every control hidden unless the ad
     * enabled controls.
     */
    private void prepareView() {
        if (mIsPrepared) {
            return;
        }
        bundle = buildViewBundle(getCurrentAd());
        if (bundle == null) {
            return;
        }

        if (bundle.contains(AdmanViewType.CLOSE)) {
            bundle.get(AdmanViewType.CLOSE).setVisibility(View.GONE);
        }
        hideVisibleControlButtons();
        // One listener, onClick, serves all these buttons and tells them apart by view id.
        for (final AdmanViewType vt : new AdmanViewType[]{
                AdmanViewType.PLAY,
                AdmanViewType.PAUSE,
                AdmanViewTypeExt.SUBTITLE_OFF,
                AdmanViewTypeExt.SUBTITLE_ON,
                AdmanViewType.CLOSE}) {
            if (bundle.contains(vt)) {
                bundle.get(vt).setOnClickListener(this);
            }
        }
        mIsPrepared = true;
    }

    private void showProgress(final boolean visible) {
        if (bundle.contains(AdmanViewTypeExt.VIDEO_PROGRESS)) {
            bundle.get(AdmanViewTypeExt.VIDEO_PROGRESS).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Acts only when controls are disabled; it uses GONE so the hidden buttons take no layout
     * space.
     */
    private void hideVisibleControlButtons() {
        if (!needControlButtons && this.bundle != null) {
            if (this.bundle.contains(AdmanViewType.CLOSE)) {
                this.bundle.get(AdmanViewType.CLOSE).setVisibility(View.GONE);
            }
            if (this.bundle.contains(AdmanViewType.PLAY)) {
                this.bundle.get(AdmanViewType.PLAY).setVisibility(View.GONE);
            }
            if (this.bundle.contains(AdmanViewType.PAUSE)) {
                this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.GONE);
            }
            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setVisibility(View.GONE);
            }
            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_ON)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resolves NONE lazily; if no adman or current ad is known yet, the state stays NONE and the
     * event is ignored.
     */
    private boolean isSuitableVAST() {
        if (stateSuitableVAST == SwitchingAdmanView.StateSuitableVAST.NONE) {
            updateStateSuitableVAST(null);
        }
        return stateSuitableVAST == SwitchingAdmanView.StateSuitableVAST.TRUE;
    }

    /**
     * A state already recorded on the adman for this module id wins. Otherwise the given ad, or
     * the adman's current ad, decides: a video ad gives TRUE and any other ad gives FALSE, and the
     * result is registered on the adman with this module's priority. With no adman or no ad the
     * cache goes back to NONE.
     */
    private void updateStateSuitableVAST(final VASTInline inlineNow) {
        final IAdman adman = getAdman();
        SwitchingAdmanView.StateSuitableVAST staVAST = (adman == null) ? null : adman.stateModuleVASTView(getId());
        if (staVAST == null) {
            final VASTInline ad = (inlineNow == null)
                    ? ((adman != null) ? adman.getCurrentAd() : null)
                    : inlineNow;
            if (ad != null) {
                final boolean suitedVAST = ad.isVideo();
                staVAST = suitedVAST
                  ? SwitchingAdmanView.StateSuitableVAST.TRUE
                  : SwitchingAdmanView.StateSuitableVAST.FALSE;

                if (adman != null) {
                    adman.setModuleVASTView(getId(), eventPriority(), suitedVAST);
                }
            }
        }

        stateSuitableVAST = (staVAST == null)
                ? SwitchingAdmanView.StateSuitableVAST.NONE
                : staVAST;
    }

    /**
     * On COMPLETE the blur stays up while hasNextTransition is true and is removed otherwise; a
     * non-video player leaves the overlay as it is.
     */
    private void applyTransitionBlur() {
      final IAudioPlayer audioPlayer = getAdman().getPlayer();
      if (audioPlayer instanceof VideoPlayer) {
        if (((VideoPlayer) audioPlayer).hasNextTransition()) {
          showBlur();
        } else {
          hideBlur();
        }
      }
    }

    /**
     * Reached from player callbacks and from onClick. runOnUiThread runs at once on the UI thread
     * and queues in order on other threads, so each event's own UI step always runs after
     * prepareAndHideProgress. For BUFFERING this order lets the spinner, which was just hidden,
     * show again.
     */
    private void processPlayerEvent(final PlayerEvent.Type type) {
        if (!isSuitableVAST()) {
            return;
        }
        final Activity activity = contextRef.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    prepareAndHideProgress();
                }
            });
        }

        switch (type) {
            case PROGRESS:
                final IAudioPlayer player = getAdman().getPlayer();
                if (player != null) {
                    processProgressChange(
                            player.getPosition(),
                            player.getDuration()
                    );
                }
                break;
            case CLOSEABLE:
            case SKIPPABLE:
                // Both show the close button. After SKIPPABLE a tap on it sends SKIP; after
                // CLOSEABLE it closes the view directly.
                closeable = type == PlayerEvent.Type.CLOSEABLE;
                setVisibleCloseButtons(true);
                break;
            case COMPLETE:
                if (activity == null) {
                    break;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyTransitionBlur();
                    }
                });
                break;
            case BUFFERING:
                if (activity == null) {
                    break;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        enterLoadingState();
                    }
                });
                break;
            case PLAYING:
                if (this.displaying) {
                    if (activity == null) {
                        break;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPlayControlsOnResume();
                        }
                    });
                } else {
                    // show posts runShow, which attaches the view on the first PLAYING.
                    show();
                }
                break;
            case PAUSE:
                if (activity == null) {
                    break;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPauseControls();
                    }
                });
                break;
            case PREPARE:
                if (activity == null) {
                    break;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        prepareAndPreloadBlur();
                    }
                });
                break;
            case READY:
                if (activity == null) {
                    break;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        restoreContentState();
                    }
                });
                break;
            case PLAY:
                if (activity == null) {
                    break;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPlayControls();
                    }
                });
                break;
        }
    }

    /**
     * START hides close and shows the microphone views; STOP hides them and, after a START, shows
     * the voice progress; RESPONSE and FAIL hide all three views.
     */
    private void processVoiceEvent(final VoiceEvent.Type type) {
        if (!isSuitableVAST()) {
            return;
        }
        switch (type) {
            case START:
                setVisibleCloseButtons(false);
                setVisible(
                        View.VISIBLE,
                        AdmanViewType.VOICE_CONTAINER,
                        AdmanViewType.VOICE_MIC
                );
                voiceRunning = true;
                break;
            case STOP:
                if (voiceRunning) {
                    setVisible(View.VISIBLE, AdmanViewType.VOICE_PROGRESS);
                    voiceRunning = false;
                }
                setVisible(
                        View.INVISIBLE,
                        AdmanViewType.VOICE_CONTAINER,
                        AdmanViewType.VOICE_MIC
                );
                break;
            case RESPONSE:
            case FAIL:
                setVisible(
                        View.INVISIBLE,
                        AdmanViewType.VOICE_CONTAINER,
                        AdmanViewType.VOICE_PROGRESS,
                        AdmanViewType.VOICE_MIC
                );
                voiceRunning = false;
                break;
        }
    }

    /**
     * Takes (position, duration) in the player's order but passes them to updateProgressViews as
     * (duration, position).
     */
    private void processProgressChange(final int position, final int duration) {
        final Activity activity = contextRef.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateProgressViews(duration, position);
            }
        });
    }

    private void setVisible(final int v, final AdmanViewType<?>... types) {
        if (bundle != null) {
            for (AdmanViewType<?> type : types) {
                if (bundle.contains(type)) {
                    bundle.get(type).setVisibility(v);
                }
            }
        }
    }

    /**
     * Hidden means GONE; when shown, the button is brought in front of its siblings so the player
     * or overlay does not cover it.
     */
    private void setVisibleCloseButtons(final boolean visible) {
        if (bundle != null && bundle.contains(AdmanViewType.CLOSE)) {
            final View view = bundle.get(AdmanViewType.CLOSE);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                view.bringToFront();
            }
        }
    }

    private VASTInline getCurrentAd() {
        final IAdman adman = getAdman();
        if (adman == null) {
            return null;
        }
        return adman.getCurrentAd();
    }

    /**
     * True while the voice module exists and is READY or PROCESS; onAdmanEvent then keeps the view
     * open after the ad ends.
     */
    private boolean isVoiceActive() {
        final AdmanVoice adman = getAdman().getModuleAs("voice", AdmanVoice.class);
        if (adman == null) {
            return false;
        }
        final AdmanVoice.State state = adman.getState();
        return state == AdmanVoice.State.READY || state == AdmanVoice.State.PROCESS;
    }

    /**
     * Restarts only a VideoPlayer; the view and its bundle are left as they are.
     */
    @Override
    public void rebuild() {
        final IAdman adman = getAdman();
        if (adman != null) {
            if (adman.getPlayer() != null && adman.getPlayer() instanceof VideoPlayer)
                ((VideoPlayer) adman.getPlayer()).restart();
        }
    }

    //удаляем вьюху, а не засекаем
    @Override
    public void close() {
        // Removal is posted to the UI thread, but CLOSE is dispatched straight from the calling
        // thread, so listeners may see CLOSE before the view is gone; once the activity is
        // collected, neither happens.
        final Activity activity = contextRef.get();

        // MainThread
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeContentView();
                }
            });
            final IAdman adman = getAdman();
            if (adman != null) {
                adman.getDispatcher().dispatch(
                        new ViewEvent(ViewEvent.Type.CLOSE)
                );
            }
        }
    }

    /**
     * PREPARE and READY refresh the cached suitability; COMPLETED, SKIPPED and FAILED close the
     * view unless a voice interaction is still active.
     */
    @Override
    public void onAdmanEvent(final AdmanEvent event) {
        switch (event.getType()) {
            case PREPARE:
            case READY:
                updateStateSuitableVAST(null);
                break;
            case COMPLETED:
            case SKIPPED:
            case FAILED:
                if (!isVoiceActive()) {
                    close();
                }
                break;
            default:
        }
    }

    /**
     * Clears the old reference after swapping; runnables that read contextRef later see the new
     * activity.
     */
    public void setActivity(final Activity activity) {
        final WeakReference<Activity> oldRef = this.contextRef;
        this.contextRef = new WeakReference<>(activity);
        if (oldRef != null) {
            oldRef.clear();
        }
    }

    @Override
    public void setTarget(final ViewGroup group) {
        this.target = group;
    }

    /**
     * Works out suitability as soon as an adman is bound, so a current ad is already classified
     * before the first event.
     */
    @Override
    public void bind(final IAdman adman) {
        super.bind(adman);
        updateStateSuitableVAST(null);
    }

    /**
     * close dispatches CLOSE through getAdman(), so it runs before super.unbind().
     */
    @Override
    public void unbind() {
        close();
        super.unbind();
    }

    @Override
    public EventType[] eventTypes() {
        return new EventType[]{
                PlayerEvent.TYPE,
                VoiceEvent.TYPE,
                AdmanEvent.TYPE,
                ModuleEvent.TYPE
        };
    }

    /**
     * Falls back to the android.R.id.content view inside the activity's decor view, the area that
     * holds the activity's own layout.
     */
    @Override
    public ViewGroup getTarget() {
        if (target != null) {
            return target;
        }
        final Activity activity = contextRef.get();
        if (activity == null) {
            return null;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        return root.findViewById(android.R.id.content);
    }

    /**
     * The CONTAINER entry is the root that displayContent attaches and removeContentView detaches;
     * null before prepareView.
     */
    @Override
    public View getView() {
        if (bundle != null) {
            return bundle.get(AdmanViewType.CONTAINER);
        }
        return null;
    }

    /**
     * Safe to call from a non-UI thread because it only reads state and posts runShow; a second
     * blur load starts only while both bitmaps are still null.
     */
    @Override
    public void show() {
        final Activity activity = contextRef.get();
        if (activity == null || !isSuitableVAST()) {
            return;
        }
        if (portraitBlur == null && landscapeBlur == null) {
          preloadBlurImage();
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runShow();
            }
        });
    }

    /**
     * Buttons are matched through the bundle by view id. PAUSE also runs processPlayerEvent(PAUSE)
     * so the buttons flip at once, while PLAY only dispatches RESUME. CLOSE either closes the view
     * and resumes a paused player, or covers the video with the blur and dispatches SKIP. Other
     * bundle views fall through to doClick.
     */
    @Override
    public void onClick(final View v) {
        AdmanViewBind buttonBind = bundle != null ?
                bundle.getById(v.getId()) :
                null;
        if (buttonBind != null) {
            if (buttonBind.type == AdmanViewType.PLAY) {
                getAdman().getDispatcher().dispatch(
                        new ControlEvent(ControlEvent.Type.RESUME)
                );
            } else if (buttonBind.type == AdmanViewType.PAUSE) {
                getAdman().getDispatcher().dispatch(
                        new ControlEvent(ControlEvent.Type.PAUSE)
                );
                processPlayerEvent(PlayerEvent.Type.PAUSE);
            } else if (buttonBind.type == AdmanViewTypeExt.SUBTITLE_ON) {
              enableSubTitles(true);
            } else if (buttonBind.type == AdmanViewTypeExt.SUBTITLE_OFF) {
              enableSubTitles(false);
            } else if (buttonBind.type == AdmanViewType.ABOUT) {
                doClick(v);
            } else if (buttonBind.type == AdmanViewType.CLOSE) {
                if (closeable) {
                    close();
                    final IAudioPlayer audioPlayer = getAdman().getPlayer();
                    if (audioPlayer != null && audioPlayer.getState() == IAudioPlayer.State.PAUSED) {
                        audioPlayer.resume();
                    }
                } else {
                  showBlur();
                  getAdman().getDispatcher().dispatch(new ControlEvent(ControlEvent.Type.SKIP));
                }
            } else {
                doClick(v);
            }
        }
    }

    /**
     * UPDATE_CURRENT_AD is judged by the ad the event carries rather than by the adman's current
     * one.
     */
    @Override
    public void onModuleEvent(final ModuleEvent event) {
        switch (event.getType()) {
            case UPDATE_CURRENT_AD:
                updateStateSuitableVAST(event.ad);
                break;
        }
    }

    @Override
    public void onVoiceEvent(final VoiceEvent event) {
        processVoiceEvent(event.getType());
    }

    @Override
    public void onPlayerEvent(final PlayerEvent event) {
        processPlayerEvent(event.getType());
    }

  @Override
  public String getId() {
    return ID;
  }

    /**
     * Drops subtitles to the bottom edge and shows the blur for the current orientation; if that
     * bitmap has not loaded yet, the overlay shows no image.
     */
    public void showBlur() {
      setSubtitleMargin(0);
      if (bundle.contains(AdmanViewTypeExt.BLUR_OVERLAY)) {
        final boolean isPortrait = Utils.isPortraitOrientation(getAdman().getContext());
        if (isPortrait) {
          ((ImageView) bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setImageBitmap(portraitBlur);
        } else {
          ((ImageView) bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setImageBitmap(landscapeBlur);
        }
        ((ImageView) bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setVisibility(View.VISIBLE);
      }
    }

    public void hideBlur() {
      if (bundle.contains(AdmanViewTypeExt.BLUR_OVERLAY)) {
        ((ImageView) bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setVisibility(View.GONE);
      }
    }

    public void reset(){
      this.close();
    }

    /**
     * Size 0 prints plain seconds (75 gives "75"), size 1 pads to two digits (7 gives "07"), and
     * any other size gives mm:ss (75 gives "01:15", 605 gives "10:05").
     */
    public String formatTime(final int sec, final int size) {
        if (size == 0) {
            return String.valueOf(sec);
        } else if (size == 1) {
            return (sec < 10 ? "0" : "") + sec;
        }
        int m = sec / 60;
        int s = sec % 60;
        String sec0 = s < 10 ? "0" : "";
        String min0 = m < 10 ? "0" : "";
        return min0 + m + ":" + sec0 + s;
    }

    /**
     * The progress views use this form, so they show whole seconds with no minutes.
     */
    public String formatTime(final int sec) {
        return formatTime(sec, 0);
    }

    /**
     * Sets subtitle text to 18 dp with 32 dp side margins and the given bottom margin, 148 dp
     * during playback and 0 under the blur; the layout params are cast to
     * FrameLayout.LayoutParams, so the subtitle view is expected inside a FrameLayout.
     */
    public void setSubtitleMargin(int bottomMarginDp) {
      if (bundle.contains(AdmanViewTypeExt.VIDEO_PLAYER_VIEW)) {
        final SubtitleView subtitleView = ((PlayerView) bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW)).getSubtitleView();
        if (subtitleView != null) {
          subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

          final FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) subtitleView.getLayoutParams();
          layout.bottomMargin = (int) convertDpToPx(bottomMarginDp);
          layout.leftMargin = (int) convertDpToPx(32);
          layout.rightMargin = (int) convertDpToPx(32);

          subtitleView.setLayoutParams(layout);
        }
      }
    }

  /**
   * Scales by densityDpi / DENSITY_DEFAULT (160): on a 480 dpi screen, 148 dp gives 444 px and 32
   * dp gives 96 px; returns 0 without a player view.
   */
  public float convertDpToPx(int dp){
    final PlayerView pView = (PlayerView) bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW);
    if (pView == null) {
      return 0;
    }
    return dp * ((float) pView.getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
  }
}
