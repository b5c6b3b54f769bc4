/*
 * Holds the shared state and drawing sequence for one day cell of a month grid, with subclasses
 * supplying height measurement and the four drawing steps. initialize loads colours, translucent
 * tints, dimensions, typefaces, text sizes and the current time once per view; bind then attaches
 * a day, builds an optional lunar date label and weather badge, and requests a relayout or redraw.
 * onDraw runs background, day text, event markers and overlay in that order, and does nothing
 * while no DayCell is bound. Width and height are cached on every layout and size change for the
 * subclasses' drawing code.
 */
package com.android.calendar.newmonth;

import app.weather.util.WeatherUtils;

import app.calendar.AlmanacDay;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.android.calendar.CalendarUtils;
import com.android.calendar.R;

import calendar.ui.Identifiable;

import model.DayCell;

/**
 * Base monthView view
 *
 */
public abstract class BaseMonthView extends View {

    /**
     * Chosen by the caller of bind: REQUEST_LAYOUT asks for a new measure and layout, INVALIDATE
     * only redraws, and NONE updates the fields without scheduling either.
     */
    public enum RefreshMode { REQUEST_LAYOUT, INVALIDATE, NONE }

    protected Context context;
    protected Resources resources;

    protected int primaryColor;
    protected int primaryTint;
    protected int secondaryColor;
    protected int secondaryTint;
    protected int accentColor;
    protected int tertiaryColor;
    protected int tertiaryTint;
    protected int highlightColor;
    protected int highlightTint;

    protected int highlightFaintColor;
    protected boolean hasWeatherIcons = false;

    /**
     * These four sizes are static, so they are shared by every instance and each call to
     * initialize overwrites them for all cells.
     */
    protected static int dayTextSize;
    protected static int baseTextSize;
    protected static int headerTextSize;
    protected static int subTextSize;

    protected int cellHeight;
    protected boolean isSelected;
    protected boolean lunarEnabled;

    protected Paint fillPaint;
    protected Paint bitmapPaint;
    protected Paint textPaint;

    protected int cellPadding;
    protected int cellSpacing;

    protected int cellTextWidth;
    protected int cellTextHeight;

    protected String timeZoneId;
    protected Time todayTime;
    protected Time cellTime;
    protected AlmanacDay headerDate;
    protected StringBuilder headerBuilder;
    protected DayCell dayInfo;
    protected Bitmap badgeBitmap;

    protected Rect textBoundsRect;
    protected RectF cellRect;

    protected Typeface regularTypeface;
    protected Typeface mediumTypeface;
    protected Typeface lightTypeface;

    protected int viewWidth;
    protected int viewHeight;

    /**
     * Constructor
     * @param context to get resources
     */
    public BaseMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected void initialize() {
        this.context = getContext();
        this.resources = getResources();
        this.textBoundsRect = new Rect();
        this.cellRect = new RectF();
        this.primaryColor = resources.getColor(R.color.primaryColor);
        // Alpha 50 out of 255 makes the tint roughly a fifth opaque; highlightFaintColor below
        // uses 20, about 8 percent.
        this.primaryTint = ColorUtils.setAlphaComponent(this.primaryColor, 50);
        this.secondaryColor = resources.getColor(R.color.secondaryColor);
        this.secondaryTint = ColorUtils.setAlphaComponent(this.secondaryColor, 50);
        this.accentColor = resources.getColor(R.color.accentColor);
        this.tertiaryColor = resources.getColor(R.color.tertiaryColor);
        this.tertiaryTint = ColorUtils.setAlphaComponent(this.tertiaryColor, 50);
        this.highlightColor = resources.getColor(R.color.highlightColor);
        this.highlightTint = ColorUtils.setAlphaComponent(this.highlightColor, 50);
        this.highlightFaintColor = ColorUtils.setAlphaComponent(this.highlightColor, 20);
        this.cellPadding = resources.getDimensionPixelSize(R.dimen.cellPadding);
        this.cellSpacing = resources.getDimensionPixelSize(R.dimen.cellSpacing);

        this.mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        this.lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        this.regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);

        this.lunarEnabled = CalendarUtils.isLunarEnabled(context);
        this.timeZoneId = CalendarUtils.getTimeZone(context, null);
        this.todayTime = new Time(timeZoneId);
        // Today's date is taken once here, in the calendar's time zone, and bind does not refresh
        // it.
        this.todayTime.set(System.currentTimeMillis());
        this.cellTime = new Time(timeZoneId);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dayTextSize = MonthHelper.getMediumTextSize(context);
        this.baseTextSize = MonthHelper.getSmallTextSize(context);
        this.headerTextSize = MonthHelper.measureTextHeight(context, 14, resources.getDisplayMetrics());
        this.subTextSize = MonthHelper.measureTextHeight(context, 9, resources.getDisplayMetrics());

        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
    }

    /**
     * Merges and set the data to bind to the view to the monthView
     * @param dataInfo information needed to build the monthView
     * @param isSelected current cell is selected info used to paint background color
     * @param cellHeight the cell's height, for the views that size themselves by it
     * @param refreshMode whether to invalidate layout, visually redraw, or no refresh
     * @param hasWeatherIcons whether any day of the month shows a weather icon
     */
    public void bind(Identifiable dataInfo, boolean isSelected,
                     int cellHeight, RefreshMode refreshMode, boolean hasWeatherIcons) {
        // Anything that is not a DayCell leaves dayInfo null, which makes onDraw skip all drawing
        // for this cell.
        if (dataInfo instanceof DayCell) {
            this.dayInfo = (DayCell) dataInfo;
        } else {
            this.dayInfo = null;
        }

        // The lunar header is built only when the lunar calendar is on and a DayCell is bound.
        // Otherwise headerDate and headerBuilder keep their previous values.
        if (lunarEnabled && dayInfo != null) {
            // Time months run from 0, hence month + 1 for AlmanacDay; normalize(true) recomputes
            // the date fields after setting the julian day, ignoring daylight saving.
            this.cellTime.setJulianDay(dayInfo.julianDay);
            this.cellTime.normalize(true);
            this.headerDate = new AlmanacDay(context,
                    cellTime.monthDay, cellTime.month + 1, cellTime.year);

            this.headerBuilder = new StringBuilder();
            // The leap-month prefix is added only on the first day of a leap month, where
            // lunarMonth equals leapMonth and isLeapMonth is set; every day gets day/month, e.g.
            // lunar day 15 of month 8 gives 15/8.
            if (headerDate.lunarDay == 1 &&
                    headerDate.lunarMonth == headerDate.leapMonth &&
                    headerDate.isLeapMonth) {
                headerBuilder.append(
                        context.getString(R.string.leapMonthPrefix)).append(" ");
            }
            headerBuilder
                    .append(headerDate.lunarDay)
                    .append("/")
                    .append(headerDate.lunarMonth);
        }

        // The badge is cleared on every bind, so a cell rebound without an icon does not keep the
        // previous day's bitmap.
        this.badgeBitmap = null;
        if (dayInfo != null) {
            Rect tRect = new Rect();

            // A copy of fillPaint with the day text size is used for measuring, so fillPaint
            // itself is not changed.
            Paint paintForCalculations = new TextPaint(this.fillPaint);
            paintForCalculations.setTextSize(this.dayTextSize);
            paintForCalculations.getTextBounds("" + dayInfo.day, 0, ("" + dayInfo.day).length(), tRect);

            // The text box is 1.5 times the measured digit height, e.g. 20 px tall digits give
            // cellTextHeight 30, and the weather bitmap is requested with that height.
            this.cellTextHeight = (int) (tRect.height() * 1.5f);
            this.cellTextWidth = tRect.width();

            // iconResource -1 means no weather icon for the day, the value MonthAdapter.setDays
            // leaves when no weather matches.
            if (dayInfo.iconResource != -1) {
                this.badgeBitmap = WeatherUtils.getBitmapFromDrawable(context, dayInfo.iconResource, this.cellTextHeight);
            }
        }
        this.hasWeatherIcons = hasWeatherIcons;
        this.isSelected = isSelected;
        this.cellHeight = cellHeight;

        switch (refreshMode) {
            case REQUEST_LAYOUT:
                requestLayout();
                break;
            case INVALIDATE:
                invalidate();
                break;
        }
    }

    protected abstract int measureHeight(int minHeight, int heightMeasureSpec);

    protected abstract void drawBackground(Canvas canvas);
    protected abstract void drawDayText(Canvas canvas);
    protected abstract void drawEventMarkers(Canvas canvas);
    protected abstract void drawOverlay(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dayInfo == null) return;

        // Later steps paint over earlier ones, so the overlay ends up on top of markers, text and
        // background.
        drawBackground(canvas);
        drawDayText(canvas);
        drawEventMarkers(canvas);
        drawOverlay(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec as usual; height is left to the subclass, which gets the
        // suggested minimum and the raw spec.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = measureHeight(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed here and in onSizeChanged, so the fields match the current size after either
        // callback.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }

}
