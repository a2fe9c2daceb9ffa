/*
 * Wires an item view holder to its row views. The constructor looks up each required view by id in
 * the row and stores it on the holder. It also attaches a debounced click listener to the failure
 * message that calls the holder's retry method. unbind may be called only once; it clears the
 * holder's fields and detaches the listener.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SupportCasesAttachmentAndNotesAdapter$AttachmentAndNotesItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SupportCasesAttachmentAndNotesAdapter.AttachmentAndNotesItemViewHolder target;

  /**
   * Kept apart from the holder's field so the listener can still be removed in unbind after that
   * field has been cleared.
   */
  private View failureMsgView;

  public SupportCasesAttachmentAndNotesAdapter$AttachmentAndNotesItemViewHolder_ViewBinding(SupportCasesAttachmentAndNotesAdapter.AttachmentAndNotesItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row, using the quoted text to name the field
    // in the message.
    target.cellLayout = Utils.findRequiredView(source, R.id.cell_layout, "field 'cellLayout'");
    target.createdByNameTextView = Utils.findRequiredViewAsType(source, R.id.create_by_name_text_view, "field 'createdByNameTextView'", TextView.class);
    target.createdAtTextView = Utils.findRequiredViewAsType(source, R.id.create_at_text_view, "field 'createdAtTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    View view = Utils.findRequiredView(source, R.id.failure_msg, "field 'failureMsg' and method 'onTryAgainClicked'");
    target.failureMsg = view;
    failureMsgView = view;
    // Debouncing drops extra taps that arrive before the main thread has finished handling the
    // first, so a burst triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportCasesAttachmentAndNotesAdapter.AttachmentAndNotesItemViewHolder target = this.target;
    // A second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellLayout = null;
    target.createdByNameTextView = null;
    target.createdAtTextView = null;
    target.contentTextView = null;
    target.loadingIndicator = null;
    target.failureMsg = null;

    failureMsgView.setOnClickListener(null);
    failureMsgView = null;
  }
}
