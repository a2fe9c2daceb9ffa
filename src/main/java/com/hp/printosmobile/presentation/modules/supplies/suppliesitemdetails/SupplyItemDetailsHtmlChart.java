/*
 * Builds the series section of a chart configuration, written as script object text, from one
 * supply item and puts it into a template at the @SERIES@ placeholder. setSeries drives
 * everything: it emits one column series for each quantity category (ordered, in transit, in
 * stock), then one horizontal line series for each stock threshold (running low, order point,
 * good). Private helpers switch on a category number from 1 to 3 to pick values, labels and
 * colours. Labels and colours come from resources through the activity in the static context
 * field, and the IN_STOCK enum constant reads that same field when the enum first loads. So the
 * constructor must run before SupplyItemCategoryEnum is first used.
 */
package com.hp.printosmobile.presentation.modules.supplies.suppliesitemdetails;

import android.support.v4.content.ContextCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;

public class SupplyItemDetailsHtmlChart {
    /**
     * Every occurrence of this marker in the template is replaced by the comma-joined series list.
     */
    private static final String SERIES_KEY = "@SERIES@";
    /**
     * Arguments are name, colour, legend index and data. zIndex 1 keeps these columns beneath the
     * threshold lines, which use zIndex 2.
     */
    private static final String SERIES_ITEM = "{name: '%1$s', zIndex: 1,color: '%2$s',borderColor: \"#FFFFFF\",legendIndex: %3$d,data: [%4$s]}";
    private static final String LINE_SERIES_ITEM = "{name: '%1$s', zIndex: 2,color:'%2$s',type: \"line\",showInLegend: %3$b,data: [%4$s]}";
    /**
     * Arguments are x, y and a dataLabels value, which is either a LINE_SERIES_DATA_STYLE object
     * or an empty string literal.
     */
    private static final String LINE_SERIES_CONTENT = "{x: %1$d,y: %2$s, dataLabels:%3$s}";
    /**
     * The first argument is the label format text, which is the threshold name. The second is the
     * style block from getDataLabels.
     */
    private static final String LINE_SERIES_DATA_STYLE = "{\n" +
            "            enabled: true,\n" +
            "            format: '%1$s',\n" +
            "            %2$s\n" +
            "        }";
    /**
     * The third argument is pasted inside dataLabels braces, so it must be a bare member such as
     * the style block from SERIES_DATA_STYLE.
     */
    private static final String SERIES_CONTENT = "{x: %1$d,y: %2$s, dataLabels: {%3$s},units: '%4$s', tooltip: '%5$s'}";
    /**
     * The font size argument is a float dimension, so a 14 value renders as "14.0px".
     */
    private static final String SERIES_DATA_STYLE = "style:{\n" +
            "            fontSize: '%1$spx',\n" +
            "            fontWeight: 'bold',\n" +
            "            color: '%2$s',\n" +
            "            textShadow: false,\n" +
            "            textOutline: '0px contrast'\n" +
            "        }";
    /**
     * Arguments are series colour, series name, the boxes line and the total units line.
     */
    private static final String TOOLTIP_FORMAT = "<div><span style=\"color:%1$s; font-weight: bold;" +
            "font-size: 18px \">%2$s<br></span><span style=\"font-size: 15px\">%3$s<br></span><span style=\"font-size: 15px\">%4$s</span>";
    /**
     * Static so that the enum initialiser can resolve a colour through it. Each new instance
     * overwrites the value for every instance.
     */
    private static SupplyItemDetailsActivity context;
    private SuppliesItemViewModel supplyItemViewModel;


    SupplyItemDetailsHtmlChart(SupplyItemDetailsActivity context, SuppliesItemViewModel supplyItemViewModel) {
        this.context = context;
        this.supplyItemViewModel = supplyItemViewModel;
    }

    /**
     * Returns an empty string when either input is null. Columns are kept for any quantity of zero
     * or more. Lines are kept only for thresholds above zero.
     */
    String setSeries(String chartTemplate) {
        if (supplyItemViewModel == null || chartTemplate == null) {
            return "";
        }
        StringBuilder allSeries = new StringBuilder();
        boolean firstItem = true;
        for (int i = 1; i <= 3; i++) {
            if (getSeriesYValue(i) >= 0) {
                allSeries.append(firstItem ? "" : ",");
                firstItem = false;
                // Single quotes are escaped because the name lands inside a single-quoted literal.
                allSeries.append(String.format(SERIES_ITEM, getSeriesName(i).replace("'", "\\'"),
                        getSeriesColor(i), getSeriesLegendIndex(i), getSeriesData(i)));
            }
        }
        for (int i = 1; i <= 3; i++) {
            if (getLineSeriesYValue(i) > 0) {
                // The separator is always written, which assumes a column series was appended
                // before it.
                allSeries.append(",");
                allSeries.append(String.format(LINE_SERIES_ITEM, getLineSeriesName(i),
                        getLineSeriesTextColor(i), false, getLineSeries(i)));
            }
        }
        return chartTemplate.replace(SERIES_KEY, allSeries.toString());
    }

    //return the series data
    private String getSeriesData(int category) {
        // x is fixed at 4, so all three columns stack at one position. Boxes and units are both
        // derived from the item's MPS and this category's quantity.
        return String.format(SERIES_CONTENT, 4, String.valueOf(getSeriesYValue(category))
                        .replace(",", "."), getDataLabels(category, false),
                SuppliesUtils.getBoxesAndUnitsText(
                        SuppliesDataManager.getNumberOfBoxes(supplyItemViewModel.getMPS(), getSeriesYValue(category)),
                        SuppliesDataManager.getNumberOfUnits(supplyItemViewModel.getMPS(), getSeriesYValue(category)), false),
                getSeriesTooltip(category));
    }

    //return the series tooltip html format
    private String getSeriesTooltip(int category) {
        // The escape is applied to the whole HTML, because the tooltip is embedded in a
        // single-quoted literal in SERIES_CONTENT.
        return String.format(TOOLTIP_FORMAT, getSeriesColor(category), getSeriesName(category),
                context.getString(R.string.activity_supplies_item_details_chart_tooltip_boxes,
                        SuppliesUtils.getBoxesAndUnitsText(
                                SuppliesDataManager.getNumberOfBoxes(supplyItemViewModel.getMPS(), getSeriesYValue(category)),
                                SuppliesDataManager.getNumberOfUnits(supplyItemViewModel.getMPS(), getSeriesYValue(category)), false)),
                context.getString(R.string.activity_supplies_item_details_chart_tooltip_total_units,
                        String.valueOf(SuppliesDataManager.getTotalUnits(supplyItemViewModel.getMPS(), getSeriesYValue(category))))).replace("'", "\\'");
    }

    /**
     * Category 1 is ordered, 2 is in transit and 3 is in stock. Any other number yields 0.
     */
    private int getSeriesYValue(int category) {
        int yValue = 0;
        switch (category) {
            case 1:
                yValue = supplyItemViewModel.getOrderedQuantity();
                break;
            case 2:
                yValue = supplyItemViewModel.getQuantityInTransit();
                break;
            case 3:
                yValue = supplyItemViewModel.getQuantityInStock();
                break;
        }
        return yValue;

    }

    /**
     * The flag picks both the text-size dimension and the colour source: threshold colours for
     * lines, enum text colours for columns.
     */
    private Object getDataLabels(int category, boolean isLineSeries) {
        return isLineSeries ? String.format(SERIES_DATA_STYLE, context.getResources().getDimension(R.dimen.supplies_item_details_chart_line_series_text_size)
                , getLineSeriesTextColor(category)) :
                String.format(SERIES_DATA_STYLE, context.getResources().getDimension(R.dimen.supplies_item_details_chart_series_text_size)
                        , getSeriesTextColor(category));
    }

    /**
     * The cases map to categories as in getSeriesYValue. Any other number gives an empty name.
     */
    private String getSeriesName(int category) {
        String seriesName = "";
        switch (category) {
            case 1:
                seriesName = context.getString(SupplyItemCategoryEnum.ORDERED.getInventoryStatusResourceId());
                break;
            case 2:
                seriesName = context.getString(SupplyItemCategoryEnum.IN_TRANSIT.getInventoryStatusResourceId());
                break;
            case 3:
                seriesName = context.getString(SupplyItemCategoryEnum.IN_STOCK.getInventoryStatusResourceId());
                break;
        }
        return seriesName;
    }

    private String getSeriesColor(int category) {
        String seriesColor = "";
        switch (category) {
            case 1:
                seriesColor = SupplyItemCategoryEnum.ORDERED.getSeriesColor();
                break;
            case 2:
                seriesColor = SupplyItemCategoryEnum.IN_TRANSIT.getSeriesColor();
                break;
            case 3:
                seriesColor = SupplyItemCategoryEnum.IN_STOCK.getSeriesColor();
                break;
        }
        return seriesColor;
    }

    /**
     * Masking with 0xffffff drops the alpha byte, so a resolved colour 0xFF2196F3 becomes
     * "#2196f3".
     */
    private String getSeriesTextColor(int category) {
        String seriesColor = "";
        switch (category) {
            case 1:
                seriesColor = String.format("#%06x", ContextCompat.getColor(context, SupplyItemCategoryEnum.ORDERED.getSeriesTextColor()) & 0xffffff);
                break;
            case 2:
                seriesColor = String.format("#%06x", ContextCompat.getColor(context, SupplyItemCategoryEnum.IN_TRANSIT.getSeriesTextColor()) & 0xffffff);
                break;
            case 3:
                seriesColor = String.format("#%06x", ContextCompat.getColor(context, SupplyItemCategoryEnum.IN_STOCK.getSeriesTextColor()) & 0xffffff);
                break;
        }
        return seriesColor;
    }

    /**
     * Legend order runs opposite to category number: in stock 0, in transit 1, ordered 2.
     */
    private int getSeriesLegendIndex(int category) {
        int legendIndex = 0;
        switch (category) {
            case 1:
                legendIndex = SupplyItemCategoryEnum.ORDERED.getLegendIndex();
                break;
            case 2:
                legendIndex = SupplyItemCategoryEnum.IN_TRANSIT.getLegendIndex();
                break;
            case 3:
                legendIndex = SupplyItemCategoryEnum.IN_STOCK.getLegendIndex();
                break;
        }
        return legendIndex;
    }

    /**
     * Category 1 is running low, 2 is order point and 3 is good, matching getLineSeriesYValue and
     * getLineSeriesTextColor. The name is escaped here because setSeries inserts it without
     * escaping.
     */
    private Object getLineSeriesName(int category) {
        String seriesName = "";
        switch (category) {
            case 1:
                seriesName = context.getString(InventoryStatusCategories.RUNNING_LOW.getInventoryStatusResourceId());
                break;
            case 2:
                seriesName = context.getString(InventoryStatusCategories.ORDER_POINT.getInventoryStatusResourceId());
                break;
            case 3:
                seriesName = context.getString(InventoryStatusCategories.GOOD.getInventoryStatusResourceId());
                break;
        }
        return seriesName.replace("'", "\\'");
    }

    //return all the lineSeries data for a category
    private String getLineSeries(int category) {
        String lineSeriesData = "";
        boolean firstItem = true;
        for (int i = 0; i <= 2; i++) {
            lineSeriesData = lineSeriesData + (firstItem ? "" : ",");
            firstItem = false;
            lineSeriesData += String.format(LINE_SERIES_CONTENT, (i == 0 ? 0 : (i == 1 ? 1 : 8)),
                    String.valueOf(getLineSeriesYValue(category))
                            .replace(",", "."), getLineSeriesData(i, category));
        }
        return lineSeriesData;

    }

    //return the lineSeries data
    private String getLineSeriesData(int lineSeriesItemCategory, int category) {
        // Only the point at index 0 carries a label, showing the threshold name. The other points
        // get an empty string literal.
        return lineSeriesItemCategory == 0 ? String.format(LINE_SERIES_DATA_STYLE,
                getLineSeriesName(category), getDataLabels(category, true)) : "\"\"";

    }

    /**
     * Returns 0 for unknown categories, and setSeries then skips that line series.
     */
    private double getLineSeriesYValue(int category) {
        double yValue = 0;
        switch (category) {
            case 1:
                yValue = supplyItemViewModel.getRunningLowStatusQuantityAtUnits();
                break;
            case 2:
                yValue = supplyItemViewModel.getOrderPointStatusQuantityAtUnits();
                break;
            case 3:
                yValue = supplyItemViewModel.getGoodStatusQuantityAtUnits();
                break;
        }
        return yValue;

    }

    /**
     * Resolves the threshold colour resource and strips alpha the same way as getSeriesTextColor.
     */
    private String getLineSeriesTextColor(int category) {
        String seriesColor = "";
        switch (category) {
            case 1:
                seriesColor = String.format("#%06x", ContextCompat.getColor(context, InventoryStatusCategories.RUNNING_LOW.getColor()) & 0xffffff);
                break;
            case 2:
                seriesColor = String.format("#%06x", ContextCompat.getColor(context, InventoryStatusCategories.ORDER_POINT.getColor()) & 0xffffff);
                break;
            case 3:
                seriesColor = String.format("#%06x", ContextCompat.getColor(context, InventoryStatusCategories.GOOD.getColor()) & 0xffffff);
                break;
        }
        return seriesColor;
    }

    /**
     * Each constant holds a status key, a label resource, a series colour as CSS text, a text
     * colour resource and a legend index. Ordered and in transit share one green at 0.3 and 0.7
     * opacity.
     */
    public enum SupplyItemCategoryEnum {
        ORDERED("ORDERED", R.string.activity_supplies_item_details_chart_ordered, "rgba(33, " +
                "150, 52, 0.3)", R.color.supplies_ordered_text_color, 2),
        IN_TRANSIT("IN_TRANSIT", R.string.activity_supplies_item_details_chart_in_transit, "rgba(33, " +
                "150, 52, 0.7)", R.color.white, 1),
        /**
         * Evaluated once, when the enum class first initialises, using the static context. The
         * colour stays fixed for later activities.
         */
        IN_STOCK("IN_STOCK", R.string.activity_supplies_item_details_chart_in_stock, String.format("#%06X", (0xFFFFFF
                & ContextCompat.getColor(context, R.color.supplies_main_blue_color))), R.color.white, 0);

        private final String inventoryStatus;
        private final int inventoryStatusResourceId;
        private final String seriesColor;
        private final int seriesTextColor;
        private final int legendIndex;

        SupplyItemCategoryEnum(String inventoryStatus, int inventoryStatusResourceId, String seriesColor, int seriesTextColor, int legendIndex) {
            this.inventoryStatus = inventoryStatus;
            this.inventoryStatusResourceId = inventoryStatusResourceId;
            this.seriesColor = seriesColor;
            this.seriesTextColor = seriesTextColor;
            this.legendIndex = legendIndex;
        }

        public int getInventoryStatusResourceId() {
            return inventoryStatusResourceId;
        }

        public String getSeriesColor() {
            return seriesColor;
        }

        public int getSeriesTextColor() {
            return seriesTextColor;
        }

        public int getLegendIndex() {
            return legendIndex;
        }

    }
}
