/*
 * Binds the preferred_contact_methods_dialog layout to typed fields. inflate creates the view
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves six child views by ID
 * in a fixed order, then either builds the binding or throws naming the first missing ID.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PreferredContactMethodsDialogBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it typed as ConstraintLayout, which matches the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView applyButton;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout methodsGroup;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ScrollView scrollContainer;

  private PreferredContactMethodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView applyButton, @NonNull HPTextView cancelButton,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout methodsGroup,
      @NonNull LinearLayout parentContainer, @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.methodsGroup = methodsGroup;
    this.parentContainer = parentContainer;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredContactMethodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferredContactMethodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so that the returned view is the layout
    // root and not the parent. A true flag with a null parent throws NullPointerException on the
    // next line.
    View root = inflater.inflate(R.layout.preferred_contact_methods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredContactMethodsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below. The block is exited normally only by the return
    // after the last lookup.
    missingId: {
      id = R.id.apply_button;
      HPTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.methods_group;
      LinearLayout methodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (methodsGroup == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires the dialog layout's
      // root element to be a ConstraintLayout.
      return new PreferredContactMethodsDialogBinding((ConstraintLayout) rootView, applyButton,
          cancelButton, contentLayout, methodsGroup, parentContainer, scrollContainer);
    }
    // Converts the ID saved in id at the failing step into its resource name, so the error reports
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
