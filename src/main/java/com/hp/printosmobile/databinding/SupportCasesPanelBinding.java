/*
 * Inflates the support_cases_panel layout and holds its closed and opened sections, each with a
 * label and a value text. inflate builds the view tree and hands it to bind. bind finds the six
 * children by id and builds the instance only when none are missing. The root LinearLayout itself
 * fills the serviceCallPanelContent field, so that field and getRoot() return the same view.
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

public final class SupportCasesPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closedLayout;

  @NonNull
  public final LinearLayout openedLayout;

  /**
   * Not found by id: bind assigns the root here, so this is the same instance that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout serviceCallPanelContent;

  @NonNull
  public final HPTextView textClosedCallLabel;

  @NonNull
  public final HPTextView textClosedCallValue;

  @NonNull
  public final HPTextView textOpenCallsLabel;

  @NonNull
  public final HPTextView textOpenCallsValue;

  private SupportCasesPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closedLayout, @NonNull LinearLayout openedLayout,
      @NonNull LinearLayout serviceCallPanelContent, @NonNull HPTextView textClosedCallLabel,
      @NonNull HPTextView textClosedCallValue, @NonNull HPTextView textOpenCallsLabel,
      @NonNull HPTextView textOpenCallsValue) {
    this.rootView = rootView;
    this.closedLayout = closedLayout;
    this.openedLayout = openedLayout;
    this.serviceCallPanelContent = serviceCallPanelContent;
    this.textClosedCallLabel = textClosedCallLabel;
    this.textClosedCallValue = textClosedCallValue;
    this.textOpenCallsLabel = textOpenCallsLabel;
    this.textOpenCallsValue = textOpenCallsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. The optional addView
    // follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.support_cases_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesPanelBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup writes its id first, so on any break the value left in id is the one
    // reported below.
    missingId: {
      id = R.id.closed_layout;
      LinearLayout closedLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedLayout == null) {
        break missingId;
      }

      id = R.id.opened_layout;
      LinearLayout openedLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedLayout == null) {
        break missingId;
      }

      // Sits between lookups but has no null check. A root that is not a LinearLayout throws
      // ClassCastException here, after the two layout lookups have passed.
      LinearLayout serviceCallPanelContent = (LinearLayout) rootView;

      id = R.id.text_closed_call_label;
      HPTextView textClosedCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (textClosedCallLabel == null) {
        break missingId;
      }

      id = R.id.text_closed_call_value;
      HPTextView textClosedCallValue = ViewBindings.findChildViewById(rootView, id);
      if (textClosedCallValue == null) {
        break missingId;
      }

      id = R.id.text_open_calls_label;
      HPTextView textOpenCallsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOpenCallsLabel == null) {
        break missingId;
      }

      id = R.id.text_open_calls_value;
      // Last of the checks: reaching the return means all six children were found.
      HPTextView textOpenCallsValue = ViewBindings.findChildViewById(rootView, id);
      if (textOpenCallsValue == null) {
        break missingId;
      }

      return new SupportCasesPanelBinding((LinearLayout) rootView, closedLayout, openedLayout,
          serviceCallPanelContent, textClosedCallLabel, textClosedCallValue, textOpenCallsLabel,
          textOpenCallsValue);
    }
    // Only the first missing child is reported; later ids in the list are not checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
