/*
 * Maps a scanned string to either its part number or its serial, checked against a list of known
 * part numbers cached in preferences for up to a day. Callers configure the single shared manager
 * through Builder: they set the target token that picks which half of a pipe-separated
 * "part|serial" scan to return, plus ignore tokens that reject URL or bare part-number input by
 * throwing. extract combines the raw input with getAllParts, which serves the cache or refreshes
 * it from TrackAndTraceDataManager and restamps the update time. Because every builder returns the
 * same instance, the last getParsingManager call decides the tokens used by all holders.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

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

public class SIMPartNumberManager {
	public static final String PREFIX_HTTP = "http";
	public static final String PREFIX_HTTPS = "https";
	public static final String PREFIX_WWW = "www";

	/**
	 * Shared by every Builder, so setTargetToken and setIgnoreTokens on it affect all callers that
	 * already hold the manager.
	 */
	private static SIMPartNumberManager instance;
	private final PrintOSPreferences sharedPreferences;
	/**
	 * Stays null until getParsingManager runs; it holds the builder's own list, not a copy made
	 * here.
	 */
	private Collection<IgnoreToken> requestedIgnoreTokensCollection;
	private TargetToken targetToken;

	private static final String TAG = SIMPartNumberManager.class.getSimpleName();
	public static final String COMPLEX_SERIAL_SEPARATOR = "|";
	/**
	 * String.split takes a regex, so the pipe must be escaped; an unescaped "|" would match the
	 * empty string and split between every character.
	 */
	private static final String COMPLEX_SERIAL_SEPARATOR_REGEX = "\\|";
	private static final String EMPTY_STRING = "";

	public enum IgnoreToken {URL_STRING, PART_NUMBER_STRING}

	/**
	 * Unchecked, carrying which ignore token rejected the input so callers can branch on
	 * getErrorType.
	 */
	public static class ParsingException extends RuntimeException {
		private final IgnoreToken errorType;
		private final String errorMsg;

		public ParsingException(IgnoreToken errorType, String errorMsg) {
			super(errorMsg);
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
	 * Also carries the PartNumber entry from the parts list that equals the rejected input.
	 */
	public  static class PNumberParsingException extends ParsingException{
		private final PartNumber matchedPartNumber;

		public PNumberParsingException(String errorMsg, PartNumber part) {
			super(IgnoreToken.PART_NUMBER_STRING, errorMsg);
			this.matchedPartNumber = part;
		}

		public PartNumber getMatchedPartNumber() {
			return matchedPartNumber;
		}
	}

	public enum TargetToken {
		PART_NUMBER, COMPLEX_SERIAL
	}

	public static Builder using(Context context) {
		return new Builder(context);
	}

	public static class Builder {

		private final Context context;
		private TargetToken targetToken;
		private Collection<IgnoreToken> ignoreTokensCollection;

		public Builder(Context context) {
			this.context = context;
			ignoreTokensCollection = new ArrayList<>();
		}

		public Builder setTargetToken(TargetToken targetToken) {
			this.targetToken = targetToken;
			return this;
		}

		/**
		 * A null varargs array is skipped, and duplicates are kept because sanitize throws at the
		 * first matching token anyway.
		 */
		public Builder addIgnoreToken(IgnoreToken... tokens) {
			if (tokens != null) {
				ignoreTokensCollection.addAll(Arrays.asList(tokens));
			}

			return this;
		}

		/**
		 * <b>WARNING</b>: if any of the <b>ignore tokens</b> was found in the input string
		 * a <b>ParsingException</b> will be thrown.
		 *
		 * @return instance of the ParsingManager
		 * @throws IllegalStateException if no target token was set
		 */
		public SIMPartNumberManager getParsingManager() {
			validate();
			// The read-only path returns the same singleton; this call then overwrites its tokens.
			SIMPartNumberManager instance = getReadOnlyManager();
			instance.setTargetToken(targetToken);
			instance.setIgnoreTokens(ignoreTokensCollection);
			return instance;
		}

		public SIMPartNumberManager getReadOnlyManager() {
			return SIMPartNumberManager.getInstance(context);
		}


		private void validate() {
			if (targetToken == null) {
				throw new IllegalStateException(
						"TargetToken can NOT be NULL ----> PLEASE SPECIFY TARGET TOKEN using setTargetToken(@NonNull TargetToken targetToken)");
			}
		}

	}

	private void setIgnoreTokens(Collection<IgnoreToken> requestedIgnoreTokensCollection) {
		this.requestedIgnoreTokensCollection = requestedIgnoreTokensCollection;
	}

	private void setTargetToken(TargetToken targetToken) {
		this.targetToken = targetToken;
	}

	/**
	 * Created on first call with that call's context; later contexts are not used, since the
	 * preferences were fetched once in the constructor.
	 */
	private static SIMPartNumberManager getInstance(Context context) {
		if (instance == null) {
			instance = new SIMPartNumberManager(context);
		}
		return instance;
	}

	private SIMPartNumberManager(Context context) {
		this.sharedPreferences = PrintOSPreferences.getInstance(context);
	}

	/**
	 * Refreshes when the cache is a day old or empty; in that case the network list is written to
	 * preferences and the time restamped inside map, so this happens only when the result is
	 * subscribed. Otherwise the cached list is emitted at once.
	 */
	public Observable<List<PartNumber>> getAllParts() {
		boolean isOutdated = isOutdated();
		List<PartNumber> parts = getAllCachedParts();

		if (isOutdated || parts.isEmpty()) {
			return TrackAndTraceDataManager.getSIMAllPartsObjectCollectionObservable()
					.map(new Func1<List<PartNumber>, List<PartNumber>>() {
						@Override
						public List<PartNumber> call(List<PartNumber> partNumberCollection) {
							updatePartsMap(partNumberCollection);
							changeLatestUpdateTime();
							return partNumberCollection;
						}
					});
		}

		return Observable.just(parts);
	}

	/**
	 * Reads only the cache, never the network, and relies on PartNumber equality between a cached
	 * entry and a new instance built from the name.
	 */
	public static PartNumber getPartNumberByName(Context context, String partName) {
		if (TextUtils.isEmpty(partName)) {
			return null;
		}

		List<PartNumber> partNumber = SIMPartNumberManager.getInstance(context)
				.getAllCachedParts();
		int i = partNumber.indexOf(PartNumber.newInstance(partName));
		if (i != -1) {
			return partNumber.get(i);
		}
		return null;
	}

	private List<PartNumber> getAllCachedParts() {
		return sharedPreferences.getTTAllParts();
	}

	/**
	 * Observable.just emits once, so a result is produced for each parts list getAllParts emits; a
	 * ParsingException thrown in the combiner reaches the subscriber's error path.
	 */
	public Observable<String> extract(String input) {
		return Observable.combineLatest(
				Observable.just(input),
				getAllParts(),
				this::extract);
	}

	private String extract(String input, List<PartNumber> partNumbers) {
		if (input == null) {
			return EMPTY_STRING;
		}

		String trimedInput = input.trim();
		if (TextUtils.isEmpty(trimedInput)) {
			return EMPTY_STRING;
		}

		// The whole trimmed input is checked against the ignore tokens before any splitting.
		sanitize(partNumbers, trimedInput);

		if (trimedInput.contains(COMPLEX_SERIAL_SEPARATOR)) {
			// With "ABC1|SN9" and ABC1 a known part, tokens are ABC1 and SN9; PART_NUMBER returns
			// "ABC1", COMPLEX_SERIAL returns "SN9". "|ABC1|SN9" gives the same, because blank
			// pieces are skipped, but pieces keep their own spaces.
			String[] splittedInput = trimedInput.split(COMPLEX_SERIAL_SEPARATOR_REGEX);
			List<String> tokens = new ArrayList<>();
			for (String token : splittedInput) {
				if (!TextUtils.isEmpty(token.trim())) {
					tokens.add(token);
				}
			}

			if (tokens.size() >= 2) {
				String first = tokens.get(0);
				String second = tokens.get(1);

				// The first token is tested first, so when both are known part numbers the first
				// one is treated as the part.
				if (isPartNumber(partNumbers, first)) {
					if (targetToken == TargetToken.PART_NUMBER) {
						return first;
					} else if (targetToken == TargetToken.COMPLEX_SERIAL) {
						return second;
					}
				} else if (isPartNumber(partNumbers, second)) {
					if (targetToken == TargetToken.PART_NUMBER) {
						return second;
					} else if (targetToken == TargetToken.COMPLEX_SERIAL) {
						return first;
					}
				}
			}
		}

		// Used for inputs without a pipe, with fewer than two non-blank pieces, or with no known
		// part; it returns the original untrimmed input.
		return input;
	}

	private void sanitize(List<PartNumber> partNumbers, String trimedInput) {
		// Iterates in the order tokens were added and throws on the first match; nothing is
		// returned.
		for (IgnoreToken ignoreToken : requestedIgnoreTokensCollection) {
			if (ignoreToken == IgnoreToken.URL_STRING && isUrlString(trimedInput)) {
				throw new ParsingException(IgnoreToken.URL_STRING,
						"trying to extract serial with URL string :" + trimedInput);
			} else if (ignoreToken == IgnoreToken.PART_NUMBER_STRING && isPartNumber(partNumbers,
					trimedInput)) {
				final int indexOfPNum = partNumbers.indexOf(PartNumber.newInstance(trimedInput));
				final PartNumber partNumber = partNumbers.get(indexOfPNum);
				throw new PNumberParsingException("trying to extract serial with part number string :" + trimedInput,partNumber);
			}
		}
	}

	/**
	 * Beyond URLUtil's check, any input starting with "www" or "http" counts as a URL; these
	 * prefix checks are case-sensitive.
	 */
	public static boolean isUrlString(String trimedInput) {
		return URLUtil.isValidUrl(trimedInput) || trimedInput.startsWith(PREFIX_WWW)
				|| trimedInput.startsWith(PREFIX_HTTPS) || trimedInput.startsWith(PREFIX_HTTP);
	}

	/**
	 * Both sides are trimmed and compared ignoring case, so " abc1 " matches a cached "ABC1"; this
	 * is a linear scan per call.
	 */
	private boolean isPartNumber(List<PartNumber> partNumbers, String input) {

		for (PartNumber number : partNumbers) {
			if (number.getName().trim().equalsIgnoreCase(input.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A failed save is only logged; the caller still returns the fetched list and restamps the
	 * time.
	 */
	private void updatePartsMap(List<PartNumber> response) {
		boolean success = sharedPreferences.saveTTAllParts(response);
		if (!success) {
			HPLogger.logD(TAG, "failed to cache all parts response ");
		}
	}

	private void changeLatestUpdateTime() {
		long currentTime = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
		sharedPreferences.saveTTAllPartsLatestUpdateTime(currentTime);
	}

	/**
	 * The absolute difference also catches a stored time in the future: saved at 10:00 and checked
	 * at 09:59 the next day is 23h59m, not outdated, while 10:00 the next day reaches
	 * DAY_IN_MILLIS and is.
	 */
	private boolean isOutdated() {
		long latestUpdateMills = sharedPreferences.getTTAllPartsLatestUpdateTime();
		long currentTimeMills = Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
		long diff = Math.abs(latestUpdateMills - currentTimeMills);
		return diff >= DateUtils.DAY_IN_MILLIS;
	}

	/**
	 * Static convenience that goes through the same singleton the instance method uses.
	 */
	public static void clearCache(Context context) {
		getInstance(context).clearCache();
	}

	public void clearCache() {
		sharedPreferences.clearTTPartNumberCache();
	}
}
