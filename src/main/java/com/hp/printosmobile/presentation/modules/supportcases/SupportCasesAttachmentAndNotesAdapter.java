/*
 * Displays a support case's notes and attachments as rows whose background shape depends on the
 * row's place in the list and whose colour depends on whether the item is historic. Each row shows
 * author, formatted creation time and message; attachment messages become underlined, coloured
 * links that pass the item's link and MIME type to the AttachmentCallback. A row shows a loading
 * indicator or a tappable failure message according to the item state. Tapping the failure message
 * moves the item to LOADING and asks the presenter to send it again, while addNotes appends items
 * and redraws the whole list.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.List;

public class SupportCasesAttachmentAndNotesAdapter extends RecyclerView.Adapter<SupportCasesAttachmentAndNotesAdapter.AttachmentAndNotesItemViewHolder> {

    private static final String DATE_FORMAT = "MMM dd, yyyy HH:mm";

    /**
     * The constructor stores the caller's list itself, so addNotes also adds to that list; null
     * counts as empty.
     */
    private List<SupportCasesExtrasViewModel> extrasViewModels;
    private Context context;
    private SupportCaseDetailedViewPresenter presenter;
    private String caseID;
    private AttachmentCallback callback;

    public SupportCasesAttachmentAndNotesAdapter(String caseID, Context context, SupportCaseDetailedViewPresenter presenter, List<SupportCasesExtrasViewModel> extrasViewModels, AttachmentCallback callback) {
        this.extrasViewModels = extrasViewModels;
        this.context = context;
        this.presenter = presenter;
        this.caseID = caseID;
        this.callback = callback;
    }

    @Override
    public AttachmentAndNotesItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_cases_note_attachment_item, parent, false);
        return new AttachmentAndNotesItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AttachmentAndNotesItemViewHolder holder, int position) {
        final SupportCasesExtrasViewModel model = extrasViewModels.get(position);
        holder.model = model;
        // Background is chosen per position and count, so a row's shape changes when items are
        // added after it.
        holder.cellLayout.setBackground(getDrawable(model.getState(), position));
        holder.createdByNameTextView.setText(model.getCreateBy());
        holder.createdAtTextView.setText(HPDateUtils.formatDate(model.getCreatedAt(), DATE_FORMAT));
        Spannable spannable = new SpannableString(model.getMsg());

        // Only attachments get link styling; notes keep plain text.
        if (model.getType() == SupportCasesExtrasViewModel.TYPE.ATTACHMENT) {
            spannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.c62, null)), 0, model.getMsg().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), 0, model.getMsg().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The tap is only delivered because the holder's constructor sets LinkMovementMethod
            // on this TextView.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With no callback the link does nothing and no analytics event is sent.
                    if (callback != null) {
                        callback.onLinkClicked(model.getLink(), true, model.getMimeType());
                        Analytics.sendEvent("Support case attachment open");
                    }
                }
            }, 0, model.getMsg().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.contentTextView.setText(spannable);
        // LOADING shows only the indicator and FAILED only the retry message; HISTORIC hides both.
        holder.loadingIndicator.setVisibility(model.getState() == SupportCasesExtrasViewModel.STATE.LOADING ? View.VISIBLE : View.GONE);
        holder.failureMsg.setVisibility(model.getState() == SupportCasesExtrasViewModel.STATE.FAILED ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the corner shape from position and item count, and white for historic items or blue
     * otherwise. With three items, position 0 gets rounded upper corners, position 2 rounded
     * bottom corners and position 1 none; a single item is rounded on all corners.
     */
    private Drawable getDrawable(SupportCasesExtrasViewModel.STATE state, int position) {
        boolean historic = (state == SupportCasesExtrasViewModel.STATE.HISTORIC);
        int drawable = 0;
        int size = getItemCount();
        if (size == 1) {
            drawable = historic ? R.drawable.support_cases_notes_attachment_rounded_corner_white : R.drawable.support_cases_notes_attachment_rounded_corner_blue;
        } else if (position == 0) {
            drawable = historic ? R.drawable.support_cases_notes_attachment_rounded_upper_corner_white : R.drawable.support_cases_notes_attachment_rounded_upper_corner_blue;
        } else if (position == size - 1) {
            drawable = historic ? R.drawable.support_cases_notes_attachment_rounded_bottom_corner_white : R.drawable.support_cases_notes_attachment_rounded_bottom_corner_blue;
        } else {
            drawable = historic ? R.drawable.support_cases_notes_attachment_white : R.drawable.support_cases_notes_attachment_blue;
        }
        return ResourcesCompat.getDrawable(context.getResources(), drawable, null);
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of failing.
        return extrasViewModels == null ? 0 : extrasViewModels.size();
    }

    public void addNotes(List<SupportCasesExtrasViewModel> notes) {
        // Null or empty input is ignored and causes no redraw.
        if (notes != null && !notes.isEmpty()) {
            if (extrasViewModels == null) {
                extrasViewModels = new ArrayList<>();
            }
            this.extrasViewModels.addAll(notes);
            // A full refresh is needed because the previous last row must also change its corner
            // shape once items follow it.
            notifyDataSetChanged();
        }
    }

    /**
     * Counts only ATTACHMENT items; two notes and one attachment give 1.
     */
    public int getNumberOffAttachments() {
        if (extrasViewModels == null) {
            return 0;
        } else {
            int size = 0;
            for (SupportCasesExtrasViewModel model : extrasViewModels) {
                if (model.getType() == SupportCasesExtrasViewModel.TYPE.ATTACHMENT) {
                    size++;
                }
            }
            return size;
        }
    }

    /**
     * Implemented by the host; receives the item's link, true for an attachment, and its MIME
     * type.
     */
    public interface AttachmentCallback {
        void onLinkClicked(String link, boolean attachment, String mimeType);
    }

    public class AttachmentAndNotesItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cell_layout)
        View cellLayout;
        @BindView(R.id.create_by_name_text_view)
        TextView createdByNameTextView;
        @BindView(R.id.create_at_text_view)
        TextView createdAtTextView;
        @BindView(R.id.content_text_view)
        TextView contentTextView;
        @BindView(R.id.loading_indicator)
        View loadingIndicator;

        @BindView(R.id.failure_msg)
        View failureMsg;

        /**
         * Item last bound to this holder, read by the retry handler; replaced on each bind as rows
         * are recycled.
         */
        SupportCasesExtrasViewModel model;

        @OnClick(R.id.failure_msg)
        public void onTryAgainClicked() {
            // Retry applies only to FAILED items and needs a presenter; taps after the switch to
            // LOADING are ignored.
            if (model != null && model.getState() == SupportCasesExtrasViewModel.STATE.FAILED && presenter != null) {
                // State is changed before redrawing so the row at once shows the loading indicator
                // instead of the failure message.
                model.setState(SupportCasesExtrasViewModel.STATE.LOADING);
                notifyDataSetChanged();
                presenter.sendNote(context, caseID, model);
            }
        }

        public AttachmentAndNotesItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Required for the ClickableSpan on attachment text to receive taps.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

}
