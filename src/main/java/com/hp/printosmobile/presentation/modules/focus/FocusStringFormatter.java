/*
 * Converts Focus text between the API form, where a mention is a user ID wrapped in "@user"
 * markers and a time is a number wrapped in "@epoch" markers, and the forms shown to or edited by
 * the user. getDisplayEncodedString first swaps epoch tokens for dates, then toDisplayFormat swaps
 * each known mention for the display name colored blue. For editing, getEditingEncodedString
 * writes "@Name " instead, getMentionedUsersMap records which "@Name" text stands for which user,
 * and intoAPIFormat with that map turns edited text back into API tokens.
 */
package com.hp.printosmobile.presentation.modules.focus;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.text.Html.FROM_HTML_MODE_LEGACY;

public class FocusStringFormatter {

    private static FocusStringFormatter instance;
    private static final String numericRegex = "\\d+(\\.\\d+)?";
    private static final String mentionedUserDisplayHandle = "@";
    private static final char mentionedUserDisplayHandleChar = '@';
    /**
     * Matches "@", a word, a space and a second word that may be empty; callers reach it through
     * getMentionedUserDisplayPattern.
     */
    private static final String mentionedUserDisplayRegex = "@([\\w-]+) ([\\w-]*)";
    private static final Pattern mentionedUserDisplayPattern = Pattern.compile(mentionedUserDisplayRegex);
    private static final String mentionedUserAPIHandle = "@user";
    public static final String REGEX = mentionedUserAPIHandle + "([\\w-]+)" + mentionedUserAPIHandle;
    private static final Pattern mentionedUserAPIPattern = Pattern.compile(REGEX);

    private static final String epochPrefix = "@epoch";
    private static final String epochPostfix = "@epoch";
    private static final String epochRegex = epochPrefix.concat(numericRegex).concat(epochPostfix);
    private static final Pattern epochPattern = Pattern.compile(epochRegex);


    /**
     * A thread-safe Singleton.
     */
    public static synchronized FocusStringFormatter getInstance() {
        if (instance == null) {
            instance = new FocusStringFormatter();
        }
        return instance;
    }

    public Pattern getMentionedUserDisplayPattern() {
        return mentionedUserDisplayPattern;
    }

    public String getMentionedUserDisplayHandle() {
        return mentionedUserDisplayHandle;
    }

    public char getMentionedUserDisplayHandleChar() {
        return mentionedUserDisplayHandleChar;
    }

    /**
     * Formats input into API format.
     */
    public String intoAPIFormat(@NonNull final String input) {
        return mentionedUserAPIHandle.concat(input).concat(mentionedUserAPIHandle);
    }

    public CharSequence toDisplayFormat(@NonNull final String apiFormattedInput, @NonNull final Map<String, FocusOrgUserViewModel> mentionedUsersAPIMap) {
        final StringBuffer sb = new StringBuffer();
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        final Matcher matcher = mentionedUserAPIPattern.matcher(apiFormattedInput);
        while (matcher.find()) {
            sb.setLength(0);
            // Removing both markers leaves the bare ID, the same text as group 1, since an ID
            // cannot contain "@".
            String usersUID = matcher.group().replaceAll(mentionedUserAPIHandle,"");
            FocusOrgUserViewModel user = mentionedUsersAPIMap.get(usersUID);
            // An ID missing from the map keeps its raw token, which is still colored below.
            String replacement = user != null ? user.getDisplayName().concat(" ") : matcher.group();
            // appendReplacement treats '$' and '\' in the replacement as group references and
            // escapes, so the replacement is quoted.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
            ssb.append(Html.fromHtml(sb.toString(), FROM_HTML_MODE_LEGACY));
            int start = ssb.length() - replacement.length();
            int color = PrintOSApplication.getAppContext().getResources().getColor(R.color.hp_blue, null);
            ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Text after the last mention, or the whole input when there is none, is parsed the same
        // way but left uncolored.
        sb.setLength(0);
        matcher.appendTail(sb);
        ssb.append(Html.fromHtml(sb.toString(), FROM_HTML_MODE_LEGACY));
        return ssb;
    }

    public String stripEpochAndFormat(@NonNull String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        final Matcher matcher = epochPattern.matcher(input);
        while (matcher.find()) {
            String extractedEpoch;
            for (int i = 0; i < matcher.groupCount(); i++) {
                extractedEpoch = matcher.group(i).trim();
                String epochWithoutControlSequences = extractedEpoch.replaceAll(epochPostfix, "").replaceAll(epochPrefix, "");
                String formattedDate = FocusDateFormatter.getInstance().epochToDate(epochWithoutControlSequences);
                input = input.replaceAll(extractedEpoch, formattedDate);
            }
        }
        return input;
    }

    /**
     * Converts an API formatted string into its display format.
     */

    public CharSequence getDisplayEncodedString(@NonNull String input, @NonNull final Map<String, FocusOrgUserViewModel> mentionedUsersAPIMap) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // Epochs go first because toDisplayFormat returns a styled CharSequence, while
        // stripEpochAndFormat works on a plain String.
        input = stripEpochAndFormat(input);
        return toDisplayFormat(input, mentionedUsersAPIMap);
    }

    public String getEditingEncodedString(@NonNull final String apiFormattedInput, @NonNull final Map<String, FocusOrgUserViewModel> mentionedUsersAPIMap) {
        final StringBuffer sb = new StringBuffer();
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        final Matcher matcher = mentionedUserAPIPattern.matcher(apiFormattedInput);
        while (matcher.find()) {
            sb.setLength(0);
            String usersUID = matcher.group().replaceAll(mentionedUserAPIHandle,"");
            FocusOrgUserViewModel user = mentionedUsersAPIMap.get(usersUID);
            String replacement = user != null ? mentionedUserDisplayHandle.concat(user.getDisplayName()).concat(" ") : matcher.group();
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
            ssb.append(Html.fromHtml(sb.toString(), FROM_HTML_MODE_LEGACY));
            int start = ssb.length() - replacement.length();
            int color = PrintOSApplication.getAppContext().getResources().getColor(R.color.hp_blue, null);
            ssb.setSpan(new ForegroundColorSpan(color), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.setLength(0);
        matcher.appendTail(sb);
        ssb.append(Html.fromHtml(sb.toString(), FROM_HTML_MODE_LEGACY));
        return ssb.toString();
    }

    public String intoAPIFormat(@NonNull String apiFormattedInput, @NonNull final Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap) {
        List<CharSequence> replacementKeys = new ArrayList<>(mentionedUsersMap.keySet());
        Collections.sort(replacementKeys, (a, b) -> b.length() - a.length());
        for (CharSequence replacementKey : replacementKeys) {
            String replacementKeyStr = replacementKey.toString();
            FocusOrgUserViewModel userViewModel = mentionedUsersMap.get(replacementKey);
            if (userViewModel == null) {
                continue;
            }
            String userId = userViewModel.getUserId();
            if (userId != null) {
                String replacement = intoAPIFormat(userId);
                apiFormattedInput = apiFormattedInput.replace(replacementKeyStr, replacement);
            }
        }
        return apiFormattedInput;
    }

    /**
     * Keys are "@" + display name, the form intoAPIFormat(String, Map) expects; unknown IDs are
     * left out and repeated mentions of one user collapse to one entry.
     */
    public Map<CharSequence, FocusOrgUserViewModel> getMentionedUsersMap(@NonNull final String apiFormattedInput, @NonNull final Map<String, FocusOrgUserViewModel> mentionedUsersAPIMap) {
        Map<CharSequence, FocusOrgUserViewModel> replacements = new HashMap<>();
        final Matcher matcher = mentionedUserAPIPattern.matcher(apiFormattedInput);
        while (matcher.find()) {
            String usersUID = matcher.group().replaceAll(mentionedUserAPIHandle,"");
            FocusOrgUserViewModel user = mentionedUsersAPIMap.get(usersUID);
            String replacement = user != null ? mentionedUserDisplayHandle + user.getDisplayName() : null;
            if (replacement != null) {
                replacements.put(replacement, user);
            }
        }
        return replacements;
    }
}
