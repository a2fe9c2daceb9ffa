/*
 * Holds typed references to the views of the contact_hp_feedback layout, rooted in a
 * RelativeLayout. It covers the cancel and send buttons, three radio buttons, two
 * ContactHpTextField inputs, a progress bar and a nested toolbar binding. bind looks the views up
 * one by one in a fixed order and stops at the first missing one, throwing with its resource name.
 * The toolbar is handled differently from the others: its root view is found here and then handed
 * to ContactHpToolbarLayoutBinding.bind, so the toolbar's own children are bound by that class.
 * The result exposes the toolbar as a binding object rather than a View.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpContactThroughView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final LinearLayout caseLayout;

  @NonNull
  public final RadioGroup contactThroughOptions;

  @NonNull
  public final ContactHpContactThroughView contactThroughView;

  @NonNull
  public final ContactHpTextField descriptionTextView;

  @NonNull
  public final HPTextView instructionTextView;

  @NonNull
  public final RadioButton negativeRadioButton;

  @NonNull
  public final RadioButton neutralRadioButton;

  @NonNull
  public final RadioButton positiveRadioButton;

  @NonNull
  public final ProgressBar progressArc;

  @NonNull
  public final HPTextView sendButton;

  @NonNull
  public final ContactHpTextField subjectTextView;

  /**
   * Typed as the nested binding, not as a View, so callers reach the toolbar's child views through
   * this object; getRoot() on it returns the view found under the toolbar_layout id.
   */
  @NonNull
  public final ContactHpToolbarLayoutBinding toolbarLayout;

  private ContactHpFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull LinearLayout caseLayout,
      @NonNull RadioGroup contactThroughOptions,
      @NonNull ContactHpContactThroughView contactThroughView,
      @NonNull ContactHpTextField descriptionTextView, @NonNull HPTextView instructionTextView,
      @NonNull RadioButton negativeRadioButton, @NonNull RadioButton neutralRadioButton,
      @NonNull RadioButton positiveRadioButton, @NonNull ProgressBar progressArc,
      @NonNull HPTextView sendButton, @NonNull ContactHpTextField subjectTextView,
      @NonNull ContactHpToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.caseLayout = caseLayout;
    this.contactThroughOptions = contactThroughOptions;
    this.contactThroughView = contactThroughView;
    this.descriptionTextView = descriptionTextView;
    this.instructionTextView = instructionTextView;
    this.negativeRadioButton = negativeRadioButton;
    this.neutralRadioButton = neutralRadioButton;
    this.positiveRadioButton = positiveRadioButton;
    this.progressArc = progressArc;
    this.sendButton = sendButton;
    this.subjectTextView = subjectTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the new root rather than parent, and the optional attach
    // happens below via addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.contact_hp_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step assigns id before its lookup, so a break exits with the id of the first view not
    // found. With the order below, a layout lacking both progress_arc and send_button reports
    // progress_arc.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.case_layout;
      LinearLayout caseLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseLayout == null) {
        break missingId;
      }

      id = R.id.contact_through_options;
      RadioGroup contactThroughOptions = ViewBindings.findChildViewById(rootView, id);
      if (contactThroughOptions == null) {
        break missingId;
      }

      id = R.id.contact_through_view;
      ContactHpContactThroughView contactThroughView = ViewBindings.findChildViewById(rootView, id);
      if (contactThroughView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      ContactHpTextField descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.instruction_text_view;
      HPTextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.negative_radio_button;
      RadioButton negativeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeRadioButton == null) {
        break missingId;
      }

      id = R.id.neutral_radio_button;
      RadioButton neutralRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralRadioButton == null) {
        break missingId;
      }

      id = R.id.positive_radio_button;
      RadioButton positiveRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveRadioButton == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      ProgressBar progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      id = R.id.send_button;
      HPTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subject_text_view;
      ContactHpTextField subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because it only serves as the root handed to the nested binding;
      // a missing toolbar_layout is reported through the same break as the other views.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the nested layout happens only after its root was found, and before the outer
      // object is built, so the outer binding never holds a toolbar binding that failed to bind.
      ContactHpToolbarLayoutBinding binding_toolbarLayout = ContactHpToolbarLayoutBinding.bind(toolbarLayout);

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ContactHpFeedbackBinding((RelativeLayout) rootView, cancelButton, caseLayout,
          contactThroughOptions, contactThroughView, descriptionTextView, instructionTextView,
          negativeRadioButton, neutralRadioButton, positiveRadioButton, progressArc, sendButton,
          subjectTextView, binding_toolbarLayout);
    }
    // Converts the integer id into its resource name so the exception message points to the view,
    // for example one ending in id/subject_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
