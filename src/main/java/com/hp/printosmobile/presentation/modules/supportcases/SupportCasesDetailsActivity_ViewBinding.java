/*
 * Looks up every view the support case details screen uses under a given root and stores each one
 * in a field of the activity. It also wires the send-attachment, send-note and retry buttons to
 * the activity's click handlers. The constructor does all lookups at once, so the layout must
 * already be set on the activity when it runs. unbind reverses the work by nulling the fields and
 * detaching the three listeners. It clears its own reference to the activity first, so one
 * instance can be unbound only once.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SupportCasesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private SupportCasesDetailsActivity target;

  /**
   * Kept so unbind can remove the send-attachment click listener; the anonymous listener captures
   * the activity, so a listener left attached keeps the activity reachable through the view.
   */
  private View view7f0a0b5f;

  /**
   * Send-note button, held so unbind can remove its listener in the same way.
   */
  private View view7f0a0b65;

  /**
   * Retry button; the activity has no field for it, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View view7f0a0a8c;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up across the
   * whole window; the content view must be set before this runs or the required lookups fail.
   */
  public SupportCasesDetailsActivity_ViewBinding(SupportCasesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportCasesDetailsActivity_ViewBinding(final SupportCasesDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the quoted text, when
    // the id is absent. A layout change that drops one of these ids therefore fails here at
    // binding time rather than later as a null field.
    target.rootView = Utils.findRequiredView(source, R.id.root_container, "field 'rootView'");
    // The typed lookup also checks the found view's class, so a layout that puts a different
    // widget type under this id fails binding with the field named in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.detailedInformation = Utils.findRequiredView(source, R.id.detailed_info_container, "field 'detailedInformation'");
    target.caseDetailedView = Utils.findRequiredView(source, R.id.case_detailed_view, "field 'caseDetailedView'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.subject_text_view, "field 'subjectTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.handledByIconImageView = Utils.findRequiredViewAsType(source, R.id.handled_by_icon_image_view, "field 'handledByIconImageView'", ImageView.class);
    target.handledByIconTextView = Utils.findRequiredViewAsType(source, R.id.handled_by_icon_text_view, "field 'handledByIconTextView'", TextView.class);
    target.handledByMsgTextView = Utils.findRequiredViewAsType(source, R.id.handled_by_msg_text_view, "field 'handledByMsgTextView'", TextView.class);
    target.caseIdTextView = Utils.findRequiredViewAsType(source, R.id.case_id_text_view, "field 'caseIdTextView'", TextView.class);
    target.openingDateTextView = Utils.findRequiredViewAsType(source, R.id.opening_date_text_view, "field 'openingDateTextView'", TextView.class);
    target.callTypeTextView = Utils.findRequiredViewAsType(source, R.id.call_type_text_view, "field 'callTypeTextView'", TextView.class);
    target.openedByTextView = Utils.findRequiredViewAsType(source, R.id.opened_by_text_view, "field 'openedByTextView'", TextView.class);
    target.updateDateTextView = Utils.findRequiredViewAsType(source, R.id.update_date_text_view, "field 'updateDateTextView'", TextView.class);
    target.deviceModelTextView = Utils.findRequiredViewAsType(source, R.id.device_model_text_view, "field 'deviceModelTextView'", TextView.class);
    target.serialNumberTextView = Utils.findRequiredViewAsType(source, R.id.serial_number_text_view, "field 'serialNumberTextView'", TextView.class);
    target.warrantyTextView = Utils.findRequiredViewAsType(source, R.id.warranty_text_view, "field 'warrantyTextView'", TextView.class);
    target.serviceCaseTextView = Utils.findRequiredViewAsType(source, R.id.service_case_text_view, "field 'serviceCaseTextView'", TextView.class);
    target.supportModelTextView = Utils.findRequiredViewAsType(source, R.id.support_model_text_view, "field 'supportModelTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_View, "field 'descriptionTextView'", TextView.class);
    target.notesAndAttachmentLabel = Utils.findRequiredView(source, R.id.notes_and_attachment_label, "field 'notesAndAttachmentLabel'");
    target.notesAndAttachmentsLoadingIndicator = Utils.findRequiredView(source, R.id.notes_and_attachments_loading_indicator, "field 'notesAndAttachmentsLoadingIndicator'");
    target.emptyAttachmentsAndNotesMsgView = Utils.findRequiredView(source, R.id.empty_attachments_and_notes_msg, "field 'emptyAttachmentsAndNotesMsgView'");
    target.notesAndAttachmentsList = Utils.findRequiredViewAsType(source, R.id.notes_and_attachments_list, "field 'notesAndAttachmentsList'", RecyclerView.class);
    target.addNoteEditText = Utils.findRequiredViewAsType(source, R.id.add_note_edit_text, "field 'addNoteEditText'", EditText.class);
    // This view needs both a field and a click handler, so it is fetched untyped first. It is then
    // cast for the field and also kept untyped in view7f0a0b5f for unbind.
    view = Utils.findRequiredView(source, R.id.send_attach_button, "field 'sendAttachButton' and method 'onSendAttachClicked'");
    target.sendAttachButton = Utils.castView(view, R.id.send_attach_button, "field 'sendAttachButton'", ImageView.class);
    view7f0a0b5f = view;
    // Clicks pass through a debouncing listener, so taps in quick succession are collapsed rather
    // than calling onSendAttachClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendAttachClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_note_button, "field 'sendNoteButton' and method 'onSendNoteClicked'");
    target.sendNoteButton = Utils.castView(view, R.id.send_note_button, "field 'sendNoteButton'", ImageView.class);
    view7f0a0b65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendNoteClicked();
      }
    });
    // Bound as a plain View with no type check, so any kind of layout element may carry this id.
    target.sendAttachemntContainer = Utils.findRequiredView(source, R.id.send_attachment_container, "field 'sendAttachemntContainer'");
    // The retry button is looked up only to attach onTryAgainClicked. It is still required, so a
    // layout without retry_button fails binding even though no field receives it.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
    view7f0a0a8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgainClicked();
      }
    });
  }

  /**
   * Reads and clears the stored activity before touching any view, so a second call throws
   * IllegalStateException. Afterwards every bound field on the activity is null and must not be
   * used.
   */
  @Override
  public void unbind() {
    SupportCasesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.scrollView = null;
    target.detailedInformation = null;
    target.caseDetailedView = null;
    target.errorLayout = null;
    target.loadingIndicator = null;
    target.subjectTextView = null;
    target.statusTextView = null;
    target.handledByIconImageView = null;
    target.handledByIconTextView = null;
    target.handledByMsgTextView = null;
    target.caseIdTextView = null;
    target.openingDateTextView = null;
    target.callTypeTextView = null;
    target.openedByTextView = null;
    target.updateDateTextView = null;
    target.deviceModelTextView = null;
    target.serialNumberTextView = null;
    target.warrantyTextView = null;
    target.serviceCaseTextView = null;
    target.supportModelTextView = null;
    target.descriptionTextView = null;
    target.notesAndAttachmentLabel = null;
    target.notesAndAttachmentsLoadingIndicator = null;
    target.emptyAttachmentsAndNotesMsgView = null;
    target.notesAndAttachmentsList = null;
    target.addNoteEditText = null;
    target.sendAttachButton = null;
    target.sendNoteButton = null;
    target.sendAttachemntContainer = null;

    // Listeners are removed through the retained views because the activity's fields are already
    // null here, and the retry button never had an activity field.
    view7f0a0b5f.setOnClickListener(null);
    view7f0a0b5f = null;
    view7f0a0b65.setOnClickListener(null);
    view7f0a0b65 = null;
    view7f0a0a8c.setOnClickListener(null);
    view7f0a0a8c = null;
  }
}
