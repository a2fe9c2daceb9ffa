/*
 * Holds typed references to the header card's views: a ConstraintLayout root plus thirteen
 * non-null fields for the device, operator, sheets, volume and printing-state elements. The
 * inflate overloads turn R.layout.scitex_details_header_card into a view tree and route it through
 * bind. bind resolves each child by id and stops at the first absent one; otherwise it feeds every
 * reference to the private constructor. All fields are final and set once, so callers keep one
 * binding per inflated header and read views from it directly.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Scitex details screen bind object
 */
@SuppressWarnings("ALL")
public final class ScitexDetailsHeaderCardBinding implements ViewBinding {
    /**
     * Same object as clHeader; both come from the root passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivDevice;

    /**
     * Because findChildViewById returns an unchecked generic type, the iv_printer_operator element
     * must be a CircleImageView or a subclass of it; otherwise the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView ivPrinterOperator;

    @NonNull
    public final ImageView ivSheetsNumber;

    @NonNull
    public final ImageView ivVolume;

    @NonNull
    public final HPTextView operatorInitials;

    @NonNull
    public final RelativeLayout rlPrintingState;

    @NonNull
    public final RelativeLayout rlSpace;

    @NonNull
    public final HPTextView tvDeviceName;

    @NonNull
    public final HPTextView tvPrintingState;

    @NonNull
    public final HPTextView tvSheetsNumber;

    @NonNull
    public final HPTextView tvVolume;

    private ScitexDetailsHeaderCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView arrowIcon,
                                           @NonNull final ConstraintLayout clHeader, @NonNull final ImageView ivDevice, @NonNull final CircleImageView ivPrinterOperator,
                                           @NonNull final ImageView ivSheetsNumber, @NonNull final ImageView ivVolume,
                                           @NonNull final HPTextView operatorInitials, @NonNull final RelativeLayout rlPrintingState, @NonNull final RelativeLayout rlSpace,
                                           @NonNull final HPTextView tvDeviceName, @NonNull final HPTextView tvPrintingState, @NonNull final HPTextView tvSheetsNumber,
                                           @NonNull final HPTextView tvVolume) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.clHeader = clHeader;
        this.ivDevice = ivDevice;
        this.ivPrinterOperator = ivPrinterOperator;
        this.ivSheetsNumber = ivSheetsNumber;
        this.ivVolume = ivVolume;
        this.operatorInitials = operatorInitials;
        this.rlPrintingState = rlPrintingState;
        this.rlSpace = rlSpace;
        this.tvDeviceName = tvDeviceName;
        this.tvPrintingState = tvPrintingState;
        this.tvSheetsNumber = tvSheetsNumber;
        this.tvVolume = tvVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScitexDetailsHeaderCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equal to inflate(inflater, null, false): the header comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScitexDetailsHeaderCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                         final boolean attachToParent) {
        // Inflation never attaches directly, so the returned view is the header root rather than
        // parent; the manual addView afterwards makes attaching optional and needs a non-null
        // parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.scitex_details_header_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScitexDetailsHeaderCardBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // Unlike the later lookups, the id for this one is recorded only inside the failure
            // branch; the result is the same, since id is read only after a break.
            final ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
            if (arrowIcon == null) {
                id = R.id.arrow_icon;
                break missingId;
            }

            // The root doubles as clHeader, so a root that is not a ConstraintLayout throws
            // ClassCastException here, but an absent arrow_icon is reported first because its
            // check runs earlier.
            final ConstraintLayout clHeader = (ConstraintLayout) rootView;

            id = R.id.iv_device;
            final ImageView ivDevice = ViewBindings.findChildViewById(rootView, R.id.iv_device);
            if (ivDevice == null) {
                break missingId;
            }

            // Lookups follow the field order, so when several children are absent the message
            // names the earliest one; for example, missing both iv_volume and tv_volume reports
            // iv_volume.
            id = R.id.iv_printer_operator;
            final CircleImageView ivPrinterOperator = ViewBindings.findChildViewById(rootView, R.id.iv_printer_operator);
            if (ivPrinterOperator == null) {
                break missingId;
            }

            id = R.id.iv_sheets_number;
            final ImageView ivSheetsNumber = ViewBindings.findChildViewById(rootView, R.id.iv_sheets_number);
            if (ivSheetsNumber == null) {
                break missingId;
            }

            id = R.id.iv_volume;
            final ImageView ivVolume = ViewBindings.findChildViewById(rootView, R.id.iv_volume);
            if (ivVolume == null) {
                break missingId;
            }

            id = R.id.operator_initials;
            final HPTextView operatorInitials = ViewBindings.findChildViewById(rootView, R.id.operator_initials);
            if (operatorInitials == null) {
                break missingId;
            }

            id = R.id.rl_printing_state;
            final RelativeLayout rlPrintingState = ViewBindings.findChildViewById(rootView, R.id.rl_printing_state);
            if (rlPrintingState == null) {
                break missingId;
            }

            id = R.id.rl_space;
            final RelativeLayout rlSpace = ViewBindings.findChildViewById(rootView, R.id.rl_space);
            if (rlSpace == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            final HPTextView tvDeviceName = ViewBindings.findChildViewById(rootView, R.id.tv_device_name);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_printing_state;
            final HPTextView tvPrintingState = ViewBindings.findChildViewById(rootView, R.id.tv_printing_state);
            if (tvPrintingState == null) {
                break missingId;
            }

            id = R.id.tv_sheets_number;
            final HPTextView tvSheetsNumber = ViewBindings.findChildViewById(rootView, R.id.tv_sheets_number);
            if (tvSheetsNumber == null) {
                break missingId;
            }

            id = R.id.tv_volume;
            final HPTextView tvVolume = ViewBindings.findChildViewById(rootView, R.id.tv_volume);
            if (tvVolume == null) {
                break missingId;
            }

            // The root is cast a second time for the constructor's first parameter; it is the same
            // object as clHeader.
            return new ScitexDetailsHeaderCardBinding((ConstraintLayout) rootView, arrowIcon, clHeader, ivDevice,
                    ivPrinterOperator, ivSheetsNumber, ivVolume, operatorInitials, rlPrintingState, rlSpace,
                    tvDeviceName, tvPrintingState, tvSheetsNumber, tvVolume);
        }
        // getResourceName yields the package-qualified form, such as
        // "<package>:id/tv_device_name", which is appended to the fixed prefix of the
        // NullPointerException message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
