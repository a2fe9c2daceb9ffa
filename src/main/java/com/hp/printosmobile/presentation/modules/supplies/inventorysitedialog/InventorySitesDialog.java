/*
 * Lets the user pick one inventory site from a list and reports the choice through
 * InventorySitesDialogCallback. getInstance stores the sites, callback and last saved site id in
 * plain fields. onViewCreated closes the dialog at once when the sites or callback are missing,
 * and otherwise builds the list. SupplySiteAdapter keeps the highlighted row index and writes the
 * chosen site's id and name into the dialog's selectedSite and selectedSiteName fields, which the
 * OK button hands to the callback. Once shown, setCancelable(false) leaves the buttons as the only
 * way to close it.
 */
package com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPButton;

import java.util.List;

/**
 * Dialog for selecting the inventory site.
 */
public class InventorySitesDialog extends DialogFragment {

    public static final String TAG = InventorySitesDialog.class.getName();
    /**
     * Height in dp given to the scroll view when there are more than three sites; addRadioButtons
     * converts it to pixels.
     */
    private static final int INVENTORY_SITES_SCROLL_VIEW_HEIGHT = 165;

    @Bind(R.id.inventory_sites_list)
    RecyclerView inventorySitesList;

    @Bind(R.id.inventory_sites_scroll_view)
    ScrollView inventorySitesScrollView;

    @Bind(R.id.cancel_button)
    HPButton cancelButton;

    private List<InventorySitesViewModel> inventorySites;
    private InventorySitesDialogCallback callback;
    /**
     * Id and name of the highlighted site, set by SupplySiteAdapter.setSelectedSite and read by
     * onOkButtonClicked; both stay null while no site is selected.
     */
    private String selectedSite;
    private String selectedSiteName;
    private String lastSavedSiteId;


    /**
     * These fields are not put into the arguments, so a dialog the system recreates comes back
     * without them and onViewCreated dismisses it.
     */
    public static InventorySitesDialog getInstance(InventorySitesDialogCallback callback, List<InventorySitesViewModel> inventorySites, String lastSavedSiteId) {
        InventorySitesDialog inventorySitesDialog = new InventorySitesDialog();
        inventorySitesDialog.lastSavedSiteId = lastSavedSiteId;
        inventorySitesDialog.inventorySites = inventorySites;
        inventorySitesDialog.callback = callback;
        return inventorySitesDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = inflater.inflate(R.layout.inventory_sites_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (inventorySites == null || callback == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Turns off back-press and outside-touch dismissal, so the user must leave through OK or,
        // when it is shown, Cancel.
        setCancelable(false);
        initView();
    }

    private void initView() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        inventorySitesScrollView.setHorizontalScrollBarEnabled(true);
        // Cancel appears only when a non-empty saved site id was passed to getInstance; with a
        // null or empty id the user can only confirm a site.
        cancelButton.setVisibility(!TextUtils.isEmpty(lastSavedSiteId) ? View.VISIBLE : View.GONE);
        addRadioButtons();
        Analytics.sendEvent("view screen", "inventory site selection popup");
    }

    //Fills the site list and selects the initial site
    public void addRadioButtons() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        inventorySitesList.setLayoutManager(layoutManager);
        SupplySiteAdapter adapter = new SupplySiteAdapter(inventorySites);
        // Picks the initial site, so the list must hold at least one entry because get(0) is read
        // here. With true as the second argument the passed site is not compared; the saved id
        // decides, as setSelectedSite shows.
        adapter.setSelectedSite(inventorySites.get(0), true);
        inventorySitesList.setAdapter(adapter);
        // With four or more sites the scroll view is capped at 165 dp so the list scrolls inside
        // it; with up to three it keeps its layout height.
        if (inventorySites.size() > 3) {
            inventorySitesScrollView.getLayoutParams().height = HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), (INVENTORY_SITES_SCROLL_VIEW_HEIGHT));
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        callback.onCancelDialogSelected();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkButtonClicked() {
        // Sends whatever the adapter last selected; both values are null if the initial pass found
        // no site matching lastSavedSiteId and the user tapped none.
        callback.onSiteSelected(selectedSite, selectedSiteName);
        dismissAllowingStateLoss();
    }

    public interface InventorySitesDialogCallback {
        void onSiteSelected(String selectedSite, String selectedSiteName);

        void onCancelDialogSelected();
    }

    class SupplySiteAdapter extends RecyclerView.Adapter<SupplySiteAdapter.SupplySiteItemViewHolder> {

        private List<InventorySitesViewModel> inventorySites;
        /**
         * Position of the highlighted row, or -1 for none; onBindViewHolder compares each position
         * with it to set the highlight, check mark and text color.
         */
        private int selectedIndex;

        SupplySiteAdapter(List<InventorySitesViewModel> inventorySitesViewModels) {
            inventorySites = inventorySitesViewModels;
            selectedIndex = -1;
        }

        @NonNull
        @Override
        public SupplySiteItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.supply_sites_dialog_item, parent, false);
            return new SupplySiteItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SupplySiteItemViewHolder holder, int position) {
            InventorySitesViewModel inventorySitesViewModel = inventorySites.get(position);
            // Upper-cases only the first character, so "main store" becomes "Main store"; the name
            // must be non-empty for substring(0, 1).
            String inventoryName = inventorySitesViewModel.getName().substring(0, 1).toUpperCase() + inventorySitesViewModel.getName().substring(1);
            holder.siteTextView.setText(inventoryName);
            // Stored so the row's click listener knows which position the holder currently shows,
            // since holders are reused for other positions.
            holder.index = position;
            holder.viewItem.setSelected(selectedIndex == position);
            holder.checkImage.setVisibility(selectedIndex != position ? View.INVISIBLE : View.VISIBLE);
            holder.siteTextView.setTextColor(
                    ResourcesCompat.getColor(
                            PrintOSApplication.getAppContext().getResources(),
                            selectedIndex == position ? R.color.supplies_main_blue_color : R.color.supplies_main_text_color,
                            null
                    )
            );
        }

        @Override
        public int getItemCount() {
            return inventorySites == null ? 0 : inventorySites.size();
        }

        public InventorySitesViewModel getSelectedSite() {
            return inventorySites != null && selectedIndex >= 0 && selectedIndex < inventorySites.size()
                    ? inventorySites.get(selectedIndex) : null;
        }

        /**
         * On the initial pass (flag true) the passed site is ignored. An empty lastSavedSiteId
         * selects index 0; otherwise the first site whose id equals it ignoring case is chosen, so
         * saved "ab12" matches id "AB12" at index 2. If none matches, nothing changes and
         * selectedIndex stays -1. On a click pass (flag false) the site is located by reference,
         * not by equals.
         */
        private void setSelectedSite(InventorySitesViewModel inventorySitesViewModel, boolean isInitialPopulationHandled) {
            if (inventorySites != null && inventorySitesViewModel != null) {
                for (int i = 0; i < inventorySites.size(); i++) {
                    if (isInitialPopulationHandled) {
                        if (TextUtils.isEmpty(lastSavedSiteId)) {
                            selectedIndex = 0;
                            selectedSite = inventorySites.get(0).getId();
                            selectedSiteName = inventorySites.get(0).getName();
                            return;
                        } else if (!TextUtils.isEmpty(lastSavedSiteId) && lastSavedSiteId.equalsIgnoreCase(inventorySites.get(i).getId())) {
                            selectedIndex = i;
                            selectedSite = inventorySites.get(i).getId();
                            selectedSiteName = inventorySites.get(i).getName();
                            return;
                        }
                    } else if (inventorySitesViewModel == inventorySites.get(i)) {
                        selectedIndex = i;
                        selectedSite = inventorySites.get(i).getId();
                        selectedSiteName = inventorySites.get(i).getName();
                        return;
                    }
                }
            }
        }

        class SupplySiteItemViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.site_text_view)
            TextView siteTextView;

            @Bind(R.id.checked_image)
            View checkImage;

            View viewItem;
            int index;

            SupplySiteItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.viewItem = itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectedIndex is set here and again by setSelectedSite, which finds the
                        // same object by reference; notifyDataSetChanged then redraws every row,
                        // so the previous highlight clears.
                        selectedIndex = index;
                        setSelectedSite(inventorySites.get(selectedIndex), false);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
