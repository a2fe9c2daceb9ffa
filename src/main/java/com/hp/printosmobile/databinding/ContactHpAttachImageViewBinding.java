/*
 * Gives typed access to four children of the contact_hp_attach_image_view layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and calls bind. bind looks up each child by id in
 * field order and throws a NullPointerException naming the first missing one, so a built instance
 * has no null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpAttachImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachDescription;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final HPTextView attachmentLimitTextView;

  @NonNull
  public final RecyclerView imageAttachmentList;

  private ContactHpAttachImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachDescription, @NonNull ImageView attachIcon,
      @NonNull HPTextView attachmentLimitTextView, @NonNull RecyclerView imageAttachmentList) {
    this.rootView = rootView;
    this.attachDescription = attachDescription;
    this.attachIcon = attachIcon;
    this.attachmentLimitTextView = attachmentLimitTextView;
    this.imageAttachmentList = imageAttachmentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpAttachImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpAttachImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only informs the layout params. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_hp_attach_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpAttachImageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the failed view. For
    // example, if only image_attachment_list is absent, the first three lookups pass and the
    // message names image_attachment_list.
    missingId: {
      id = R.id.attach_description;
      LinearLayout attachDescription = ViewBindings.findChildViewById(rootView, id);
      if (attachDescription == null) {
        break missingId;
      }

      id = R.id.attach_icon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.attachment_limit_text_view;
      HPTextView attachmentLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLimitTextView == null) {
        break missingId;
      }

      id = R.id.image_attachment_list;
      RecyclerView imageAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentList == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ContactHpAttachImageViewBinding((ConstraintLayout) rootView, attachDescription,
          attachIcon, attachmentLimitTextView, imageAttachmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
