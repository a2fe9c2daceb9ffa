/*
 * Holds typed references to the views of the report-a-problem layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind finds each required child by id in a
 * fixed order and, at the first one absent, throws with that id's resource name. The included
 * toolbar block is found as a plain View and wrapped by ContactHpToolbarLayoutBinding.bind, so its
 * two children are checked there too. Every field is final and set once by the private
 * constructor, which only bind calls.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.contacthp.shared.AttachImageView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpContactThroughView;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpReportAProblemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AttachImageView attachImageView;

    @NonNull
    public final HPTextView cancelButton;

    @NonNull
    public final LinearLayout caseLayout;

    @NonNull
    public final ContactHpContactThroughView contactThroughView;

    @NonNull
    public final ContactHpTextField expectedTextView;

    @NonNull
    public final ContactHpTextField getThereTextView;

    @NonNull
    public final ProgressBar progressArc;

    @NonNull
    public final HPTextView sendButton;

    @NonNull
    public final ContactHpTextField subjectTextView;

    /**
     * Not a view but the nested binding for the toolbar block; its views are reached as
     * toolbarLayout.toolbar and toolbarLayout.toolbarDisplayTitle.
     */
    @NonNull
    public final ContactHpToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ContactHpTextField whatHappenedTextView;

    private ContactHpReportAProblemBinding(@NonNull RelativeLayout rootView,
            @NonNull AttachImageView attachImageView, @NonNull HPTextView cancelButton,
            @NonNull LinearLayout caseLayout, @NonNull ContactHpContactThroughView contactThroughView,
            @NonNull ContactHpTextField expectedTextView,
            @NonNull ContactHpTextField getThereTextView, @NonNull ProgressBar progressArc,
            @NonNull HPTextView sendButton, @NonNull ContactHpTextField subjectTextView,
            @NonNull ContactHpToolbarLayoutBinding toolbarLayout,
            @NonNull ContactHpTextField whatHappenedTextView) {
        this.rootView = rootView;
        this.attachImageView = attachImageView;
        this.cancelButton = cancelButton;
        this.caseLayout = caseLayout;
        this.contactThroughView = contactThroughView;
        this.expectedTextView = expectedTextView;
        this.getThereTextView = getThereTextView;
        this.progressArc = progressArc;
        this.sendButton = sendButton;
        this.subjectTextView = subjectTextView;
        this.toolbarLayout = toolbarLayout;
        this.whatHappenedTextView = whatHappenedTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactHpReportAProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactHpReportAProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, so the inflater returns the layout root rather than the parent;
        // a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.contact_hp_report_a_problem, parent, false);
        if (attachToParent) {
            // Attachment is done by hand here; attachToParent true with a null parent throws
            // NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactHpReportAProblemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break the error below names the view
        // that was missing.
        int id;
        // Any lookup returning null breaks out of this labelled block. Only when all eleven
        // succeed does the return inside it run; otherwise control falls through to the throw.
        missingId: {
            id = R.id.attach_image_view;
            // findChildViewById searches below rootView. The lookups run in alphabetical id order,
            // which decides the id reported when several are absent.
            AttachImageView attachImageView = ViewBindings.findChildViewById(rootView, id);
            if (attachImageView == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.case_layout;
            LinearLayout caseLayout = ViewBindings.findChildViewById(rootView, id);
            if (caseLayout == null) {
                break missingId;
            }

            id = R.id.contact_through_view;
            ContactHpContactThroughView contactThroughView = ViewBindings.findChildViewById(rootView, id);
            if (contactThroughView == null) {
                break missingId;
            }

            id = R.id.expected_text_view;
            ContactHpTextField expectedTextView = ViewBindings.findChildViewById(rootView, id);
            if (expectedTextView == null) {
                break missingId;
            }

            id = R.id.get_there_text_view;
            ContactHpTextField getThereTextView = ViewBindings.findChildViewById(rootView, id);
            if (getThereTextView == null) {
                break missingId;
            }

            id = R.id.progress_arc;
            ProgressBar progressArc = ViewBindings.findChildViewById(rootView, id);
            if (progressArc == null) {
                break missingId;
            }

            id = R.id.send_button;
            HPTextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.subject_text_view;
            ContactHpTextField subjectTextView = ViewBindings.findChildViewById(rootView, id);
            if (subjectTextView == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // If the toolbar block lacks its toolbar or title, this nested bind throws its own
            // NullPointerException naming that inner id, before what_happened_text_view is ever
            // checked.
            ContactHpToolbarLayoutBinding binding_toolbarLayout = ContactHpToolbarLayoutBinding.bind(toolbarLayout);

            id = R.id.what_happened_text_view;
            ContactHpTextField whatHappenedTextView = ViewBindings.findChildViewById(rootView, id);
            if (whatHappenedTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, even after every
            // child was found.
            return new ContactHpReportAProblemBinding((RelativeLayout) rootView, attachImageView,
                    cancelButton, caseLayout, contactThroughView, expectedTextView, getThereTextView,
                    progressArc, sendButton, subjectTextView, binding_toolbarLayout,
                    whatHappenedTextView);
        }
        // getResourceName gives the full package:type/entry form, for example a name ending in
        // id/send_button when only the send button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout that does not match this binding fails at bind time rather than
        // at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
