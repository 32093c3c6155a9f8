/*
 * Gives typed access to the item_podcast_list layout, whose ConstraintLayout root also serves as
 * the clickable area next to a card view, an image, a more icon and a title. Both inflate
 * overloads end in bind. bind looks up the children by id in order and either returns a complete
 * instance or throws, naming the first id that was not found.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPodcastListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView title;

  private ItemPodcastListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clickView, @NonNull ImageView image, @NonNull ImageView more,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickView = clickView;
    this.image = image;
    this.more = more;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only provides layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_podcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break from any step leaves the name
    // of the missing view for the message below.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root itself is clickView; no lookup is done and this step cannot fail, so clickView
      // and getRoot() are the same object. Because the cast comes after the card_view lookup, a
      // root without card_view reports that id first. Otherwise, a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clickView = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPodcastListBinding((ConstraintLayout) rootView, cardView, clickView, image,
          more, title);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
