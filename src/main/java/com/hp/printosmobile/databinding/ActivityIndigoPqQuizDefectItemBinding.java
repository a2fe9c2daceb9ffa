/*
 * Wraps one row of the activity_indigo_pq_quiz_defect_item layout, where the LinearLayout root
 * also serves as the defectItem field. bind looks up the icon, the name and the vote percentage
 * below the root and throws, naming the first one missing. Otherwise it returns a holder whose
 * getRoot and defectItem are the same object.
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

public final class ActivityIndigoPqQuizDefectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defectIcon;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout defectItem;

  @NonNull
  public final HPTextView defectName;

  @NonNull
  public final HPTextView votePercentage;

  private ActivityIndigoPqQuizDefectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defectIcon, @NonNull LinearLayout defectItem,
      @NonNull HPTextView defectName, @NonNull HPTextView votePercentage) {
    this.rootView = rootView;
    this.defectIcon = defectIcon;
    this.defectItem = defectItem;
    this.defectName = defectName;
    this.votePercentage = votePercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndigoPqQuizDefectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndigoPqQuizDefectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only on request, so bind always
    // receives the item root; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_indigo_pq_quiz_defect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndigoPqQuizDefectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup assigns id before checking, so after a break id names the first view missing,
    // for example vote_percentage when only that one is absent.
    missingId: {
      id = R.id.defect_icon;
      ImageView defectIcon = ViewBindings.findChildViewById(rootView, id);
      if (defectIcon == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only the root's descendants, so the root
      // itself is taken by cast and needs no null check.
      LinearLayout defectItem = (LinearLayout) rootView;

      id = R.id.defect_name;
      HPTextView defectName = ViewBindings.findChildViewById(rootView, id);
      if (defectName == null) {
        break missingId;
      }

      id = R.id.vote_percentage;
      HPTextView votePercentage = ViewBindings.findChildViewById(rootView, id);
      if (votePercentage == null) {
        break missingId;
      }

      return new ActivityIndigoPqQuizDefectItemBinding((LinearLayout) rootView, defectIcon,
          defectItem, defectName, votePercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
