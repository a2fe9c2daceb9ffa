/*
 * Gives typed references to the views of the activity_manual_scanning layout, so callers do not
 * have to look each one up by id. Both inflate methods inflate the layout and end in bind, and
 * callers with a root that is already inflated can call bind directly. bind looks up eleven child
 * views in a fixed order and builds the object only when every one of them is found. Otherwise it
 * throws, naming the first id that was not found. The references are final, and getRoot returns
 * the same root that was bound.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityManualScanningBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HPTextView contactUsButton;

  @NonNull
  public final HPTextView doneButton;

  @NonNull
  public final HPTextView manualScanningIntercomMsg;

  @NonNull
  public final HPTextView manualScanningMsg;

  @NonNull
  public final ImageView scanSearch;

  @NonNull
  public final HPEditText scanSearchEditText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final View toolbarUnderline;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityManualScanningBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull HPTextView contactUsButton,
      @NonNull HPTextView doneButton, @NonNull HPTextView manualScanningIntercomMsg,
      @NonNull HPTextView manualScanningMsg, @NonNull ImageView scanSearch,
      @NonNull HPEditText scanSearchEditText, @NonNull LinearLayout searchLayout,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
      @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contactUsButton = contactUsButton;
    this.doneButton = doneButton;
    this.manualScanningIntercomMsg = manualScanningIntercomMsg;
    this.manualScanningMsg = manualScanningMsg;
    this.scanSearch = scanSearch;
    this.scanSearchEditText = scanSearchEditText;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither measured against a container's layout params nor
   * attached anywhere.
   */
  @NonNull
  public static ActivityManualScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityManualScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater returns the parent
    // instead of the new root. The parent is still passed so the root's layout attributes are read
    // against it.
    View root = inflater.inflate(R.layout.activity_manual_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before this runs, so if a required view is absent, the
    // exception comes after the attach.
    return bind(root);
  }

  @NonNull
  public static ActivityManualScanningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still names the failed view. For
      // example, if done_button is absent, the first two lookups pass and the block stops with id
      // equal to R.id.done_button.
      id = R.id.app_bar_layout;
      // The result is cast on assignment, so a view with this id but of another type throws
      // ClassCastException instead of counting as absent.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      HPTextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      HPTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.manual_scanning_intercom_msg;
      HPTextView manualScanningIntercomMsg = ViewBindings.findChildViewById(rootView, id);
      if (manualScanningIntercomMsg == null) {
        break missingId;
      }

      id = R.id.manual_scanning_msg;
      HPTextView manualScanningMsg = ViewBindings.findChildViewById(rootView, id);
      if (manualScanningMsg == null) {
        break missingId;
      }

      id = R.id.scan_search;
      ImageView scanSearch = ViewBindings.findChildViewById(rootView, id);
      if (scanSearch == null) {
        break missingId;
      }

      id = R.id.scan_search_edit_text;
      HPEditText scanSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (scanSearchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityManualScanningBinding((LinearLayout) rootView, appBarLayout,
          contactUsButton, doneButton, manualScanningIntercomMsg, manualScanningMsg, scanSearch,
          scanSearchEditText, searchLayout, toolbar, toolbarDisplayTitle, toolbarUnderline);
    }
    // getResourceName gives the full package:type/entry name, so the message for the example above
    // ends in id/done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
