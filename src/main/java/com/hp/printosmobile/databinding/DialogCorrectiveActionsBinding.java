/*
 * Binds the corrective actions dialog layout, rooted at a RelativeLayout: close and share image
 * views, a KPI image, event name and description text, a hints title, a RecyclerView for the
 * actions, and three LinearLayouts. Both inflate methods finish in bind, which finds ten children
 * by ID in a fixed order and throws on the first missing one. The root itself also fills
 * dialogLayout, so that field and getRoot() hold one object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogCorrectiveActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView correctiveActionsList;

  /**
   * Set from the root by bind, not found among its children; it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final HPTextView eventDescriptionTextView;

  @NonNull
  public final HPTextView eventNameTextView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final HPTextView hintsTitleTextView;

  @NonNull
  public final ImageView kpiImageView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout topLayout;

  private DialogCorrectiveActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView correctiveActionsList, @NonNull RelativeLayout dialogLayout,
      @NonNull HPTextView eventDescriptionTextView, @NonNull HPTextView eventNameTextView,
      @NonNull LinearLayout headerLayout, @NonNull HPTextView hintsTitleTextView,
      @NonNull ImageView kpiImageView, @NonNull ImageView shareButton,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.correctiveActionsList = correctiveActionsList;
    this.dialogLayout = dialogLayout;
    this.eventDescriptionTextView = eventDescriptionTextView;
    this.eventNameTextView = eventNameTextView;
    this.headerLayout = headerLayout;
    this.hintsTitleTextView = hintsTitleTextView;
    this.kpiImageView = kpiImageView;
    this.shareButton = shareButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCorrectiveActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorrectiveActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent
    // contributes only layout params, and the root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_corrective_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. The dialogLayout cast sits between the lookups, so a wrong
   * root type throws ClassCastException after only the first three children are checked.
   */
  @NonNull
  public static DialogCorrectiveActionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is refreshed before each lookup, so whichever lookup breaks first leaves its own ID in
      // id for the message below.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.corrective_actions_list;
      RecyclerView correctiveActionsList = ViewBindings.findChildViewById(rootView, id);
      if (correctiveActionsList == null) {
        break missingId;
      }

      // A cast, not a lookup: it does not change id, and moving it would change whether a wrong
      // root type or a missing later view is reported first.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.event_description_text_view;
      HPTextView eventDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.event_name_text_view;
      HPTextView eventNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTextView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hints_title_text_view;
      HPTextView hintsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintsTitleTextView == null) {
        break missingId;
      }

      id = R.id.kpi_image_view;
      ImageView kpiImageView = ViewBindings.findChildViewById(rootView, id);
      if (kpiImageView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten children exist; the root is passed twice, as the root and as
      // dialogLayout.
      return new DialogCorrectiveActionsBinding((RelativeLayout) rootView, closeButton,
          contentLayout, correctiveActionsList, dialogLayout, eventDescriptionTextView,
          eventNameTextView, headerLayout, hintsTitleTextView, kpiImageView, shareButton,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
