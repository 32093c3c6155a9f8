/*
 * Binds the chat_fragment_request_phone layout, a LinearLayout root holding ten required children.
 * These include a CountryCodePicker, name and phone EditTexts, the chatPhoneCallButton
 * RelativeLayout with its progress and text views, a back image, two TextViews and a ScrollView.
 * inflate builds the tree and hands it to bind, which resolves the ten children by id in a fixed
 * order and creates the binding only when all are present. The root is not repeated as a field and
 * is reachable only through getRoot.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ChatFragmentRequestPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Picker view from the com.hbb20 library, held as found; the binding sets no country.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final RelativeLayout chatPhoneCallButton;

  @NonNull
  public final ProgressBar chatPhoneCallButtonProgress;

  @NonNull
  public final AppCompatTextView chatPhoneCallButtonText;

  @NonNull
  public final TextView chatPhoneCallWrong;

  @NonNull
  public final ImageView headerBack;

  /**
   * name and phone are held as EditText references only; the binding reads and validates no text.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneToCallTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; only bind calls it, with every view already checked non-null.
   */
  private ChatFragmentRequestPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull RelativeLayout chatPhoneCallButton,
      @NonNull ProgressBar chatPhoneCallButtonProgress,
      @NonNull AppCompatTextView chatPhoneCallButtonText, @NonNull TextView chatPhoneCallWrong,
      @NonNull ImageView headerBack, @NonNull EditText name, @NonNull EditText phone,
      @NonNull TextView phoneToCallTextView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.chatPhoneCallButton = chatPhoneCallButton;
    this.chatPhoneCallButtonProgress = chatPhoneCallButtonProgress;
    this.chatPhoneCallButtonText = chatPhoneCallButtonText;
    this.chatPhoneCallWrong = chatPhoneCallWrong;
    this.headerBack = headerBack;
    this.name = name;
    this.phone = phone;
    this.phoneToCallTextView = phoneToCallTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.chat_fragment_request_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentRequestPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow this order, so with several children missing the message names the first,
      // ccp before chatPhoneCallButton and so on down to scroll_view.
      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallButton;
      RelativeLayout chatPhoneCallButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButton == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallButtonProgress;
      ProgressBar chatPhoneCallButtonProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButtonProgress == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallButtonText;
      // The cast expects an AppCompatTextView; a view of another class under this id fails with
      // ClassCastException rather than the missing-view exception.
      AppCompatTextView chatPhoneCallButtonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButtonText == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallWrong;
      TextView chatPhoneCallWrong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallWrong == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneToCallTextView;
      TextView phoneToCallTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneToCallTextView == null) {
        break missingId;
      }

      // scroll_view is checked last, so a layout lacking only it passes nine lookups before
      // failing.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups, so missing children are reported
      // before a wrong root type.
      return new ChatFragmentRequestPhoneBinding((LinearLayout) rootView, ccp, chatPhoneCallButton,
          chatPhoneCallButtonProgress, chatPhoneCallButtonText, chatPhoneCallWrong, headerBack,
          name, phone, phoneToCallTextView, scrollView);
    }
    // id holds the failing lookup: if ccp through name were found, it is R.id.phone, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
