/*
 * Gives typed access to the views of the view_advice layout. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each required child by id, in a fixed order, and
 * hands them all to the private constructor. Callers holding an already inflated root can call
 * bind directly. The resulting object only holds final references, with getRoot returning the top
 * LinearLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ViewAdviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object as adviceLayout, so both fields refer to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adviceLayout;

  /**
   * Each public field below holds the view that bind found under the matching id; none can be null
   * once an instance exists.
   */
  @NonNull
  public final LinearLayout adviceTitleView;

  @NonNull
  public final ImageView imageAdviceBackground;

  @NonNull
  public final ImageView imageAdviceIcon;

  @NonNull
  public final HPTextView readMoreButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HPTextView textAdviceContent;

  @NonNull
  public final HPTextView textAdviceDevice;

  @NonNull
  public final HPTextView textAdviceTitle;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * succeeded.
   */
  private ViewAdviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adviceLayout,
      @NonNull LinearLayout adviceTitleView, @NonNull ImageView imageAdviceBackground,
      @NonNull ImageView imageAdviceIcon, @NonNull HPTextView readMoreButton,
      @NonNull NestedScrollView scrollView, @NonNull HPTextView textAdviceContent,
      @NonNull HPTextView textAdviceDevice, @NonNull HPTextView textAdviceTitle) {
    this.rootView = rootView;
    this.adviceLayout = adviceLayout;
    this.adviceTitleView = adviceTitleView;
    this.imageAdviceBackground = imageAdviceBackground;
    this.imageAdviceIcon = imageAdviceIcon;
    this.readMoreButton = readMoreButton;
    this.scrollView = scrollView;
    this.textAdviceContent = textAdviceContent;
    this.textAdviceDevice = textAdviceDevice;
    this.textAdviceTitle = textAdviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies the root's layout params;
    // attaching by hand below keeps root as the layout's own top view rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.view_advice, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The root is the advice layout itself, so it is cast rather than searched for; a root that
      // is not a LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout adviceLayout = (LinearLayout) rootView;

      // Lookups stop at the first absent id, so only that one is reported. For example, if
      // image_advice_icon is missing, the two lookups before it succeed, id is left holding
      // R.id.image_advice_icon, and the break skips the return below.
      id = R.id.advice_title_view;
      // The generic result is cast to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException rather than breaking out.
      LinearLayout adviceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitleView == null) {
        break missingId;
      }

      id = R.id.image_advice_background;
      ImageView imageAdviceBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageAdviceBackground == null) {
        break missingId;
      }

      id = R.id.image_advice_icon;
      ImageView imageAdviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAdviceIcon == null) {
        break missingId;
      }

      id = R.id.read_more_button;
      HPTextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_advice_content;
      HPTextView textAdviceContent = ViewBindings.findChildViewById(rootView, id);
      if (textAdviceContent == null) {
        break missingId;
      }

      id = R.id.text_advice_device;
      HPTextView textAdviceDevice = ViewBindings.findChildViewById(rootView, id);
      if (textAdviceDevice == null) {
        break missingId;
      }

      id = R.id.text_advice_title;
      HPTextView textAdviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdviceTitle == null) {
        break missingId;
      }

      return new ViewAdviceBinding((LinearLayout) rootView, adviceLayout, adviceTitleView,
          imageAdviceBackground, imageAdviceIcon, readMoreButton, scrollView, textAdviceContent,
          textAdviceDevice, textAdviceTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
