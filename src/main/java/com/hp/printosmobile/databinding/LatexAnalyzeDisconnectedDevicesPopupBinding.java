/*
 * Binds the latex_analyze_disconnected_devices_popup layout, a RelativeLayout root holding a close
 * button, a warning area with an icon and text, and a RecyclerView of presses. bind reuses the
 * root as contentLayout, resolves the other five views by id, and throws a NullPointerException
 * naming the first missing one. inflate creates the tree and calls bind. The binding only stores
 * these references and sets no adapter or listener itself.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LatexAnalyzeDisconnectedDevicesPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView closeButton;

  /**
   * Same object as the root RelativeLayout; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView pressesList;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final RelativeLayout warningLayout;

  @NonNull
  public final HPTextView warningTextView;

  private LatexAnalyzeDisconnectedDevicesPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView closeButton, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView pressesList, @NonNull ImageView warningIcon,
      @NonNull RelativeLayout warningLayout, @NonNull HPTextView warningTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.pressesList = pressesList;
    this.warningIcon = warningIcon;
    this.warningLayout = warningLayout;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatexAnalyzeDisconnectedDevicesPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, inflation produces a detached root without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatexAnalyzeDisconnectedDevicesPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does it when asked, and it throws if parent
    // is null.
    View root = inflater.inflate(R.layout.latex_analyze_disconnected_devices_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatexAnalyzeDisconnectedDevicesPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order shown and stop at the first null, which leaves that view's id in
    // id.
    missingId: {
      id = R.id.close_button;
      HPTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast happens after close_button is found. A non-RelativeLayout root therefore fails
      // here with ClassCastException, unless close_button is missing, in which case the
      // NullPointerException below comes first.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.presses_list;
      RecyclerView pressesList = ViewBindings.findChildViewById(rootView, id);
      if (pressesList == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      RelativeLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_text_view;
      HPTextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      return new LatexAnalyzeDisconnectedDevicesPopupBinding((RelativeLayout) rootView, closeButton,
          contentLayout, pressesList, warningIcon, warningLayout, warningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
