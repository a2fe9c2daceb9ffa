/*
 * Row holder for one persona type in the positions list. It shows the entry's localized text and
 * checkbox state. A tap flips the selection on the entry object itself and posts
 * PersonaPositionCheckChangedEvent with the row position and that entry.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaViewModel.LocalizedPersonaType;
import com.hp.printosmobile.presentation.modules.profile_persona.events.PersonaPositionCheckChangedEvent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class UserPersonaPositionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_position_container)
    LinearLayout userPositionContainer;

    @BindView(R.id.iv_checkbox)
    ImageView userPositionCheckbox;

    @BindView(R.id.tv_name)
    HPTextView userPositionLabel;

    public UserPersonaPositionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null entry hides the row; otherwise the container is made visible again because a recycled
     * holder may have been hidden by an earlier bind.
     */
    public void bind(final LocalizedPersonaType personaType, int position) {

        if (personaType == null) {
            hideItem();
            return;
        }

        userPositionContainer.setVisibility(View.VISIBLE);

        userPositionLabel.setText(personaType.getLocalizedValue());
        boolean selected = personaType.isSelected();
        userPositionCheckbox.setSelected(selected);

        // The listener reads the entry's current state at click time, not the earlier selected
        // value, so repeated taps toggle correctly; each bind replaces the listener, so a recycled
        // row acts only on its newest entry.
        userPositionContainer.setOnClickListener(v->{
            boolean isNowSelected = !personaType.isSelected();


            userPositionCheckbox.setSelected(isNowSelected);
            // This changes the entry object the adapter holds, so the adapter's list already
            // reflects the change before the event is handled.
            personaType.setSelected(isNowSelected);
            onCheckedChanged(position, personaType);
        });
    }


    private void hideItem() {
        userPositionContainer.setVisibility(View.GONE);
    }

    private void onCheckedChanged(int position, LocalizedPersonaType type) {
        PersonaPositionCheckChangedEvent mPersonaPositionCheckChangedEvent = new PersonaPositionCheckChangedEvent(position,type);
        mPersonaPositionCheckChangedEvent.selfPost();
    }
}
