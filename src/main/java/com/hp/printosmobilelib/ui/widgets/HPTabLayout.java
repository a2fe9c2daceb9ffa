/*
 * Tab strip that sets the HP_REGULAR font on every TextView that is a direct child of a tab's
 * view, each time a tab is added. The font is fetched from TypefaceManager for each added tab. In
 * the layout editor the tab is still added, but its font is left alone.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout whose tab titles use the app's regular font.
 */
public class HPTabLayout extends TabLayout {

    public HPTabLayout(Context context) {
        super(context);
    }

    public HPTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HPTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TypefaceManager.getTypeface(getContext(), TypefaceManager.HPTypeface.HP_REGULAR);
        TabView tabView = tab.view;
        // Only direct children are checked, so a TextView nested inside another child keeps its
        // font.
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View child = tabView.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
