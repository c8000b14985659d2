/*
 * Builds a month grid of day buttons into a supplied container, Monday first, padding it with
 * greyed days of the neighbouring months. Each in-month day gets a status code: from a time window
 * when limitFuture or the calendar_limit_month resource is on, otherwise from the plan's staffing
 * for that day of month. Only code 1 days get a click listener. The previous and next buttons
 * change month and notify monthListener, and a day click reports its date to dateListener.
 */
package nl.obbetix.custom.schedule.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;

import nl.obbetix.R;

public final class CalendarView {

	private final TextView titleView;
    private final ImageButton prevButton;
    private final ImageButton nextButton;
	/**
	 * Each child is a horizontal LinearLayout holding only Buttons; DayClickListener casts its
	 * children on that assumption.
	 */
	LinearLayout weekContainer;
	Boolean limitFuture;
    private Context context;
    /**
     * Any date inside the shown month; only its year and month are used, and the month buttons
     * write it directly.
     */
    Date month;
    MonthChangeListener monthListener = null;
    DateSelectListener dateListener = null;
    private Boolean limitMonth;
    private PlanItPlan plan;
    private Boolean compact = true;

    /**
     * limitFuture and limitMonth must be set before showMonth reads them; plan is still null at
     * that point, so no day code comes from a plan yet.
     */
    public CalendarView(Context context, LinearLayout view, LinearLayout weeks, Boolean limitFuture) {

        this.limitFuture = limitFuture;
        this.compact = context.getResources().getBoolean(R.bool.calendar_compact);
        this.context = context;
        weekContainer = weeks;
        titleView = view.findViewById(R.id.calendar_title);
        prevButton = view.findViewById(R.id.calendar_previous);
        nextButton = view.findViewById(R.id.calendar_next);
        limitMonth = context.getResources().getBoolean(R.bool.calendar_limit_month);
        showMonth(new Date());
        prevButton.setOnClickListener(new PreviousMonthClickListener(this));
        nextButton.setOnClickListener(new NextMonthClickListener(this));
    }

    /**
     * Returns the staffing of the first PlanItDay with the same day of month, parsed as an int;
     * the entry's month and year are not compared. It gives -1 with no plan, no day list or no
     * match; staffing that is null or not an integer makes parseInt throw.
     */
    private int findDayCode(int day) {
        if(plan != null && plan.getDays() != null) {
            for(Iterator iterator = plan.getDays().iterator(); iterator.hasNext();) {

                PlanItDay potentialPlanItDay = (PlanItDay)iterator.next();
                Calendar dayCal = Calendar.getInstance();
                dayCal.setTime(potentialPlanItDay.getDate());
                if(dayCal.get(Calendar.DAY_OF_MONTH) == day)
                    return Integer.parseInt(potentialPlanItDay.getStaffing());
            }
        }
        return -1;
    }

    // code 1 makes the day selectable, 2 greys it out when a range limit is active, 3 shows it as unavailable
    private void addDayButton(int column, int day, Boolean inMonth, int code, LinearLayout container)
    {

        Button dayButton;
        float density = context.getResources().getDisplayMetrics().density;
        // Width is about 11.3% of the screen; above 55 px a width-dependent factor is used
        // instead. For example, 1080 px gives 0.1125 + 1080*0.1125*0.68/10000 = 0.120762, which
        // yields 130 px, while 480 px stays at 54 px.
        Double buttonWidth = context.getResources().getDisplayMetrics().widthPixels * (double) 0.113F;
        if(buttonWidth > 55D)
            buttonWidth = context.getResources().getDisplayMetrics().widthPixels * (0.1125D + (float)(context.getResources().getDisplayMetrics().widthPixels * 0.1125D * 0.68D / 10000D));
        dayButton = new Button(context);
        dayButton.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth.intValue(), 47));

        //text
        dayButton.setText(String.valueOf(day));
        dayButton.setTextColor(Color.WHITE);

        //set text size
        dayButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 7F * density);
        // DayClickListener resets the highlight only on cells tagged true, and only the code 1
        // branch sets that tag.
        dayButton.setTag(false);

        // Order matters: code 2 under an active limit beats the weekend look, and the weekend look
        // beats codes 1 and 3 when compact is false.
        if((limitFuture.booleanValue() || limitMonth.booleanValue()) && code == 2)
        {
            dayButton.setBackgroundColor(Color.GRAY);
            dayButton.setBackgroundResource(R.drawable.calendar_day_disabled);
            dayButton.setTextColor(Color.GRAY);
        } else
        if(!compact && column > 4 && inMonth.booleanValue())
        {
            dayButton.setBackgroundResource(R.drawable.calendar_day_weekend);
            dayButton.setEnabled(true);
            dayButton.setTextColor(Color.LTGRAY);
        } else
        {
            dayButton.setBackgroundResource(R.drawable.calendar_day_disabled);
            dayButton.setTextColor(Color.GRAY);
            if(code == 3) {
                dayButton.setBackgroundResource(R.drawable.calendar_day_weekend);
                dayButton.setTextColor(Color.LTGRAY);
            } else
            if(code == 1) {
                dayButton.setTextColor(Color.WHITE);
                dayButton.setBackgroundResource(R.drawable.calendar_day_available);
                dayButton.setEnabled(inMonth);
                dayButton.setTag(true);
                dayButton.setOnClickListener(new DayClickListener(this, day));
            }
        }

        //add button
        container.addView(dayButton);
    }

    /**
     * Only the year and month of newMonth matter; padding cells always get code 0, so they stay
     * disabled.
     */
    private void showMonth(Date newMonth) {
        month = newMonth;
        weekContainer.removeAllViewsInLayout();
        SimpleDateFormat monthformatter = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        titleView.setText(monthformatter.format(newMonth));
        Log.w("setCalendar", new SimpleDateFormat("dd MM yyy", Locale.ENGLISH).format(newMonth));
        int monthTotalDays = daysInMonth(month);
        int daysInPreviousMonth = daysInMonth(shiftMonth(month, -1));
        int nextMonthStart = firstWeekdayOffset(shiftMonth(month, 1));
        // Both offsets are Monday-based, from 1 for Monday to 7 for Sunday, so day 1 sits in
        // column start - 1.
        int start = firstWeekdayOffset(month);
        int day = 1;
        Boolean lastRowFull = false;
        Boolean sixthRowUsed = false;
        LinearLayout.LayoutParams cellLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setLayoutParams(cellLayoutParams);
        weekRow.setOrientation(LinearLayout.HORIZONTAL);
        weekContainer.addView(weekRow);
        // Fills the start - 1 columns before day 1. For example, a month starting on Wednesday has
        // start 3, so after a 31-day month the cells read 30 and 31.
        for(int x = 0; x <= start - 2; x++)
        {
            addDayButton(x, daysInPreviousMonth - start + 2 + x, Boolean.valueOf(false), 0, weekRow);
        }

        for(int i = 0; i < 6; i++)
        {
            // A new row opens only while days remain, so a month that ends early stops adding rows
            // here.
            if(i > 0 && day <= monthTotalDays) {

                weekRow = new LinearLayout(context);
                weekRow.setLayoutParams(cellLayoutParams);
                weekRow.setOrientation(LinearLayout.HORIZONTAL);
                weekContainer.addView(weekRow);
            }
            for(int j = 0; j < 7; j++)
            {
                if(i * 7 + j >= start - 1 && day <= monthTotalDays)
                {

                    int code;
                    Boolean inMonth = true;
                    // Days at midnight are compared with now plus three weeks, so the boundary day
                    // usually fails: at 10:00 on the 1st, day 22 gets code 2 and day 23 gets code
                    // 1.
                    if(limitFuture.booleanValue())
                    {
                        Calendar threeWeeksLater = Calendar.getInstance();
                        threeWeeksLater.setTime(new Date());
                        threeWeeksLater.add(Calendar.WEEK_OF_MONTH, 3);
                        Calendar currentMonth = Calendar.getInstance();
                        currentMonth.setTime(month);
                        GregorianCalendar daycal = new GregorianCalendar(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH), day);
                        if(daycal.getTime().compareTo(threeWeeksLater.getTime()) >= 0)
                            code = 1;
                        else
                            code = 2;
                    } else
                    if(limitMonth.booleanValue())
                    {
                        Calendar weekFromNow = Calendar.getInstance();
                        weekFromNow.setTime(new Date());
                        weekFromNow.add(Calendar.DAY_OF_WEEK, 7);
                        Calendar threeMonthsFromNow = Calendar.getInstance();
                        threeMonthsFromNow.setTime(new Date());
                        threeMonthsFromNow.add(Calendar.MONTH, 3);
                        Calendar curMonth = Calendar.getInstance();
                        curMonth.setTime(month);
                        GregorianCalendar daycal = new GregorianCalendar(curMonth.get(Calendar.YEAR), curMonth.get(Calendar.MONTH), day);
                        if(daycal.getTime().compareTo(weekFromNow.getTime()) >= 0 && daycal.getTime().compareTo(threeMonthsFromNow.getTime()) < 0)
                            code = findDayCode(day);
                        else
                            code = 2;
                    } else
                    {
                        code = findDayCode(day);
                    }
                    addDayButton(j, day, inMonth, code, weekRow);
                    if(day == monthTotalDays && j == 6)
                        lastRowFull = true;
                    if(i == 5)
                        sixthRowUsed = true;
                    day++;
                }
            }
        }

        int posDay = 0;
        // Pads the last row with next month's days starting from 1. For example, if next month
        // starts on Thursday, columns 3 to 6 get 1 to 4.
        if(!lastRowFull) {
            for(int j = nextMonthStart - 1; j < 7; j++)
            {
                posDay = j - nextMonthStart + 2;
                if(sixthRowUsed)
                    addDayButton(j, posDay, false, 0, weekRow);
                else
                    addDayButton(j, posDay, false, 0, weekRow);
            }
        }
        // Adds one full row of next-month days that continues from posDay, so a five-row month
        // still shows six rows and a four-row month shows five.
        if(!sixthRowUsed) {
            weekRow = new LinearLayout(context);
            weekRow.setLayoutParams(cellLayoutParams);
            weekRow.setOrientation(LinearLayout.HORIZONTAL);
            weekContainer.addView(weekRow);
            for(int n = 0; n < 7; n++)
            {
                posDay++;
                addDayButton(n, posDay, false, 0, weekRow);
            }
        }
    }


    private static int daysInMonth(Date d) {
        Calendar cmonth = Calendar.getInstance();
        cmonth.setTime(d);
        return cmonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.add clamps the day, so 31 January plus one month gives the last day of February.
     */
    static Date shiftMonth(Date d, int step) {
        Calendar month = Calendar.getInstance();
        month.setTime(d);
        month.add(Calendar.MONTH, step);
        return month.getTime();
    }

    /**
     * DAY_OF_WEEK minus one gives 1 for Monday through 6 for Saturday, and 0 for Sunday, which is
     * mapped to 7.
     */
    private static int firstWeekdayOffset(Date month) {
        Calendar cdate = Calendar.getInstance();
        cdate.setTime(month);
        int dayOffset = (new GregorianCalendar(cdate.get(Calendar.YEAR), cdate.get(Calendar.MONTH), 1)).get(Calendar.DAY_OF_WEEK) - 1;
        return dayOffset != 0 ? dayOffset : 7;
    }

    public final Date getMonth()
    {
        return month;
    }

    /**
     * Does not redraw; call refresh afterwards so that day codes come from the new plan.
     */
    public final void setPlan(PlanItPlan plan) {
        this.plan = plan;
    }

    public final void setMonthListener(MonthChangeListener listener) {
        this.monthListener = listener;
    }

    public final void setDateListener(DateSelectListener listener) {
        this.dateListener = listener;
    }

    /**
     * The month buttons only change month and notify monthListener, so a listener must call this
     * for the new month to appear.
     */
    public final void refresh() {
        showMonth(month);
    }
}
