/*
 * RecyclerView adapter for the persona positions list. It copies the given entries, sorts them by
 * name without regard to case, and binds each one to a UserPersonaPositionViewHolder. Rows toggle
 * selection directly on these entries, and getPositionsWithSelection returns the adapter's own
 * list so the caller can read the result.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaViewModel.LocalizedPersonaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserPersonaPositionsAdapter extends RecyclerView.Adapter<UserPersonaPositionViewHolder> {

    private final ArrayList<LocalizedPersonaType> personaList;

    /**
     * The ArrayList copy has its own order but shares the entry objects, so selection changes made
     * in rows are visible to anyone holding those entries.
     */
    public UserPersonaPositionsAdapter(List<LocalizedPersonaType> personaList) {
        this.personaList = new ArrayList<>(personaList);
        Collections.sort(this.personaList);
    }

    @Override
    public UserPersonaPositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selectable_row_item, parent, false);
        return new UserPersonaPositionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserPersonaPositionViewHolder holder, final int position) {
        holder.bind(personaList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return personaList.size();
    }

    /**
     * Returns the adapter's internal list itself, not a copy.
     */
    public ArrayList<LocalizedPersonaType> getPositionsWithSelection() {
        return personaList;
    }

    /**
     * Replaces the entry without notifying the adapter, so the row shows the new entry only when
     * it is bound again; position must be within the list's size.
     */
    public void updateItem(int position, LocalizedPersonaType personaType) {
        this.personaList.set(position,personaType);
    }
}
