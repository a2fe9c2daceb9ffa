/*
 * Event that bundles everything a share action on a job needs: the root view, the share button,
 * the JobModel and views to hide. It also records whether the job comes from history. All fields
 * are final and set only in the constructor.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents;

import android.view.View;

import com.hp.printosmobile.presentation.modules.devicedetails.JobModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LatexJobShareClickedEvent extends HPEvent {
    private final JobModel model;
    /**
     * Filled from varargs, so a call with no views to hide stores an empty array. The getter
     * returns this same array, so any change one holder makes to it is seen by every other holder.
     */
    private final View[] viewTobeHidden;
    private final View root;
    private final View shareButton;
    private final boolean isHistoryJob;

    public LatexJobShareClickedEvent(boolean isHistoryJob,
                                     View root,
                                     View shareButton,
                                     JobModel model,
                                     View... viewTobeHidden) {
        this.isHistoryJob = isHistoryJob;
        this.model = model;
        this.root = root;
        this.shareButton = shareButton;
        this.viewTobeHidden = viewTobeHidden;
    }

    public View[] getViewTobeHidden() {
        return viewTobeHidden;
    }

    public View getShareButton() {
        return shareButton;
    }

    public View getRoot() {
        return root;
    }

    public boolean isHistoryJob() {
        return isHistoryJob;
    }

    public JobModel getModel() {
        return model;
    }
}
