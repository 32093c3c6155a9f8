/*
 * Bundles the settings of an audio focus request: gain, listener, handler, attributes and whether
 * playback pauses when ducked. From API 26 the constructor also builds the platform request object
 * from these settings. Below that level the listener is wrapped and no platform object exists.
 * Equality and hashing use only the configured settings.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

/**
 * Helper for accessing features in {@link android.media.AudioFocusRequest} in a backwards compatible
 * fashion.
 */
public final class AudioFocusRequestCompat {

  public final int focusGain;
  public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
  public final Handler handler;
  /**
   * Built only on API 26 and above and null below, so callers must check the API level before
   * using it.
   */
  public final Object audioFocusRequest;
  public final boolean willPauseWhenDucked;
  public final ut audioAttributes;

  public AudioFocusRequestCompat(
      int focusGain,
      AudioManager.OnAudioFocusChangeListener focusChangeListener,
      Handler handler,
      ut audioAttributes,
      boolean willPauseWhenDucked) {
    this.focusGain = focusGain;
    this.handler = handler;
    this.audioAttributes = audioAttributes;
    this.willPauseWhenDucked = willPauseWhenDucked;

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // Below API 26 the stored listener is this wrapper, not the one passed in.
      this.focusChangeListener =
          new LegacyFocusListener(focusChangeListener, handler, 1);
    } else {
      this.focusChangeListener = focusChangeListener;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The builder takes the constructor parameter rather than the field, but on this branch both
      // are the same object.
      audioFocusRequest =
          AudioFocusApi26.c(focusGain)
              .setAudioAttributes(audioAttributes.a().a)
              .setWillPauseWhenDucked(willPauseWhenDucked)
              .setOnAudioFocusChangeListener(focusChangeListener, handler)
              .build();
    } else {
      audioFocusRequest = null;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AudioFocusRequestCompat)) {
      return false;
    }
    AudioFocusRequestCompat that = (AudioFocusRequestCompat) o;
    // The handler is dereferenced directly, so a null handler on this instance throws
    // NullPointerException here.
    return focusGain == that.focusGain
        && willPauseWhenDucked == that.willPauseWhenDucked
        && Objects.equals(focusChangeListener, that.focusChangeListener)
        && handler.equals(that.handler)
        && Objects.equals(audioAttributes, that.audioAttributes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(focusGain, focusChangeListener, handler, audioAttributes, willPauseWhenDucked);
  }
}
