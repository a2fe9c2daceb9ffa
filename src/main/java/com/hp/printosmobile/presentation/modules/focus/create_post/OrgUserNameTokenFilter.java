/*
 * Tells the autocomplete library how to find and write user mentions. A token starts with the
 * handle character, and a user matches when its display name contains the typed text, ignoring
 * case. A chosen user is inserted as the formatter's handle string followed by the display name.
 * Existing text is checked against the formatter's mention pattern.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.FocusStringFormatter;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.teamwork.autocomplete.filter.HandleTokenFilter;

import java.util.regex.Pattern;

public class OrgUserNameTokenFilter extends HandleTokenFilter<FocusOrgUserViewModel> {

    /**
     * Read once from the formatter singleton when the class loads and passed to the base filter,
     * so later formatter changes are not seen here.
     */
    public final static char HANDLE_CHAR = FocusStringFormatter.getInstance().getMentionedUserDisplayHandleChar();

    public OrgUserNameTokenFilter() {
        super(HANDLE_CHAR);
    }

    @Override
    protected boolean matchesConstraint(FocusOrgUserViewModel focusOrgUserViewModel, CharSequence constraint) {
        // Substring match, not prefix: typing "an" matches "Dana" as well as "Andrew"; both sides
        // use the default-locale lowercase.
        return focusOrgUserViewModel.getDisplayName().toLowerCase().contains(constraint.toString().toLowerCase());
    }

    @Override
    public CharSequence toTokenString(FocusOrgUserViewModel focusOrgUserViewModel) {
        return attachHandle(focusOrgUserViewModel.getDisplayName());
    }

    private String attachHandle(String displayName) {
        return FocusStringFormatter.getInstance().getMentionedUserDisplayHandle().concat(displayName);
    }

    private CharSequence toSpannableSelection(String displayName) {
        SpannableStringBuilder sb = new SpannableStringBuilder(displayName);

        int color = PrintOSApplication.getAppContext().getResources().getColor(R.color.hp_blue);

        sb.setSpan(new ForegroundColorSpan(color), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    // This method is used to validate the tokenized string.
    @Override
    public Pattern getValidTokenPattern() {
        return FocusStringFormatter.getInstance().getMentionedUserDisplayPattern();
    }

}
