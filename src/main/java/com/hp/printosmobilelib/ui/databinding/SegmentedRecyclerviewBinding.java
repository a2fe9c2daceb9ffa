/*
 * Binds the segmented_recyclerview tree. Its ConstraintLayout root holds a header RecyclerView and
 * a content RecyclerView, a sort ImageView, a current-state text with its background and a
 * ConstraintLayout Group, plus spacer and separator views. inflate creates the tree and passes it
 * to bind. bind resolves the nine children in a fixed order and returns a binding only when all of
 * them exist. linearLayout is not a child: it is the root, so linearLayout and getRoot share one
 * object.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SegmentedRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentSpacer;

  @NonNull
  public final View currentStateGroupBg;

  @NonNull
  public final HPTextView currentStateText;

  /**
   * currentStateView is a ConstraintLayout Group, which has no children of its own but references
   * sibling views by id, so visibility set on it reaches those views.
   */
  @NonNull
  public final Group currentStateView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView sortImageView;

  @NonNull
  public final View tabContainerSeparator;

  /**
   * The constructor is private and takes the root plus ten views; only bind calls it, after
   * checking each looked-up view against null.
   */
  private SegmentedRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentSpacer, @NonNull View currentStateGroupBg,
      @NonNull HPTextView currentStateText, @NonNull Group currentStateView,
      @NonNull ConstraintLayout linearLayout, @NonNull RecyclerView recyclerViewContent,
      @NonNull RecyclerView recyclerViewHeader, @NonNull View separator,
      @NonNull ImageView sortImageView, @NonNull View tabContainerSeparator) {
    this.rootView = rootView;
    this.contentSpacer = contentSpacer;
    this.currentStateGroupBg = currentStateGroupBg;
    this.currentStateText = currentStateText;
    this.currentStateView = currentStateView;
    this.linearLayout = linearLayout;
    this.recyclerViewContent = recyclerViewContent;
    this.recyclerViewHeader = recyclerViewHeader;
    this.separator = separator;
    this.sortImageView = sortImageView;
    this.tabContainerSeparator = tabContainerSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params.
    // The addView below attaches on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.segmented_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from contentSpacer to tab_container_separator, each writing id first. For
    // example, if only recycler_view_header is missing, the first five lookups succeed and the
    // sixth breaks out with id set to R.id.recycler_view_header.
    missingId: {
      id = R.id.contentSpacer;
      View contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      id = R.id.current_state_group_bg;
      View currentStateGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (currentStateGroupBg == null) {
        break missingId;
      }

      id = R.id.currentStateText;
      HPTextView currentStateText = ViewBindings.findChildViewById(rootView, id);
      if (currentStateText == null) {
        break missingId;
      }

      id = R.id.current_state_view;
      Group currentStateView = ViewBindings.findChildViewById(rootView, id);
      if (currentStateView == null) {
        break missingId;
      }

      // The root is used directly as linearLayout, with no lookup and no change to id. A
      // ClassCastException here means the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view_content;
      RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_header;
      RecyclerView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sortImageView;
      ImageView sortImageView = ViewBindings.findChildViewById(rootView, id);
      if (sortImageView == null) {
        break missingId;
      }

      id = R.id.tab_container_separator;
      View tabContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerSeparator == null) {
        break missingId;
      }

      return new SegmentedRecyclerviewBinding((ConstraintLayout) rootView, contentSpacer,
          currentStateGroupBg, currentStateText, currentStateView, linearLayout, recyclerViewContent,
          recyclerViewHeader, separator, sortImageView, tabContainerSeparator);
    }
    // This is reached only by a break. id holds the first missing view's id, which getResourceName
    // turns into a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
