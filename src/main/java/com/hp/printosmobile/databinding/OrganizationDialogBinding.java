/*
 * Binds the views of the organization_dialog layout: a pager, its tab strip and two text buttons
 * inside a FrameLayout root. Callers inflate through either inflate method or call bind on an
 * existing view. bind checks the four child ids in order and throws on the first one that is
 * missing. The root view is stored twice, as the private root and as the public dialogLayout
 * field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class OrganizationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * The same object as the root, not a separate child. bind assigns it from rootView because the
   * lookup helper searches below the root and would not find the root's own id.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final ViewPager2 organizationPager;

  @NonNull
  public final TabLayout organizationTabLayout;

  @NonNull
  public final HPTextView switchButton;

  private OrganizationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull FrameLayout dialogLayout,
      @NonNull ViewPager2 organizationPager, @NonNull TabLayout organizationTabLayout,
      @NonNull HPTextView switchButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogLayout = dialogLayout;
    this.organizationPager = organizationPager;
    this.organizationTabLayout = organizationTabLayout;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the dialog layout itself and
    // parent.addView attaches it only when attachToParent is true. That call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.organization_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left on the missing view. The code
    // after it reports only that first absent id.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No null check is needed here, since this is a cast of the argument itself. A root that is
      // not a FrameLayout throws ClassCastException at this point, before the pager is looked up.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.organization_pager;
      ViewPager2 organizationPager = ViewBindings.findChildViewById(rootView, id);
      if (organizationPager == null) {
        break missingId;
      }

      id = R.id.organization_tab_layout;
      TabLayout organizationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationTabLayout == null) {
        break missingId;
      }

      id = R.id.switch_button;
      HPTextView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // dialogLayout and the first argument are the same view, so getRoot() and dialogLayout
      // return one object.
      return new OrganizationDialogBinding((FrameLayout) rootView, cancelButton, dialogLayout,
          organizationPager, organizationTabLayout, switchButton);
    }
    // For example, if only switch_button is absent, the three earlier lookups succeed and the
    // message ends with :id/switch_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
