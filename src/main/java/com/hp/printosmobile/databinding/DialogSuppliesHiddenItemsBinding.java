/*
 * Binds the dialog_supplies_hidden_items layout: a RelativeLayout root, which also serves as
 * contentLayout, plus three views looked up by id. The inflate overloads defer to bind, and bind
 * throws a NullPointerException naming the first absent id, so every field of a returned binding
 * is non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogSuppliesHiddenItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView closeButton;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Private so instances come only from bind after all lookups succeeded.
   */
  private DialogSuppliesHiddenItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView closeButton, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView itemsList, @NonNull FrameLayout loadingIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.itemsList = itemsList;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuppliesHiddenItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent only for LayoutParams; attaching, which needs a non-null parent, happens
   * before bind runs.
   */
  @NonNull
  public static DialogSuppliesHiddenItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_supplies_hidden_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuppliesHiddenItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, and a null result breaks out with id naming that view. If
    // close_button and items_list are found but loading_indicator is not, the break leaves id =
    // R.id.loading_indicator.
    missingId: {
      id = R.id.close_button;
      HPTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so id keeps the previous value and a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new DialogSuppliesHiddenItemsBinding((RelativeLayout) rootView, closeButton,
          contentLayout, itemsList, loadingIndicator);
    }
    // Looks up the resource name of the id that failed so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
