/*
 * Checks that the play button layout, merged into a parent supplied by the caller, contains every
 * view it relies on, and returns a binding object once all are found. inflate adds the layout's
 * views directly to the parent and then runs bind against that parent, so the lookups search the
 * parent's descendants. bind checks eleven ids in a fixed order and throws on the first one that
 * is absent. It keeps none of the views it finds.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.evroren.recradio.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class IncludePlayButtonCopyBinding {
    private IncludePlayButtonCopyBinding() {
    }

    public static IncludePlayButtonCopyBinding bind(View view) {
        // The id of each upcoming lookup is stored first, so the final exception can name exactly
        // the view that was missing. For example, if seek_bar is absent the lookups stop there,
        // and subtitle_text_view and title_text_view are never checked.
        int missingId = R.id.cover_card;
        MaterialCardView coverCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cover_card);
        if (coverCard != null) {
            missingId = R.id.cover_image_view;
            AppCompatImageView coverImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cover_image_view);
            if (coverImageView != null) {
                missingId = R.id.play_btn;
                AppCompatImageButton playBtn = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.play_btn);
                if (playBtn != null) {
                    missingId = R.id.play_button_station_card_view;
                    // Typed as a plain View, so whatever class carries this id in the layout
                    // passes the check.
                    View playButtonStationCardView = ViewBindings.findChildViewById(view, R.id.play_button_station_card_view);
                    if (playButtonStationCardView != null) {
                        missingId = R.id.player_holder;
                        ConstraintLayout playerHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.player_holder);
                        if (playerHolder != null) {
                            missingId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressBar != null) {
                                missingId = R.id.radio_text_view;
                                AppCompatTextView radioTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.radio_text_view);
                                if (radioTextView != null) {
                                    missingId = R.id.rec_image_view;
                                    AppCompatImageView recImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rec_image_view);
                                    if (recImageView != null) {
                                        missingId = R.id.seek_bar;
                                        AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.seek_bar);
                                        if (seekBar != null) {
                                            missingId = R.id.subtitle_text_view;
                                            AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitle_text_view);
                                            if (subtitleTextView != null) {
                                                missingId = R.id.title_text_view;
                                                AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
                                                if (titleTextView != null) {
                                                    return new IncludePlayButtonCopyBinding();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The NullPointerException message carries the full
        // resource name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static IncludePlayButtonCopyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required because the inflated views are added into it. A null parent fails
        // at once with a NullPointerException whose message is "parent".
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the inflated content to viewGroup and returns the
        // parent rather than a new root. That is why the result is ignored and bind is called on
        // viewGroup.
        layoutInflater.inflate(R.layout.include_play_button_copy, viewGroup);
        // Because bind searches from the parent, a view with a matching id anywhere else under
        // viewGroup can also satisfy a check.
        return bind(viewGroup);
    }
}
