/*
 * Gives typed access to the activity_new_site_preview layout, a RelativeLayout root with five
 * required children. One of those children, toolbar_layout, is an included layout wrapped in
 * CreateSiteSimpleToolbarBinding. Inflation always ends in bind, which checks each id in order and
 * throws naming the first one with no view. Only a fully bound object is ever returned.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityNewSitePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final HPTextView createButton;

  @NonNull
  public final HPTextView previewMsg;

  @NonNull
  public final HPScrollView scrollView;

  /**
   * Holds a nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final CreateSiteSimpleToolbarBinding toolbarLayout;

  private ActivityNewSitePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull HPTextView createButton,
      @NonNull HPTextView previewMsg, @NonNull HPScrollView scrollView,
      @NonNull CreateSiteSimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.createButton = createButton;
    this.previewMsg = previewMsg;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSitePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSitePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_site_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSitePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id in this sequence is the one reported.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.create_button;
      HPTextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.preview_msg;
      HPTextView previewMsg = ViewBindings.findChildViewById(rootView, id);
      if (previewMsg == null) {
        break missingId;
      }

      // The id keeps its camelCase resource name scrollView, unlike the other ids here.
      id = R.id.scrollView;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View, since only the nested binding below needs its type.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // An exception from this nested bind propagates out of this bind unchanged.
      CreateSiteSimpleToolbarBinding binding_toolbarLayout = CreateSiteSimpleToolbarBinding.bind(toolbarLayout);

      // Reached only when all five lookups found views. The root must be a RelativeLayout or the
      // cast throws.
      return new ActivityNewSitePreviewBinding((RelativeLayout) rootView, buttonLayout,
          createButton, previewMsg, scrollView, binding_toolbarLayout);
    }
    // id holds the value assigned just before the failed check, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
