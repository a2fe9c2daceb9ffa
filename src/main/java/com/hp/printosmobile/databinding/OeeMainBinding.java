/*
 * Gives typed access to the views of the oee_main layout, so callers reach them through fields
 * instead of repeated id lookups. Either inflate method inflates the layout, optionally adds it to
 * a parent, and hands the root to bind. bind can also be called directly on a view that was
 * inflated elsewhere. bind looks up every required id in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. It builds the object only after every lookup has
 * succeeded. If any view is absent, bind ends with a NullPointerException that names the first
 * missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Each public field is one view of the layout, typed as the class that bind looks it up as. The
 * references are final, so callers change the views' state but never swap the views.
 */
public final class OeeMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of
   * another class makes bind throw ClassCastException instead of returning a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView additionalToWeeklyRevenueText;

  @NonNull
  public final ImageView availabilityImage;

  @NonNull
  public final MaterialCardView availabilityLayout;

  @NonNull
  public final HPTextView availabilityPercentage;

  @NonNull
  public final Slider availabilitySlider;

  @NonNull
  public final HPTextView availabilityText;

  @NonNull
  public final HPTextView availabilityValue;

  @NonNull
  public final HPTextView boostPressAvailabilityText;

  @NonNull
  public final Slider boostedAvailabilitySlider;

  @NonNull
  public final HPTextView daysAWeekText;

  @NonNull
  public final HPTextView daysAWeekValueText;

  @NonNull
  public final Slider daysSlider;

  @NonNull
  public final HPTextView headerTextView;

  @NonNull
  public final HPTextView hoursADayText;

  @NonNull
  public final HPTextView hoursADayValueText;

  @NonNull
  public final Slider hoursSlider;

  /**
   * Holds the nested binding for the view with id oee_card, not the view itself, so the card's own
   * children are reached through this object.
   */
  @NonNull
  public final OeeCardLayoutBinding oeeCard;

  @NonNull
  public final ImageView openHoursImage;

  @NonNull
  public final HPTextView pressDropDown;

  @NonNull
  public final ImageView pressImage;

  @NonNull
  public final MaterialCardView pressSeriesLayout;

  @NonNull
  public final HPTextView pressText;

  @NonNull
  public final TextInputEditText priceEditText;

  @NonNull
  public final ImageView priceImage;

  @NonNull
  public final MaterialCardView priceLayout;

  @NonNull
  public final HPTextView priceText;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RadioButton seriesTypeCommercialRadioButton;

  @NonNull
  public final RadioButton seriesTypeLabelsAndPackagingRadioButton;

  @NonNull
  public final RadioGroup seriesTypeSegmentedControl;

  @NonNull
  public final HPTextView textWeeklyPlannedProductionTime;

  /**
   * Like oeeCard, this is a nested binding built from the view with id toolbar_layout; its root
   * and children come from SimpleToolbarBinding.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final MaterialCardView weeklyPlannedLayout;

  @NonNull
  public final HPTextView weeklyRevenueText;

  /**
   * Private, so instances come from bind, which passes only references it has checked for null.
   * The argument order must match the call in bind one for one, because many parameters share a
   * type and a swapped pair would still compile.
   */
  private OeeMainBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView additionalToWeeklyRevenueText, @NonNull ImageView availabilityImage,
      @NonNull MaterialCardView availabilityLayout, @NonNull HPTextView availabilityPercentage,
      @NonNull Slider availabilitySlider, @NonNull HPTextView availabilityText,
      @NonNull HPTextView availabilityValue, @NonNull HPTextView boostPressAvailabilityText,
      @NonNull Slider boostedAvailabilitySlider, @NonNull HPTextView daysAWeekText,
      @NonNull HPTextView daysAWeekValueText, @NonNull Slider daysSlider,
      @NonNull HPTextView headerTextView, @NonNull HPTextView hoursADayText,
      @NonNull HPTextView hoursADayValueText, @NonNull Slider hoursSlider,
      @NonNull OeeCardLayoutBinding oeeCard, @NonNull ImageView openHoursImage,
      @NonNull HPTextView pressDropDown, @NonNull ImageView pressImage,
      @NonNull MaterialCardView pressSeriesLayout, @NonNull HPTextView pressText,
      @NonNull TextInputEditText priceEditText, @NonNull ImageView priceImage,
      @NonNull MaterialCardView priceLayout, @NonNull HPTextView priceText,
      @NonNull NestedScrollView scrollview, @NonNull RadioButton seriesTypeCommercialRadioButton,
      @NonNull RadioButton seriesTypeLabelsAndPackagingRadioButton,
      @NonNull RadioGroup seriesTypeSegmentedControl,
      @NonNull HPTextView textWeeklyPlannedProductionTime, @NonNull SimpleToolbarBinding toolbarLayout,
      @NonNull MaterialCardView weeklyPlannedLayout, @NonNull HPTextView weeklyRevenueText) {
    this.rootView = rootView;
    this.additionalToWeeklyRevenueText = additionalToWeeklyRevenueText;
    this.availabilityImage = availabilityImage;
    this.availabilityLayout = availabilityLayout;
    this.availabilityPercentage = availabilityPercentage;
    this.availabilitySlider = availabilitySlider;
    this.availabilityText = availabilityText;
    this.availabilityValue = availabilityValue;
    this.boostPressAvailabilityText = boostPressAvailabilityText;
    this.boostedAvailabilitySlider = boostedAvailabilitySlider;
    this.daysAWeekText = daysAWeekText;
    this.daysAWeekValueText = daysAWeekValueText;
    this.daysSlider = daysSlider;
    this.headerTextView = headerTextView;
    this.hoursADayText = hoursADayText;
    this.hoursADayValueText = hoursADayValueText;
    this.hoursSlider = hoursSlider;
    this.oeeCard = oeeCard;
    this.openHoursImage = openHoursImage;
    this.pressDropDown = pressDropDown;
    this.pressImage = pressImage;
    this.pressSeriesLayout = pressSeriesLayout;
    this.pressText = pressText;
    this.priceEditText = priceEditText;
    this.priceImage = priceImage;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.scrollview = scrollview;
    this.seriesTypeCommercialRadioButton = seriesTypeCommercialRadioButton;
    this.seriesTypeLabelsAndPackagingRadioButton = seriesTypeLabelsAndPackagingRadioButton;
    this.seriesTypeSegmentedControl = seriesTypeSegmentedControl;
    this.textWeeklyPlannedProductionTime = textWeeklyPlannedProductionTime;
    this.toolbarLayout = toolbarLayout;
    this.weeklyPlannedLayout = weeklyPlannedLayout;
    this.weeklyRevenueText = weeklyRevenueText;
  }

  /**
   * Returns the view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout's layout_ attributes on the root get no
   * parent to apply to. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static OeeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static OeeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.oee_main, parent, false);
    // Adding the view by hand after inflating gives the same tree as attaching during inflate,
    // while root keeps pointing at the layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id and whose root is a LinearLayout.
   * ViewBindings.findChildViewById searches the children below rootView, not rootView itself.
   */
  @NonNull
  public static OeeMainBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. The code after the block therefore runs only on failure and reports the first missing
    // id in this order; when several are absent, only that one is named.
    missingId: {
      id = R.id.additional_to_weekly_revenue_text;
      HPTextView additionalToWeeklyRevenueText = ViewBindings.findChildViewById(rootView, id);
      if (additionalToWeeklyRevenueText == null) {
        break missingId;
      }

      id = R.id.availability_image;
      ImageView availabilityImage = ViewBindings.findChildViewById(rootView, id);
      if (availabilityImage == null) {
        break missingId;
      }

      id = R.id.availability_layout;
      MaterialCardView availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.availability_percentage;
      HPTextView availabilityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (availabilityPercentage == null) {
        break missingId;
      }

      id = R.id.availability_slider;
      Slider availabilitySlider = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySlider == null) {
        break missingId;
      }

      id = R.id.availability_text;
      HPTextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.availability_value;
      HPTextView availabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (availabilityValue == null) {
        break missingId;
      }

      id = R.id.boost_press_availability_text;
      HPTextView boostPressAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (boostPressAvailabilityText == null) {
        break missingId;
      }

      id = R.id.boosted_availability_slider;
      Slider boostedAvailabilitySlider = ViewBindings.findChildViewById(rootView, id);
      if (boostedAvailabilitySlider == null) {
        break missingId;
      }

      id = R.id.days_a_week_text;
      HPTextView daysAWeekText = ViewBindings.findChildViewById(rootView, id);
      if (daysAWeekText == null) {
        break missingId;
      }

      id = R.id.days_a_week_value_text;
      HPTextView daysAWeekValueText = ViewBindings.findChildViewById(rootView, id);
      if (daysAWeekValueText == null) {
        break missingId;
      }

      id = R.id.days_slider;
      Slider daysSlider = ViewBindings.findChildViewById(rootView, id);
      if (daysSlider == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      HPTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.hours_a_day_text;
      HPTextView hoursADayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursADayText == null) {
        break missingId;
      }

      id = R.id.hours_a_day_value_text;
      HPTextView hoursADayValueText = ViewBindings.findChildViewById(rootView, id);
      if (hoursADayValueText == null) {
        break missingId;
      }

      id = R.id.hours_slider;
      Slider hoursSlider = ViewBindings.findChildViewById(rootView, id);
      if (hoursSlider == null) {
        break missingId;
      }

      // The included card is fetched as a plain View because only its presence matters at this
      // step. It is then wrapped so that its own children are bound as well.
      id = R.id.oee_card;
      View oeeCard = ViewBindings.findChildViewById(rootView, id);
      if (oeeCard == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later id is missing, it
      // has already been built and is then discarded along with everything else.
      OeeCardLayoutBinding binding_oeeCard = OeeCardLayoutBinding.bind(oeeCard);

      id = R.id.open_hours_image;
      ImageView openHoursImage = ViewBindings.findChildViewById(rootView, id);
      if (openHoursImage == null) {
        break missingId;
      }

      id = R.id.press_drop_down;
      HPTextView pressDropDown = ViewBindings.findChildViewById(rootView, id);
      if (pressDropDown == null) {
        break missingId;
      }

      id = R.id.press_image;
      ImageView pressImage = ViewBindings.findChildViewById(rootView, id);
      if (pressImage == null) {
        break missingId;
      }

      id = R.id.press_series_layout;
      MaterialCardView pressSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressSeriesLayout == null) {
        break missingId;
      }

      id = R.id.press_text;
      HPTextView pressText = ViewBindings.findChildViewById(rootView, id);
      if (pressText == null) {
        break missingId;
      }

      id = R.id.price_edit_text;
      TextInputEditText priceEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.price_image;
      ImageView priceImage = ViewBindings.findChildViewById(rootView, id);
      if (priceImage == null) {
        break missingId;
      }

      id = R.id.price_layout;
      MaterialCardView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      HPTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.series_type_commercial_radio_button;
      RadioButton seriesTypeCommercialRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (seriesTypeCommercialRadioButton == null) {
        break missingId;
      }

      id = R.id.series_type_labels_and_packaging_radio_button;
      RadioButton seriesTypeLabelsAndPackagingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (seriesTypeLabelsAndPackagingRadioButton == null) {
        break missingId;
      }

      id = R.id.series_type_segmented_control;
      RadioGroup seriesTypeSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (seriesTypeSegmentedControl == null) {
        break missingId;
      }

      id = R.id.text_weekly_planned_production_time;
      HPTextView textWeeklyPlannedProductionTime = ViewBindings.findChildViewById(rootView, id);
      if (textWeeklyPlannedProductionTime == null) {
        break missingId;
      }

      // Same pattern as oee_card: the toolbar is found as a plain View and then wrapped in its own
      // binding.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.weekly_planned_layout;
      MaterialCardView weeklyPlannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlannedLayout == null) {
        break missingId;
      }

      id = R.id.weekly_revenue_text;
      HPTextView weeklyRevenueText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRevenueText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root element
      // is a LinearLayout, matching the rootView field type.
      return new OeeMainBinding((LinearLayout) rootView, additionalToWeeklyRevenueText,
          availabilityImage, availabilityLayout, availabilityPercentage, availabilitySlider,
          availabilityText, availabilityValue, boostPressAvailabilityText, boostedAvailabilitySlider,
          daysAWeekText, daysAWeekValueText, daysSlider, headerTextView, hoursADayText,
          hoursADayValueText, hoursSlider, binding_oeeCard, openHoursImage, pressDropDown,
          pressImage, pressSeriesLayout, pressText, priceEditText, priceImage, priceLayout,
          priceText, scrollview, seriesTypeCommercialRadioButton,
          seriesTypeLabelsAndPackagingRadioButton, seriesTypeSegmentedControl,
          textWeeklyPlannedProductionTime, binding_toolbarLayout, weeklyPlannedLayout,
          weeklyRevenueText);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // layout without price_edit_text, where every earlier lookup succeeds, yields a message ending
    // in :id/price_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate methods, so no binding is ever
    // returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
