/*
 * Binds the login "more info" layout, a RelativeLayout root holding a close icon, a menu container
 * and four text entries, to typed fields. inflate creates the tree and hands it to bind, which
 * resolves each required ID in order and throws with the name of the first one that is missing.
 * The main field and getRoot return the same root object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLoginMoreInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseScreen;

  @NonNull
  public final LinearLayout llLoginMoreInfoMenu;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final HPTextView tvCreateOrganization;

  @NonNull
  public final HPTextView tvHpCenter;

  @NonNull
  public final HPTextView tvHpPrivacyStatement;

  @NonNull
  public final HPTextView tvTermsOfService;

  /**
   * Private; bind is the only caller and passes values that have already been checked for null.
   */
  private ActivityLoginMoreInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseScreen, @NonNull LinearLayout llLoginMoreInfoMenu,
      @NonNull RelativeLayout main, @NonNull HPTextView tvCreateOrganization,
      @NonNull HPTextView tvHpCenter, @NonNull HPTextView tvHpPrivacyStatement,
      @NonNull HPTextView tvTermsOfService) {
    this.rootView = rootView;
    this.ivCloseScreen = ivCloseScreen;
    this.llLoginMoreInfoMenu = llLoginMoreInfoMenu;
    this.main = main;
    this.tvCreateOrganization = tvCreateOrganization;
    this.tvHpCenter = tvHpCenter;
    this.tvHpPrivacyStatement = tvHpPrivacyStatement;
    this.tvTermsOfService = tvTermsOfService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches afterwards only when asked; a null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_login_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.iv_close_screen;
      ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      id = R.id.ll_login_more_info_menu;
      LinearLayout llLoginMoreInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (llLoginMoreInfoMenu == null) {
        break missingId;
      }

      // The root is cast here, between lookups: if iv_close_screen or ll_login_more_info_menu is
      // missing, the missing-ID exception comes first, and only after both are found does a root
      // that is not a RelativeLayout fail with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_create_organization;
      HPTextView tvCreateOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrganization == null) {
        break missingId;
      }

      id = R.id.tv_hp_center;
      HPTextView tvHpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHpCenter == null) {
        break missingId;
      }

      id = R.id.tv_hp_privacy_statement;
      HPTextView tvHpPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvHpPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      HPTextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      return new ActivityLoginMoreInfoBinding((RelativeLayout) rootView, ivCloseScreen,
          llLoginMoreInfoMenu, main, tvCreateOrganization, tvHpCenter, tvHpPrivacyStatement,
          tvTermsOfService);
    }
    // Reached only by a break; the resource name of id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
