/*
 * Full-screen dialog that shows what a single serial contains: a header chosen by whether the
 * serial is a pallet, and a vertical list of the parent serial followed by its sub-serials.
 * getInstance packs the serial view model and a unit icon id into the fragment arguments, and
 * onCreate reads them back. onViewCreated then binds the views and fills the list through
 * initView. A tap on the content layout, or outside the dialog, dismisses it.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;

public class SerialBreakdownDialog extends DialogFragment implements IEventBusHandler {
    public static final String TAG = SerialBreakdownDialog.class.getName();

    private static final String VIEW_MODEL_ARG = "viewModelArg";
    private static final String DRAWABLE_ID_ARG = "DrawableIDArg";

    private ShipmentPartSerialsViewModel.SingleSerialViewModel viewModel;
    private int drawableID;

    @BindView(R.id.header_title)
    TextView headerTitleTextView;

    @BindView(R.id.breakdown_list)
    RecyclerView breakdownList;

    /**
     * Arguments survive fragment re-creation, so the view model goes in as a Serializable and is
     * read back in onCreate instead of being set on a field here.
     */
    public static SerialBreakdownDialog getInstance(ShipmentPartSerialsViewModel.SingleSerialViewModel viewModel, int drawableID) {
        SerialBreakdownDialog serialBreakdownDialog = new SerialBreakdownDialog();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        args.putInt(DRAWABLE_ID_ARG, drawableID);
        serialBreakdownDialog.setArguments(args);
        return serialBreakdownDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle arguments = getArguments();
        // Missing arguments leave viewModel null and drawableID 0, and initView then leaves the
        // header and list unfilled.
        if (arguments != null) {
            if (arguments.containsKey(VIEW_MODEL_ARG)) {
                viewModel = (ShipmentPartSerialsViewModel.SingleSerialViewModel) arguments.getSerializable(VIEW_MODEL_ARG);
            }
            if (arguments.containsKey(DRAWABLE_ID_ARG)) {
                drawableID = arguments.getInt(DRAWABLE_ID_ARG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.track_trace_serial_breakdown_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // getDialog is null when the fragment is not shown as a dialog, so the outside-touch
        // setting is skipped in that case.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the dialog window to fill the screen in both directions, checking for null
        // because getWindow can return null.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        // Fills nothing if there is no view model, if the fragment is detached, or if its activity
        // is finishing.
        if (viewModel != null && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            int headerStringResId = viewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.PALLET ? R.string.track_trace_pallet_content : R.string.track_trace_box_content;
            headerTitleTextView.setText(headerStringResId);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            // drawableID is passed on as the icon for unit rows.
            SerialContentBreakdownAdapter serialContentBreakdownAdapter = new SerialContentBreakdownAdapter(getContext(), viewModel, drawableID);
            breakdownList.setAdapter(serialContentBreakdownAdapter);
            breakdownList.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * The state-loss variant does not throw if the tap arrives after the fragment's state has been
     * saved.
     */
    @OnClick(R.id.content_layout)
    public void onOutsideClicked() {
        dismissAllowingStateLoss();
    }
}
