/*
 * Holds typed references to the views of the kz_details_toolbar layout, whose root is an
 * AppBarLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * the four required children by id and throws a NullPointerException naming the first one absent.
 * The resulting object only stores these references and returns the root from getRoot.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.KZActionsCell;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class KzDetailsToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final KZActionsCell kzActionsCell;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final View toolbarUnderline;

  private KzDetailsToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull KZActionsCell kzActionsCell, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.kzActionsCell = kzActionsCell;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KzDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KzDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for its layout params, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.kz_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KzDetailsToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id holding the missing resource.
    // Checks run in the order shown, and only the first gap is reported.
    missingId: {
      id = R.id.kz_actions_cell;
      KZActionsCell kzActionsCell = ViewBindings.findChildViewById(rootView, id);
      if (kzActionsCell == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an AppBarLayout, even when every
      // child was found.
      return new KzDetailsToolbarBinding((AppBarLayout) rootView, kzActionsCell, toolbar,
          toolbarDisplayTitle, toolbarUnderline);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
