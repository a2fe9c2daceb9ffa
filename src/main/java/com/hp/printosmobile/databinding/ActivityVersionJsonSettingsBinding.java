/*
 * Holds typed references to the views of the activity_version_json_settings layout, so callers can
 * reach them without doing their own id lookups. An instance comes from one of the inflate methods
 * or from bind on a view that is already inflated. inflate only inflates the layout and hands the
 * root to bind. bind looks up each required child by id in a fixed order, wraps the two included
 * layouts in their own binding classes, and passes everything to the private constructor. If any
 * required view is absent, bind throws rather than returning a partial binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityVersionJsonSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView alterVersionCard;

  @NonNull
  public final HPTextView btnSaveChineseUrl;

  @NonNull
  public final HPTextView buttonSaveVersionChanges;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final CardView chineseVersionCard;

  @NonNull
  public final HPEditText editTextChineseUrl;

  @NonNull
  public final HPEditText editTextVersionName;

  @NonNull
  public final ConstraintLayout errorContainer;

  /**
   * This is a nested binding rather than a view: bind wraps the included layout's root with
   * ErrorLayoutBinding.bind, so that layout's own child views are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding includedErrorLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RadioGroup platformRadioGroup;

  @NonNull
  public final RadioButton radioButtonStateUpdate;

  @NonNull
  public final RadioButton radioButtonStateValid;

  @NonNull
  public final RadioButton radioButtonStateWarning;

  /**
   * Each RadioButton field is looked up by its own id in bind, not reached through either radio
   * group.
   */
  @NonNull
  public final RadioGroup radioGroupVersionStatus;

  @NonNull
  public final RadioButton radioPlatformAndroid;

  @NonNull
  public final RadioButton radioPlatformIos;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Also a nested binding, built by SimpleToolbarBinding.bind from the root view of the included
   * toolbar layout.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null before it arrives here.
   */
  private ActivityVersionJsonSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView alterVersionCard, @NonNull HPTextView btnSaveChineseUrl,
      @NonNull HPTextView buttonSaveVersionChanges, @NonNull LinearLayout cardsContainer,
      @NonNull CardView chineseVersionCard, @NonNull HPEditText editTextChineseUrl,
      @NonNull HPEditText editTextVersionName, @NonNull ConstraintLayout errorContainer,
      @NonNull ErrorLayoutBinding includedErrorLayout, @NonNull RelativeLayout loadingContainer,
      @NonNull RadioGroup platformRadioGroup, @NonNull RadioButton radioButtonStateUpdate,
      @NonNull RadioButton radioButtonStateValid, @NonNull RadioButton radioButtonStateWarning,
      @NonNull RadioGroup radioGroupVersionStatus, @NonNull RadioButton radioPlatformAndroid,
      @NonNull RadioButton radioPlatformIos, @NonNull ScrollView scrollView,
      @NonNull SimpleToolbarBinding simpleToolbar) {
    this.rootView = rootView;
    this.alterVersionCard = alterVersionCard;
    this.btnSaveChineseUrl = btnSaveChineseUrl;
    this.buttonSaveVersionChanges = buttonSaveVersionChanges;
    this.cardsContainer = cardsContainer;
    this.chineseVersionCard = chineseVersionCard;
    this.editTextChineseUrl = editTextChineseUrl;
    this.editTextVersionName = editTextVersionName;
    this.errorContainer = errorContainer;
    this.includedErrorLayout = includedErrorLayout;
    this.loadingContainer = loadingContainer;
    this.platformRadioGroup = platformRadioGroup;
    this.radioButtonStateUpdate = radioButtonStateUpdate;
    this.radioButtonStateValid = radioButtonStateValid;
    this.radioButtonStateWarning = radioButtonStateWarning;
    this.radioGroupVersionStatus = radioGroupVersionStatus;
    this.radioPlatformAndroid = radioPlatformAndroid;
    this.radioPlatformIos = radioPlatformIos;
    this.scrollView = scrollView;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level view, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityVersionJsonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionJsonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. Passing parent
    // still lets the inflater build layout params for the root from the parent's type. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_version_json_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVersionJsonSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on break it still names the view that failed. For
    // example, if alter_version_card is found but btn_save_chinese_url is not, the block exits
    // with id equal to R.id.btn_save_chinese_url, and no later ids are tried.
    missingId: {
      id = R.id.alter_version_card;
      // findChildViewById searches the descendants of rootView and yields null when rootView is
      // not a ViewGroup or when no descendant has the id.
      CardView alterVersionCard = ViewBindings.findChildViewById(rootView, id);
      if (alterVersionCard == null) {
        break missingId;
      }

      id = R.id.btn_save_chinese_url;
      HPTextView btnSaveChineseUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChineseUrl == null) {
        break missingId;
      }

      id = R.id.button_save_version_changes;
      HPTextView buttonSaveVersionChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveVersionChanges == null) {
        break missingId;
      }

      id = R.id.cards_container;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.chinese_version_card;
      CardView chineseVersionCard = ViewBindings.findChildViewById(rootView, id);
      if (chineseVersionCard == null) {
        break missingId;
      }

      id = R.id.edit_text_chinese_url;
      HPEditText editTextChineseUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextChineseUrl == null) {
        break missingId;
      }

      id = R.id.edit_text_version_name;
      HPEditText editTextVersionName = ViewBindings.findChildViewById(rootView, id);
      if (editTextVersionName == null) {
        break missingId;
      }

      id = R.id.error_container;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.included_error_layout;
      // Looked up as a plain View, because only its wrapper binding is stored; the typed wrapper
      // is built on the following step.
      View includedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorLayout == null) {
        break missingId;
      }
      // ErrorLayoutBinding.bind runs its own lookups inside the included layout, so a view missing
      // there makes that call throw, not this method's break.
      ErrorLayoutBinding binding_includedErrorLayout = ErrorLayoutBinding.bind(includedErrorLayout);

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.platform_radio_group;
      RadioGroup platformRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (platformRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_button_state_update;
      RadioButton radioButtonStateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStateUpdate == null) {
        break missingId;
      }

      id = R.id.radio_button_state_valid;
      RadioButton radioButtonStateValid = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStateValid == null) {
        break missingId;
      }

      id = R.id.radio_button_state_warning;
      RadioButton radioButtonStateWarning = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStateWarning == null) {
        break missingId;
      }

      id = R.id.radio_group_version_status;
      RadioGroup radioGroupVersionStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVersionStatus == null) {
        break missingId;
      }

      id = R.id.radio_platform_android;
      RadioButton radioPlatformAndroid = ViewBindings.findChildViewById(rootView, id);
      if (radioPlatformAndroid == null) {
        break missingId;
      }

      id = R.id.radio_platform_ios;
      RadioButton radioPlatformIos = ViewBindings.findChildViewById(rootView, id);
      if (radioPlatformIos == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Follows the same pattern as the error layout: a missing child inside the toolbar layout
      // surfaces as an exception from SimpleToolbarBinding.bind.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityVersionJsonSettingsBinding((ConstraintLayout) rootView, alterVersionCard,
          btnSaveChineseUrl, buttonSaveVersionChanges, cardsContainer, chineseVersionCard,
          editTextChineseUrl, editTextVersionName, errorContainer, binding_includedErrorLayout,
          loadingContainer, platformRadioGroup, radioButtonStateUpdate, radioButtonStateValid,
          radioButtonStateWarning, radioGroupVersionStatus, radioPlatformAndroid, radioPlatformIos,
          scrollView, binding_simpleToolbar);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // identifies the view, for example a name ending in id/scroll_view when the scroll view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows up at bind time with a named view, instead of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
