/*
 * ProgressBar subclass whose progress layers are rebuilt from solid colours or a pattern drawable,
 * a corner radius and an orientation, with a circular target marker drawn over the bar. Most
 * styling setters rebuild a LayerDrawable of a track plus a clipped progress layer, install it
 * through setProgressDrawable, and return the view so calls can be chained. setValues keeps its
 * own copies of progress, max and target as well as feeding the stock max and progress. onDraw
 * reads those copies to place the marker, which appears only after a setValues call with a target
 * above zero.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

/**
 * Project specific customizations of the stock ProgressBar.
 */
public class HPProgressBar extends ProgressBar {

    /**
     * Sizes are in dp and converted to pixels in init; at a density of 2 the marker radius is 12
     * px.
     */
    private static final int TARGET_INDICATOR_RADIUS = 6;
    private static final int TARGET_INDICATOR_STROKE_WIDTH = 1;
    /**
     * A value of 0 gives square corners until setProgressBarCorner is called.
     */
    private static final int BAR_CORNERS_RADIUS = 0;

    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Own copies of the values; maxValue stays 0 until setValues, which makes onDraw return before
     * drawing the marker.
     */
    private int progressValue;
    private int maxValue;
    private int targetValue;
    boolean isVertical;

    private float targetIndicatorRadius;
    /**
     * Eight values, an x and y radius for each of the four corners, as RoundRectShape expects.
     */
    private float[] barDrawableCornerRadii;

    private int trackColor = Color.parseColor("#8aa0a8");
    private int progressColor = Color.parseColor("#295260");
    private int targetIndicatorStrokeColor = Color.parseColor("#d1d1d1");
    private int targetIndicatorFillColor = Color.parseColor("#ffffff");

    public HPProgressBar(Context context) {
        super(context);
        init();
    }

    public HPProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        init();
    }

    public HPProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        init();
    }

    private void init() {

        isVertical = false;
        targetIndicatorRadius = dpToPixel(TARGET_INDICATOR_RADIUS);
        final float radius = dpToPixel(BAR_CORNERS_RADIUS);
        barDrawableCornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        paintFill.setStyle(Paint.Style.FILL);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(dpToPixel(TARGET_INDICATOR_STROKE_WIDTH));
        // Max 1 with progress 0 gives an empty bar, and the rebuilt drawable replaces the one from
        // the style.
        setMax(1);
        setProgress(0);
        setProgressDrawable(getProgressDrawable());
    }

    /**
     * sets the ProgressBar indicator radius in density-independent pixels
     *
     * @param radius The radius in dp
     */

    public HPProgressBar setTargetIndicatorRadius(float radius) {
        // Same dp conversion as dpToPixel; no redraw is requested, so the change shows at the next
        // draw.
        this.targetIndicatorRadius = radius * getContext().getResources().getDisplayMetrics().density;
        return this;
    }

    /**
     * @param radius The radius in dp
     */
    public HPProgressBar setProgressBarCorner(float radius) {
        radius = radius * getContext().getResources().getDisplayMetrics().density;
        // Every corner gets the same radius, and the bar is rebuilt to use it.
        barDrawableCornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        setProgressDrawable(getProgressDrawable());
        return this;
    }

    /**
     * @param progress color int
     * @param track    color int
     */
    public HPProgressBar setColors(int progress, @ColorInt int track) {
        progressColor = progress;
        trackColor = track;
        setProgressDrawable(getProgressDrawable());
        return this;
    }

    /**
     * @param drawable drawable resource used for the progress part
     * @param track    color int of the track
     */

    public HPProgressBar setPattern(@DrawableRes int drawable, int track) {
        trackColor = track;
        // The pattern is clipped like the solid progress layer and drawn over a solid track.
        setProgressDrawable(getPatternDrawable(drawable));
        return this;
    }

    /**
     * @param vertical whether the bar fills from bottom to top
     */
    public HPProgressBar setVertical(boolean vertical) {
        // Both the clip direction and the marker axis follow this flag.
        this.isVertical = vertical;
        setProgressDrawable(getProgressDrawable());
        return this;
    }

    /**
     * @param progress               color int
     * @param track                  color int
     * @param targetIndicatorFill    color int
     * @param targetIndicatorStroke  color int
     */
    public HPProgressBar setColors(@ColorInt int progress, @ColorInt int track, @ColorInt int targetIndicatorFill, @ColorInt int targetIndicatorStroke) {
        progressColor = progress;
        trackColor = track;
        targetIndicatorFillColor = targetIndicatorFill;
        targetIndicatorStrokeColor = targetIndicatorStroke;
        setProgressDrawable(getProgressDrawable());
        return this;
    }

    /**
     * Set the progress values. If incorrect values are set, they will be normalized
     * the target indicator will be hidden
     *
     * @param progress
     * @param max
     */
    public HPProgressBar setValues(int progress, int max) {
        // A negative max becomes 0 here while the widget gets at least 1, and maxValue 0 stops
        // onDraw before the marker. Example: setValues(150, 100) stores progress 100 and target
        // -1.
        maxValue = Math.max(max, 0);
        progressValue = Math.min(maxValue, progress);
        targetValue = -1;
        setMax(Math.max(1, maxValue));
        setProgress(progressValue);
        return this;
    }

    /**
     * Set the progress values together with the target indicator
     *
     * @param progress incorrect values are automatically normalized
     * @param max      incorrect values are automatically normalized
     * @param target
     */
    public HPProgressBar setValues(int progress, int max, int target) {
        // max is at least 1 here, and progress and target are capped at it; a target of 0 or less
        // is kept but never drawn, because onDraw needs it above zero.
        maxValue = Math.max(max, 1);
        progressValue = Math.min(maxValue, progress);
        targetValue = Math.min(maxValue, target);
        setMax(maxValue);
        setProgress(progressValue);
        return this;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stock progress layers are drawn first so the marker is painted on top of them.
        super.onDraw(canvas);

        final int canvasWidth = getWidth();
        final int canvasHeight = getHeight();

        if (maxValue <= 0) {
            return;
        }

        if (targetValue > 0) {
            final float barLength = isVertical ? canvasHeight : canvasWidth;
            // Clamped to [radius, length - radius] so the whole circle stays visible. In a 300 px
            // horizontal bar, target 50 of 100 gives x = 150.
            final float indicatorValue = Math.min(barLength - targetIndicatorRadius, Math.max(targetValue * barLength / maxValue, targetIndicatorRadius));
            final float centerX = isVertical ? canvasWidth / 2f : indicatorValue;
            // Vertical bars measure from the bottom, matching the BOTTOM gravity of the clip
            // layer.
            final float centerY = isVertical ? canvasHeight - indicatorValue : canvasHeight / 2f;
            paintFill.setColor(targetIndicatorFillColor);
            paintStroke.setColor(targetIndicatorStrokeColor);
            // Fill is drawn before stroke so the outline stays visible over the fill.
            canvas.drawCircle(centerX, centerY, targetIndicatorRadius, paintFill);
            canvas.drawCircle(centerX, centerY, targetIndicatorRadius, paintStroke);
        }
    }

    @Override
    public Drawable getProgressDrawable() {
        // Builds a new drawable on each call rather than returning the installed one; the setters
        // rely on this to rebuild the bar.
        final ShapeDrawable activeBar = new ShapeDrawable(new RoundRectShape(barDrawableCornerRadii, null, barDrawableCornerRadii));
        activeBar.getPaint().setColor(progressColor);
        final ShapeDrawable backgroundBar = new ShapeDrawable(new RoundRectShape(barDrawableCornerRadii, null, barDrawableCornerRadii));
        backgroundBar.getPaint().setColor(trackColor);
        // The clip shows the share given by the progress level, anchored at the left or at the
        // bottom depending on orientation.
        final ClipDrawable activeBarClip = new ClipDrawable(activeBar, Gravity.BOTTOM | Gravity.LEFT, isVertical ? ClipDrawable.VERTICAL : ClipDrawable.HORIZONTAL);
        final LayerDrawable progressDrawable = new LayerDrawable(new Drawable[]{backgroundBar, activeBarClip});
        // These ids let the stock ProgressBar find the track and the layer whose level follows
        // progress.
        progressDrawable.setId(0, android.R.id.background);
        progressDrawable.setId(1, android.R.id.progress);
        return progressDrawable;

    }

    public Drawable getPatternDrawable(int drawableRes) {
        final ShapeDrawable backgroundBar = new ShapeDrawable(new RoundRectShape(barDrawableCornerRadii, null, null));
        backgroundBar.getPaint().setColor(trackColor);
        // The pattern resource is loaded without a theme.
        Drawable pattern = ResourcesCompat.getDrawable(getResources(), drawableRes, null);
        final ClipDrawable activeBarClip = new ClipDrawable(pattern, Gravity.BOTTOM | Gravity.LEFT, isVertical ? ClipDrawable.VERTICAL : ClipDrawable.HORIZONTAL);
        final LayerDrawable progressDrawable = new LayerDrawable(new Drawable[]{backgroundBar, activeBarClip});
        progressDrawable.setId(0, android.R.id.background);
        progressDrawable.setId(1, android.R.id.progress);
        return progressDrawable;
    }

    private float dpToPixel(final float dp) {
        // Uses the current display metrics, so 6 dp is 6 px at density 1 and 18 px at density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
