/*
 * Gives typed field access to the views of lfpro_current_status_panel_content, a LinearLayout root
 * holding a view-all text, a RecyclerView and a separator. inflate builds the layout and passes
 * its root to bind; bind finds the three children by id in order and throws a NullPointerException
 * naming the first one absent. currentStatusPanelContent is the root itself, not a separate child.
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

public final class LfproCurrentStatusPanelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView buttonViewAll;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout currentStatusPanelContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewSeparator;

  private LfproCurrentStatusPanelContentBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView buttonViewAll, @NonNull LinearLayout currentStatusPanelContent,
      @NonNull RecyclerView recyclerView, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonViewAll = buttonViewAll;
    this.currentStatusPanelContent = currentStatusPanelContent;
    this.recyclerView = recyclerView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproCurrentStatusPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproCurrentStatusPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so bind gets the new root; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.lfpro_current_status_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproCurrentStatusPanelContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, skipping the
    // return and reaching the throw below; for example a missing recycler_view is reported even if
    // view_separator is missing too.
    missingId: {
      id = R.id.button_view_all;
      HPTextView buttonViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAll == null) {
        break missingId;
      }

      LinearLayout currentStatusPanelContent = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new LfproCurrentStatusPanelContentBinding((LinearLayout) rootView, buttonViewAll,
          currentStatusPanelContent, recyclerView, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
