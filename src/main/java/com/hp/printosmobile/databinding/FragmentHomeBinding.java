/*
 * Wraps the inflated fragment_home layout and keeps typed references to its RelativeLayout root
 * and four descendants, so callers do not have to look views up again. Both inflate overloads
 * inflate the layout and pass the result to bind. bind resolves each view and builds the instance
 * through the private constructor, and it also accepts a view inflated elsewhere. The root is
 * exposed through getRoot and again as parentContainer.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final HPScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HPTextView tvHomeHeader;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout panelsContainer, @NonNull RelativeLayout parentContainer,
      @NonNull HPScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull HPTextView tvHomeHeader) {
    this.rootView = rootView;
    this.panelsContainer = panelsContainer;
    this.parentContainer = parentContainer;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHomeHeader = tvHomeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view equal to
    // the layout root, because inflate with attach true would return the parent instead. Passing
    // parent still lets the inflater build layout params for the root. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      // parent_container is the root itself, so it is taken by a cast rather than a child lookup
      // and can never be reported missing. A root that is not a RelativeLayout throws
      // ClassCastException here.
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

      id = R.id.tv_home_header;
      HPTextView tvHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHeader == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, panelsContainer, parentContainer,
          scrollView, swipeRefreshLayout, tvHomeHeader);
    }
    // After a break, id still holds the last value assigned, which is the first id not found.
    // getResourceName turns it into text of the form package:id/scroll_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
