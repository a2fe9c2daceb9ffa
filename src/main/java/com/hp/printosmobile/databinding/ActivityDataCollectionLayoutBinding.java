/*
 * Binds the views of the activity_data_collection_layout layout, whose root is a ConstraintLayout,
 * to typed public fields. inflate builds the tree and passes the root to bind. bind looks up
 * eighteen children by ID in a set order and takes one more field, rootLayout, by casting the root
 * itself. If any lookup returns null, bind throws at once with that view's resource name and
 * creates no binding. The fields include three groups that share a prefix, each with an arrow
 * image, a description layout, an outer layout and a material switch, next to a header, title,
 * loading indicators and a scroll container.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityDataCollectionLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind. It is the same object stored in rootLayout, because both
   * come from casting rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView acceptSelected;

  @NonNull
  public final ProgressBar acceptSelectedLoadingIndicator;

  @NonNull
  public final ImageView appAnalyticsArrow;

  @NonNull
  public final LinearLayout appAnalyticsDescriptionLayout;

  @NonNull
  public final LinearLayout appAnalyticsLayout;

  /**
   * Each prefix group (app analytics, marketing, personalized suggestions) is looked up as arrow,
   * description layout, layout, switch, in that order. A missing arrow is therefore reported
   * before a missing switch of the same group.
   */
  @NonNull
  public final SwitchMaterial appAnalyticsSwitch;

  @NonNull
  public final ProgressBar generalLoadingView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView marketingArrow;

  @NonNull
  public final LinearLayout marketingDescriptionLayout;

  @NonNull
  public final LinearLayout marketingLayout;

  @NonNull
  public final SwitchMaterial marketingSwitch;

  @NonNull
  public final ImageView personalizedSuggestionsArrow;

  @NonNull
  public final LinearLayout personalizedSuggestionsDescriptionLayout;

  @NonNull
  public final LinearLayout personalizedSuggestionsLayout;

  @NonNull
  public final SwitchMaterial personalizedSuggestionsSwitch;

  /**
   * Not found by ID but set to the root view itself, since the lookup helper searches only the
   * children of rootView. It can never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final ScrollView togglesContainerView;

  /**
   * Private, so bind is the only way to create an instance, and it passes arguments only after
   * each lookup succeeded.
   */
  private ActivityDataCollectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView acceptSelected,
      @NonNull ProgressBar acceptSelectedLoadingIndicator, @NonNull ImageView appAnalyticsArrow,
      @NonNull LinearLayout appAnalyticsDescriptionLayout, @NonNull LinearLayout appAnalyticsLayout,
      @NonNull SwitchMaterial appAnalyticsSwitch, @NonNull ProgressBar generalLoadingView,
      @NonNull LinearLayout headerView, @NonNull ImageView marketingArrow,
      @NonNull LinearLayout marketingDescriptionLayout, @NonNull LinearLayout marketingLayout,
      @NonNull SwitchMaterial marketingSwitch, @NonNull ImageView personalizedSuggestionsArrow,
      @NonNull LinearLayout personalizedSuggestionsDescriptionLayout,
      @NonNull LinearLayout personalizedSuggestionsLayout,
      @NonNull SwitchMaterial personalizedSuggestionsSwitch,
      @NonNull ConstraintLayout rootLayout, @NonNull HPTextView titleText,
      @NonNull ScrollView togglesContainerView) {
    this.rootView = rootView;
    this.acceptSelected = acceptSelected;
    this.acceptSelectedLoadingIndicator = acceptSelectedLoadingIndicator;
    this.appAnalyticsArrow = appAnalyticsArrow;
    this.appAnalyticsDescriptionLayout = appAnalyticsDescriptionLayout;
    this.appAnalyticsLayout = appAnalyticsLayout;
    this.appAnalyticsSwitch = appAnalyticsSwitch;
    this.generalLoadingView = generalLoadingView;
    this.headerView = headerView;
    this.marketingArrow = marketingArrow;
    this.marketingDescriptionLayout = marketingDescriptionLayout;
    this.marketingLayout = marketingLayout;
    this.marketingSwitch = marketingSwitch;
    this.personalizedSuggestionsArrow = personalizedSuggestionsArrow;
    this.personalizedSuggestionsDescriptionLayout = personalizedSuggestionsDescriptionLayout;
    this.personalizedSuggestionsLayout = personalizedSuggestionsLayout;
    this.personalizedSuggestionsSwitch = personalizedSuggestionsSwitch;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.togglesContainerView = togglesContainerView;
  }

  /**
   * Returns the root ConstraintLayout, the same reference as rootLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller adds the returned root itself.
   */
  @NonNull
  public static ActivityDataCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build layout parameters for
   * that parent type without adding the view. With attachToParent true the parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityDataCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_collection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call, so the fields refer to views already inside the parent
    // when one was given.
    return bind(root);
  }

  @NonNull
  public static ActivityDataCollectionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The label block holds every lookup. Any null breaks straight to the throw below, skipping
      // construction, so no binding exists with a null field.
      id = R.id.accept_selected;
      HPTextView acceptSelected = ViewBindings.findChildViewById(rootView, id);
      if (acceptSelected == null) {
        break missingId;
      }

      // findChildViewById returns a generic view type that is cast on assignment. A view with this
      // ID that is not a ProgressBar throws ClassCastException instead of taking the missing-view
      // path.
      id = R.id.accept_selected_loading_indicator;
      ProgressBar acceptSelectedLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (acceptSelectedLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.app_analytics_arrow;
      ImageView appAnalyticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (appAnalyticsArrow == null) {
        break missingId;
      }

      id = R.id.app_analytics_description_layout;
      LinearLayout appAnalyticsDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appAnalyticsDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.app_analytics_layout;
      LinearLayout appAnalyticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appAnalyticsLayout == null) {
        break missingId;
      }

      id = R.id.app_analytics_switch;
      SwitchMaterial appAnalyticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appAnalyticsSwitch == null) {
        break missingId;
      }

      id = R.id.general_loading_view;
      ProgressBar generalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (generalLoadingView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.marketing_arrow;
      ImageView marketingArrow = ViewBindings.findChildViewById(rootView, id);
      if (marketingArrow == null) {
        break missingId;
      }

      id = R.id.marketing_description_layout;
      LinearLayout marketingDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.marketing_layout;
      LinearLayout marketingLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingLayout == null) {
        break missingId;
      }

      id = R.id.marketing_switch;
      SwitchMaterial marketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingSwitch == null) {
        break missingId;
      }

      id = R.id.personalized_suggestions_arrow;
      ImageView personalizedSuggestionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSuggestionsArrow == null) {
        break missingId;
      }

      id = R.id.personalized_suggestions_description_layout;
      LinearLayout personalizedSuggestionsDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSuggestionsDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.personalized_suggestions_layout;
      LinearLayout personalizedSuggestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSuggestionsLayout == null) {
        break missingId;
      }

      id = R.id.personalized_suggestions_switch;
      SwitchMaterial personalizedSuggestionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSuggestionsSwitch == null) {
        break missingId;
      }

      // The root cast sits between the lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown after the first sixteen lookups succeed and before title_text
      // is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_text;
      HPTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup. Example: if only toggles_container_view is absent, all seventeen earlier
      // lookups and the root cast succeed, id is R.id.toggles_container_view, and this null breaks
      // out with that id.
      id = R.id.toggles_container_view;
      ScrollView togglesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (togglesContainerView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. rootView and rootLayout are passed as
      // the same object, once for the private root and once for the public field.
      return new ActivityDataCollectionLayoutBinding((ConstraintLayout) rootView, acceptSelected,
          acceptSelectedLoadingIndicator, appAnalyticsArrow, appAnalyticsDescriptionLayout,
          appAnalyticsLayout, appAnalyticsSwitch, generalLoadingView, headerView, marketingArrow,
          marketingDescriptionLayout, marketingLayout, marketingSwitch, personalizedSuggestionsArrow,
          personalizedSuggestionsDescriptionLayout, personalizedSuggestionsLayout,
          personalizedSuggestionsSwitch, rootLayout, titleText, togglesContainerView);
    }
    // getResourceName returns package:type/entry, so the toggles example yields a name ending in
    // id/toggles_container_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix plus that resource name,
    // giving one exception type for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
