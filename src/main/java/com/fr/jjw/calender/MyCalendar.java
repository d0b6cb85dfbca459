/*
 * Month calendar built on a ViewPager with 1200 month pages centred on the current month. When a
 * page is selected, showPage rebuilds the shared 42-cell list for that month and binds it to that
 * page's grid, which is found by its position tag. instantiateItem creates the grids lazily and
 * binds the selected one itself if it appears after showPage has run. Callers edit the cells from
 * getCellList and then call refresh to redraw them.
 */
package com.fr.jjw.calender;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar that pages by month (swipe left for later months), six weeks of seven days
 * per page starting on Sunday. A day with a sign-in shows its points under the date.
 */
public class MyCalendar extends ViewPager {
    /**
     * 1200 pages, which is 100 years; the current month sits at page 600.
     */
    private static final int MONTHS = 1200;
    private static final int ROWS = 6;

    /**
     * Months counted from year 0 as year * 12 + zero-based month. Page p shows the month
     * firstMonthIndex + p.
     */
    private final int firstMonthIndex;
    /**
     * 44dp in pixels; both the row height and the fallback cell width.
     */
    private final int cellHeight;
    /**
     * Cells of the selected page only; every page shares this list and it is rebuilt on each
     * selection.
     */
    private final List<CalendarDay> cellList = new ArrayList<>();
    /**
     * Grid of the selected page; null until the pager has created that page.
     */
    private GridLayout currentGrid;
    private OnCellClickListener cellClickListener;

    public MyCalendar(Context context) {
        this(context, null);
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        Calendar now = Calendar.getInstance();
        // The current month index minus 600, so page 600 maps back to the current month.
        firstMonthIndex = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - MONTHS / 2;
        setAdapter(new MonthAdapter());
        // Goes to ViewPager's own method, because this class's addOnPageChangeListener takes its
        // own listener type.
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        setCurrentItem(MONTHS / 2, false);
        // Called directly so the cells exist from the start. No grid exists yet, so refresh does
        // nothing, and instantiateItem draws the page later.
        showPage(MONTHS / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly six rows, whatever the parent asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(cellHeight * ROWS, MeasureSpec.EXACTLY));
    }

    private int yearOf(int position) {
        // Example: month index 25 gives year 25 / 12 = 2.
        return (firstMonthIndex + position) / 12;
    }

    private int monthOf(int position) {
        // Example: index 25 gives 25 % 12 + 1 = 2, so months run from 1 to 12.
        return (firstMonthIndex + position) % 12 + 1;
    }

    private void showPage(int position) {
        cellList.clear();
        Calendar c = Calendar.getInstance();
        // Clears every field first, so no time of day or other leftover field from now affects the
        // date set next.
        c.clear();
        c.set(yearOf(position), monthOf(position) - 1, 1);
        // Steps back to the Sunday on or before the 1st. DAY_OF_WEEK is 1 for Sunday, so a month
        // starting on Wednesday (4) moves back 3 days and one starting on Sunday does not move.
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
        // Always 42 cells; days before the 1st and after the month's end fill the first and last
        // rows.
        for (int i = 0; i < ROWS * 7; i++) {
            int month = c.get(Calendar.MONTH) + 1;
            // Comparing the month alone is enough, because 42 days cannot reach the same month in
            // another year.
            cellList.add(new CalendarDay(c.get(Calendar.YEAR), month, c.get(Calendar.DAY_OF_MONTH), month == monthOf(position)));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The tag was set as an Integer, so the boxed position matches it; the result is null if
        // the page is not created yet.
        currentGrid = findViewWithTag(position);
        refresh();
    }

    /** The 42 days of the month on screen. */
    public List<CalendarDay> getCellList() {
        return cellList;
    }

    /** Redraws the month on screen from its cells (e.g. after their sign-in data changed). */
    public void refresh() {
        if (currentGrid == null) return;
        // Bounded by both counts, so a grid and a list of different sizes cannot go out of range.
        for (int i = 0; i < currentGrid.getChildCount() && i < cellList.size(); i++) {
            bindCell((TextView) currentGrid.getChildAt(i), i);
        }
    }

    private void bindCell(TextView view, final int index) {
        final CalendarDay day = cellList.get(index);
        // Example: day 12 with 30 points shows "12", then 30 on the next line; with 0 points it
        // shows only "12".
        view.setText(day.getPickPoints() > 0 ? day.getLabel() + "\n" + day.getPickPoints() : day.getLabel());
        view.setTextColor(day.isInMonth() ? Color.DKGRAY : Color.LTGRAY);
        // The cell is rebound on every refresh, so a tap reports the cell bound most recently; the
        // listener is read at tap time.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cellClickListener != null) cellClickListener.onCellClick(index, day);
            }
        });
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.cellClickListener = listener;
    }

    /**
     * An overload, not an override: it wraps the caller's listener and adds the year and month of
     * the selected page.
     */
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position, yearOf(position), monthOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageStateChanged(state);
            }
        });
    }

    /**
     * Builds each page as a 7-column grid of 42 empty TextViews; the text comes only from
     * bindCell.
     */
    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(7);
            // Tagged with its position so that showPage can find it with findViewWithTag.
            grid.setTag(position);
            // Before the first layout the width is 0, so the cells fall back to squares of
            // cellHeight.
            int width = getWidth() > 0 ? getWidth() / 7 : cellHeight;
            for (int i = 0; i < ROWS * 7; i++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                grid.addView(cell, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, cellHeight)));
            }
            container.addView(grid);
            // If the selected page is created after showPage ran, it becomes currentGrid and gets
            // drawn here.
            if (position == getCurrentItem()) {
                currentGrid = grid;
                refresh();
            }
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnCellClickListener {
        void onCellClick(int position, CalendarDay cell);
    }

    /** Page changes, with the year and month (1 to 12) of the selected page. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position, int year, int month);

        void onPageStateChanged(int state);
    }
}
