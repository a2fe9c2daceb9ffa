/*
 * Holds references to the views of the fragment_analyze_indigo layout under a RelativeLayout root:
 * an error block with message and try-again texts, a header text, a swipe-refresh layout, a scroll
 * view and a panels container. inflate builds the tree and passes it to bind. bind finds seven
 * children by ID in order and throws a NullPointerException naming the first that is missing.
 * parentContainer is the root itself rather than a looked-up child, so a returned binding has no
 * null fields and parentContainer is the same object as getRoot().
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentAnalyzeIndigoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final HPTextView errorMsgTextView;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final HPScrollView scrollView;

  /**
   * The androidx SwipeRefreshLayout; bind only checks that it exists, not where it sits relative
   * to scrollView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HPTextView tryAgainTextView;

  @NonNull
  public final HPTextView tvAnalyzeHeader;

  private FragmentAnalyzeIndigoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull HPTextView errorMsgTextView,
      @NonNull LinearLayout panelsContainer, @NonNull RelativeLayout parentContainer,
      @NonNull HPScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull HPTextView tryAgainTextView, @NonNull HPTextView tvAnalyzeHeader) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMsgTextView = errorMsgTextView;
    this.panelsContainer = panelsContainer;
    this.parentContainer = parentContainer;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tryAgainTextView = tryAgainTextView;
    this.tvAnalyzeHeader = tvAnalyzeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyzeIndigoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyzeIndigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets a given parent still shape layout
    // params while attachment follows attachToParent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analyze_indigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyzeIndigoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so when the block is left it holds the ID of the view that
    // came back null; a layout without swipe_refresh_layout fails after scroll_view is found.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      // Reuses the root; the cast throws ClassCastException if the layout's root is some other
      // view type.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.try_again_text_view;
      HPTextView tryAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTextView == null) {
        break missingId;
      }

      id = R.id.tv_analyze_header;
      HPTextView tvAnalyzeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzeHeader == null) {
        break missingId;
      }

      return new FragmentAnalyzeIndigoBinding((RelativeLayout) rootView, errorLayout,
          errorMsgTextView, panelsContainer, parentContainer, scrollView, swipeRefreshLayout,
          tryAgainTextView, tvAnalyzeHeader);
    }
    // Turns the remembered ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
