/*
 * Gives typed access to the item_podcast_track layout, whose root is a LinearLayoutCompat that
 * also serves as the clickable row. Its children are an is_new CircleView, a more icon, a
 * subtitle, a title and an EqualizerView. Both inflate overloads end in bind. bind casts the root,
 * then looks up the five children in order, returning a complete instance or throwing on the first
 * id it cannot find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evroren.recradio.R;
import com.evroren.recradio.view.equalizer.EqualizerView;
import com.miderio.circleview.CircleView;

import androidx.viewbinding.ViewBindings;

public final class ItemPodcastTrackBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayoutCompat clickView;

  @NonNull
  public final CircleView isNew;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final EqualizerView trackStatusEqualizer;

  private ItemPodcastTrackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clickView, @NonNull CircleView isNew, @NonNull ImageView more,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull EqualizerView trackStatusEqualizer) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.isNew = isNew;
    this.more = more;
    this.subtitle = subtitle;
    this.title = title;
    this.trackStatusEqualizer = trackStatusEqualizer;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_podcast_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is checked, so a root of another type throws
      // ClassCastException before any missing child could be reported.
      LinearLayoutCompat clickView = (LinearLayoutCompat) rootView;

      // Setting id before each lookup keeps the failing id available after the break. For example,
      // if subtitle is absent, id is R.id.subtitle when the block exits, and title and
      // track_status_equalizer are never searched.
      id = R.id.is_new;
      CircleView isNew = (CircleView) ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_status_equalizer;
      EqualizerView trackStatusEqualizer = (EqualizerView) ViewBindings.findChildViewById(rootView, id);
      if (trackStatusEqualizer == null) {
        break missingId;
      }

      // The second cast repeats the one stored in clickView and cannot fail at this point, because
      // the same cast already succeeded above.
      return new ItemPodcastTrackBinding((LinearLayoutCompat) rootView, clickView, isNew, more,
          subtitle, title, trackStatusEqualizer);
    }
    // getResourceName converts the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
