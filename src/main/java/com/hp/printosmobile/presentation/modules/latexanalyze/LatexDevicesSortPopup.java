/*
 * Shows a small popup offering two device sort choices, by name or by state. The constructor
 * inflates the sort layout and highlights the option currently in use. It also wires both options
 * so that a tap reports a sort key string to the callback and then closes the popup.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class LatexDevicesSortPopup extends PopupWindow  {

    private LatexDevicesSortCallback listener;
    private View mContentView;
    private Context context;

    public LatexDevicesSortPopup(LatexDevicesSortCallback listener, Context context, boolean isSortByName) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mContentView = inflater.inflate(R.layout.sort_dialog_layout, null);
        }

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width comes from a fixed dimension resource, while height wraps the two options.
        setWidth(context.getResources().getDimensionPixelOffset(R.dimen.sort_dialog_width));
        // A transparent background, together with being focusable and outside-touchable, lets a
        // tap outside the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setContentView(mContentView);
        ButterKnife.bind(getContentView());

        // Only the selected option gets the highlighted frame; the other keeps the layout's
        // default background.
        if (isSortByName) {
            getContentView().findViewById(R.id.tv_sort_by_name).setBackground(context.getResources().getDrawable(R.drawable.rounded_sort_dialog_selected_button_frame));
        }else{
            getContentView().findViewById(R.id.tv_sort_by_state).setBackground(context.getResources().getDrawable(R.drawable.rounded_sort_dialog_selected_button_frame));
        }

        getContentView().findViewById(R.id.tv_sort_by_name).setOnClickListener(v -> {
            // The sort key is the comparator string taken from resources, so the listener must
            // compare it with the same resource string rather than a fixed literal; the popup then
            // dismisses itself.
            listener.onSortOptionClicked(context.getResources().getString(R.string.fragment_devices_name_comparator));
            dismiss();
        });
        getContentView().findViewById(R.id.tv_sort_by_state).setOnClickListener(v -> {
            listener.onSortOptionClicked(context.getResources().getString(R.string.fragment_devices_status_comparator));
            dismiss();
        });

    }


    public interface LatexDevicesSortCallback {
        void onSortOptionClicked(String sortBy);
    }

}
