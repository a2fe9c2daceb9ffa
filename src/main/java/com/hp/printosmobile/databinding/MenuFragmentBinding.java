/*
 * Holds typed references to the views of the menu_fragment layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and end in bind, while bind
 * alone accepts a root inflated elsewhere. bind looks up the required children by id in a fixed
 * order and constructs the object only when every one is found; otherwise it throws, naming the
 * first id it could not find. Every public field is final and set once by the private constructor,
 * so an instance always points into a single view tree.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding with a FrameLayout as the narrowed root type. The public fields are
 * descendants of that root, except containerLayout, which is the root itself.
 */
public final class MenuFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that containerLayout holds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView businessUnitsGridView;

  @NonNull
  public final ImageView coinsIcon;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ImageView ivSwitchContextIcon;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView menuItemsGridView;

  @NonNull
  public final ProgressBar organizationLoadingIndicator;

  @NonNull
  public final ImageView organizations;

  @NonNull
  public final LinearLayout organizationsSwitcherContainer;

  @NonNull
  public final LinearLayout profileClickArea;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final HPTextView selectEquipmentTitle;

  /**
   * The three separators are typed as plain View, so any view class carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final LinearLayout switchContextLayout;

  @NonNull
  public final HPTextView tvCopyright;

  @NonNull
  public final HPTextView tvEmail;

  @NonNull
  public final HPTextView tvPersonaTitle;

  @NonNull
  public final HPTextView tvServerName;

  @NonNull
  public final HPTextView tvStoreBalance;

  @NonNull
  public final HPTextView tvSwitchContextTitle;

  @NonNull
  public final HPTextView tvUsername;

  @NonNull
  public final HPTextView userAccountsTextView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * constructor just stores each view.
   */
  private MenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView businessUnitsGridView, @NonNull ImageView coinsIcon,
      @NonNull FrameLayout containerLayout, @NonNull ImageView expandArrow,
      @NonNull ImageView ivSwitchContextIcon, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView menuItemsGridView, @NonNull ProgressBar organizationLoadingIndicator,
      @NonNull ImageView organizations, @NonNull LinearLayout organizationsSwitcherContainer,
      @NonNull LinearLayout profileClickArea, @NonNull CircleImageView profileImage,
      @NonNull HPTextView selectEquipmentTitle, @NonNull View separator, @NonNull View separator2,
      @NonNull View separator3, @NonNull LinearLayout switchContextLayout,
      @NonNull HPTextView tvCopyright, @NonNull HPTextView tvEmail,
      @NonNull HPTextView tvPersonaTitle, @NonNull HPTextView tvServerName,
      @NonNull HPTextView tvStoreBalance, @NonNull HPTextView tvSwitchContextTitle,
      @NonNull HPTextView tvUsername, @NonNull HPTextView userAccountsTextView) {
    this.rootView = rootView;
    this.businessUnitsGridView = businessUnitsGridView;
    this.coinsIcon = coinsIcon;
    this.containerLayout = containerLayout;
    this.expandArrow = expandArrow;
    this.ivSwitchContextIcon = ivSwitchContextIcon;
    this.loadingView = loadingView;
    this.menuItemsGridView = menuItemsGridView;
    this.organizationLoadingIndicator = organizationLoadingIndicator;
    this.organizations = organizations;
    this.organizationsSwitcherContainer = organizationsSwitcherContainer;
    this.profileClickArea = profileClickArea;
    this.profileImage = profileImage;
    this.selectEquipmentTitle = selectEquipmentTitle;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.switchContextLayout = switchContextLayout;
    this.tvCopyright = tvCopyright;
    this.tvEmail = tvEmail;
    this.tvPersonaTitle = tvPersonaTitle;
    this.tvServerName = tvServerName;
    this.tvStoreBalance = tvStoreBalance;
    this.tvSwitchContextTitle = tvSwitchContextTitle;
    this.tvUsername = tvUsername;
    this.userAccountsTextView = userAccountsTextView;
  }

  /**
   * The covariant return type lets callers use the root as a FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no parent-derived
   * layout parameters; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on purpose, so the returned View is the layout root rather than
    // the parent. Giving the parent still lets the inflater create layout parameters that suit it.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent, or
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a required id fails here even though its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup is what keeps it accurate at a break. The normal path ends in
    // the return inside the block, so the code after the block runs only after a break.
    missingId: {
      // Example: if business_units_grid_view is found but coins_icon is not, the block is left
      // with id equal to R.id.coins_icon, and the exception names that resource.
      id = R.id.business_units_grid_view;
      RecyclerView businessUnitsGridView = ViewBindings.findChildViewById(rootView, id);
      if (businessUnitsGridView == null) {
        break missingId;
      }

      id = R.id.coins_icon;
      ImageView coinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinsIcon == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the container is the root itself and cannot be
      // missing. A non-FrameLayout root throws ClassCastException at this cast.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.iv_switch_context_icon;
      ImageView ivSwitchContextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchContextIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.menu_items_grid_view;
      RecyclerView menuItemsGridView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsGridView == null) {
        break missingId;
      }

      id = R.id.organization_loading_indicator;
      ProgressBar organizationLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (organizationLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.organizations;
      ImageView organizations = ViewBindings.findChildViewById(rootView, id);
      if (organizations == null) {
        break missingId;
      }

      id = R.id.organizations_switcher_container;
      LinearLayout organizationsSwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.profile_click_area;
      LinearLayout profileClickArea = ViewBindings.findChildViewById(rootView, id);
      if (profileClickArea == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.select_equipment_title;
      HPTextView selectEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.switch_context_layout;
      LinearLayout switchContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchContextLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      HPTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_email;
      HPTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_persona_title;
      HPTextView tvPersonaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonaTitle == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      HPTextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tv_store_balance;
      HPTextView tvStoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBalance == null) {
        break missingId;
      }

      id = R.id.tv_switch_context_title;
      HPTextView tvSwitchContextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchContextTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      HPTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_accounts_text_view;
      HPTextView userAccountsTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAccountsTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what backs the @NonNull
      // marks on all fields.
      return new MenuFragmentBinding((FrameLayout) rootView, businessUnitsGridView, coinsIcon,
          containerLayout, expandArrow, ivSwitchContextIcon, loadingView, menuItemsGridView,
          organizationLoadingIndicator, organizations, organizationsSwitcherContainer,
          profileClickArea, profileImage, selectEquipmentTitle, separator, separator2, separator3,
          switchContextLayout, tvCopyright, tvEmail, tvPersonaTitle, tvServerName, tvStoreBalance,
          tvSwitchContextTitle, tvUsername, userAccountsTextView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message. It
    // throws Resources.NotFoundException if the id belongs to no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised because a non-null field could not be filled; the message
    // carries the resolved name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
