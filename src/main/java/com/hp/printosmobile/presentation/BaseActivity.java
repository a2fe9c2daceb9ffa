package com.hp.printosmobile.presentation;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionUpdateResult;
import com.hp.printosmobile.notification.RegistrationWorker;
import com.hp.printosmobile.notification.VersionCheckWorker;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.AuthenticationInterceptor;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPActivity;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the app's screens. It sets the content view from {@link #getLayoutResource()} and binds
 * the views, registers the screen on the event bus while it is started, and keeps the session
 * valid: when the app comes back from the background, and whenever a request is refused with 401
 * (the broadcast {@link AuthenticationInterceptor#AUTHENTICATOR_INTENT_ACTION}), it validates the
 * session and reports the outcome through the validation hooks. It also holds the toolbar, share,
 * permission and status-bar helpers, starts the version check and reports its result, and runs the
 * weekly-quest countdown for the screens that show it.
 */
public abstract class BaseActivity extends HPActivity implements IEventBusHandler {

    private static final String LOG_TAG = "BaseActivity";

    /**
     * Sent by {@link VersionCheckWorker} with a {@link VersionUpdateResult} in
     * {@link #VERSION_UPDATE_EXTRA}.
     */
    public static final String VERSION_UPDATE_ACTION = "com.hp.printosforpsp.broadcast.version_update";
    public static final String VERSION_UPDATE_EXTRA = "version_update_extra";

    private static final int SHARE_PERMISSIONS_REQUEST_CODE = 7001;

    /**
     * How long clicks are ignored after {@link #tempFreezeClicks()}.
     */
    private static final long CLICKS_FREEZE_MILLIS = 1000;

    /**
     * Minutes since the last validation before a return from the background validates again, and
     * minutes in the background after which the screens go back to their start, unless the
     * preferences hold others (PrintOSPreferences.saveValidationParams).
     */
    private static final int DEFAULT_VALIDATION_PERIOD_MINUTES = 30;
    private static final int DEFAULT_MOVE_TO_HOME_MINUTES = 60;

    /**
     * How often the version check runs at most.
     */
    private static final long VERSION_CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(12);

    public enum WQCountdownState {
        RUNNING,
        FINISHED
    }

    private static boolean isServiceStarted;
    private static boolean returningFromBackground;
    private static int startedActivitiesCount;

    private Unbinder unbinder;
    private Subscription validationSubscription;
    /**
     * Whether this screen has validated the session itself; until then the validation period does
     * not let it skip validating (a screen that waits for the validation to set itself up).
     */
    private boolean validatedHere;
    private CountDownTimer wqCountDownTimer;
    private HPDialog versionUpdateDialog;
    private boolean clicksEnabled = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable enableClicks = () -> clicksEnabled = true;

    private final BroadcastReceiver sessionValidationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a session (a refused sign-in) there is nothing to renew; a closing screen (its
            // refused session already opened the sign-in) renews nothing either; a screen may also
            // handle a refusal itself.
            if (isFinishing() || !SessionManager.getInstance(context).hasCookie() || !renewSessionOn401()) {
                return;
            }
            HPLogger.d(LOG_TAG, "a request was refused, validating the session");
            validate(false, true);
        }
    };

    /**
     * Whether a request refused with 401 validates the session again (true), or the screen shows
     * the refusal itself (false).
     */
    protected boolean renewSessionOn401() {
        return true;
    }

    private final BroadcastReceiver versionUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Object result = intent.getSerializableExtra(VERSION_UPDATE_EXTRA);
            if (result instanceof VersionUpdateResult) {
                onVersionUpdateResult((VersionUpdateResult) result);
            }
        }
    };

    /**
     * The layout set as content view; 0 when the screen sets its own content.
     */
    protected abstract int getLayoutResource();

    /**
     * True when the screen sets its content itself (view binding or Compose) after super.onCreate.
     */
    protected boolean isDataBindingEnabled() {
        return false;
    }

    /**
     * True for screens laid out for a window that does not draw behind the system bars: their
     * content is padded by the bars' insets.
     */
    public boolean isBackwardCompatible() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isDataBindingEnabled() && getLayoutResource() != 0) {
            setContentView(getLayoutResource());
            unbinder = ButterKnife.bind(this);
        }
        if (isBackwardCompatible()) {
            applySystemBarsPadding();
        }
        if (shouldAlterStatusBarColor()) {
            alterStatusBarColor();
        }
        observeWeeklyQuestGame();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedActivitiesCount++;
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, sessionValidationReceiver,
                new IntentFilter(AuthenticationInterceptor.AUTHENTICATOR_INTENT_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, versionUpdateReceiver,
                new IntentFilter(VERSION_UPDATE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);

        if (isReturningFromBackground()) {
            onReturnFromBackground();
        }
        startVersionCheckIfDue();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(sessionValidationReceiver);
        unregisterReceiver(versionUpdateReceiver);
        PrintOSPreferences.getInstance(this).setOnPauseTimeStamp();
        super.onPause();
    }

    @Override
    protected void onStop() {
        unregisterEventBus();
        startedActivitiesCount--;
        // When no screen of the app is started any more and this one is not just being recreated,
        // the app went to the background.
        if (startedActivitiesCount <= 0 && !isChangingConfigurations()) {
            setReturningFromBackground(true);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(enableClicks);
        if (validationSubscription != null) {
            validationSubscription.unsubscribe();
        }
        if (wqCountDownTimer != null) {
            wqCountDownTimer.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Every screen is registered on the event bus while started, so each has at least this
     * subscriber.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSubscriberMethodException(SubscriberExceptionEvent exceptionEvent) {
        IEventBusHandler.logSubscriberException(exceptionEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * RETURNING FROM BACKGROUND AND SESSION VALIDATION
     */

    public static synchronized boolean isReturningFromBackground() {
        return returningFromBackground;
    }

    public static synchronized void setReturningFromBackground(boolean isReturning) {
        returningFromBackground = isReturning;
    }

    private void onReturnFromBackground() {
        long minutesAway = TimeUnit.MILLISECONDS.toMinutes(
                PrintOSPreferences.getInstance(this).getOnPauseTimePeriod());
        if (minutesAway >= PrintOSPreferences.getInstance(this).getMoveToHomeTimePeriod(DEFAULT_MOVE_TO_HOME_MINUTES)) {
            onValidationPeriodPassed();
        }
        if (shouldValidateSession()) {
            validate(false, false);
        } else {
            setReturningFromBackground(false);
            validationSkipped();
        }
    }

    /**
     * Whether this screen validates the session when the app returns from the background.
     */
    public boolean shouldValidateSession() {
        return false;
    }

    /**
     * Validates the session (GET api/aaa/v4/users/validate). Without force, a session validated
     * less than the validation period ago is taken as valid and {@link #validationSkipped()} is
     * called instead, once this screen has validated it itself.
     *
     * @param withoutContextChange reports success through
     *                             {@link #onValidationCompletedWithoutContextChange(UserData)}
     *                             instead of {@link #onValidationCompleted(UserData)}.
     * @param force                validates whatever the time of the last validation.
     */
    public void validate(final boolean withoutContextChange, boolean force) {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(this);
        long minutesSinceValidation = TimeUnit.MILLISECONDS.toMinutes(
                System.currentTimeMillis() - preferences.getLastSessionValidationTime());
        if (!force && validatedHere
                && minutesSinceValidation < preferences.getCookieExpiryTimeFloor(DEFAULT_VALIDATION_PERIOD_MINUTES)) {
            setReturningFromBackground(false);
            validationSkipped();
            return;
        }
        if (validationSubscription != null && !validationSubscription.isUnsubscribed()) {
            // A validation is already running; its outcome answers this call too.
            return;
        }

        onPreValidation();
        validationSubscription = PrintOSApplication.getApiServicesProvider().getLoginService().validate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<UserData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setReturningFromBackground(false);
                        if (e instanceof APIException
                                && ((APIException) e).getKind() == APIException.Kind.UNAUTHORIZED) {
                            HPLogger.d(LOG_TAG, "session is no longer valid");
                            onValidationUnauthorized();
                        } else {
                            HPLogger.d(LOG_TAG, "unable to validate the session " + e);
                            onValidationError();
                        }
                    }

                    @Override
                    public void onNext(Response<UserData> response) {
                        setReturningFromBackground(false);
                        validatedHere = true;
                        PrintOSPreferences.getInstance(BaseActivity.this).setLastSessionValidationTime();
                        UserData userData = response.body();
                        if (withoutContextChange) {
                            onValidationCompletedWithoutContextChange(userData);
                        } else {
                            onValidationCompleted(userData);
                        }
                    }
                });
    }

    @CallSuper
    public void onPreValidation() {
        HPLogger.d(LOG_TAG, "validating session");
    }

    @CallSuper
    public void onValidationCompleted(UserData userData) {
        HPLogger.d(LOG_TAG, "session validated");
    }

    @CallSuper
    public void onValidationCompletedWithoutContextChange(UserData userData) {
        HPLogger.d(LOG_TAG, "session validated without context change");
    }

    /**
     * The app stayed in the background longer than the move-to-home period.
     */
    @CallSuper
    public void onValidationPeriodPassed() {
        HPLogger.d(LOG_TAG, "validation period passed");
    }

    /**
     * The validation could not be done (no network, server error...); the session is kept.
     */
    @CallSuper
    public void onValidationError() {
        HPLogger.d(LOG_TAG, "session validation failed");
    }

    /**
     * The server refused the session: the user signs in again.
     */
    @CallSuper
    public void onValidationUnauthorized() {
        Analytics.sendEvent("session expired");
        PrintOSPreferences.getInstance(this).setLoggedIn(false);
        Navigator.openLoginActivity(this);
        finish();
    }

    @CallSuper
    public void validationSkipped() {
        HPLogger.d(LOG_TAG, "session validation skipped");
    }

    public boolean isSupportMaintenanceDialog() {
        return false;
    }

    /*
     * VERSION CHECK AND NOTIFICATION REGISTRATION
     */

    public static synchronized void setIsServiceStarted(boolean isStarted) {
        isServiceStarted = isStarted;
    }

    private static synchronized boolean isServiceStarted() {
        return isServiceStarted;
    }

    /**
     * Runs {@link VersionCheckWorker} once the check interval passed since the last check, unless
     * it is running already.
     */
    private void startVersionCheckIfDue() {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(this);
        long sinceLastCheck = System.currentTimeMillis() - preferences.getVersionCheckingTime();
        if (isServiceStarted() || sinceLastCheck < VERSION_CHECK_INTERVAL_MILLIS) {
            return;
        }
        setIsServiceStarted(true);
        preferences.setVersionCheckingTime(System.currentTimeMillis());
        WorkManager.getInstance(getApplicationContext())
                .enqueue(new OneTimeWorkRequest.Builder(VersionCheckWorker.class).build());
    }

    private void onVersionUpdateResult(final VersionUpdateResult result) {
        if (versionUpdateDialog != null && versionUpdateDialog.isShowing()) {
            return;
        }
        boolean updateRequired = result.getStatus() == VersionUpdateResult.Status.UPDATE_REQUIRED;
        HPDialog.Builder builder = HPDialog.Builder.create()
                .setTitle(getString(updateRequired ? R.string.version_update_required_title : R.string.version_update_recommended_title))
                .setBody(getString(updateRequired ? R.string.version_update_required_message : R.string.version_update_recommended_message,
                        result.getVersionName()))
                .setPositiveButton(getString(R.string.version_update_button), v -> openStore(result))
                .setCancelable(!updateRequired)
                .setCancelableOnTouchOutside(!updateRequired);
        if (!updateRequired) {
            builder.setNegativeButton(getString(R.string.version_update_later), null);
        }
        versionUpdateDialog = builder.build();
        versionUpdateDialog.show(getSupportFragmentManager());
    }

    private void openStore(VersionUpdateResult result) {
        Uri link = result.getUpdateLink() != null ? Uri.parse(result.getUpdateLink())
                : Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Registers the device for push notifications (RegistrationWorker, action REGISTER) with the
     * token last received.
     */
    public void startRegistrationService() {
        Data data = new Data.Builder()
                .putString(RegistrationWorker.KEY_ACTION, "REGISTER")
                .putString(RegistrationWorker.KEY_EXTRA,
                        PrintOSPreferences.getInstance(this).getNotificationToken())
                .build();
        WorkManager.getInstance(getApplicationContext())
                .enqueue(new OneTimeWorkRequest.Builder(RegistrationWorker.class).setInputData(data).build());
    }

    /**
     * Unregisters the device from push notifications before sign-out.
     */
    public void stopRegistrationService() {
        Data data = new Data.Builder()
                .putString(RegistrationWorker.KEY_ACTION, "UNREGISTER_BEFORE_LOGOUT")
                .build();
        WorkManager.getInstance(getApplicationContext())
                .enqueue(new OneTimeWorkRequest.Builder(RegistrationWorker.class).setInputData(data).build());
    }

    /*
     * CLICKS
     */

    public boolean isClicksEnabled() {
        return clicksEnabled;
    }

    /**
     * Ignores clicks for a moment, so a quick double tap acts once.
     */
    public void tempFreezeClicks() {
        clicksEnabled = false;
        handler.removeCallbacks(enableClicks);
        handler.postDelayed(enableClicks, CLICKS_FREEZE_MILLIS);
    }

    /**
     * The screens' error callback (MVPView); screens that show errors override it. Here it is
     * only logged.
     */
    public void onError(APIException exception, String tag) {
        HPLogger.d(LOG_TAG, "error from " + tag + ": " + (exception == null ? null : exception.getKind()));
    }

    /*
     * TOOLBAR AND STATUS BAR
     */

    public void setupToolbar(Toolbar toolbar) {
        setupToolbar(toolbar, ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
    }

    /**
     * Sets the toolbar as the action bar, without its title (screens show their own), with the
     * given drawable as the up button.
     */
    public void setupToolbar(Toolbar toolbar, Drawable navigationIcon) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(navigationIcon);
        }
    }

    protected boolean shouldAlterStatusBarColor() {
        return false;
    }

    protected int getStatusBarAlterColor() {
        return R.color.colorPrimaryDark;
    }

    protected void alterStatusBarColor() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarAlterColor()));
    }

    private void applySystemBarsPadding() {
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return windowInsets;
        });
    }

    /*
     * PERMISSIONS
     */

    /**
     * Checks the permissions and asks for the missing ones; the answer comes back through
     * {@link #onPermissionGranted}, {@link #onPermissionDenied} or {@link #onPermissionBlocked}.
     */
    public PermissionStatus checkRequestPermission(int requestCode, String... permissions) {
        return RuntimePermissionManager.checkRequestPermission(this, requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = grantResults.length > 0;
        boolean blocked = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // Refused with "don't ask again": the system offers no rationale any more.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    blocked = true;
                }
            }
        }
        if (allGranted) {
            onPermissionGranted(permissions, requestCode);
        } else if (blocked) {
            onPermissionBlocked(permissions, requestCode);
        } else {
            onPermissionDenied(permissions, requestCode);
        }
    }

    protected void onPermissionGranted(String[] permissions, int requestCode) {
        if (requestCode == SHARE_PERMISSIONS_REQUEST_CODE) {
            onSharePermissionsGranted();
        }
    }

    protected void onPermissionDenied(String[] permissions, int requestCode) {
    }

    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        if (requestCode == SHARE_PERMISSIONS_REQUEST_CODE) {
            showBlockedPermissionSnackbar(findViewById(android.R.id.content));
        }
    }

    /**
     * Tells the user a permission is blocked, with a way to the app's settings where it can be
     * turned on.
     */
    public void showBlockedPermissionSnackbar(View view) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, R.string.permission_blocked_message, Snackbar.LENGTH_LONG)
                .setAction(R.string.permission_blocked_settings, v -> moveToApplicationSettings())
                .show();
    }

    public void moveToApplicationSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /*
     * SHARING
     */

    /**
     * Asks for what sharing a file needs (storage access before Android 10) and then calls
     * {@link #onSharePermissionsGranted()}.
     */
    public void requestShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || checkRequestPermission(SHARE_PERMISSIONS_REQUEST_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionStatus.GRANTED) {
            onSharePermissionsGranted();
        }
    }

    public void onSharePermissionsGranted() {
    }

    protected void shareImage(Uri imageUri, String subject, String body, SharableObject sharableObject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(intent, subject, body, sharableObject);
    }

    public void shareFile(Uri fileUri, String subject, String body, SharableObject sharableObject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getContentResolver().getType(fileUri) != null ? getContentResolver().getType(fileUri) : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(intent, subject, body, sharableObject);
    }

    public void shareText(String subject, String body, SharableObject sharableObject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        share(intent, subject, body, sharableObject);
    }

    private void share(Intent intent, String subject, String body, SharableObject sharableObject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (sharableObject != null && sharableObject.getShareAction() != null) {
            Analytics.sendEvent(sharableObject.getShareAction());
        }
        startActivity(Intent.createChooser(intent, subject));
    }

    /*
     * WEEKLY QUEST
     */

    protected boolean isWeeklyQuestGameEnabled() {
        return false;
    }

    protected void onWQGameStatusChanged(WeeklyQuestGameManager.WeeklyQuestGameStatus status) {
    }

    protected void updateWQMascotVisibility() {
    }

    /**
     * Called every second while the current game runs, and once with FINISHED when it ends.
     */
    protected void broadcastWQRemainingTime(long milliseconds, WQCountdownState countdownState) {
    }

    private void observeWeeklyQuestGame() {
        WeeklyQuestGameManager.Companion.getInstance().getSavedGameLiveData().observe(this, gameState -> {
            if (gameState == null) {
                return;
            }
            onWQGameStatusChanged(gameState.getStatus());
            updateWQMascotVisibility();
            startWQCountdown(gameState.getGameDataModel());
        });
    }

    private void startWQCountdown(WQGameDataModel game) {
        if (wqCountDownTimer != null) {
            wqCountDownTimer.cancel();
            wqCountDownTimer = null;
        }
        Instant endTime = game == null ? null : game.getEndTime();
        if (endTime == null) {
            return;
        }
        long remaining = endTime.toEpochMilli() - System.currentTimeMillis();
        if (remaining <= 0) {
            return;
        }
        wqCountDownTimer = new CountDownTimer(remaining, TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                broadcastWQRemainingTime(millisUntilFinished, WQCountdownState.RUNNING);
            }

            @Override
            public void onFinish() {
                broadcastWQRemainingTime(0, WQCountdownState.FINISHED);
                updateWQMascotVisibility();
            }
        }.start();
    }
}
