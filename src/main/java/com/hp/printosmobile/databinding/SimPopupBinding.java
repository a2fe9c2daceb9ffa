/*
 * Binds the sim_popup layout to typed fields so callers can reach its nine views without their own
 * findViewById calls. Either inflate overload creates the view tree and hands it to bind. bind can
 * also be called directly on a tree inflated elsewhere. It looks up each required child by id in a
 * fixed order and builds the instance only after every lookup has succeeded. The first lookup that
 * returns null stops the chain and becomes a NullPointerException naming that id, so a returned
 * binding has no null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SimPopupBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the same object here and in contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so the layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView itemNameTextView;

  @NonNull
  public final HPTextView itemNumberTextView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final HPTextView title;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SimPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull BoxesAndUnitsLayout boxesUnitsLayout, @NonNull HPTextView cancelButton,
      @NonNull RelativeLayout contentLayout, @NonNull HPTextView itemNameTextView,
      @NonNull HPTextView itemNumberTextView, @NonNull ProgressBar loadingIndicator,
      @NonNull HPTextView okButton, @NonNull HPTextView title) {
    this.rootView = rootView;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.itemNameTextView = itemNameTextView;
    this.itemNumberTextView = itemNumberTextView;
    this.loadingIndicator = loadingIndicator;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflater.inflate only so the root gets layout params from it;
   * attaching is done here by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SimPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sim_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimPopupBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.boxes_units_layout;
      BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesUnitsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of any other type fails here with a
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.item_name_text_view;
      HPTextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.item_number_text_view;
      HPTextView itemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SimPopupBinding((RelativeLayout) rootView, boxesUnitsLayout, cancelButton,
          contentLayout, itemNameTextView, itemNumberTextView, loadingIndicator, okButton, title);
    }
    // id still holds the last id tried, which is the one that failed, and getResourceName turns it
    // into a readable resource name for the message. For example, if boxes_units_layout is found
    // but cancel_button is not, the message names cancel_button and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
