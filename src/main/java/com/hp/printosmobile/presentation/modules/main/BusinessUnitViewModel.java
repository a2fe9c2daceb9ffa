package com.hp.printosmobile.presentation.modules.main;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.home.Panel;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One business unit of the organization: its devices by serial number and the filter (site,
 * group, devices) the user has chosen within it.
 */
public class BusinessUnitViewModel implements Serializable {

    /**
     * Orders business units as BusinessUnitEnum lists them.
     */
    public static final Comparator<BusinessUnitViewModel> businessUnitViewModelComparator =
            (first, second) -> Integer.compare(ordinalOf(first), ordinalOf(second));

    private BusinessUnitEnum businessUnit;
    private LinkedHashMap<String, DeviceData> devices;
    private FilterModel filterModel;
    private Map<String, Integer> kpiMaxScoreMap = new HashMap<>();
    private List<Panel> panels;
    private List<BusinessUnitKpi> businessUnitKpi;

    /**
     * The organization's loaded model of the unit, or an empty one when the unit was not loaded.
     */
    public static BusinessUnitViewModel getInstance(BusinessUnitEnum businessUnitEnum) {
        Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits = PrintOSApplication.getBusinessUnits();
        if (businessUnits != null && businessUnits.get(businessUnitEnum) != null) {
            return businessUnits.get(businessUnitEnum);
        }
        return getEmptyInstanceForBu(businessUnitEnum);
    }

    /**
     * A model of the unit with no devices and an empty filter.
     */
    public static BusinessUnitViewModel getEmptyInstanceForBu(BusinessUnitEnum businessUnitEnum) {
        BusinessUnitViewModel viewModel = new BusinessUnitViewModel();
        viewModel.setBusinessUnit(businessUnitEnum);
        viewModel.setDevices(new LinkedHashMap<>());
        viewModel.setFilterModel(FilterModel.getEmptyInstance());
        return viewModel;
    }

    /**
     * The hint of the knowledge-zone search field.
     */
    public static String getKZSearchPlaceHolder() {
        return PrintOSApplication.getAppContext().getString(R.string.kz_search_place_holder);
    }

    private static int ordinalOf(BusinessUnitViewModel viewModel) {
        return viewModel == null || viewModel.businessUnit == null ? Integer.MAX_VALUE : viewModel.businessUnit.ordinal();
    }

    public BusinessUnitEnum getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnitEnum businessUnit) {
        this.businessUnit = businessUnit;
    }

    public LinkedHashMap<String, DeviceData> getDevices() {
        return devices;
    }

    public void setDevices(LinkedHashMap<String, DeviceData> devices) {
        this.devices = devices;
    }

    /**
     * The name of the unit's device with this serial number; the serial number itself when the
     * unit has no such device or the device has no name.
     */
    public String getDeviceName(String serialNumber) {
        DeviceData device = devices == null || serialNumber == null ? null : devices.get(serialNumber);
        return device == null || device.getDeviceName() == null ? serialNumber : device.getDeviceName();
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    /**
     * The maximum score of each KPI of the unit's weekly report, by KPI name.
     */
    public Map<String, Integer> getKpiMaxScoreMap() {
        return kpiMaxScoreMap;
    }

    public void setKpiMaxScoreMap(Map<String, Integer> kpiMaxScoreMap) {
        this.kpiMaxScoreMap = kpiMaxScoreMap;
    }

    /**
     * Whether the unit has a jobs history screen: Indigo, Latex and Scitex do.
     */
    public boolean hasHistoricalJobs() {
        return businessUnit == BusinessUnitEnum.INDIGO_PRESS
                || businessUnit == BusinessUnitEnum.LATEX_PRINTER
                || businessUnit == BusinessUnitEnum.SCITEX_PRESS;
    }

    /**
     * The home panels the unit shows, in order.
     */
    public List<Panel> getPanels() {
        return panels;
    }

    public void setPanels(List<Panel> panels) {
        this.panels = panels;
    }

    /**
     * The KPIs the unit's metadata lists, with their report and chart types.
     */
    public List<BusinessUnitKpi> getBusinessUnitKpi() {
        return businessUnitKpi;
    }

    public void setBusinessUnitKpi(List<BusinessUnitKpi> businessUnitKpi) {
        this.businessUnitKpi = businessUnitKpi;
    }

    /**
     * One KPI of the unit: its key, the kind of data its report holds and its chart.
     */
    public static class BusinessUnitKpi implements Serializable {

        private String reportKpiEnum;
        private ReportTypeEnum reportTypeEnum;
        private ReportChartTypeEnum reportChartTypeEnum;

        public String getReportKpiEnum() {
            return reportKpiEnum;
        }

        public void setReportKpiEnum(String reportKpiEnum) {
            this.reportKpiEnum = reportKpiEnum;
        }

        public ReportTypeEnum getReportTypeEnum() {
            return reportTypeEnum;
        }

        public void setReportTypeEnum(ReportTypeEnum reportTypeEnum) {
            this.reportTypeEnum = reportTypeEnum;
        }

        public ReportChartTypeEnum getReportChartTypeEnum() {
            return reportChartTypeEnum;
        }

        public void setReportChartTypeEnum(ReportChartTypeEnum reportChartTypeEnum) {
            this.reportChartTypeEnum = reportChartTypeEnum;
        }
    }
}
