/*
 * Looks up the contact-preference controls of a ContactHpContactThroughView and stores them in the
 * view's fields: the enable check box, the options container, the instruction text, and the phone
 * and email labels and radio buttons. Unbind nulls those fields so the view no longer holds them.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ContactHpContactThroughView_ViewBinding implements Unbinder {
  private ContactHpContactThroughView target;

  @UiThread
  public ContactHpContactThroughView_ViewBinding(ContactHpContactThroughView target) {
    // Uses the target as its own lookup root, so the child views must be in the target's inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public ContactHpContactThroughView_ViewBinding(ContactHpContactThroughView target, View source) {
    this.target = target;

    target.enableContactCheckBox = Utils.findRequiredViewAsType(source, R.id.enable_contact_check_box, "field 'enableContactCheckBox'", CheckBox.class);
    // The options container and the two labels are bound as plain views with no type cast, so any
    // view class is accepted for those ids.
    target.optionsView = Utils.findRequiredView(source, R.id.contact_through_options, "field 'optionsView'");
    target.instructionTextView = Utils.findRequiredViewAsType(source, R.id.instruction_text_view, "field 'instructionTextView'", TextView.class);
    target.phoneLabel = Utils.findRequiredView(source, R.id.phone_label, "field 'phoneLabel'");
    target.phoneRadioButton = Utils.findRequiredViewAsType(source, R.id.phone_radio_button, "field 'phoneRadioButton'", RadioButton.class);
    target.emailLabel = Utils.findRequiredView(source, R.id.email_label, "field 'emailLabel'");
    target.emailRadioButton = Utils.findRequiredViewAsType(source, R.id.email_radio_button, "field 'emailRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHpContactThroughView target = this.target;
    // Clearing this.target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableContactCheckBox = null;
    target.optionsView = null;
    target.instructionTextView = null;
    target.phoneLabel = null;
    target.phoneRadioButton = null;
    target.emailLabel = null;
    target.emailRadioButton = null;
  }
}
