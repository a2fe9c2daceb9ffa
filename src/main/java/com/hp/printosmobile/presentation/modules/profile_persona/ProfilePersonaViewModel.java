/*
 * Builds an editable profile persona from a remote data model and turns the full list of persona
 * type names, plus the user's chosen names, into LocalizedPersonaType entries that carry a
 * selected flag and are sorted by name. setupLocalization later replaces each entry's English and
 * displayed text using locale tables keyed by "Persona_" plus the name. The editing screen reads
 * detached copies through getPersonaTypes and writes its changes back through updateSelection.
 * getUpdateJson then serializes the job title and the selected names for saving. Entries are
 * matched, hashed and sorted by name alone, so each name must be non-null and distinct for lookups
 * to reach the right entry.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.UserPersonaDataModel;
import com.hp.printosmobile.data.remote.models.supplies.PersonaLocaleEntry;
import com.hp.printosmobile.presentation.modules.settings.ProfilePresenter;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePersonaViewModel extends ProfilePresenter implements Serializable, Cloneable {

    /**
     * Joined to each English type name to form its locale key; for example "Operator" gives
     * "Persona_Operator", which setupLocalization searches for in both locale lists.
     */
    private static final String PERSONA_LOCALE_KEY_PREFIX = "Persona_";

    /**
     * Persona identifier
     */
    private Long id;

    /**
     * User ID
     */
    private String userId;

    /**
     * Organization ID
     */
    private String organizationId;

    /**
     * User job title
     */
    private String jobTitle;

    /**
     * User display name
     */
    private String displayName;

    /**
     * User first name
     */
    private String firstName;

    /**
     * User last name
     */
    private String lastName;

    /**
     * URL to the profile image
     */
    private String imageUrl;

    /**
     * Last time model has been updated
     */
    private Long lastModifiedTime;

    /**
     * List of persona types
     */

    private List<LocalizedPersonaType> personaTypes;


    /**
     * Private default constructor
     * Used only for {@link this#clone()} method.
     */
    private ProfilePersonaViewModel() { /*Private default constructor for clone()*/ }

    /**
     * Copies each field from the data model and then builds the persona type list, so the data
     * model must be non-null; lastModifiedTime is left unset here.
     */
    public ProfilePersonaViewModel(UserPersonaDataModel userPersonaDataModel) {

        setId(userPersonaDataModel.getId());
        setUserId(userPersonaDataModel.getUserId());
        setOrganizationId(userPersonaDataModel.getOrganizationId());
        setJobTitle(userPersonaDataModel.getJobTitle());
        setDisplayName(userPersonaDataModel.getDisplayName());
        setFirstName(userPersonaDataModel.getFirstName());
        setLastName(userPersonaDataModel.getLastName());
        setImage(userPersonaDataModel.getImage());
        setupPersonaTypes(userPersonaDataModel.getMyTypes(),userPersonaDataModel.getTypes());


    }

    /**
     * Each name in typesByEngText becomes an unselected entry whose id is its position in that
     * input, whose locale key is the prefix plus the name, and whose English and localized text
     * start as the raw name. Each name in myTypesByEngText then marks the matching entry as
     * selected; names missing from the full list are ignored, and duplicates just select the same
     * entry again. Example: types ["b","A"] and myTypes ["b"] give [A (id 1), b (id 0, selected)],
     * so ids keep the input order, not the sorted order.
     */
    private void setupPersonaTypes(List<String> myTypesByEngText, List<String> typesByEngText)  {

        this.personaTypes = new ArrayList<>();
        // A null or empty list leaves personaTypes empty rather than null, so later loops over it
        // need no null check.
        boolean hasPersonaTypes = !(typesByEngText == null || typesByEngText.isEmpty());

        if (hasPersonaTypes) {
            for (int i = 0; i < typesByEngText.size(); i++) {
                String personaTypeEnText = typesByEngText.get(i);
                LocalizedPersonaType localizedPersonaType = new LocalizedPersonaType(personaTypeEnText);
                localizedPersonaType.setEnglishText(personaTypeEnText);
                localizedPersonaType.setId(i);
                localizedPersonaType.setLocaleKey(PERSONA_LOCALE_KEY_PREFIX.concat(personaTypeEnText));
                localizedPersonaType.setLocalizedValue(personaTypeEnText);
                localizedPersonaType.setSelected(false);
                this.personaTypes.add(localizedPersonaType);

            }
        }

        if (myTypesByEngText != null) {
            for (String myPersonaTypeEnText : myTypesByEngText) {
                LocalizedPersonaType myTempType = new LocalizedPersonaType(myPersonaTypeEnText);
                // The temporary entry holds only a name, which is enough because equals compares
                // names; indexOf gives -1 when there is no match, and the range check then skips
                // it.
                int idxExist = this.personaTypes.indexOf(myTempType);
                if (idxExist >= 0 && idxExist < this.personaTypes.size()) {
                    LocalizedPersonaType existingType = this.personaTypes.get(idxExist);
                    existingType.setSelected(true);
                }
            }
        }


        // Sorting comes after selection, so the indexes found above refer to the unsorted list;
        // after this the list is in case-insensitive name order.
        Collections.sort(this.personaTypes);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * Joins the localized values of the selected entries in list order, with " , " between them;
     * for example, selected "A" and "B" give "A , B". When entries exist but none is selected the
     * result is an empty string, and when there are no entries at all it is null. The break after
     * the last item stops a separator from trailing.
     */
    public String getSelectedPositionCSV() {

        if(personaTypes != null && !personaTypes.isEmpty()) {
            List<LocalizedPersonaType> selectedPersonaTypes = getSelectedPersonaTypes();
            StringBuilder selectedPersonaTypesCSV = new StringBuilder();
            for (int i = 0; i < selectedPersonaTypes.size(); i++) {
                LocalizedPersonaType type = selectedPersonaTypes.get(i);
                selectedPersonaTypesCSV.append(type.getLocalizedValue());
                if (i + 1 == selectedPersonaTypes.size()) {
                    break;
                }
                selectedPersonaTypesCSV.append(" , ");
            }
            return selectedPersonaTypesCSV.toString();
        }
        return null;
    }

    /**
     * Keeps the sorted order and returns the model's own entry objects, not copies.
     */
    private List<LocalizedPersonaType> getSelectedPersonaTypes() {
        List<LocalizedPersonaType> selectedPersonaTypes = new ArrayList<>();
        for (LocalizedPersonaType type:personaTypes) {
            if(type.isSelected()){
                selectedPersonaTypes.add(type);
            }
        }
        return selectedPersonaTypes;
    }

    private String getDisplayName() {
        return displayName;
    }

    private void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Two models are equal only when they hold the same non-null id; a model with a null id is
     * equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfilePersonaViewModel viewModel = (ProfilePersonaViewModel) o;

        return id != null && id.equals(viewModel.getId());

    }

    /**
     * Hashes on id alone so it agrees with equals; id must be non-null when this is called.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * The private constructor skips persona type setup, and getPersonaTypes gives the clone its
     * own list of cloned entries, so selection changes on the clone do not reach this model;
     * lastModifiedTime is not copied.
     */
    @Override
    protected ProfilePersonaViewModel clone() {
        ProfilePersonaViewModel clone = new ProfilePersonaViewModel();
        clone.setId(this.getId());
        clone.setUserId(this.getUserId());
        clone.setOrganizationId(this.getOrganizationId());
        clone.setJobTitle(this.getJobTitle());
        clone.setDisplayName(this.getDisplayName());
        clone.setFirstName(this.getFirstName());
        clone.setLastName(this.getLastName());
        clone.setImage(this.getImageUrl());
        clone.setPersonaTypes(this.getPersonaTypes());
        return clone;
    }

    public void setPersonaTypes(List<LocalizedPersonaType> personaTypes) {
        this.personaTypes = personaTypes;
    }

    /**
     * Returns a new list of cloned entries, so callers can change selections freely; the changes
     * reach this model only when the entries are passed back through updateSelection.
     */
    public List<LocalizedPersonaType> getPersonaTypes() {
        List<LocalizedPersonaType> cloned = new ArrayList<>();
        for (LocalizedPersonaType type:this.personaTypes) {
            cloned.add(type.clone());
        }
        return cloned;
    }

    /**
     * Each passed entry replaces the stored entry with the same name, so the model then holds the
     * caller's objects; names it does not know are skipped. While jobTitle is empty, a selected
     * entry's English text becomes the job title, which makes the first selected entry win.
     * Example: jobTitle "" with [A selected, B selected] sets jobTitle to A's English text, and B
     * leaves it alone.
     */
    public void updateSelection(List<LocalizedPersonaType> positions) {
        for (LocalizedPersonaType type:positions) {
            if(type.isSelected() && TextUtils.isEmpty(jobTitle)) {
                this.jobTitle = type.getEnglishText();
            }

            int idxExist = this.personaTypes.indexOf(type);
            if (idxExist >= 0 && idxExist < this.personaTypes.size()) {
                this.personaTypes.set(idxExist,type);
            }
        }
    }

    /**
     * Looks up each entry's locale key in both lists using PersonaLocaleEntry equality against an
     * instance built from that key. The texts are replaced only when the key is found in both
     * lists; otherwise the entry keeps its earlier text, which starts as the raw name. Both lists
     * must be non-null.
     */
    public void setupLocalization(List<PersonaLocaleEntry> engLocaleEntry, List<PersonaLocaleEntry> targetLocaleEntry)
    {

        for (LocalizedPersonaType currentType:this.personaTypes) {

            PersonaLocaleEntry localeEntryToFind = PersonaLocaleEntry.dummyInstance(currentType.getLocaleKey());

            boolean couldFindEnglishLocalizedEntry = false;
            boolean couldFindTargetLocalizedEntry = false;
            int idxEngEntryExist = engLocaleEntry.indexOf(localeEntryToFind);
            int idxTargetEntryExist = targetLocaleEntry.indexOf(localeEntryToFind);

            if(idxEngEntryExist >= 0 && idxEngEntryExist < engLocaleEntry.size()) {
                couldFindEnglishLocalizedEntry = true;
            }

            if(idxTargetEntryExist >= 0 && idxTargetEntryExist < targetLocaleEntry.size()){
                couldFindTargetLocalizedEntry = true;
            }

            if(couldFindEnglishLocalizedEntry && couldFindTargetLocalizedEntry) {
                PersonaLocaleEntry engEntry = engLocaleEntry.get(idxEngEntryExist);
                PersonaLocaleEntry targetEntry = targetLocaleEntry.get(idxTargetEntryExist);
                currentType.setEnglishText(engEntry.getMsgText());
                currentType.setLocalizedValue(targetEntry.getMsgText());
            }
        }
    }

    public boolean hasAvailablePositions() {
        return !(personaTypes ==null || personaTypes.isEmpty());
    }

    public void updateImageUrl(String updatedImageUrl) {
        this.imageUrl = updatedImageUrl;
    }

    /**
     * A JSONException is logged, and whatever was put before the failure is still returned; with
     * org.json, putting a null jobTitle removes that key instead of storing null.
     */
    public JSONObject getUpdateJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("jobTitle", getJobTitle());
            json.put("myTypes", getMyTypes());
        } catch (JSONException e) {
            HPLogger.logE(TAG, "unable to create an update persona json ", e);
        }
        return json;
    }

    /**
     * Sends each selected entry's name, which is the original string from the data model, not the
     * localized or relabelled English text.
     */
    private JSONArray getMyTypes() {
        List<LocalizedPersonaType> selectedPersonaTypes = getSelectedPersonaTypes();
        JSONArray types = new JSONArray();
        for (int i = 0; i < selectedPersonaTypes.size(); i++) {
            LocalizedPersonaType type = selectedPersonaTypes.get(i);
            if(type.isSelected()){
                types.put(type.getName());
            }

        }
        return types;
    }

    /**
     * Replaces the single stored entry that has the same name; unlike the list form, it never
     * touches jobTitle.
     */
    public void updateSelection(LocalizedPersonaType personaType) {
        int idxExist = this.personaTypes.indexOf(personaType);
        if (idxExist >= 0 && idxExist < this.personaTypes.size()) {
            this.personaTypes.set(idxExist,personaType);
        }
    }

    /**
     * One persona type: name is its identity for equals, hashCode and compareTo, while the other
     * fields are display and selection state that can change without affecting lookups.
     */
    public static class LocalizedPersonaType implements Serializable, Comparable<LocalizedPersonaType>, Cloneable {

        private String name;
        private int id;
        private String localeKey;
        private boolean isSelected;
        private String localizedValue;
        private String englishText;

        public LocalizedPersonaType(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLocaleKey() {
            return localeKey;
        }

        public void setLocaleKey(String localeKey) {
            this.localeKey = localeKey;
        }

        public String getLocalizedValue() {
            return localizedValue;
        }

        public void setLocalizedValue(String localizedValue) {
            this.localizedValue = localizedValue;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getEnglishText() {
            return englishText;
        }

        public void setEnglishText(String englishText) {
            this.englishText = englishText;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LocalizedPersonaType that = (LocalizedPersonaType) o;
            return getName().equals(that.getName());
        }

        @Override
        public int hashCode() {
            return getName().hashCode();
        }

        /**
         * Case-insensitive, so "apple" sorts before "Banana"; equals is case-sensitive, so two
         * names that differ only in case sort as equal but stay distinct entries.
         */
        @Override
        public int compareTo(LocalizedPersonaType another) {
            return this.getName().compareToIgnoreCase(another.getName());
        }

        /**
         * Copies each field into a new entry; strings are shared because they are immutable, so
         * changing the copy's selection leaves the original unchanged.
         */
        @Override
        protected LocalizedPersonaType clone() {
            LocalizedPersonaType clone = new LocalizedPersonaType(this.getName());

            clone.setId(this.getId());
            clone.setEnglishText(this.getEnglishText());
            clone.setLocalizedValue(this.getLocalizedValue());
            clone.setSelected(this.isSelected());
            clone.setLocaleKey(this.getLocaleKey());
            return clone;
        }
    }
}
