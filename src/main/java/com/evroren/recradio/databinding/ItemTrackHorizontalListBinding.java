/*
 * Binds the item_track_horizontal_list layout to typed fields for a card, a detail image, an
 * AppCompat image and two AppCompat text views. inflate builds the tree and hands its root to
 * bind, and bind can also wrap a root already inflated. The click card here is a child found by
 * ID, and the root is a separate ConstraintLayout, cast only once all five children are present.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTrackHorizontalListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child card looked up by click_view, a different view from the root.
     */
    @NonNull
    public final CardView clickView;

    @NonNull
    public final ImageView detail;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    private ItemTrackHorizontalListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView clickView, @NonNull ImageView detail,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.detail = detail;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrackHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrackHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added in the next step when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_track_horizontal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackHorizontalListBinding bind(@NonNull View rootView) {
        // Starts with click_view, so that ID is the one named when every child is missing.
        int id = R.id.click_view;
        CardView clickView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (clickView != null) {
            id = R.id.detail;
            ImageView detail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (detail != null) {
                id = R.id.image;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.subtitle;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The root cast comes last; a root that is not a ConstraintLayout
                            // throws ClassCastException only after all five lookups succeed.
                            return new ItemTrackHorizontalListBinding((ConstraintLayout) rootView, clickView,
                                    detail, image, subtitle, title);
                        }
                    }
                }
            }
        }
        // id names the first lookup that failed; for example, it is R.id.image if the detail image
        // exists but image does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
