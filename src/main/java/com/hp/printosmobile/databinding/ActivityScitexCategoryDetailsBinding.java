/*
 * Binds the views of the Scitex category details layout to typed fields so callers do not have to
 * look them up again. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root straight to bind. bind looks up each required child by ID in a fixed order and
 * wraps the included toolbar in its own binding. It then builds the holder, or throws naming the
 * first view it could not find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public final class ActivityScitexCategoryDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FabSpeedDial actionsFab;

  @NonNull
  public final ImageView ivAddToInventory;

  @NonNull
  public final RelativeLayout loadingError;

  @NonNull
  public final ConstraintLayout noPartsAvailableContainer;

  @NonNull
  public final HPTextView noPartsLabel;

  @NonNull
  public final RecyclerView sectioningRecycler;

  @NonNull
  public final ScitexSimToolbarBinding toolbarIncludedLayout;

  /**
   * Private so that instances come only from bind, after every view has been found; all fields are
   * final.
   */
  private ActivityScitexCategoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabSpeedDial actionsFab, @NonNull ImageView ivAddToInventory,
      @NonNull RelativeLayout loadingError,
      @NonNull ConstraintLayout noPartsAvailableContainer, @NonNull HPTextView noPartsLabel,
      @NonNull RecyclerView sectioningRecycler,
      @NonNull ScitexSimToolbarBinding toolbarIncludedLayout) {
    this.rootView = rootView;
    this.actionsFab = actionsFab;
    this.ivAddToInventory = ivAddToInventory;
    this.loadingError = loadingError;
    this.noPartsAvailableContainer = noPartsAvailableContainer;
    this.noPartsLabel = noPartsLabel;
    this.sectioningRecycler = sectioningRecycler;
    this.toolbarIncludedLayout = toolbarIncludedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityScitexCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout parameters
    // from it, while attaching is left to the lines below.
    View root = inflater.inflate(R.layout.activity_scitex_category_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexCategoryDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the ID of the
    // view that was not found.
    int id;
    // A break skips the return and falls through to the exception; reaching the end of the block
    // returns the binding.
    missingId: {
      id = R.id.actions_fab;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // fails with a ClassCastException rather than a null.
      FabSpeedDial actionsFab = ViewBindings.findChildViewById(rootView, id);
      if (actionsFab == null) {
        break missingId;
      }

      id = R.id.iv_add_to_inventory;
      ImageView ivAddToInventory = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToInventory == null) {
        break missingId;
      }

      id = R.id.loading_error;
      RelativeLayout loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.no_parts_available_container;
      ConstraintLayout noPartsAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPartsAvailableContainer == null) {
        break missingId;
      }

      id = R.id.no_parts_label;
      HPTextView noPartsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noPartsLabel == null) {
        break missingId;
      }

      id = R.id.sectioning_recycler;
      RecyclerView sectioningRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectioningRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar_included_layout;
      // The included layout is fetched as a plain View and then handed to its own binding's bind.
      View toolbarIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludedLayout == null) {
        break missingId;
      }
      ScitexSimToolbarBinding binding_toolbarIncludedLayout = ScitexSimToolbarBinding.bind(toolbarIncludedLayout);

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityScitexCategoryDetailsBinding((ConstraintLayout) rootView, actionsFab,
          ivAddToInventory, loadingError, noPartsAvailableContainer, noPartsLabel,
          sectioningRecycler, binding_toolbarIncludedLayout);
    }
    // Turns the numeric ID into a readable name such as com.hp.printosmobile:id/actions_fab for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
