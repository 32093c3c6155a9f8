/*
 * Gives typed access to the views of the item_station_horizontal_list layout: a card holding a
 * detail image, an icon with a hover variant, a label and a title. inflate builds the layout and
 * forwards the root to bind, which checks the five required children in order and fails on the
 * first one that is absent. The root card is stored twice, as the root and as the click target.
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
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStationHorizontalListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by ID: bind reuses the root card, so this field and getRoot return the same
     * view.
     */
    @NonNull
    public final CardView clickView;

    @NonNull
    public final ImageView detail;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconHover;

    @NonNull
    public final TextView newLabel;

    @NonNull
    public final TextView title;

    private ItemStationHorizontalListBinding(@NonNull CardView rootView,
            @NonNull CardView clickView, @NonNull ImageView detail, @NonNull ImageView icon,
            @NonNull ImageView iconHover, @NonNull TextView newLabel, @NonNull TextView title) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.detail = detail;
        this.icon = icon;
        this.iconHover = iconHover;
        this.newLabel = newLabel;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root keeps no container layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params are built; attaching happens in the next step
        // when asked, which keeps both inflate paths ending in bind.
        View root = inflater.inflate(R.layout.item_station_horizontal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationHorizontalListBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a CardView, before any child
        // lookup runs.
        CardView clickView = (CardView) rootView;
        int id = R.id.detail;
        ImageView detail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (detail != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.icon_hover;
                ImageView iconHover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconHover != null) {
                    id = R.id.new_label;
                    TextView newLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (newLabel != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ItemStationHorizontalListBinding(clickView, clickView, detail, icon,
                                    iconHover, newLabel, title);
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that came back null; for example, a missing
        // icon_hover leaves id at R.id.icon_hover, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
