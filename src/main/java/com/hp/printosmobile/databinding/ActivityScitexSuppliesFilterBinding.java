/*
 * Binds the activity_scitex_supplies_filter layout to typed fields: inflate builds the layout and
 * hands its root to bind, which looks up four children by ID in order and wraps the included
 * toolbar in GradientMenuToolbarBinding. The first missing child stops binding with an exception
 * naming its ID, and the root must be a LinearLayout for the final cast to pass.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityScitexSuppliesFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keyboardHiddenSection;

  @NonNull
  public final HPTextView siteName;

  @NonNull
  public final HPTextView siteSelectionLabel;

  /**
   * Nested binding, not a view; the toolbar's children are reached through it.
   */
  @NonNull
  public final GradientMenuToolbarBinding toolbarIncludedLayout;

  private ActivityScitexSuppliesFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keyboardHiddenSection, @NonNull HPTextView siteName,
      @NonNull HPTextView siteSelectionLabel,
      @NonNull GradientMenuToolbarBinding toolbarIncludedLayout) {
    this.rootView = rootView;
    this.keyboardHiddenSection = keyboardHiddenSection;
    this.siteName = siteName;
    this.siteSelectionLabel = siteSelectionLabel;
    this.toolbarIncludedLayout = toolbarIncludedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScitexSuppliesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexSuppliesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scitex_supplies_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexSuppliesFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // This ID is camelCase while the others are snake_case; the code looks it up exactly as
      // keyboardHiddenSection, so the layout must keep that spelling.
      id = R.id.keyboardHiddenSection;
      LinearLayout keyboardHiddenSection = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHiddenSection == null) {
        break missingId;
      }

      id = R.id.site_name;
      HPTextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.site_selection_label;
      HPTextView siteSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (siteSelectionLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_included_layout;
      View toolbarIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludedLayout == null) {
        break missingId;
      }
      // Wrapped before the constructor runs, so an exception from GradientMenuToolbarBinding.bind
      // leaves no half-built binding.
      GradientMenuToolbarBinding binding_toolbarIncludedLayout = GradientMenuToolbarBinding.bind(toolbarIncludedLayout);

      return new ActivityScitexSuppliesFilterBinding((LinearLayout) rootView,
          keyboardHiddenSection, siteName, siteSelectionLabel, binding_toolbarIncludedLayout);
    }
    // For example, a missing site_name leaves id at R.id.site_name, and the message ends with its
    // resource name, :id/site_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
