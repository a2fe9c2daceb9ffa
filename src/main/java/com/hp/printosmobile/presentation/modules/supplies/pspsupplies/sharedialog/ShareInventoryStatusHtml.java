/*
 * Builds a shareable HTML inventory-status report by filling @NAME@ placeholders in an HTML
 * template asset. The site and date markers are replaced first. Then each status category in the
 * map contributes a title row plus one row per item, and the accumulated rows replace the
 * inventory data marker. String.replace swaps every occurrence of a token, so a fragment is fully
 * substituted before it is inserted into a larger template. Images are remote PNG URLs built from
 * an image name and a fixed server pattern.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.sharedialog;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

class ShareInventoryStatusHtml {

    /**
     * Title row for one status category, filled with the category image tag, the text color and
     * the "name (count)" text.
     */
    private static final String CATEGORY_TITLE_FORMAT = "<tr style=\"height: 41px;\"><td colspan=\"3\" style=\"padding:8px;border-bottom:1px solid #ddd;background:rgba(0, 0, 0, 0.03);\">@CATEGORY_IMAGE@<span style=\"height:21px;padding-left:6px;font-size:15px;font-family:'Open Sans',sans-serif;color:@CATEGORY_COLOR@;font-weight:SemiBold;\">@CATEGORY_TEXT@</span></td></tr>";
    /**
     * Item row with three cells: the item icon with an optional currency badge and part number,
     * the description, and the delivery status icons.
     */
    private static final String INVENTORY_CELL_ITEM = "<tr><td style=\"width:20%;overflow-wrap: break-word;padding-left:8px;padding-top:8px;padding-bottom:8px;border-bottom:1px solid #ddd;\">\n<div style=\"background:#FFFFFF;display:flex;align-items:left;\"><img src=\"@CATEGORY_IMAGE_RESOURCE@\" style=\"height:40px;padding-top:14px;width:40px;padding-bottom:13px;\"/>\n<div style=\"text-align: center;margin-top:40px;margin-left:-15px;border-radius: 50%;width: 18px;height: @SUPPLY_CURRENCY_SYMBOL_DIMENS@; background:#43ac49;font-size:13px;color:#ffffff;font-family:'Open Sans',sans-serif;\">@CURRENCY_SYMBOL@</div>\n<div style=\"height:26px;font-size:13px;color:rgba(0, 0, 0, 0.8);font-family: 'Open Sans',sans-serif;\">@INVENTORY_PART_NUMBER@</div>\n</div></td>\n<td style=\"overflow-wrap: break-word;padding:8px;max-width:0;border-bottom:1px solid #ddd;font-family:'Open Sans',sans-serif;color:rgba(0, 0, 0, 0.8);font-size:13px;\">@ITEM_DESC@</td>\n<td style=\"padding:8px;border-bottom:1px solid #ddd;color:rgba(0, 0, 0, 0.8);\">\n@DELIVERY_STATUS_CELLS@</td>\n</tr>";
    private static final String PART_NUMBER = "@INVENTORY_PART_NUMBER@";
    private static final String ORDERED_IMAGE = "icon_intransit";
    private static final String SHIPPED_IMAGE = "icon_delivered";
    private static final String SIM_IMAGES_SERVER = "https://cdn.supplies.example/images/sim/%s.png";
    private static final String SUPPLY_CATEGORY_IMAGE_RESOURCE = "@CATEGORY_IMAGE_RESOURCE@";
    private static final String CATEGORY_IMG = "<img class=\"category_img\" src=\"" + String.format(SIM_IMAGES_SERVER, SUPPLY_CATEGORY_IMAGE_RESOURCE) + "\" style=\"top: 35%; bottom: 35%;\"/>\n";
    private static final String SUPPLY_CATEGORY_IMAGE = "@CATEGORY_IMAGE@";
    private static final String SUPPLY_CATEGORY_COLOR = "@CATEGORY_COLOR@";
    private static final String SUPPLY_CATEGORY_TEXT = "@CATEGORY_TEXT@";
    private static final String SUPPLY_CURRENCY_SYMBOL = "@CURRENCY_SYMBOL@";
    private static final String SUPPLY_CURRENCY_SYMBOL_DIMENS = "@SUPPLY_CURRENCY_SYMBOL_DIMENS@";
    private static final String CURRENCY_SYMBOL = "<p style=\"vertical-align:middle;margin-top:1.5px;\">@CURRENCY_SYMBOL@</p>";
    private static final String SUPPLY_DELIVERY_STATUS_CELLS = "@DELIVERY_STATUS_CELLS@";
    private static final String SUPPLY_DELIVERY_STATUS_IMAGE = "@DELIVERY_STATUS_IMAGE@";
    private static final String DELIVERY_STATUS_IMG = "<span style=\"margin-left:8px;display:inline-block;\"><img src= \"" + String.format(SIM_IMAGES_SERVER, SUPPLY_DELIVERY_STATUS_IMAGE) + "\" style=\"width:30px;height:30px;\"/>";
    private static final String INVENTORY_PART_NUMBER = "<p style=\"margin-left:8px;vertical-align:middle;padding-top: 12px;text-align: left;\">@ITEN_PN@</p>";
    /**
     * Used for items that cannot be ordered; the part number is struck through.
     */
    private static final String OBSOLETE_INVENTORY_PART_NUMBER = "<p style=\"margin-left:8px;vertical-align:middle;padding-top: 12px;text-align: left;\"><strike>@ITEN_PN@</strike></p>";
    private static final String SUPPLY_ITEM_NUMBER = "@ITEN_PN@";
    private static final String SUPPLY_ITEM_DESCRIPTION = "@ITEM_DESC@";
    private static final String INVENTORY_DATA = "@INVENTORY_DATA@";
    private static final String GRAPH_SHARE_INVENTORY_STATUS_HTML_FILE_NAME = "share_inventory_status_html_template.html";
    private static final String CURRENT_DATE = "@CURRENT_DATE@";
    private static final String SITE_ID = "@INVENTORY_SITE@";
    /**
     * Category title text; for example, the Running Low category with three items renders as
     * "Running Low (3)".
     */
    private static final String SHARE_HTML_CATEGORY_TITLE_FORMAT = "%1$s (%2$s)";
    private static final String DATE_TIME_FORMAT = "dd-MM-yyyy / HH:mm";


    /**
     * Returns "" for a null or empty map, or when reading the template asset throws IOException;
     * otherwise returns the filled template. siteId must be non-null because String.replace
     * rejects a null replacement.
     */
    static String buildShareInventoryStatusHtml(HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> suppliesCategoriesAndItems, String siteId) {

        if (suppliesCategoriesAndItems != null && !suppliesCategoriesAndItems.isEmpty()) {
            try {
                String inventoryItemsHtml = "";

                String generateShareHtml = FileUtils.loadAssestFile(PrintOSApplication.getAppContext(), GRAPH_SHARE_INVENTORY_STATUS_HTML_FILE_NAME);
                generateShareHtml = generateShareHtml.replace(SITE_ID, siteId);
                // Stamps the current device-local time in day-month-year / 24-hour form.
                generateShareHtml = generateShareHtml.replace(CURRENT_DATE, HPDateUtils.formatDate(Calendar.getInstance().getTime(), DATE_TIME_FORMAT));

                // Categories appear in HashMap key order, which is not defined, so the section
                // order in the report can vary.
                for (InventoryStatusCategories source : suppliesCategoriesAndItems.keySet()) {

                    HtmlCategory category = HtmlCategory.getCategory(source);
                    List<SuppliesItemViewModel> items = suppliesCategoriesAndItems.get(source);
                    // Keys without an HtmlCategory, including a null key, add nothing, not even
                    // their items.
                    if (category != null) {
                        inventoryItemsHtml += CATEGORY_TITLE_FORMAT.replace(SUPPLY_CATEGORY_IMAGE, CATEGORY_IMG.replace(SUPPLY_CATEGORY_IMAGE_RESOURCE, category.getCategoryImg()))
                                .replace(SUPPLY_CATEGORY_COLOR, category.getCategoryColor())
                                .replace(SUPPLY_CATEGORY_TEXT, String.format(SHARE_HTML_CATEGORY_TITLE_FORMAT, category.getCategoryName(), items != null ? items.size() : ""));

                        if (items != null) {
                            for (SuppliesItemViewModel viewModel : items) {
                                // The cost flag controls both the badge text and its height; a
                                // height of "0" collapses the badge when no cost icon is shown.
                                boolean shouldShowCostIcon = SuppliesDataManager.shouldShowCostIcon(viewModel);
                                // The icon comes from the item's own category, not from the status
                                // category of the section. Delivery status icons are added only in
                                // PSP mode, and an empty result passes through
                                // SuppliesUtils.checkIfEmpty.
                                inventoryItemsHtml += INVENTORY_CELL_ITEM.replace(SUPPLY_CATEGORY_IMAGE_RESOURCE, SuppliesItemViewModel.Category.getCategory(viewModel.getCategory()).getUrl())
                                        .replace(PART_NUMBER, getItemNumber(viewModel.getItemNumber(), viewModel.canOrder()))
                                        .replace(SUPPLY_ITEM_DESCRIPTION, SuppliesUtils.checkIfEmpty(viewModel.getDescription()))
                                        .replace(SUPPLY_DELIVERY_STATUS_CELLS, isPSPMode() ? SuppliesUtils.checkIfEmpty(getDeliveryStatusImagesString(viewModel)) : "")
                                        .replace(SUPPLY_CURRENCY_SYMBOL, shouldShowCostIcon ? getCurrencySymbol(viewModel.getCurrency()) : "")
                                        .replace(SUPPLY_CURRENCY_SYMBOL_DIMENS, shouldShowCostIcon ? "18px" : "0");
                            }
                        }

                    }

                }

                // If every key was skipped, the data marker is replaced by an empty string and the
                // report has no rows.
                generateShareHtml = generateShareHtml.replace(INVENTORY_DATA, inventoryItemsHtml);

                return generateShareHtml;
            } catch (IOException ex) {
                return "";
            }

        }
        return "";

    }

    /**
     * PSP mode here means track-and-trace is not enabled in the permissions manager.
     */
    private static boolean isPSPMode() {
        return !PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    /**
     * Wraps the unit that HPLocaleUtils returns for the currency code in a paragraph, which then
     * fills the badge.
     */
    private static CharSequence getCurrencySymbol(String currency) {
        return CURRENCY_SYMBOL.replace(SUPPLY_CURRENCY_SYMBOL, HPLocaleUtils.getCurrencyUnit(currency));
    }

    /**
     * The item number goes through SuppliesUtils.checkIfEmpty before insertion. Orderable items
     * get the plain paragraph; the rest get the struck-through one.
     */
    private static String getItemNumber(String itemNumber, boolean canOrder) {
        String checkedIfEmpty = SuppliesUtils.checkIfEmpty(itemNumber);

        if (canOrder) {
            return INVENTORY_PART_NUMBER.replace(SUPPLY_ITEM_NUMBER, checkedIfEmpty);
        } else {
            return OBSOLETE_INVENTORY_PART_NUMBER.replace(SUPPLY_ITEM_NUMBER, checkedIfEmpty);
        }
    }

    /**
     * Joins up to two icons, icon_delivered when the quantity in transit is above zero, then
     * icon_intransit when the ordered quantity is above zero. For example, in transit 2 and
     * ordered 0 give only icon_delivered, and both zero give "".
     */
    private static String getDeliveryStatusImagesString(SuppliesItemViewModel viewModel) {
        return (viewModel.getQuantityInTransit() > 0 ? DELIVERY_STATUS_IMG.replace(SUPPLY_DELIVERY_STATUS_IMAGE, SHIPPED_IMAGE) : "")
                .concat(viewModel.getOrderedQuantity() > 0 ? DELIVERY_STATUS_IMG.replace(SUPPLY_DELIVERY_STATUS_IMAGE, ORDERED_IMAGE) : "");
    }


    /**
     * Gives each of the four reported status categories a literal English title, a CSS color and
     * an image name. The constructor's second argument is that title text, and getCategoryName
     * returns it.
     */
    enum HtmlCategory {
        RUNNING_LOW("RUNNINGLOW", "Running Low", "#DE021D", "sim_running_low"),
        ORDER_POINT("ORDERPOINT", "Order Point", "#F4771F", "sim_order_point"),
        GOOD("GOOD", "Good", "#56CCF2", "sim_good"),
        OVER_STOCK("OVERSTOCK", "Over Stock", "rgba(0, 0, 0, 0.6)", "sim_over_stock");

        private final String category;
        private final String categoryNameResourceId;
        private final String categoryImg;
        private final String categoryColor;

        HtmlCategory(String category, String resourceId, String color, String imgPath) {
            this.category = category;
            this.categoryNameResourceId = resourceId;
            this.categoryColor = color;
            this.categoryImg = imgPath;
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryName() {
            return categoryNameResourceId;
        }

        public String getCategoryImg() { return categoryImg;
        }

        public String getCategoryColor() {
            return categoryColor;
        }

        /**
         * Maps by explicit comparison rather than by name. Null or any other status returns null,
         * which the builder skips.
         */
        public static HtmlCategory getCategory(InventoryStatusCategories source) {
            if (source == null) {
                return null;
            } else if (source == InventoryStatusCategories.RUNNING_LOW) {
                return RUNNING_LOW;
            } else if (source == InventoryStatusCategories.ORDER_POINT) {
                return ORDER_POINT;
            } else if (source == InventoryStatusCategories.GOOD) {
                return GOOD;
            } else if (source == InventoryStatusCategories.OVER_STOCK) {
                return OVER_STOCK;
            }

            return null;

        }
    }

}
