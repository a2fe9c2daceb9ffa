/*
 * Holds typed references to the four child views of the contact_hp_edit_field layout, whose root
 * is a LinearLayout. Inflation always goes through bind, which checks the children in a fixed
 * order. It returns a binding only when all of them are present and otherwise throws a
 * NullPointerException naming the first missing id. The instance keeps no state beyond these final
 * view references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPAutoCompleteEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpEditFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView autoCompletionButton;

  @NonNull
  public final HPTextView counterTextView;

  @NonNull
  public final HPAutoCompleteEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ContactHpEditFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoCompletionButton, @NonNull HPTextView counterTextView,
      @NonNull HPAutoCompleteEditText editText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoCompletionButton = autoCompletionButton;
    this.counterTextView = counterTextView;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root itself; attachToParent is
    // applied by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_hp_edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpEditFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so after a break it holds the failing view's id.
    // If both counter_text_view and edit_text are absent, only counter_text_view is reported
    // because it is checked first.
    missingId: {
      id = R.id.auto_completion_button;
      ImageView autoCompletionButton = ViewBindings.findChildViewById(rootView, id);
      if (autoCompletionButton == null) {
        break missingId;
      }

      id = R.id.counter_text_view;
      HPTextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      HPAutoCompleteEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; passing any other view type throws
      // ClassCastException here, after all four lookups have passed.
      return new ContactHpEditFieldBinding((LinearLayout) rootView, autoCompletionButton,
          counterTextView, editText, textInputLayout);
    }
    // The resource name, not the raw integer, goes into the message so a failing bind identifies
    // the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
