/*
 * The panel receives the selection's printers through updateViewModel, which stores them as the
 * view model and then either leaves the empty card showing or hands per-state counts to the nested
 * StatesAdapter. HomeDataManager first groups the printers by state and then turns each group into
 * a count. The LinkedHashMap it returns keeps insertion order, so the adapter shows rows in that
 * order. Rows and the view-all button only post events on the event bus and do no navigation
 * themselves. bindViews must run before updateViewModel, because it creates the adapter that
 * updateViewModel fills.
 */
package com.hp.printosmobile.presentation.modules.currrentstatus;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.LfproCurrentStatusPanelContentBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.currrentstatus.events.LFProPanelStateClickedEvent;
import com.hp.printosmobile.presentation.modules.currrentstatus.events.LFProPanelViewAllEvent;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.HPLocaleUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Latex current status of the home screen: how many printers are printing, ready, in
 * error, optimizing or disconnected. A state opens the printer list at that state; "view all"
 * opens the whole list.
 */
public class LFProCurrentStatusPanel extends PrintOSPanelView<List<DeviceViewModel>> {

    public static final String TAG = LFProCurrentStatusPanel.class.getSimpleName();

    /**
     * Set in bindViews from the inflated content view, and null until then.
     */
    private LfproCurrentStatusPanelContentBinding binding;
    /**
     * Made in bindViews, which the panel's constructor runs before this class's initialisers.
     */
    private StatesAdapter adapter;

    public LFProCurrentStatusPanel(Context context) {
        super(context);
    }

    public LFProCurrentStatusPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LFProCurrentStatusPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getContentView() {
        return R.layout.lfpro_current_status_panel_content;
    }

    @Override
    public void bindViews() {
        binding = LfproCurrentStatusPanelContentBinding.bind(getView());
        adapter = new StatesAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The event carries no state, so its listener decides what "view all" opens.
        binding.buttonViewAll.setOnClickListener(v -> new LFProPanelViewAllEvent().selfPost());
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.lfpro_current_status_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public String getPanelTag() {
        return Panel.LATEX_CURRENT_STATUS.getDeepLinkTag();
    }

    @Override
    protected boolean isValidViewModel() {
        // A null list and an empty list are both invalid, so a selection without printers is
        // treated the same as no data.
        return getViewModel() != null && !getViewModel().isEmpty();
    }

    /**
     * The printers of the selection; they are counted by state.
     */
    @Override
    public void updateViewModel(List<DeviceViewModel> devices) {
        setViewModel(devices);
        // Loading is hidden before the empty check, so the spinner also goes away when there is
        // nothing to show.
        hideLoading();
        // When showEmptyCard returns true the method stops here, so setStates is not called and
        // the adapter's list is not replaced.
        if (showEmptyCard(true)) {
            return;
        }
        // Two steps: the printers are grouped by state, and then each group becomes a count, for
        // example three printing printers become one row with 3.
        adapter.setStates(HomeDataManager.getFilteredLatexStatesWithCount(HomeDataManager.getFilteredLatexStatesWithDevices(devices)));
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    /**
     * Static, so it holds no reference to the panel; its only data is the entry list that
     * setStates fills.
     */
    private static class StatesAdapter extends RecyclerView.Adapter<StatesAdapter.StateViewHolder> {

        /**
         * Entries copied from the last map passed to setStates; an entry's index is its adapter
         * position.
         */
        private final List<Map.Entry<PrinterState.PrintBeatDeviceStateDistribution, Integer>> states = new ArrayList<>();

        void setStates(LinkedHashMap<PrinterState.PrintBeatDeviceStateDistribution, Integer> statesWithCount) {
            // Clearing before adding replaces the rows rather than appending to them.
            states.clear();
            states.addAll(statesWithCount.entrySet());
            // Every row is rebound, because a count can change while positions stay the same.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public StateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new StateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lfpro_current_status_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StateViewHolder holder, int position) {
            Map.Entry<PrinterState.PrintBeatDeviceStateDistribution, Integer> entry = states.get(position);
            PrinterState.PrintBeatDeviceStateDistribution state = entry.getKey();
            Context context = holder.itemView.getContext();
            // The colour resource is resolved against the row's context.
            holder.stateColor.setBackgroundColor(ContextCompat.getColor(context, state.getStateColorV2()));
            holder.stateName.setText(state.getPressStateResourceId());
            // The count is formatted for the user's locale.
            holder.stateCount.setText(HPLocaleUtils.getLocalizedValue(entry.getValue()));
            // The listener is set again on each bind, since recycled rows get a new state; the
            // event carries the press state so that the list can open at that state.
            holder.itemView.setOnClickListener(v -> new LFProPanelStateClickedEvent(state.getPressState()).selfPost());
        }

        @Override
        public int getItemCount() {
            return states.size();
        }

        /**
         * Looks up the three views once per inflated row, so binding does not search for them
         * again.
         */
        static class StateViewHolder extends RecyclerView.ViewHolder {

            final View stateColor;
            final TextView stateName;
            final TextView stateCount;

            StateViewHolder(View itemView) {
                super(itemView);
                stateColor = itemView.findViewById(R.id.state_color);
                stateName = itemView.findViewById(R.id.state_name);
                stateCount = itemView.findViewById(R.id.state_count);
            }
        }
    }
}
