/*
 * Shows a full-screen, non-cancelable dialog that lists inventory sites sorted by name as a
 * single-choice list and reports the choice through a callback. getInstance stores the list, the
 * callback and the last saved site id. Once the view exists, initView hides Cancel when no site
 * was saved, and addRadioButtons builds the adapter and preselects a row. Tapping a row updates
 * both the adapter's selectedIndex and the dialog's selectedInventorySite, which OK hands to
 * onSiteSelected, while Cancel calls onCancelDialogSelected. Both buttons and any pause end in
 * dismissAllowingStateLoss.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPButton;

import java.util.Collections;
import java.util.List;

public class InventorySitesDialog extends DialogFragment {
    public static final String TAG = InventorySitesDialog.class.getName();
    /**
     * Height in dp applied to the list once it holds more than three sites. dpToPx converts it to
     * pixels for the screen's density.
     */
    private static final int INVENTORY_SITES_SCROLL_VIEW_HEIGHT = 165;

    @BindView(R.id.inventory_sites_list)
    RecyclerView inventorySitesList;

    @BindView(R.id.cancel_button)
    HPButton cancelButton;

    private InventorySitesDialog.InventorySitesDialogCallback callback;
    private List<InventorySitesViewModel> inventorySites;
    /**
     * Passed to onSiteSelected on OK. Only the adapter's setSelectedSite writes it, so it stays
     * null until a row is preselected or tapped.
     */
    private InventorySitesViewModel selectedInventorySite;
    /**
     * Empty or null means no earlier choice, which hides Cancel and makes the first sorted site
     * the default.
     */
    private String lastSavedSiteId;


    /**
     * Collections.sort reorders the given list in place, so the caller's own list is sorted too,
     * and adapter positions follow that sorted order.
     */
    public static InventorySitesDialog getInstance(InventorySitesDialogCallback callback, List<InventorySitesViewModel> inventorySites, String lastSavedSiteId) {
        InventorySitesDialog inventorySitesDialog = new InventorySitesDialog();
        inventorySitesDialog.lastSavedSiteId = lastSavedSiteId;
        inventorySitesDialog.inventorySites = inventorySites;
        Collections.sort(inventorySitesDialog.inventorySites, InventorySitesViewModel.NAME_COMPARATOR);
        inventorySitesDialog.callback = callback;

        return inventorySitesDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        return inflater.inflate(R.layout.inventory_sites_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which reads inventorySitesList and cancelButton.
        // setCancelable(false) stops back presses and outside taps from closing the dialog.
        ButterKnife.bind(this, view);
        setCancelable(false);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        inventorySitesList.setHorizontalScrollBarEnabled(true);

        // Without a saved site, OK is the only button that can close the dialog.
        cancelButton.setVisibility(TextUtils.isEmpty(lastSavedSiteId) ? View.GONE : View.VISIBLE);

        addRadioButtons();

        Analytics.sendEvent("view screen", "inventory site selection popup");
    }

    private void addRadioButtons() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        inventorySitesList.setLayoutManager(layoutManager);


        SupplySiteAdapter inventorySitesAdapter = new SupplySiteAdapter(inventorySites);
        // Needs a non-empty list, because get(0) throws on an empty one. The passed site is only
        // null-checked, since on initial load the selection comes from lastSavedSiteId.
        inventorySitesAdapter.setSelectedSite(inventorySites.get(0), true);
        inventorySitesList.setAdapter(inventorySitesAdapter);
        // Example: 4 sites cap the list at 165dp converted to pixels, while 3 or fewer keep the
        // layout's own height.
        if (inventorySites.size() > 3) {
            inventorySitesList.getLayoutParams().height = HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), INVENTORY_SITES_SCROLL_VIEW_HEIGHT);
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        callback.onCancelDialogSelected();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkButtonClicked() {
        callback.onSiteSelected(selectedInventorySite);
        dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause closes the dialog without calling the callback. The state-loss variant avoids
        // the exception a plain dismiss throws after state has been saved.
        dismissAllowingStateLoss();
    }

    public interface InventorySitesDialogCallback {
        void onSiteSelected(InventorySitesViewModel site);

        void onCancelDialogSelected();
    }

    class SupplySiteAdapter extends RecyclerView.Adapter<SupplySiteAdapter.SupplySiteItemViewHolder> {

        private List<InventorySitesViewModel> inventorySites;
        /**
         * -1 means no row is highlighted until setSelectedSite or a tap sets a position.
         */
        private int selectedIndex;

        SupplySiteAdapter(List<InventorySitesViewModel> inventorySites) {
            this.inventorySites = inventorySites;
            selectedIndex = -1;
        }

        @Override
        public SupplySiteItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.supply_sites_dialog_item, parent, false);
            return new SupplySiteItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SupplySiteItemViewHolder holder, int position) {

            InventorySitesViewModel site = inventorySites.get(position);

            // Upper-cases only the first character, so "north site" shows as "North site". The
            // name must be non-null and non-empty, or substring fails.
            String siteName = site.getName().substring(0, 1).toUpperCase() + site.getName().substring(1);

            holder.siteTextView.setText(siteName);
            holder.index = position;

            // Holders are recycled, so the highlight, check mark and color are reset on every
            // bind, or a reused row could keep an old highlight.
            holder.viewItem.setSelected(selectedIndex == position);
            holder.checkImage.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);

            holder.siteTextView.setTextColor(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(),
                    selectedIndex == position ? R.color.supplies_main_blue_color : R.color.supplies_main_text_color, null));
        }

        @Override
        public int getItemCount() {
            return inventorySites == null ? 0 : inventorySites.size();
        }

        public InventorySitesViewModel getSelectedSite() {
            if (inventorySites != null && selectedIndex >= 0 && selectedIndex < inventorySites.size()) {
                return inventorySites.get(selectedIndex);
            }
            return null;
        }

        // On initial load the last saved site (or the first one) is selected instead of the given site.
        private void setSelectedSite(InventorySitesViewModel site, boolean isInitialLoad) {
            // Example: with sorted ids [a, b, c] and lastSavedSiteId "B", the initial pass stops
            // at index 1, because ids are compared ignoring case. With no saved id it stops at
            // once on index 0. If the saved id matches no site, the loop ends with selectedIndex
            // still -1.
            if (inventorySites != null && site != null) {
                for (int index = 0; index < inventorySites.size(); index++) {
                    if (isInitialLoad) {
                        if (TextUtils.isEmpty(lastSavedSiteId)) {
                            selectedIndex = 0;
                            selectedInventorySite = inventorySites.get(0);
                            break;
                        } else if (!TextUtils.isEmpty(lastSavedSiteId) && lastSavedSiteId.equalsIgnoreCase(inventorySites.get(index).getId())) {
                            selectedIndex = index;
                            selectedInventorySite = inventorySites.get(index);
                            break;
                        }
                    } else if (site == inventorySites.get(index)) {
                        selectedIndex = index;
                        selectedInventorySite = inventorySites.get(index);
                        break;
                    }
                }
            }
        }

        class SupplySiteItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.site_text_view)
            TextView siteTextView;
            @BindView(R.id.checked_image)
            View checkImage;
            View viewItem;
            int index;

            SupplySiteItemViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

                viewItem = view;
                view.setOnClickListener(view1 -> {
                    // setSelectedSite finds the same index again, and it also updates the dialog's
                    // selectedInventorySite. notifyDataSetChanged then rebinds every row, so the
                    // old highlight clears.
                    selectedIndex = index;
                    setSelectedSite(inventorySites.get(selectedIndex), false);
                    notifyDataSetChanged();
                });
            }
        }
    }
}
