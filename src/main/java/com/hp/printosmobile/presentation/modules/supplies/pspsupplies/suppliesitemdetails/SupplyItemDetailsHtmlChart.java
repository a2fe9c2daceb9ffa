/*
 * Fills a chart HTML template by replacing its @SERIES@ placeholder with a comma-joined list of
 * JavaScript series object literals. Up to three main series (ordered, in transit, in stock) come
 * from the view model's quantities. They are followed by up to three flat threshold lines (running
 * low, order point, good) from its unit thresholds. Names, colours and legend order come from
 * SupplyItemCategoryEnum and InventoryStatusCategories, resolved through the activity held in a
 * static field. That field must be set by a constructor before setSeries runs and before the enum
 * is first loaded.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;

public class SupplyItemDetailsHtmlChart {

    /**
     * Static and shared: every new instance overwrites it, and the IN_STOCK enum constant reads it
     * during class initialisation.
     */
    private static SupplyItemDetailsActivity context;
    private SuppliesItemViewModel supplyItemViewModel;

    SupplyItemDetailsHtmlChart(SupplyItemDetailsActivity context, final SuppliesItemViewModel suppliesItemViewModel) {
        SupplyItemDetailsHtmlChart.context = context;
        this.supplyItemViewModel = suppliesItemViewModel;
    }

    /**
     * showInLegend is always formatted as false, so threshold lines stay out of the legend; zIndex
     * 2 draws them above the main series at zIndex 1.
     */
    private final static String LINE_SERIES_ITEM = "{name: '%1$s' , zIndex: 2,color:'%2$s',type: \"line\",showInLegend: %3$b,data: [%4$s]}";
    private final static String LINE_SERIES_CONTENT = "{x: %1$d,y: %2$s, dataLabels:%3$s}";

    /**
     * Label for a threshold line's first point: its name and its value to two decimals, plus a
     * style block from SERIES_DATA_STYLE.
     */
    private final static String LINE_SERIES_DATA_STYLE =
            "{\n" +
            "            enabled: true,\n" +
            "            format: '%1$s <span style=\"font-size: 11px\">(%2$s)</span>',\n" +
            "            %3$s\n" +
            "        }";

    /**
     * Single point of a main series; units and tooltip are extra point fields holding preformatted
     * text inside single quotes, so callers escape apostrophes first.
     */
    private final static String SERIES_CONTENT = "{x: %1$d,y: %2$s, dataLabels: {%3$s},units: '%4$s', tooltip: '%5$s'}";

    private final static String SERIES_DATA_STYLE =
            "style:{\n" +
            "            fontSize: '%1$spx',\n" +
            "            fontWeight: 'bold',\n" +
            "            color: '%2$s',\n" +
            "            textShadow: false,\n" +
            "            textOutline: '0px contrast'\n" +
            "        }";

    private final static String TOOLTIP_FORMAT = "<div><span style=\"color:%1$s; font-weight: bold;font-size: 18px \">%2$s<br></span>" +
                                                 "<span style=\"font-size: 15px\">%3$s<br></span>" +
                                                 "<span style=\"font-size: 15px\">%4$s</span>";

    /**
     * legendIndex sets legend position independently of the order the series are emitted in.
     */
    private final static String SERIES_ITEM = "{name: '%1$s', zIndex: 1,color: '%2$s',borderColor: \"#FFFFFF\",legendIndex: %3$d,data: [%4$s]}";
    private final static String SERIES_KEY = "@SERIES@";
    /**
     * Used with colour ints masked by 0xFFFFFF to drop alpha, e.g. 0xFF112233 becomes "#112233".
     */
    private static final String format = "#%06x";

    /**
     * Returns "" when the model or template is null. A main series is kept when its quantity is >=
     * 0, so a zero quantity still draws, while a threshold line is kept only when its value is >
     * 0. Example: ordered 0, in transit -1, in stock 12 yields the ordered and in-stock series
     * joined by one comma.
     */
    String setSeries (final String html){

        if(supplyItemViewModel == null || html == null)
            return "";

        String series = "";

        boolean isFirst = true;
        int i=1;
        while(i <= 3){
            if ((getSeriesYValue(i) >= 0)) {
                // Apostrophes are escaped because the name lands inside a single-quoted JavaScript
                // string.
                series += ((isFirst) ? "" : ",") + String.format(SERIES_ITEM, getSeriesName(i).replace("'", "\\'"), getSeriesColor(i),
                        getSeriesLegendIndex(i), getSeriesData(i));
                isFirst = false;
            }
            i++;

        }

        int j=1;
        while(j <= 3){
            if (getLineSeriesYValue(j) > 0.0) {
                series += "," + String.format(LINE_SERIES_ITEM, getLineSeriesName(j), getLineSeriesTextColor(j), false,
                        getLineSeries(j));
            }
            j++;
        }

        return html.replace(SERIES_KEY, series);
    }

    /**
     * Emits three points at x = 0, 1 and 8, all with the same y, giving a horizontal line across
     * the chart. For a threshold of 40.0 this is {x: 0,y: 40.0, ...},{x: 1,y: 40.0, ...},{x: 8,y:
     * 40.0, ...}, and only the first point carries a label.
     */
    private String getLineSeries(int lineSeries) {

        String series = "";
        boolean isFirst = true;

        int categoryIndex = 0;
        while(categoryIndex <= 2){
            series += (isFirst) ? "" : ",";
            series += String.format(LINE_SERIES_CONTENT, (categoryIndex == 0) ? 0 : (categoryIndex == 1) ? 1 : 8, String.valueOf(getLineSeriesYValue(lineSeries)).replace(",", "."), getLineSeriesData(categoryIndex, lineSeries));
            isFirst = false;
            categoryIndex++;
        }

        return series;
    }

    /**
     * Only the point at category 0 gets a visible label; the others get an empty JavaScript string
     * as their dataLabels value.
     */
    private String getLineSeriesData(int categoryIndex, int lineSeries) {

        if (categoryIndex == 0) {
            return String.format(LINE_SERIES_DATA_STYLE,getLineSeriesName(lineSeries), String.format("%.2f", getLineSeriesYValue(lineSeries)), getDataLabels(lineSeries, true));
        } else {
            return "\"\"";
        }
    }

    /**
     * A main series is a single point at x = 4 with the raw quantity as y; the units text converts
     * that quantity to boxes and units using the item's MPS.
     */
    private String getSeriesData(int seriesCategory) {
        return String.format(SERIES_CONTENT,4, String.valueOf(getSeriesYValue(seriesCategory)).replace(",", "."),
                getDataLabels(seriesCategory, false),
                SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(supplyItemViewModel.getMPS(), getSeriesYValue(seriesCategory)),
                        SuppliesDataManager.getNumberOfUnits(supplyItemViewModel.getMPS(), getSeriesYValue(seriesCategory)), false).replace("'", "\\'"),
                getSeriesTooltip(seriesCategory).replace("'", "\\'"));
    }

    /**
     * Tooltip lines are the series name in its fill colour, the boxes/units text, and the total
     * units, each inserted into localised string resources.
     */
    private String getSeriesTooltip(int i) {
        return String.format(TOOLTIP_FORMAT, getSeriesColor(i), getSeriesName(i),
                context.getString(R.string.activity_supplies_item_details_chart_tooltip_boxes, SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(supplyItemViewModel.getMPS(), getSeriesYValue(i)),
                SuppliesDataManager.getNumberOfUnits(supplyItemViewModel.getMPS(), getSeriesYValue(i)), false)),
                context.getString(R.string.activity_supplies_item_details_chart_tooltip_total_units,
                String.valueOf(SuppliesDataManager.getTotalUnits(supplyItemViewModel.getMPS(), getSeriesYValue(i)))));
    }

    /**
     * Numbers 1 to 3 map to ordered, in transit and in stock; this same numbering selects the
     * matching enum constant in the other lookups. Any other number gives 0.
     */
    private int getSeriesYValue(int seriesNumberChart) {

        switch (seriesNumberChart){
            case 1:
                return supplyItemViewModel.getOrderedQuantity();
            case 2:
                return supplyItemViewModel.getQuantityInTransit();
            case 3:
                return supplyItemViewModel.getQuantityInStock();
            default:
                return 0;
        }
    }

    /**
     * The font size is the dimension resource in pixels, formatted with %s, so a value such as
     * 36.0 becomes "36.0px".
     */
    private Object getDataLabels(int categoryKey, boolean isLineSeries) {

        if (isLineSeries) {
            return String.format(SERIES_DATA_STYLE, context.getResources().getDimension(R.dimen.supplies_item_details_chart_line_series_text_size), getLineSeriesTextColor(categoryKey));
        } else {
            return String.format(SERIES_DATA_STYLE, context.getResources().getDimension(R.dimen.supplies_item_details_chart_series_text_size), getSeriesTextColor(categoryKey));
        }
    }

    /**
     * Any number outside 1 to 3 yields an empty name.
     */
    private String getSeriesName(int chartNumber) {

        int resId = 0;
        switch (chartNumber){
            case 1:
                resId = SupplyItemCategoryEnum.ORDERED.getInventoryStatusResourceId();
                return context.getString(resId);
            case 2:
                resId = SupplyItemCategoryEnum.IN_TRANSIT.getInventoryStatusResourceId();
                return context.getString(resId);
            case 3:
                resId = SupplyItemCategoryEnum.IN_STOCK.getInventoryStatusResourceId();
                return context.getString(resId);
            default:
                return "";
        }
    }

    private String getSeriesColor(int i) {

        String color ="";
        switch (i){
            case 1:
                color = SupplyItemCategoryEnum.ORDERED.getSeriesColor();
                break;

            case 2:
                color = SupplyItemCategoryEnum.IN_TRANSIT.getSeriesColor();
                break;

            case 3:
                color = SupplyItemCategoryEnum.IN_STOCK.getSeriesColor();
        }
        return color;
    }

    /**
     * Resolves the enum's colour resource through the activity and formats it as #rrggbb without
     * alpha.
     */
    private String getSeriesTextColor(int i) {

        int color = 0;
        switch (i){
            case 1:
                color = SupplyItemCategoryEnum.ORDERED.getSeriesTextColor();
                return String.format(SupplyItemDetailsHtmlChart.format, ContextCompat.getColor(context, color) & 0xFFFFFF);

            case 2:
                color = SupplyItemCategoryEnum.IN_TRANSIT.getSeriesTextColor();
                return String.format(SupplyItemDetailsHtmlChart.format, ContextCompat.getColor(context, color) & 0xFFFFFF);

            case 3:
                color = SupplyItemCategoryEnum.IN_STOCK.getSeriesTextColor();
                return String.format(SupplyItemDetailsHtmlChart.format, ContextCompat.getColor(context, color) & 0xFFFFFF);

            default:
                return "";
        }
    }

    /**
     * The enum gives IN_STOCK 0, IN_TRANSIT 1 and ORDERED 2, so the legend lists in stock first
     * even though ordered is emitted first.
     */
    private int getSeriesLegendIndex(int i) {

        int index = 0;
        switch (i){
            case 1:
                index = SupplyItemCategoryEnum.ORDERED.getLegendIndex();
                break;

            case 2:
                index = SupplyItemCategoryEnum.IN_TRANSIT.getLegendIndex();
                break;

            case 3:
                index = SupplyItemCategoryEnum.IN_STOCK.getLegendIndex();
        }
        return index;
    }

    /**
     * Names come from InventoryStatusCategories string resources and are apostrophe-escaped for
     * single-quoted JavaScript; other numbers give "".
     */
    private Object getLineSeriesName(int j) {

        int resId = 0;
        String name = "";

        switch (j){
            case 1:
                resId = InventoryStatusCategories.RUNNING_LOW.getInventoryStatusResourceId();
                name = context.getString(resId);
                break;

             case 2:
                 resId = InventoryStatusCategories.ORDER_POINT.getInventoryStatusResourceId();
                 name = context.getString(resId);
                 break;

             case 3:
                 resId = InventoryStatusCategories.GOOD.getInventoryStatusResourceId();
                 name = context.getString(resId);
        }
        return name.replace("'", "\\'");
    }

    /**
     * Thresholds are in units; a value of 0 or less makes setSeries omit that line.
     */
    private double getLineSeriesYValue(int i) {
        switch (i){
            case 1:
                return supplyItemViewModel.getRunningLowStatusQuantityAtUnits();
            case 2:
                return supplyItemViewModel.getOrderPointStatusQuantityAtUnits();
            case 3:
                return supplyItemViewModel.getGoodStatusQuantityAtUnits();
            default:
                return 0.0;
        }
    }

    /**
     * The same colour is used both for the line's stroke and for its label text.
     */
    private String getLineSeriesTextColor(int j) {

        int color = 0;
        switch (j){
           case 1:
                color = InventoryStatusCategories.RUNNING_LOW.getColor();
                return String.format(SupplyItemDetailsHtmlChart.format, ContextCompat.getColor(context, color) & 0xFFFFFF);

            case 2:
                color = InventoryStatusCategories.ORDER_POINT.getColor();
                return String.format(SupplyItemDetailsHtmlChart.format, ContextCompat.getColor(context, color) & 0xFFFFFF);

            case 3:
                color = InventoryStatusCategories.GOOD.getColor();
                return String.format(SupplyItemDetailsHtmlChart.format, ContextCompat.getColor(context, color) & 0xFFFFFF);

            default:
                return "";
        }
    }

    /**
     * Per-category display data: label resource, fill colour as a CSS string, label-colour
     * resource and legend position. Ordered and in transit share one green at 0.3 and 0.7 opacity.
     */
    public enum SupplyItemCategoryEnum {


        ORDERED("ORDERED", R.string.activity_supplies_item_details_chart_ordered, "rgba(33, 150, 52, 0.3)", R.color.supplies_ordered_text_color, 2),
        IN_TRANSIT("IN_TRANSIT", R.string.activity_supplies_item_details_chart_in_transit, "rgba(33, 150, 52, 0.7)", R.color.white, 1),
        /**
         * Evaluated once when the enum class loads, using the static context, so the resulting
         * colour stays fixed for the life of the process.
         */
        IN_STOCK("IN_STOCK", R.string.activity_supplies_item_details_chart_in_stock, String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.supplies_main_blue_color))), R.color.white, 0);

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
