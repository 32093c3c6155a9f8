/*
 * Binds the fragment_cloud_payments layout's back button, toolbar and WebView to typed fields.
 * inflate builds the layout detached, attaching it afterwards if asked, then bind finds each child
 * by ID and throws an exception naming the first one missing, so an instance always holds non-null
 * views.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds final references to the root and three children, fixed by the private constructor.
 */
public final class FragmentCloudPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Stored as found; nothing here configures the WebView, so settings and page loading are left to
   * the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private FragmentCloudPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBackButton, @NonNull RelativeLayout toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCloudPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_cloud_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still holding the ID that failed, which the error path
    // then names.
    missingId: {
      // IDs here use snake_case resource names, so the error message would read header_back_button
      // rather than the field name.
      id = R.id.header_back_button;
      ImageView headerBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentCloudPaymentsBinding((ConstraintLayout) rootView, headerBackButton,
          toolbar, webView);
    }
    // getResourceName turns the stored numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
