/*
 * Builds the HTML body used to share the inventory status report of one site.
 * buildShareInventoryStatusHtml loads an HTML template from the app assets and fills in the site
 * and the current date and time. For each inventory status category it appends a title row with
 * the category icon, color, name and item count, then one table row per supply item. Each item row
 * carries the part number, the description and delivery status icons. All values are inserted by
 * plain text replacement of the @...@ placeholders in the constant fragments below.
 */
package com.hp.printosmobile.presentation.modules.supplies.sharedialog;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ShareInventoryStatusHtml {

    // Placeholders substituted into the HTML template and fragments below
    private static final String SUPPLY_ITEM_NUMBER = "@ITEN_PN@";
    private static final String SUPPLY_ITEM_DESCRIPTION = "@ITEM_DESC@";
    private static final String SUPPLY_CATEGORY_TEXT = "@CATEGORY_TEXT@";
    private static final String SUPPLY_CATEGORY_COLOR = "@CATEGORY_COLOR@";
    private static final String SUPPLY_DELIVERY_STATUS_CELLS = "@DELIVERY_STATUS_CELLS@";
    private static final String SUPPLY_CATEGORY_IMAGE_RESOURCE = "@CATEGORY_IMAGE_RESOURCE@";
    private static final String SUPPLY_CATEGORY_IMAGE="@CATEGORY_IMAGE@";

    /**
     * Day-month-year, then 24-hour time, separated by " / ".
     */
    private static final String DATE_TIME_FORMAT = "dd-MM-yyyy / HH:mm";
    private static final String INVENTORY_PART_NUMBER = "<p style=\"margin-left:8px;vertical-align:middle;padding-top: 12px;text-align: left;\">" + SUPPLY_ITEM_NUMBER + "</p>";
    /**
     * Used for items that cannot be ordered, so their part number is shown struck through.
     */
    private static final String OBSOLETE_INVENTORY_PART_NUMBER = "<p style=\"margin-left:8px;vertical-align:middle;padding-top: 12px;text-align: left;\"><strike>" + SUPPLY_ITEM_NUMBER + "</strike></p>";
    /**
     * A single full-width row whose colspan of 3 matches the three cells of INVENTORY_CELL_ITEM;
     * it holds the category image and the colored category title.
     */
    private static final String CATEGORY_TITLE_FORMAT =
            "<tr style=\"height: 41px;\"><td colspan=\"3\" style=\"padding:8px;border-bottom:1px solid #ddd;background:rgba(0, 0, 0, 0.03);\">" + SUPPLY_CATEGORY_IMAGE + "<span style=\"height:21px;padding-left:6px;font-size:15px;font-family:'Open Sans',sans-serif;" +
                    "color:" + SUPPLY_CATEGORY_COLOR + ";font-weight:SemiBold;\">" + SUPPLY_CATEGORY_TEXT + "</span></td></tr>";
    /**
     * Image names on the image server, substituted into DELIVERY_STATUS_IMG by
     * getDeliveryStatusImagesString.
     */
    private static final String SHIPPED_IMAGE = "icon_delivered";

    private static final String ORDERED_IMAGE = "icon_intransit";
    /**
     * The asset loaded as the page skeleton. It must contain the CURRENT_DATE, SITE_ID and
     * INVENTORY_DATA placeholders, because replace silently does nothing for a missing marker.
     */
    private static final String GRAPH_SHARE_INVENTORY_STATUS_HTML_FILE_NAME = "share_inventory_status_html_template.html";

    private static final String CURRENT_DATE="@CURRENT_DATE@";
    private static final String SITE_ID="@INVENTORY_SITE@";
    private static final String INVENTORY_DATA="@INVENTORY_DATA@";
    private static final String PART_NUMBER="@INVENTORY_PART_NUMBER@";

    private static final String INVENTORY_CELL_ITEM = "<tr><td style=\"width:20%;overflow-wrap: break-word;padding-left:8px;padding-top:8px;padding-bottom:8px;border-bottom:1px solid #ddd;\">\n" +
            "<div style=\"background:#FFFFFF;display:flex;align-items:left;\"><img src=\"" + SUPPLY_CATEGORY_IMAGE_RESOURCE +
            "\" style=\"height:40px;padding-top:14px;width:40px;padding-bottom:13px;\"/>\n" +
            "<div style=\"height:26px;font-size:13px;color:rgba(0, 0, 0, 0.8);font-family: 'Open Sans',sans-serif;\">" + PART_NUMBER +
            "</div>\n" +
            "</div></td>\n" +
            "<td style=\"overflow-wrap: break-word;padding:8px;max-width:0;border-bottom:1px solid #ddd;font-family:'Open Sans',sans-serif;color:rgba(0, 0, 0, 0.8);font-size:13px;\">" + SUPPLY_ITEM_DESCRIPTION + "</td>\n" +
            "<td style=\"padding:8px;border-bottom:1px solid #ddd;color:rgba(0, 0, 0, 0.8);\">\n" +
            SUPPLY_DELIVERY_STATUS_CELLS +
            "</td>\n" +
            "</tr>";
    /**
     * Category name followed by its item count, for example "Good (4)".
     */
    private static final String SHARE_HTML_CATEGORY_TITLE_FORMAT = "%1$s (%2$s)";
    private static final String SIM_IMAGES_SERVER = "https://cdn.supplies.example/images/sim/%s.png";
    private static final String SUPPLY_DELIVERY_STATUS_IMAGE = "@DELIVERY_STATUS_IMAGE@";
    /**
     * String.format runs once when the class loads and puts the placeholder itself into the URL
     * path, so a later replace turns it into a concrete image; for example SHIPPED_IMAGE yields a
     * URL ending in icon_delivered.png.
     */
    private static final String DELIVERY_STATUS_IMG = "<span style=\"margin-left:8px;display:inline-block;\"><img src= \"" + String.format(SIM_IMAGES_SERVER, SUPPLY_DELIVERY_STATUS_IMAGE) + "\" style=\"width:30px;height:30px;\"/>";
    /**
     * Built the same way as DELIVERY_STATUS_IMG; buildShareInventoryStatusHtml replaces the
     * placeholder with the category's image name.
     */
    private static final String CATEGORY_IMG = "<img class=\"category_img\" src=\"" + String.format(SIM_IMAGES_SERVER, SUPPLY_CATEGORY_IMAGE_RESOURCE) + "\" style=\"top: 35%; bottom: 35%;\"/>\n";

    /**
     * Maps each InventoryStatusCategories value to its display text, title color and image name on
     * the image server.
     */
    enum HtmlCategory{
        RUNNING_LOW("RUNNINGLOW", "Running Low",  "#DE021D", "sim_running_low"),
        ORDER_POINT("ORDERPOINT", "Order Point", "#F4771F", "sim_order_point"),
        GOOD("GOOD", "Good", "#56CCF2", "sim_good"),
        OVER_STOCK("OVERSTOCK",  "Over Stock", "rgba(0, 0, 0, 0.6)", "sim_over_stock");

        private final String category;
        private final String categoryNameResourceId;
        private final String categoryColor;
        private final String categoryImg;

        HtmlCategory(String category, String categoryNameResourceId, String categoryColor, String categoryImg){
            this.category = category;
            this.categoryNameResourceId = categoryNameResourceId;
            this.categoryColor = categoryColor;
            this.categoryImg = categoryImg;
        }

        public String getCategory() {
            return category;
        }
        public String getCategoryName() {
            return categoryNameResourceId;
        }
        public String getCategoryImg(){
            return categoryImg;
        }
        public String getCategoryColor() {
            return categoryColor;
        }

        /**
         * Returns null for a null input or for any status other than the four mapped ones; the
         * caller then leaves that category out of the page entirely.
         */
        public static HtmlCategory getCategory(InventoryStatusCategories inventoryCategory) {
            HtmlCategory category = null;
            if (inventoryCategory != null) {
                if (inventoryCategory == InventoryStatusCategories.RUNNING_LOW) {
                    category = RUNNING_LOW;
                } else if (inventoryCategory == InventoryStatusCategories.ORDER_POINT) {
                    category = ORDER_POINT;
                } else if (inventoryCategory == InventoryStatusCategories.GOOD) {
                    category = GOOD;
                } else if (inventoryCategory == InventoryStatusCategories.OVER_STOCK) {
                    category = OVER_STOCK;
                }
            }
            return category;
        }
    }

    /**
     * Returns the site text unchanged when there is no data, and an empty string when the template
     * cannot be read. Sections follow the HashMap's key iteration order, which is not defined, so
     * categories may appear in any order.
     */
    static String buildShareInventoryStatusHtml( HashMap<InventoryStatusCategories,
            List<SuppliesItemViewModel>> totalSuppliesModelsList, String inventorySite){
        if(totalSuppliesModelsList == null || totalSuppliesModelsList.isEmpty()){
            return inventorySite;
        }
        String formattedStatusList = "";
        try {
            formattedStatusList = FileUtils.loadAssestFile(PrintOSApplication.getAppContext(), GRAPH_SHARE_INVENTORY_STATUS_HTML_FILE_NAME);
            formattedStatusList = formattedStatusList.replace(SITE_ID, inventorySite);
            // Stamps the device's current time at the moment the page is built.
            formattedStatusList = formattedStatusList.replace(CURRENT_DATE, HPDateUtils.formatDate(Calendar.getInstance().getTime(), DATE_TIME_FORMAT));
            String inventoryData="";
            for (InventoryStatusCategories inventoryCategory: totalSuppliesModelsList.keySet()) {
                HtmlCategory htmlCategory = HtmlCategory.getCategory(inventoryCategory);
                if (htmlCategory != null) {
                    // The category image fragment is filled in first and then placed into the
                    // title row. When a category's list is null the count is left blank, giving
                    // for example "Good ()", and no item rows follow.
                    String categoryTitle = CATEGORY_TITLE_FORMAT.replace(SUPPLY_CATEGORY_IMAGE, CATEGORY_IMG.replace(SUPPLY_CATEGORY_IMAGE_RESOURCE, htmlCategory.getCategoryImg()))
                            .replace(SUPPLY_CATEGORY_COLOR, htmlCategory.getCategoryColor())
                            .replace(SUPPLY_CATEGORY_TEXT, String.format(SHARE_HTML_CATEGORY_TITLE_FORMAT, htmlCategory.getCategoryName(), totalSuppliesModelsList.get(inventoryCategory) != null ? totalSuppliesModelsList.get(inventoryCategory).size() : ""));

                    inventoryData = inventoryData + categoryTitle;
                    if (totalSuppliesModelsList.get(inventoryCategory) != null) {
                            for (int i = 0; i < totalSuppliesModelsList.get(inventoryCategory).size(); i++) {
                                // Each row gets the icon URL for the item's category and the part
                                // number fragment chosen by canOrder; the description and the
                                // delivery icons are passed through SuppliesUtils.checkIfEmpty.
                                String inventoryItem = INVENTORY_CELL_ITEM.replace(SUPPLY_CATEGORY_IMAGE_RESOURCE, SuppliesItemViewModel.Category.getCategoryIcon(totalSuppliesModelsList.get(inventoryCategory).get(i).getCategory()).getUrl())
                                        .replace(PART_NUMBER, getItemNumber(totalSuppliesModelsList.get(inventoryCategory).get(i).getItemNumber(), totalSuppliesModelsList.get(inventoryCategory).get(i).canOrder()))
                                        .replace(SUPPLY_ITEM_DESCRIPTION, SuppliesUtils.checkIfEmpty(totalSuppliesModelsList.get(inventoryCategory).get(i).getDescription()))
                                        .replace(SUPPLY_DELIVERY_STATUS_CELLS, SuppliesUtils.checkIfEmpty(getDeliveryStatusImagesString(totalSuppliesModelsList.get(inventoryCategory).get(i))));
                                inventoryData = inventoryData + inventoryItem;
                            }
                        }
                    }
                }
            // All sections are inserted in one step, so the template's INVENTORY_DATA marker is
            // replaced by the complete table body.
            formattedStatusList= formattedStatusList.replace(INVENTORY_DATA, inventoryData);

        }catch (IOException e){
            // template could not be loaded; an empty string is returned
        }

        return formattedStatusList;
    }

    /**
     * Chooses the plain or the struck-through fragment; for example, an item that cannot be
     * ordered shows its number inside strike tags.
     */
    private static String getItemNumber(String itemNumber, boolean isSupplyOrderable){
        String itemNumberHtml;
        itemNumberHtml = SuppliesUtils.checkIfEmpty(itemNumber);
        return isSupplyOrderable ? INVENTORY_PART_NUMBER.replace(SUPPLY_ITEM_NUMBER, itemNumberHtml) : OBSOLETE_INVENTORY_PART_NUMBER.replace(SUPPLY_ITEM_NUMBER, itemNumberHtml);
    }

    /**
     * Appends up to two icons: icon_delivered when the quantity in transit is positive and
     * icon_intransit when the ordered quantity is positive. For example, 2 in transit and 0
     * ordered yields only the first icon, and both at zero yield an empty string.
     */
    private static String getDeliveryStatusImagesString(SuppliesItemViewModel suppliesItemViewModel) {
        String statusImageHtml = suppliesItemViewModel.getQuantityInTransit() > 0 ? DELIVERY_STATUS_IMG.replace(SUPPLY_DELIVERY_STATUS_IMAGE, SHIPPED_IMAGE) : "";
        statusImageHtml += suppliesItemViewModel.getOrderedQuantity() > 0 ? DELIVERY_STATUS_IMG.replace(SUPPLY_DELIVERY_STATUS_IMAGE, ORDERED_IMAGE) : "";
        return statusImageHtml;
    }

}
