/*
 * Builds the rank breakdown panel's title and chart from a RankBreakdownViewModel, and picks
 * random two-word names for hidden sites. displayGraph turns the history list into one inline SVG
 * page for the given WebView, where tapping a point passes that point's list index to a page
 * interface named rankBreakdown. The only state shared between calls is the Random.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.webkit.WebView;

import com.hp.printosmobile.R;

import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Titles and the rank history chart of the rank breakdown panel, and the made-up names of sites
 * that hide themselves on the leaderboard.
 */
public class RankBreakdownUtils {

    /**
     * Six words in each array, so there are 36 possible names, and two calls can return the same
     * one.
     */
    private static final String[] INCOGNITO_ADJECTIVES = {"Silent", "Hidden", "Swift", "Quiet", "Bright", "Brave"};
    private static final String[] INCOGNITO_NOUNS = {"Falcon", "Otter", "Comet", "Tiger", "Heron", "Fox"};
    private static final Random RANDOM = new Random();
    /**
     * These are viewBox units, and the SVG is stretched to fill the WebView, so they set
     * proportions rather than pixels.
     */
    private static final int CHART_WIDTH = 320;
    private static final int CHART_HEIGHT = 120;
    private static final int CHART_MARGIN = 10;

    public static String getRandomIncognitoName() {
        return INCOGNITO_ADJECTIVES[RANDOM.nextInt(INCOGNITO_ADJECTIVES.length)] + " "
                + INCOGNITO_NOUNS[RANDOM.nextInt(INCOGNITO_NOUNS.length)];
    }

    /**
     * "Rank history" with the area's name.
     */
    public static Spannable getTitle(Context context, RankBreakdownViewModel viewModel) {
        // A null model or a null name leaves the name in the title empty instead of failing.
        String name = viewModel == null || viewModel.getName() == null ? "" : viewModel.getName();
        return new SpannableString(context.getString(R.string.ranking_breakdown_title, name));
    }

    /**
     * Draws the weekly ranks as a line (rank 1 at the top); touching a point calls
     * rankBreakdown.tooltipChanged(index) on the page's interface.
     */
    public static void displayGraph(Context context, WebView webView, RankBreakdownViewModel viewModel) {
        List<RankBreakdownViewModel.RankHistoryItem> items = viewModel == null ? null : viewModel.getHistoryList();
        StringBuilder points = new StringBuilder();
        StringBuilder circles = new StringBuilder();
        if (items != null && !items.isEmpty()) {
            // Starts at 1 so the division below never divides by zero, even if every rank is 0.
            int max = 1;
            for (RankBreakdownViewModel.RankHistoryItem item : items) {
                max = Math.max(max, item.getRankValue());
            }
            int count = items.size();
            for (int i = 0; i < count; i++) {
                // Points are spread over 300 units; three items give x = 10, 160 and 310, and a
                // single item sits at x = 10.
                int x = CHART_MARGIN + (count == 1 ? 0 : i * (CHART_WIDTH - 2 * CHART_MARGIN) / (count - 1));
                // Rank 1 sits on the top margin and each further rank drops 100/max units; ranks 3
                // and 5 with max 5 give y = 50 and 90. Ranks below 1 are drawn as rank 1.
                int y = CHART_MARGIN + (Math.max(items.get(i).getRankValue(), 1) - 1) * (CHART_HEIGHT - 2 * CHART_MARGIN) / max;
                points.append(x).append(',').append(y).append(' ');
                circles.append(String.format(Locale.US, "<circle cx='%d' cy='%d' r='6' fill='#0096D6' onclick='rankBreakdown.tooltipChanged(\"%d\")'/>", x, y, i));
            }
        }
        String html = "<html><body style='margin:0;background:transparent'>"
                + String.format(Locale.US, "<svg width='100%%' height='100%%' viewBox='0 0 %d %d'>", CHART_WIDTH, CHART_HEIGHT)
                + "<polyline fill='none' stroke='#0096D6' stroke-width='2' points='" + points + "'/>"
                + circles + "</svg></body></html>";
        // The circles' onclick handlers only run with JavaScript turned on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
