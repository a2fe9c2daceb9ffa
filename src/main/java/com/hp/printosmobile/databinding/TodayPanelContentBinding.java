/*
 * Binds the today panel layout, whose root is a FrameLayout. inflate builds the tree, and bind
 * resolves seven descendants plus the root itself: two text views, a progress container, the graph
 * view, the printer list, a radio group of mode buttons and a separator. The root is exposed
 * twice, through getRoot and through the todayPanelContent field, and both hold the same object. A
 * missing descendant stops binding with a NullPointerException naming its ID.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.today.TodayGraphView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TodayPanelContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView buttonViewAll;

  @NonNull
  public final HPTextView notGraphErrorMsg;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TodayGraphView progressGraphContainer;

  @NonNull
  public final RecyclerView recyclerViewPrinters;

  @NonNull
  public final RadioGroup todayModeButtons;

  /**
   * Not looked up by ID. bind fills it with the root view itself.
   */
  @NonNull
  public final FrameLayout todayPanelContent;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSeparator;

  private TodayPanelContentBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView buttonViewAll, @NonNull HPTextView notGraphErrorMsg,
      @NonNull RelativeLayout progressContainer, @NonNull TodayGraphView progressGraphContainer,
      @NonNull RecyclerView recyclerViewPrinters, @NonNull RadioGroup todayModeButtons,
      @NonNull FrameLayout todayPanelContent, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonViewAll = buttonViewAll;
    this.notGraphErrorMsg = notGraphErrorMsg;
    this.progressContainer = progressContainer;
    this.progressGraphContainer = progressGraphContainer;
    this.recyclerViewPrinters = recyclerViewPrinters;
    this.todayModeButtons = todayModeButtons;
    this.todayPanelContent = todayPanelContent;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout parameters and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still sizes the root for it. Attaching
    // happens only below, and there a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.today_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayPanelContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so breaking out lands on the error path with that
    // view's ID.
    missingId: {
      id = R.id.button_view_all;
      HPTextView buttonViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAll == null) {
        break missingId;
      }

      id = R.id.not_graph_error_msg;
      HPTextView notGraphErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (notGraphErrorMsg == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_graph_container;
      TodayGraphView progressGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressGraphContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_printers;
      RecyclerView recyclerViewPrinters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrinters == null) {
        break missingId;
      }

      id = R.id.today_mode_buttons;
      RadioGroup todayModeButtons = ViewBindings.findChildViewById(rootView, id);
      if (todayModeButtons == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only among
      // the root's descendants. A root that is not a FrameLayout throws ClassCastException here,
      // before view_separator is checked.
      FrameLayout todayPanelContent = (FrameLayout) rootView;

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so getRoot and todayPanelContent
      // refer to one view.
      return new TodayPanelContentBinding((FrameLayout) rootView, buttonViewAll, notGraphErrorMsg,
          progressContainer, progressGraphContainer, recyclerViewPrinters, todayModeButtons,
          todayPanelContent, viewSeparator);
    }
    // For example, a missing view_separator gives a message ending in package:id/view_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
