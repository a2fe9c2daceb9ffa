/*
 * Hosts the ranking leaderboard screen: a toolbar plus a single content fragment in fl_content.
 * Callers start it through one of the startActivity helpers, which put the business unit, and
 * optionally a ranking type, into the intent. onResume rereads the intent and then either adds a
 * new fragment or reattaches the one already present. The choice between the admin and the regular
 * leaderboard comes from the stored organization type and the user's permissions. The activity
 * finishes when an AdminLeaderboardSwitchContextEvent arrives.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.AdminLeaderboardSwitchContextEvent;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingLeaderBoardActivity extends BaseActivity {
    private static final String TAG = RankingLeaderBoardActivity.class.getSimpleName();

    /**
     * Extra keys are prefixed with the class's simple name to keep them apart from other extras in
     * the intent.
     */
    private static final String KEY_RANKING_TYPE = TAG + "_RANKING_TYPE";
    private static final String KEY_BU_VIEW_MODEL = TAG + "_BU_VIEW_MODEL";

    private BusinessUnitViewModel buViewModel;
    private String rankingType;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    /**
     * Takes the current business unit from BusinessUnitManager and adds no ranking type, so no tab
     * is preselected.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RankingLeaderBoardActivity.class);
        intent.putExtra(KEY_BU_VIEW_MODEL, BusinessUnitManager.getInstance().getBusinessUnitViewModel());
        context.startActivity(intent);
    }

    public static void startActivity(Context context, BusinessUnitViewModel buViewModel, String rankingType) {
        Intent intent = new Intent(context, RankingLeaderBoardActivity.class);
        intent.putExtra(KEY_BU_VIEW_MODEL, buViewModel);
        intent.putExtra(KEY_RANKING_TYPE, rankingType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();
        // The analytics label uses the same admin check as the toolbar title.
        Analytics.sendEvent("view screen", isAdminLeaderBoard() ? "Admin ranking" : "Ranking");
    }

    private void setUpToolbar() {
        toolbarTitle.setText(getToolbarTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Replaces the default up arrow with the app's back drawable.
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private int getToolbarTitle() {
        return isAdminLeaderBoard() ? R.string.fragment_ranking_admin_leaderboard_screen_name : R.string.fragment_ranking_leaderboard_screen_name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent is reread on every resume, so an intent delivered through onNewIntent takes
        // effect the next time the activity resumes.
        readIntent();
        populate();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KEY_BU_VIEW_MODEL)) {
                buViewModel = (BusinessUnitViewModel) intent.getSerializableExtra(KEY_BU_VIEW_MODEL);
            }
            if (intent.hasExtra(KEY_RANKING_TYPE)) {
                rankingType = intent.getStringExtra(KEY_RANKING_TYPE);
            }
        }
    }

    private void populate() {
        boolean adminLeaderBoard = isAdminLeaderBoard();
        Fragment fragment = getDisplayedFragment();
        if (fragment == null) {
            // The admin leaderboard takes no business unit; the regular one gets buViewModel from
            // the intent, which stays null if the intent lacked that extra.
            fragment = adminLeaderBoard ?
                RankingLeaderboardAdminFragment.newInstance() :
                RankingLeaderboardFragment.newInstance(buViewModel);
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment, "").commit();
        } else {
            // On later resumes the existing fragment is reattached rather than recreated, so its
            // state is kept.
            getSupportFragmentManager().beginTransaction()
                .attach(fragment).commit();
        }

        // Only the regular leaderboard takes a preselected tab; with the admin fragment,
        // rankingType is not used.
        if (fragment instanceof RankingLeaderboardFragment && rankingType != null) {
            ((RankingLeaderboardFragment) fragment).setFocusableTab(rankingType);
        }
    }

    private Fragment getDisplayedFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private boolean isAdminLeaderBoard() {
        // Example: a user with BACKEND_MANAGEMENT permission in a non-PSP organization gets the
        // admin leaderboard. The same user in a PSP organization, or any user without that
        // permission, gets the regular one.
        boolean selectedOrganizationIsPSP = PrintOSPreferences.getInstance(this).isPSPOrganization();
        boolean isBemUser = PermissionsManager.getInstance().hasPermission(PermissionsManager.Permission.BACKEND_MANAGEMENT);

        return !selectedOrganizationIsPSP && isBemUser;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that readIntent in the following onResume sees its extras
        // instead of those of the launching intent.
        setIntent(intent);
    }

    @Override
    public void onValidationCompleted(UserData userData) {
        super.onValidationCompleted(userData);
        // Forwards the validation callback to the content fragment when that fragment implements
        // IMainFragment.
        Fragment displayedFragment = getDisplayedFragment();
        if (displayedFragment instanceof IMainFragment) {
            ((IMainFragment) displayedFragment).onValidationCompleted();
        }
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber registered is
     * still delivered once it registers. It arrives on the main thread after the current work, and
     * the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onRankingLeaderboardContextChanged(AdminLeaderboardSwitchContextEvent event) {
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ranking_leaderboard;
    }
}
