/*
 * Binds the adman_video_portrait_custom layout, a FrameLayout root holding a media3 PlayerView,
 * several ImageViews, two TextViews, a ProgressBar and a RelativeLayout video container. Both
 * inflate overloads build the tree and funnel into bind. bind resolves every child by id in a
 * fixed order and returns a binding only when each lookup succeeds. The root itself is exposed as
 * the container field, so container and getRoot return the same view. A missing child ends binding
 * with a NullPointerException naming that id.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class AdmanVideoPortraitCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView admanBlurOverlay;

  @NonNull
  public final ImageView admanClose;

  @NonNull
  public final TextView admanLeft;

  @NonNull
  public final TextView admanMicActive;

  @NonNull
  public final ImageView admanPause;

  @NonNull
  public final ImageView admanPlay;

  /**
   * Media3 player surface; the binding only holds the reference and attaches no player.
   */
  @NonNull
  public final PlayerView admanPlayerView;

  @NonNull
  public final ProgressBar admanProgress;

  @NonNull
  public final ImageView admanSubtitlesOff;

  @NonNull
  public final ImageView admanSubtitlesOn;

  /**
   * Same object as rootView, cast from the root inside bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * Only bind calls this private constructor, after every argument has been checked non-null.
   */
  private AdmanVideoPortraitCustomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView admanBlurOverlay, @NonNull ImageView admanClose,
      @NonNull TextView admanLeft, @NonNull TextView admanMicActive, @NonNull ImageView admanPause,
      @NonNull ImageView admanPlay, @NonNull PlayerView admanPlayerView,
      @NonNull ProgressBar admanProgress, @NonNull ImageView admanSubtitlesOff,
      @NonNull ImageView admanSubtitlesOn, @NonNull FrameLayout container,
      @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.admanBlurOverlay = admanBlurOverlay;
    this.admanClose = admanClose;
    this.admanLeft = admanLeft;
    this.admanMicActive = admanMicActive;
    this.admanPause = admanPause;
    this.admanPlay = admanPlay;
    this.admanPlayerView = admanPlayerView;
    this.admanProgress = admanProgress;
    this.admanSubtitlesOff = admanSubtitlesOff;
    this.admanSubtitlesOn = admanSubtitlesOn;
    this.container = container;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmanVideoPortraitCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmanVideoPortraitCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adman_video_portrait_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmanVideoPortraitCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing the exception names
      // the earliest one, adman_blur_overlay before adman_close and so on.
      id = R.id.adman_blur_overlay;
      ImageView admanBlurOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (admanBlurOverlay == null) {
        break missingId;
      }

      id = R.id.adman_close;
      ImageView admanClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (admanClose == null) {
        break missingId;
      }

      id = R.id.adman_left;
      TextView admanLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (admanLeft == null) {
        break missingId;
      }

      id = R.id.adman_mic_active;
      TextView admanMicActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (admanMicActive == null) {
        break missingId;
      }

      id = R.id.adman_pause;
      ImageView admanPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (admanPause == null) {
        break missingId;
      }

      id = R.id.adman_play;
      ImageView admanPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (admanPlay == null) {
        break missingId;
      }

      id = R.id.adman_player_view;
      PlayerView admanPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (admanPlayerView == null) {
        break missingId;
      }

      id = R.id.adman_progress;
      ProgressBar admanProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (admanProgress == null) {
        break missingId;
      }

      id = R.id.adman_subtitles_off;
      ImageView admanSubtitlesOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (admanSubtitlesOff == null) {
        break missingId;
      }

      id = R.id.adman_subtitles_on;
      ImageView admanSubtitlesOn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (admanSubtitlesOn == null) {
        break missingId;
      }

      // The root cast sits between child lookups. If the root is not a FrameLayout, a
      // ClassCastException is thrown here, after the ten image, text, player and progress lookups
      // have already succeeded.
      FrameLayout container = (FrameLayout) rootView;

      // videoContainer is the last check, so a layout lacking only it passes every earlier lookup
      // and the root cast before failing.
      id = R.id.videoContainer;
      RelativeLayout videoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new AdmanVideoPortraitCustomBinding((FrameLayout) rootView, admanBlurOverlay,
          admanClose, admanLeft, admanMicActive, admanPause, admanPlay, admanPlayerView,
          admanProgress, admanSubtitlesOff, admanSubtitlesOn, container, videoContainer);
    }
    // getResourceName turns the failing numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
