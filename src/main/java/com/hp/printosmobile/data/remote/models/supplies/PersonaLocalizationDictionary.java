/*
 * Maps a named localization dictionary: a language, a list of locale entries and an override flag.
 * Each field is bound to its JSON key by annotations on the field and on both accessors, so the
 * key stays fixed even where a method name differs from it. Keys not declared here go through the
 * any-setter into a map and are written back by the any-getter, so a dictionary keeps its extra
 * keys when read and written again. Null fields, including the messages list when it is not set,
 * are left out of the output.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sets the order of the declared keys in serialized output; any extra keys from the map are
 * written after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "language",
        "messages",
        "languageOverriden"
})
public class PersonaLocalizationDictionary implements Serializable {

    // Pins the serialization version, so serialized instances stay readable across builds of this
    // class.
    private final static long serialVersionUID = -4847847955631315214L;

    @JsonProperty("name")
    private String name;
    @JsonProperty("language")
    private String language;
    @JsonProperty("messages")
    private List<PersonaLocaleEntry> messages = null;
    // Uses a Boolean wrapper, so a missing key stays null and is omitted on output rather than
    // written as false.
    @JsonProperty("languageOverriden")
    private Boolean languageOverriden;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    // Gets its messages key from the annotation, not from the method name.
    @JsonProperty("messages")
    public List<PersonaLocaleEntry> getMeesages() {
        return messages;
    }

    // Replaces the list reference itself; later changes to the list passed in show up in this
    // object.
    @JsonProperty("messages")
    public void setMeesages(List<PersonaLocaleEntry> meesages) {
        this.messages = meesages;
    }

    @JsonProperty("languageOverriden")
    public Boolean getLanguageOverriden() {
        return languageOverriden;
    }

    @JsonProperty("languageOverriden")
    public void setLanguageOverriden(Boolean languageOverriden) {
        this.languageOverriden = languageOverriden;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Stores any key not declared above; a repeated name keeps only the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
