/*
 * Binds the activity_outbound_confirm layout, a form screen with a FrameLayout root holding
 * editable PO and tracking number fields, ETA, ERP and tracking rows inside cards, a header, a
 * footer with cancel and completion buttons, and a progress bar. As with the other screen
 * bindings, inflate builds the tree and delegates to bind, which resolves twenty-four required ids
 * in order and passes them to the private constructor. Unlike them, the toolbar include is wrapped
 * in a SimpleToolbarBinding. Fields are final and set once, and any missing id aborts creation
 * with an exception naming it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class ActivityOutboundConfirmBinding implements ViewBinding {
  /**
   * FrameLayout root; getRoot returns this narrower type, and bind's cast fails with
   * ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView cancelBtn;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View carrierSeparator;

  @NonNull
  public final ConstraintLayout clDataContainer;

  @NonNull
  public final ConstraintLayout clLoadingContainer;

  @NonNull
  public final HPTextView completionButton;

  /**
   * The lookup result is cast to each local's declared type, so a layout that declares et_eta as
   * another class fails in bind with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final HPTextView etEta;

  @NonNull
  public final HPEditText etPoNumber;

  @NonNull
  public final HPEditText etTrackingNo;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ResizeTextView headerTitle;

  /**
   * Typed as SimpleToolbarBinding, so the included layout must carry the views that binding
   * expects, not those of the menu toolbar used on the other outbound screens.
   */
  @NonNull
  public final SimpleToolbarBinding incToolbarLayout;

  @NonNull
  public final ImageView ivErp;

  @NonNull
  public final ImageView ivEta;

  @NonNull
  public final ImageView ivTracking;

  /**
   * The PO, ETA and tracking rows are each exposed as their CardView container, separate from the
   * field or text inside, so a whole row can be handled as one view.
   */
  @NonNull
  public final CardView llCustomerPoNumContainer;

  @NonNull
  public final CardView llEtaContainer;

  @NonNull
  public final CardView llTrackingNumContainer;

  /**
   * Exposed alongside clLoadingContainer; nothing here ties their visibility together, so each has
   * to be set by the caller.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final HPTextView tvErp;

  @NonNull
  public final HPTextView tvEta;

  @NonNull
  public final HPTextView tvHeaderMessage;

  @NonNull
  public final HPTextView tvTracking;

  @NonNull
  public final HPTextView tvTrackingCarrier;

  /**
   * Private, so bind is the only creator; it stores twenty-four views plus the nested toolbar
   * binding, each already null-checked.
   */
  private ActivityOutboundConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelBtn, @NonNull View carrierSeparator,
      @NonNull ConstraintLayout clDataContainer, @NonNull ConstraintLayout clLoadingContainer,
      @NonNull HPTextView completionButton, @NonNull HPTextView etEta,
      @NonNull HPEditText etPoNumber, @NonNull HPEditText etTrackingNo,
      @NonNull LinearLayout footerLayout, @NonNull ResizeTextView headerTitle,
      @NonNull SimpleToolbarBinding incToolbarLayout, @NonNull ImageView ivErp,
      @NonNull ImageView ivEta, @NonNull ImageView ivTracking,
      @NonNull CardView llCustomerPoNumContainer, @NonNull CardView llEtaContainer,
      @NonNull CardView llTrackingNumContainer, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout rlHeader, @NonNull HPTextView tvErp, @NonNull HPTextView tvEta,
      @NonNull HPTextView tvHeaderMessage, @NonNull HPTextView tvTracking,
      @NonNull HPTextView tvTrackingCarrier) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.carrierSeparator = carrierSeparator;
    this.clDataContainer = clDataContainer;
    this.clLoadingContainer = clLoadingContainer;
    this.completionButton = completionButton;
    this.etEta = etEta;
    this.etPoNumber = etPoNumber;
    this.etTrackingNo = etTrackingNo;
    this.footerLayout = footerLayout;
    this.headerTitle = headerTitle;
    this.incToolbarLayout = incToolbarLayout;
    this.ivErp = ivErp;
    this.ivEta = ivEta;
    this.ivTracking = ivTracking;
    this.llCustomerPoNumContainer = llCustomerPoNumContainer;
    this.llEtaContainer = llEtaContainer;
    this.llTrackingNumContainer = llTrackingNumContainer;
    this.pbLoading = pbLoading;
    this.rlHeader = rlHeader;
    this.tvErp = tvErp;
    this.tvEta = tvEta;
    this.tvHeaderMessage = tvHeaderMessage;
    this.tvTracking = tvTracking;
    this.tvTrackingCarrier = tvTrackingCarrier;
  }

  /**
   * Returns the FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutboundConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params from the parent while still returning
    // the layout root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_outbound_confirm, parent, false);
    // A true flag requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutboundConfirmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Twenty-four lookups in field order; if only tv_tracking_carrier were absent, the first
    // twenty-three would succeed and id would hold R.id.tv_tracking_carrier at the break.
    missingId: {
      id = R.id.cancel_btn;
      HPTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.carrier_separator;
      View carrierSeparator = ViewBindings.findChildViewById(rootView, id);
      if (carrierSeparator == null) {
        break missingId;
      }

      id = R.id.cl_data_container;
      ConstraintLayout clDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDataContainer == null) {
        break missingId;
      }

      id = R.id.cl_loading_container;
      ConstraintLayout clLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingContainer == null) {
        break missingId;
      }

      id = R.id.completion_button;
      HPTextView completionButton = ViewBindings.findChildViewById(rootView, id);
      if (completionButton == null) {
        break missingId;
      }

      id = R.id.et_eta;
      HPTextView etEta = ViewBindings.findChildViewById(rootView, id);
      if (etEta == null) {
        break missingId;
      }

      id = R.id.et_po_number;
      HPEditText etPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPoNumber == null) {
        break missingId;
      }

      id = R.id.et_tracking_no;
      HPEditText etTrackingNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingNo == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      ResizeTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.inc_toolbar_layout;
      // Looked up as a plain View because the include's inner types belong to its own binding.
      View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarLayout == null) {
        break missingId;
      }
      // Bound against the include's root only after it is found, so a missing include is reported
      // here by id rather than failing inside the nested bind.
      SimpleToolbarBinding binding_incToolbarLayout = SimpleToolbarBinding.bind(incToolbarLayout);

      id = R.id.iv_erp;
      ImageView ivErp = ViewBindings.findChildViewById(rootView, id);
      if (ivErp == null) {
        break missingId;
      }

      id = R.id.iv_eta;
      ImageView ivEta = ViewBindings.findChildViewById(rootView, id);
      if (ivEta == null) {
        break missingId;
      }

      id = R.id.iv_tracking;
      ImageView ivTracking = ViewBindings.findChildViewById(rootView, id);
      if (ivTracking == null) {
        break missingId;
      }

      id = R.id.ll_customer_po_num_container;
      CardView llCustomerPoNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerPoNumContainer == null) {
        break missingId;
      }

      id = R.id.ll_eta_container;
      CardView llEtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEtaContainer == null) {
        break missingId;
      }

      id = R.id.ll_tracking_num_container;
      CardView llTrackingNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingNumContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_erp;
      HPTextView tvErp = ViewBindings.findChildViewById(rootView, id);
      if (tvErp == null) {
        break missingId;
      }

      id = R.id.tv_eta;
      HPTextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      id = R.id.tv_header_message;
      HPTextView tvHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMessage == null) {
        break missingId;
      }

      id = R.id.tv_tracking;
      HPTextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      id = R.id.tv_tracking_carrier;
      HPTextView tvTrackingCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingCarrier == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast to FrameLayout is the last step
      // that can fail.
      return new ActivityOutboundConfirmBinding((FrameLayout) rootView, cancelBtn, carrierSeparator,
          clDataContainer, clLoadingContainer, completionButton, etEta, etPoNumber, etTrackingNo,
          footerLayout, headerTitle, binding_incToolbarLayout, ivErp, ivEta, ivTracking,
          llCustomerPoNumContainer, llEtaContainer, llTrackingNumContainer, pbLoading, rlHeader,
          tvErp, tvEta, tvHeaderMessage, tvTracking, tvTrackingCarrier);
    }
    // getResourceName gives the "package:id/name" form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
