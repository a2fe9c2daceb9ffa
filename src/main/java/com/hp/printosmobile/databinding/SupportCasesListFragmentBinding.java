/*
 * Inflates the support_cases_list_fragment layout and holds typed references to its list,
 * empty-state views, historical-cases cell and data container. Callers either use one of the two
 * inflate overloads, which both end in bind, or call bind directly on a view already inflated from
 * that layout. bind resolves every required child before the constructor runs, so an instance
 * exists only when all five are found. The first missing child aborts with an exception naming it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupportCasesListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView callsList;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final HPTextView emptyMsgTextView;

  /**
   * Not a raw view: the cell found under historical_cases_empty_list_cell is wrapped in its own
   * binding, so its children are reached through this object.
   */
  @NonNull
  public final SupportCasesHistoricalFooterItemBinding historicalCasesEmptyListCell;

  @NonNull
  public final RelativeLayout rlDataContainer;

  private SupportCasesListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView callsList, @NonNull LinearLayout emptyContainer,
      @NonNull HPTextView emptyMsgTextView,
      @NonNull SupportCasesHistoricalFooterItemBinding historicalCasesEmptyListCell,
      @NonNull RelativeLayout rlDataContainer) {
    this.rootView = rootView;
    this.callsList = callsList;
    this.emptyContainer = emptyContainer;
    this.emptyMsgTextView = emptyMsgTextView;
    this.historicalCasesEmptyListCell = historicalCasesEmptyListCell;
    this.rlDataContainer = rlDataContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's LayoutParams. Attaching is done separately
    // below, so when attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.support_cases_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of this labelled block leaves id
    // pointing at the first child not found, in the order listed.
    missingId: {
      id = R.id.calls_list;
      RecyclerView callsList = ViewBindings.findChildViewById(rootView, id);
      if (callsList == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_msg_text_view;
      HPTextView emptyMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTextView == null) {
        break missingId;
      }

      id = R.id.historical_cases_empty_list_cell;
      View historicalCasesEmptyListCell = ViewBindings.findChildViewById(rootView, id);
      if (historicalCasesEmptyListCell == null) {
        break missingId;
      }
      SupportCasesHistoricalFooterItemBinding binding_historicalCasesEmptyListCell = SupportCasesHistoricalFooterItemBinding.bind(historicalCasesEmptyListCell);

      id = R.id.rl_data_container;
      RelativeLayout rlDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDataContainer == null) {
        break missingId;
      }

      return new SupportCasesListFragmentBinding((FrameLayout) rootView, callsList,
          emptyContainer, emptyMsgTextView, binding_historicalCasesEmptyListCell,
          rlDataContainer);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing list gives a
    // message ending in id/calls_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
