/*
 * Holds references to the views of the fragment_analyze layout under a RelativeLayout root: a
 * radio group with three radio buttons, an error block with a try-again text, a warning block, an
 * info icon, a scroll view and a panels container. Instances come from inflate, which builds the
 * tree and calls bind, or from bind on an existing tree. bind looks up fourteen children by ID and
 * throws on the first one missing, while parentContainer is taken from the root instead of being
 * looked up. Every field is final and non-null once a binding is returned.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentAnalyzeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton button1Month;

  @NonNull
  public final RadioButton button6Months;

  @NonNull
  public final RadioButton buttonYear;

  /**
   * Its ID is spelled in camel case (R.id.datePickerContainer), unlike the other IDs here; bind
   * uses that spelling, so renaming the ID in the layout means changing the lookup too.
   */
  @NonNull
  public final RelativeLayout datePickerContainer;

  @NonNull
  public final RadioGroup dateSegmentedControl;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final HPTextView errorMsgTextView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout panelsContainer;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final HPScrollView scrollView;

  @NonNull
  public final HPTextView tryAgainTextView;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final RelativeLayout warningLayout;

  @NonNull
  public final HPTextView warningTextView;

  private FragmentAnalyzeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton button1Month, @NonNull RadioButton button6Months,
      @NonNull RadioButton buttonYear, @NonNull RelativeLayout datePickerContainer,
      @NonNull RadioGroup dateSegmentedControl, @NonNull LinearLayout errorLayout,
      @NonNull HPTextView errorMsgTextView, @NonNull ImageView infoIcon,
      @NonNull LinearLayout panelsContainer, @NonNull RelativeLayout parentContainer,
      @NonNull HPScrollView scrollView, @NonNull HPTextView tryAgainTextView,
      @NonNull ImageView warningIcon, @NonNull RelativeLayout warningLayout,
      @NonNull HPTextView warningTextView) {
    this.rootView = rootView;
    this.button1Month = button1Month;
    this.button6Months = button6Months;
    this.buttonYear = buttonYear;
    this.datePickerContainer = datePickerContainer;
    this.dateSegmentedControl = dateSegmentedControl;
    this.errorLayout = errorLayout;
    this.errorMsgTextView = errorMsgTextView;
    this.infoIcon = infoIcon;
    this.panelsContainer = panelsContainer;
    this.parentContainer = parentContainer;
    this.scrollView = scrollView;
    this.tryAgainTextView = tryAgainTextView;
    this.warningIcon = warningIcon;
    this.warningLayout = warningLayout;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets a given parent still shape layout
    // params while attachment follows attachToParent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyzeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes id first, so on break id identifies the first absent view in this order;
    // if warning_icon and warning_layout are both missing, lookups stop at warning_icon and the
    // message names it.
    missingId: {
      id = R.id.button_1_month;
      RadioButton button1Month = ViewBindings.findChildViewById(rootView, id);
      if (button1Month == null) {
        break missingId;
      }

      id = R.id.button_6_months;
      RadioButton button6Months = ViewBindings.findChildViewById(rootView, id);
      if (button6Months == null) {
        break missingId;
      }

      id = R.id.button_year;
      RadioButton buttonYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonYear == null) {
        break missingId;
      }

      id = R.id.datePickerContainer;
      RelativeLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.date_segmented_control;
      RadioGroup dateSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (dateSegmentedControl == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, so this step cannot fail for a missing ID, but it throws
      // ClassCastException when the root is not a RelativeLayout.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.try_again_text_view;
      HPTextView tryAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTextView == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      RelativeLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_text_view;
      HPTextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeed; the root is passed twice, as rootView and
      // as parentContainer.
      return new FragmentAnalyzeBinding((RelativeLayout) rootView, button1Month, button6Months,
          buttonYear, datePickerContainer, dateSegmentedControl, errorLayout, errorMsgTextView,
          infoIcon, panelsContainer, parentContainer, scrollView, tryAgainTextView, warningIcon,
          warningLayout, warningTextView);
    }
    // Converts the remembered ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
