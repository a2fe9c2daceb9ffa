// Stand-in for MaterialFabSpeedDial.
package io.github.kobakei.materialfabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A main floating action button that opens and closes a column of mini buttons, one per visible
 * item of its {@link FabSpeedDialMenu}, each with a text label. Clicking a mini button tells the
 * item-click listeners and closes the menu; opening and closing tell the state listeners.
 */
public class FabSpeedDial extends FrameLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(FloatingActionButton miniFab, @Nullable TextView label, int itemId);
    }

    public interface OnStateChangeListener {
        void onStateChange(boolean open);
    }

    private final FloatingActionButton mainFab;
    private final LinearLayout menuContainer;
    private final List<FloatingActionButton> miniFabs = new ArrayList<>();
    private final List<TextView> miniFabTextViews = new ArrayList<>();
    private final List<OnMenuItemClickListener> menuItemClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnStateChangeListener> stateChangeListeners = new CopyOnWriteArrayList<>();
    private boolean isOpened;
    private FabSpeedDialMenu menu;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only FrameLayout. The library reads its menu, icons, colors and touch
     * guard from styled attributes, which this stub ignores, so the main button shows no icon and
     * mini buttons come only from setMenu.
     */
    public FabSpeedDial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int margin = dp(16);

        menuContainer = new LinearLayout(context);
        menuContainer.setOrientation(LinearLayout.VERTICAL);
        menuContainer.setGravity(Gravity.END);
        menuContainer.setVisibility(GONE);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        menuParams.rightMargin = margin;
        menuParams.bottomMargin = margin + dp(72);
        addView(menuContainer, menuParams);

        mainFab = new FloatingActionButton(context);
        LayoutParams fabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        fabParams.rightMargin = margin;
        fabParams.bottomMargin = margin;
        addView(mainFab, fabParams);
        mainFab.setOnClickListener(v -> {
            if (isOpened) {
                closeMenu();
            } else {
                openMenu();
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the mini buttons with one per visible item of the menu, in menu order.
     */
    public void setMenu(FabSpeedDialMenu menu) {
        this.menu = menu;
        menuContainer.removeAllViews();
        miniFabs.clear();
        miniFabTextViews.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);

            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelParams.rightMargin = dp(8);
            row.addView(label, labelParams);

            FloatingActionButton miniFab = new FloatingActionButton(getContext());
            miniFab.setSize(FloatingActionButton.SIZE_MINI);
            if (item.getIcon() != null) {
                miniFab.setImageDrawable(item.getIcon());
            }
            row.addView(miniFab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            final int itemId = item.getItemId();
            OnClickListener click = v -> {
                for (OnMenuItemClickListener listener : menuItemClickListeners) {
                    listener.onMenuItemClick(miniFab, label, itemId);
                }
                closeMenu();
            };
            miniFab.setOnClickListener(click);
            label.setOnClickListener(click);

            menuContainer.addView(row);
            miniFabs.add(miniFab);
            miniFabTextViews.add(label);
        }
    }

    /**
     * The menu last set, or null.
     */
    public FabSpeedDialMenu getMenu() {
        return menu;
    }

    public FloatingActionButton getMainFab() {
        return mainFab;
    }

    /**
     * The label of the index-th mini button, or null if there is none.
     */
    @Nullable
    public TextView getMiniFabTextView(int index) {
        return index >= 0 && index < miniFabTextViews.size() ? miniFabTextViews.get(index) : null;
    }

    /**
     * In this stub the column just becomes visible at once. The library animates the mini buttons
     * in and rotates the main button's icon.
     */
    public void openMenu() {
        if (isOpened) {
            return;
        }
        isOpened = true;
        menuContainer.setVisibility(VISIBLE);
        for (OnStateChangeListener listener : stateChangeListeners) {
            listener.onStateChange(true);
        }
    }

    /**
     * Closing likewise only hides the column, with no animation back as in the library.
     */
    public void closeMenu() {
        if (!isOpened) {
            return;
        }
        isOpened = false;
        menuContainer.setVisibility(GONE);
        for (OnStateChangeListener listener : stateChangeListeners) {
            listener.onStateChange(false);
        }
    }

    public boolean isOpeningMenu() {
        return isOpened;
    }

    public void addOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListeners.add(listener);
    }

    public void removeAllOnMenuItemClickListeners() {
        menuItemClickListeners.clear();
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void removeAllOnStateChangeListeners() {
        stateChangeListeners.clear();
    }
}
