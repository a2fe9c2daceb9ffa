/*
 * Looks up every view of the quiz screen by resource id, stores each in the matching field of the
 * activity, and attaches debounced click listeners to four buttons that forward to the activity's
 * handler methods. The one-argument constructor searches from the window's decor view, so the
 * activity's layout must already be set when it runs. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.robinhood.ticker.TickerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class QuizActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private QuizActivity target;

    /**
     * This and the three view fields below keep the clickable views so that unbind can remove the
     * exact listeners it attached.
     */
    private View view7f0a04eb;

    private View view7f0a0d81;

    private View view7f0a0489;

    private View view7f0a0a8c;

    public QuizActivity_ViewBinding(QuizActivity target) {
        // The decor view is the root of the whole window, so any required id anywhere in the
        // activity's layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public QuizActivity_ViewBinding(final QuizActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing, and the typed variants also check the
        // view's class; the quoted text only names the field or method in that error message.
        target.parentLayout = Utils.findRequiredView(source, R.id.layout_parent, "field 'parentLayout'");
        target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_view_text, "field 'headerTextView'", HPTextView.class);
        target.questionView = Utils.findRequiredView(source, R.id.question_view, "field 'questionView'");
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'questionTextView'", HPTextView.class);
        target.answersView = Utils.findRequiredView(source, R.id.answers_view, "field 'answersView'");
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        // The button is fetched once as a plain View because it serves two purposes: castView
        // checks it as an HPTextView for the field, and the same reference receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.got_it_button, "field 'gotItButton' and method 'onGotItClicked'");
        target.gotItButton = Utils.castView(view, R.id.got_it_button, "field 'gotItButton'", HPTextView.class);
        view7f0a04eb = view;
        // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
        // click has been handled, so quick double taps call onGotItClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotItClicked();
            }
        });
        target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_text_view, "field 'balanceTextView'", TickerView.class);
        target.addCoinsToBalanceTextView = Utils.findRequiredViewAsType(source, R.id.add_coins_to_balance_text_view, "field 'addCoinsToBalanceTextView'", TextView.class);
        target.balanceView = Utils.findRequiredView(source, R.id.balance_view, "field 'balanceView'");
        target.confettiView = Utils.findRequiredViewAsType(source, R.id.confettiView, "field 'confettiView'", KonfettiView.class);
        target.tryAgainTomorrowTextView = Utils.findRequiredViewAsType(source, R.id.try_again_tomorrow_text_view, "field 'tryAgainTomorrowTextView'", HPTextView.class);
        target.headerIcon = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'headerIcon'", ImageView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingView'");
        target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", HPTextView.class);
        target.authorCompany = Utils.findRequiredViewAsType(source, R.id.author_company, "field 'authorCompany'", HPTextView.class);
        target.coinImage = Utils.findRequiredView(source, R.id.coin_image, "field 'coinImage'");
        target.correctAnswer = Utils.findRequiredViewAsType(source, R.id.correct_answer, "field 'correctAnswer'", HPTextView.class);
        view = Utils.findRequiredView(source, R.id.true_button, "field 'trueButton' and method 'onTrueButtonClicked'");
        target.trueButton = Utils.castView(view, R.id.true_button, "field 'trueButton'", HPTextView.class);
        view7f0a0d81 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrueButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.false_button, "field 'falseButton' and method 'onFalseButtonClicked'");
        target.falseButton = Utils.castView(view, R.id.false_button, "field 'falseButton'", HPTextView.class);
        view7f0a0489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFalseButtonClicked();
            }
        });
        // The retry button is bound only for its click handler; no activity field holds it, so
        // only this binding keeps the reference.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
        view7f0a0a8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are released, so
        // any later unbind call finds null and throws.
        QuizActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its view references once the binding is no
        // longer used.
        target.parentLayout = null;
        target.toolbarDisplayName = null;
        target.toolbar = null;
        target.headerView = null;
        target.headerTextView = null;
        target.questionView = null;
        target.questionTextView = null;
        target.answersView = null;
        target.errorLayout = null;
        target.gotItButton = null;
        target.balanceTextView = null;
        target.addCoinsToBalanceTextView = null;
        target.balanceView = null;
        target.confettiView = null;
        target.tryAgainTomorrowTextView = null;
        target.headerIcon = null;
        target.loadingView = null;
        target.authorName = null;
        target.authorCompany = null;
        target.coinImage = null;
        target.correctAnswer = null;
        target.trueButton = null;
        target.falseButton = null;

        // Removing the listeners stops these views, which may outlive the binding, from calling
        // back into the activity.
        view7f0a04eb.setOnClickListener(null);
        view7f0a04eb = null;
        view7f0a0d81.setOnClickListener(null);
        view7f0a0d81 = null;
        view7f0a0489.setOnClickListener(null);
        view7f0a0489 = null;
        view7f0a0a8c.setOnClickListener(null);
        view7f0a0a8c = null;
    }
}
