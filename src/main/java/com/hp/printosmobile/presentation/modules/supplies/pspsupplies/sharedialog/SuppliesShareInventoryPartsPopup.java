/*
 * Shows a dialog where the user ticks inventory-status categories, picks HTML, CSV or plain text,
 * and shares the items of the ticked categories in that format. onCreate reads the serialized
 * SuppliesShareObject from the arguments into parallel key and count lists plus a
 * category-to-items map. onViewCreated binds the views and builds the adapter. The adapter's
 * selected positions are the shared state: the share button's enabled look is derived from them,
 * and onShareButtonClicked reads them to build its output. The dialog closes after a share, on
 * cancel, and whenever it pauses.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.sharedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SuppliesShareInventoryPartsPopup extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Bundle key under which getInstance stores the share object and onCreate reads it back.
     */
    private static final String VIEW_MODEL_ARG = "viewModelAgr";
    /**
     * These tags are stored in shareFormatTag and are used only as the analytics label of the
     * share event; the output format itself is chosen from the checked radio button's id.
     */
    private static final String SHARE_FORMAT_HTML_TAG = "html";
    private static final String SHARE_FORMAT_CSV_TAG = "csv";
    private static final String SHARE_FORMAT_TEXT_TAG = "text";
    /**
     * Row label of category name and item count, for example "name (3)".
     */
    private static final String CATEGORY_NAME_AND_COUNT_FORMAT = "%s (%s)";

    /**
     * The timestamp is inserted here, then every '-' and ':' becomes '_', so the pattern
     * yyyy-MM-dd HH:mm:ss ends up as yyyy_MM_dd HH_mm_ss, still with the space.
     */
    public static final String FILE_TO_BE_SHARED_NAME = "Inventory_Status_%s";
    /**
     * Text-format line for one item: number, description and the status in brackets.
     */
    public static final String SHARE_TEXT_FORMAT_CATEGORY_PART = "%1$s - %2$s(%3$s)\n";
    /**
     * Joins a header with its body and a newline; used for each category block and again to put
     * the title above the whole text.
     */
    public static final String SHARE_TEXT_FORMAT_CATEGORY_PARTS_FORMAT = "%1$s  %2$s\n";
    public static final String SHARE_TEXT_FORMAT_CATEGORY = "%1$s(%2$s):\n";
    /**
     * Used instead of the bracketed form when an item has no status.
     */
    public static final String SHARE_TEXT_FORMAT_CATEGORY_PART_NO_DELIVERY_STATUS = "%1$s - %2$s\n";
    public static final String SHARE_TITLE = "Inventory Status - %s\n\n";
    public static final String FILE_NAME_CURRENT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @BindView(R.id.supplies_categories_list)
    RecyclerView suppliesSitesList;
    @BindView(R.id.share_button)
    HPButton shareButton;
    @BindView(R.id.share_segmented_control)
    RadioGroup shareSegmentedControl;
    @BindView(R.id.shareHint)
    HPTextView shareHint;

    /**
     * keysList and countsList are parallel: index i of each describes the same category, and
     * adapter positions index into both.
     */
    private ArrayList<InventoryStatusCategories> keysList = new ArrayList<>();
    private ArrayList<Integer> countsList = new ArrayList<>();
    private SuppliesShareObject viewModel;
    private SupplyCategoryAdapter adapter;
    private String inventorySiteName;
    private String shareFormatTag = SHARE_FORMAT_HTML_TAG;
    /**
     * Filled only on the HTML path, in ascending selected-position order, so the HTML sections
     * follow the list order.
     */
    private LinkedHashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> sortedCategoriesHashMap = new LinkedHashMap<>();
    private PrintOSPreferences printOSPreferences;
    /**
     * Category to its items, taken from the share object; looked up by key when sharing.
     */
    private HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> categoriesHashMap;


    /**
     * Keeps the share object in the arguments bundle so it is restored with the fragment, rather
     * than only in a field.
     */
    public static SuppliesShareInventoryPartsPopup getInstance(SuppliesShareObject viewModel) {
        SuppliesShareInventoryPartsPopup dialog = new SuppliesShareInventoryPartsPopup();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        dialog.setArguments(args);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle args = getArguments();

        // Without arguments viewModel stays null and the lists keep their empty defaults.
        if (args != null && args.containsKey(VIEW_MODEL_ARG)) {
            viewModel = (SuppliesShareObject) args.getSerializable(VIEW_MODEL_ARG);
        }
        if (viewModel != null) {
            keysList = viewModel.getKeysList();
            countsList = viewModel.getCountsList();
            categoriesHashMap = viewModel.getSuppliesStatuesHashMap();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Tapping outside closes the dialog, in addition to the cancelable flag set in
        // getInstance.
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.share_supplies_inventory_parts_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        // This site name goes into the share title and the HTML output.
        inventorySiteName = printOSPreferences.getOrgSelectedInventorySiteName();
        initView();
        Analytics.sendEvent("view screen", "share inventory popup");

    }

    private void initView() {
        // Without a share object the adapter is never created and the list stays empty.
        if (viewModel == null) {
            return;
        }

        // The fragment may already be detached, or its activity finishing, by the time the view
        // exists; nothing is set up then.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        addRadioButtons();
        shareSegmentedControl.setOnCheckedChangeListener(this);
    }

    /**
     * Enabled state, clickability and background all use the same test: at least one category is
     * selected and enable is true. onBindViewHolder passes enable as "the selected categories hold
     * any items", so selecting only categories with count 0 keeps the button grey.
     */
    private void turnShareButtonOnOrOff(boolean enable) {
        shareButton.setEnabled(adapter.getSelectedIndexes().size() > 0 && enable);
        shareButton.setClickable(adapter.getSelectedIndexes().size() > 0 && enable);
        shareButton.setBackground(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                adapter.getSelectedIndexes().size() > 0 && enable ? R.drawable.inventory_dialog_button_bg : R.drawable.inventory_dialog_button_grey, null));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the analytics tag and the hint text change here; an id outside the three cases
        // leaves both as they were.
        switch (checkedId) {
            case R.id.button_csv:
                shareFormatTag = SHARE_FORMAT_CSV_TAG;
                shareHint.setText(R.string.fragment_supplies_share_csv_format_recommended);
                break;
            case R.id.button_html:
                shareFormatTag = SHARE_FORMAT_HTML_TAG;
                shareHint.setText(R.string.fragment_supplies_share_html_format_recommended);
                break;
            case R.id.button_text:
                shareFormatTag = SHARE_FORMAT_TEXT_TAG;
                shareHint.setText(R.string.fragment_supplies_share_text_format_recommended);

                break;

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The dialog never survives a pause; dismissAllowingStateLoss avoids the exception plain
        // dismiss throws once state has been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.share_button)
    public void onShareButtonClicked() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The format is read from the checked button at click time, not from shareFormatTag.
        int checkId = shareSegmentedControl.getCheckedRadioButtonId();
        RadioButton checkedButton = (RadioButton) shareSegmentedControl.findViewById(checkId);
        String shareTitle = String.format(SHARE_TITLE, inventorySiteName);
        Date currentDate = Calendar.getInstance().getTime();
        String dateString = HPDateUtils.formatDate(currentDate, FILE_NAME_CURRENT_DATE_FORMAT);
        String fileName = String.format(FILE_TO_BE_SHARED_NAME, dateString).replaceAll("-", "_").replace(":", "_");

        List<SuppliesItemViewModel> shareList = new ArrayList<>();
        String shareText = "";
        // getSelectedIndexes returns the positions sorted ascending, so rows ticked in the order 3
        // then 0 are processed as 0 then 3.
        for (int i = 0; i < adapter.getSelectedIndexes().size(); i++) {
            InventoryStatusCategories key = keysList.get(adapter.getSelectedIndexes().get(i));
            List<SuppliesItemViewModel> categoryList = categoriesHashMap.get(key);

            List<SuppliesItemViewModel> sortedList = new ArrayList<>();
            // A category missing from the map, or with an empty list, adds nothing to the CSV list
            // and is skipped in text; in HTML it still gets an entry with an empty list.
            if (categoryList != null && !categoryList.isEmpty()) {
                sortedList = SuppliesUtils.sortSupplyItemsBasedOnCategory(categoryList);
                shareList.addAll(sortedList);

            }

            if (checkedButton.getId() == R.id.button_text) {

                if (sortedList.size() > 0) {
                    // The count in the header is the size of the category's list in the map.
                    String categoryName = String.format(SHARE_TEXT_FORMAT_CATEGORY, ShareInventoryStatusHtml.HtmlCategory.getCategory(keysList.get(adapter.getSelectedIndexes().get(i))).getCategoryName(), categoriesHashMap.get(key).size());
                    String supplyDetails = "";
                    for (int j = 0; j < sortedList.size(); j++) {
                        SuppliesItemViewModel item = sortedList.get(j);
                        // Items with an empty status use the two-field line. Otherwise the status
                        // appears in the brackets only in PSP mode; with track and trace on, the
                        // brackets stay empty.
                        String supplyDetail = TextUtils.isEmpty(item.getItemStatus()) ? String.format(SHARE_TEXT_FORMAT_CATEGORY_PART_NO_DELIVERY_STATUS, SuppliesUtils.checkIfEmpty(item.getItemNumber()), SuppliesUtils.checkIfEmpty(item.getDescription())) : String.format(SHARE_TEXT_FORMAT_CATEGORY_PART, SuppliesUtils.checkIfEmpty(item.getItemNumber()), SuppliesUtils.checkIfEmpty(item.getDescription()), isPSPMode() ? item.getItemStatus() : "");
                        // When the number or the description is empty, the first " - " separator
                        // is removed from the line.
                        if (TextUtils.isEmpty(item.getItemNumber()) || TextUtils.isEmpty(item.getDescription())) {
                            supplyDetail = supplyDetail.replaceFirst(" - ", "");
                        }
                        supplyDetails += supplyDetail;
                    }
                    // Each category becomes its header, its item lines, then one extra newline.
                    shareText += String.format(SHARE_TEXT_FORMAT_CATEGORY_PARTS_FORMAT, categoryName, supplyDetails);
                }
            } else if (checkedButton.getId() == R.id.button_html) {
                sortedCategoriesHashMap.put(key, sortedList);
            }
        }


        // Only one branch runs. HTML is built from the sorted map and passed to a file-saving
        // task; CSV passes the flat item list to a writer task; text is shared directly with the
        // title prepended.
        if (checkedButton.getId() == R.id.button_html) {
            String shareHtml = ShareInventoryStatusHtml.buildShareInventoryStatusHtml(sortedCategoriesHashMap, inventorySiteName);
            new SuppliesUtils.saveHtmlFileToStorage(fileName, shareHtml, shareTitle).execute();
        } else if (checkedButton.getId() == R.id.button_csv) {
            new SuppliesUtils.csvFileWriter(PrintOSApplication.getAppContext(), shareList, fileName, shareTitle).execute();
        } else if (checkedButton.getId() == R.id.button_text) {
            shareText = String.format(SHARE_TEXT_FORMAT_CATEGORY_PARTS_FORMAT, String.format(SHARE_TITLE, inventorySiteName), shareText);
            AppUtils.shareText(PrintOSApplication.getAppContext(), shareTitle, shareTitle, shareText);
        }

        Analytics.sendEvent("user shared inventory", shareFormatTag);
        // The dialog closes after every share, whichever format was used.
        dismiss();
    }


    /**
     * PSP mode means track and trace is off; only then does the text format include each item's
     * status.
     */
    private boolean isPSPMode() {
        return !PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    /**
     * Sorts the given list in place and returns that same list, so every getSelectedIndexes call
     * also reorders the adapter's selection.
     */
    private ArrayList<Integer> sortSelectedCategoriesIndexes(ArrayList<Integer> selectedCategories) {
        Collections.sort(selectedCategories, new Comparator<Integer>() {
            @Override
            public int compare(Integer integer, Integer t1) {
                return integer.compareTo(t1);
            }
        });

        return selectedCategories;
    }


    public void addRadioButtons() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        suppliesSitesList.setLayoutManager(mLayoutManager);
        // The adapter gets the same list objects as the fragment, so its positions map directly to
        // keysList in onShareButtonClicked.
        adapter = new SupplyCategoryAdapter(keysList, countsList);
        suppliesSitesList.setAdapter(adapter);
    }

    /**
     * Lists one checkable row per category and keeps the set of checked positions, which it also
     * uses to decide whether the share button is active.
     */
    class SupplyCategoryAdapter extends RecyclerView.Adapter<SupplyCategoryAdapter.SupplyItemViewHolder> {

        private ArrayList<InventoryStatusCategories> keysList;
        private ArrayList<Integer> countsList;
        /**
         * Total item count across the selected categories, recomputed on each bind.
         */
        private Integer numberOfItems;
        /**
         * Positions of ticked rows; the click toggle adds a position only when it is absent, so it
         * holds no duplicates.
         */
        private ArrayList<Integer> selectedIndexes = new ArrayList<>();


        SupplyCategoryAdapter(ArrayList<InventoryStatusCategories> keysList, ArrayList<Integer> countsList) {
            this.keysList = keysList;
            this.countsList = countsList;
            // the first two categories are selected by default
            selectedIndexes.add(0);
            selectedIndexes.add(1);
        }

        @Override
        public SupplyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.supplies_check_box_item, parent, false);

            return new SupplyItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final SupplyItemViewHolder holder, final int position) {
            // Reads the holder's adapter position rather than the position parameter.
            InventoryStatusCategories key = keysList.get(holder.getAdapterPosition());
            Integer count = countsList.get(holder.getAdapterPosition());

            holder.supplyCategoryTextView.setText(String.format(CATEGORY_NAME_AND_COUNT_FORMAT, getString(key.getInventoryStatusResourceId()), count));
            holder.viewItem.setSelected(selectedIndexes.contains(holder.getAdapterPosition()));
            holder.checkImage.setBackgroundResource(selectedIndexes.contains(holder.getAdapterPosition()) ? R.drawable.checkbox_on_idle : R.drawable.checkbox_off_idle);
            // Selected indexes outside countsList are skipped, for example the default 1 when only
            // one category exists. With counts [2, 0, 5] and 0 and 1 selected, the total is 2 and
            // the button is enabled.
            numberOfItems = 0;
            for (int i = 0; i < selectedIndexes.size(); i++) {
                if (getSelectedIndexes().get(i) >= 0 && getSelectedIndexes().get(i) < countsList.size()) {
                    numberOfItems += countsList.get(getSelectedIndexes().get(i));
                }
            }

            turnShareButtonOnOrOff(numberOfItems > 0);
        }


        @Override
        public int getItemCount() {
            // A null key list shows no rows.
            return keysList == null ? 0 : keysList.size();
        }

        ArrayList<Integer> getSelectedIndexes() {
            return sortSelectedCategoriesIndexes(selectedIndexes);
        }

        class SupplyItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.check_box_text_view)
            TextView supplyCategoryTextView;
            @BindView(R.id.checked_image)
            View checkImage;

            /**
             * Last clicked position, set by the click listener.
             */
            int index;
            View viewItem;

            SupplyItemViewHolder(final View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.viewItem = itemView;

                // Clicking toggles the row. Removal searches by value and then removes by
                // position, because remove with an int would treat the position value itself as
                // the list index.
                itemView.setOnClickListener(view -> {
                    index = getAdapterPosition();
                    // Positions at or beyond the item count are ignored.
                    if (index < getItemCount()) {
                        if (selectedIndexes.contains(index)) {
                            for(int i = 0; i< selectedIndexes.size(); i++){
                                if(selectedIndexes.get(i).equals(index)){
                                    selectedIndexes.remove(i);
                                    break;
                                }
                            }
                        } else {
                            selectedIndexes.add(index);
                        }
                        // A full refresh redraws every row's check state and recomputes the item
                        // total and the share button.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
