package com.hp.printosmobile.presentation.modules.personaladvisor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The advices of the personal advisor (of a site, or of one press).
 */
public class PersonalAdvisorViewModel implements Serializable {
    private List<AdviceViewModel> allAdvices = new ArrayList<>();


    public List<AdviceViewModel> getAllAdvices() {
        return allAdvices;
    }

    public void setAllAdvices(List<AdviceViewModel> allAdvices) {
        this.allAdvices = allAdvices;
    }

    /**
     * The advices the user has not hidden.
     */
    public List<AdviceViewModel> getUnsuppressedAdvices() {
        List<AdviceViewModel> unsuppressed = new ArrayList<>();
        for (AdviceViewModel advice : allAdvices) {
            if (!advice.isSuppressed()) {
                unsuppressed.add(advice);
            }
        }
        return unsuppressed;
    }

    /**
     * Shows every hidden advice again.
     */
    public void unSuppressAll() {
        for (AdviceViewModel advice : allAdvices) {
            advice.setSuppressed(false);
        }
    }
}
