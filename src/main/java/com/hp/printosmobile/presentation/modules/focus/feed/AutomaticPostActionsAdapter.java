/*
 * Shows the insight actions of one automatic post as a list of labels. Each row shows the action
 * key's display string, and a tap posts AutoPostItemViewHolder.AutoActionClickedEvent carrying
 * that action. A null list is turned into an empty one on first use, so the adapter then shows no
 * rows.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusInsightViewModel;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Automatic feed post actions adapter.
 */
public class AutomaticPostActionsAdapter extends RecyclerView.Adapter<AutomaticPostActionsAdapter.AutomaticPostActionViewHolder> {

    private List<FocusInsightViewModel.InsightAction> actionsList;

    public AutomaticPostActionsAdapter(List<FocusInsightViewModel.InsightAction> actionsList) {
        this.actionsList = actionsList;
    }

    @Override
    public AutomaticPostActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.automatic_post_action_item, parent, false);

        return new AutomaticPostActionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AutomaticPostActionViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so the modulo leaves them
        // unchanged, for example 2 % 3 = 2.
        position = position % getItemCount();
        final FocusInsightViewModel.InsightAction action = getActionsList().get(position);
        holder.bind(action);
        holder.itemView.setOnClickListener(v -> onAutoActionClicked(action));
    }

    private void onAutoActionClicked(FocusInsightViewModel.InsightAction action) {
        new AutoPostItemViewHolder.AutoActionClickedEvent(action).selfPost();
    }

    @Override
    public int getItemCount() {
        return getActionsList().size();
    }

    /**
     * Replaces a null list with an empty one on first access, so getItemCount returns 0 instead of
     * throwing.
     */
    private List<FocusInsightViewModel.InsightAction> getActionsList() {
        if (actionsList == null) {
            actionsList = new ArrayList<>();
        }
        return actionsList;
    }

    /**
     * Automatic action view holder class.
     */
    public static class AutomaticPostActionViewHolder extends RecyclerView.ViewHolder {

        private HPTextView actionNameLabel;

        public AutomaticPostActionViewHolder(View itemView) {
            super(itemView);
            actionNameLabel = itemView.findViewById(R.id.tv_action);
        }

        public void bind(FocusInsightViewModel.InsightAction action) {
            // The display name is a string resource id, so setText(int) looks the text up in the
            // app resources.
            int displayNameRes = action.getActionKey().getDisplayName();
            actionNameLabel.setText(displayNameRes);
        }
    }
}
