/*
 * Static helpers for the supplies screens. They build localized box and unit quantity text from
 * the application context, and convert between shipment item data and supplies item view models in
 * both directions. They sort supply items into category groups and can write an inventory list as
 * CSV, or a given HTML string, into a PrintOSInventories folder on external storage. Both writers
 * are AsyncTasks: doInBackground returns the file path, or null on failure, and onPostExecute
 * shares the file only when that path is not null. Sorting first groups items per category in a
 * LinkedHashMap through addToList, then orders the groups by case-insensitive name, with SLOTHER
 * last.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.supplies.ScannedShipperItemData;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Supplies utils class
 */

public class SuppliesUtils {

    private static final int MIN_ALLOWED_TOUCH_DISTANCE_BEFORE_KEYBOARD_CLOSING = 5;
    /**
     * Orders items by their item number using plain String ordering. Null items and null item
     * numbers sort after non-null ones, so item numbers "B", null, "A" end up as "A", "B", null.
     */
    private static final Comparator<SuppliesItemViewModel> ITEM_NUMBER_COMPARATOR = new Comparator<SuppliesItemViewModel>() {
        @Override
        public int compare(SuppliesItemViewModel lhs, SuppliesItemViewModel rhs) {
            int compare;

            if (lhs == null && rhs == null) {
                compare = 0;

            } else if (lhs == null) {
                compare = 1;

            } else if (rhs == null) {
                compare = -1;

            } else {
                String lhsString = lhs.getItemNumber();
                String rhsString = rhs.getItemNumber();

                if (lhsString == null && rhsString == null) {
                    compare = 0;

                } else if (lhsString == null) {
                    compare = 1;

                } else if (rhsString == null) {
                    compare = -1;

                } else {
                    // Lexicographic and case-sensitive, so "10" sorts before "9" and "Z" before
                    // "a".
                    compare = lhsString.compareTo(rhsString);
                }
            }

            return compare;
        }
    };

    /**
     * Orders category names case-insensitively, with null names last. For example, "b", "A" and
     * null sort as "A", "b", null.
     */
    private static final Comparator<String> NAME_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            int compare;

            if (lhs == null && rhs == null) {
                compare = 0;

            } else if (lhs == null) {
                compare = 1;

            } else if (rhs == null) {
                compare = -1;

            } else {
                compare = lhs.toLowerCase().compareTo(rhs.toLowerCase());
            }

            return compare;
        }
    };
    /**
     * Placeholder used wherever a text value is missing: the string fields of view models built
     * from order data, CSV cells, and a null title.
     */
    private static final String SUPPLY_EMPTY_ITEM = "";
    /**
     * The two non-blank values getPartStatus can return.
     */
    private static final String SHIPPED_STATUS = "Shipped";
    private static final String ORDERED_STATUS = "Ordered";

    /**
     * Returns text to display boxes and units.
     * Example: 1 box and 2 units, 2 boxes and 1 unit, 1 box, 1 unit
     * The application context is used to get the translated text.
     */
    public static String getBoxesAndUnitsText(int boxes, int units, boolean isTotalText) {
        // Worked example: boxes=2, units=1 gives the localized "boxes" text for 2 and the "one
        // unit" text, joined by supplies_open_order_quantity. Counts of zero or below leave their
        // part null.
        String text = null;
        String boxesText = null;
        String unitsText = null;

        Context context = PrintOSApplication.getAppContext();
        if (context != null) {
            if (boxes > 0) {
                if (boxes == 1) {
                    boxesText = context.getString(R.string.supplies_open_order_one_box);
                } else {
                    boxesText = context.getString(R.string.supplies_open_order_boxes,
                            HPLocaleUtils.getLocalizedValue(boxes));
                }
            }
            if (units > 0) {
                if (units == 1) {
                    unitsText = context.getString(R.string.supplies_open_order_one_unit);
                } else {
                    unitsText = context.getString(R.string.supplies_open_order_units,
                            HPLocaleUtils.getLocalizedValue(units));
                }
            }
            // Picks the zero text when neither count is positive. For a total (isTotalText true)
            // it falls to the else branch and shows zero units. Otherwise the inner branch shows
            // zero boxes.
            if (boxesText != null || unitsText != null || !isTotalText) {
                if (boxesText == null && unitsText == null) {
                    // Show 0 boxes
                    text = context.getString(R.string.supplies_open_order_boxes,
                            HPLocaleUtils.getLocalizedValue(0));
                } else if (boxesText == null) {
                    text = unitsText;
                } else if (unitsText == null) {
                    text = boxesText;
                } else {
                    text = context.getString(R.string.supplies_open_order_quantity, boxesText, unitsText);
                }
            } else {
                text = context.getString(R.string.supplies_open_order_units, HPLocaleUtils.getLocalizedValue(0));
            }

            // Guards the result so callers never receive null while a context exists.
            if (text == null) {
                text = context.getString(R.string.unknown_value);
            }
        } else {
            // shouldn't happen
            text = "";
        }

        return text;
    }

    /**
     * Builds the units-per-box text. For units=12 the localized "12 units" phrase is formatted
     * into edit_inventory_item_units_per_box, and units=1 uses the single-unit phrase. Zero or
     * negative units, or a missing context, yield an empty string instead.
     */
    public static String getMPSText(int units) {
        String stringText = null;

        Context context = PrintOSApplication.getAppContext();
        if (context == null) {
            // shouldn't happen
            stringText = "";
        } else {
            if (units > 0) {
                if (units == 1) {
                    stringText = context.getString(R.string.supplies_open_order_one_unit);
                } else {
                    stringText = context.getString(
                            R.string.supplies_open_order_units, HPLocaleUtils.getLocalizedValue(units));
                }
            }

            // stringText is still null here whenever units was not positive.
            if (!TextUtils.isEmpty(stringText)) {
                stringText = String.format(context.getString(R.string.edit_inventory_item_units_per_box), stringText);
            } else {
                stringText = "";
            }
        }

        return stringText;
    }

    /**
     * Map order data to SuppliesViewModel
     */
    public static List<SuppliesItemViewModel> mapOrderDataToSuppliesViewModels(List<ScannedShipperItemViewModel.ShipmentItemData> shipmentItemDataArr) {
        // Only the item number, description, id, quantity, MPS and category are carried over;
        // every other field is zero, false or the placeholder. The input list must not be null,
        // because the for-each loop would throw.
        List<SuppliesItemViewModel> suppliesItemViewModels = new ArrayList<>();
        SuppliesItemViewModel suppliesItemViewModel;
        double zeroValue = 0.0;
        int zeroInt = 0;

        for (ScannedShipperItemViewModel.ShipmentItemData shipmentItemData : shipmentItemDataArr) {
            // Entries with a null or empty item number are dropped, so the output can be shorter
            // than the input.
            if(!TextUtils.isEmpty(shipmentItemData.getItemNumber())) {
                suppliesItemViewModel =
                        new SuppliesItemViewModel(
                                shipmentItemData.getItemNumber(),
                                shipmentItemData.getDescription(),
                                shipmentItemData.getId(),
                                false,
                                zeroInt,
                                zeroInt,
                                zeroInt,
                                shipmentItemData.getQuantity(),
                                shipmentItemData.getMPS(),
                                SUPPLY_EMPTY_ITEM,
                                SUPPLY_EMPTY_ITEM,
                                zeroValue,
                                zeroValue,
                                zeroValue,
                                false,
                                false,
                                shipmentItemData.getCategory(),
                                false,
                                SUPPLY_EMPTY_ITEM);
                suppliesItemViewModels.add(suppliesItemViewModel);
            }
        }
        return suppliesItemViewModels;
    }

        /**
         * Maps the SuppliesViewModel to ScannedShipperItemViewModel.ShipmentItemData
         */
    public static List<ScannedShipperItemViewModel.ShipmentItemData> mapSuppliesViewModelsToOrderData(List<SuppliesItemViewModel> suppliesItemViewModels) {
        // Reverse mapping, with no filtering: each view model passes its days left, stock
        // quantity, item number, description, MPS and category to the ShipmentItemData
        // constructor, in that order. No id is passed.
        List<ScannedShipperItemViewModel.ShipmentItemData> shipmentItemDataList  = new ArrayList<>();
        ScannedShipperItemViewModel.ShipmentItemData shipmentItemData;
        for (SuppliesItemViewModel suppliesItemViewModel : suppliesItemViewModels ){
            shipmentItemData =
                    new ScannedShipperItemViewModel.ShipmentItemData(suppliesItemViewModel.getDaysLeft(),
                            suppliesItemViewModel.getQuantityInStock(),
                            suppliesItemViewModel.getItemNumber(),
                            suppliesItemViewModel.getDescription(),
                            suppliesItemViewModel.getMPS(),
                            suppliesItemViewModel.getCategory());
            shipmentItemDataList.add(shipmentItemData);
        }
        return shipmentItemDataList;
    }


    /**
     * Writes the items to PrintOSInventories/<name>.csv under external storage, off the main
     * thread. The file gets the header line, then one row per item: item number, quoted
     * description, inventory status and item status. The result is the file path, or null if
     * anything threw; onPostExecute shares the file only for a non-null path.
     */
    public static class csvFileWriter extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final List<SuppliesItemViewModel> suppliesItemViewModelList;
        private final String csvFileName;
        private final String shareTitle;
        final String COMMA_DELIMITER = ",";
        final String NEW_LINE_SEPARATOR = "\n";
        final String FILE_HEADER = "part number, part description, category, status(shipped/ordered/empty)";
        /**
         * Kept as a field so the finally block can flush and close whatever writer was opened
         * before an exception.
         */
        FileWriter fileWriter = null;

        public csvFileWriter(Context mContext, List<SuppliesItemViewModel> mSuppliesItemViewModelList, String mCsvFileName, String _shareTitle) {
            this.context = mContext;
            this.suppliesItemViewModelList = mSuppliesItemViewModelList;
            this.csvFileName = mCsvFileName;
            this.shareTitle = _shareTitle;
        }

        @Override
        protected String doInBackground(Void... voids) {
            String fileName = null;
            try {
                // The result of mkdir is not checked. If the folder cannot be created, the
                // FileWriter constructor throws and the task returns null.
                File folder = new File(Environment.getExternalStorageDirectory() + "/" + "PrintOSInventories");
                if (!folder.exists()) {
                    folder.mkdir();
                }
                // Spaces become underscores, so the name "Site A" yields
                // ".../PrintOSInventories/Site_A.csv". An existing file with that name is
                // overwritten.
                fileName = folder.toString() + "/" + csvFileName.replaceAll(" ", "_") + ".csv";
                fileWriter = new FileWriter(fileName);
                fileWriter.append(FILE_HEADER.toString());
                fileWriter.append(NEW_LINE_SEPARATOR);
                for (SuppliesItemViewModel suppliesItemViewModel : suppliesItemViewModelList) {
                    fileWriter.append(SuppliesUtils.checkIfEmpty(suppliesItemViewModel.getItemNumber()));
                    fileWriter.append(COMMA_DELIMITER);
                    // The description is wrapped in double quotes so a comma inside it stays in
                    // one CSV cell.
                    fileWriter.append("\"" + SuppliesUtils.checkIfEmpty(suppliesItemViewModel.getDescription()) + "\"");
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append(SuppliesUtils.checkIfEmpty(suppliesItemViewModel.getInventoryStatus()));
                    fileWriter.append(COMMA_DELIMITER);
                    fileWriter.append(SuppliesUtils.checkIfEmpty(suppliesItemViewModel.getItemStatus()));
                    fileWriter.append(NEW_LINE_SEPARATOR);
                }
            } catch (Exception e) {
                // Any failure while opening or writing turns the result into null, so nothing is
                // shared, although a partly written file may remain.
                fileName = null;
            } finally {
                try {
                    if (fileWriter != null) {
                        // Flushing before closing pushes any buffered rows to the file. Errors
                        // here are swallowed and do not change the returned path.
                        fileWriter.flush();
                        fileWriter.close();
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }
            return fileName;
        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);
            // writing the file failed, nothing to share
            if (url == null) {
                return;
            }
            File fileLocation = new File(url);
            // Shares with the context given to the constructor and passes false as the last flag;
            // the HTML task passes true.
            AppUtils.shareFile(context, fileLocation, shareTitle, false);

        }
    }

    /**
     * Writes the given HTML string to PrintOSInventories/<name>.html in the same folder as the CSV
     * task, using the same space-to-underscore naming. It returns the path, or null if writing
     * threw, and shares the file only on success.
     */
    public static class saveHtmlFileToStorage extends AsyncTask<Void, Void, String> {
        private String fileName;
        private String html;
        private final String shareTitle;

        public saveHtmlFileToStorage(String name, String mhtml, String _shareTitle) {
            fileName = name;
            html = mhtml;
            shareTitle = _shareTitle;
        }

        @Override
        protected String doInBackground(Void... voids) {
            File folder = new File(Environment.getExternalStorageDirectory() + "/" + "PrintOSInventories");
            if (!folder.exists()) {
                folder.mkdir();
            }
            String url = folder.toString() + "/" + fileName.replaceAll(" ", "_") + ".html";

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(url);
                // String.getBytes() encodes with the platform default charset.
                byte[] data = html.getBytes();
                out.write(data);
                // Closing here and again in finally is harmless, because closing an already closed
                // FileOutputStream has no effect.
                out.close();
            } catch (Exception e) {
                // writing the file failed, nothing to share
                url = null;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }
            return url;
        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);
            // writing the file failed, nothing to share
            if (url == null) {
                return;
            }
            File fileLocation = new File(url);
            // Shares with the application context, not an Activity context, and passes true as the
            // last flag.
            AppUtils.shareFile(PrintOSApplication.getAppContext(), fileLocation, shareTitle, true);
        }
    }

    /**
     * Turns a null or empty string into the placeholder, so CSV cells never contain the text
     * "null".
     */
    public static String checkIfEmpty(String item) {
        return TextUtils.isEmpty(item) ? SUPPLY_EMPTY_ITEM : item;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise items are grouped by
     * category, each group is ordered by item number, and the groups are concatenated in
     * case-insensitive name order with SLOTHER last. For example, categories "b", "SLOTHER" and
     * "A" come out as the A items, then the b items, then the SLOTHER items.
     */
    public static List<SuppliesItemViewModel> sortSupplyItemsBasedOnCategory(List<SuppliesItemViewModel>suppliesItemViewModelList) {
        List<SuppliesItemViewModel> sortedSuppliesItemViewModelsList = null;
        if(suppliesItemViewModelList!=null && !suppliesItemViewModelList.isEmpty()) {
            sortedSuppliesItemViewModelsList = new ArrayList<>();
            LinkedHashMap<String,List<SuppliesItemViewModel>> categoriesHashMap = new LinkedHashMap<>();
            for (int i = 0; i < suppliesItemViewModelList.size(); i++) { // getting the categories and creating map
                // addToList drops an item that already equals one in its group, so duplicates are
                // removed per category.
                categoriesHashMap = addToList(suppliesItemViewModelList.get(i).getCategory(),suppliesItemViewModelList.get(i),categoriesHashMap);
            }

           List<String> categoriesNamesList = new ArrayList<>();
            categoriesNamesList.addAll(categoriesHashMap.keySet());
            // A null category key sorts to the end here. Since it never matches SLOTHER, its items
            // land just before the SLOTHER group.
            Collections.sort(categoriesNamesList, NAME_COMPARATOR);

            List<SuppliesItemViewModel> otherItemsList = new ArrayList<>();
            Iterator iterator = categoriesNamesList.iterator();
            while (iterator.hasNext()){
                String category = (String) iterator.next();
                // SLOTHER is held back here so its items can be appended once, after every other
                // category.
                if (!SuppliesItemViewModel.Category.SLOTHER.getCategory().equalsIgnoreCase(category))
                    sortedSuppliesItemViewModelsList.addAll(categoriesHashMap.get(category));
                else
                    otherItemsList.addAll(categoriesHashMap.get(category));
            }
            // SLOTHER items go last, after every other category, whatever their name order.
            sortedSuppliesItemViewModelsList.addAll(otherItemsList);
        }
        return sortedSuppliesItemViewModelsList;
    }

    /**
     *
     * @param mapKey is the element which is used as a key of the map
     * @param myItem is the object added to map
     * @return the updated map
     */
    private static synchronized LinkedHashMap<String, List<SuppliesItemViewModel>> addToList(final String mapKey,SuppliesItemViewModel myItem ,
    LinkedHashMap<String, List<SuppliesItemViewModel>> categoriesHashMap) {
        // Mutates the given map in place and returns the same map. Each group is re-sorted after
        // every insertion, so each list stays ordered by ITEM_NUMBER_COMPARATOR after every call.
        // Duplicates are detected with List.contains, which relies on the item's equals.
        List<SuppliesItemViewModel> itemsList = categoriesHashMap.get(mapKey);

        // if list does not exist create it
        if(itemsList == null) {
            itemsList = new ArrayList<>();
            itemsList.add(myItem);
            Collections.sort(itemsList, ITEM_NUMBER_COMPARATOR);
            categoriesHashMap.put(mapKey, itemsList);
        } else {
            // add if item is not already in list
            if(!itemsList.contains(myItem)) {
                itemsList.add(myItem);
                Collections.sort(itemsList, ITEM_NUMBER_COMPARATOR);
            }
        }
       return categoriesHashMap;
    }


    /**
     * Returns the part status
     */
    static String getPartStatus(int quantityInTransit, int orderedQuantity) {
        // inventory item status
        String itemStatus = "";

        // Items in transit take precedence over ordered ones. Examples: (3, 5) gives Shipped, (0,
        // 5) gives Ordered, and (0, 0) keeps the blank status.
        if (quantityInTransit > 0) {
            itemStatus = SHIPPED_STATUS;

        } else if (orderedQuantity > 0) {
            itemStatus = ORDERED_STATUS;
        }
        return itemStatus;
    }

    /**
     * Returns the mapped list to add ShipmentItemData to Shipper
     */
    static List<ScannedShipperItemData.shipmentItemData> mapOrderDataViewModelsToOrderData(List<ScannedShipperItemViewModel.ShipmentItemData> shipmentItemDataViewModels) {
        // Copies the id, item number, description and MPS into a new data object, and stores the
        // view model's quantity as the shipped quantity. The category is not copied.
        List<ScannedShipperItemData.shipmentItemData> shipmentItemDataArrayList = new ArrayList<>();
        ScannedShipperItemData.shipmentItemData shipmentItemData;

        for (ScannedShipperItemViewModel.ShipmentItemData shipmentItemDataViewModel : shipmentItemDataViewModels) {
            shipmentItemData = new ScannedShipperItemData.shipmentItemData();
            shipmentItemData.setId(shipmentItemDataViewModel.getId());
            shipmentItemData.setItemNumber(shipmentItemDataViewModel.getItemNumber());
            shipmentItemData.setQuantityShipped(shipmentItemDataViewModel.getQuantity());
            shipmentItemData.setDescription(shipmentItemDataViewModel.getDescription());
            shipmentItemData.setMPS(shipmentItemDataViewModel.getMPS());
            shipmentItemDataArrayList.add(shipmentItemData);
        }
        return shipmentItemDataArrayList;
    }

    /**
     * Returns the title, struck through when ordering isn't possible
     */
    public static Spannable getCanOrderTitle(String titleDes, boolean canOrder, int subTitleLength){
        // A null title becomes the placeholder so that SpannableString can be built.
        if(titleDes == null)
            titleDes = SUPPLY_EMPTY_ITEM;

        Spannable titleDesSpan = new SpannableString(titleDes);
        if (!canOrder) {
            // Strikes through the first subTitleLength characters. subTitleLength must be between
            // 0 and the title length, or setSpan throws an IndexOutOfBoundsException.
            titleDesSpan.setSpan(new StrikethroughSpan(), 0, subTitleLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return titleDesSpan;
    }
}
