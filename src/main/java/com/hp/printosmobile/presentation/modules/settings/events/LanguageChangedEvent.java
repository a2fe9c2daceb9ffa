package com.hp.printosmobile.presentation.modules.settings.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when the user picks another language in the menu's settings; carries the picked key from
 * the language_key array.
 */
public class LanguageChangedEvent extends HPEvent {

    private final String selectedLanguageKey;

    public LanguageChangedEvent(String selectedLanguageKey) {
        this.selectedLanguageKey = selectedLanguageKey;
    }

    public String getSelectedLanguageKey() {
        return selectedLanguageKey;
    }
}
