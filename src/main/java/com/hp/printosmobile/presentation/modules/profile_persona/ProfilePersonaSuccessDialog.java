/*
 * Shows a centered popup without a title after a persona update. Its coin-reward line appears only
 * when the factory flag allows crediting coins and persona configuration is stored locally.
 * getInstance puts the flag in the fragment arguments and onCreate reads it back. Views are bound
 * in onViewCreated, so the label is filled in onStart, after binding.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class ProfilePersonaSuccessDialog extends DialogFragment {
	private static final String TAG = ProfilePersonaSuccessDialog.class.getSimpleName();
	private static final String ARG_SHOULD_USER_CREDIT_COINS =
			ProfilePersonaSuccessDialog.class.getSimpleName() + "_SHOULD_USER_CREDIT_COINS";

	@BindView(R.id.tv_coins_title) HPTextView coinsTitleLabel;

	@BindString(R.string.profile_persona_success_popup_coins_title) String coinsTitleString;

	private boolean shouldUserCreditCoins;

	/**
	 * The flag travels in the fragment arguments, which Android keeps when it recreates the
	 * fragment, rather than in a field set after construction.
	 */
	public static ProfilePersonaSuccessDialog getInstance(boolean isCollectCoinsAvailable) {
		ProfilePersonaSuccessDialog dialog = new ProfilePersonaSuccessDialog();
		dialog.setArguments(getBundle(isCollectCoinsAvailable));
		return dialog;
	}

	private static Bundle getBundle(boolean isCollectCoinsAvailable) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(ARG_SHOULD_USER_CREDIT_COINS, isCollectCoinsAvailable);
		return bundle;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Missing arguments leave the flag false, so no coin line is shown.
			shouldUserCreditCoins = arguments.getBoolean(ARG_SHOULD_USER_CREDIT_COINS);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		initView();
	}

	private void initView() {
		// Hidden first, so the label stays hidden on every path except one where persona data is
		// found.
		coinsTitleLabel.setVisibility(View.GONE);
		if (shouldUserCreditCoins) {
			VersionsData.Configuration.Persona personaData =
					PrintOSPreferences.getInstance().getPersonaData();
			if (personaData != null) {
				int coinsToCredit = personaData.getCoinsReward();
				// coinsTitleString is used as a format pattern with the reward count as its only
				// argument.
				String coinsLabel = String.format(coinsTitleString, coinsToCredit);
				coinsTitleLabel.setText(coinsLabel);
				coinsTitleLabel.setVisibility(View.VISIBLE);
			} else {
				HPLogger.logD(TAG, "couldn't get persona data ");
			}
		}
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		Dialog dialog = getDialog();
		// getDialog or getWindow can be null, in which case the window setup is skipped and only
		// the layout is inflated.
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT);
				window.requestFeature(Window.FEATURE_NO_TITLE);
			}
		}
		return inflater.inflate(R.layout.profile_persona_success_update_popup, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
	}

	@OnClick(R.id.btn_close) public void onCloseButtonClicked() {
		dismiss();
	}
}
