/*
 * Shows the weekly quest panel on the dashboard: it binds the layout, posts a
 * WeeklyQuestPanelClickedEvent on click and builds a styled banner title. Theme images are loaded
 * through Picasso with bundled fallback drawables, and countdown ticks are forwarded to the mascot
 * countdown view. The panel has no header, title, sharing button or view model data, but has a
 * shadow and rounded corners. binding is set in bindViews; only updateWQCountdownTime checks that
 * it is initialized, so the other public methods need bindViews to have run first.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.WeeklyQuestPanelBinding
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.squareup.picasso.Picasso

class WeeklyQuestPanel : PrintOSPanelView<Void?> {

	lateinit var binding: WeeklyQuestPanelBinding

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	)

	override fun bindViews() {
		// The binding is attached to the R.id.frame child rather than to the panel itself.
		binding = WeeklyQuestPanelBinding.bind(findViewById(R.id.frame))
		setOnClickListener {
			WeeklyQuestPanelClickedEvent().selfPost()
		}
		setupPanelBanner()
	}

	private fun setupPanelBanner() {
		val bannerText = resources.getString(R.string.weekly_quest_panel_title_msg)
		// Regular style and size are applied over the whole text, from 0 to its length, first;
		// then tagged substrings get the bold highlight style and larger size.
		SpannableStringUtils(bannerText).apply {
			setSpannable(
				TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_REGULAR),
				R.dimen.weekly_quest_banner_regular_text_size,
				R.color.white,
				0,
				spannableString.length
			)
			setSpannableForSubstringsUsingTags(
				context,
				TypefaceManager.HPTypeface.HP_BOLD,
				R.dimen.weekly_quest_banner_highlight_text_size,
				R.color.white,
				false
			)
			binding.tvGameBanner.text = spannableString
		}
	}

	override fun getTitleSpannable(): Spannable? {
		return null
	}

	override fun getEmptyCardText(): String {
		return ""
	}

	/**
	 * Panel content comes from the public update and load methods, not from a view model.
	 */
	override fun updateViewModel(viewModel: Void?) {
	}

	override fun isPanelRounded(): Boolean {
		return true
	}

	override fun getContentView(): Int {
		return R.layout.weekly_quest_panel
	}

	override fun hasShadow(): Boolean {
		return true
	}

	override fun hasSharingButton(): Boolean {
		return false
	}

	override fun showPanelHeader(): Boolean {
		return false
	}

	fun updateGameAsset() {
		binding.mascotCountdownView.updateGameAsset()
	}
	/**
	 * If the URL fails to load, wq_default_bkg is shown instead.
	 */
	fun loadBackgroundImage(picasso: Picasso, backgroundUrl: String) {
		 picasso.load(backgroundUrl)
			 .error(AppCompatResources.getDrawable(context, R.drawable.wq_default_bkg))
			 .into(binding.ivGameThemeBackground)
	}

	/**
	 * If the URL fails to load, wq_default_bottom is shown instead.
	 */
	fun loadForegroundImage(picasso: Picasso, foregroundUrl: String) {
		picasso.load(foregroundUrl)
			.error(AppCompatResources.getDrawable(context, R.drawable.wq_default_bottom))
			.into(binding.ivGameThemeForeground)
	}

	fun updateWQCountdownTime(millisUntilFinished: Long) {
		// Ticks that arrive before bindViews or while the panel is detached are dropped.
		if (isAttachedToWindow && this::binding.isInitialized)
		binding.mascotCountdownView.updateCountdownTime(millisUntilFinished)
	}
}
