/*
 * Sends a job query as public fields: a date range, machine serial numbers, search text, a
 * startRow to endRow window, a sort expression and a KPI tab.
 */
package com.hp.printosmobile.data.remote.models.scitexjobs;

import java.util.List;

public class ScitexJobRequestBody {


    public String dateFrom;
    public String dateTo;
    public List<String> machineSns;
    public String searchString;
    public int startRow;
    public int endRow;
    public String sortExpression;
    public String selectedKpiTab;

}
