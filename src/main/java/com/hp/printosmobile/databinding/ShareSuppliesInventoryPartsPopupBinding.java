/*
 * Gives typed access to the views of the share_supplies_inventory_parts_popup layout: three radio
 * buttons, a radio group, cancel and share buttons, three text views, a separator and a
 * RecyclerView under a RelativeLayout root. Instances come only from the static methods, since the
 * constructor is private. inflate builds the view tree and passes it to bind, which finds each
 * child by id and throws if one is absent. A returned binding therefore has every field filled,
 * and because all fields are final the references never change after construction.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ShareSuppliesInventoryPartsPopupBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton buttonCsv;

  @NonNull
  public final RadioButton buttonHtml;

  @NonNull
  public final RadioButton buttonText;

  @NonNull
  public final HPButton cancelButton;

  /**
   * Not looked up by id: bind casts the root itself, because findChildViewById only searches below
   * the view it is given.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final HPButton shareButton;

  @NonNull
  public final HPTextView shareHint;

  @NonNull
  public final HPTextView shareItemsTitleTextView;

  @NonNull
  public final RadioGroup shareSegmentedControl;

  @NonNull
  public final RecyclerView suppliesCategoriesList;

  @NonNull
  public final HPTextView titleTextView;

  /**
   * Does no checking of its own; bind calls it only after every lookup has succeeded.
   */
  private ShareSuppliesInventoryPartsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton buttonCsv, @NonNull RadioButton buttonHtml,
      @NonNull RadioButton buttonText, @NonNull HPButton cancelButton,
      @NonNull RelativeLayout contentLayout, @NonNull View separator, @NonNull HPButton shareButton,
      @NonNull HPTextView shareHint, @NonNull HPTextView shareItemsTitleTextView,
      @NonNull RadioGroup shareSegmentedControl, @NonNull RecyclerView suppliesCategoriesList,
      @NonNull HPTextView titleTextView) {
    this.rootView = rootView;
    this.buttonCsv = buttonCsv;
    this.buttonHtml = buttonHtml;
    this.buttonText = buttonText;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.separator = separator;
    this.shareButton = shareButton;
    this.shareHint = shareHint;
    this.shareItemsTitleTextView = shareItemsTitleTextView;
    this.shareSegmentedControl = shareSegmentedControl;
    this.suppliesCategoriesList = suppliesCategoriesList;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSuppliesInventoryPartsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSuppliesInventoryPartsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // for that parent, while attaching is left to the next step; attachToParent true needs a
    // non-null parent, as addView is then called on it.
    View root = inflater.inflate(R.layout.share_supplies_inventory_parts_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSuppliesInventoryPartsPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written and stop at the first miss: if button_csv is found but
    // button_html is not, id equals R.id.button_html when the block is left, and the later ids are
    // never tried.
    missingId: {
      id = R.id.button_csv;
      RadioButton buttonCsv = ViewBindings.findChildViewById(rootView, id);
      if (buttonCsv == null) {
        break missingId;
      }

      id = R.id.button_html;
      RadioButton buttonHtml = ViewBindings.findChildViewById(rootView, id);
      if (buttonHtml == null) {
        break missingId;
      }

      id = R.id.button_text;
      RadioButton buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No id is recorded for this step; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first four lookups have passed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share_button;
      HPButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareHint;
      HPTextView shareHint = ViewBindings.findChildViewById(rootView, id);
      if (shareHint == null) {
        break missingId;
      }

      id = R.id.share_items_title_text_view;
      HPTextView shareItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareItemsTitleTextView == null) {
        break missingId;
      }

      id = R.id.share_segmented_control;
      RadioGroup shareSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (shareSegmentedControl == null) {
        break missingId;
      }

      id = R.id.supplies_categories_list;
      RecyclerView suppliesCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (suppliesCategoriesList == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ShareSuppliesInventoryPartsPopupBinding((RelativeLayout) rootView, buttonCsv,
          buttonHtml, buttonText, cancelButton, contentLayout, separator, shareButton, shareHint,
          shareItemsTitleTextView, shareSegmentedControl, suppliesCategoriesList, titleTextView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
