/*
 * Binds the analytics_portal_bu_dialog_layout, whose LinearLayout root holds a RecyclerView list.
 * Only the list is looked up; the root is returned both by getRoot and as portalBuDialog. inflate
 * builds the layout and forwards its root to bind, and bind throws if the list is missing.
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

public final class AnalyticsPortalBuDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView buList;

  @NonNull
  public final LinearLayout portalBuDialog;

  private AnalyticsPortalBuDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView buList, @NonNull LinearLayout portalBuDialog) {
    this.rootView = rootView;
    this.buList = buList;
    this.portalBuDialog = portalBuDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsPortalBuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsPortalBuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call yields the layout's root, not the parent. The parent, if given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.analytics_portal_bu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsPortalBuDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bu_list;
      RecyclerView buList = ViewBindings.findChildViewById(rootView, id);
      if (buList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only at the
      // root's descendants.
      LinearLayout portalBuDialog = (LinearLayout) rootView;

      return new AnalyticsPortalBuDialogLayoutBinding((LinearLayout) rootView, buList,
          portalBuDialog);
    }
    // This point is reached only when the list lookup fails, so the message always names bu_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
