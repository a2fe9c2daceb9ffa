/*
 * Binds the floater_layout tree, whose root is an HPScrollView, to eight views inside it: an alert
 * area with a title and two text actions, a floater title and cancel label, a divider, and a
 * RecyclerView list. inflate creates the tree and hands it to bind. bind looks up each child by id
 * in a fixed order and builds the binding only when all eight are found. Callers then read the
 * public fields and use getRoot to place the tree.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FloaterLayoutBinding implements ViewBinding {
  @NonNull
  private final HPScrollView rootView;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final RecyclerView rvFloaterList;

  @NonNull
  public final View titleDividerView;

  @NonNull
  public final HPTextView tvAlertNeg;

  @NonNull
  public final HPTextView tvAlertPos;

  @NonNull
  public final HPTextView tvAlertTitle;

  @NonNull
  public final HPTextView tvFloaterCancel;

  @NonNull
  public final HPTextView tvFloaterTitle;

  private FloaterLayoutBinding(@NonNull HPScrollView rootView, @NonNull LinearLayout llAlert,
      @NonNull RecyclerView rvFloaterList, @NonNull View titleDividerView,
      @NonNull HPTextView tvAlertNeg, @NonNull HPTextView tvAlertPos,
      @NonNull HPTextView tvAlertTitle, @NonNull HPTextView tvFloaterCancel,
      @NonNull HPTextView tvFloaterTitle) {
    this.rootView = rootView;
    this.llAlert = llAlert;
    this.rvFloaterList = rvFloaterList;
    this.titleDividerView = titleDividerView;
    this.tvAlertNeg = tvAlertNeg;
    this.tvAlertPos = tvAlertPos;
    this.tvAlertTitle = tvAlertTitle;
    this.tvFloaterCancel = tvFloaterCancel;
    this.tvFloaterTitle = tvFloaterTitle;
  }

  @Override
  @NonNull
  public HPScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloaterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the tree is added to parent only through the addView
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.floater_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloaterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labelled block leaves id
    // naming the first view not found. For example, if ll_alert exists but rv_floater_list does
    // not, id still holds R.id.rv_floater_list when the throw below runs, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.rv_floater_list;
      RecyclerView rvFloaterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFloaterList == null) {
        break missingId;
      }

      id = R.id.title_divider_view;
      View titleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerView == null) {
        break missingId;
      }

      id = R.id.tv_alert_neg;
      HPTextView tvAlertNeg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertNeg == null) {
        break missingId;
      }

      id = R.id.tv_alert_pos;
      HPTextView tvAlertPos = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPos == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      HPTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_floater_cancel;
      HPTextView tvFloaterCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFloaterCancel == null) {
        break missingId;
      }

      id = R.id.tv_floater_title;
      HPTextView tvFloaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloaterTitle == null) {
        break missingId;
      }

      // The root is cast to HPScrollView, so a tree with another root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FloaterLayoutBinding((HPScrollView) rootView, llAlert, rvFloaterList,
          titleDividerView, tvAlertNeg, tvAlertPos, tvAlertTitle, tvFloaterCancel, tvFloaterTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
