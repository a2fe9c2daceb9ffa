/*
 * Wraps the personal-advisor content layout: a pager with its circle indicator, an unhide-all text
 * button and a separator image, all under a LinearLayout root. Callers either inflate the layout
 * or pass an existing view to bind; both paths check the four required children in a fixed order
 * and throw a NullPointerException naming the first absent one. The personalAdvisorContent field
 * and getRoot return the same root object, so changes made through either affect the other.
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
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class PersonalAdvisorContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator advicePagerIndicator;

  @NonNull
  public final HPViewPager advisePager;

  @NonNull
  public final HPTextView buttonUnhideAll;

  /**
   * Not a child: bind sets this to the root view itself, so it cannot be missing and is not
   * checked.
   */
  @NonNull
  public final LinearLayout personalAdvisorContent;

  @NonNull
  public final ImageView separatorView;

  private PersonalAdvisorContentBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator advicePagerIndicator, @NonNull HPViewPager advisePager,
      @NonNull HPTextView buttonUnhideAll, @NonNull LinearLayout personalAdvisorContent,
      @NonNull ImageView separatorView) {
    this.rootView = rootView;
    this.advicePagerIndicator = advicePagerIndicator;
    this.advisePager = advisePager;
    this.buttonUnhideAll = buttonUnhideAll;
    this.personalAdvisorContent = personalAdvisorContent;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAdvisorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAdvisorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens in the next step, which calls
    // addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_advisor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAdvisorContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.advice_pager_indicator;
      CirclePageIndicator advicePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (advicePagerIndicator == null) {
        break missingId;
      }

      id = R.id.advise_pager;
      HPViewPager advisePager = ViewBindings.findChildViewById(rootView, id);
      if (advisePager == null) {
        break missingId;
      }

      id = R.id.button_unhide_all;
      HPTextView buttonUnhideAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnhideAll == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it adds no failure case between the checks; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout personalAdvisorContent = (LinearLayout) rootView;

      id = R.id.separator_view;
      ImageView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new PersonalAdvisorContentBinding((LinearLayout) rootView, advicePagerIndicator,
          advisePager, buttonUnhideAll, personalAdvisorContent, separatorView);
    }
    // If the pager is found but button_unhide_all is not, id still holds button_unhide_all, the
    // message names it, and separator_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
