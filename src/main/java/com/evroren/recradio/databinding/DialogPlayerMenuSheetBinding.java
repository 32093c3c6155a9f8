/*
 * Wraps the dialog_player_menu_sheet layout, whose root is a NestedScrollView, and exposes its
 * child views as typed final fields. Callers get an instance from inflate, which inflates the
 * layout and optionally attaches it, or from bind, when they already hold the view tree. bind
 * checks each required id in a fixed order and builds the binding only when every lookup has
 * succeeded. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * binding keeps no other state, and its references stay fixed for its lifetime.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null after construction, because the only path to the
 * private constructor runs through bind, which returns only after all lookups succeed.
 */
public final class DialogPlayerMenuSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogPlayerCopy;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetChannelFavorite;

  @NonNull
  public final AppCompatImageView dialogPlayerMenuSheetChannelFavoriteIcon;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetChannelFavoriteTitle;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetChannelHistory;

  @NonNull
  public final View dialogPlayerMenuSheetChannelHistoryDivider;

  @NonNull
  public final AppCompatImageView dialogPlayerMenuSheetChannelHistoryIcon;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetChannelHistoryTitle;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetChannelShare;

  @NonNull
  public final View dialogPlayerMenuSheetChannelShareDivider;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackCopy;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackEdit1;

  @NonNull
  public final ImageView dialogPlayerMenuSheetTrackIcon;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackShare;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetTrackSubtitle;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetTrackTitle;

  /**
   * Held as a plain View even though it shares part of its name with a list; the RecyclerView
   * exposed by this binding is recyclerView1.
   */
  @NonNull
  public final View dialogPlayerRecycler;

  @NonNull
  public final View dialogStationMenuSheetSwipeView;

  @NonNull
  public final View dialogTracksMenuSheetTrackShareDivider;

  @NonNull
  public final View dialogTracksPlayerMenuSheetChannelFavoriteDivider;

  /**
   * The field name is the camel-case form of the layout id, as with every field here;
   * track_container becomes trackContainer.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final ConstraintLayout trackContainer;

  /**
   * Private, so a binding can only come from bind, and the argument order here has to match the
   * order used at the return in bind.
   */
  private DialogPlayerMenuSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull View dialogPlayerCopy,
      @NonNull RelativeLayout dialogPlayerMenuSheetChannelFavorite,
      @NonNull AppCompatImageView dialogPlayerMenuSheetChannelFavoriteIcon,
      @NonNull AppCompatTextView dialogPlayerMenuSheetChannelFavoriteTitle,
      @NonNull RelativeLayout dialogPlayerMenuSheetChannelHistory,
      @NonNull View dialogPlayerMenuSheetChannelHistoryDivider,
      @NonNull AppCompatImageView dialogPlayerMenuSheetChannelHistoryIcon,
      @NonNull AppCompatTextView dialogPlayerMenuSheetChannelHistoryTitle,
      @NonNull RelativeLayout dialogPlayerMenuSheetChannelShare,
      @NonNull View dialogPlayerMenuSheetChannelShareDivider,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackCopy,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackEdit1,
      @NonNull ImageView dialogPlayerMenuSheetTrackIcon,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackShare,
      @NonNull AppCompatTextView dialogPlayerMenuSheetTrackSubtitle,
      @NonNull AppCompatTextView dialogPlayerMenuSheetTrackTitle,
      @NonNull View dialogPlayerRecycler, @NonNull View dialogStationMenuSheetSwipeView,
      @NonNull View dialogTracksMenuSheetTrackShareDivider,
      @NonNull View dialogTracksPlayerMenuSheetChannelFavoriteDivider,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView1,
      @NonNull ConstraintLayout trackContainer) {
    this.rootView = rootView;
    this.dialogPlayerCopy = dialogPlayerCopy;
    this.dialogPlayerMenuSheetChannelFavorite = dialogPlayerMenuSheetChannelFavorite;
    this.dialogPlayerMenuSheetChannelFavoriteIcon = dialogPlayerMenuSheetChannelFavoriteIcon;
    this.dialogPlayerMenuSheetChannelFavoriteTitle = dialogPlayerMenuSheetChannelFavoriteTitle;
    this.dialogPlayerMenuSheetChannelHistory = dialogPlayerMenuSheetChannelHistory;
    this.dialogPlayerMenuSheetChannelHistoryDivider = dialogPlayerMenuSheetChannelHistoryDivider;
    this.dialogPlayerMenuSheetChannelHistoryIcon = dialogPlayerMenuSheetChannelHistoryIcon;
    this.dialogPlayerMenuSheetChannelHistoryTitle = dialogPlayerMenuSheetChannelHistoryTitle;
    this.dialogPlayerMenuSheetChannelShare = dialogPlayerMenuSheetChannelShare;
    this.dialogPlayerMenuSheetChannelShareDivider = dialogPlayerMenuSheetChannelShareDivider;
    this.dialogPlayerMenuSheetTrackCopy = dialogPlayerMenuSheetTrackCopy;
    this.dialogPlayerMenuSheetTrackEdit1 = dialogPlayerMenuSheetTrackEdit1;
    this.dialogPlayerMenuSheetTrackIcon = dialogPlayerMenuSheetTrackIcon;
    this.dialogPlayerMenuSheetTrackShare = dialogPlayerMenuSheetTrackShare;
    this.dialogPlayerMenuSheetTrackSubtitle = dialogPlayerMenuSheetTrackSubtitle;
    this.dialogPlayerMenuSheetTrackTitle = dialogPlayerMenuSheetTrackTitle;
    this.dialogPlayerRecycler = dialogPlayerRecycler;
    this.dialogStationMenuSheetSwipeView = dialogStationMenuSheetSwipeView;
    this.dialogTracksMenuSheetTrackShareDivider = dialogTracksMenuSheetTrackShareDivider;
    this.dialogTracksPlayerMenuSheetChannelFavoriteDivider = dialogTracksPlayerMenuSheetChannelFavoriteDivider;
    this.linearLayout3 = linearLayout3;
    this.recyclerView1 = recyclerView1;
    this.trackContainer = trackContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerMenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root rather than the parent,
    // while the parent, if any, still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_player_menu_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent with true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerMenuSheetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.dialogPlayerCopy;
      // findChildViewById searches the descendants of rootView, so a match must lie inside this
      // layout's tree; a null result sends control past the block to the exception.
      View dialogPlayerCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerCopy == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelFavorite;
      // Each cast assumes the view found under that id has the declared type; a different widget
      // type under the same id throws ClassCastException rather than the missing-view error.
      RelativeLayout dialogPlayerMenuSheetChannelFavorite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelFavorite == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelFavoriteIcon;
      AppCompatImageView dialogPlayerMenuSheetChannelFavoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelFavoriteTitle;
      AppCompatTextView dialogPlayerMenuSheetChannelFavoriteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistory;
      RelativeLayout dialogPlayerMenuSheetChannelHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistory == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistoryDivider;
      View dialogPlayerMenuSheetChannelHistoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistoryDivider == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistoryIcon;
      AppCompatImageView dialogPlayerMenuSheetChannelHistoryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistoryIcon == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistoryTitle;
      AppCompatTextView dialogPlayerMenuSheetChannelHistoryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistoryTitle == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelShare;
      RelativeLayout dialogPlayerMenuSheetChannelShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelShare == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelShareDivider;
      View dialogPlayerMenuSheetChannelShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelShareDivider == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackCopy;
      RelativeLayout dialogPlayerMenuSheetTrackCopy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackCopy == null) {
        break missingId;
      }

      // The trailing digit is part of the id itself and is kept unchanged in the field name.
      id = R.id.dialogPlayerMenuSheetTrackEdit1;
      RelativeLayout dialogPlayerMenuSheetTrackEdit1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackEdit1 == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackIcon;
      ImageView dialogPlayerMenuSheetTrackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackIcon == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackShare;
      RelativeLayout dialogPlayerMenuSheetTrackShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackShare == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackSubtitle;
      AppCompatTextView dialogPlayerMenuSheetTrackSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackTitle;
      AppCompatTextView dialogPlayerMenuSheetTrackTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackTitle == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, so any widget type under this id passes the check.
      id = R.id.dialogPlayerRecycler;
      View dialogPlayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerRecycler == null) {
        break missingId;
      }

      id = R.id.dialogStationMenuSheetSwipeView;
      View dialogStationMenuSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationMenuSheetSwipeView == null) {
        break missingId;
      }

      id = R.id.dialogTracksMenuSheetTrackShareDivider;
      View dialogTracksMenuSheetTrackShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksMenuSheetTrackShareDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetChannelFavoriteDivider;
      View dialogTracksPlayerMenuSheetChannelFavoriteDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetChannelFavoriteDivider == null) {
        break missingId;
      }

      // Checks run strictly in the order written and stop at the first failure; if linearLayout3
      // and recyclerView1 were both absent, only linearLayout3 would be reported.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 23 child views were found.
      id = R.id.track_container;
      ConstraintLayout trackContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (trackContainer == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; binding a tree whose root has any other type throws
      // ClassCastException even after every child lookup has passed.
      return new DialogPlayerMenuSheetBinding((NestedScrollView) rootView, dialogPlayerCopy,
          dialogPlayerMenuSheetChannelFavorite, dialogPlayerMenuSheetChannelFavoriteIcon,
          dialogPlayerMenuSheetChannelFavoriteTitle, dialogPlayerMenuSheetChannelHistory,
          dialogPlayerMenuSheetChannelHistoryDivider, dialogPlayerMenuSheetChannelHistoryIcon,
          dialogPlayerMenuSheetChannelHistoryTitle, dialogPlayerMenuSheetChannelShare,
          dialogPlayerMenuSheetChannelShareDivider, dialogPlayerMenuSheetTrackCopy,
          dialogPlayerMenuSheetTrackEdit1, dialogPlayerMenuSheetTrackIcon,
          dialogPlayerMenuSheetTrackShare, dialogPlayerMenuSheetTrackSubtitle,
          dialogPlayerMenuSheetTrackTitle, dialogPlayerRecycler, dialogStationMenuSheetSwipeView,
          dialogTracksMenuSheetTrackShareDivider, dialogTracksPlayerMenuSheetChannelFavoriteDivider,
          linearLayout3, recyclerView1, trackContainer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry;
    // for a missing recyclerView1 the message would read "Missing required view with ID: "
    // followed by that name ending in id/recyclerView1.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a binding
    // with an unset field; an id that is not a known resource makes getResourceName throw its own
    // exception first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
