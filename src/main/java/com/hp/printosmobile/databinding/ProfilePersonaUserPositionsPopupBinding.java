/*
 * Holds typed references to the profile_persona_user_positions_popup layout: a RelativeLayout root
 * with header and title text, a RecyclerView of position categories, a separator view, and cancel
 * and done buttons. Either inflate overload inflates the layout and passes the root to bind, and
 * bind can also be called on a view inflated elsewhere. bind checks six children in a fixed order
 * and throws at the first absent one, so a built binding has every field non-null. No adapter,
 * layout manager or click listener is set in this code.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ProfilePersonaUserPositionsPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton btnCancel;

  @NonNull
  public final HPButton btnDone;

  /**
   * Alias of the root: bind stores the cast root view here, so contentLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Only found and typed here; this binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvPositionsCategories;

  @NonNull
  public final View separator;

  @NonNull
  public final HPTextView tvDialogHeader;

  @NonNull
  public final HPTextView tvDialogTitle;

  private ProfilePersonaUserPositionsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton btnCancel, @NonNull HPButton btnDone,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView rvPositionsCategories,
      @NonNull View separator, @NonNull HPTextView tvDialogHeader,
      @NonNull HPTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.contentLayout = contentLayout;
    this.rvPositionsCategories = rvPositionsCategories;
    this.separator = separator;
    this.tvDialogHeader = tvDialogHeader;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePersonaUserPositionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePersonaUserPositionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still uses its layout params for the root; the
    // explicit addView below runs only when attachToParent is true and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_persona_user_positions_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePersonaUserPositionsPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      HPButton btnCancel = (HPButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      HPButton btnDone = (HPButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Unlike the other fields this needs no lookup, so it cannot trigger the missing-id path; a
      // root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rv_positions_categories;
      RecyclerView rvPositionsCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPositionsCategories == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View, so the layout may use any view type for separator.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_dialog_header;
      HPTextView tvDialogHeader = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeader == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      HPTextView tvDialogTitle = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new ProfilePersonaUserPositionsPopupBinding((RelativeLayout) rootView, btnCancel,
          btnDone, contentLayout, rvPositionsCategories, separator, tvDialogHeader, tvDialogTitle);
    }
    // Example: with rv_positions_categories absent, btn_cancel and btn_done pass, id is then set
    // to R.id.rv_positions_categories, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
