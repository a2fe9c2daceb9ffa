/*
 * Binds the printer_snapshot_content layout. inflate creates the tree and passes it to bind, which
 * finds the two child views by ID and throws if either is missing. The panel content field is the
 * root view itself, so it needs no lookup.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PrinterSnapshotContentBinding implements ViewBinding {
  /**
   * Same object as printerSnapshotPanelContent. Both come from the one cast of rootView in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView buttonViewAll;

  @NonNull
  public final RecyclerView printerGrid;

  @NonNull
  public final LinearLayout printerSnapshotPanelContent;

  private PrinterSnapshotContentBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView buttonViewAll, @NonNull RecyclerView printerGrid,
      @NonNull LinearLayout printerSnapshotPanelContent) {
    this.rootView = rootView;
    this.buttonViewAll = buttonViewAll;
    this.printerGrid = printerGrid;
    this.printerSnapshotPanelContent = printerSnapshotPanelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterSnapshotContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSnapshotContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; a parent, when given, is
    // used only for LayoutParams and is added to by hand below.
    View root = inflater.inflate(R.layout.printer_snapshot_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSnapshotContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw; success returns from inside it.
    missingId: {
      id = R.id.button_view_all;
      HPTextView buttonViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAll == null) {
        break missingId;
      }

      id = R.id.printer_grid;
      RecyclerView printerGrid = ViewBindings.findChildViewById(rootView, id);
      if (printerGrid == null) {
        break missingId;
      }

      // The root view itself, not a child lookup, so no missing-ID check applies to it; getRoot
      // and this field return the same instance.
      LinearLayout printerSnapshotPanelContent = (LinearLayout) rootView;

      return new PrinterSnapshotContentBinding((LinearLayout) rootView, buttonViewAll, printerGrid,
          printerSnapshotPanelContent);
    }
    // Only reachable after a break. id then holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
