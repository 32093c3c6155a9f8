/*
 * Binds the item_track layout, a ConstraintLayout row holding a card, a drag image with its
 * background view, an image, a favorite image, several text views, a LinearLayout, a more image
 * and an inner title ConstraintLayout. inflate builds the layout and passes its root to bind,
 * which resolves twelve children by ID in a fixed order. The first absent child stops the chain
 * and is reported by its resource name. The root is cast once and serves as both rootView and
 * clickView.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTrackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Not a child: bind stores the root here as well, so a listener set on clickView covers the
     * whole row.
     */
    @NonNull
    public final ConstraintLayout clickView;

    @NonNull
    public final ImageView drag;

    /**
     * Typed as plain View, so any view class under drag_bg in the layout is accepted without a
     * cast.
     */
    @NonNull
    public final View dragBg;

    @NonNull
    public final TextView extraTitle;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final TextView isNewLabel;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleLayout;

    private ItemTrackBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ConstraintLayout clickView, @NonNull ImageView drag, @NonNull View dragBg,
            @NonNull TextView extraTitle, @NonNull ImageView image,
            @NonNull ImageView imageFavorite, @NonNull TextView isNewLabel,
            @NonNull LinearLayout linearLayout, @NonNull ImageView more,
            @NonNull TextView subtitle, @NonNull TextView title,
            @NonNull ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clickView = clickView;
        this.drag = drag;
        this.dragBg = dragBg;
        this.extraTitle = extraTitle;
        this.image = image;
        this.imageFavorite = imageFavorite;
        this.isNewLabel = isNewLabel;
        this.linearLayout = linearLayout;
        this.more = more;
        this.subtitle = subtitle;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned row has no container layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater build layout params for the root
        // from the parent's type; the add below runs only when attachToParent is true, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.item_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackBinding bind(@NonNull View rootView) {
        // Lookup order is card_view, drag, drag_bg, extra_title, image, image_favorite,
        // isNewLabel, linearLayout, more, subtitle, title, titleLayout; when several are missing,
        // the first in this order is the one reported.
        int id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            // Cast after card_view is found; if the root is not a ConstraintLayout, a
            // ClassCastException is thrown here instead of the missing-view message.
            ConstraintLayout clickView = (ConstraintLayout) rootView;
            id = R.id.drag;
            ImageView drag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (drag != null) {
                id = R.id.drag_bg;
                View dragBg = ViewBindings.findChildViewById(rootView, id);
                if (dragBg != null) {
                    id = R.id.extra_title;
                    TextView extraTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (extraTitle != null) {
                        id = R.id.image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            id = R.id.image_favorite;
                            ImageView imageFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageFavorite != null) {
                                id = R.id.isNewLabel;
                                TextView isNewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (isNewLabel != null) {
                                    id = R.id.linearLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = R.id.more;
                                        ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (more != null) {
                                            id = R.id.subtitle;
                                            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subtitle != null) {
                                                id = R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    id = R.id.titleLayout;
                                                    ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (titleLayout != null) {
                                                        // clickView appears twice, as the private root and
                                                        // as the public clickView field.
                                                        return new ItemTrackBinding(clickView, cardView, clickView,
                                                                drag, dragBg, extraTitle, image, imageFavorite,
                                                                isNewLabel, linearLayout, more, subtitle, title,
                                                                titleLayout);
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
        }
        // For example, if only subtitle is missing, the nine checks before it pass, id is
        // R.id.subtitle, and the message carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
