/*
 * Gives typed access to the activity_supplies_filter layout. Its LinearLayout root holds a
 * coordinator layout, an app bar with a search field, a RecyclerView list, labels, and a progress
 * bar with an error row and retry text. inflate creates the hierarchy and passes it to bind, which
 * finds fourteen required children in a fixed order and returns a binding only if all are present.
 * At the first absent id it stops and throws with that id's resource name, so ids later in the
 * order are not checked. The binding holds no state beyond these final view references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivitySuppliesFilterBinding implements ViewBinding {
  /**
   * Root of the hierarchy, the same object bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout keyboardHiddenSection;

  @NonNull
  public final LinearLayout llPressFamilies;

  @NonNull
  public final LinearLayout llPressFamiliesError;

  @NonNull
  public final ProgressBar pbPressFamilies;

  @NonNull
  public final HPTextView pressFamiliesSelectionLabel;

  @NonNull
  public final AppBarLayout searchBar;

  /**
   * Typed as HPEditText, so callers reach its editing methods without a cast. The view under this
   * id must be of that class, or bind throws a ClassCastException.
   */
  @NonNull
  public final HPEditText searchField;

  @NonNull
  public final HPTextView siteName;

  @NonNull
  public final HPTextView siteSelectionLabel;

  @NonNull
  public final HPTextView tvPressFamiliesErrorMsg;

  @NonNull
  public final HPTextView tvSelectedPressFamilies;

  @NonNull
  public final HPTextView tvTryAgain;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure each argument is
   * non-null.
   */
  private ActivitySuppliesFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView itemsList,
      @NonNull LinearLayout keyboardHiddenSection, @NonNull LinearLayout llPressFamilies,
      @NonNull LinearLayout llPressFamiliesError, @NonNull ProgressBar pbPressFamilies,
      @NonNull HPTextView pressFamiliesSelectionLabel, @NonNull AppBarLayout searchBar,
      @NonNull HPEditText searchField, @NonNull HPTextView siteName,
      @NonNull HPTextView siteSelectionLabel, @NonNull HPTextView tvPressFamiliesErrorMsg,
      @NonNull HPTextView tvSelectedPressFamilies, @NonNull HPTextView tvTryAgain) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.itemsList = itemsList;
    this.keyboardHiddenSection = keyboardHiddenSection;
    this.llPressFamilies = llPressFamilies;
    this.llPressFamiliesError = llPressFamiliesError;
    this.pbPressFamilies = pbPressFamilies;
    this.pressFamiliesSelectionLabel = pressFamiliesSelectionLabel;
    this.searchBar = searchBar;
    this.searchField = searchField;
    this.siteName = siteName;
    this.siteSelectionLabel = siteSelectionLabel;
    this.tvPressFamiliesErrorMsg = tvPressFamiliesErrorMsg;
    this.tvSelectedPressFamilies = tvSelectedPressFamilies;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuppliesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuppliesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_supplies_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuppliesFilterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the error path; a complete pass returns
    // from inside it.
    missingId: {
      // R.id names come from the layout's ids, which mix camelCase and snake_case here. Renaming
      // an id in the layout requires renaming the matching constant in this lookup.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.keyboardHiddenSection;
      LinearLayout keyboardHiddenSection = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHiddenSection == null) {
        break missingId;
      }

      // An example of the ordering: if ll_press_families and tv_try_again were both missing, the
      // message names ll_press_families, since the search ends at the first failure.
      id = R.id.ll_press_families;
      LinearLayout llPressFamilies = ViewBindings.findChildViewById(rootView, id);
      if (llPressFamilies == null) {
        break missingId;
      }

      id = R.id.ll_press_families_error;
      LinearLayout llPressFamiliesError = ViewBindings.findChildViewById(rootView, id);
      if (llPressFamiliesError == null) {
        break missingId;
      }

      id = R.id.pb_press_families;
      ProgressBar pbPressFamilies = ViewBindings.findChildViewById(rootView, id);
      if (pbPressFamilies == null) {
        break missingId;
      }

      id = R.id.press_families_selection_label;
      HPTextView pressFamiliesSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (pressFamiliesSelectionLabel == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AppBarLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_field;
      HPEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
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

      id = R.id.tv_press_families_error_msg;
      HPTextView tvPressFamiliesErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPressFamiliesErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_selected_press_families;
      HPTextView tvSelectedPressFamilies = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPressFamilies == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      HPTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups succeed.
      return new ActivitySuppliesFilterBinding((LinearLayout) rootView, coordinatorLayout,
          itemsList, keyboardHiddenSection, llPressFamilies, llPressFamiliesError, pbPressFamilies,
          pressFamiliesSelectionLabel, searchBar, searchField, siteName, siteSelectionLabel,
          tvPressFamiliesErrorMsg, tvSelectedPressFamilies, tvTryAgain);
    }
    // Turns the last id attempted into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
