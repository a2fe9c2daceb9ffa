/*
 * Draws a circular gauge made of a filled background circle, a track arc, a progress arc laid over
 * it from the same start angle, and an optional thumb drawable that marks a target on the arc.
 * init reads XML attributes, clamps progress and angles, and builds the three paints. onMeasure
 * then derives the circle bounds, the arc rectangle, the optional sweep-gradient shader and the
 * thumb's offset from the centre; onDraw only paints from that stored geometry. isThumbClicked
 * hit-tests against the same offsets, so the target, gradient, thumb size and background width
 * show up only after the next measure pass, while progress changes redraw at once.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.hp.printosmobilelib.ui.R;

public class HPProgressArc extends View {

	/**
	 * Android measures arc angles clockwise from the positive x axis, so -90 moves angle 0 to the
	 * top of the circle.
	 */
	private final int mAngleOffset = -90;
	private static int INVALID_PROGRESS_VALUE = -1;
	private int mHeight = 0;
	private int mWidth = 0;
	private int mMax = 100;
	private int mProgress = 0;
	private int mProgressWidth = 4;
	private int mArcWidth = 2;
	private Paint mArcPaint;
	private Paint mProgressPaint;
	private Paint mBackgroundPaint;
	private int[] mProgressSweepColor;
	private float[] mProgressSweepPosition;
	/**
	 * Inset of the arc rectangle from the outer square on each side; when read from XML it also
	 * includes half the arc stroke, because a stroke extends half its width outside its path.
	 */
	private int mBackroundWidth = 0;
	private int mArcHalfInset = 0;

	private int mStartAngle = 0;
	private int mSweepAngle = 300;
	/**
	 * With the defaults, arcStart in onDraw is 0 - 90 + 210 = 120 degrees, and the 300 degree
	 * sweep runs clockwise to 420 (60) degrees, leaving a 60 degree gap centred at the bottom.
	 */
	private int mRotation = 210;
	private boolean mRoundedEdges = false;
	private boolean mClockwise = true;
	private int mArcRadius = 0;
	private float mProgressSweep = 0;
	/**
	 * Outer square, centred in the view, that bounds the background circle; mArcRect is the same
	 * square inset by mBackroundWidth plus half the thumb inset.
	 */
	private RectF mArcRectAndBackGround = new RectF();
	private RectF mArcRect = new RectF();
	/**
	 * Target in progress units; onMeasure turns it into the thumb angle.
	 */
	private float mTarget;
	private SweepGradient mShader;

	private Drawable mThumb;
	private int mTranslateX;
	private int mTranslateY;
	/**
	 * Thumb offsets set by onMeasure; onDraw skips the thumb until mThumbPlaced is set.
	 */
	private int mThumbXPos = -1;
	private int mThumbYPos = -1;
	private boolean mThumbPlaced = false;
	/**
	 * Absolute thumb angle from onMeasure, compared with BOUNDARY_ANGLE in isThumbClicked.
	 */
	private int thumbAngle;
	private static final int BOUNDARY_ANGLE = 450;

	public HPProgressArc(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Initialize the view
		init(context, attrs, defStyle);
	}

	public HPProgressArc(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Initialize the view
		init(context, attrs, 0);
	}

	public HPProgressArc(Context context, int width, int height) {
		super(context);

		mWidth = width;
		mHeight = height;
		// Initialize the view
		init(context, null, 0);
	}

	public HPProgressArc(Context context) {
		super(context);

		// Initialize the view
		init(context, null, 0);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {

		Resources res = getResources();
		float density = context.getResources().getDisplayMetrics().density;
		int arcColor = Color.BLUE;
		int progressColor = res.getColor(android.R.color.holo_blue_light);
		int backroundColor = res.getColor(android.R.color.transparent);
		// The default of 4 is in dp and is scaled here, before XML may replace it with a dimension
		// already in pixels; the default of 2 for mArcWidth is not scaled.
		mProgressWidth = (int) (mProgressWidth * density);

		if (attrs != null) {
			// Retrieve the values from the XML
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.ProgressArc, defStyle, 0);
			mMax = a.getInteger(R.styleable.ProgressArc_max, mMax);
			mProgress = a.getInteger(R.styleable.ProgressArc_progress,
					mProgress);
			mProgressWidth = (int) a.getDimension(
					R.styleable.ProgressArc_progressWidth, mProgressWidth);

			mArcWidth = (int) a.getDimension(R.styleable.ProgressArc_arcWidth,
					mArcWidth);

			// The background width defaults to the arc width and then gains half the arc stroke;
			// without attributes both stay 0.
			mBackroundWidth = (int) a.getDimension(
					R.styleable.ProgressArc_backroundWidth, mArcWidth);

			mArcHalfInset = mArcWidth / 2;
			mBackroundWidth += mArcHalfInset;

			mStartAngle = a.getInt(R.styleable.ProgressArc_startAngle,
					mStartAngle);
			mSweepAngle = a.getInt(R.styleable.ProgressArc_sweepAngle,
					mSweepAngle);
			mRotation = a.getInt(R.styleable.ProgressArc_rotation, mRotation);
			mRoundedEdges = a.getBoolean(R.styleable.ProgressArc_roundEdges,
					mRoundedEdges);
			mClockwise = a.getBoolean(R.styleable.ProgressArc_clockwise,
					mClockwise);

			Drawable thumb = a.getDrawable(R.styleable.ProgressArc_thumb);
			mThumb = thumb;
			if (thumb != null) {
				// Bounds centred on the origin let onDraw's translate put the thumb's centre on
				// the computed point.
				int thumbHalfheight = thumb.getIntrinsicHeight() / 2;
				int thumbHalfWidth = thumb.getIntrinsicWidth() / 2;
				thumb.setBounds(-thumbHalfWidth, -thumbHalfheight,
						thumbHalfWidth, thumbHalfheight);
			}
			arcColor = a.getColor(R.styleable.ProgressArc_arcColor, arcColor);
			progressColor = a.getColor(R.styleable.ProgressArc_progressColor,
					progressColor);
			backroundColor = a.getColor(R.styleable.ProgressArc_backroundColor,
					backroundColor);

			a.recycle();
		}

		// range check
		mProgress = (mProgress > mMax) ? mMax : mProgress;
		mProgress = (mProgress < 0) ? 0 : mProgress;

		mSweepAngle = (mSweepAngle > 360) ? 360 : mSweepAngle;
		mSweepAngle = (mSweepAngle < 0) ? 0 : mSweepAngle;

		// Example: progress 50 of max 100 with a 300 degree sweep gives a 150 degree progress arc.
		mProgressSweep = (float) mProgress / mMax * mSweepAngle;

		// An out-of-range start angle falls back to 0 rather than being clamped to 360.
		mStartAngle = (mStartAngle > 360) ? 0 : mStartAngle;
		mStartAngle = (mStartAngle < 0) ? 0 : mStartAngle;

		mArcPaint = new Paint();
		mArcPaint.setColor(arcColor);
		mArcPaint.setAntiAlias(true);
		mArcPaint.setStyle(Paint.Style.STROKE);
		mArcPaint.setStrokeWidth(mArcWidth);

		mProgressPaint = new Paint();
		mProgressPaint.setColor(progressColor);
		mProgressPaint.setAntiAlias(true);
		mProgressPaint.setStyle(Paint.Style.STROKE);
		mProgressPaint.setStrokeWidth(mProgressWidth);

		mBackgroundPaint = new Paint();
		mBackgroundPaint.setColor(backroundColor);
		mBackgroundPaint.setAntiAlias(true);
		mBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
		// Rounded caps apply only to the track and progress strokes.
		if (mRoundedEdges) {
			mArcPaint.setStrokeCap(Paint.Cap.ROUND);
			mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
		}

	}

	public void setTrackColor(int color) {
		mArcPaint.setColor(color);
	}

	public void setThumb(Drawable thumb) {
		mThumb = thumb;
		if (thumb != null) {
			int thumbHalfheight = thumb.getIntrinsicHeight() / 2;
			int thumbHalfWidth = thumb.getIntrinsicWidth() / 2;
			thumb.setBounds(-thumbHalfWidth, -thumbHalfheight, thumbHalfWidth,
					thumbHalfheight);
		}
	}

	public void setProgressColor(int color) {
		mProgressPaint.setColor(color);
	}

	/**
	 * Only stored here; onMeasure builds the SweepGradient from these arrays, so they take effect
	 * after the next measure pass.
	 */
	public void setProgressSweepGradient(int[] colors, float[] positions) {
		mProgressSweepColor = colors;
		mProgressSweepPosition = positions;

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// A horizontal mirror about the centre turns the clockwise sweep into a counter-clockwise
		// one, and the thumb is drawn on the same mirrored canvas.
		if (!mClockwise) {
			canvas.scale(-1, 1, mArcRectAndBackGround.centerX(),
					mArcRectAndBackGround.centerY());
		}

		// Draw the arcs
		final int arcStart = mStartAngle + mAngleOffset + mRotation;
		final int arcSweep = mSweepAngle;
		canvas.drawCircle(mArcRectAndBackGround.centerX(),
				mArcRectAndBackGround.centerY(), mArcRadius, mBackgroundPaint);

		canvas.drawArc(mArcRect, arcStart, arcSweep, false, mArcPaint);

		// Uses the same start as the track; the minimal positive sweep keeps zero progress from
		// passing a zero sweep to drawArc.
		canvas.drawArc(mArcRect, arcStart,
				Math.max(mProgressSweep, 0.00001f), false, mProgressPaint);

		if (mThumb != null && mThumbPlaced) {

			// Subtracting the offsets from the centre adds a half-turn. onMeasure's angle carries
			// +90 while the arcs use -90, so the thumb lands on the arc at the target's fraction
			// of the sweep.
			canvas.translate((float) mTranslateX - mThumbXPos, (float) mTranslateY - mThumbYPos);
			
			mThumb.draw(canvas);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Use the explicitly given size if any, otherwise the suggested minimum.
		int width = mWidth != 0 ? mWidth : getSuggestedMinimumWidth();

		int height = mHeight != 0 ? mHeight : getSuggestedMinimumHeight();

		// getDefaultSize keeps that size for an UNSPECIFIED spec and otherwise takes the spec's
		// size.
		int viewHeight = getDefaultSize(height, heightMeasureSpec);
		int viewWidth = getDefaultSize(width, widthMeasureSpec);
		
		int smallest = Math.min(viewWidth, viewHeight);

		// View centre, shared by the thumb translate and isThumbClicked.
		mTranslateX = (int) (viewWidth * 0.5f);
		mTranslateY = (int) (viewHeight * 0.5f);

		int thumbHeight = 0;
		int thumbWidth = 0;
		int thumbInset = 0;

		if (mThumb != null) {
			thumbWidth = mThumb.getIntrinsicWidth() ;
			thumbHeight = mThumb.getIntrinsicHeight();
			// The arc rectangle shrinks by this much overall so a thumb wider than the stroke
			// fits; a 40 px thumb with a 2 px arc gives 38, which is 19 per side.
			thumbInset = Math.max(thumbWidth, thumbHeight)
					- mArcWidth;
		}

		// Radius of the background circle, and, less mBackroundWidth, of the thumb's path.
		mArcRadius = (smallest - thumbInset) / 2;

		// Centres a square of side smallest in a non-square view; a 300x200 view gives widthDiff
		// 50 and heightDiff 0.
		float heightDiff = (viewHeight - smallest) / 2.0f;

		float widthDiff = (viewWidth - smallest) / 2.0f;

		mArcRectAndBackGround.set(widthDiff, heightDiff, widthDiff + smallest,
				smallest + heightDiff);

		mArcRect.set(mArcRectAndBackGround.left + mBackroundWidth + thumbInset
				/ 2.0f, mArcRectAndBackGround.top + mBackroundWidth
				+ thumbInset / 2.0f, mArcRectAndBackGround.right
				- mBackroundWidth - thumbInset / 2.0f,
				mArcRectAndBackGround.bottom - mBackroundWidth - thumbInset
						/ 2.0f);


		if (mProgressSweepColor != null) {

			mShader = new SweepGradient(mArcRectAndBackGround.centerX(),
					mArcRectAndBackGround.centerY(), mProgressSweepColor,
					mProgressSweepPosition);

			// An opaque paint colour keeps the shader from being faded by the paint's alpha.
			mProgressPaint.setColor(Color.WHITE);
			Matrix gradientMatrix = new Matrix();
			// An identity local matrix leaves the gradient's zero at the positive x axis, not at
			// the arc start.
			mShader.setLocalMatrix(gradientMatrix);
			mProgressPaint.setShader(mShader);
		}

		// The target is truncated and capped at mMax; with the defaults, target 50 of 100 gives
		// 150 degrees and thumbAngle 0 + 150 + 210 + 90 = 450.
		float degrees = (float) Math.min((int) mTarget, mMax) / mMax
				* mSweepAngle;
		thumbAngle = (int) (mStartAngle + degrees + mRotation + 90);

		mThumbXPos = (int) ((mArcRadius - mBackroundWidth) * Math.cos(Math
				.toRadians(thumbAngle)));
		mThumbYPos = (int) ((mArcRadius - mBackroundWidth) * Math.sin(Math
				.toRadians(thumbAngle)));
		mThumbPlaced = true;

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	/**
	 *
	 * @param xCoordinate
	 * @param yCOordinate
	 * @return ProgressArcClickEvent or not. If event will return content x and y where button pressed by user
	 */
	public ProgressArcClickEvent isThumbClicked(float xCoordinate, float yCOordinate) {
		// Without a thumb, the hit box collapses to the single centre point.
		int intrinsicWidth = 0, intrinsicHeight = 0;
		if (mThumb != null) {
			intrinsicWidth = mThumb.getIntrinsicWidth();
			intrinsicHeight = mThumb.getIntrinsicHeight();
		}

		int[] location = new int[2];
		// The inputs are compared in view coordinates; the screen location only turns the result
		// into screen coordinates.
		this.getLocationOnScreen(location);
		int xCenter = mTranslateX - mThumbXPos;
		int yCEnter = mTranslateY - mThumbYPos;
		int cursorXFrom = xCenter - intrinsicWidth / 2;
		int cursorXTo = cursorXFrom + intrinsicWidth;
		int cursorYFrom = yCEnter - intrinsicHeight / 2;
		int cursorYTo = cursorYFrom + intrinsicHeight;
		if (cursorXFrom <= xCoordinate && xCoordinate <= cursorXTo
				&& cursorYFrom <= yCOordinate && yCOordinate <= cursorYTo) {
			ProgressArcClickEvent progressArcClickEvent = new ProgressArcClickEvent();

			progressArcClickEvent.locationX = location[0] + xCenter;
			// X is the thumb's centre and Y its bottom edge, in screen coordinates.
			progressArcClickEvent.locationY = location[1] + yCEnter + intrinsicHeight / 2;
			// With the default angles, thumbAngle runs from 300 to 600, so targets below half the
			// range give RIGHT; exactly half (450) already gives LEFT.
			progressArcClickEvent.gravity = (thumbAngle < BOUNDARY_ANGLE ? Gravity.RIGHT : Gravity.LEFT);
			return progressArcClickEvent;
		} else {
			return null;
		}
	}

	/**
	 * Result of isThumbClicked; its fields are written only by the outer class.
	 */
	public class ProgressArcClickEvent {
		private int locationX;
		private int locationY;
		private int gravity;

		public int getLocationX() {
			return locationX;
		}

		public int getLocationY() {
			return locationY;
		}

		public int getGravity() {
			return gravity;
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();

		// Forwards pressed and other drawable states to a stateful thumb.
		if ((mThumb != null) && (mThumb.isStateful())) {
			int[] state = getDrawableState();
			mThumb.setState(state);
		}
		invalidate();
	}

	private void updateThumbPosition(float target) {
		// Only stored; the thumb moves at the next onMeasure, since nothing here requests a layout
		// pass.
		mTarget = target;
	}

	private void updateProgress(int progress) {

		// -1 is ignored and leaves progress unchanged, while other negative values clamp to 0
		// below.
		if (progress == INVALID_PROGRESS_VALUE)
			return;

		// Clamp the progress into [0, mMax]
		mProgress = (progress > mMax) ? mMax : progress;
		mProgress = (mProgress < 0) ? 0 : mProgress;

		mProgressSweep = (float) mProgress / mMax * mSweepAngle;

		invalidate();

	}

	public void setProgress(int progress) {
		updateProgress(progress);

	}

	/**
	 * target is in progress units, since onMeasure divides it by mMax.
	 */
	public void setTarget(int target) {
		updateThumbPosition(target);
	}

	public int getArcRotation() {
		return mRotation;
	}

	public int getArcWidth() {
		return mArcWidth;
	}

	public void setArcWidth(int width) {
		mArcWidth = width;
		// Replaces the half stroke previously added to the background width. setBackgroundWidth called
		// afterwards replaces the value without the half stroke.
		mBackroundWidth = width / 2 + mBackroundWidth - mArcHalfInset;
		mArcHalfInset = width / 2;
		// The stroke width applies at the next draw; the arc rectangle picks up the new background
		// width only at the next onMeasure.
		mArcPaint.setStrokeWidth(width);
	}

	public void setRoundedEdges(boolean isEnabled) {
		mRoundedEdges = isEnabled;
		if (mRoundedEdges) {
			mArcPaint.setStrokeCap(Paint.Cap.ROUND);
			mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
		} else {
			// BUTT restores the default Paint cap.
			mArcPaint.setStrokeCap(Paint.Cap.BUTT);
			mProgressPaint.setStrokeCap(Paint.Cap.BUTT);
		}
	}

	public void setBackgroundWidth(int width) {
		// Taken as the full inset with no half-stroke share, and read only by onMeasure.
		mBackroundWidth = width;
		mArcHalfInset = 0;
	}

	public void setProgressWidth(int width) {
		mProgressWidth = width;
		mProgressPaint.setStrokeWidth(width);
	}

	public int getProgressWidth() {
		return mProgressWidth;
	}
}
