/*
 * Searches all learning content for a text query and narrows the matches with the same three
 * filters as the listing screen. Query changes are debounced by 100 ms on the main thread before
 * reaching queryString. contentList is rebuilt whenever queryString or any filter emits. init must
 * run first to load the full content list; until then every search yields an empty list.
 * showFilters tells the screen whether any content matched the query at all, before filtering.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningFilter;
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdatedEventReceiver;
import com.hp.printosmobile.presentation.modules.learnwithhp.events.ResetFiltersEvent;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

public class LearnWithHpSearchViewModel extends AndroidViewModel {
    private static final String TAG = LearnWithHpSearchViewModel.class.getSimpleName();
    /**
     * Pending debounced update, or null when none is waiting; the runnable clears it itself when
     * it runs.
     */
    private Runnable queryChangeRunnable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<LearningContent> originalList;

    private final OnLearningContentUpdatedEventReceiver learningContentUpdatedEventReceiver;

    public LearnWithHpSearchViewModel(Application application) {
        super(application);
        filters.add(new LearningFilter.TypeFilter());
        filters.add(new LearningFilter.StatusFilter());
        filters.add(new LearningFilter.FavoriteFilter());
        // The query is trimmed and lowercased, then matched as a substring against each mapped
        // device name, the title, the description when present and the first tag of the course
        // type. For example, "  Color " becomes "color" and matches a title "Color basics". A
        // null, empty or all-space query gives an empty list and sets showFilters to false.
        Observer<Object> changeObserver = o -> {
            List<LearningContent> filteredList = new LinkedList<>();
            String query = queryString.getValue();
            boolean showFilterContainer = false;
            if (query != null && !query.isEmpty()) {
                query = query.trim();
                query = query.toLowerCase();
                if (originalList != null && !query.isEmpty()) {
                    boolean add;
                    for (LearningContent content : originalList) {
                        add = false;
                        for (String s : content.getMappedDevicesStringList()) {
                            if (s != null && s.toLowerCase().contains(query)) {
                                add = true;
                                break;
                            }
                        }
                        if (!add) {
                            add = content.getTitle().toLowerCase().contains(query) || (content.getDescription() != null && content.getDescription().toLowerCase().contains(query)) ||
                                    content.getCourseType().getTags().get(0).toLowerCase().contains(query);
                        }
                        if (add) {
                            // Set before the filters run, so the filter bar stays visible even
                            // when the filters exclude every match and the user can loosen them.
                            showFilterContainer = true;
                            for (LearningFilter<?> filter : filters) {
                                if (!filter.include(content)) {
                                    add = false;
                                    break;
                                }
                            }
                        }
                        if (add) {
                            filteredList.add(content);
                        }
                    }
                }
            }
            showFilters.setValue(showFilterContainer);
            contentList.setValue(filteredList);
        };
        contentList.addSource(queryString, changeObserver);
        for (LearningFilter<?> filter : filters) {
            contentList.addSource(filter, changeObserver);
        }
        learningContentUpdatedEventReceiver = new OnLearningContentUpdatedEventReceiver();
        learningContentUpdatedEventReceiver.subscribe();
    }

    public void init() {
        originalList = LearnWithHpRepository.INSTANCE.getAllLearningContent();
    }

    public final MutableLiveData<String> queryString = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showFilters = new MutableLiveData<>(false);
    public final List<LearningFilter<?>> filters = new LinkedList<>();
    public final MediatorLiveData<List<LearningContent>> contentList = new MediatorLiveData<>();

    public void startContentUpdatedEventReceiver() {
        // Accepts any non-null event whose update the repository applies to a content item; unlike
        // the listing screen, no device check applies here.
        learningContentUpdatedEventReceiver.start(onLearningContentUpdateEvent -> {
            if (onLearningContentUpdateEvent != null) {
                LearningContent learningContent = LearnWithHpRepository.INSTANCE.onLearningContentUpdatedEventReceived(onLearningContentUpdateEvent);
                return learningContent != null;
            } else {
                return false;
            }
        }, () -> {
            // Re-setting queryString to its own value makes it emit, rerunning the search over
            // originalList.
            queryString.setValue(queryString.getValue());
            return Unit.INSTANCE;
        });
    }

    public void stopContentUpdatedEventReceiver() {
        learningContentUpdatedEventReceiver.stop();
    }

    /**
     * Each call cancels the previous pending update, so only the last query within 100 ms reaches
     * queryString. For example, typing "a" then "ab" 50 ms apart runs one search, for "ab".
     */
    public synchronized void onQueryChanged(String newQuery) {
        if (queryChangeRunnable != null) {
            handler.removeCallbacks(queryChangeRunnable);
        }
        // An empty or null query resets every filter at once, before the delayed query update.
        if (TextUtils.isEmpty(newQuery) || (newQuery != null && newQuery.isEmpty())) {
            for (LearningFilter<?> filter : filters) {
                filter.reset();
            }
        }
        // Posted on every call, whether or not the filters were reset.
        new ResetFiltersEvent().selfPost();
        queryChangeRunnable = () -> {
            queryString.setValue(newQuery);
            queryChangeRunnable = null;
            if (!TextUtils.isEmpty(newQuery)) {
                Analytics.sendEvent("user performed search in learn content");
            }
        };
        handler.postDelayed(queryChangeRunnable, 100);
    }

    @Override
    protected void onCleared() {
        // Releases the receiver subscribed in the constructor before the ViewModel is cleared.
        learningContentUpdatedEventReceiver.destroy();
        super.onCleared();
    }
}
