/*
 * Wraps the alert card layout. inflate builds the view tree from
 * R.layout.colorbear_alert_card_layout, and bind resolves six required children by ID into public
 * final fields, keeping the LinearLayout root private behind getRoot. Lookups run in field order
 * and stop at the first one that returns null. That view's resource name goes into the thrown
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ColorbearAlertCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView btnAlertCardMoreInfo;

  @NonNull
  public final ImageView ivPressThumbnail;

  @NonNull
  public final HPTextView tvAlertCardScore;

  @NonNull
  public final HPTextView tvAlertCardStandard;

  @NonNull
  public final HPTextView tvAlertCardTestedOn;

  @NonNull
  public final HPTextView tvAlertCardTitle;

  private ColorbearAlertCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView btnAlertCardMoreInfo, @NonNull ImageView ivPressThumbnail,
      @NonNull HPTextView tvAlertCardScore, @NonNull HPTextView tvAlertCardStandard,
      @NonNull HPTextView tvAlertCardTestedOn, @NonNull HPTextView tvAlertCardTitle) {
    this.rootView = rootView;
    this.btnAlertCardMoreInfo = btnAlertCardMoreInfo;
    this.ivPressThumbnail = ivPressThumbnail;
    this.tvAlertCardScore = tvAlertCardScore;
    this.tvAlertCardStandard = tvAlertCardStandard;
    this.tvAlertCardTestedOn = tvAlertCardTestedOn;
    this.tvAlertCardTitle = tvAlertCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ColorbearAlertCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorbearAlertCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent. The addView call then attaches only on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.colorbear_alert_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorbearAlertCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each check assigns id before its lookup, so on a break id still holds the ID that failed. If
    // tv_alert_card_score is missing, the first two views are found, the third lookup returns
    // null, and the message names tv_alert_card_score.
    missingId: {
      id = R.id.btn_alert_card_more_info;
      HPTextView btnAlertCardMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertCardMoreInfo == null) {
        break missingId;
      }

      id = R.id.iv_press_thumbnail;
      ImageView ivPressThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPressThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_alert_card_score;
      HPTextView tvAlertCardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCardScore == null) {
        break missingId;
      }

      id = R.id.tv_alert_card_standard;
      HPTextView tvAlertCardStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCardStandard == null) {
        break missingId;
      }

      id = R.id.tv_alert_card_tested_on;
      HPTextView tvAlertCardTestedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCardTestedOn == null) {
        break missingId;
      }

      id = R.id.tv_alert_card_title;
      HPTextView tvAlertCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCardTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the inflated root
      // to be a LinearLayout.
      return new ColorbearAlertCardLayoutBinding((LinearLayout) rootView, btnAlertCardMoreInfo,
          ivPressThumbnail, tvAlertCardScore, tvAlertCardStandard, tvAlertCardTestedOn,
          tvAlertCardTitle);
    }
    // getResourceName gives the full resource name for the failed ID, which is joined onto the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
