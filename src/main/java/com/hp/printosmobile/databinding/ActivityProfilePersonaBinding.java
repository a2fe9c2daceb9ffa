/*
 * Connects the views of the activity_profile_persona layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up each required child by ID, wraps the profile-image subtree in its
 * own EditUserImageBinding, and only then calls the private constructor. Because the constructor
 * is reachable only from bind, an instance exists only when every lookup succeeded, so no field of
 * a built binding is null. A missing view instead stops bind with a NullPointerException that
 * names the first absent ID.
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

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Immutable once built: every field is final and is set exactly once in the constructor.
 */
public final class ActivityProfilePersonaBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPButton btnDone;

  @NonNull
  public final View buttonsSeparator;

  @NonNull
  public final HPEditText etJobTitleSectionAnswer;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView ivCoinsImage;

  @NonNull
  public final ImageView ivJobPositionSectionFlameIcon;

  @NonNull
  public final ImageView ivJobTitleSectionFlameIcon;

  @NonNull
  public final ImageView ivProfileSectionFlameIcon;

  /**
   * Holds a binding for an included subtree rather than a view; it is made from the view found
   * under iv_profile_section_image.
   */
  @NonNull
  public final EditUserImageBinding ivProfileSectionImage;

  @NonNull
  public final LinearLayout llHasStoreAccountContainer;

  @NonNull
  public final LinearLayout llHeadersContainer;

  @NonNull
  public final LinearLayout llNoStoreAccountContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlDataLayerContainer;

  @NonNull
  public final RelativeLayout rlErrorLayerContainer;

  @NonNull
  public final RelativeLayout rlLoadingLayerContainer;

  @NonNull
  public final HPTextView tvErrorLabel;

  @NonNull
  public final HPTextView tvHasStoreAccountHeader;

  @NonNull
  public final HPTextView tvJobPositionSectionAnswer;

  @NonNull
  public final HPTextView tvJobPositionSectionQuestion;

  @NonNull
  public final HPTextView tvJobTitleSectionQuestion;

  @NonNull
  public final HPTextView tvNoStoreAccountHeader;

  @NonNull
  public final HPTextView tvProfileSectionLabel;

  @NonNull
  public final HPTextView tvScreenState;

  /**
   * Private, so bind is the only way to build an instance; it stores references that bind has
   * already checked and does no lookups of its own.
   */
  private ActivityProfilePersonaBinding(@NonNull FrameLayout rootView, @NonNull HPButton btnDone,
      @NonNull View buttonsSeparator, @NonNull HPEditText etJobTitleSectionAnswer,
      @NonNull RelativeLayout footer, @NonNull ImageView ivCoinsImage,
      @NonNull ImageView ivJobPositionSectionFlameIcon, @NonNull ImageView ivJobTitleSectionFlameIcon,
      @NonNull ImageView ivProfileSectionFlameIcon, @NonNull EditUserImageBinding ivProfileSectionImage,
      @NonNull LinearLayout llHasStoreAccountContainer, @NonNull LinearLayout llHeadersContainer,
      @NonNull LinearLayout llNoStoreAccountContainer, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlDataLayerContainer, @NonNull RelativeLayout rlErrorLayerContainer,
      @NonNull RelativeLayout rlLoadingLayerContainer, @NonNull HPTextView tvErrorLabel,
      @NonNull HPTextView tvHasStoreAccountHeader, @NonNull HPTextView tvJobPositionSectionAnswer,
      @NonNull HPTextView tvJobPositionSectionQuestion, @NonNull HPTextView tvJobTitleSectionQuestion,
      @NonNull HPTextView tvNoStoreAccountHeader, @NonNull HPTextView tvProfileSectionLabel,
      @NonNull HPTextView tvScreenState) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.buttonsSeparator = buttonsSeparator;
    this.etJobTitleSectionAnswer = etJobTitleSectionAnswer;
    this.footer = footer;
    this.ivCoinsImage = ivCoinsImage;
    this.ivJobPositionSectionFlameIcon = ivJobPositionSectionFlameIcon;
    this.ivJobTitleSectionFlameIcon = ivJobTitleSectionFlameIcon;
    this.ivProfileSectionFlameIcon = ivProfileSectionFlameIcon;
    this.ivProfileSectionImage = ivProfileSectionImage;
    this.llHasStoreAccountContainer = llHasStoreAccountContainer;
    this.llHeadersContainer = llHeadersContainer;
    this.llNoStoreAccountContainer = llNoStoreAccountContainer;
    this.pbLoading = pbLoading;
    this.rlDataLayerContainer = rlDataLayerContainer;
    this.rlErrorLayerContainer = rlErrorLayerContainer;
    this.rlLoadingLayerContainer = rlLoadingLayerContainer;
    this.tvErrorLabel = tvErrorLabel;
    this.tvHasStoreAccountHeader = tvHasStoreAccountHeader;
    this.tvJobPositionSectionAnswer = tvJobPositionSectionAnswer;
    this.tvJobPositionSectionQuestion = tvJobPositionSectionQuestion;
    this.tvJobTitleSectionQuestion = tvJobTitleSectionQuestion;
    this.tvNoStoreAccountHeader = tvNoStoreAccountHeader;
    this.tvProfileSectionLabel = tvProfileSectionLabel;
    this.tvScreenState = tvScreenState;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to FrameLayout to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityProfilePersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads straight to
   * parent.addView.
   */
  @NonNull
  public static ActivityProfilePersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, which
    // is what bind needs; a given parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_profile_persona, parent, false);
    // Attaching by hand here has the same effect as attachToRoot true while keeping the layout
    // root as the value passed on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view and a FrameLayout: the lookups search beneath it, and
   * the final cast throws ClassCastException for any other view type.
   */
  @NonNull
  public static ActivityProfilePersonaBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out to the throw below and skips
    // the remaining lookups and the constructor; only a full pass reaches the return.
    missingId: {
      id = R.id.btn_done;
      // findChildViewById returns null when no view with this ID exists under rootView, and that
      // null triggers the break.
      HPButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.buttons_separator;
      View buttonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSeparator == null) {
        break missingId;
      }

      id = R.id.et_job_title_section_answer;
      HPEditText etJobTitleSectionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etJobTitleSectionAnswer == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_coins_image;
      ImageView ivCoinsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsImage == null) {
        break missingId;
      }

      id = R.id.iv_job_position_section_flame_icon;
      ImageView ivJobPositionSectionFlameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJobPositionSectionFlameIcon == null) {
        break missingId;
      }

      id = R.id.iv_job_title_section_flame_icon;
      ImageView ivJobTitleSectionFlameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJobTitleSectionFlameIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile_section_flame_icon;
      ImageView ivProfileSectionFlameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSectionFlameIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile_section_image;
      // Looked up as a plain View because the ID marks an included layout; it is turned into a
      // binding right after the null check.
      View ivProfileSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSectionImage == null) {
        break missingId;
      }
      // Runs only after the null check, so EditUserImageBinding.bind always receives a found view;
      // the constructor stores the resulting binding, not the view.
      EditUserImageBinding binding_ivProfileSectionImage = EditUserImageBinding.bind(ivProfileSectionImage);

      id = R.id.ll_has_store_account_container;
      LinearLayout llHasStoreAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHasStoreAccountContainer == null) {
        break missingId;
      }

      id = R.id.ll_headers_container;
      LinearLayout llHeadersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadersContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_store_account_container;
      LinearLayout llNoStoreAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoStoreAccountContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_data_layer_container;
      RelativeLayout rlDataLayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDataLayerContainer == null) {
        break missingId;
      }

      id = R.id.rl_error_layer_container;
      RelativeLayout rlErrorLayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorLayerContainer == null) {
        break missingId;
      }

      id = R.id.rl_loading_layer_container;
      RelativeLayout rlLoadingLayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingLayerContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_label;
      HPTextView tvErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLabel == null) {
        break missingId;
      }

      id = R.id.tv_has_store_account_header;
      HPTextView tvHasStoreAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHasStoreAccountHeader == null) {
        break missingId;
      }

      id = R.id.tv_job_position_section_answer;
      HPTextView tvJobPositionSectionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPositionSectionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_job_position_section_question;
      HPTextView tvJobPositionSectionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPositionSectionQuestion == null) {
        break missingId;
      }

      id = R.id.tv_job_title_section_question;
      HPTextView tvJobTitleSectionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitleSectionQuestion == null) {
        break missingId;
      }

      id = R.id.tv_no_store_account_header;
      HPTextView tvNoStoreAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStoreAccountHeader == null) {
        break missingId;
      }

      id = R.id.tv_profile_section_label;
      HPTextView tvProfileSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSectionLabel == null) {
        break missingId;
      }

      id = R.id.tv_screen_state;
      HPTextView tvScreenState = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenState == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is why all fields can be
      // marked NonNull.
      return new ActivityProfilePersonaBinding((FrameLayout) rootView, btnDone, buttonsSeparator,
          etJobTitleSectionAnswer, footer, ivCoinsImage, ivJobPositionSectionFlameIcon,
          ivJobTitleSectionFlameIcon, ivProfileSectionFlameIcon, binding_ivProfileSectionImage,
          llHasStoreAccountContainer, llHeadersContainer, llNoStoreAccountContainer, pbLoading,
          rlDataLayerContainer, rlErrorLayerContainer, rlLoadingLayerContainer, tvErrorLabel,
          tvHasStoreAccountHeader, tvJobPositionSectionAnswer, tvJobPositionSectionQuestion,
          tvJobTitleSectionQuestion, tvNoStoreAccountHeader, tvProfileSectionLabel, tvScreenState);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if btn_done
    // is found but buttons_separator is not, id was last set to R.id.buttons_separator, so the
    // message ends with that view's resource name and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this as a failure of bind or of either inflate overload, since both inflate
    // overloads go through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
