/*
 * Binds the fragment_kz_pdf layout, a LinearLayout root holding a loading message, a LinearLayout
 * loading container, a WebView, a progress bar and an included toolbar. inflate builds the tree
 * and passes it to bind. bind looks up five IDs in order and wraps the toolbar include in a
 * KzDetailsToolbarBinding. The binding is built only when all five lookups succeed.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentKzPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView insightsLoadingMessage;

  /**
   * Here loadingView is a LinearLayout container, not a progress bar; progressBar is a separate
   * field.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final WebView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a nested binding for the included toolbar, not a View; the toolbar's widgets are
   * reached through its fields.
   */
  @NonNull
  public final KzDetailsToolbarBinding simpleToolbar;

  private FragmentKzPdfBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView insightsLoadingMessage, @NonNull LinearLayout loadingView,
      @NonNull WebView pdfView, @NonNull ProgressBar progressBar,
      @NonNull KzDetailsToolbarBinding simpleToolbar) {
    this.rootView = rootView;
    this.insightsLoadingMessage = insightsLoadingMessage;
    this.loadingView = loadingView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKzPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false; the manual addView needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentKzPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kz_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKzPdfBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.insights_loading_message;
      HPTextView insightsLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (insightsLoadingMessage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      WebView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // The null check comes before the nested bind, so a missing include is named as
      // simple_toolbar.
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Resolving the toolbar's children is left to KzDetailsToolbarBinding.bind; nothing here
      // checks them again.
      KzDetailsToolbarBinding binding_simpleToolbar = KzDetailsToolbarBinding.bind(simpleToolbar);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentKzPdfBinding((LinearLayout) rootView, insightsLoadingMessage, loadingView,
          pdfView, progressBar, binding_simpleToolbar);
    }
    // The order is insights_loading_message, loading_view, pdfView, progress_bar, simple_toolbar.
    // For example, if the WebView is missing, pdfView is named and the last two IDs are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
