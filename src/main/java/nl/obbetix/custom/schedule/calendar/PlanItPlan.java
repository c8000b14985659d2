package nl.obbetix.custom.schedule.calendar;

import java.util.ArrayList;

/**
 * Result of parsing: a name from the year element, a month and the list of PlanItDay entries.
 */
public final class PlanItPlan {
    
	private String name;
    private String month;
    private ArrayList days = new ArrayList();
    
    public PlanItPlan() { }

    public final ArrayList getDays()
    {
        return days;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setMonth(String name) {
        this.month = name;
    }
}
