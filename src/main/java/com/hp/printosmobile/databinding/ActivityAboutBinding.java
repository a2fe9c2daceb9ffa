/*
 * Holds typed references to every view of the About screen's layout so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child and throws if any is absent, before it builds the instance through the private
 * constructor. All fields are final and set once, so a binding stays tied to the one view tree it
 * was built from. The root must be a ConstraintLayout, since bind casts it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView dataCollectionButton;

  @NonNull
  public final ImageView ivAboutAppLogo;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivHpLogo;

  @NonNull
  public final HPTextView privacyButton;

  @NonNull
  public final HPTextView thirdPartyButton;

  @NonNull
  public final HPTextView tvAboutAppName;

  @NonNull
  public final HPTextView tvAboutAppVersion;

  @NonNull
  public final HPTextView tvAboutCopyRight;

  @NonNull
  public final HPTextView tvAboutReinvent;

  @NonNull
  public final HPTextView tvAboutServer;

  @NonNull
  public final HPTextView tvDescription;

  @NonNull
  public final ScrollView tvDescriptionContainer;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView dataCollectionButton, @NonNull ImageView ivAboutAppLogo,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivHpLogo,
      @NonNull HPTextView privacyButton, @NonNull HPTextView thirdPartyButton,
      @NonNull HPTextView tvAboutAppName, @NonNull HPTextView tvAboutAppVersion,
      @NonNull HPTextView tvAboutCopyRight, @NonNull HPTextView tvAboutReinvent,
      @NonNull HPTextView tvAboutServer, @NonNull HPTextView tvDescription,
      @NonNull ScrollView tvDescriptionContainer) {
    this.rootView = rootView;
    this.dataCollectionButton = dataCollectionButton;
    this.ivAboutAppLogo = ivAboutAppLogo;
    this.ivBackButton = ivBackButton;
    this.ivHpLogo = ivHpLogo;
    this.privacyButton = privacyButton;
    this.thirdPartyButton = thirdPartyButton;
    this.tvAboutAppName = tvAboutAppName;
    this.tvAboutAppVersion = tvAboutAppVersion;
    this.tvAboutCopyRight = tvAboutCopyRight;
    this.tvAboutReinvent = tvAboutReinvent;
    this.tvAboutServer = tvAboutServer;
    this.tvDescription = tvDescription;
    this.tvDescriptionContainer = tvDescriptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly
   * with addView.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so the inflater can build the root's layout
    // params from it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all thirteen required ids, whether freshly inflated or
   * already on screen.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so when a break fires it holds the id that was not
    // found; for example, if the first two views exist but the back button does not, the third
    // lookup breaks with id still set to the back button's id.
    missingId: {
      id = R.id.data_collection_button;
      // findChildViewById searches below the root rather than the root itself; the result is cast
      // to the declared type on assignment, so a view with a matching id but another class throws
      // ClassCastException instead of yielding null.
      HPTextView dataCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (dataCollectionButton == null) {
        break missingId;
      }

      id = R.id.iv_about_app_logo;
      ImageView ivAboutAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_back_button;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivHpLogo;
      ImageView ivHpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHpLogo == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      HPTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.third_party_button;
      HPTextView thirdPartyButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyButton == null) {
        break missingId;
      }

      id = R.id.tv_about_app_name;
      HPTextView tvAboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppName == null) {
        break missingId;
      }

      id = R.id.tv_about_app_version;
      HPTextView tvAboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAboutCopyRight;
      HPTextView tvAboutCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_about_reinvent;
      HPTextView tvAboutReinvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutReinvent == null) {
        break missingId;
      }

      id = R.id.tvAboutServer;
      HPTextView tvAboutServer = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutServer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HPTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_container;
      ScrollView tvDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, dataCollectionButton,
          ivAboutAppLogo, ivBackButton, ivHpLogo, privacyButton, thirdPartyButton, tvAboutAppName,
          tvAboutAppVersion, tvAboutCopyRight, tvAboutReinvent, tvAboutServer, tvDescription,
          tvDescriptionContainer);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
