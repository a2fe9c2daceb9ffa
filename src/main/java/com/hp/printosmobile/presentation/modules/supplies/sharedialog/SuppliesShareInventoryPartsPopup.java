/*
 * A dialog that lets the user pick inventory status categories and share their parts as HTML,
 * plain text or CSV. getInstance puts a SuppliesShareObject into the arguments. onCreate unpacks
 * its parallel key and count lists and its category-to-parts map. onViewCreated binds the views
 * and builds the category list. The adapter keeps the selected row positions and, on every row
 * bind, turns the share button on only when the selected categories hold parts. The share handler
 * reads the checked format button and builds output from the selected positions.
 */
package com.hp.printosmobile.presentation.modules.supplies.sharedialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SuppliesShareInventoryPartsPopup extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.supplies_categories_list)
    RecyclerView suppliesSitesList;


    @Bind(R.id.share_button)
    HPButton shareButton;

    @Bind(R.id.share_segmented_control)
    RadioGroup shareSegmentedControl;
    @Bind(R.id.shareHint)
    HPTextView shareHint;

    public static final String FILE_NAME_CURRENT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The %s takes the formatted current time; see the file name built in onShareButtonClicked.
     */
    public static final String FILE_TO_BE_SHARED_NAME = "Inventory_Status_%s";
    public static final String SHARE_TITLE = "Inventory Status - %s\n\n";
    public static final String SHARE_TEXT_FORMAT_CATEGORY = "%1$s(%2$s):\n";
    /**
     * Arguments are part number, description and delivery status, giving e.g. "N - D(S)".
     */
    public static final String SHARE_TEXT_FORMAT_CATEGORY_PART = "%1$s - %2$s(%3$s)\n";
    public static final String SHARE_TEXT_FORMAT_CATEGORY_PART_NO_DELIVERY_STATUS = "%1$s - %2$s\n";
    /**
     * Joins a category header with its part lines, or the title with the whole body, putting two
     * spaces between them.
     */
    public static final String SHARE_TEXT_FORMAT_CATEGORY_PARTS_FORMAT = "%1$s  %2$s\n";

    private static final String VIEW_MODEL_ARG = "viewModelAgr";

    private String inventorySiteName;
    private final static String SHARE_FORMAT_TEXT_TAG = "text";
    private final static String SHARE_FORMAT_HTML_TAG = "html";
    private final static String SHARE_FORMAT_CSV_TAG = "csv";

    private SuppliesShareObject viewModel;
    private PrintOSPreferences printOSPreferences;
    /**
     * keysList and countsList are parallel: position i in both lists describes the same category,
     * and adapter positions index into them.
     */
    private ArrayList<InventoryStatusCategories> keysList = new ArrayList<>();
    private ArrayList<Integer> countsList = new ArrayList<>();

    /**
     * Stays null when the arguments hold no view model; the text header's part count is taken from
     * these list sizes rather than from countsList.
     */
    private HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> categoriesHashMap;
    /**
     * Filled in ascending order of the selected positions, so the HTML sections follow the order
     * of the on-screen list.
     */
    private LinkedHashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> sortedCategoriesHashMap = new LinkedHashMap<>();
    /**
     * Used only as the analytics label; the output format itself is chosen from the checked radio
     * button's id.
     */
    private String shareFormatTag = SHARE_FORMAT_HTML_TAG;

    private SupplyCategoryAdapter adapter;

    private static final String CATEGORY_NAME_AND_COUNT_FORMAT = "%s (%s)";

    public static SuppliesShareInventoryPartsPopup getInstance(SuppliesShareObject suppliesStatusesCategoriesWithCount) {
        final SuppliesShareInventoryPartsPopup dialog = new SuppliesShareInventoryPartsPopup();
        final Bundle args = new Bundle();
        // SuppliesShareObject is Serializable, so the arguments can be saved and restored with the
        // fragment.
        args.putSerializable(VIEW_MODEL_ARG, suppliesStatusesCategoriesWithCount);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        final Bundle args = getArguments();
        // Without the argument, viewModel stays null and initView returns before building the list
        // or registering the format listener.
        if (args != null && args.containsKey(VIEW_MODEL_ARG)) {
            viewModel = (SuppliesShareObject) args.getSerializable(VIEW_MODEL_ARG);
            if (viewModel != null) {
                keysList = viewModel.getKeysList();
                countsList = viewModel.getCountsList();
                categoriesHashMap = viewModel.getSuppliesStatuesHashMap();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Tapping outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.share_supplies_inventory_parts_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        // This site name goes into the share title, the HTML builder and the text body.
        inventorySiteName = printOSPreferences.getOrgSelectedInventorySiteName();
        initView();
        Analytics.sendEvent("view screen", "share inventory popup");
    }

    private void initView() {
        // Nothing is set up when there is no data to show or the fragment is no longer attached to
        // a live activity.
        if (viewModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Despite its name, addRadioButtons creates the category RecyclerView and its adapter; the
        // format buttons come from the layout.
        addRadioButtons();
        // A button already checked before this listener is set does not call onCheckedChanged, so
        // shareFormatTag keeps its html default until the user picks another format.
        shareSegmentedControl.setOnCheckedChangeListener(this);
    }

    private void turnShareButtonOnOrOff(boolean canShare) {
        // Sharing needs at least one selected category and canShare. For example, with only a
        // category of count 0 selected, canShare is false and the button turns grey and is
        // disabled.
        shareButton.setEnabled(adapter.getSelectedIndexes().size() > 0 && canShare);
        shareButton.setClickable(adapter.getSelectedIndexes().size() > 0 && canShare);
        Drawable shareButtonBackgroundDrawable = ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                adapter.getSelectedIndexes().size() > 0 && canShare ?
                        R.drawable.inventory_dialog_button_bg : R.drawable.inventory_dialog_button_grey, null);
        shareButton.setBackground(shareButtonBackgroundDrawable);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedID) {
        // An unknown id leaves the tag and the hint unchanged.
        switch (checkedID) {
            case R.id.button_html:
                shareFormatTag = SHARE_FORMAT_HTML_TAG;
                shareHint.setText(R.string.fragment_supplies_share_html_format_recommended);
                break;
            case R.id.button_text:
                shareFormatTag = SHARE_FORMAT_TEXT_TAG;
                shareHint.setText(R.string.fragment_supplies_share_text_format_recommended);
                break;
            case R.id.button_csv:
                shareFormatTag = SHARE_FORMAT_CSV_TAG;
                shareHint.setText(R.string.fragment_supplies_share_csv_format_recommended);
                break;
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        // dismissAllowingStateLoss lets cancel close the dialog even after the activity has saved
        // its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.share_button)
    public void onShareButtonClicked() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        int selectedButtonIndex = shareSegmentedControl.getCheckedRadioButtonId();
        RadioButton selectedButton = (RadioButton) shareSegmentedControl.findViewById(selectedButtonIndex);
        String shareTextTitle = String.format(SHARE_TITLE, inventorySiteName);
        // The hyphens in the date part become underscores; the space and colons of the time part
        // are kept.
        String fileName = String.format(FILE_TO_BE_SHARED_NAME, HPDateUtils.formatDate(Calendar.getInstance().getTime(), FILE_NAME_CURRENT_DATE_FORMAT)).replaceAll("-", "_");
        String text = "";
        List<SuppliesItemViewModel> totalSuppliesModelsList = new ArrayList<>();
        // getSelectedIndexes sorts the selection ascending in place, so categories are handled in
        // list order.
        for (int i = 0; i < adapter.getSelectedIndexes().size(); i++) {
            InventoryStatusCategories inventoryStatusCategory = keysList.get((Integer) adapter.getSelectedIndexes().get(i));
            List<SuppliesItemViewModel> suppliesItemViewModelList = categoriesHashMap.get(inventoryStatusCategory);
            // A missing or empty parts list becomes an empty list, so the code below never sees
            // null. Only non-empty lists, sorted first, go into the CSV list.
            if (suppliesItemViewModelList != null && !suppliesItemViewModelList.isEmpty()) {
                suppliesItemViewModelList = SuppliesUtils.sortSupplyItemsBasedOnCategory(suppliesItemViewModelList);
                totalSuppliesModelsList.addAll(suppliesItemViewModelList);
            } else {
                suppliesItemViewModelList = new ArrayList<>();
            }
            if (selectedButton.getId() == R.id.button_text) {
                String categoryPartsList = "";
                // A selected category with no parts adds nothing to the text body.
                if (suppliesItemViewModelList.size() > 0) {
                    String categoryName = ShareInventoryStatusHtml.HtmlCategory.getCategory(keysList.get((Integer) adapter.getSelectedIndexes()
                            .get(i))).getCategoryName();
                    String shareTextCategoryHeader = String.format(SHARE_TEXT_FORMAT_CATEGORY, categoryName, String.valueOf(categoriesHashMap.get(inventoryStatusCategory).size()));
                    for (int j = 0; j < suppliesItemViewModelList.size(); j++) {
                        SuppliesItemViewModel currentSupplyModel = suppliesItemViewModelList.get(j);
                        String shareTextCategoryPart;
                        // With no delivery status, the line has no brackets: "N - D" instead of "N
                        // - D(S)".
                        if (TextUtils.isEmpty(currentSupplyModel.getItemStatus())) {
                            shareTextCategoryPart = String.format(SHARE_TEXT_FORMAT_CATEGORY_PART_NO_DELIVERY_STATUS, SuppliesUtils
                                            .checkIfEmpty(currentSupplyModel.getItemNumber())
                                    , SuppliesUtils
                                            .checkIfEmpty(currentSupplyModel.getDescription())
                            );
                        } else {
                            shareTextCategoryPart = String.format(SHARE_TEXT_FORMAT_CATEGORY_PART, SuppliesUtils
                                            .checkIfEmpty(currentSupplyModel.getItemNumber())
                                    , SuppliesUtils
                                            .checkIfEmpty(currentSupplyModel.getDescription())
                                    , currentSupplyModel.getItemStatus()
                            );
                        }
                        // Drop the separator when the part number or description is missing
                        if (TextUtils.isEmpty(currentSupplyModel.getItemNumber()) || TextUtils.isEmpty(currentSupplyModel.getDescription())) {
                            shareTextCategoryPart = shareTextCategoryPart.replace(" - ", "");
                        }
                        categoryPartsList += shareTextCategoryPart;
                    }
                    // For example, a category with two parts adds "Name(2):\n", two spaces, the
                    // two part lines and a final newline.
                    text += String.format(SHARE_TEXT_FORMAT_CATEGORY_PARTS_FORMAT, shareTextCategoryHeader, categoryPartsList);
                }
            } else if (selectedButton.getId() == R.id.button_html) {
                // The HTML map keeps selected categories even when their parts list is empty.
                sortedCategoriesHashMap.put(inventoryStatusCategory, suppliesItemViewModelList);
            }
        }
        if (selectedButton.getId() == R.id.button_html) {
            String htmlString = ShareInventoryStatusHtml.buildShareInventoryStatusHtml(sortedCategoriesHashMap, inventorySiteName);
            // The HTML file job is started with execute(), and the dialog is dismissed as soon as
            // this call returns.
            new SuppliesUtils.saveHtmlFileToStorage(fileName, htmlString, shareTextTitle).execute();
        } else if (selectedButton.getId() == R.id.button_csv) {
            // The CSV rows are the sorted parts of each non-empty selected category, joined in
            // selection order.
            new SuppliesUtils.csvFileWriter(PrintOSApplication.getAppContext(), totalSuppliesModelsList, fileName, shareTextTitle).execute();
        } else if (selectedButton.getId() == R.id.button_text) {
            // The body is the title, which ends in two newlines, then two spaces, the category
            // blocks and a newline.
            String shareTextDefaultUrl = String.format(SHARE_TEXT_FORMAT_CATEGORY_PARTS_FORMAT, String.format(SHARE_TITLE, inventorySiteName), text);
            AppUtils.shareText(PrintOSApplication.getAppContext(), shareTextTitle, shareTextTitle, shareTextDefaultUrl);
        }
        Analytics.sendEvent("user shared inventory", shareFormatTag);
        // Closing the dialog here also ends the loop's use of adapter state;
        // sortedCategoriesHashMap is not cleared.
        dismiss();
    }

    /**
     * Sorts the given list in place into ascending numeric order and returns the same instance,
     * not a copy.
     */
    private ArrayList<Integer> sortSelectedCategoriesIndexes(ArrayList<Integer> arrayList) {
        Collections.sort(arrayList, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
        return arrayList;
    }

    public void addRadioButtons() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        suppliesSitesList.setLayoutManager(layoutManager);
        // The adapter gets the same list instances held in the fields, so both read one set of
        // parallel lists.
        adapter = new SupplyCategoryAdapter(keysList, countsList);
        suppliesSitesList.setAdapter(adapter);
    }


    class SupplyCategoryAdapter extends
            RecyclerView.Adapter<SupplyCategoryAdapter.SupplyItemViewHolder> {

        /**
         * Positions of the selected rows. Positions 0 and 1 are selected from the start.
         */
        private ArrayList<Integer> selectedIndexes = new ArrayList<>();
        private ArrayList<InventoryStatusCategories> keysList;
        private ArrayList<Integer> countsList;
        /**
         * Sum of the counts of the selected categories, recomputed on every row bind.
         */
        private Integer numberOfItems;

        SupplyCategoryAdapter(ArrayList<InventoryStatusCategories> keysList, ArrayList<Integer> countsList) {
            this.keysList = keysList;
            this.countsList = countsList;
            selectedIndexes.add(0);
            selectedIndexes.add(1);
        }

        @NonNull
        @Override
        public SupplyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.share_inventory_parts_category_item, parent, false);
            return new SupplyItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SupplyItemViewHolder holder, int position) {
            // Category and count are read at the holder's current adapter position from the
            // parallel lists.
            InventoryStatusCategories category = keysList.get(holder.getAdapterPosition());
            Integer partsCount = countsList.get(holder.getAdapterPosition());

            holder.supplyCategoryTextView.setText(String.format(CATEGORY_NAME_AND_COUNT_FORMAT, getString(category.getInventoryStatusResourceId()), partsCount));

            // The selected state lets the row's background reflect whether the category is picked.
            holder.viewItem.setSelected(selectedIndexes.contains(holder.getAdapterPosition()));

            holder.checkImage.setBackgroundResource(selectedIndexes.contains(holder.getAdapterPosition()) ? R.drawable.checkbox_on_idle : R.drawable.checkbox_off_idle);

            // Every bound row repeats this sum and resets the share button. For example, with
            // counts [3, 0, 5], a selection {0, 1} gives 3 and enables sharing, while {1} alone
            // gives 0 and disables it.
            numberOfItems = 0;

            for (int i = 0; i < selectedIndexes.size(); i++) {
                // Selected positions past the end of countsList, such as the preselected 1 when
                // only one category exists, are skipped instead of read.
                if (getSelectedIndexes().get(i) < countsList.size()) {
                    numberOfItems += countsList.get(getSelectedIndexes().get(i));
                }
            }
            turnShareButtonOnOrOff(numberOfItems > 0);
        }

        @Override
        public int getItemCount() {
            // With no key list the RecyclerView shows no rows.
            return (keysList == null) ? 0 : keysList.size();
        }

        class SupplyItemViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.supply_category_text_view)
            TextView supplyCategoryTextView;

            @Bind(R.id.checked_image)
            View checkImage;

            View viewItem;

            /**
             * Holds the position of the last tap on this row and is updated in the click listener.
             */
            int index;


            SupplyItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                viewItem = itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = getAdapterPosition();
                        // A tap toggles the position: it is removed if present, otherwise added.
                        if (index < getItemCount()) {
                            if (selectedIndexes.contains(index)) {
                                // Removal finds the matching element and removes it by its slot,
                                // since remove(index) on an Integer list would treat index as a
                                // list position.
                                for (int i = 0; i < selectedIndexes.size(); i++) {
                                    if (selectedIndexes.get(i).equals(index)) {
                                        selectedIndexes.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                selectedIndexes.add(index);
                            }
                            // Every visible row is rebound, so check marks, the count sum and the
                            // share button all reflect the new selection.
                            notifyDataSetChanged();
                        }
                    }
                });
            }

        }

        /**
         * Returns the live selection list after sorting it in place, so callers share the
         * adapter's own state.
         */
        ArrayList<Integer> getSelectedIndexes() {
            return sortSelectedCategoriesIndexes(selectedIndexes);
        }

    }
}
