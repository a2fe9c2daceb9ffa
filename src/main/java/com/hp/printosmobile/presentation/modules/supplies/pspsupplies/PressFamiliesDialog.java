/*
 * Shows a full-screen dialog of press family rows with check marks, headed by a shared "All" row,
 * and posts the user's choice as a PressFamiliesSelectedEvent. getInstance packs the site id and
 * the raw name lists into arguments. onCreate unpacks them into dialog models, and onViewCreated
 * binds views and hands those same model objects to PressFamilyAdapter. The adapter flips the
 * models' selected flags on each click and tracks the chosen ones in an ordered set. OK reads that
 * set back as raw names and posts the event. Cancel, a tap on the content area or onPause only
 * dismiss.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.pressfamiliesdialog.PressFamiliesSelectedEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class PressFamiliesDialog extends DialogFragment
{
    public static final String TAG = PressFamiliesDialog.class.getSimpleName();
    private static final String SITE_EUID_ARG = "site_euid_arg";
    private static final String PRESS_FAMILIES_LIST_ARG = "press_families_list_arg";
    private static final String SELECTED_PRESS_FAMILIES_LIST_ARG = "selected_press_families_list_arg";
    /**
     * Suffix that StringUtils.removeSuffix is asked to drop from each raw name to form the name
     * shown in the row.
     */
    static final String pressFamilySuffix = "FML";
    /**
     * Static, so one "All" model is shared by every dialog instance and by the adapter's click
     * logic, which compares rows against it with equals.
     */
    private static PressFamilyDialogModel selectAllModel;

    /**
     * a dialog model
     */
    static class PressFamilyDialogModel
    {
        /**
         * Text shown in the row.
         */
        final String displayPressName;

        /**
         * Name sent back in the selection event.
         */
        final String rawPressName;

        /**
         * Drives the row's check image; the adapter keeps this flag and its selected set in step.
         */
        boolean selected;

        public PressFamilyDialogModel(String rawPressName, String displayPressName)
        {
            this.rawPressName = rawPressName;
            this.displayPressName = displayPressName;
        }

        /**
         * Equal only when both names are non-null and match, so two models built from the same
         * strings count as one element in the adapter's LinkedHashSet.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }

            if (!(obj instanceof PressFamilyDialogModel))
            {
                return false;
            }

            PressFamilyDialogModel rhs = (PressFamilyDialogModel) obj;

            return rawPressName != null &&
                   rawPressName.equals(rhs.rawPressName) &&
                   displayPressName != null &&
                   displayPressName.equals(rhs.displayPressName);
        }

        /**
         * Hashes the same two fields equals compares, as LinkedHashSet lookups need.
         */
        @Override
        public int hashCode()
        {
            return Objects.hash(rawPressName, displayPressName);
        }

        public void flipSelection()
        {
            this.selected = !this.selected;
        }

        public void setSelected(boolean selected)
        {
            this.selected = selected;
        }
    }

    @BindView(R.id.press_families_list)
    RecyclerView pressFamiliesListView;

    private String siteEUID;
    /**
     * Rows in display order, "All" first; filled by readIntent and shared by reference with the
     * adapter.
     */
    private final List<PressFamilyDialogModel> allPressFamiliesList = new ArrayList<>();

    /**
     * Both lists are cast to Serializable, so callers must pass a List type that implements it,
     * such as ArrayList, or the cast throws ClassCastException. A null selected list is simply
     * left out of the arguments.
     */
    public static PressFamiliesDialog getInstance(String siteEUID,
                                                  List<String> allPressFamiliesList,
                                                  List<String> selectedPressFamiliesList)
    {
        PressFamiliesDialog dialog = new PressFamiliesDialog();
        Bundle lBundle = new Bundle();
        lBundle.putString(PressFamiliesDialog.SITE_EUID_ARG, siteEUID);
        lBundle.putSerializable(PressFamiliesDialog.PRESS_FAMILIES_LIST_ARG,
                (Serializable) allPressFamiliesList);
        if (selectedPressFamiliesList != null)
        {
            lBundle.putSerializable(PressFamiliesDialog.SELECTED_PRESS_FAMILIES_LIST_ARG,
                    (Serializable) selectedPressFamiliesList);
        }
        dialog.setArguments(lBundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        readIntent();
    }

    // create an all model
    private void createSelectAllModel()
    {
        // Built once per process from the localized "All" string, used as both raw and display
        // name.
        if(selectAllModel == null)
        {
            selectAllModel = new PressFamilyDialogModel(getString(R.string.show_press_families_dialog_all),
                                                        getString(R.string.show_press_families_dialog_all));
        }
    }

    // read the intent
    private void readIntent()
    {
        Bundle intent = getArguments();
        // Without arguments the list stays empty and no "All" model is created here.
        if (intent == null)
        {
            return;
        }

        createSelectAllModel();

        if (intent.containsKey(SITE_EUID_ARG))
        {
            siteEUID = intent.getString(SITE_EUID_ARG);
        }

        if (intent.containsKey(PRESS_FAMILIES_LIST_ARG))
        {
            List<String> allPressFamilies = (List<String>) intent.getSerializable(PRESS_FAMILIES_LIST_ARG);
            // Missing selection key means nothing chosen, which below marks only "All" as
            // selected.
            List<String> selectedPressFamilies = Collections.<String>emptyList();
            if(intent.containsKey(SELECTED_PRESS_FAMILIES_LIST_ARG))
            {
                selectedPressFamilies =
                        (List<String>) intent.getSerializable(SELECTED_PRESS_FAMILIES_LIST_ARG);
            }

            if(allPressFamilies != null)
            {
                // Clearing first keeps a repeated read from appending a second copy of every row.
                allPressFamiliesList.clear();
                allPressFamiliesList.add(selectAllModel);
                // Example: all = [A, B] with selected = [B] gives rows All(off), A(off), B(on);
                // with selected absent or empty it gives All(on), A(off), B(off).
                selectAllModel.setSelected(selectedPressFamilies == null || selectedPressFamilies.isEmpty());

                for(final String pressName : allPressFamilies)
                {
                    PressFamilyDialogModel lItem = new PressFamilyDialogModel(
                            pressName,
                            StringUtils.removeSuffix(pressName, pressFamilySuffix));
                    // Matching is on the raw name, as given by the caller, before the suffix is
                    // removed.
                    lItem.setSelected(selectedPressFamilies != null &&
                                      selectedPressFamilies.contains(pressName));
                    allPressFamiliesList.add(lItem);
                }
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            if (dialog.getWindow() != null)
            {
                // Stretches the window to full screen; with the transparent background set in
                // initView, the content layout then acts as the area around the visible list.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        View view = inflater.inflate(R.layout.inventory_press_families_popup, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getDialog() != null)
        {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }

        initView();
    }

    @OnClick(R.id.content_layout)
    public void onClickOutside()
    {
        // A tap on the content area closes the dialog without posting a selection, like cancel.
        dismissAllowingStateLoss();
    }

    private void initView()
    {
        // Skips setup when the fragment is detached or its activity is closing, so no views are
        // touched on a dying screen.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing())
        {
            return;
        }


        if (getDialog() != null && getDialog().getWindow() != null)
        {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        addCheckBoxes();
    }

    private void addCheckBoxes()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        pressFamiliesListView.setLayoutManager(layoutManager);
        // The adapter copies the list but keeps the same model objects, so its clicks change the
        // flags held in allPressFamiliesList.
        RecyclerView.Adapter adapter = new PressFamilyAdapter(allPressFamiliesList);
        pressFamiliesListView.setAdapter(adapter);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dismissing on pause keeps the dialog from outliving the screen; dismissAllowingStateLoss
        // avoids the exception a plain dismiss throws once state has been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked()
    {
        Analytics.sendEvent("press families dialog cancel clicked");
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkButtonClicked()
    {
        // Stays empty if the list has no PressFamilyAdapter, so the event then carries no
        // families.
        List<String> finalList = new ArrayList<>();
        RecyclerView.Adapter lAdapter = pressFamiliesListView.getAdapter();
        if(lAdapter instanceof PressFamilyAdapter)
        {
            finalList = ((PressFamilyAdapter) lAdapter).getSelectedPressFamiliesList();
        }

        // An empty list is posted both when "All" is chosen and when no adapter is found.
        new PressFamiliesSelectedEvent(siteEUID, finalList).selfPost();
        dismissAllowingStateLoss();
    }

    public static class PressFamilyAdapter extends RecyclerView.Adapter<PressFamilyAdapter.PressFamilyItemViewHolder>
    {
        class PressFamilyItemViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * Stays null until the first bind; the click handler logs and ignores a null model.
             */
            private PressFamilyDialogModel model;

            View viewItem;
            @BindView(R.id.check_box_text_view) TextView pressFamilyTextView;
            @BindView(R.id.checked_image) View checkImage;

            PressFamilyItemViewHolder(View v)
            {
                super(v);
                ButterKnife.bind(this, v);
                viewItem = v;
                // A single click can change other rows too (the "All" row or every other row), so
                // the whole list is redrawn rather than one item.
                viewItem.setOnClickListener((View view) -> {
                    onPressFamilyClicked(model);
                    notifyDataSetChanged();
                });
            }

            public void bind(PressFamilyDialogModel model)
            {
                this.model = model;
                pressFamilyTextView.setText(model.displayPressName);
                // Marks the row view as selected so any selected-state styling in its layout
                // follows the model.
                viewItem.setSelected(model.selected);
                int lImage = model.selected ? R.drawable.checkbox_on_idle : R.drawable.checkbox_off_idle;
                checkImage.setBackgroundResource(lImage);
            }
        }

        private final List<PressFamilyDialogModel> allPressFamiliesList = new ArrayList<>();
        /**
         * Insertion-ordered, so the posted names follow click order, not row order: choosing B and
         * then A returns [B, A].
         */
        private final LinkedHashSet<PressFamilyDialogModel> selectedCollection = new LinkedHashSet<>();

        /**
         * Seeds the set from the models' current flags so it starts in step with what readIntent
         * marked.
         */
        PressFamilyAdapter(List<PressFamilyDialogModel> allSelections)
        {
            allPressFamiliesList.clear();
            allPressFamiliesList.addAll(allSelections);
            selectedCollection.clear();

            for(PressFamilyDialogModel it : allPressFamiliesList)
            {
                if(it.selected)
                {
                    selectedCollection.add(it);
                }
            }
        }

        @NonNull
        @Override
        public PressFamilyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                                                       .inflate(R.layout.supplies_check_box_item, parent, false);
            PressFamilyItemViewHolder vh = new PressFamilyItemViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull PressFamilyItemViewHolder holder, int position)
        {
            holder.bind(allPressFamiliesList.get(position));
        }

        @Override
        public int getItemCount()
        {
            return allPressFamiliesList.size();
        }

        // get the press families list from selected set
        private List<String> getSelectedPressFamiliesList()
        {
            // Drops the "All" model and maps the rest to raw names, so "All" alone yields an empty
            // list.
            return selectedCollection.stream()
                    .filter((it) -> !it.equals(selectAllModel))
                    .map((it) -> it.rawPressName)
                    .collect(Collectors.toList());
        }

        // what happens on click ?
        private void onPressFamilyClicked(PressFamilyDialogModel itemClicked)
        {
            // Guards clicks on a row that was never bound.
            if(itemClicked == null)
            {
                HPLogger.logD(TAG,"error : null model passed to press family row viewholder");
                return;
            }

            // update flag
            itemClicked.flipSelection();

            // do things according to select / all selection
            if(itemClicked.selected)
            {
                // if all selected, de-select everything else currently selected
                if(itemClicked.equals(selectAllModel))
                {
                    for(final PressFamilyDialogModel cachedModel : selectedCollection)
                    {
                        cachedModel.setSelected(false);
                    }
                    selectedCollection.clear();
                }
                else
                {
                    // Picking a single family turns "All" off.
                    selectAllModel.setSelected(false);
                    selectedCollection.remove(selectAllModel);
                }

                selectedCollection.add(itemClicked);
            }
            else
            {
                // Unchecking the last choice falls back to "All"; clicking "All" while it is on
                // removes it, finds the set empty and turns it straight back on, so "All" cannot
                // be unchecked by itself.
                selectedCollection.remove(itemClicked);

                // if empty, then set all selected flag
                if(selectedCollection.isEmpty())
                {
                    selectAllModel.setSelected(true);
                    selectedCollection.add(selectAllModel);
                }
            }

        }
    }
}
