/*
 * Binds a personal advisor list item whose layout is a single PersonalAdvisorCardView root. bind
 * does no child lookups; it only checks that the root is non-null and casts it, so both fields
 * refer to that one view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorCardView;

public final class ActivityPersonalAdvisorListItemBinding implements ViewBinding {
  @NonNull
  private final PersonalAdvisorCardView rootView;

  /**
   * Same object as rootView, exposed under its own name so callers can use either field.
   */
  @NonNull
  public final PersonalAdvisorCardView personalAdvisorView;

  private ActivityPersonalAdvisorListItemBinding(@NonNull PersonalAdvisorCardView rootView,
      @NonNull PersonalAdvisorCardView personalAdvisorView) {
    this.rootView = rootView;
    this.personalAdvisorView = personalAdvisorView;
  }

  @Override
  @NonNull
  public PersonalAdvisorCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAdvisorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAdvisorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_advisor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAdvisorListItemBinding bind(@NonNull View rootView) {
    // Explicit check, because with no child lookups nothing else would fail on a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view class, so bind only accepts trees
    // whose root is this card view.
    PersonalAdvisorCardView personalAdvisorView = (PersonalAdvisorCardView) rootView;

    return new ActivityPersonalAdvisorListItemBinding((PersonalAdvisorCardView) rootView,
        personalAdvisorView);
  }
}
