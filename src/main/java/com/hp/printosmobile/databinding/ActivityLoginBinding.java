/*
 * Binds the login screen layout, whose root is a FrameLayout, to typed fields for its sixteen
 * required child views. inflate builds the tree and passes it to bind, and bind can also be used
 * directly on an existing tree. bind checks the IDs one by one and throws naming the first one
 * that is absent, so a returned binding never has a missing view. Every public field is a
 * descendant found by ID; the root itself is reachable only through getRoot.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned as a FrameLayout by getRoot, which narrows the View type declared by
   * ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout appSummary;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final HPButton btnSignIn;

  /**
   * Typed as plain View, so the layout may use any view class under intercept_view.
   */
  @NonNull
  public final View interceptView;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ProgressBar pbLoadingView;

  @NonNull
  public final RelativeLayout rlLogoLoginContainer;

  @NonNull
  public final RelativeLayout rlSignIn;

  @NonNull
  public final RelativeLayout serverInfoLayout;

  @NonNull
  public final HPTextView serverNameText;

  @NonNull
  public final TabLayout tlNumbers;

  @NonNull
  public final HPTextView tvWhatIsPrintos;

  @NonNull
  public final ViewPager vpNumbers;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded; values are stored as given.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull LinearLayout appSummary, @NonNull LinearLayout bottomLayout,
      @NonNull HPButton btnSignIn, @NonNull View interceptView, @NonNull ImageView ivMoreInfo,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout loginLayout,
      @NonNull ProgressBar pbLoadingView, @NonNull RelativeLayout rlLogoLoginContainer,
      @NonNull RelativeLayout rlSignIn, @NonNull RelativeLayout serverInfoLayout,
      @NonNull HPTextView serverNameText, @NonNull TabLayout tlNumbers,
      @NonNull HPTextView tvWhatIsPrintos, @NonNull ViewPager vpNumbers) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appSummary = appSummary;
    this.bottomLayout = bottomLayout;
    this.btnSignIn = btnSignIn;
    this.interceptView = interceptView;
    this.ivMoreInfo = ivMoreInfo;
    this.llHeader = llHeader;
    this.loginLayout = loginLayout;
    this.pbLoadingView = pbLoadingView;
    this.rlLogoLoginContainer = rlLogoLoginContainer;
    this.rlSignIn = rlSignIn;
    this.serverInfoLayout = serverInfoLayout;
    this.serverNameText = serverNameText;
    this.tlNumbers = tlNumbers;
    this.tvWhatIsPrintos = tvWhatIsPrintos;
    this.vpNumbers = vpNumbers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. Attachment happens through
    // addView, which throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root type is checked only by the final cast, so a root that is not a FrameLayout passes
   * every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the ID that was not found; for example,
    // if only tl_numbers is missing, the fourteen earlier lookups succeed, the break leaves id as
    // R.id.tl_numbers, and vp_numbers is never looked up.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById returns null for an absent ID; the assignment casts the result, so a
      // view of the wrong class raises ClassCastException rather than reaching the missing-ID
      // message.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_summary;
      LinearLayout appSummary = ViewBindings.findChildViewById(rootView, id);
      if (appSummary == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      HPButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.intercept_view;
      View interceptView = ViewBindings.findChildViewById(rootView, id);
      if (interceptView == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading_view;
      ProgressBar pbLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingView == null) {
        break missingId;
      }

      id = R.id.rl_logo_login_container;
      RelativeLayout rlLogoLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoLoginContainer == null) {
        break missingId;
      }

      id = R.id.rl_sign_in;
      RelativeLayout rlSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rlSignIn == null) {
        break missingId;
      }

      id = R.id.server_info_layout;
      RelativeLayout serverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoLayout == null) {
        break missingId;
      }

      id = R.id.server_name_text;
      HPTextView serverNameText = ViewBindings.findChildViewById(rootView, id);
      if (serverNameText == null) {
        break missingId;
      }

      id = R.id.tl_numbers;
      TabLayout tlNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tlNumbers == null) {
        break missingId;
      }

      id = R.id.tv_what_is_printos;
      HPTextView tvWhatIsPrintos = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsPrintos == null) {
        break missingId;
      }

      id = R.id.vp_numbers;
      ViewPager vpNumbers = ViewBindings.findChildViewById(rootView, id);
      if (vpNumbers == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; this is the point where the root is cast to
      // FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, appLogo, appSummary, bottomLayout,
          btnSignIn, interceptView, ivMoreInfo, llHeader, loginLayout, pbLoadingView,
          rlLogoLoginContainer, rlSignIn, serverInfoLayout, serverNameText, tlNumbers,
          tvWhatIsPrintos, vpNumbers);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
