/*
 * Wires a ContactHpTextField to its input layout, auto-complete edit text, completion button and
 * counter label. It also resolves two hint colors from resources at bind time, and unbind releases
 * the four view fields.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPAutoCompleteEditText;

public class ContactHpTextField_ViewBinding implements Unbinder {
  private ContactHpTextField target;

  @UiThread
  public ContactHpTextField_ViewBinding(ContactHpTextField target) {
    // Looks the children up under the field view itself.
    this(target, target);
  }

  @UiThread
  public ContactHpTextField_ViewBinding(ContactHpTextField target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'autoCompleteTextView'", HPAutoCompleteEditText.class);
    target.autoCompletionButton = Utils.findRequiredViewAsType(source, R.id.auto_completion_button, "field 'autoCompletionButton'", ImageView.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.counter_text_view, "field 'counterTextView'", TextView.class);
    // The colors come from the source view's context, so they resolve against that view's
    // resources.
    Context context = source.getContext();
    // The default and error hint colors are int values, not views, so unbind leaves them in place.
    target.hintDefaultColor = ContextCompat.getColor(context, R.color.c403);
    target.hintErrorColor = ContextCompat.getColor(context, R.color.r_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHpTextField target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.autoCompleteTextView = null;
    target.autoCompletionButton = null;
    target.counterTextView = null;
  }
}
