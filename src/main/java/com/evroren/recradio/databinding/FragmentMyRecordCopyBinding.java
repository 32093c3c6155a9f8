/*
 * Inflates the record screen layout and checks its required child views, including two included
 * sub-layouts that are handed to their own binding classes. Children are looked up one by one in a
 * fixed order; the first absent id ends the check with an exception naming it. The nested bind
 * calls happen in sequence between the other lookups, so they run only after every earlier id has
 * been found.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evroren.recradio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyRecordCopyBinding {
  public static FragmentMyRecordCopyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyRecordCopyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and then added by addView if requested; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_record_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyRecordCopyBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    // Labeled block: each break carries the current id to the throw after the block, and only a
    // full pass reaches the return.
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.collapsing_title;
      TextView collapsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitle == null) {
        break missingId;
      }

      NestedScrollView rootView_ = (NestedScrollView) rootView;
      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.my_record_go_to_premium;
      // An included layout is found by its include id as a plain View, then its root is passed to
      // that layout's own binding.
      View myRecordGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (myRecordGoToPremium == null) {
        break missingId;
      }
      // Runs only after this include and every id before it were found, and before
      // premium_layout_status and the later ids are checked.
      MyRecordGoToPremiumBinding myRecordGoToPremium_ = MyRecordGoToPremiumBinding.bind(myRecordGoToPremium);

      id = R.id.my_record_header_container;
      ConstraintLayout myRecordHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (myRecordHeaderContainer == null) {
        break missingId;
      }

      id = R.id.premium_layout_status;
      View premiumLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayoutStatus == null) {
        break missingId;
      }
      // Same pattern as above for the second included layout; its bind is called only once its
      // root has been found.
      PremiumVariantBinding premiumLayoutStatus_ = PremiumVariantBinding.bind(premiumLayoutStatus);

      id = R.id.profile;
      FloatingActionButton profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyRecordCopyBinding();
    }
    // id here is whichever lookup returned null, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
