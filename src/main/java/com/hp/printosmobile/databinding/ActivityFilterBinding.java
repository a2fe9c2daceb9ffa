/*
 * Holds direct references to the views of the filter screen layout: a root linear layout
 * containing a list, three text labels, a tab layout paired with a view pager, and an inner linear
 * layout. Callers either call one of the inflate methods, which build the view tree and pass it to
 * bind, or call bind on a tree that already exists. bind looks up each required child by id and
 * builds the holder. Every field is final, so the references are fixed once binding succeeds.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView buList;

  @NonNull
  public final HPTextView buSelectionLabel;

  @NonNull
  public final ViewPager2 deviceGroupPager;

  @NonNull
  public final TabLayout deviceGroupTabLayout;

  @NonNull
  public final LinearLayout keyboardHiddenSection;

  @NonNull
  public final HPTextView siteName;

  @NonNull
  public final HPTextView siteSelectionLabel;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView buList,
      @NonNull HPTextView buSelectionLabel, @NonNull ViewPager2 deviceGroupPager,
      @NonNull TabLayout deviceGroupTabLayout, @NonNull LinearLayout keyboardHiddenSection,
      @NonNull HPTextView siteName, @NonNull HPTextView siteSelectionLabel) {
    this.rootView = rootView;
    this.buList = buList;
    this.buSelectionLabel = buSelectionLabel;
    this.deviceGroupPager = deviceGroupPager;
    this.deviceGroupTabLayout = deviceGroupTabLayout;
    this.keyboardHiddenSection = keyboardHiddenSection;
    this.siteName = siteName;
    this.siteSelectionLabel = siteSelectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the inflater returns the new root rather than
    // parent. Parent is passed only so the inflater can build layout params for it. When
    // attachToParent is true, parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Lookups run in field order and each assigns id before searching. On the first null the block
    // is left with id still naming that view, so only the first absent view is reported.
    missingId: {
      id = R.id.bu_list;
      RecyclerView buList = ViewBindings.findChildViewById(rootView, id);
      if (buList == null) {
        break missingId;
      }

      id = R.id.bu_selection_label;
      HPTextView buSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (buSelectionLabel == null) {
        break missingId;
      }

      id = R.id.device_group_pager;
      ViewPager2 deviceGroupPager = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroupPager == null) {
        break missingId;
      }

      id = R.id.device_group_tab_layout;
      TabLayout deviceGroupTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroupTabLayout == null) {
        break missingId;
      }

      id = R.id.keyboardHiddenSection;
      LinearLayout keyboardHiddenSection = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHiddenSection == null) {
        break missingId;
      }

      id = R.id.site_name;
      HPTextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.site_selection_label;
      HPTextView siteSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (siteSelectionLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException, not the missing-view error, if the
      // layout's root is another type.
      return new ActivityFilterBinding((LinearLayout) rootView, buList, buSelectionLabel,
          deviceGroupPager, deviceGroupTabLayout, keyboardHiddenSection, siteName,
          siteSelectionLabel);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
