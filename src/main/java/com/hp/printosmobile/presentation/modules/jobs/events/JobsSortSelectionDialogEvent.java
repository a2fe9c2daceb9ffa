/*
 * Event carrying a chosen sort column and sort order from JobsDataManager's enums, both set in the
 * constructor and read back through getters.
 */
package com.hp.printosmobile.presentation.modules.jobs.events;

import com.hp.printosmobile.presentation.modules.jobs.JobsDataManager;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class JobsSortSelectionDialogEvent extends HPEvent {
    private JobsDataManager.SortCol sortCol;
    private JobsDataManager.SortOrder sortOrder;

    /**
     * Both values are stored without checks.
     */
    public JobsSortSelectionDialogEvent(JobsDataManager.SortCol sortCol, JobsDataManager.SortOrder sortOrder){
        this.sortCol = sortCol;
        this.sortOrder = sortOrder;

    }

    public JobsDataManager.SortCol getSortCol() {
        return sortCol;
    }

    public JobsDataManager.SortOrder getSortOrder() {
        return sortOrder;
    }
}
