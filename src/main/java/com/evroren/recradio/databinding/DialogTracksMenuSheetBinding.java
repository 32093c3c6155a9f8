/*
 * Wraps the views of the dialog_tracks_menu_sheet layout in typed, final fields so callers reach
 * each row, icon, title, divider and list without their own ID lookups. Control runs one way:
 * inflate builds the layout detached, optionally adds it to a parent, then hands the root to bind.
 * bind looks up every required child by ID in a fixed order and stops at the first one absent,
 * throwing an exception that names that ID. The constructor is private, so an instance only exists
 * after every lookup has succeeded, and no field is ever null.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the layout root plus one reference per child with an ID; the fields are assigned once in
 * the constructor and never change.
 */
public final class DialogTracksMenuSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind stores it without a cast, so callers can only use View
   * methods on it unless they cast it themselves.
   */
  @NonNull
  public final View dialogPlayerCopy;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackCopy;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackEdit;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTracklist;

  /**
   * Also stored without a cast, so only View methods are available even if the layout uses a more
   * specific widget here.
   */
  @NonNull
  public final View dialogPlayerRecycler;

  @NonNull
  public final View dialogPlayerTracklist;

  @NonNull
  public final View dialogStationMenuSheetSwipeView;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackFavorite;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackFavoriteDivider;

  @NonNull
  public final AppCompatImageView dialogTracksPlayerMenuSheetTrackFavoriteIcon;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackFavoriteTitle;

  /**
   * Declared as ImageView rather than AppCompatImageView, unlike the other icons, because bind
   * casts this lookup to ImageView.
   */
  @NonNull
  public final ImageView dialogTracksPlayerMenuSheetTrackIcon;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackPlay;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackPlayDivider;

  @NonNull
  public final AppCompatImageView dialogTracksPlayerMenuSheetTrackPlayIcon;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackPlayTitle;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackRemove;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackRemoveDivider;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackShare;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackShareDivider;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackSubtitle;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackTitle;

  /**
   * The only RecyclerView field; an adapter and layout manager must be attached by the caller,
   * since nothing here sets them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogTracksMenuSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogPlayerCopy, @NonNull RelativeLayout dialogPlayerMenuSheetTrackCopy,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackEdit,
      @NonNull RelativeLayout dialogPlayerMenuSheetTracklist, @NonNull View dialogPlayerRecycler,
      @NonNull View dialogPlayerTracklist, @NonNull View dialogStationMenuSheetSwipeView,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackFavorite,
      @NonNull View dialogTracksPlayerMenuSheetTrackFavoriteDivider,
      @NonNull AppCompatImageView dialogTracksPlayerMenuSheetTrackFavoriteIcon,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackFavoriteTitle,
      @NonNull ImageView dialogTracksPlayerMenuSheetTrackIcon,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackPlay,
      @NonNull View dialogTracksPlayerMenuSheetTrackPlayDivider,
      @NonNull AppCompatImageView dialogTracksPlayerMenuSheetTrackPlayIcon,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackPlayTitle,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackRemove,
      @NonNull View dialogTracksPlayerMenuSheetTrackRemoveDivider,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackShare,
      @NonNull View dialogTracksPlayerMenuSheetTrackShareDivider,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackSubtitle,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogPlayerCopy = dialogPlayerCopy;
    this.dialogPlayerMenuSheetTrackCopy = dialogPlayerMenuSheetTrackCopy;
    this.dialogPlayerMenuSheetTrackEdit = dialogPlayerMenuSheetTrackEdit;
    this.dialogPlayerMenuSheetTracklist = dialogPlayerMenuSheetTracklist;
    this.dialogPlayerRecycler = dialogPlayerRecycler;
    this.dialogPlayerTracklist = dialogPlayerTracklist;
    this.dialogStationMenuSheetSwipeView = dialogStationMenuSheetSwipeView;
    this.dialogTracksPlayerMenuSheetTrackFavorite = dialogTracksPlayerMenuSheetTrackFavorite;
    this.dialogTracksPlayerMenuSheetTrackFavoriteDivider = dialogTracksPlayerMenuSheetTrackFavoriteDivider;
    this.dialogTracksPlayerMenuSheetTrackFavoriteIcon = dialogTracksPlayerMenuSheetTrackFavoriteIcon;
    this.dialogTracksPlayerMenuSheetTrackFavoriteTitle = dialogTracksPlayerMenuSheetTrackFavoriteTitle;
    this.dialogTracksPlayerMenuSheetTrackIcon = dialogTracksPlayerMenuSheetTrackIcon;
    this.dialogTracksPlayerMenuSheetTrackPlay = dialogTracksPlayerMenuSheetTrackPlay;
    this.dialogTracksPlayerMenuSheetTrackPlayDivider = dialogTracksPlayerMenuSheetTrackPlayDivider;
    this.dialogTracksPlayerMenuSheetTrackPlayIcon = dialogTracksPlayerMenuSheetTrackPlayIcon;
    this.dialogTracksPlayerMenuSheetTrackPlayTitle = dialogTracksPlayerMenuSheetTrackPlayTitle;
    this.dialogTracksPlayerMenuSheetTrackRemove = dialogTracksPlayerMenuSheetTrackRemove;
    this.dialogTracksPlayerMenuSheetTrackRemoveDivider = dialogTracksPlayerMenuSheetTrackRemoveDivider;
    this.dialogTracksPlayerMenuSheetTrackShare = dialogTracksPlayerMenuSheetTrackShare;
    this.dialogTracksPlayerMenuSheetTrackShareDivider = dialogTracksPlayerMenuSheetTrackShareDivider;
    this.dialogTracksPlayerMenuSheetTrackSubtitle = dialogTracksPlayerMenuSheetTrackSubtitle;
    this.dialogTracksPlayerMenuSheetTrackTitle = dialogTracksPlayerMenuSheetTrackTitle;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, so callers can set it as a dialog
   * or sheet content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static DialogTracksMenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed without attaching so that its layout parameters apply; attaching with a
   * null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static DialogTracksMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the return value is the layout root itself
    // rather than the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.dialog_tracks_menu_sheet, parent, false);
    // Attaching after inflation, instead of through the inflater, keeps root pointing at the
    // inflated layout and not at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the expected IDs, so it can wrap a layout already
   * inflated elsewhere; it does not inflate anything.
   */
  @NonNull
  public static DialogTracksMenuSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each null lookup breaks out of this block to the shared error path below; reaching the
    // return inside it means every view was found.
    missingId: {
      id = R.id.dialogPlayerCopy;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing matches.
      View dialogPlayerCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerCopy == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackCopy;
      // The cast happens before the null check, so a view with this ID but a different class
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout dialogPlayerMenuSheetTrackCopy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackCopy == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackEdit;
      RelativeLayout dialogPlayerMenuSheetTrackEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackEdit == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTracklist;
      RelativeLayout dialogPlayerMenuSheetTracklist = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTracklist == null) {
        break missingId;
      }

      id = R.id.dialogPlayerRecycler;
      View dialogPlayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerRecycler == null) {
        break missingId;
      }

      id = R.id.dialogPlayerTracklist;
      View dialogPlayerTracklist = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerTracklist == null) {
        break missingId;
      }

      id = R.id.dialogStationMenuSheetSwipeView;
      View dialogStationMenuSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationMenuSheetSwipeView == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavorite;
      RelativeLayout dialogTracksPlayerMenuSheetTrackFavorite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavorite == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavoriteDivider;
      View dialogTracksPlayerMenuSheetTrackFavoriteDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavoriteDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavoriteIcon;
      AppCompatImageView dialogTracksPlayerMenuSheetTrackFavoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavoriteTitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackFavoriteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackIcon;
      // Cast to ImageView, so any ImageView subclass with this ID is accepted here.
      ImageView dialogTracksPlayerMenuSheetTrackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackIcon == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlay;
      RelativeLayout dialogTracksPlayerMenuSheetTrackPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlay == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlayDivider;
      View dialogTracksPlayerMenuSheetTrackPlayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlayDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlayIcon;
      AppCompatImageView dialogTracksPlayerMenuSheetTrackPlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlayIcon == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlayTitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackPlayTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlayTitle == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackRemove;
      RelativeLayout dialogTracksPlayerMenuSheetTrackRemove = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackRemove == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackRemoveDivider;
      View dialogTracksPlayerMenuSheetTrackRemoveDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackRemoveDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackShare;
      RelativeLayout dialogTracksPlayerMenuSheetTrackShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackShare == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackShareDivider;
      View dialogTracksPlayerMenuSheetTrackShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackShareDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackSubtitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackTitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The last required lookup; if it returns null, id still equals R.id.recyclerView when the
      // error path runs.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException when bind is given a root
      // of another type, even though every child was found.
      return new DialogTracksMenuSheetBinding((ConstraintLayout) rootView, dialogPlayerCopy,
          dialogPlayerMenuSheetTrackCopy, dialogPlayerMenuSheetTrackEdit,
          dialogPlayerMenuSheetTracklist, dialogPlayerRecycler, dialogPlayerTracklist,
          dialogStationMenuSheetSwipeView, dialogTracksPlayerMenuSheetTrackFavorite,
          dialogTracksPlayerMenuSheetTrackFavoriteDivider, dialogTracksPlayerMenuSheetTrackFavoriteIcon,
          dialogTracksPlayerMenuSheetTrackFavoriteTitle, dialogTracksPlayerMenuSheetTrackIcon,
          dialogTracksPlayerMenuSheetTrackPlay, dialogTracksPlayerMenuSheetTrackPlayDivider,
          dialogTracksPlayerMenuSheetTrackPlayIcon, dialogTracksPlayerMenuSheetTrackPlayTitle,
          dialogTracksPlayerMenuSheetTrackRemove, dialogTracksPlayerMenuSheetTrackRemoveDivider,
          dialogTracksPlayerMenuSheetTrackShare, dialogTracksPlayerMenuSheetTrackShareDivider,
          dialogTracksPlayerMenuSheetTrackSubtitle, dialogTracksPlayerMenuSheetTrackTitle,
          recyclerView);
    }
    // Turns the numeric ID into its resource name in package:type/entry form. For example, if
    // dialogPlayerRecycler is absent, id still holds R.id.dialogPlayerRecycler from its
    // assignment, so the name ends in id/dialogPlayerRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException and not caught here, so a layout missing any required view
    // fails at bind time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
