/*
 * Wraps the item_station layout's view tree in typed references, so callers reach its card, images
 * and labels without repeated lookups. A holder comes from inflate, which builds the views from
 * the layout and hands the root to bind, or from bind called directly on a view already inflated.
 * bind resolves each required child in a fixed order and builds the holder only when all six are
 * present. The root card serves as both the root and the click target, so those two fields point
 * at one object.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind casts the inflated root to CardView and passes it for both, so
     * a click listener set here covers the whole item.
     */
    @NonNull
    public final CardView clickView;

    @NonNull
    public final ImageView detail;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconHover;

    @NonNull
    public final TextView newLabel;

    @NonNull
    public final AppCompatTextView title;

    private ItemStationBinding(@NonNull CardView rootView, @NonNull CardView clickView,
            @NonNull ImageView detail, @NonNull ImageView favorite, @NonNull ImageView icon,
            @NonNull ImageView iconHover, @NonNull TextView newLabel,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.detail = detail;
        this.favorite = favorite;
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
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned tree is detached and its root gets no layout
        // params from a container until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params for
        // the root from the parent's type, and leaves the adding to the branch below; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException before any child lookup if the layout's root is not a
        // CardView.
        CardView clickView = (CardView) rootView;
        // id always holds the ID being looked up, so when a lookup fails the exception below names
        // that view; for example, if favorite is missing, id is still R.id.favorite when control
        // falls through.
        int id = R.id.detail;
        ImageView detail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (detail != null) {
            id = R.id.favorite;
            ImageView favorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (favorite != null) {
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
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new ItemStationBinding(clickView, clickView, detail, favorite, icon,
                                        iconHover, newLabel, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the numeric ID into
        // its package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
