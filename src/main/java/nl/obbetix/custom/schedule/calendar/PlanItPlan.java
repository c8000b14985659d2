package nl.obbetix.custom.schedule.calendar;

import java.util.ArrayList;

/**
 * Result of parsing: a year, a month and the list of PlanItDay entries.
 */
public final class PlanItPlan {
    
	private String year;
    private String month;
    private ArrayList days = new ArrayList();
    
    public PlanItPlan() { }

    public final ArrayList getDays()
    {
        return days;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final void setMonth(String month) {
        this.month = month;
    }
}
