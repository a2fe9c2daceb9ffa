package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One message of a {@link PersonaLocalizationDictionary}: a key (e.g. "Persona_Operator") and its
 * text in the dictionary's language. Entries are equal when their keys are equal, so an entry
 * made by {@link #dummyInstance(String)} finds the entry with that key in a list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonaLocaleEntry implements Serializable {

    @JsonProperty("msgKey")
    private String msgKey;
    @JsonProperty("msgText")
    private String msgText;

    /**
     * An entry holding only the key, for looking it up with indexOf.
     */
    public static PersonaLocaleEntry dummyInstance(String msgKey) {
        PersonaLocaleEntry entry = new PersonaLocaleEntry();
        entry.msgKey = msgKey;
        return entry;
    }

    @JsonProperty("msgText")
    public String getMsgText() {
        return msgText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PersonaLocaleEntry that = (PersonaLocaleEntry) o;
        return msgKey != null && msgKey.equals(that.msgKey);
    }

    @Override
    public int hashCode() {
        return msgKey == null ? 0 : msgKey.hashCode();
    }
}
