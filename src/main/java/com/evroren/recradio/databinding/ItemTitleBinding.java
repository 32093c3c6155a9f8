/*
 * Binds the item_title layout: a LinearLayout holding a title text and an image named foward.
 * inflate builds the tree and calls bind, which requires both children and otherwise throws with
 * the missing child's resource name. The root doubles as titleContainer, so the two fields are one
 * view.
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
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView foward;

    @NonNull
    public final TextView title;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout titleContainer;

    private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView foward,
            @NonNull TextView title, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.foward = foward;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand below when requested,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // foward is looked up first, so if both children are missing the message names foward.
        int id = R.id.foward;
        ImageView foward = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (foward != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The cast happens only after both children are found; a root of another type then
                // fails with ClassCastException.
                LinearLayout titleContainer = (LinearLayout) rootView;
                return new ItemTitleBinding(titleContainer, foward, title, titleContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
