/*
 * Holds direct references to every view of the ink-details screen layout, so callers read fields
 * instead of searching the view tree. Both inflate overloads build the tree from
 * R.layout.activity_ink_details and pass its root to bind. bind can also be called on its own for
 * a tree that already exists. bind looks up each required view by id under the root and throws as
 * soon as one is missing, naming that id; otherwise it hands every view to the private
 * constructor. The included toolbar is kept as its own SimpleToolbarBinding rather than as a view,
 * so its children are reached through the includes field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityInkDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object that was passed to bind, cast to CoordinatorLayout;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The constructor sets each public field below exactly once. bind throws before constructing
   * when any lookup fails, so none of them is null on a built instance.
   */
  @NonNull
  public final HPTextView batchIdLabel;

  @NonNull
  public final TableRow batchIdLayout;

  @NonNull
  public final View batchIdSeparator;

  @NonNull
  public final HPTextView batchIdTextView;

  @NonNull
  public final ConstraintLayout checkingIcon;

  @NonNull
  public final HPTextView colorNameTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HPTextView expiryLabel;

  @NonNull
  public final HPTextView expiryTextView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Not a view but the binding of the included toolbar layout, made by SimpleToolbarBinding.bind
   * over the view found under R.id.includes; use its own fields to reach the toolbar's children.
   */
  @NonNull
  public final SimpleToolbarBinding includes;

  @NonNull
  public final HPTextView inkDetailsCommentLabel;

  @NonNull
  public final CardView inkIcon;

  @NonNull
  public final HPTextView inkLevelLabel;

  @NonNull
  public final HPTextView inkLevelTextView;

  @NonNull
  public final RecyclerView inkRecyclerView;

  @NonNull
  public final HPTextView inkStatusTextView;

  @NonNull
  public final HPTextView manufacturerLabel;

  @NonNull
  public final HPTextView manufacturerTextView;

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
  public final HPTextView textIcon;

  @NonNull
  public final HPTextView warrantyLabel;

  @NonNull
  public final HPTextView warrantyTextView;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after every
   * argument has been found. Arguments must stay in the same order as the call at the end of bind;
   * many share the HPTextView type, so a swapped pair would still compile but wire the wrong view
   * to a field.
   */
  private ActivityInkDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HPTextView batchIdLabel, @NonNull TableRow batchIdLayout,
      @NonNull View batchIdSeparator, @NonNull HPTextView batchIdTextView,
      @NonNull ConstraintLayout checkingIcon, @NonNull HPTextView colorNameTextView,
      @NonNull ConstraintLayout contentLayout, @NonNull HPTextView expiryLabel,
      @NonNull HPTextView expiryTextView, @NonNull ImageView imageIcon,
      @NonNull SimpleToolbarBinding includes, @NonNull HPTextView inkDetailsCommentLabel,
      @NonNull CardView inkIcon, @NonNull HPTextView inkLevelLabel,
      @NonNull HPTextView inkLevelTextView, @NonNull RecyclerView inkRecyclerView,
      @NonNull HPTextView inkStatusTextView, @NonNull HPTextView manufacturerLabel,
      @NonNull HPTextView manufacturerTextView, @NonNull HPTextView productNameLabel,
      @NonNull HPTextView productNameTextView, @NonNull HPTextView productNumberLabel,
      @NonNull HPTextView productNumberTextView, @NonNull NestedScrollView scrollView,
      @NonNull HPTextView serialLabel, @NonNull HPTextView serialTextView,
      @NonNull CardView statusCard, @NonNull ImageView statusIcon, @NonNull HPTextView textIcon,
      @NonNull HPTextView warrantyLabel, @NonNull HPTextView warrantyTextView) {
    this.rootView = rootView;
    this.batchIdLabel = batchIdLabel;
    this.batchIdLayout = batchIdLayout;
    this.batchIdSeparator = batchIdSeparator;
    this.batchIdTextView = batchIdTextView;
    this.checkingIcon = checkingIcon;
    this.colorNameTextView = colorNameTextView;
    this.contentLayout = contentLayout;
    this.expiryLabel = expiryLabel;
    this.expiryTextView = expiryTextView;
    this.imageIcon = imageIcon;
    this.includes = includes;
    this.inkDetailsCommentLabel = inkDetailsCommentLabel;
    this.inkIcon = inkIcon;
    this.inkLevelLabel = inkLevelLabel;
    this.inkLevelTextView = inkLevelTextView;
    this.inkRecyclerView = inkRecyclerView;
    this.inkStatusTextView = inkStatusTextView;
    this.manufacturerLabel = manufacturerLabel;
    this.manufacturerTextView = manufacturerTextView;
    this.productNameLabel = productNameLabel;
    this.productNameTextView = productNameTextView;
    this.productNumberLabel = productNumberLabel;
    this.productNumberTextView = productNumberTextView;
    this.scrollView = scrollView;
    this.serialLabel = serialLabel;
    this.serialTextView = serialTextView;
    this.statusCard = statusCard;
    this.statusIcon = statusIcon;
    this.textIcon = textIcon;
    this.warrantyLabel = warrantyLabel;
    this.warrantyTextView = warrantyTextView;
  }

  /**
   * Returns the root stored at construction, typed as CoordinatorLayout instead of the interface's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the root's layout parameters from
   * the XML are not resolved against any container.
   */
  @NonNull
  public static ActivityInkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's layout parameters, and attaching
   * happens separately below. Passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityInkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false so that the returned view is the layout root
    // rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_ink_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the tree has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Searches for each required view under rootView in a fixed order and stops at the first one not
   * found. rootView must be a CoordinatorLayout holding this layout's views; any other root type
   * fails at the final cast with a ClassCastException, even if every id is present.
   */
  @NonNull
  public static ActivityInkDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // names exactly the view that was missing. A successful run returns from inside the block and
    // never reaches the code after it.
    missingId: {
      id = R.id.batch_id_label;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when the id is absent, which is what drives each break.
      HPTextView batchIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchIdLabel == null) {
        break missingId;
      }

      id = R.id.batch_id_layout;
      TableRow batchIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchIdLayout == null) {
        break missingId;
      }

      id = R.id.batch_id_separator;
      View batchIdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (batchIdSeparator == null) {
        break missingId;
      }

      id = R.id.batch_id_text_view;
      HPTextView batchIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (batchIdTextView == null) {
        break missingId;
      }

      id = R.id.checking_icon;
      ConstraintLayout checkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkingIcon == null) {
        break missingId;
      }

      id = R.id.color_name_text_view;
      HPTextView colorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorNameTextView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expiry_label;
      HPTextView expiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = R.id.expiry_text_view;
      HPTextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextView == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.includes;
      // The included toolbar is fetched as a plain View because only its presence matters here
      // before it is handed to the nested binding.
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the later lookups, so any failure
      // raised by SimpleToolbarBinding.bind occurs before a missing view further down this list is
      // detected.
      SimpleToolbarBinding binding_includes = SimpleToolbarBinding.bind(includes);

      id = R.id.ink_details_comment_label;
      HPTextView inkDetailsCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (inkDetailsCommentLabel == null) {
        break missingId;
      }

      id = R.id.ink_icon;
      CardView inkIcon = ViewBindings.findChildViewById(rootView, id);
      if (inkIcon == null) {
        break missingId;
      }

      id = R.id.ink_level_label;
      HPTextView inkLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (inkLevelLabel == null) {
        break missingId;
      }

      id = R.id.ink_level_text_view;
      HPTextView inkLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkLevelTextView == null) {
        break missingId;
      }

      id = R.id.ink_recycler_view;
      RecyclerView inkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inkRecyclerView == null) {
        break missingId;
      }

      id = R.id.ink_status_text_view;
      HPTextView inkStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkStatusTextView == null) {
        break missingId;
      }

      id = R.id.manufacturer_label;
      HPTextView manufacturerLabel = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerLabel == null) {
        break missingId;
      }

      id = R.id.manufacturer_text_view;
      HPTextView manufacturerTextView = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTextView == null) {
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

      id = R.id.text_icon;
      HPTextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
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

      // Reached only when all lookups succeeded. The root is cast here, so a wrong root type is
      // detected only after the full search. Arguments must match the constructor's parameter
      // order one to one.
      return new ActivityInkDetailsBinding((CoordinatorLayout) rootView, batchIdLabel, batchIdLayout,
          batchIdSeparator, batchIdTextView, checkingIcon, colorNameTextView, contentLayout,
          expiryLabel, expiryTextView, imageIcon, binding_includes, inkDetailsCommentLabel, inkIcon,
          inkLevelLabel, inkLevelTextView, inkRecyclerView, inkStatusTextView, manufacturerLabel,
          manufacturerTextView, productNameLabel, productNameTextView, productNumberLabel,
          productNumberTextView, scrollView, serialLabel, serialTextView, statusCard, statusIcon,
          textIcon, warrantyLabel, warrantyTextView);
    }
    // Turns the remembered id into its full resource name of the form package:id/entry; for
    // example, if serial_label were absent, the message would end in id/serial_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return. Only the first missing view
    // in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
