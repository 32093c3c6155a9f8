/*
 * Binds the profile screen's layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_profile and hands its root to bind. bind looks up each required child by ID in
 * a fixed order. Only when every lookup succeeds does it call the private constructor, so a
 * finished binding has all fields set. Two of the children are wrapped in their own binding
 * classes rather than kept as plain views. The root is a CoordinatorLayout and is reachable both
 * through getRoot and the coordinatorLayout field.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through inflate or directly, so every field below is non-null
 * once an object exists. All fields are final, so one binding stays tied to one view tree; a new
 * tree needs a new inflate or bind call.
 */
public final class FragmentProfileBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same cast rootView object here and
   * to the coordinatorLayout field, so both refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatTextView collapsingTitle;

  @NonNull
  public final AppCompatTextView collapsingTitleNoLoggedIn;

  @NonNull
  public final AppCompatTextView collapsingTitleSmall;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not found by ID lookup. It is the root view itself, cast to CoordinatorLayout in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView edit;

  @NonNull
  public final AppCompatTextView editAvatarButton;

  @NonNull
  public final RelativeLayout editContainer;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView favoriteDescription;

  @NonNull
  public final LinearLayout formContent;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final HeaderInterceptRelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout hideContainer;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final FrameLayout logOut;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final AppCompatButton loginRegister;

  @NonNull
  public final EditText name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NestedScrollView nestedScrollViewInner;

  @NonNull
  public final LinearLayout policyInfo;

  @NonNull
  public final LinearLayout policyInfoAuth;

  /**
   * A nested binding, not a view. It is built by ItemStatusDescriptionPremiumBinding.bind on the
   * child with ID premium_layout_description, which becomes that binding's root.
   */
  @NonNull
  public final ItemStatusDescriptionPremiumBinding premiumLayoutDescription;

  /**
   * Typed as plain View because bind never casts it, so any view class carrying this ID is
   * accepted.
   */
  @NonNull
  public final View premiumLayoutDescriptionMarginTop;

  /**
   * A nested binding, built by PremiumLableBinding.bind on the child with ID premium_status_lable.
   */
  @NonNull
  public final PremiumLableBinding premiumStatusLable;

  @NonNull
  public final TextView privacyPolicyInfo;

  @NonNull
  public final TextView privacyPolicyInfoAuth;

  @NonNull
  public final LinearLayout profileEditContainer;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView userAgreementInfo;

  @NonNull
  public final TextView userAgreementInfoAuth;

  /**
   * Only bind calls this, after every lookup has returned non-null. The constructor itself
   * performs no checks and stores each argument unchanged.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CircleImageView avatarImage, @NonNull TextView cancel,
      @NonNull AppCompatTextView collapsingTitle, @NonNull AppCompatTextView collapsingTitleNoLoggedIn,
      @NonNull AppCompatTextView collapsingTitleSmall,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView edit,
      @NonNull AppCompatTextView editAvatarButton, @NonNull RelativeLayout editContainer,
      @NonNull EditText email, @NonNull TextView favoriteDescription,
      @NonNull LinearLayout formContent, @NonNull ImageView headerBack,
      @NonNull HeaderInterceptRelativeLayout headerContainer,
      @NonNull RelativeLayout hideContainer, @NonNull EditText lastName,
      @NonNull FrameLayout logOut, @NonNull FrameLayout loginContainer,
      @NonNull AppCompatButton loginRegister, @NonNull EditText name,
      @NonNull NestedScrollView nestedScrollView, @NonNull NestedScrollView nestedScrollViewInner,
      @NonNull LinearLayout policyInfo, @NonNull LinearLayout policyInfoAuth,
      @NonNull ItemStatusDescriptionPremiumBinding premiumLayoutDescription,
      @NonNull View premiumLayoutDescriptionMarginTop,
      @NonNull PremiumLableBinding premiumStatusLable, @NonNull TextView privacyPolicyInfo,
      @NonNull TextView privacyPolicyInfoAuth, @NonNull LinearLayout profileEditContainer,
      @NonNull TextView save, @NonNull Toolbar toolbar, @NonNull RelativeLayout topContainer,
      @NonNull TextView userAgreementInfo, @NonNull TextView userAgreementInfoAuth) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatarImage = avatarImage;
    this.cancel = cancel;
    this.collapsingTitle = collapsingTitle;
    this.collapsingTitleNoLoggedIn = collapsingTitleNoLoggedIn;
    this.collapsingTitleSmall = collapsingTitleSmall;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.edit = edit;
    this.editAvatarButton = editAvatarButton;
    this.editContainer = editContainer;
    this.email = email;
    this.favoriteDescription = favoriteDescription;
    this.formContent = formContent;
    this.headerBack = headerBack;
    this.headerContainer = headerContainer;
    this.hideContainer = hideContainer;
    this.lastName = lastName;
    this.logOut = logOut;
    this.loginContainer = loginContainer;
    this.loginRegister = loginRegister;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.nestedScrollViewInner = nestedScrollViewInner;
    this.policyInfo = policyInfo;
    this.policyInfoAuth = policyInfoAuth;
    this.premiumLayoutDescription = premiumLayoutDescription;
    this.premiumLayoutDescriptionMarginTop = premiumLayoutDescriptionMarginTop;
    this.premiumStatusLable = premiumStatusLable;
    this.privacyPolicyInfo = privacyPolicyInfo;
    this.privacyPolicyInfoAuth = privacyPolicyInfoAuth;
    this.profileEditContainer = profileEditContainer;
    this.save = save;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.userAgreementInfo = userAgreementInfo;
    this.userAgreementInfoAuth = userAgreementInfoAuth;
  }

  /**
   * Returns the view that was passed to bind. After inflate, that is the freshly inflated layout
   * root.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The inflated root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is the view bind needs. Passing parent still lets the inflater build the
    // root's LayoutParams from it. Attaching, when asked, is done by hand on the next lines. This
    // means attachToParent true requires a non-null parent, because parent.addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout whose descendants hold every required ID,
   * each with a compatible view class. A view found under a wrong class fails its cast with
   * ClassCastException, not the NullPointerException below.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup. After a break it still names the view that was
    // not found, and the error message after the block reads it.
    int id;
    // The labeled block gives one exit for every failed lookup: any null result jumps past the
    // block to the error path. A full pass returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the ID. Lookups run in the order written, and the first
      // miss stops the rest. For example, if both email and name were absent, the error would name
      // email, because its lookup comes earlier.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.collapsing_title;
      AppCompatTextView collapsingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_title_no_logged_in;
      AppCompatTextView collapsingTitleNoLoggedIn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitleNoLoggedIn == null) {
        break missingId;
      }

      id = R.id.collapsing_title_small;
      AppCompatTextView collapsingTitleSmall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitleSmall == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup and no null check here; rootView itself fills this slot. If rootView is not a
      // CoordinatorLayout, this cast fails with ClassCastException, but only after the seven
      // lookups above have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit;
      TextView edit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_avatar_button;
      AppCompatTextView editAvatarButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (editAvatarButton == null) {
        break missingId;
      }

      id = R.id.edit_container;
      RelativeLayout editContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.favorite_description;
      TextView favoriteDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteDescription == null) {
        break missingId;
      }

      id = R.id.form_content;
      LinearLayout formContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContent == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_container;
      HeaderInterceptRelativeLayout headerContainer = (HeaderInterceptRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.hide_container;
      RelativeLayout hideContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (hideContainer == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.log_out;
      FrameLayout logOut = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.login_container;
      FrameLayout loginContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_register;
      AppCompatButton loginRegister = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_inner;
      NestedScrollView nestedScrollViewInner = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewInner == null) {
        break missingId;
      }

      id = R.id.policy_info;
      LinearLayout policyInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (policyInfo == null) {
        break missingId;
      }

      id = R.id.policy_info_auth;
      LinearLayout policyInfoAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (policyInfoAuth == null) {
        break missingId;
      }

      id = R.id.premium_layout_description;
      // Kept uncast as a View because it only serves as the root handed to the nested binding's
      // bind.
      View premiumLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayoutDescription == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If one of its own required children is
      // missing, it throws from inside that call, and the IDs after this point are never checked.
      ItemStatusDescriptionPremiumBinding binding_premiumLayoutDescription = ItemStatusDescriptionPremiumBinding.bind(premiumLayoutDescription);

      id = R.id.premium_layout_description_margin_top;
      // Stored as found, with no cast and no nested binding, so only its presence is required.
      View premiumLayoutDescriptionMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayoutDescriptionMarginTop == null) {
        break missingId;
      }

      id = R.id.premium_status_lable;
      View premiumStatusLable = ViewBindings.findChildViewById(rootView, id);
      if (premiumStatusLable == null) {
        break missingId;
      }
      // As with the other nested binding, any failure inside PremiumLableBinding.bind surfaces
      // before privacy_policy_info and the later IDs are looked up.
      PremiumLableBinding binding_premiumStatusLable = PremiumLableBinding.bind(premiumStatusLable);

      id = R.id.privacy_policy_info;
      TextView privacyPolicyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyInfo == null) {
        break missingId;
      }

      id = R.id.privacy_policy_info_auth;
      TextView privacyPolicyInfoAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyInfoAuth == null) {
        break missingId;
      }

      id = R.id.profile_edit_container;
      LinearLayout profileEditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileEditContainer == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.user_agreement_info;
      TextView userAgreementInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreementInfo == null) {
        break missingId;
      }

      id = R.id.user_agreement_info_auth;
      TextView userAgreementInfoAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreementInfoAuth == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is cast again for the first
      // argument, so that argument and coordinatorLayout are the same object.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbar, avatarImage, cancel,
          collapsingTitle, collapsingTitleNoLoggedIn, collapsingTitleSmall, collapsingToolbar,
          coordinatorLayout, edit, editAvatarButton, editContainer, email, favoriteDescription,
          formContent, headerBack, headerContainer, hideContainer, lastName, logOut, loginContainer,
          loginRegister, name, nestedScrollView, nestedScrollViewInner, policyInfo, policyInfoAuth,
          binding_premiumLayoutDescription, premiumLayoutDescriptionMarginTop,
          binding_premiumStatusLable, privacyPolicyInfo, privacyPolicyInfoAuth,
          profileEditContainer, save, toolbar, topContainer, userAgreementInfo,
          userAgreementInfoAuth);
    }
    // getResourceName gives the full "package:type/entry" name of the ID, for example
    // "com.evroren.recradio:id/appbar", which makes the message readable. It throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns a binding with a null field. The message joins the
    // fixed prefix with the resource name found above. If getResourceName itself fails, its
    // Resources.NotFoundException propagates instead of this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
