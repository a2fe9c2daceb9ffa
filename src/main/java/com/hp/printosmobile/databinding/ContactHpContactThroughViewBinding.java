/*
 * Holds typed references to the views of the contact_hp_contact_through_view layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up all nine child views by id and builds the binding only
 * when every one is found. Otherwise it throws with the name of the first missing id. The fields
 * are final and set once in the private constructor, so a binding always points at the views it
 * was built from.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class ContactHpContactThroughViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactThroughContainer;

  @NonNull
  public final RadioGroup contactThroughOptions;

  @NonNull
  public final ResizeTextView emailLabel;

  @NonNull
  public final RadioButton emailRadioButton;

  @NonNull
  public final CheckBox enableContactCheckBox;

  @NonNull
  public final HPTextView instructionTextView;

  @NonNull
  public final ResizeTextView phoneLabel;

  @NonNull
  public final RadioButton phoneRadioButton;

  @NonNull
  public final ImageView supportIcon;

  private ContactHpContactThroughViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contactThroughContainer, @NonNull RadioGroup contactThroughOptions,
      @NonNull ResizeTextView emailLabel, @NonNull RadioButton emailRadioButton,
      @NonNull CheckBox enableContactCheckBox, @NonNull HPTextView instructionTextView,
      @NonNull ResizeTextView phoneLabel, @NonNull RadioButton phoneRadioButton,
      @NonNull ImageView supportIcon) {
    this.rootView = rootView;
    this.contactThroughContainer = contactThroughContainer;
    this.contactThroughOptions = contactThroughOptions;
    this.emailLabel = emailLabel;
    this.emailRadioButton = emailRadioButton;
    this.enableContactCheckBox = enableContactCheckBox;
    this.instructionTextView = instructionTextView;
    this.phoneLabel = phoneLabel;
    this.phoneRadioButton = phoneRadioButton;
    this.supportIcon = supportIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpContactThroughViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpContactThroughViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent, while a non-null
    // parent still supplies layout params for the root's layout_ attributes; attaching is then
    // done by hand below. Calling with attachToParent true and a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_hp_contact_through_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpContactThroughViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. The checks run in the order below, so if both email_label and phone_label are
    // absent, only email_label is reported.
    missingId: {
      id = R.id.contact_through_container;
      LinearLayout contactThroughContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactThroughContainer == null) {
        break missingId;
      }

      id = R.id.contact_through_options;
      RadioGroup contactThroughOptions = ViewBindings.findChildViewById(rootView, id);
      if (contactThroughOptions == null) {
        break missingId;
      }

      id = R.id.email_label;
      ResizeTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_radio_button;
      RadioButton emailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (emailRadioButton == null) {
        break missingId;
      }

      id = R.id.enable_contact_check_box;
      CheckBox enableContactCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableContactCheckBox == null) {
        break missingId;
      }

      id = R.id.instruction_text_view;
      HPTextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.phone_label;
      ResizeTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_radio_button;
      RadioButton phoneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneRadioButton == null) {
        break missingId;
      }

      id = R.id.support_icon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when a child view is passed instead of the
      // layout root.
      return new ContactHpContactThroughViewBinding((ConstraintLayout) rootView,
          contactThroughContainer, contactThroughOptions, emailLabel, emailRadioButton,
          enableContactCheckBox, instructionTextView, phoneLabel, phoneRadioButton, supportIcon);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, such as
    // one ending in id/support_icon, so the exception message names the missing view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
