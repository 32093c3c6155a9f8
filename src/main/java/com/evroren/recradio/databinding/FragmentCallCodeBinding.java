/*
 * Binds the fragment_call_code layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind finds five required children by id and returns a binding holding them, or
 * throws, naming the first one that is missing. One child is a SmsCodeEditTextGroup, so the view
 * with that id must be of that class or a subclass for the cast to hold.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.R;
import com.evroren.recradio.chat.phoneconfirmation.call_code.SmsCodeEditTextGroup;

/**
 * Holds typed references to the views of fragment_call_code. Obtain instances through inflate or
 * bind.
 */
public final class FragmentCallCodeBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar callProgressBar;

  @NonNull
  public final SmsCodeEditTextGroup smsCodeEditTextGroup;

  @NonNull
  public final TextView statusCodeTv;

  @NonNull
  public final TextView titleConirmCallTv;

  private FragmentCallCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar callProgressBar, @NonNull SmsCodeEditTextGroup smsCodeEditTextGroup,
      @NonNull TextView statusCodeTv, @NonNull TextView titleConirmCallTv) {
    this.rootView = rootView;
    this.back = back;
    this.callProgressBar = callProgressBar;
    this.smsCodeEditTextGroup = smsCodeEditTextGroup;
    this.statusCodeTv = statusCodeTv;
    this.titleConirmCallTv = titleConirmCallTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted by the inflater but not by addView, so attachToParent true
    // requires a parent.
    View root = inflater.inflate(R.layout.fragment_call_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so after the block id holds the id that was
    // missing. When all five are found, the return inside the block runs and the code after it is
    // skipped.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.callProgressBar;
      ProgressBar callProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (callProgressBar == null) {
        break missingId;
      }

      id = R.id.smsCodeEditTextGroup;
      SmsCodeEditTextGroup smsCodeEditTextGroup = (SmsCodeEditTextGroup) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEditTextGroup == null) {
        break missingId;
      }

      id = R.id.statusCodeTv;
      TextView statusCodeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusCodeTv == null) {
        break missingId;
      }

      id = R.id.titleConirmCallTv;
      TextView titleConirmCallTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleConirmCallTv == null) {
        break missingId;
      }

      return new FragmentCallCodeBinding((LinearLayout) rootView, back, callProgressBar,
          smsCodeEditTextGroup, statusCodeTv, titleConirmCallTv);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
