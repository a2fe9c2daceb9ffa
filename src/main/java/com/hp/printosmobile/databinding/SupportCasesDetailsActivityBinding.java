/*
 * Holds typed references to the views of the support_cases_details_activity layout: the case
 * detail text fields, the notes and attachments list with its label, empty message and loading
 * indicator, the note input with its send buttons, and a nested toolbar binding. Callers get an
 * instance through inflate, which inflates the layout and passes the root to bind, or they call
 * bind directly on an existing view tree. bind looks up each id in a fixed order and null-checks
 * each result before constructing, so it either returns a binding or throws naming the id it could
 * not find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupportCasesDetailsActivityBinding implements ViewBinding {
  /**
   * This is the object getRoot returns, and bind also stores the same object in rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPEditText addNoteEditText;

  @NonNull
  public final HPTextView callTypeTextView;

  @NonNull
  public final FrameLayout caseDetailedView;

  @NonNull
  public final HPTextView caseIdTextView;

  @NonNull
  public final HPTextView descriptionTextView;

  @NonNull
  public final LinearLayout detailedInfoContainer;

  @NonNull
  public final HPTextView deviceModelTextView;

  @NonNull
  public final HPTextView emptyAttachmentsAndNotesMsg;

  @NonNull
  public final ImageView focusView;

  @NonNull
  public final ImageView handledByIconImageView;

  @NonNull
  public final HPTextView handledByIconTextView;

  @NonNull
  public final HPTextView handledByMsgTextView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView notesAndAttachmentLabel;

  @NonNull
  public final RecyclerView notesAndAttachmentsList;

  @NonNull
  public final ProgressBar notesAndAttachmentsLoadingIndicator;

  @NonNull
  public final HPTextView openedByTextView;

  @NonNull
  public final HPTextView openingDateTextView;

  /**
   * rootContainer is not looked up by id. bind assigns the root view itself here, so it is
   * identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sendAttachButton;

  @NonNull
  public final LinearLayout sendAttachmentContainer;

  @NonNull
  public final ImageView sendNoteButton;

  @NonNull
  public final HPTextView serialNumberTextView;

  @NonNull
  public final HPTextView serviceCaseTextView;

  @NonNull
  public final HPTextView statusTextView;

  @NonNull
  public final LinearLayout subjectHeader;

  @NonNull
  public final HPTextView subjectTextView;

  @NonNull
  public final HPTextView supportModelTextView;

  /**
   * This nested binding is built from the view with id toolbar_layout. The toolbar's own child
   * views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView updateDateTextView;

  @NonNull
  public final HPTextView warrantyTextView;

  /**
   * The constructor only stores references. The null checks happen in bind, which is the only
   * caller of this private constructor.
   */
  private SupportCasesDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HPEditText addNoteEditText, @NonNull HPTextView callTypeTextView,
      @NonNull FrameLayout caseDetailedView, @NonNull HPTextView caseIdTextView,
      @NonNull HPTextView descriptionTextView, @NonNull LinearLayout detailedInfoContainer,
      @NonNull HPTextView deviceModelTextView, @NonNull HPTextView emptyAttachmentsAndNotesMsg,
      @NonNull ImageView focusView, @NonNull ImageView handledByIconImageView,
      @NonNull HPTextView handledByIconTextView, @NonNull HPTextView handledByMsgTextView,
      @NonNull ProgressBar loadingIndicator, @NonNull HPTextView notesAndAttachmentLabel,
      @NonNull RecyclerView notesAndAttachmentsList,
      @NonNull ProgressBar notesAndAttachmentsLoadingIndicator,
      @NonNull HPTextView openedByTextView, @NonNull HPTextView openingDateTextView,
      @NonNull LinearLayout rootContainer, @NonNull ScrollView scrollView,
      @NonNull ImageView sendAttachButton, @NonNull LinearLayout sendAttachmentContainer,
      @NonNull ImageView sendNoteButton, @NonNull HPTextView serialNumberTextView,
      @NonNull HPTextView serviceCaseTextView, @NonNull HPTextView statusTextView,
      @NonNull LinearLayout subjectHeader, @NonNull HPTextView subjectTextView,
      @NonNull HPTextView supportModelTextView, @NonNull SimpleToolbarBinding toolbarLayout,
      @NonNull HPTextView updateDateTextView, @NonNull HPTextView warrantyTextView) {
    this.rootView = rootView;
    this.addNoteEditText = addNoteEditText;
    this.callTypeTextView = callTypeTextView;
    this.caseDetailedView = caseDetailedView;
    this.caseIdTextView = caseIdTextView;
    this.descriptionTextView = descriptionTextView;
    this.detailedInfoContainer = detailedInfoContainer;
    this.deviceModelTextView = deviceModelTextView;
    this.emptyAttachmentsAndNotesMsg = emptyAttachmentsAndNotesMsg;
    this.focusView = focusView;
    this.handledByIconImageView = handledByIconImageView;
    this.handledByIconTextView = handledByIconTextView;
    this.handledByMsgTextView = handledByMsgTextView;
    this.loadingIndicator = loadingIndicator;
    this.notesAndAttachmentLabel = notesAndAttachmentLabel;
    this.notesAndAttachmentsList = notesAndAttachmentsList;
    this.notesAndAttachmentsLoadingIndicator = notesAndAttachmentsLoadingIndicator;
    this.openedByTextView = openedByTextView;
    this.openingDateTextView = openingDateTextView;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.sendAttachButton = sendAttachButton;
    this.sendAttachmentContainer = sendAttachmentContainer;
    this.sendNoteButton = sendNoteButton;
    this.serialNumberTextView = serialNumberTextView;
    this.serviceCaseTextView = serviceCaseTextView;
    this.statusTextView = statusTextView;
    this.subjectHeader = subjectHeader;
    this.subjectTextView = subjectTextView;
    this.supportModelTextView = supportModelTextView;
    this.toolbarLayout = toolbarLayout;
    this.updateDateTextView = updateDateTextView;
    this.warrantyTextView = warrantyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater. The root is inflated detached, using
    // parent only for layout parameters, then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.support_cases_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesDetailsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below with id still set to
    // the id that was not found. Reaching the return means every looked-up view was present.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first in
      // this order is named in the exception.
      id = R.id.add_note_edit_text;
      // findChildViewById returns the view already cast to the variable's type. A view whose id
      // matches but whose class differs therefore fails with ClassCastException on this
      // assignment, not with the missing-id error.
      HPEditText addNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNoteEditText == null) {
        break missingId;
      }

      id = R.id.call_type_text_view;
      HPTextView callTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (callTypeTextView == null) {
        break missingId;
      }

      id = R.id.case_detailed_view;
      FrameLayout caseDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailedView == null) {
        break missingId;
      }

      id = R.id.case_id_text_view;
      HPTextView caseIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (caseIdTextView == null) {
        break missingId;
      }

      id = R.id.description_text_View;
      HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailed_info_container;
      LinearLayout detailedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailedInfoContainer == null) {
        break missingId;
      }

      id = R.id.device_model_text_view;
      HPTextView deviceModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelTextView == null) {
        break missingId;
      }

      id = R.id.empty_attachments_and_notes_msg;
      HPTextView emptyAttachmentsAndNotesMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyAttachmentsAndNotesMsg == null) {
        break missingId;
      }

      id = R.id.focus_view;
      ImageView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.handled_by_icon_image_view;
      ImageView handledByIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (handledByIconImageView == null) {
        break missingId;
      }

      id = R.id.handled_by_icon_text_view;
      HPTextView handledByIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (handledByIconTextView == null) {
        break missingId;
      }

      id = R.id.handled_by_msg_text_view;
      HPTextView handledByMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (handledByMsgTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notes_and_attachment_label;
      HPTextView notesAndAttachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesAndAttachmentLabel == null) {
        break missingId;
      }

      // The RecyclerView is only bound here. This class sets no adapter or layout manager on it.
      id = R.id.notes_and_attachments_list;
      RecyclerView notesAndAttachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (notesAndAttachmentsList == null) {
        break missingId;
      }

      id = R.id.notes_and_attachments_loading_indicator;
      ProgressBar notesAndAttachmentsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notesAndAttachmentsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.opened_by_text_view;
      HPTextView openedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (openedByTextView == null) {
        break missingId;
      }

      id = R.id.opening_date_text_view;
      HPTextView openingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (openingDateTextView == null) {
        break missingId;
      }

      // rootContainer needs no lookup because it is the root itself. id is left unchanged here,
      // and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_attach_button;
      ImageView sendAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAttachButton == null) {
        break missingId;
      }

      id = R.id.send_attachment_container;
      LinearLayout sendAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.send_note_button;
      ImageView sendNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (sendNoteButton == null) {
        break missingId;
      }

      id = R.id.serial_number_text_view;
      HPTextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      id = R.id.service_case_text_view;
      HPTextView serviceCaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCaseTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      HPTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subject_header;
      LinearLayout subjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (subjectHeader == null) {
        break missingId;
      }

      id = R.id.subject_text_view;
      HPTextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.support_model_text_view;
      HPTextView supportModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportModelTextView == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View and null-checked. This way a missing
      // toolbar_layout is reported by id like the other views, before SimpleToolbarBinding.bind
      // looks inside it.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Anything thrown by this nested bind propagates from SimpleToolbarBinding unchanged,
      // because this method has no catch. It does not pass through the missingId path below.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.update_date_text_view;
      HPTextView updateDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateDateTextView == null) {
        break missingId;
      }

      id = R.id.warranty_text_view;
      HPTextView warrantyTextView = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView arrives both as the root and
      // as rootContainer, and the toolbar arrives as its nested binding rather than the raw view.
      return new SupportCasesDetailsActivityBinding((LinearLayout) rootView, addNoteEditText,
          callTypeTextView, caseDetailedView, caseIdTextView, descriptionTextView,
          detailedInfoContainer, deviceModelTextView, emptyAttachmentsAndNotesMsg, focusView,
          handledByIconImageView, handledByIconTextView, handledByMsgTextView, loadingIndicator,
          notesAndAttachmentLabel, notesAndAttachmentsList, notesAndAttachmentsLoadingIndicator,
          openedByTextView, openingDateTextView, rootContainer, scrollView, sendAttachButton,
          sendAttachmentContainer, sendNoteButton, serialNumberTextView, serviceCaseTextView,
          statusTextView, subjectHeader, subjectTextView, supportModelTextView, binding_toolbarLayout,
          updateDateTextView, warrantyTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a layout without send_note_button ends here with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a mismatch between this class and the
    // layout surfaces in callers of inflate or bind as a runtime crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
