/*
 * Binds the item_tracks_player_title layout, a ConstraintLayout with a title and a subtitle text
 * view. inflate creates the layout and passes its root to bind, which requires both children and
 * otherwise throws with the missing one's resource name.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTracksPlayerTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemTracksPlayerTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTracksPlayerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTracksPlayerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added by hand when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_tracks_player_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTracksPlayerTitleBinding bind(@NonNull View rootView) {
        // subtitle is looked up before title, so it is the one reported when both are missing.
        int id = R.id.subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root cast happens only after both lookups succeed, so a wrong root type
                // surfaces as ClassCastException rather than the missing-view message.
                return new ItemTracksPlayerTitleBinding((ConstraintLayout) rootView, subtitle, title);
            }
        }
        // id holds the ID of the lookup that returned null, and getResourceName turns it into the
        // readable name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
