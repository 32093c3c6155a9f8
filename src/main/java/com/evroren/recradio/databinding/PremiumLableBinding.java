/*
 * Binds the premium_lable layout, a FrameLayout root holding one TextView, to a typed field.
 * inflate creates the tree and passes the root to bind, which finds the TextView by id or throws,
 * naming it.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.R;

/**
 * Views of R.layout.premium_lable, the premium mark of the profile header.
 */
public final class PremiumLableBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView premiumLable;

    private PremiumLableBinding(@NonNull FrameLayout rootView, @NonNull TextView premiumLable) {
        this.rootView = rootView;
        this.premiumLable = premiumLable;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumLableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for addView. Here the inflater only uses
        // parent to build layout params.
        View root = inflater.inflate(R.layout.premium_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumLableBinding bind(@NonNull View rootView) {
        int id = R.id.premium_lable;
        // The generic lookup infers TextView from the variable, so no cast is written. It searches
        // the views below rootView, and the FrameLayout cast below fails if the root is another
        // type.
        TextView premiumLable = ViewBindings.findChildViewById(rootView, id);
        if (premiumLable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new PremiumLableBinding((FrameLayout) rootView, premiumLable);
    }
}
