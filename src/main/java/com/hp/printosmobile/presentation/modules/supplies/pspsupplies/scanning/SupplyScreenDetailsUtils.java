/*
 * Holds stateless static setup shared by supply editing screens. A screen first installs its
 * toolbar with the screen-specific title, border color and back indicator, then fills the item
 * header from a SuppliesItemViewModel. It can also walk its view tree so that short taps outside
 * text fields hide the soft keyboard. The only mutable state is the ACTION_DOWN point kept inside
 * each touch listener instance.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.Stack;

class SupplyScreenDetailsUtils {

    /**
     * Threshold in dp. A down/up pair closer than this counts as a tap and hides the keyboard,
     * while longer moves such as drags or scrolls leave it open.
     */
    private static final int MIN_ALLOWED_TOUCH_DISTANCE_BEFORE_KEYBOARD_CLOSING = 5;

    static void setupToolbar(AppCompatActivity activity, SupplyScreenDetailType detailType, Toolbar mToolbar, View toolbarBorder, TextView toolbarTitle) {
        toolbarTitle.setText(activity.getString(detailType.getTitleID()));
        toolbarBorder.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.panel_view_border_color, null));
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the back-indicator setup.
        activity.setSupportActionBar(mToolbar);
        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.back_button, null));
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    static void initItemHeader(Activity activity, SuppliesItemViewModel viewModel, ImageView suppliesIcon, TextView itemNumber, TextView itemDescription) {
        // TextUtils.isEmpty treats null and "" alike, so an item with no category gets its icon
        // hidden instead of a category lookup.
        if (TextUtils.isEmpty(viewModel.getCategory())) {
            suppliesIcon.setVisibility(View.GONE);
        } else {
            SuppliesItemViewModel.Category category = SuppliesItemViewModel.Category.getCategory(viewModel.getCategory());
            suppliesIcon.setBackground(ResourcesCompat.getDrawable(activity.getResources(), category.getIconResourceId(), null));
        }

        // The item number must be non-null here because its length is taken.
        itemNumber.setText(SuppliesUtils.getCanOrderTitle(viewModel.getItemNumber(), viewModel.canOrder(), viewModel.getItemNumber().length()));
        itemDescription.setText(viewModel.getDescription());
    }

    /**
     * Walks the tree depth-first with an explicit stack rather than recursion. EditText views
     * receive no listener, so touching a field does not hide the keyboard. Every other view,
     * containers included, gets the same listener instance and therefore shares one stored down
     * point.
     */
    static void attachOnTouchListener(View view) {
        View.OnTouchListener keyboardHidingOnTouch = getKeyboardHidingTouchListener();
        Stack<View> stack = new Stack<>();
        stack.add(view);
        while (!stack.isEmpty()) {
            View child = stack.pop();
            if (!(child instanceof EditText)) {
                child.setOnTouchListener(keyboardHidingOnTouch);
                if (child instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) child;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        stack.add(group.getChildAt(i));
                    }
                }
            }
        }
    }

    /**
     * Each call creates a new listener whose only state is the position of the last ACTION_DOWN it
     * received.
     */
    private static View.OnTouchListener getKeyboardHidingTouchListener() {
        return new View.OnTouchListener() {
            private Point initialScreenTouchPoint;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Coordinates from getX/getY are relative to the touched view and are
                        // truncated to whole pixels.
                        initialScreenTouchPoint = new Point((int) event.getX(), (int) event.getY());
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        Point endingScreenTouchPoint = new Point((int) event.getX(), (int) event.getY());
                        // Computes the Euclidean distance in pixels, truncated to int. For
                        // example, down (10,10) and up (13,14) give sqrt(9+16) = 5 px, which is
                        // converted to dp before the threshold check.
                        int touchDistance = (int) Math.sqrt(Math.pow((initialScreenTouchPoint.x - endingScreenTouchPoint.x), 2) + Math.pow((initialScreenTouchPoint.y - endingScreenTouchPoint.y), 2));
                        int touchDistanceInDP = HPUIUtils.pxToDp(v.getContext(), touchDistance);
                        if (touchDistanceInDP < MIN_ALLOWED_TOUCH_DISTANCE_BEFORE_KEYBOARD_CLOSING) {
                            HPUIUtils.hideSoftKeyboard(v.getContext(), v);
                        }
                    }
                } catch (Exception e) {}
                // Returning false leaves the event unconsumed, so the view's own click and scroll
                // handling still runs.
                return false;
            }};
    }

}
