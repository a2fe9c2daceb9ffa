/*
 * Shows a dialog listing persona positions that the user can check, backed by a
 * ProfilePersonaViewModel passed in as a serialized fragment argument. getInstance stores the
 * model in the arguments, onCreate reads it back, onViewCreated binds the views, and onStart
 * builds the recycler before registering for events. Each check-change event updates both the view
 * model and the matching adapter row. Done hands the adapter's selected positions to a
 * PersonaSelectionUpdateEvent, sends an analytics event and dismisses, while Cancel only
 * dismisses. onStop unregisters, so events posted while the dialog is stopped are not handled
 * here.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.profile_persona.events.PersonaPositionCheckChangedEvent;
import com.hp.printosmobile.presentation.modules.profile_persona.events.PersonaSelectionUpdateEvent;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPersonaPositionsDialog extends DialogFragment implements IEventBusHandler {

    private static final String TAG = "UserPersonaPositionsDialog";
    /**
     * Argument key, which works out to "UserPersonaPositionsDialog_PERSONA_VIEW_MODEL"; getBundle
     * and onCreate must use the same key for the model to round-trip.
     */
    private static final String KEY_PERSONA_VIEW_MODEL = TAG.concat("_PERSONA_VIEW_MODEL");

    @BindView(R.id.btn_cancel)
    HPButton cancelButton;

    @BindView(R.id.btn_done)
    HPButton doneButton;

    @BindView(R.id.rv_positions_categories)
    RecyclerView positionsRecycler;

    @BindView(R.id.tv_dialog_title)
    HPTextView dialogTitleLabel;

    @BindView(R.id.tv_dialog_header)
    HPTextView dialogHeaderLabel;

    /**
     * Rebuilt on every onStart from the view model's persona types; it stays null until the first
     * onStart.
     */
    private UserPersonaPositionsAdapter adapter;
    private ProfilePersonaViewModel personaViewModel;

    public UserPersonaPositionsDialog() {
    }

    /**
     * Use this instead of the constructor: the model goes into the arguments, which the framework
     * keeps when it recreates the fragment through the empty constructor.
     */
    public static UserPersonaPositionsDialog getInstance(ProfilePersonaViewModel personaViewModel) {
        UserPersonaPositionsDialog userPositionsDialog = new UserPersonaPositionsDialog();
        userPositionsDialog.setArguments(getBundle(personaViewModel));

        return userPositionsDialog;
    }

    private static Bundle getBundle(ProfilePersonaViewModel personaViewModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PERSONA_VIEW_MODEL, personaViewModel);

        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for STYLE_NO_TITLE and
        // the theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);

        Bundle bundle = getArguments();
        // Without arguments personaViewModel stays null, and isValidState then makes initView skip
        // building the list.
        if(bundle != null){
            personaViewModel = (ProfilePersonaViewModel) bundle.getSerializable(KEY_PERSONA_VIEW_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.profile_persona_user_positions_popup, container, false);
    }

    @Override
    public void onViewCreated(View view,  @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and wires the Cancel and Done click handlers declared below.
        ButterKnife.bind(this, view);
    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, so even a post made on the main
     * thread is handled after the posting code returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onStateChanged(PersonaPositionCheckChangedEvent event) {
        ProfilePersonaViewModel.LocalizedPersonaType personaType = event.getPersonaType();
        int position = event.getPosition();
        // The view model and the adapter are updated separately; notifyItemChanged then redraws
        // only the row at that position rather than the whole list.
        personaViewModel.updateSelection(personaType);
        adapter.updateItem(position, personaType);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onStart() {
        super.onStart();
        initView();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    private void initView() {
        if (!isValidState()) {
            return;
        }

        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        initRecycler();
        populateRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        positionsRecycler.setLayoutManager(linearLayoutManager);
    }

    private void populateRecycler() {
        adapter = new UserPersonaPositionsAdapter(personaViewModel.getPersonaTypes());
        positionsRecycler.setAdapter(adapter);
    }

    private boolean isValidState() {
        // Stops the list from being built when no model arrived, the fragment is detached, or its
        // activity is finishing.
        return (personaViewModel != null) && isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_done)
    public void onDoneClicked() {
        publishPersonaSelection(adapter.getPositionsWithSelection());
        Analytics.sendEvent("user update persona position");
        dismiss();
    }

    private void publishPersonaSelection(ArrayList<ProfilePersonaViewModel.LocalizedPersonaType> positions){
        PersonaSelectionUpdateEvent event = new PersonaSelectionUpdateEvent(positions);
        event.selfPost();
    }
}
