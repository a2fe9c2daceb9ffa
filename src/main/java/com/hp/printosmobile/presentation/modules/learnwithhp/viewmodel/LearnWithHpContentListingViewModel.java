/*
 * Supplies a content listing screen with four things: the learning device for a name, its
 * categories, the selected category, and that category's content narrowed by the type, status and
 * favorite filters. contentList is a MediatorLiveData fed by selectedCategory and by every filter,
 * so any change to one of them rebuilds the whole list. init clears the state, resets the filters
 * and then loads the device synchronously from the repository. Content updates arriving through
 * the event receiver are applied to the repository. When they touch the current device, the first
 * filter is re-emitted to force a rebuild.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategory;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningDevice;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningFilter;
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdateEvent;
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdatedEventReceiver;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

public class LearnWithHpContentListingViewModel extends AndroidViewModel {
    private static final String TAG = LearnWithHpContentListingViewModel.class.getSimpleName();
    /**
     * Subscribed in the constructor, started and stopped by the screen, and destroyed in
     * onCleared.
     */
    private final OnLearningContentUpdatedEventReceiver learningContentUpdatedEventReceiver;

    public LearnWithHpContentListingViewModel(Application application) {
        super(application);
        filters.add(new LearningFilter.TypeFilter());
        filters.add(new LearningFilter.StatusFilter());
        filters.add(new LearningFilter.FavoriteFilter());
        // Ignores the emitted value and rebuilds from current state. A content item is kept only
        // if every filter includes it, stopping at the first filter that excludes it. With no
        // selected category the result is an empty list, not null.
        Observer<Object> changeObserver = o -> {
            List<LearningContent> filteredList = new LinkedList<>();
            LearningCategory category = selectedCategory.getValue();
            if (category != null) {
                List<LearningContent> list = category.getLearningContentList();
                for (LearningContent content : list) {
                    boolean add = true;
                    for (LearningFilter<?> filter : filters) {
                        if (!filter.include(content)) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        filteredList.add(content);
                    }
                }
            }
            contentList.setValue(filteredList);
        };
        contentList.addSource(selectedCategory, changeObserver);
        for (LearningFilter<?> filter : filters) {
            contentList.addSource(filter, changeObserver);
        }
        learningContentUpdatedEventReceiver = new OnLearningContentUpdatedEventReceiver();
        learningContentUpdatedEventReceiver.subscribe();
    }

    /**
     * Field initializers run right after super(application) and before the constructor body. These
     * LiveData objects and the filter list therefore already exist when the constructor fills
     * them, even though they are declared below it.
     */
    public final MutableLiveData<LearningDevice> learningDevice = new MutableLiveData<>();
    public final MutableLiveData<List<LearningCategory>> categories = new MutableLiveData<>();
    public final MutableLiveData<LearningCategory> selectedCategory = new MutableLiveData<>();

    public final List<LearningFilter<?>> filters = new LinkedList<>();
    public final MediatorLiveData<List<LearningContent>> contentList = new MediatorLiveData<>();

    /**
     * Clearing every value first means a device name that is not found leaves all LiveData null,
     * with no selection from an earlier init left behind.
     */
    public void init(String deviceName, String categoryToSelect) {
        learningDevice.setValue(null);
        categories.setValue(null);
        selectedCategory.setValue(null);
        for (LearningFilter<?> filter : filters) {
            filter.reset();
        }
        fetchLearningDevice(deviceName, categoryToSelect);
    }

    void fetchLearningDevice(String deviceName, String categoryToSelect) {
        LearningDevice foundDevice = LearnWithHpRepository.INSTANCE.getLearningDeviceBy(deviceName);
        List<LearningCategory> categories = foundDevice == null ? null : foundDevice.getLearningCategories();
        learningDevice.setValue(foundDevice);
        this.categories.setValue(categories);
        // Selects the category whose API name equals categoryToSelect; if no name was given or
        // none matches, the first category is chosen. For example, "x" on categories [a, b]
        // selects a. A null or empty category list selects nothing.
        if (categories != null && !categories.isEmpty()) {
            if (!TextUtils.isEmpty(categoryToSelect)) {
                for (LearningCategory learningCategory : categories) {
                    if (categoryToSelect.equals(learningCategory.getApiName())) {
                        selectedCategory.setValue(learningCategory);
                        break;
                    }
                }
            }
            if (selectedCategory.getValue() == null) {
                selectedCategory.setValue(categories.get(0));
            }
        }
    }

    /**
     * A missing list or an out-of-range index is ignored. Analytics is sent only when a category
     * was already selected, so a first selection is not reported. The value is set even when it
     * equals the current one, which still rebuilds the list.
     */
    public void onCategorySelected(int index) {
        List<LearningCategory> categoriesList = categories.getValue();
        if (categoriesList != null && index >= 0 && index < categoriesList.size()) {
            LearningCategory category = categoriesList.get(index);
            if (category != null && selectedCategory.getValue() != null) {
                Analytics.sendEvent("learn category tab clicked", category.getApiName());
            }
            selectedCategory.setValue(category);
        }
    }

    public void startContentUpdatedEventReceiver() {
        // The first lambda applies the update to the repository and accepts it only if the changed
        // content belongs to the current device; the second is the refresh action handed to the
        // receiver, returning Unit for the Kotlin function type.
        learningContentUpdatedEventReceiver.start(onLearningContentUpdateEvent -> {
            LearningContent learningContent = LearnWithHpRepository.INSTANCE.onLearningContentUpdatedEventReceived(onLearningContentUpdateEvent);
            return learningContent != null && learningContent.getLearningDevices().contains(learningDevice.getValue());
        }, () -> {
            if (!filters.isEmpty()) {
                LearningFilter filter = filters.get(0);
                // Setting a filter to its own value still makes it emit, which triggers
                // changeObserver to rebuild contentList with the updated content.
                filter.setValue(filter.getValue());
            }
            return Unit.INSTANCE;
        });
    }

    public void stopContentUpdatedEventReceiver() {
        learningContentUpdatedEventReceiver.stop();
    }

    /**
     * Direct path for a single update event, with the same device check and refresh as the
     * receiver callback above.
     */
    public void onLearningContentUpdatedEventReceived(OnLearningContentUpdateEvent onLearningContentUpdateEvent) {
        LearningContent learningContent = LearnWithHpRepository.INSTANCE.onLearningContentUpdatedEventReceived(onLearningContentUpdateEvent);
        if (learningContent != null && learningContent.getLearningDevices().contains(learningDevice.getValue()) && !filters.isEmpty()) {
            LearningFilter filter = filters.get(0);
            filter.setValue(filter.getValue());
        }
    }

    @Override
    protected void onCleared() {
        // Releases the receiver subscribed in the constructor before the ViewModel is cleared.
        learningContentUpdatedEventReceiver.destroy();
        super.onCleared();
    }
}
