/*
 * One parsed day entry holding its date and its staffing text, which CalendarView parses as an
 * integer day code. The plan reference is never read in this class.
 */
package nl.obbetix.custom.schedule.calendar;

import java.util.Date;

public final class PlanItDay {
    
    final PlanItPlan plan;
    private Date date;
    private String staffing;

    public PlanItDay(PlanItPlan plan) {
        this.plan = plan;
    }

    public final Date getDate()
    {
        return date;
    }

    public final void setStaffing(String staffing) {
        this.staffing = staffing;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final String getStaffing() {
        return staffing;
    }
}
