/*
 * Shows a full-window dialog fragment with an optional title, a scrollable body, an optional extra
 * view and one or two card buttons, all configured through the nested Builder. Builder setters
 * only record values. build() hands the builder to newInstance, which copies those values into the
 * fragment's fields and then applies the chosen button style. The fragment lifecycle applies the
 * fields: onCreateDialog and onStart set the cancel behavior and window size, and onViewCreated
 * binds the inflated hp_dialog views and styles each part from its TextConfig. The isShowing flag
 * is raised in onStart and cleared in the two dismiss overrides and in onDestroy.
 */
package com.hp.printosmobilelib.ui.widgets.hpdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HPDialog extends DialogFragment {

    private static final String TAG = HPDialog.class.getSimpleName();

    /**
     * Views
     */
    private HPTextView                   titleTextView;
    private HPTextView                   bodyTextView;
    private ViewGroup                    dynamicContent;
    private HPTextView                   negativeButtonTextView;
    private HPTextView                   positiveButtonTextView;
    private CardView                     positiveButton;
    private CardView                     negativeButton;
    private View                         dynamicView;
    private View                         touchOutside;

    /**
     * Data
     */
    private boolean    hasTitle;
    private CharSequence titleText;
    /**
     * These initial values apply only to instances made through the constructors or the
     * no-argument newInstance. newInstance(Builder) overwrites them with the Builder's own
     * defaults, which differ (title size 18 instead of 16, and regular instead of bold button
     * typefaces).
     */
    private TextConfig titleConfig             = new TextConfig(R.color.white,16,TypefaceManager.HPTypeface.HP_BOLD,R.color.hp_blue);
    private CharSequence bodyText;
    private TextConfig   bodyConfig            = new TextConfig(R.color.hp_black,16);
    private int          bodyGravity           = Gravity.CENTER;
    private boolean    hasNegativeButton;
    private CharSequence negativeButtonText;
    private View.OnClickListener negativeButtonClickListener;
    private TextConfig negativeButtonConfig    = new TextConfig(R.color.hp_blue,16,TypefaceManager.HPTypeface.HP_BOLD,R.color.white);
    private CharSequence positiveButtonText;
    private View.OnClickListener positiveButtonClickListener;
    private boolean positiveButtonEnabled = true;
    private TextConfig positiveButtonConfig    = new TextConfig(R.color.white,16,TypefaceManager.HPTypeface.HP_BOLD,R.color.hp_blue);
    private boolean    cancelableOnTouchOutSide = true;
    private boolean    isCancelable = true;
    /**
     * Set to true in onStart and back to false only in dismiss, dismissAllowingStateLoss and
     * onDestroy.
     */
    private boolean isShowing = false;

    public HPDialog() {
    }

    public HPDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    public static HPDialog newInstance() {
        return new HPDialog();
    }

    /**
     * Values are kept only in instance fields; nothing is written to the fragment's arguments
     * bundle. The assignments copy references, so the dialog shares the builder's TextConfig,
     * listener and View objects.
     */
    public static HPDialog newInstance(Builder builder){
        HPDialog dialog = HPDialog.newInstance();
        dialog.hasTitle                 = builder.hasTitle           ;
        dialog.titleText                = builder.titleText          ;
        dialog.titleConfig              = builder.titleConfig        ;
        dialog.bodyText                 = builder.bodyText           ;
        dialog.bodyConfig               = builder.bodyConfig         ;
        dialog.bodyGravity              = builder.bodyGravity        ;
        dialog.hasNegativeButton        = builder.hasNegativeButton  ;
        dialog.negativeButtonText       = builder.negativeButtonText ;
        dialog.negativeButtonClickListener = builder.negativeButtonClickListener;
        dialog.negativeButtonConfig     = builder.negativeButtonConfig;
        dialog.positiveButtonText       = builder.positiveButtonText ;
        dialog.positiveButtonClickListener       = builder.positiveButtonClickListener ;
        dialog.positiveButtonEnabled    = builder.positiveButtonEnabled;
        dialog.positiveButtonConfig     = builder.positiveButtonConfig;
        dialog.cancelableOnTouchOutSide = builder.cancelableOnTouchOutSide;
        dialog.isCancelable = builder.isCancelable;
        dialog.dynamicView = builder.dynamicView;
        // The button style is applied after the builder's negative appearance is copied. As a
        // result, STYLE_1 or STYLE_2 replaces any value given to setNegativeButtonAppearance,
        // while NONE keeps it. The positive button is never touched here.
        switch(builder.buttonStyle){
            case Builder.STYLE_1:
                dialog.negativeButtonConfig = new TextConfig(R.color.hp_blue
                        ,16
                        ,TypefaceManager.HPTypeface.HP_REGULAR
                        ,R.color.white);
               break;
            case Builder.STYLE_2:
                dialog.negativeButtonConfig = new TextConfig(R.color.white
                        ,16
                        ,TypefaceManager.HPTypeface.HP_REGULAR
                        ,R.color.hp_blue);
                break;
        }
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cancel flags are applied to the new Dialog here and applied again in onStart.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutSide);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Matching the parent size and clearing the window background lets the inflated layout
            // fill the whole window without the default dialog background behind it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutSide);
            dialog.setCancelable(isCancelable);
        }
        isShowing = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; DialogFragment places it into its Dialog.
        return inflater.inflate(R.layout.hp_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before initView, because every setup step reads the bound view
        // fields.
        bindViews(view);
        initView();
    }

    private void bindViews(View view) {
        titleTextView           = view.findViewById(R.id.dialog_title_text_view);
        bodyTextView            = view.findViewById(R.id.dialog_body_text_view);
        dynamicContent          = view.findViewById(R.id.dynamic_content);
        negativeButton          = view.findViewById(R.id.negative_button_layout);
        negativeButtonTextView  = view.findViewById(R.id.negative_button);
        positiveButton          = view.findViewById(R.id.positive_button_layout);
        positiveButtonTextView  = view.findViewById(R.id.positive_button);
        touchOutside            = view.findViewById(R.id.touch_outside);
        // The cap depends on touchOutside's measured height, which exists only after layout. The
        // cap is therefore set in the first global layout pass, and the listener removes itself so
        // it runs once. Example: a measured height of 1000 px caps the body at 700 px, and longer
        // text scrolls through the ScrollingMovementMethod set below.
        bodyTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bodyTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bodyTextView.setMaxHeight((int) ((touchOutside.getMeasuredHeight())*0.7));
            }
        });
        bodyTextView.setMovementMethod(new ScrollingMovementMethod());
    }

    private void initView() {
        setupTitle();
        setupBody();
        setupNegativeButton();
        setupPositiveButton();
        setupDynamicContent();
        // Besides setCanceledOnTouchOutside, taps on the touch_outside view dismiss the dialog
        // through this listener. When the flag is false, no listener is attached here.
        if(cancelableOnTouchOutSide) {
            touchOutside.setOnClickListener(view -> dismissAllowingStateLoss());
        }
    }

    private void setupTitle() {
        // hasTitle comes from Builder.setTitle and is false for null or empty text. A null
        // titleConfig leaves the layout's own styling on the title.
        if(hasTitle){
            titleTextView.setText(titleText);
            if(titleConfig != null){
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleConfig.textSizeSp);
                titleTextView.setTextColor(ContextCompat.getColor(getContext(),titleConfig.textColor));
                titleTextView.setBackgroundColor(ContextCompat.getColor(getContext(),titleConfig.backgroundColor));
                titleTextView.setTypeface(TypefaceManager.getTypeface(getContext(),titleConfig.typeface));
            }
        }
        titleTextView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
    }

    private void setupBody() {
        if(bodyConfig != null){
            // Sizes are read as sp. The text and gravity below are set even when bodyConfig is
            // null.
            bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodyConfig.textSizeSp);
            bodyTextView.setTextColor(ContextCompat.getColor(getContext(),bodyConfig.textColor));
            bodyTextView.setBackgroundColor(ContextCompat.getColor(getContext(),bodyConfig.backgroundColor));
            bodyTextView.setTypeface(TypefaceManager.getTypeface(getContext(),bodyConfig.typeface));
        }
        bodyTextView.setText(bodyText);
        bodyTextView.setGravity(bodyGravity);
    }

    private void setupNegativeButton() {
        if(hasNegativeButton){
            negativeButtonTextView.setText(negativeButtonText);
            if(negativeButtonConfig != null){
                // Auto-size lets the label shrink from textSizeSp down to 9 in steps of 1 so it
                // fits the card; the last argument, 2, is TypedValue.COMPLEX_UNIT_SP. With a 16 sp
                // config, the label may take any size from 9 to 16 sp.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(negativeButtonTextView, 9, negativeButtonConfig.textSizeSp,1,2);
                negativeButtonTextView.setTextColor(ContextCompat.getColor(getContext(),negativeButtonConfig.textColor));
                negativeButton.setCardBackgroundColor(ContextCompat.getColor(getContext(),negativeButtonConfig.backgroundColor));
                negativeButtonTextView.setTypeface(TypefaceManager.getTypeface(getContext(),negativeButtonConfig.typeface));
            }
            // The caller's listener runs first, and the dialog is then dismissed in every case,
            // including when the listener is null. dismissAllowingStateLoss does not throw when
            // the state has already been saved.
            negativeButtonTextView.setOnClickListener(view -> {
                if(negativeButtonClickListener != null){
                    negativeButtonClickListener.onClick(view);
                }
                dismissAllowingStateLoss();
            });
        }
        // Visibility is set on the card, so the whole button and its space disappear when no
        // negative button was requested.
        negativeButton.setVisibility(hasNegativeButton ? View.VISIBLE : View.GONE);
    }

    private void setupPositiveButton() {
        // The positive button is always shown; if no text was given, its label is empty.
        positiveButtonTextView.setText(positiveButtonText);
        if(positiveButtonConfig != null){
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(positiveButtonTextView, 9, positiveButtonConfig.textSizeSp,1,2);
            positiveButtonTextView.setTextColor(ContextCompat.getColor(getContext(),positiveButtonConfig.textColor));
            positiveButton.setCardBackgroundColor(ContextCompat.getColor(getContext(),positiveButtonConfig.backgroundColor));
            positiveButtonTextView.setTypeface(TypefaceManager.getTypeface(getContext(),positiveButtonConfig.typeface));
        }
        positiveButtonTextView.setOnClickListener(view -> {
            if(positiveButtonClickListener != null){
                positiveButtonClickListener.onClick(view);
            }
            dismissAllowingStateLoss();
        });
        // Applies the enabled state stored by the builder, or by setPositiveButtonEnabled if it
        // was called before the view existed.
        positiveButtonTextView.setEnabled(positiveButtonEnabled);
    }

    /** A disabled positive button ignores clicks (the dialog stays open). */
    public void setPositiveButtonEnabled(boolean enabled) {
        positiveButtonEnabled = enabled;
        // The text view is null before onViewCreated. In that case only the field is stored, and
        // setupPositiveButton applies it later.
        if (positiveButtonTextView != null) {
            positiveButtonTextView.setEnabled(enabled);
        }
    }

    private void setupDynamicContent() {
        if(dynamicView != null){
            dynamicContent.setVisibility(View.VISIBLE);
            // addView requires dynamicView to have no parent; a view already attached elsewhere
            // makes addView throw IllegalStateException. Without a dynamic view, the container
            // keeps the visibility set by the layout.
            dynamicContent.addView(dynamicView);
        }
    }


    public HPDialog show(FragmentManager fragmentManager) {
        // Uses the class name as the fragment tag and returns this, so the caller can keep the
        // instance and later call isShowing or setPositiveButtonEnabled.
        show(fragmentManager, TAG);
        return this;
    }

    @Override
    public void dismiss(){
        // The flag is cleared before the framework dismissal so that isShowing reads false as soon
        // as dismissal begins.
        isShowing = false;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        isShowing = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        isShowing = false;
        super.onDestroy();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public static class Builder {
        private boolean             hasTitle                 = false;
        private CharSequence        titleText                = "";
        private TextConfig          titleConfig              = new TextConfig(R.color.white,18,TypefaceManager.HPTypeface.HP_BOLD,R.color.hp_blue);
        private CharSequence        bodyText;
        private TextConfig          bodyConfig               = new TextConfig(R.color.hp_black,18);
        private int                 bodyGravity              = Gravity.CENTER;
        private boolean             hasNegativeButton        = false;
        private CharSequence        negativeButtonText;
        private View.OnClickListener negativeButtonClickListener;
        private TextConfig          negativeButtonConfig     = new TextConfig(R.color.hp_blue,16,TypefaceManager.HPTypeface.HP_REGULAR,R.color.white);
        private CharSequence        positiveButtonText;
        private View.OnClickListener positiveButtonClickListener;
        private boolean             positiveButtonEnabled    = true;
        private TextConfig          positiveButtonConfig     = new TextConfig(R.color.white,16,TypefaceManager.HPTypeface.HP_REGULAR,R.color.hp_blue);
        private boolean             cancelableOnTouchOutSide = true;
        private boolean             isCancelable = true;
        /**
         * The default NONE means newInstance keeps whatever negative appearance the builder holds.
         */
        private @HPButtonStyle int  buttonStyle = NONE;
        private View                dynamicView;

        public static final int NONE = 0;
        public static final int STYLE_1 = 1;
        public static final int STYLE_2 = 2;

        /**
         * With source retention, this annotation only lets lint check the arguments to
         * setButtonStyle; it is not present at runtime.
         */
        @IntDef({STYLE_1, STYLE_2 , NONE})
        @Retention(RetentionPolicy.SOURCE)
        public @interface HPButtonStyle{}

        /**
         * The constructor is private, so builders start from create().
         */
        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setTitle(CharSequence title) {
            titleText = title;
            // TextUtils.isEmpty treats both null and "" as no title, so a later setTitle(null)
            // turns off a title that was set earlier.
            hasTitle = !TextUtils.isEmpty(title);
            return this;
        }

        public Builder setTitleAppearance(TextConfig titleConfig) {
            this.titleConfig = titleConfig;
            return this;
        }

        public Builder setBody(CharSequence body) {
            bodyText = body;
            return this;
        }

        public Builder setBodyAppearance(TextConfig bodyConfig) {
            this.bodyConfig = bodyConfig;
            return this;
        }

        public Builder setBodyGravity(int gravity){
            this.bodyGravity = gravity;
            return this;
        }

        /**
         * Calling this is the only way to make the negative button visible, and no setter in
         * Builder clears hasNegativeButton again.
         */
        public Builder setNegativeButton(CharSequence text, final View.OnClickListener onClickListener) {
            hasNegativeButton = true;
            negativeButtonText = text;
            negativeButtonClickListener = onClickListener;
            return this;
        }

        public Builder setNegativeButtonAppearance(TextConfig negativeButtonConfig) {
            this.negativeButtonConfig = negativeButtonConfig;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener onClickListener) {
            positiveButtonText = text;
            positiveButtonClickListener = onClickListener;
            return this;
        }

        /**
         * Sets the enabled state before delegating; the two-argument form leaves any earlier
         * enabled value unchanged.
         */
        public Builder setPositiveButton(CharSequence text, boolean enabled, View.OnClickListener onClickListener) {
            positiveButtonEnabled = enabled;
            return setPositiveButton(text, onClickListener);
        }

        public Builder setPositiveButtonAppearance(TextConfig positiveButtonConfig) {
            this.positiveButtonConfig = positiveButtonConfig;
            return this;
        }

        /**
         * Turning cancelable off also clears touch-outside cancelling. Turning cancelable back on
         * later does not restore it.
         */
        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            if(!cancelable){
                cancelableOnTouchOutSide = false;
            }
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            // The AND makes call order matter. Touch-outside cancelling ends up true only if this
            // is called with true while cancelable is true, and setCancelable(false) is not called
            // afterwards. Example: setCancelable(false) followed by
            // setCancelableOnTouchOutside(true) yields false.
            cancelableOnTouchOutSide = isCancelable && cancelable;
            return this;
        }

        public Builder setButtonStyle(@HPButtonStyle int type){
            buttonStyle = type;
            return this;
        }

        public Builder setDynamicView(View dynamicView){
            this.dynamicView = dynamicView;
            return this;
        }

        /**
         * Each call returns a new fragment, but every fragment built from this builder shares the
         * same config, listener and dynamic view references.
         */
        public HPDialog build() {
            return HPDialog.newInstance(this);
        }

    }

}
