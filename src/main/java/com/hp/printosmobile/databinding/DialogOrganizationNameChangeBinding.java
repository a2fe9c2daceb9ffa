/*
 * Binds the dialog_organization_name_change layout, whose root is a FrameLayout, to typed fields
 * for its texts, name input, counter, message, containers and two buttons. The inflate overloads
 * lead to bind, and a caller can also call bind directly on an already inflated root. bind finds
 * thirteen children by id, in field order, and throws with the name of the first id it cannot
 * find. mainContent is the one field not found by a lookup: it is the root view itself, so
 * mainContent and getRoot return the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Every field is final and set only in the private constructor, so one instance always refers to
 * one inflated view tree.
 */
public final class DialogOrganizationNameChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView charCounter;

  @NonNull
  public final HPTextView dialogBodyTextView;

  @NonNull
  public final FrameLayout dialogContainerLayout;

  @NonNull
  public final CardView dialogLayout;

  @NonNull
  public final ScrollView dialogScrollLayout;

  @NonNull
  public final HPTextView dialogTitleTextView;

  @NonNull
  public final HPTextView invalidOrganizationNameMsg;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Never looked up by id; bind assigns the root view here, so this field cannot cause the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final HPTextView negativeButton;

  @NonNull
  public final CardView negativeButtonLayout;

  @NonNull
  public final HPEditText organizationNameEditText;

  @NonNull
  public final HPTextView positiveButton;

  @NonNull
  public final CardView positiveButtonLayout;

  /**
   * Private so that instances come only from bind, after every child has been checked for null.
   */
  private DialogOrganizationNameChangeBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView charCounter, @NonNull HPTextView dialogBodyTextView,
      @NonNull FrameLayout dialogContainerLayout, @NonNull CardView dialogLayout,
      @NonNull ScrollView dialogScrollLayout, @NonNull HPTextView dialogTitleTextView,
      @NonNull HPTextView invalidOrganizationNameMsg, @NonNull FrameLayout loadingIndicator,
      @NonNull FrameLayout mainContent, @NonNull HPTextView negativeButton,
      @NonNull CardView negativeButtonLayout, @NonNull HPEditText organizationNameEditText,
      @NonNull HPTextView positiveButton, @NonNull CardView positiveButtonLayout) {
    this.rootView = rootView;
    this.charCounter = charCounter;
    this.dialogBodyTextView = dialogBodyTextView;
    this.dialogContainerLayout = dialogContainerLayout;
    this.dialogLayout = dialogLayout;
    this.dialogScrollLayout = dialogScrollLayout;
    this.dialogTitleTextView = dialogTitleTextView;
    this.invalidOrganizationNameMsg = invalidOrganizationNameMsg;
    this.loadingIndicator = loadingIndicator;
    this.mainContent = mainContent;
    this.negativeButton = negativeButton;
    this.negativeButtonLayout = negativeButtonLayout;
    this.organizationNameEditText = organizationNameEditText;
    this.positiveButton = positiveButton;
    this.positiveButtonLayout = positiveButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrganizationNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrganizationNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root; attaching, if asked
    // for, is done by the next step.
    View root = inflater.inflate(R.layout.dialog_organization_name_change, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrganizationNameChangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // If negative_button is missing, id is R.id.negative_button at the break, because the
    // mainContent step just before it does not change id and so cannot leave the previous id in
    // the message.
    missingId: {
      id = R.id.char_counter;
      HPTextView charCounter = ViewBindings.findChildViewById(rootView, id);
      if (charCounter == null) {
        break missingId;
      }

      id = R.id.dialog_body_text_view;
      HPTextView dialogBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyTextView == null) {
        break missingId;
      }

      id = R.id.dialog_container_layout;
      FrameLayout dialogContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainerLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      CardView dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_scroll_layout;
      ScrollView dialogScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title_text_view;
      HPTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.invalid_organization_name_msg;
      HPTextView invalidOrganizationNameMsg = ViewBindings.findChildViewById(rootView, id);
      if (invalidOrganizationNameMsg == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Takes the root directly instead of searching for it; the cast throws ClassCastException if
      // the root is not a FrameLayout, and this happens before the remaining lookups run.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.negative_button;
      HPTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_layout;
      CardView negativeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonLayout == null) {
        break missingId;
      }

      id = R.id.organization_name_edit_text;
      HPEditText organizationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameEditText == null) {
        break missingId;
      }

      id = R.id.positive_button;
      HPTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_layout;
      CardView positiveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as mainContent, so both refer
      // to the same view.
      return new DialogOrganizationNameChangeBinding((FrameLayout) rootView, charCounter,
          dialogBodyTextView, dialogContainerLayout, dialogLayout, dialogScrollLayout,
          dialogTitleTextView, invalidOrganizationNameMsg, loadingIndicator, mainContent,
          negativeButton, negativeButtonLayout, organizationNameEditText, positiveButton,
          positiveButtonLayout);
    }
    // id still holds the last id that was tried, which is the one that failed, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
