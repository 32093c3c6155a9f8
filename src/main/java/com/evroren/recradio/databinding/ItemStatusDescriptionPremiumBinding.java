/*
 * Binds the item_status_description_premium layout, a card with two buttons, a container, an image
 * and three text views, to typed fields. inflate creates the views and calls bind, and bind can
 * also be called on an existing root. Lookups run in a fixed order and the first missing child
 * aborts with its resource name, so a half-built holder is never returned. The premiumCard field
 * is the root itself rather than a child found by ID.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStatusDescriptionPremiumBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton btnChangeStatusPremium;

    @NonNull
    public final ConstraintLayout containerCustomToast;

    @NonNull
    public final ImageView imgActiv;

    /**
     * Same instance as rootView, taken from the root cast in bind.
     */
    @NonNull
    public final CardView premiumCard;

    @NonNull
    public final AppCompatButton premiumStatus;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView txtPremiumStatus;

    private ItemStatusDescriptionPremiumBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton btnChangeStatusPremium,
            @NonNull ConstraintLayout containerCustomToast, @NonNull ImageView imgActiv,
            @NonNull CardView premiumCard, @NonNull AppCompatButton premiumStatus,
            @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView txtPremiumStatus) {
        this.rootView = rootView;
        this.btnChangeStatusPremium = btnChangeStatusPremium;
        this.containerCustomToast = containerCustomToast;
        this.imgActiv = imgActiv;
        this.premiumCard = premiumCard;
        this.premiumStatus = premiumStatus;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.txtPremiumStatus = txtPremiumStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatusDescriptionPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatusDescriptionPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added to it in the next step when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_status_description_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatusDescriptionPremiumBinding bind(@NonNull View rootView) {
        // Each step reassigns id before its lookup so the shared throw at the end can report which
        // view was absent; the nesting means later lookups are skipped once one fails.
        int id = R.id.btn_change_status_premium;
        AppCompatButton btnChangeStatusPremium = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnChangeStatusPremium != null) {
            id = R.id.container_custom_toast;
            ConstraintLayout containerCustomToast = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerCustomToast != null) {
                id = R.id.img_activ;
                ImageView imgActiv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgActiv != null) {
                    // The root cast sits mid-chain, after three child lookups; a root of another
                    // type throws ClassCastException only if those three were found, otherwise the
                    // missing-view message comes first.
                    CardView premiumCard = (CardView) rootView;
                    id = R.id.premium_status;
                    AppCompatButton premiumStatus = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (premiumStatus != null) {
                        id = R.id.text_one;
                        TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textOne != null) {
                            id = R.id.text_two;
                            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textTwo != null) {
                                id = R.id.txt_premium_status;
                                TextView txtPremiumStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtPremiumStatus != null) {
                                    // premiumCard is passed twice, once as the private root and
                                    // once as the public card field.
                                    return new ItemStatusDescriptionPremiumBinding(premiumCard,
                                            btnChangeStatusPremium, containerCustomToast, imgActiv, premiumCard,
                                            premiumStatus, textOne, textTwo, txtPremiumStatus);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_two is missing, the chain stops at that check with id equal to
        // R.id.text_two, and getResourceName gives its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
