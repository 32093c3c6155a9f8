/*
 * Inflates the fragment_my_record layout and checks that its required child views exist before
 * returning a binding. Both inflate overloads lead into bind, which looks up each child by ID
 * under the root view and binds the two included premium layouts through their own binding
 * classes. bind throws as soon as any lookup fails.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyRecordBinding {

    public static FragmentMyRecordBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the root detached, without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentMyRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches directly, so the root is added by hand below; when attachToRoot
        // is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_my_record, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyRecordBinding bind(View rootView) {
        // Holds the ID being looked up, so that after a break it names the missing view.
        int id;
        // Each required child is checked in turn; the first missing one is reported below.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.collapsing_title;
            TextView collapsingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collapsingTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a
            // NestedScrollView fails here with a ClassCastException, not the missing-view error.
            NestedScrollView recordContainer = (NestedScrollView) rootView;

            id = R.id.go_to_premium;
            TextView goToPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goToPremium == null) {
                break missingId;
            }

            id = R.id.header_container;
            ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.premium_layout;
            View premiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayout == null) {
                break missingId;
            }
            // The included layout's root goes to its own binding, which applies its own
            // required-view checks.
            ItemRequestPremiumBinding binding_premiumLayout = ItemRequestPremiumBinding.bind(premiumLayout);

            id = R.id.premium_layout_status;
            View premiumLayoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayoutStatus == null) {
                break missingId;
            }
            ItemStatusPremiumBinding binding_premiumLayoutStatus = ItemStatusPremiumBinding.bind(premiumLayoutStatus);

            id = R.id.profile;
            FrameLayout profile = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentMyRecordBinding();
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
