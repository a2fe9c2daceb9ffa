/*
 * Keeps one process-wide instance that caches the full part-number list in preferences and parses
 * scanned text against it. getAllParts serves that cache unless it is empty or its stored time is
 * a day or more away from now, in which case it fetches from TrackAndTraceDataManager and saves
 * both the list and the time. extract pairs the scanned string with that list, throws
 * ParsingException when the input matches a configured ignore token, splits pipe-joined values and
 * returns the half the target token asks for. The Builder configures the shared instance, so each
 * getParsingManager call overwrites the target and ignore tokens seen by every holder.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.webkit.URLUtil;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

/**
 * Caches part numbers and extracts part numbers or serials from scanned strings.
 */

public class SIMPartNumberManager {

    public static final String PREFIX_WWW = "www";
    public static final String PREFIX_HTTPS = "https";
    public static final String PREFIX_HTTP = "http";

    /**
     * A bare pipe in String.split is regex alternation and would split between every character, so
     * the escaped form is used; the forward reference works because the separator is a
     * compile-time constant.
     */
    private static final String COMPLEX_SERIAL_SEPARATOR_REGEX = "\\" + SIMPartNumberManager.COMPLEX_SERIAL_SEPARATOR;
    public static final String COMPLEX_SERIAL_SEPARATOR = "|";
    private static final String EMPTY_STRING = "";

    /**
     * Set only by getParsingManager and shared by every user of the singleton.
     */
    private Collection<IgnoreToken> requestedIgnoreTokensCollection;
    private TargetToken targetToken;

    private final PrintOSPreferences sharedPreferences;

    private static final String TAG = SIMPartNumberManager.class.getSimpleName();

    public enum IgnoreToken {
        URL_STRING,
        PART_NUMBER_STRING
    }

    public enum TargetToken {
        PART_NUMBER,
        COMPLEX_SERIAL
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SIMPartNumberManager instance;

    private void setIgnoreTokens(Collection<IgnoreToken> ignoreTokenCollection) {
        requestedIgnoreTokensCollection = ignoreTokenCollection;
    }

    private void setTargetToken(TargetToken targetToken) {
        this.targetToken = targetToken;
    }

    public static Builder using(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private Collection<IgnoreToken> ignoreTokensCollection = new ArrayList<>();
        private TargetToken targetToken;

        private final Context context;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setTargetToken(TargetToken targetToken) {
            this.targetToken = targetToken;
            return this;
        }

        /**
         * A null varargs array is skipped; duplicate tokens are kept and only cause the same check
         * to run twice in sanitize.
         */
        public Builder addIgnoreToken(IgnoreToken... ignoredToken) {
            if (ignoredToken != null) {
                ignoreTokensCollection.addAll(Arrays.asList(ignoredToken));
            }
            return this;
        }

        /**
         * Validates first, then writes this builder's target and ignore tokens onto the shared
         * instance, replacing whatever an earlier builder set.
         */
        public SIMPartNumberManager getParsingManager() {
            validate();

            SIMPartNumberManager manager = getReadOnlyManager();
            manager.setTargetToken(targetToken);
            manager.setIgnoreTokens(ignoreTokensCollection);
            return manager;
        }

        /**
         * Returns the shared instance without touching its tokens, so it carries whatever
         * configuration was last applied.
         */
        public SIMPartNumberManager getReadOnlyManager() {
            return SIMPartNumberManager.getInstance(context);
        }

        private void validate() {
            if (targetToken == null) {
                throw new IllegalStateException("TargetToken can NOT be NULL ----> " +
                        "PLEASE SPECIFY TARGET TOKEN using " +
                        "setTargetToken(@NonNull TargetToken targetToken)");
            }
        }
    }

    private static SIMPartNumberManager getInstance(Context context) {
        if (instance == null) {
            instance = new SIMPartNumberManager(context);
        }
        return instance;
    }

    private SIMPartNumberManager(Context context) {
        sharedPreferences = PrintOSPreferences.getInstance(context);
    }

    public Observable<List<PartNumber>> getAllParts() {

        // Both cache checks happen when getAllParts is called, not when the Observable is
        // subscribed.
        final boolean isOutdated = isOutdated();
        final List<PartNumber> cachedParts = getAllCachedParts();


        // Example: a list saved 25 hours ago, or nothing cached at all, leads to the network path;
        // a non-empty list saved 2 hours ago is returned as is.
        if (isOutdated || cachedParts.isEmpty()) {

            return TrackAndTraceDataManager.getSIMAllPartsObjectCollectionObservable()
                    .map(new Func1<List<PartNumber>, List<PartNumber>>() {
                        @Override
                        public List<PartNumber> call(List<PartNumber> partNumberList) {
                            // Runs for each fetched list: caches it and stamps the time, so calls
                            // within the next day are served from preferences.
                            updatePartsMap(partNumberList);
                            changeLatestUpdateTime();
                            return partNumberList;
                        }
                    });
        } else {
            return Observable.just(cachedParts);
        }

    }

    /**
     * Looks only at the cached list and never fetches; a match depends on how PartNumber equality
     * treats an instance built from the name alone.
     */
    public static PartNumber getPartNumberByName(Context context, String origCandidateName) {

        if (TextUtils.isEmpty(origCandidateName)) {
            return null;
        }
        final List<PartNumber> cachedParts = getInstance(context).getAllCachedParts();

        PartNumber candidatePartNumber = PartNumber.newInstance(origCandidateName);
        int foundPartNumberIndex = cachedParts.indexOf(candidatePartNumber);

        if (foundPartNumberIndex != -1) {
            return cachedParts.get(foundPartNumberIndex);
        } else {
            return null;
        }
    }

    private List<PartNumber> getAllCachedParts() {
        return sharedPreferences.getTTAllParts();
    }

    @SuppressWarnings("unchecked")
    public Observable<String> extract(final String serialWithPartNumber) {
        return Observable.combineLatest(Observable.just(serialWithPartNumber),
                getAllParts(),
                (value, partNumbers) -> extract(value, partNumbers));
    }

    private String extract(String serialWithPartNumber, List<PartNumber> allParts) {

        if (serialWithPartNumber == null) {
            return EMPTY_STRING;
        }

        serialWithPartNumber = serialWithPartNumber.trim();
        if (TextUtils.isEmpty(serialWithPartNumber)) {
            return EMPTY_STRING;
        }

        //will trigger exception on sanity fail
        sanitize(allParts, serialWithPartNumber);

        // Example: with a cached part "ABC1" and target PART_NUMBER, "SN9|ABC1" splits into "SN9"
        // and "ABC1"; the first is not a part and the second is, so "ABC1" is returned, while
        // COMPLEX_SERIAL returns "SN9".
        if (serialWithPartNumber.contains(COMPLEX_SERIAL_SEPARATOR)) {

            String[] serialAndNumberArray = serialWithPartNumber.split(COMPLEX_SERIAL_SEPARATOR_REGEX);
            List<String> trimmedElements = new ArrayList<>();
            for (String element : serialAndNumberArray) {
                // Blank pieces are dropped, but kept pieces are not trimmed, so "A | B" yields "A
                // " and " B"; isPartNumber trims for matching, yet the returned piece keeps its
                // spaces.
                if (!TextUtils.isEmpty(element.trim())) {
                    trimmedElements.add(element);
                }
            }

            // Fewer than two pieces, or neither of the first two a known part, falls through and
            // returns the whole trimmed input; pieces after the second are ignored.
            if (trimmedElements.size() >= 2) {
                String candidateSerial = trimmedElements.get(0);
                String candidatePartNumber = trimmedElements.get(1);

                if (isPartNumber(allParts, candidateSerial)) {
                    if (targetToken == TargetToken.PART_NUMBER) {
                        return candidateSerial;
                    } else if (targetToken == TargetToken.COMPLEX_SERIAL) {
                        return candidatePartNumber;
                    }

                } else if (isPartNumber(allParts, candidatePartNumber)) {
                    if (targetToken == TargetToken.PART_NUMBER) {
                        return candidatePartNumber;
                    } else if (targetToken == TargetToken.COMPLEX_SERIAL) {
                        return candidateSerial;
                    }
                }
            }
        }

        return serialWithPartNumber;
    }

    /**
     * Checks only the configured tokens, in their order, and the first hit throws; returning
     * normally means the input passed every check.
     */
    private void sanitize(List<PartNumber> allParts, String serialWithPartNumber) {

        for (IgnoreToken ignoredToken : requestedIgnoreTokensCollection) {
            if (ignoredToken == IgnoreToken.URL_STRING) {
                if (isUrlString(serialWithPartNumber)) {
                    String message = "trying to extract serial with URL string :" + serialWithPartNumber;
                    throw new ParsingException(IgnoreToken.URL_STRING, message);
                }
            } else if (ignoredToken == IgnoreToken.PART_NUMBER_STRING) {
                if (isPartNumber(allParts, serialWithPartNumber)) {
                    int partNumberIndex = allParts.indexOf(PartNumber.newInstance(serialWithPartNumber));
                    PartNumber matchedPartNumber = allParts.get(partNumberIndex);
                    String message = "trying to extract serial with part number string :" + serialWithPartNumber;
                    throw new PNumberParsingException(message, matchedPartNumber);
                }
            }
        }
    }

    private boolean isUrlString(String stringVal) {
        boolean isURLLValidUrl = URLUtil.isValidUrl(stringVal);
        return isURLLValidUrl ||
                stringVal.startsWith(PREFIX_WWW) ||
                stringVal.startsWith(PREFIX_HTTPS) ||
                stringVal.startsWith(PREFIX_HTTP);
    }

    /**
     * Compares trimmed names ignoring case, so " abc1" matches a part named "ABC1"; an empty list
     * always returns false.
     */
    private boolean isPartNumber(List<PartNumber> allParts, String candidate) {
        for (PartNumber part : allParts) {
            if (part.getName().trim().equalsIgnoreCase(candidate.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A failed save is only logged; the fetched list is still passed on to the subscriber.
     */
    private void updatePartsMap(List<PartNumber> allPartsResponse) {

        boolean saveResult = sharedPreferences.saveTTAllParts(allPartsResponse);

        if (!saveResult) {
            HPLogger.logD(TAG, "failed to cache all parts response ");
        }
    }

    private void changeLatestUpdateTime() {
        long currentTimeStamp = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
        sharedPreferences.saveTTAllPartsLatestUpdateTime(currentTimeStamp);
    }

    /**
     * Uses the absolute difference, so a stored time a day or more in the future also counts as
     * outdated. Example: saved at 10:00 yesterday, it is still fresh at 09:59 today and outdated
     * from 10:00.
     */
    private boolean isOutdated() {
        long cachedObjectTimestamp = sharedPreferences.getTTAllPartsLatestUpdateTime();
        long currentTimeStamp = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
        long delta = cachedObjectTimestamp - currentTimeStamp;

        return (Math.abs(delta) >= DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Static entry for callers without an instance; it creates the singleton if none exists yet.
     */
    public static void clearCache(Context context) {
        getInstance(context).clearCache();
    }

    public void clearCache() {
        sharedPreferences.clearTTPartNumberCache();
    }

    /**
     * Unchecked, so it can escape the combineLatest function to the subscriber; the text is kept
     * in errorMsg rather than passed to super, so getMessage() returns null.
     */
    public static class ParsingException extends RuntimeException {

        private final IgnoreToken errorType;
        private final String errorMsg;

        public ParsingException(IgnoreToken errorType, String errorMsg) {
            super();
            this.errorType = errorType;
            this.errorMsg = errorMsg;
        }

        public IgnoreToken getErrorType() {
            return errorType;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /**
     * Carries the matched cached part, so a caller that scanned a bare part number gets the full
     * entry without another lookup.
     */
    public static class PNumberParsingException extends ParsingException {
        private final PartNumber matchedPartNumber;

        public PNumberParsingException(String message, PartNumber matchedPartNumber) {
            super(IgnoreToken.PART_NUMBER_STRING, message);
            this.matchedPartNumber = matchedPartNumber;
        }

        public PartNumber getMatchedPartNumber() {
            return matchedPartNumber;
        }
    }
}
