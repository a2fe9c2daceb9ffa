/*
 * Binds the three views of one organization_dialog_item row under a FrameLayout root. inflate
 * inflates the layout, optionally adds it to a parent, and passes it to bind. bind looks up the
 * icon image, icon text and name in that order and throws if any is missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class OrganizationDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView orgIconImageView;

  @NonNull
  public final HPTextView orgIconTextView;

  @NonNull
  public final HPTextView organizationName;

  private OrganizationDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView orgIconImageView, @NonNull HPTextView orgIconTextView,
      @NonNull HPTextView organizationName) {
    this.rootView = rootView;
    this.orgIconImageView = orgIconImageView;
    this.orgIconTextView = orgIconTextView;
    this.organizationName = organizationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the item's own FrameLayout. Adding it to the parent is left
    // to the attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.organization_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationDialogItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.org_icon_image_view;
      ImageView orgIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (orgIconImageView == null) {
        break missingId;
      }

      id = R.id.org_icon_text_view;
      HPTextView orgIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgIconTextView == null) {
        break missingId;
      }

      id = R.id.organization_name;
      HPTextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout, matching the root field.
      return new OrganizationDialogItemBinding((FrameLayout) rootView, orgIconImageView,
          orgIconTextView, organizationName);
    }
    // For example, an item layout without organization_name passes both icon lookups and then
    // throws with a message ending in :id/organization_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
