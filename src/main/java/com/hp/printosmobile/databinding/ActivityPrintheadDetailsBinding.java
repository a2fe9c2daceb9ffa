/*
 * Gives typed, final access to every required view of the activity_printhead_details layout, whose
 * root is a CoordinatorLayout. The two inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child id in the declared order and keeps the current id in a local, so
 * the first absent view is reported by name in a NullPointerException. The child found under
 * includes is not stored as a view but is converted through SimpleToolbarBinding.bind, so this
 * binding nests another one. Only after every lookup succeeds does bind cast the root and call the
 * private constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityPrintheadDetailsBinding implements ViewBinding {
  /**
   * It is kept private and exposed only through getRoot, which narrows the ViewBinding return type
   * to CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HPTextView colorNameTextView;

  @NonNull
  public final CardView colorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout descriptionIconContainer;

  @NonNull
  public final ImageView descriptionStatusIcon;

  @NonNull
  public final HPTextView descriptionTextView;

  /**
   * This field holds a nested binding rather than a View, so callers reach the toolbar layout's
   * views through this object and not through this class.
   */
  @NonNull
  public final SimpleToolbarBinding includes;

  @NonNull
  public final HPTextView inkStatusTextView;

  @NonNull
  public final HPTextView inkUsedLabel;

  @NonNull
  public final HPTextView inkUsedTextView;

  @NonNull
  public final TableRow installationDateCard;

  @NonNull
  public final HPTextView installationDateLabel;

  /**
   * Declared as a plain View, so bind accepts any view class under this id and only checks that it
   * is present.
   */
  @NonNull
  public final View installationDateSeparator;

  @NonNull
  public final HPTextView installationDateTextView;

  @NonNull
  public final HPTextView printHeadConfigurationTextView;

  @NonNull
  public final ImageView printHeadPattern;

  /**
   * Only the widget is bound here. This class sets no adapter or layout manager, so the caller
   * must supply them before any items can appear.
   */
  @NonNull
  public final RecyclerView printheadRecyclerView;

  @NonNull
  public final HPTextView productNameLabel;

  @NonNull
  public final HPTextView productNameTextView;

  @NonNull
  public final HPTextView productNumberLabel;

  @NonNull
  public final HPTextView productNumberTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HPTextView serialLabel;

  @NonNull
  public final HPTextView serialTextView;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TableRow usageTimeCard;

  @NonNull
  public final HPTextView usageTimeLabel;

  /**
   * Like installationDateSeparator, it is typed as a plain View, so only its presence is enforced.
   */
  @NonNull
  public final View usageTimeSeparator;

  @NonNull
  public final HPTextView usageTimeTextView;

  @NonNull
  public final HPTextView warrantyLabel;

  @NonNull
  public final HPTextView warrantyTextView;

  private ActivityPrintheadDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HPTextView colorNameTextView, @NonNull CardView colorView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout descriptionIconContainer, @NonNull ImageView descriptionStatusIcon,
      @NonNull HPTextView descriptionTextView, @NonNull SimpleToolbarBinding includes,
      @NonNull HPTextView inkStatusTextView, @NonNull HPTextView inkUsedLabel,
      @NonNull HPTextView inkUsedTextView, @NonNull TableRow installationDateCard,
      @NonNull HPTextView installationDateLabel, @NonNull View installationDateSeparator,
      @NonNull HPTextView installationDateTextView,
      @NonNull HPTextView printHeadConfigurationTextView, @NonNull ImageView printHeadPattern,
      @NonNull RecyclerView printheadRecyclerView, @NonNull HPTextView productNameLabel,
      @NonNull HPTextView productNameTextView, @NonNull HPTextView productNumberLabel,
      @NonNull HPTextView productNumberTextView, @NonNull NestedScrollView scrollView,
      @NonNull HPTextView serialLabel, @NonNull HPTextView serialTextView,
      @NonNull CardView statusCard, @NonNull ImageView statusIcon, @NonNull TableRow usageTimeCard,
      @NonNull HPTextView usageTimeLabel, @NonNull View usageTimeSeparator,
      @NonNull HPTextView usageTimeTextView, @NonNull HPTextView warrantyLabel,
      @NonNull HPTextView warrantyTextView) {
    this.rootView = rootView;
    this.colorNameTextView = colorNameTextView;
    this.colorView = colorView;
    this.contentLayout = contentLayout;
    this.descriptionIconContainer = descriptionIconContainer;
    this.descriptionStatusIcon = descriptionStatusIcon;
    this.descriptionTextView = descriptionTextView;
    this.includes = includes;
    this.inkStatusTextView = inkStatusTextView;
    this.inkUsedLabel = inkUsedLabel;
    this.inkUsedTextView = inkUsedTextView;
    this.installationDateCard = installationDateCard;
    this.installationDateLabel = installationDateLabel;
    this.installationDateSeparator = installationDateSeparator;
    this.installationDateTextView = installationDateTextView;
    this.printHeadConfigurationTextView = printHeadConfigurationTextView;
    this.printHeadPattern = printHeadPattern;
    this.printheadRecyclerView = printheadRecyclerView;
    this.productNameLabel = productNameLabel;
    this.productNameTextView = productNameTextView;
    this.productNumberLabel = productNumberLabel;
    this.productNumberTextView = productNumberTextView;
    this.scrollView = scrollView;
    this.serialLabel = serialLabel;
    this.serialTextView = serialTextView;
    this.statusCard = statusCard;
    this.statusIcon = statusIcon;
    this.usageTimeCard = usageTimeCard;
    this.usageTimeLabel = usageTimeLabel;
    this.usageTimeSeparator = usageTimeSeparator;
    this.usageTimeTextView = usageTimeTextView;
    this.warrantyLabel = warrantyLabel;
    this.warrantyTextView = warrantyTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintheadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no container layout params, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintheadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. Passing true to the inflater would return
    // parent instead of the layout root, and bind would then cast and search the wrong view.
    // Attachment is done by hand below. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_printhead_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintheadDetailsBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing child view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are absent. The
      // earliest one wins: if both serial_label and warranty_label are missing, the message names
      // serial_label.
      id = R.id.color_name_text_view;
      // The typed assignment casts the found view. A view with this id but a different class
      // throws ClassCastException at this line rather than reaching the missing-id path.
      HPTextView colorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorNameTextView == null) {
        break missingId;
      }

      id = R.id.color_view;
      CardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_icon_container;
      FrameLayout descriptionIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIconContainer == null) {
        break missingId;
      }

      id = R.id.description_status_icon;
      ImageView descriptionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStatusIcon == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.includes;
      // This lookup uses a plain View because only the nested binding needs it. The null check
      // must come before SimpleToolbarBinding.bind so that call never receives null.
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      // The nested bind runs immediately, so anything it throws propagates out of this method
      // before the remaining ids are checked.
      SimpleToolbarBinding binding_includes = SimpleToolbarBinding.bind(includes);

      id = R.id.ink_status_text_view;
      HPTextView inkStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkStatusTextView == null) {
        break missingId;
      }

      id = R.id.ink_used_label;
      HPTextView inkUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (inkUsedLabel == null) {
        break missingId;
      }

      id = R.id.ink_used_text_view;
      HPTextView inkUsedTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkUsedTextView == null) {
        break missingId;
      }

      id = R.id.installation_date_card;
      TableRow installationDateCard = ViewBindings.findChildViewById(rootView, id);
      if (installationDateCard == null) {
        break missingId;
      }

      id = R.id.installation_date_label;
      HPTextView installationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (installationDateLabel == null) {
        break missingId;
      }

      id = R.id.installation_date_separator;
      // The assignment uses View, so no class check applies, unlike the typed lookups around it.
      View installationDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (installationDateSeparator == null) {
        break missingId;
      }

      id = R.id.installation_date_text_view;
      HPTextView installationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (installationDateTextView == null) {
        break missingId;
      }

      id = R.id.print_head_configuration_text_view;
      HPTextView printHeadConfigurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (printHeadConfigurationTextView == null) {
        break missingId;
      }

      id = R.id.print_head_pattern;
      ImageView printHeadPattern = ViewBindings.findChildViewById(rootView, id);
      if (printHeadPattern == null) {
        break missingId;
      }

      id = R.id.printhead_recycler_view;
      // A missing RecyclerView stops binding here, like any other required child; there is no
      // optional handling for list views.
      RecyclerView printheadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (printheadRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_name_label;
      HPTextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.product_name_text_view;
      HPTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.product_number_label;
      HPTextView productNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNumberLabel == null) {
        break missingId;
      }

      id = R.id.product_number_text_view;
      HPTextView productNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNumberTextView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serial_label;
      HPTextView serialLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialLabel == null) {
        break missingId;
      }

      id = R.id.serial_text_view;
      HPTextView serialTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialTextView == null) {
        break missingId;
      }

      id = R.id.status_card;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.usage_time_card;
      TableRow usageTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (usageTimeCard == null) {
        break missingId;
      }

      id = R.id.usage_time_label;
      HPTextView usageTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageTimeLabel == null) {
        break missingId;
      }

      id = R.id.usage_time_separator;
      View usageTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (usageTimeSeparator == null) {
        break missingId;
      }

      id = R.id.usage_time_text_view;
      HPTextView usageTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (usageTimeTextView == null) {
        break missingId;
      }

      id = R.id.warranty_label;
      HPTextView warrantyLabel = ViewBindings.findChildViewById(rootView, id);
      if (warrantyLabel == null) {
        break missingId;
      }

      id = R.id.warranty_text_view;
      HPTextView warrantyTextView = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException instead of a missing-id error.
      return new ActivityPrintheadDetailsBinding((CoordinatorLayout) rootView, colorNameTextView,
          colorView, contentLayout, descriptionIconContainer, descriptionStatusIcon,
          descriptionTextView, binding_includes, inkStatusTextView, inkUsedLabel, inkUsedTextView,
          installationDateCard, installationDateLabel, installationDateSeparator,
          installationDateTextView, printHeadConfigurationTextView, printHeadPattern,
          printheadRecyclerView, productNameLabel, productNameTextView, productNumberLabel,
          productNumberTextView, scrollView, serialLabel, serialTextView, statusCard, statusIcon,
          usageTimeCard, usageTimeLabel, usageTimeSeparator, usageTimeTextView, warrantyLabel,
          warrantyTextView);
    }
    // This line is reached only by a break, so id names the first failed lookup, resolved to a
    // name such as com.hp.printosmobile:id/status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // If the layout drops or renames any of these ids, the failure happens at bind time with the
    // id named, rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
