/*
 * Gives typed access to the views of the contact_hp_ask_a_question form, whose root is a
 * CoordinatorLayout, through twenty public fields. The inflate overloads build the view tree and
 * pass its root to bind, which also accepts a root inflated elsewhere. bind looks up nineteen
 * children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. An instance therefore exists only when every field is
 * filled. All fields are final and set once, so a binding stays tied to the tree it was built
 * from.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.shared.AttachImageView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpContactThroughView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpAskAQuestionBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. The same object is also exposed as
   * rootFrame.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AttachImageView attachImageView;

  @NonNull
  public final LinearLayout caseLayout;

  @NonNull
  public final ContactHpContactThroughView contactThroughView;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final ConstraintLayout countrySelectCard;

  @NonNull
  public final ContactHpTextField countryTextView;

  @NonNull
  public final ContactHpTextField descriptionTextField;

  @NonNull
  public final LinearLayout formDescription;

  @NonNull
  public final ConstraintLayout mainContainerLayout;

  @NonNull
  public final ProgressBar progressArc;

  @NonNull
  public final ImageView questionIcon;

  /**
   * Not looked up by id: bind sets it to the root view, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HPTextView sendButton;

  @NonNull
  public final ContactHpTextField subjectTextField;

  @NonNull
  public final RelativeLayout submitButtonLayout;

  @NonNull
  public final LinearLayout tooltip;

  @NonNull
  public final ImageView tooltipExpandButton;

  @NonNull
  public final HPTextView tooltipMsg;

  @NonNull
  public final ContactHpTextField whereInAppTextField;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. rootView and
   * rootFrame receive the same object.
   */
  private ContactHpAskAQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AttachImageView attachImageView, @NonNull LinearLayout caseLayout,
      @NonNull ContactHpContactThroughView contactThroughView, @NonNull ImageView countryIcon,
      @NonNull ConstraintLayout countrySelectCard, @NonNull ContactHpTextField countryTextView,
      @NonNull ContactHpTextField descriptionTextField, @NonNull LinearLayout formDescription,
      @NonNull ConstraintLayout mainContainerLayout, @NonNull ProgressBar progressArc,
      @NonNull ImageView questionIcon, @NonNull CoordinatorLayout rootFrame,
      @NonNull NestedScrollView scrollView, @NonNull HPTextView sendButton,
      @NonNull ContactHpTextField subjectTextField, @NonNull RelativeLayout submitButtonLayout,
      @NonNull LinearLayout tooltip, @NonNull ImageView tooltipExpandButton,
      @NonNull HPTextView tooltipMsg, @NonNull ContactHpTextField whereInAppTextField) {
    this.rootView = rootView;
    this.attachImageView = attachImageView;
    this.caseLayout = caseLayout;
    this.contactThroughView = contactThroughView;
    this.countryIcon = countryIcon;
    this.countrySelectCard = countrySelectCard;
    this.countryTextView = countryTextView;
    this.descriptionTextField = descriptionTextField;
    this.formDescription = formDescription;
    this.mainContainerLayout = mainContainerLayout;
    this.progressArc = progressArc;
    this.questionIcon = questionIcon;
    this.rootFrame = rootFrame;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.subjectTextField = subjectTextField;
    this.submitButtonLayout = submitButtonLayout;
    this.tooltip = tooltip;
    this.tooltipExpandButton = tooltipExpandButton;
    this.tooltipMsg = tooltipMsg;
    this.whereInAppTextField = whereInAppTextField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ContactHpAskAQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpAskAQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent without adding it. The root is added separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.contact_hp_ask_a_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpAskAQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup can still be read after a
    // break.
    int id;
    // Every lookup assigns id first, then breaks out on null. The code after the block therefore
    // runs only on failure, and the return inside the block runs only when all nineteen lookups
    // found a view.
    missingId: {
      id = R.id.attach_image_view;
      AttachImageView attachImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachImageView == null) {
        break missingId;
      }

      id = R.id.case_layout;
      LinearLayout caseLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseLayout == null) {
        break missingId;
      }

      id = R.id.contact_through_view;
      // Lookups search beneath the root, not just its direct children, so views nested inside
      // containers such as the scroll view are still found.
      ContactHpContactThroughView contactThroughView = ViewBindings.findChildViewById(rootView, id);
      if (contactThroughView == null) {
        break missingId;
      }

      id = R.id.country_icon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.country_select_card;
      ConstraintLayout countrySelectCard = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectCard == null) {
        break missingId;
      }

      id = R.id.country_text_view;
      ContactHpTextField countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.description_text_field;
      ContactHpTextField descriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextField == null) {
        break missingId;
      }

      id = R.id.form_description;
      LinearLayout formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = R.id.main_container_layout;
      ConstraintLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      ProgressBar progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      id = R.id.question_icon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so no id check applies. A root that is
      // not a CoordinatorLayout fails here with ClassCastException before the later lookups run.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_button;
      HPTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subject_text_field;
      ContactHpTextField subjectTextField = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextField == null) {
        break missingId;
      }

      id = R.id.submit_button_layout;
      RelativeLayout submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }

      id = R.id.tooltip;
      LinearLayout tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tooltip_expand_button;
      ImageView tooltipExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipExpandButton == null) {
        break missingId;
      }

      id = R.id.tooltip_msg;
      HPTextView tooltipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMsg == null) {
        break missingId;
      }

      id = R.id.where_in_app_text_field;
      ContactHpTextField whereInAppTextField = ViewBindings.findChildViewById(rootView, id);
      if (whereInAppTextField == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as rootFrame, which the constructor
      // stores in both fields.
      return new ContactHpAskAQuestionBinding((CoordinatorLayout) rootView, attachImageView,
          caseLayout, contactThroughView, countryIcon, countrySelectCard, countryTextView,
          descriptionTextField, formDescription, mainContainerLayout, progressArc, questionIcon,
          rootFrame, scrollView, sendButton, subjectTextField, submitButtonLayout, tooltip,
          tooltipExpandButton, tooltipMsg, whereInAppTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if scroll_view is absent but every earlier id was found, id holds
    // R.id.scroll_view and the message ends with that resource's full name, a package prefix
    // followed by ":id/scroll_view". Later ids are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
