/*
 * Binds the views of the data collection main layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind can also be called on a root that already exists. It looks up all eight required
 * child views in a fixed order and builds the holder through the private constructor. The fields
 * never change after construction, and getRoot returns the same CoordinatorLayout that bind was
 * given. A missing child stops binding with an exception naming that view's resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityDataCollectionMainLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete CoordinatorLayout type, which holds
   * because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HPTextView acceptAllButton;

  @NonNull
  public final HPTextView declineAllButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Guideline mainCenterGuideline;

  @NonNull
  public final HPTextView manageSettingsButton;

  @NonNull
  public final ImageView mobilePrivacyAppLogo;

  @NonNull
  public final WebView webView;

  @NonNull
  public final HPTextView welcomeToPrintosText;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * was found.
   */
  private ActivityDataCollectionMainLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HPTextView acceptAllButton, @NonNull HPTextView declineAllButton,
      @NonNull ProgressBar loadingIndicator, @NonNull Guideline mainCenterGuideline,
      @NonNull HPTextView manageSettingsButton, @NonNull ImageView mobilePrivacyAppLogo,
      @NonNull WebView webView, @NonNull HPTextView welcomeToPrintosText) {
    this.rootView = rootView;
    this.acceptAllButton = acceptAllButton;
    this.declineAllButton = declineAllButton;
    this.loadingIndicator = loadingIndicator;
    this.mainCenterGuideline = mainCenterGuideline;
    this.manageSettingsButton = manageSettingsButton;
    this.mobilePrivacyAppLogo = mobilePrivacyAppLogo;
    this.webView = webView;
    this.welcomeToPrintosText = welcomeToPrintosText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCollectionMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCollectionMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent still supply layout
    // parameters during inflation. Attachment stays under the attachToParent flag, and the value
    // returned is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_data_collection_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCollectionMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id naming exactly that view. If both decline_all_button and web_view are absent, only
    // decline_all_button is reported because it is checked first.
    missingId: {
      id = R.id.accept_all_button;
      HPTextView acceptAllButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllButton == null) {
        break missingId;
      }

      id = R.id.decline_all_button;
      HPTextView declineAllButton = ViewBindings.findChildViewById(rootView, id);
      if (declineAllButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.main_center_guideline;
      Guideline mainCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainCenterGuideline == null) {
        break missingId;
      }

      id = R.id.manage_settings_button;
      HPTextView manageSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSettingsButton == null) {
        break missingId;
      }

      id = R.id.mobile_privacy_app_logo;
      ImageView mobilePrivacyAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrivacyAppLogo == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.welcome_to_printos_text;
      HPTextView welcomeToPrintosText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeToPrintosText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's top view to
      // be a CoordinatorLayout, or it fails with ClassCastException.
      return new ActivityDataCollectionMainLayoutBinding((CoordinatorLayout) rootView,
          acceptAllButton, declineAllButton, loadingIndicator, mainCenterGuideline,
          manageSettingsButton, mobilePrivacyAppLogo, webView, welcomeToPrintosText);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
