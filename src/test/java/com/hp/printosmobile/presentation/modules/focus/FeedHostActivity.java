package com.hp.printosmobile.presentation.modules.focus;

import com.hp.printosmobile.presentation.BaseActivity;

/**
 * For the feed's tests: a screen of the app (a BaseActivity, as the feed's host is) that shows the
 * feed tab the way the main screen's pager does.
 */
public class FeedHostActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return 0;
    }
}
