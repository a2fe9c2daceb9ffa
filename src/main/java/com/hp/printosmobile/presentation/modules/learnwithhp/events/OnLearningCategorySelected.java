/*
 * Event carrying one category identifier string, set once in the constructor and read from the
 * public field.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class OnLearningCategorySelected extends HPEvent {

    public final String categoryId;

    public OnLearningCategorySelected(String categoryId) {
        this.categoryId = categoryId;
    }
}
