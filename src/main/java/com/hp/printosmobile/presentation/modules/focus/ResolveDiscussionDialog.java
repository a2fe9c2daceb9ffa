/*
 * Asks for a comment before a discussion is resolved or reopened and reports the choice as a
 * ConfirmEvent. getInstance stores the discussion ID and resolved state in the fragment arguments;
 * onViewCreated binds the views, readIntent turns the arguments into a ResolutionIntent, and
 * initView sets texts and listeners, so readIntent must run first. The positive button is enabled
 * only while the comment is non-empty; clicking it posts the event and dismisses, while the
 * negative button only dismisses.
 */
package com.hp.printosmobile.presentation.modules.focus;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.jakewharton.rxbinding.widget.RxTextView;

public class ResolveDiscussionDialog extends DialogFragment {

    /**
     * RESOLVING is picked for an open discussion and RE_OPENING for a resolved one; it selects
     * every text in the dialog and travels in ConfirmEvent.
     */
    public enum ResolutionIntent {RESOLVING, RE_OPENING}

    public final static String TAG = ResolveDiscussionDialog.class.getSimpleName();

    private static final String KEY_DISCUSSION_ID = TAG.concat("_DISCUSSION_ID");
    private static final String KEY_IS_RESOLVED = TAG.concat("_IS_RESOLVED");

    //////////////////////// DIALOG STYLES ////////////////////////////
    private boolean cancelableOnTouchOutSide = true;
    /**
     * Both flags are applied in onCreateDialog and again in onStart, so a change here affects
     * both.
     */
    private boolean isCancelable = true;
    /////////////////////// END OF DIALOG STYLES //////////////////////

    @BindView(R.id.dialog_title_text_view)
    HPTextView titleTextView;
    @BindView(R.id.ll_dialog_body_container)
    ViewGroup dialogBodyContainer;
    @BindView(R.id.tv_dialog_subtitle)
    HPTextView subtitleTextView;
    @BindView(R.id.et_dialog_comment)
    HPEditText dialogComment;
    @BindView(R.id.positive_button_layout)
    CardView posButtonContainer;
    @BindView(R.id.positive_button)
    HPTextView positiveButtonTextView;
    @BindView(R.id.negative_button)
    HPTextView negativeButtonTextView;

    private boolean isDiscussionResolved;
    /**
     * Without the matching argument these stay false and 0, which yields a resolve dialog.
     */
    private long discussionID;
    private ResolutionIntent currentIntent = ResolveDiscussionDialog.ResolutionIntent.RESOLVING;

    /**
     * Get instance of this dialog for a discussion
     *
     * @param discussionID - the discussion to resolve or reopen
     * @param isResolved - whether the discussion is currently resolved
     * @return the dialog
     */
    public static ResolveDiscussionDialog getInstance(final long discussionID, final boolean isResolved) {
        // Values go into arguments rather than fields so they survive the system recreating the
        // fragment.
        ResolveDiscussionDialog dialog = new ResolveDiscussionDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_RESOLVED, isResolved);
        args.putLong(KEY_DISCUSSION_ID, discussionID);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutSide);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Sizing to content with a transparent window background leaves only the inflated
                // layout visible.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(cancelableOnTouchOutSide);
                dialog.setCancelable(isCancelable);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.resolve_discussion_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        readIntent();
        initView();
    }


    private void readIntent() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(KEY_IS_RESOLVED)) {
                isDiscussionResolved = args.getBoolean(KEY_IS_RESOLVED);
            }
        }

        if (args != null) {
            if (args.containsKey(KEY_DISCUSSION_ID)) {
                discussionID = args.getLong(KEY_DISCUSSION_ID);
            }
        }

        // A resolved discussion can only be reopened, an open one only resolved.
        currentIntent = isDiscussionResolved ? ResolutionIntent.RE_OPENING : ResolutionIntent.RESOLVING;
    }

    private void initView() {

        String titleText = currentIntent == ResolutionIntent.RESOLVING ? getString(R.string.focus_resolve_this_discussion) : getString(R.string.focus_reopen_this_discussion);
        titleTextView.setText(titleText);

        String subtitleText = currentIntent == ResolutionIntent.RESOLVING ? getString(R.string.focus_add_comment_why_resolving) : getString(R.string.focus_add_comment_why_reopening);
        subtitleTextView.setText(subtitleText);

        dialogComment.setImeOptions(EditorInfo.IME_ACTION_DONE);
        dialogComment.setRawInputType(InputType.TYPE_CLASS_TEXT);

        String positiveText = currentIntent == ResolutionIntent.RESOLVING ? getString(R.string.focus_resolve) : getString(R.string.focus_reopen);
        positiveButtonTextView.setText(positiveText);

        // textChanges emits the current text on subscription, so the button starts disabled for an
        // empty comment and then follows each edit.
        RxTextView.textChanges(dialogComment).subscribe(
                charSeq -> updatePosButton(!TextUtils.isEmpty(charSeq)),
                error -> {
                }
        );

        // The event is posted before dismissal, while the comment view still holds its text.
        positiveButtonTextView.setOnClickListener(v -> {
            onPosButtonClicked();
            dismissAllowingStateLoss();
        });

        negativeButtonTextView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    private void onPosButtonClicked() {
        String comment = dialogComment.getText().toString();
        // The comment is sent as typed, untrimmed, so whitespace alone counts as non-empty.
        new ConfirmEvent(discussionID, comment, currentIntent).selfPost();
    }

    private void updatePosButton(final boolean enabled) {
        Drawable posButtonRoundedBg = ContextCompat.getDrawable(getContext(), R.drawable.rounded_selector_blue_bg_small).mutate();
        int colorAttr = enabled ? R.color.hp_blue : R.color.hp_gray;
        int color = getResources().getColor(colorAttr);
        posButtonRoundedBg.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        // Card color and the clickable and enabled flags change together, so a gray button also
        // ignores taps.
        posButtonContainer.setCardBackgroundColor(color);
        positiveButtonTextView.setClickable(enabled);
        positiveButtonTextView.setEnabled(enabled);
    }

    /**
     * Immutable payload of one confirmation: which discussion, the comment, and whether it is
     * being resolved or reopened.
     */
    public static class ConfirmEvent extends HPEvent {
        private final long discussionID;
        private final String comment;
        private final ResolutionIntent resolutionIntent;

        public ConfirmEvent(final long discussionID, final String comment, final ResolutionIntent resolutionIntent) {
            super();
            this.discussionID = discussionID;
            this.comment = comment;
            this.resolutionIntent = resolutionIntent;
        }

        public long getDiscussionID() {
            return discussionID;
        }

        public String getComment() {
            return comment;
        }

        public ResolutionIntent getResolutionIntent() {
            return resolutionIntent;
        }
    }
}
