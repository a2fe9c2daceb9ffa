/*
 * RecyclerView adapter that lists support cases, optionally followed by one footer row that opens
 * historical cases. Positions below the case count are case rows, and the position after them is
 * the footer, which exists only when displayHistoricalCaseFooter is set. Case rows show subject
 * and number, device name, status and modified date, and a click opens the details activity; a
 * click on the footer posts a HistoricalCasesNavEvent. Both holder types share the adapter's
 * areClicksFrozen flag, so a click on any row blocks clicks on every row for one second.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supportcases.events.HistoricalCasesNavEvent;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.List;

public class SupportCasesAdapter extends RecyclerView.Adapter<SupportCasesAdapter.ItemViewHolder> {

    private static final String TAG = "SupportCasesAdapter";
    private final static int TYPE_CASE = 0;
    private final static int TYPE_HISTORY = 1;
    private final static String UPDATED_DATE_FORMAT = "MMM dd, yyyy HH:mm";

    private final List<SupportCasesViewModel.SingleSupportCaseViewModel> supportCases;
    private final Context context;
    private final boolean displayHistoricalCaseFooter;
    private final String clickAnalytics;
    /**
     * Shared by every holder of this adapter as a one-second debounce against opening several
     * screens at once.
     */
    private boolean areClicksFrozen = false;

    /**
     * Convenience constructor that leaves the historical-cases footer off.
     */
    SupportCasesAdapter(Context context, String clickAnalytics) {
        this(context, clickAnalytics, false);
    }

    public SupportCasesAdapter(Context context, String clickAnalytics, boolean displayHistoricalCaseFooter) {
        this.context = context;
        this.clickAnalytics = clickAnalytics;
        this.displayHistoricalCaseFooter = displayHistoricalCaseFooter;
        this.supportCases = new ArrayList<>();
    }

    /**
     * Copies the given cases into the adapter's own list, so later changes to the caller's list
     * are not shown; null simply empties it. The whole list is then redrawn.
     */
    public void setCases(List<SupportCasesViewModel.SingleSupportCaseViewModel> supportCases) {
        this.supportCases.clear();
        if (supportCases != null) {
            this.supportCases.addAll(supportCases);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cases and the footer enabled, getItemCount is 4, positions 0 to 2 are
        // TYPE_CASE and position 3 is TYPE_HISTORY.
        if (position < supportCases.size()) {
            return TYPE_CASE;
        } else {
            return TYPE_HISTORY;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewHolder viewHolder;
        switch (viewType) {
            case TYPE_CASE:
                viewHolder = new SupportCaseItemViewHolder(inflater
                        .inflate(R.layout.support_cases_section_item, parent, false));
                break;
            case TYPE_HISTORY:
                viewHolder = new HistoricCasesItemViewHolder(
                        inflater.inflate(R.layout.support_cases_historical_footer_item, parent, false));
                break;
            default:
                // getItemViewType only returns the two types above, so this is reached only by an
                // unknown type.
                throw new IllegalArgumentException("Invalid type");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The footer holder has no data to bind, so only case rows are filled in.
        if (holder instanceof SupportCaseItemViewHolder) {
            SupportCasesViewModel.SingleSupportCaseViewModel currentCase = supportCases.get(position);
            String caseSubject = currentCase.getCaseSubject();
            if(caseSubject == null) {
                caseSubject = "";
            }
            // Example: subject "Paper jam" with number "123" gives "Paper jam (123)"; a null or
            // empty number shows the subject alone, and a null subject becomes "".
            String caseWithNumber = !TextUtils.isEmpty(currentCase.getCaseNumber()) ? String.format("%s (%s)", caseSubject, currentCase.getCaseNumber()) : caseSubject;
            String updatedDate = HPDateUtils.formatDate(currentCase.getModifiedDate(), UPDATED_DATE_FORMAT);
            SupportCaseItemViewHolder caseViewHolder = (SupportCaseItemViewHolder) holder;
            caseViewHolder.supportCase = currentCase;
            caseViewHolder.caseNameTextView.setText(caseWithNumber);
            // The status string is uppercased without a null check, so getStatusString must return
            // a value.
            caseViewHolder.statusTextView.setText(currentCase.getStatusString().toUpperCase());
            caseViewHolder.pressNameTextView.setText(getStringOrEmpty(currentCase.getDeviceName()));
            // If the date formatting yields null, the update text shows "-" in place of the date.
            caseViewHolder.updatedTextView.setText(context.getString(R.string.support_case_update_time, getStringOrEmpty(updatedDate)));
        }
    }

    /**
     * Only null is replaced with "-"; an empty string is shown as it is.
     */
    private String getStringOrEmpty(String str) {
        return str == null ? "-" : str;
    }

    @Override
    public int getItemCount() {
        // The extra footer row is added only when displayHistoricalCaseFooter is set.
        return supportCases.size() + (displayHistoricalCaseFooter ? 1 : 0);
    }

    public class SupportCaseItemViewHolder extends ItemViewHolder {

        @BindView(R.id.case_name_text_view)
        TextView caseNameTextView;
        @BindView(R.id.press_name_text_view)
        TextView pressNameTextView;
        @BindView(R.id.updated_text_view)
        TextView updatedTextView;
        @BindView(R.id.status_text_view)
        TextView statusTextView;

        /**
         * Set on each bind; while it is null, clicks on the row are ignored.
         */
        SupportCasesViewModel.SingleSupportCaseViewModel supportCase;

        SupportCaseItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.case_cell)
        public void onCaseSelected() {
            if (supportCase != null && !areClicksFrozen) {
                freezeClicks();
                // Opens the details screen for the bound case, then logs the click with the
                // adapter's clickAnalytics label.
                SupportCasesDetailsActivity.startSupportCasesDetailsActivity(
                        context,
                        supportCase.getCaseNumber(), supportCase.getCaseNumber());
                Analytics.sendEvent("Support case clicked", clickAnalytics);
            }
        }

        private void freezeClicks() {
            areClicksFrozen = true;
            // The Handler uses the looper of the thread that handles the click, so the flag is
            // reset on that thread after 1000 ms.
            new Handler().postDelayed(() -> areClicksFrozen = false, 1000);
        }
    }

    public class HistoricCasesItemViewHolder extends ItemViewHolder {

        HistoricCasesItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cell_button)
        public void onCaseSelected() {
            // Shares the adapter-wide freeze with case rows, so the footer cannot fire right after
            // a case click.
            if (!areClicksFrozen) {
                freezeClicks();
                new HistoricalCasesNavEvent().selfPost();
            }
        }

        private void freezeClicks() {
            areClicksFrozen = true;
            new Handler().postDelayed(() -> areClicksFrozen = false, 1000);
        }
    }

    /**
     * Common base type that lets one adapter create and bind both case rows and the footer.
     */
    public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
