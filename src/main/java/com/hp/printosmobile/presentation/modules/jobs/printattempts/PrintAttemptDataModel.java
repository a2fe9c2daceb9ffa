/*
 * Holds one print attempt's values as filled in by the repository. isToday chooses the attempt's
 * list section and endDateTime its displayed time.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PrintAttemptDataModel implements Serializable {
    public String jobName;
    public int epm;
    public Date startDateTime;
    public Date endDateTime;
    public int impressions;
    public String jobId;
    public String pressName;
    public String serialNumber;
    public int copies;
    public int width;
    public List<String> substrateList;
    public String substrateUnitString;
    public boolean isToday;
}
