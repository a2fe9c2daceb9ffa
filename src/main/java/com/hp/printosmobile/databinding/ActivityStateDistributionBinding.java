/*
 * Binds the state distribution layout: a FrameLayout root with five LinearLayouts, five
 * HPTextViews, a ProgressBar, a WebView and an included toolbar wrapped as SimpleToolbarBinding.
 * Inflation yields the root. bind then resolves thirteen children in a fixed order, takes
 * rootContainer from the root itself, and builds the binding only when every lookup succeeded. A
 * missing child stops the search at that point and throws with its resource name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityStateDistributionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentWithData;

  @NonNull
  public final HPTextView disconnectedTextView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView noDataTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final HPTextView pressNameTextView;

  /**
   * The same object as rootView, not a separate child; bind obtains it by casting the root.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final HPTextView rotateMsgTextView;

  @NonNull
  public final LinearLayout sharableContent;

  /**
   * A plain android.webkit.WebView. This binding only exposes it and neither configures it nor
   * loads content.
   */
  @NonNull
  public final WebView stateDistributionWebView;

  @NonNull
  public final HPTextView timeDescriptionTextView;

  /**
   * Holds the binding of the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  /**
   * Private. The fifteen arguments come only from bind, in the same order in which bind obtains
   * them.
   */
  private ActivityStateDistributionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout contentWithData,
      @NonNull HPTextView disconnectedTextView, @NonNull LinearLayout footer,
      @NonNull ProgressBar loadingIndicator, @NonNull HPTextView noDataTextView,
      @NonNull LinearLayout parentContainer, @NonNull HPTextView pressNameTextView,
      @NonNull FrameLayout rootContainer, @NonNull HPTextView rotateMsgTextView,
      @NonNull LinearLayout sharableContent, @NonNull WebView stateDistributionWebView,
      @NonNull HPTextView timeDescriptionTextView, @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentWithData = contentWithData;
    this.disconnectedTextView = disconnectedTextView;
    this.footer = footer;
    this.loadingIndicator = loadingIndicator;
    this.noDataTextView = noDataTextView;
    this.parentContainer = parentContainer;
    this.pressNameTextView = pressNameTextView;
    this.rootContainer = rootContainer;
    this.rotateMsgTextView = rotateMsgTextView;
    this.sharableContent = sharableContent;
    this.stateDistributionWebView = stateDistributionWebView;
    this.timeDescriptionTextView = timeDescriptionTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_state_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateDistributionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // If footer were absent, content, content_with_data and disconnected_text_view would be
    // resolved, and the break would leave id at R.id.footer. None of the later children or the
    // toolbar include would be searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_with_data;
      LinearLayout contentWithData = ViewBindings.findChildViewById(rootView, id);
      if (contentWithData == null) {
        break missingId;
      }

      id = R.id.disconnected_text_view;
      HPTextView disconnectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedTextView == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_text_view;
      HPTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      // rootContainer needs no lookup because it is the root, so id is not reassigned and this
      // step cannot break. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.rotate_msg_text_view;
      HPTextView rotateMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (rotateMsgTextView == null) {
        break missingId;
      }

      id = R.id.sharable_content;
      LinearLayout sharableContent = ViewBindings.findChildViewById(rootView, id);
      if (sharableContent == null) {
        break missingId;
      }

      id = R.id.state_distribution_web_view;
      WebView stateDistributionWebView = ViewBindings.findChildViewById(rootView, id);
      if (stateDistributionWebView == null) {
        break missingId;
      }

      id = R.id.time_description_text_view;
      HPTextView timeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped last. Any exception from SimpleToolbarBinding.bind propagates out of this method
      // in place of the missing-id message.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Reached only after all thirteen lookups succeed. The root is cast again for the rootView
      // argument, so rootView and rootContainer refer to the same object.
      return new ActivityStateDistributionBinding((FrameLayout) rootView, content, contentWithData,
          disconnectedTextView, footer, loadingIndicator, noDataTextView, parentContainer,
          pressNameTextView, rootContainer, rotateMsgTextView, sharableContent,
          stateDistributionWebView, timeDescriptionTextView, binding_toolbarLayout);
    }
    // The id left by the failed step becomes a package:type/entry name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
