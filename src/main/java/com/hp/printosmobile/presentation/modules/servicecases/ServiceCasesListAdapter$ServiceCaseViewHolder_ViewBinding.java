/*
 * Wires the views of one service-case list row into the fields of a
 * ServiceCasesListAdapter.ServiceCaseViewHolder, and later releases them. The constructor looks up
 * each view by id in the row's root view. It casts the view where the field has a narrower type,
 * and gives the manage button a debounced click listener that calls the holder's
 * onClickManageButton. unbind may be called only once after construction. It nulls every field the
 * constructor set and detaches the manage-button listener.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ServiceCasesListAdapter$ServiceCaseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ServiceCasesListAdapter.ServiceCaseViewHolder target;

  /**
   * The manage button view is kept here so unbind can still remove its click listener after the
   * holder's manageButton field has been cleared.
   */
  private View view7f0a07e6;

  @UiThread
  public ServiceCasesListAdapter$ServiceCaseViewHolder_ViewBinding(
      final ServiceCasesListAdapter.ServiceCaseViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if its id is not found under source,
    // so a row layout missing any of these ids cannot be bound.
    target.headerLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.pressNameTextView = Utils.findRequiredViewAsType(source, R.id.press_name_text_view, "field 'pressNameTextView'", TextView.class);
    target.pressExtraInfoTextView = Utils.findRequiredViewAsType(source, R.id.extra_info_text_view, "field 'pressExtraInfoTextView'", TextView.class);
    target.machineDownImage = Utils.findRequiredViewAsType(source, R.id.machine_down_image, "field 'machineDownImage'", ImageView.class);
    target.headerDescriptionText = Utils.findRequiredViewAsType(source, R.id.header_description_text, "field 'headerDescriptionText'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.bodyContainerLayout = Utils.findRequiredView(source, R.id.container_layout, "field 'bodyContainerLayout'");
    target.openedDateTextView = Utils.findRequiredViewAsType(source, R.id.opened_date_text_view, "field 'openedDateTextView'", TextView.class);
    target.endDateLayout = Utils.findRequiredView(source, R.id.end_date_layout, "field 'endDateLayout'");
    target.endDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.end_date_label_text_view, "field 'endDateLabelTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_text_view, "field 'endDateTextView'", TextView.class);
    target.contactTextView = Utils.findRequiredViewAsType(source, R.id.contact_text_view, "field 'contactTextView'", TextView.class);
    target.callIDTextView = Utils.findRequiredViewAsType(source, R.id.call_id_text_view, "field 'callIDTextView'", TextView.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'categoryTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.machineDownTextView = Utils.findRequiredViewAsType(source, R.id.machine_down_text_view, "field 'machineDownTextView'", TextView.class);
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    // The manage button is looked up once as a plain View and then cast to Button for the field.
    // That same view gets the click listener below.
    view = Utils.findRequiredView(source, R.id.manage_button, "field 'manageButton' and method 'onClickManageButton'");
    target.manageButton = Utils.castView(view, R.id.manage_button, "field 'manageButton'", Button.class);
    view7f0a07e6 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onClickManageButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManageButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCasesListAdapter.ServiceCaseViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the holder's fields are nulled.
    this.target = null;

    target.headerLayout = null;
    target.pressNameTextView = null;
    target.pressExtraInfoTextView = null;
    target.machineDownImage = null;
    target.headerDescriptionText = null;
    target.statusTextView = null;
    target.bodyContainerLayout = null;
    target.openedDateTextView = null;
    target.endDateLayout = null;
    target.endDateLabelTextView = null;
    target.endDateTextView = null;
    target.contactTextView = null;
    target.callIDTextView = null;
    target.categoryTextView = null;
    target.descriptionTextView = null;
    target.machineDownTextView = null;
    target.shareButton = null;
    target.manageButton = null;

    // Removing the listener keeps a click that comes after unbind from calling into a holder whose
    // views are now null.
    view7f0a07e6.setOnClickListener(null);
    view7f0a07e6 = null;
  }
}
