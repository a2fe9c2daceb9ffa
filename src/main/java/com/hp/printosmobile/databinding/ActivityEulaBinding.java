/*
 * Binds the views of the EULA screen layout to typed fields. These are a web view, agree and
 * cancel buttons, a back button, a logo, a progress bar, a text view, an inner ConstraintLayout,
 * and an included error layout held as its own ErrorLayoutBinding. Either inflate overload
 * inflates the layout and hands the root to bind. bind can also be called on a root that already
 * exists. It resolves nine children in a fixed order and passes them to the private constructor.
 * If any child is missing, binding stops with an exception naming its resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityEulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found among the root's children, held separately from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  /**
   * Holds the included error layout's binding rather than its root view, so its children are
   * reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final WebView eulaWebView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivHpLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HPTextView tvAgreeButton;

  @NonNull
  public final HPTextView tvCancelButton;

  @NonNull
  public final HPTextView tvEulaText;

  /**
   * Private, so every instance comes from bind once all nine lookups have returned views.
   */
  private ActivityEulaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainLayout, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull WebView eulaWebView, @NonNull ImageView ivBackButton, @NonNull ImageView ivHpLogo,
      @NonNull ProgressBar progressBar, @NonNull HPTextView tvAgreeButton,
      @NonNull HPTextView tvCancelButton, @NonNull HPTextView tvEulaText) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.errorLayout = errorLayout;
    this.eulaWebView = eulaWebView;
    this.ivBackButton = ivBackButton;
    this.ivHpLogo = ivHpLogo;
    this.progressBar = progressBar;
    this.tvAgreeButton = tvAgreeButton;
    this.tvCancelButton = tvCancelButton;
    this.tvEulaText = tvEulaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; the root is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEulaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its lookup, so a break leaves id on the first view not found. For
    // example, if cl_main_layout and tv_eula_text are both missing, cl_main_layout is reported
    // because it is checked first.
    missingId: {
      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Looked up as a plain View, because the included layout's root type is handled by its own
      // binding.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before eula_web_view and the later lookups, so any failure from
      // ErrorLayoutBinding.bind surfaces before those views are checked.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.eula_web_view;
      WebView eulaWebView = ViewBindings.findChildViewById(rootView, id);
      if (eulaWebView == null) {
        break missingId;
      }

      id = R.id.iv_back_button;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.iv_hp_logo;
      ImageView ivHpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHpLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_agree_button;
      HPTextView tvAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button;
      HPTextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tv_eula_text;
      HPTextView tvEulaText = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaText == null) {
        break missingId;
      }

      // Reached only after every child is found; the root must be a ConstraintLayout for this
      // cast, which is the type getRoot returns.
      return new ActivityEulaBinding((ConstraintLayout) rootView, clMainLayout, binding_errorLayout,
          eulaWebView, ivBackButton, ivHpLogo, progressBar, tvAgreeButton, tvCancelButton,
          tvEulaText);
    }
    // getResourceName converts the recorded id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
