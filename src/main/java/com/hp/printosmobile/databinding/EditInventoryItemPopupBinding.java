/*
 * Binds the edit_inventory_item_popup layout: a RelativeLayout root with a title, a loading
 * ProgressBar and six TableRow rows used as action buttons. inflate hands the new tree to bind,
 * which checks each id in turn and throws at the first one missing. contentLayout and getRoot
 * return the same root object. Callers get either all views set or an exception, never a partly
 * filled binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class EditInventoryItemPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableRow adHocButton;

  @NonNull
  public final TableRow addToInventoryButton;

  @NonNull
  public final TableRow cancelButton;

  @NonNull
  public final TableRow consumptionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TableRow cycleCountButton;

  @NonNull
  public final TableRow editSafetyStockLevelButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView title;

  private EditInventoryItemPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TableRow adHocButton, @NonNull TableRow addToInventoryButton,
      @NonNull TableRow cancelButton, @NonNull TableRow consumptionButton,
      @NonNull RelativeLayout contentLayout, @NonNull TableRow cycleCountButton,
      @NonNull TableRow editSafetyStockLevelButton, @NonNull ProgressBar loadingIndicator,
      @NonNull HPTextView title) {
    this.rootView = rootView;
    this.adHocButton = adHocButton;
    this.addToInventoryButton = addToInventoryButton;
    this.cancelButton = cancelButton;
    this.consumptionButton = consumptionButton;
    this.contentLayout = contentLayout;
    this.cycleCountButton = cycleCountButton;
    this.editSafetyStockLevelButton = editSafetyStockLevelButton;
    this.loadingIndicator = loadingIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInventoryItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInventoryItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done by addView, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_inventory_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInventoryItemPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id naming the view that was
      // not found. For example, when only title is missing, the message names title, after the
      // eight earlier checks have passed.
      id = R.id.ad_hoc_button;
      TableRow adHocButton = ViewBindings.findChildViewById(rootView, id);
      if (adHocButton == null) {
        break missingId;
      }

      id = R.id.add_to_inventory_button;
      TableRow addToInventoryButton = ViewBindings.findChildViewById(rootView, id);
      if (addToInventoryButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TableRow cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.consumption_button;
      TableRow consumptionButton = ViewBindings.findChildViewById(rootView, id);
      if (consumptionButton == null) {
        break missingId;
      }

      // contentLayout is not searched for; it is the root cast to RelativeLayout. This line cannot
      // fail with a missing id, only with ClassCastException if the root is of another type.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.cycle_count_button;
      TableRow cycleCountButton = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountButton == null) {
        break missingId;
      }

      id = R.id.edit_safety_stock_level_button;
      TableRow editSafetyStockLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (editSafetyStockLevelButton == null) {
        break missingId;
      }

      // The loading indicator is required just like the buttons, so a layout that omits it throws
      // even if every row is present.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EditInventoryItemPopupBinding((RelativeLayout) rootView, adHocButton,
          addToInventoryButton, cancelButton, consumptionButton, contentLayout, cycleCountButton,
          editSafetyStockLevelButton, loadingIndicator, title);
    }
    // Reached only through a break. The numeric id is converted to its resource name, and
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
