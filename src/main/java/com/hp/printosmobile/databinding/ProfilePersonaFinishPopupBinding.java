/*
 * Wraps the profile_persona_finish_popup layout as typed public fields: a LinearLayout root
 * holding header, title and subtitle text, two buttons and a plain view. Callers create it through
 * either inflate overload, which inflates the layout and hands the root to bind, or they call bind
 * directly on a view they already have. bind looks up six children in a fixed order and throws on
 * the first one that is absent, so every field is non-null once construction succeeds. The binding
 * sets no text or listeners; it only holds the references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ProfilePersonaFinishPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPButton btnDone;

  @NonNull
  public final HPButton btnKeepEditing;

  @NonNull
  public final HPTextView tvDialogHeader;

  @NonNull
  public final HPTextView tvDialogSubTitle;

  @NonNull
  public final HPTextView tvDialogTitle;

  /**
   * Typed only as View, so a widget of any type with id view3 satisfies bind.
   */
  @NonNull
  public final View view3;

  private ProfilePersonaFinishPopupBinding(@NonNull LinearLayout rootView, @NonNull HPButton btnDone,
      @NonNull HPButton btnKeepEditing, @NonNull HPTextView tvDialogHeader,
      @NonNull HPTextView tvDialogSubTitle, @NonNull HPTextView tvDialogTitle,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnKeepEditing = btnKeepEditing;
    this.tvDialogHeader = tvDialogHeader;
    this.tvDialogSubTitle = tvDialogSubTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePersonaFinishPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePersonaFinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_persona_finish_popup, parent, false);
    // attachToParent true with a null parent fails here, because parent is dereferenced; callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePersonaFinishPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_done;
      // The cast throws ClassCastException if the view with this id is not an HPButton, before the
      // null check is reached.
      HPButton btnDone = (HPButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_keep_editing;
      HPButton btnKeepEditing = (HPButton) ViewBindings.findChildViewById(rootView, id);
      if (btnKeepEditing == null) {
        break missingId;
      }

      id = R.id.tv_dialog_header;
      HPTextView tvDialogHeader = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeader == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sub_title;
      HPTextView tvDialogSubTitle = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      HPTextView tvDialogTitle = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; getRoot later returns that
      // same object.
      return new ProfilePersonaFinishPopupBinding((LinearLayout) rootView, btnDone, btnKeepEditing,
          tvDialogHeader, tvDialogSubTitle, tvDialogTitle, view3);
    }
    // Example: if btn_done exists but btn_keep_editing does not, id still holds
    // R.id.btn_keep_editing here, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
