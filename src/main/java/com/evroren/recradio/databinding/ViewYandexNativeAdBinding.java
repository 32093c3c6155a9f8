/*
 * Binds the view_yandex_native_ad layout, whose root is the ad library's NativeAdView, to twelve
 * typed child views. These are the ad's title, body, age, domain, price, review count, sponsored
 * and warning texts, its icon and icon card, a feedback image and a call-to-action button. Either
 * inflate overload creates the layout and passes its root to bind, which looks the twelve children
 * up in a fixed order and throws with the resource name of the first one it cannot find. A binding
 * exists only after all twelve are found, so code that fills the ad can use every field without
 * null checks.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class ViewYandexNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView nativeAdAge;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdDomain;

  @NonNull
  public final ImageView nativeAdFeedback;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final CardView nativeAdIconCard;

  @NonNull
  public final TextView nativeAdPrice;

  @NonNull
  public final TextView nativeAdReviewCount;

  @NonNull
  public final TextView nativeAdSponsored;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeAdWarning;

  /**
   * Private; bind calls it only after every one of the twelve lookups has returned a view.
   */
  private ViewYandexNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView nativeAdAge,
      @NonNull TextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull TextView nativeAdDomain, @NonNull ImageView nativeAdFeedback,
      @NonNull ImageView nativeAdIcon, @NonNull CardView nativeAdIconCard,
      @NonNull TextView nativeAdPrice, @NonNull TextView nativeAdReviewCount,
      @NonNull TextView nativeAdSponsored, @NonNull TextView nativeAdTitle,
      @NonNull TextView nativeAdWarning) {
    this.rootView = rootView;
    this.nativeAdAge = nativeAdAge;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdDomain = nativeAdDomain;
    this.nativeAdFeedback = nativeAdFeedback;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdIconCard = nativeAdIconCard;
    this.nativeAdPrice = nativeAdPrice;
    this.nativeAdReviewCount = nativeAdReviewCount;
    this.nativeAdSponsored = nativeAdSponsored;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdWarning = nativeAdWarning;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYandexNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYandexNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the NativeAdView root that bind casts.
    View root = inflater.inflate(R.layout.view_yandex_native_ad, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so that combination needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYandexNativeAdBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it identifies that view for the error
    // message.
    int id;
    missingId: {
      id = R.id.native_ad_age;
      TextView nativeAdAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAge == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      // The cast is checked at lookup: if the view with this id is not a Button, a
      // ClassCastException is thrown before the null check runs.
      Button nativeAdCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_domain;
      TextView nativeAdDomain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDomain == null) {
        break missingId;
      }

      id = R.id.native_ad_feedback;
      ImageView nativeAdFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFeedback == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_icon_card;
      CardView nativeAdIconCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIconCard == null) {
        break missingId;
      }

      id = R.id.native_ad_price;
      TextView nativeAdPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPrice == null) {
        break missingId;
      }

      id = R.id.native_ad_review_count;
      TextView nativeAdReviewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdReviewCount == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored;
      TextView nativeAdSponsored = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsored == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_warning;
      TextView nativeAdWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdWarning == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast requires the layout root to be
      // a NativeAdView.
      return new ViewYandexNativeAdBinding((NativeAdView) rootView, nativeAdAge, nativeAdBody,
          nativeAdCallToAction, nativeAdDomain, nativeAdFeedback, nativeAdIcon, nativeAdIconCard,
          nativeAdPrice, nativeAdReviewCount, nativeAdSponsored, nativeAdTitle, nativeAdWarning);
    }
    // For example, if native_ad_price is absent, id is R.id.native_ad_price here and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
