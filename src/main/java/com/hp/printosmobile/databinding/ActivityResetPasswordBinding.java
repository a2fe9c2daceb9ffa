/*
 * Binds the reset password screen, rooted in a ScrollView, to cancel and reset controls, a
 * username field, two content containers and the toolbar include, which is wrapped in
 * SimpleToolbarBinding. inflate inflates the layout without attaching and passes it to bind. bind
 * checks six ids in order and throws naming the first missing one.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Every other field is found beneath this ScrollView; getRoot returns it under that type, so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HPTextView buttonCancel;

  @NonNull
  public final HPTextView buttonReset;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as the library's HPEditText; this binding only locates it and reads no input.
   */
  @NonNull
  public final HPEditText editTextUsername;

  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private ActivityResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull HPTextView buttonCancel, @NonNull HPTextView buttonReset,
      @NonNull RelativeLayout content, @NonNull LinearLayout contentLayout,
      @NonNull HPEditText editTextUsername, @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonReset = buttonReset;
    this.content = content;
    this.contentLayout = contentLayout;
    this.editTextUsername = editTextUsername;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only shapes the LayoutParams; the view joins it only when
    // attachToParent is true, and a null parent in that case makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.button_cancel;
      HPTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_reset;
      HPTextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_username;
      HPEditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped, since the include is exposed only as its nested
      // binding.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Needs a ScrollView root; any other root type fails this cast with ClassCastException after
      // all six lookups succeed.
      return new ActivityResetPasswordBinding((ScrollView) rootView, buttonCancel, buttonReset,
          content, contentLayout, editTextUsername, binding_toolbarLayout);
    }
    // id holds the failing lookup, so with edit_text_username absent the message ends in
    // id/edit_text_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
