/*
 * Static helpers for the supplies inventory screens. They build localized quantity text from the
 * application-wide context, convert between scanned-shipment items, supply view models and remote
 * shipment items, and order supply lists by item number and category. They also export a list to a
 * CSV or HTML file under the app's external files directory and then share it. Text helpers return
 * an empty string when no application context is available. The two AsyncTask classes write on a
 * background thread and hand the resulting File, or null after a failure, to AppUtils.shareFile on
 * the main thread.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.supplies.ShipperItemData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class SuppliesUtils {
    public static final long CELL_CLICKING_DELAY = 1000; //1 second.
    private static final String ORDERED_STATUS = "Ordered";
    private static final String SHIPPED_STATUS = "Shipped";
    /**
     * Filler returned by checkIfEmpty and getPartStatus and used for absent strings in new view
     * models and CSV cells.
     */
    private static final String SUPPLY_EMPTY_ITEM = "";
    /**
     * Orders view models by item number with case-sensitive String.compareTo, so "A10" sorts
     * before "A2"; null models, then null item numbers, go after every non-null one.
     */
    private static final Comparator<SuppliesItemViewModel> ITEM_NUMBER_COMPARATOR = new Comparator<SuppliesItemViewModel>() {
        @Override
        public int compare(SuppliesItemViewModel item1, SuppliesItemViewModel item2) {
            if (item1 == null && item2 == null) {
                return 0;
            } else if (item1 == null) {
                return 1;
            } else if (item2 == null) {
                return -1;
            }
            String itemNumber1 = item1.getItemNumber();
            String itemNumber2 = item2.getItemNumber();
            if (itemNumber1 == null && itemNumber2 == null) {
                return 0;
            } else if (itemNumber1 == null) {
                return 1;
            } else if (itemNumber2 == null) {
                return -1;
            } else {
                return itemNumber1.compareTo(itemNumber2);
            }
        }
    };
    /**
     * Lowercases both names before comparing, so "apple" precedes "Banana", although plain
     * compareTo would put "Banana" first; null names sort last.
     */
    private static final Comparator<String> NAME_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String item1, String item2) {
            if (item1 == null && item2 == null) {
                return 0;
            } else if (item1 == null) {
                return 1;
            } else if (item2 == null) {
                return -1;
            } else {
                return item1.toLowerCase().compareTo(item2.toLowerCase());
            }
        }
    };

    /**
     * Builds the boxes part and the units part separately, then joins them: (2, 3) fills the
     * combined quantity template with both parts, (0, 1) yields only the one-unit text, and (0, 0)
     * yields a zero count in the boxes template, or in the units template when forceUnitsText is
     * true.
     */
    public static String getBoxesAndUnitsText(int quantityInBoxes, int quantityInUnits, boolean forceUnitsText) {
        Context context = PrintOSApplication.getAppContext();
        if (context == null) {
            return "";
        }
        // Zero or negative box counts give no boxes part, and exactly one box uses its own
        // singular string.
        String boxesText = (quantityInBoxes <= 0) ? null : (quantityInBoxes == 1) ? context.getString(R.string.supplies_open_order_one_box) : context.getString(R.string.supplies_open_order_boxes, HPLocaleUtils.getLocalizedValue(quantityInBoxes));
        String unitsText = null;
        if (quantityInUnits > 0) {
            if (quantityInUnits == 1) {
                unitsText = context.getString(R.string.supplies_open_order_one_unit);
            } else {
                unitsText = context.getString(R.string.supplies_open_order_units, HPLocaleUtils.getLocalizedValue(quantityInUnits));
            }
        }
        // Handles the case where neither part was produced, which happens when both counts are
        // zero or negative.
        if (boxesText == null && unitsText == null && !forceUnitsText) {
            boxesText = context.getString(R.string.supplies_open_order_boxes, HPLocaleUtils.getLocalizedValue(0));
        } else if (boxesText == null && unitsText == null) {
            boxesText = context.getString(R.string.supplies_open_order_units, HPLocaleUtils.getLocalizedValue(0));
        } else if (boxesText == null) {
            boxesText = unitsText;
        } else if (unitsText != null) {
            boxesText = context.getString(R.string.supplies_open_order_quantity, boxesText, unitsText);
        }
        return boxesText != null ? boxesText : context.getString(R.string.unknown_value);
    }

    /**
     * Returns the units-per-box label, or an empty string when unitsPerBox is zero or negative;
     * exactly one unit uses the singular unit string.
     */
    public static String getMPSText(int unitsPerBox) {
        Context context = PrintOSApplication.getAppContext();
        if (context == null) {
            return "";
        }
        String unitsText = (unitsPerBox <= 0) ? null : (unitsPerBox == 1) ? context.getString(R.string.supplies_open_order_one_unit) : context.getString(R.string.supplies_open_order_units, HPLocaleUtils.getLocalizedValue(unitsPerBox));
        return !TextUtils.isEmpty(unitsText) ? String.format(context.getString(R.string.edit_inventory_item_units_per_box), unitsText) : "";
    }

    /**
     * Builds view models only for items with a non-empty item number. Net price and currency are
     * copied from the supply already known to SuppliesObservableUtils under that number, and the
     * other numeric and boolean fields are zero or false. The result is sorted by item number, and
     * orderData must be non-null.
     */
    public static List<SuppliesItemViewModel> mapOrderDataToSuppliesViewModels(List<ScannedShipperItemViewModel.ShipmentItemData> orderData) {
        List<SuppliesItemViewModel> result = new ArrayList<>();
        for (ScannedShipperItemViewModel.ShipmentItemData item : orderData) {
            if (!TextUtils.isEmpty(item.getItemNumber())) {
                SuppliesItemViewModel originalSupply = SuppliesObservableUtils.getModel(item.getItemNumber());
                // A part number with no known supply gets price 0.0 and an empty currency instead
                // of dereferencing a null model.
                boolean isPartNumberNewSupply = originalSupply == null;
                result.add(new SuppliesItemViewModel(item.getItemNumber(), item.getDescription(), item.getId(), false,
                        0, 0, 0, item.getQuantity(), item.getMPS(), SUPPLY_EMPTY_ITEM, SUPPLY_EMPTY_ITEM, 0.0, 0.0, 0.0, false, false, false, item.getCategory(), false, SUPPLY_EMPTY_ITEM, false,
                        isPartNumberNewSupply ? 0.0 : originalSupply.getNetPrice(), isPartNumberNewSupply ? SUPPLY_EMPTY_ITEM : originalSupply.getCurrency()));
            }
        }
        Collections.sort(result, ITEM_NUMBER_COMPARATOR);

        return result;
    }

    /**
     * Converts every item, including those without an item number, keeping the input order and
     * doing no sorting.
     */
    public static List<ScannedShipperItemViewModel.ShipmentItemData> mapSuppliesViewModelsToOrderData(List<SuppliesItemViewModel> orderData) {
        List<ScannedShipperItemViewModel.ShipmentItemData> result = new ArrayList<>();
        for (SuppliesItemViewModel item : orderData) {
            result.add(new ScannedShipperItemViewModel.ShipmentItemData(item.getDaysLeft(), item.getQuantityInStock(), item.getItemNumber(), item.getDescription(), item.getMPS(), item.getCategory(), item.getNetPrice(), item.getCurrency()));
        }
        return result;
    }

    /**
     * Maps each item's quantity into quantityArrived; category, price and currency are not carried
     * into the remote model.
     */
    static List<ShipperItemData.shipmentItemData> mapOrderDataViewModelsToOrderData(List<ScannedShipperItemViewModel.ShipmentItemData> orderData) {
        List<ShipperItemData.shipmentItemData> result = new ArrayList<>();
        for (ScannedShipperItemViewModel.ShipmentItemData item : orderData) {
            ShipperItemData.shipmentItemData shipmentItemData = new ShipperItemData.shipmentItemData();
            shipmentItemData.setId(item.getId());
            shipmentItemData.setItemNumber(item.getItemNumber());
            shipmentItemData.setQuantityArrived(item.getQuantity());
            shipmentItemData.setDescription(item.getDescription());
            shipmentItemData.setMPS(item.getMPS());
            result.add(shipmentItemData);
        }
        return result;
    }

    /**
     * Shows the fixed merged-shipments dialog only when the message is non-empty; the message text
     * itself is not displayed, the dialog cannot be cancelled, and its button listener is empty.
     */
    public static void shouldShowMergedShipmentsAlertDialog(BaseActivity activity, String mergedShipmentsMessage) {
        if (!TextUtils.isEmpty(mergedShipmentsMessage)) {
            HPDialog.Builder.create()
                    .setTitle(activity.getString(R.string.tt_sim_merged_shipments_dialog_title))
                    .setBody(activity.getString(R.string.tt_sim_merged_shipments_dialog_body))
                    .setPositiveButton(activity.getString(R.string.dialog_got_it), v -> {
                    })
                    .setCancelable(false)
                    .setButtonStyle(2)
                    .build()
                    .show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Strikes through characters 0 to textLength when the item cannot be ordered, so textLength
     * must lie between 0 and the title's length or setSpan throws; a null title becomes an empty
     * string.
     */
    public static Spannable getCanOrderTitle(String title, boolean canOrder, int textLength) {
        if (title == null) {
            title = "";
        }
        Spannable spannable = new SpannableString(title);
        if (!canOrder) {
            spannable.setSpan(new StrikethroughSpan(), 0, textLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    /**
     * Maps null or empty input to the filler so that CSV cells never receive a null.
     */
    public static String checkIfEmpty(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return SUPPLY_EMPTY_ITEM;
        } else {
            return inputString;
        }
    }

    /**
     * Groups items by the category name resolved through Category, orders groups by
     * case-insensitive name, and keeps each group sorted by item number. The SLOTHER group always
     * comes last. Null or empty input returns null rather than an empty list.
     */
    public static List<SuppliesItemViewModel> sortSupplyItemsBasedOnCategory(List<SuppliesItemViewModel> inputList) {
        if (inputList == null || inputList.isEmpty()) {
            return null;
        }

        List<SuppliesItemViewModel> finalOutputList = new ArrayList<>();

        LinkedHashMap<String, List<SuppliesItemViewModel>> categoriesMapList = new LinkedHashMap<>();

        for (int i = 0; i < inputList.size(); i++) {
            // addToList mutates and returns the same map, so this reassignment keeps the same
            // instance.
            categoriesMapList = SuppliesUtils.addToList(SuppliesItemViewModel.Category.getCategory(inputList.get(i).getCategory()).getCategory(), inputList.get(i), categoriesMapList);
        }


        List<String> displayPriorityListSorted = new ArrayList<>();
        displayPriorityListSorted.addAll(categoriesMapList.keySet());

        Collections.sort(displayPriorityListSorted, NAME_COMPARATOR);

        for (String displayPriority : displayPriorityListSorted) {
            // SLOTHER is skipped here so it can be appended after all named groups; keys "Ink",
            // SLOTHER and "blanket" come out as blanket, Ink, then SLOTHER.
            if (!displayPriority.equalsIgnoreCase(SuppliesItemViewModel.Category.SLOTHER.getCategory())) {
                finalOutputList.addAll(categoriesMapList.get(displayPriority));
            }
        }

        if (categoriesMapList.containsKey(SuppliesItemViewModel.Category.SLOTHER.getCategory())) {
            finalOutputList.addAll(categoriesMapList.get(SuppliesItemViewModel.Category.SLOTHER.getCategory()));
        }
        return finalOutputList;

    }

    /**
     * Creates the key's list on first use. It adds an item only if the list does not already
     * contain an equal one, so duplicates are dropped, and it re-sorts by item number after each
     * add to keep every group ordered. It locks on the class and returns the map it was given.
     */
    private static synchronized LinkedHashMap<String, List<SuppliesItemViewModel>> addToList(String key, SuppliesItemViewModel item, LinkedHashMap<String, List<SuppliesItemViewModel>> dataMap) {
        List<SuppliesItemViewModel> list = dataMap.get(key);

        if (list == null) {
            list = new ArrayList<>();
            list.add(item);
            Collections.sort(list, ITEM_NUMBER_COMPARATOR);
            dataMap.put(key, list);
        } else {
            if (!list.contains(item)) {
                list.add(item);
                Collections.sort(list, ITEM_NUMBER_COMPARATOR);
            }
        }

        return dataMap;
    }

    /**
     * Shipped takes precedence over ordered: (2, 5) gives "Shipped", (0, 3) gives "Ordered", and
     * (0, 0) or negative counts give the filler.
     */
    static String getPartStatus(int quantityShipped, int quantityOrdered) {
        if (quantityShipped > 0) {
            return SHIPPED_STATUS;
        } else if (quantityOrdered > 0) {
            return ORDERED_STATUS;
        } else {
            return SUPPLY_EMPTY_ITEM;
        }
    }

    /**
     * Treats quantityDaysLeft as a multiplier on boxes, with zero or negative counting as 1: (3,
     * 2, 5) gives 3*2+5 = 11 and (0, 2, 5) gives 2+5 = 7.
     */
    public static int getTotalQuantity(int quantityDaysLeft, int quantityInBoxes, int quantityInUnits) {
        quantityDaysLeft = quantityDaysLeft > 0 ? quantityDaysLeft : 1;
        return quantityDaysLeft * quantityInBoxes + quantityInUnits;
    }

    /**
     * Writes the list to PrintOSInventories/<name>.csv under the app's external files directory
     * and then shares it. Each row holds the item number, the quoted description and the inventory
     * status. The item status is added only when track-and-trace is not enabled, so every row has
     * four cells.
     */
    public static class csvFileWriter extends AsyncTask<Void, Void, File> {

        private final Context context;
        private final List<SuppliesItemViewModel> suppliesItemViewModelList;
        private final String csvFileName;
        private final String shareTitle;

        final String COMMA_DELIMITER = ",";
        final String NEW_LINE_SEPARATOR = "\n";
        final String FILE_HEADER = "part number, part description, category, status(shipped/ordered/empty)";

        /**
         * Kept as a field so the finally block can flush and close whatever writer was opened,
         * even after a failure partway through.
         */
        FileWriter fileWriter = null;

        public csvFileWriter(Context context, List<SuppliesItemViewModel> suppliesItemViewModelList, String builderNameTitle, String shareTitle) {
            this.context = context;
            this.suppliesItemViewModelList = suppliesItemViewModelList;
            this.csvFileName = builderNameTitle;
            this.shareTitle = shareTitle;
        }

        @Override
        protected File doInBackground(Void... voids) {
            File csvExportedFile;
            try {
                // Uses the application context rather than the constructor's context; mkdir
                // creates only this last directory level.
                File dir = new File(PrintOSApplication.getAppContext().getExternalFilesDir(null) + "/PrintOSInventories");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // Spaces become underscores, so "Site A Stock" is written as Site_A_Stock.csv.
                String fileName = csvFileName.replaceAll(" ", "_") + ".csv";
                String fileNameWithPath = dir + "/" + fileName;
                fileWriter = new FileWriter(fileNameWithPath);
                fileWriter.append(FILE_HEADER);
                fileWriter.append(NEW_LINE_SEPARATOR);
                for (SuppliesItemViewModel suppliesItemViewModel : suppliesItemViewModelList) {
                    fileWriter.append(checkIfEmpty(suppliesItemViewModel.getItemNumber()));
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append("\"").append(checkIfEmpty(suppliesItemViewModel.getDescription())).append("\"");
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append(checkIfEmpty(suppliesItemViewModel.getInventoryStatus()));
                    fileWriter.append(COMMA_DELIMITER);
                    // The fourth column is left empty for track-and-trace users, although the
                    // header still names it.
                    if (!PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
                        fileWriter.append(checkIfEmpty(suppliesItemViewModel.getItemStatus()));
                    }
                    fileWriter.append(NEW_LINE_SEPARATOR);
                }
                csvExportedFile = new File(fileNameWithPath);
            } catch (Exception e) {
                csvExportedFile = null;
            } finally {
                try {
                    if (fileWriter != null) {
                        fileWriter.flush();
                        fileWriter.close();
                    }
                } catch (Exception ignored) {
                }
            }
            return csvExportedFile;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Runs on the main thread after doInBackground and shares with the context given to
            // the constructor.
            AppUtils.shareFile(context, file, shareTitle, false);
        }
    }

    /**
     * Writes the given HTML string to PrintOSInventories/<name>.html in the same external
     * directory, with spaces replaced by underscores, then shares it using the application
     * context.
     */
    public static class saveHtmlFileToStorage extends AsyncTask<Void, Void, File> {

        private String TAG = saveHtmlFileToStorage.class.getCanonicalName();

        private String fileName, html;
        private final String shareTitle;

        public saveHtmlFileToStorage(String fileName, String html, String shareTitle) {
            this.fileName = fileName;
            this.html = html;
            this.shareTitle = shareTitle;
        }


        @Override
        protected File doInBackground(Void... voids) {
            File dir = new File(PrintOSApplication.getAppContext().getExternalFilesDir(null) + "/PrintOSInventories");
            if (!dir.exists()) {
                dir.mkdir();
            }
            String fileNameWithPath = dir + "/" + fileName.replaceAll(" ", "_") + ".html";
            try {
                OutputStream out = new FileOutputStream(fileNameWithPath);
                try {
                    // getBytes() encodes with the platform default charset, not one declared in
                    // the HTML.
                    out.write(html.getBytes());
                } finally {
                    out.close();
                }
            } catch (FileNotFoundException e) {
                // Write errors are logged and nothing is shared.
                HPLogger.e(TAG, e.getMessage());
                return null;
            } catch (IOException e) {
                HPLogger.e(TAG, e.getMessage());
                return null;
            }
            return new File(fileNameWithPath);
        }

        @Override
        protected void onPostExecute(File htmlFile) {
            super.onPostExecute(htmlFile);
            // Receives null after a write failure and passes it to shareFile unchanged.
            AppUtils.shareFile(PrintOSApplication.getAppContext(), htmlFile, shareTitle, true);
        }
    }
}
