/*
 * SAX handler that builds a PlanItPlan from elements named planitplan, year, month, day, date and
 * bezetting, matched on local name. At each end tag, the gathered text is trimmed, re-decoded and
 * stored in the current plan or day. A day is added to the plan when its closing tag arrives.
 */
package nl.obbetix.custom.schedule.calendar;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class PlanItXmlHandler extends DefaultHandler {
    
	/**
	 * Collects text across characters calls, since SAX may split content; it is cleared at every
	 * end tag.
	 */
	private String text = "";
    private PlanItPlan plan;
    private PlanItDay day;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public final PlanItPlan getPlan()
    {
        return plan;
    }

    @Override
    public final void characters(char[] ch, int start, int length)
    {
        text += new String(ch, start, length);
    }

    @Override
    public final void endElement(String ns, String name, String qName)
    {
        text = text.trim();


        try {
            // The characters are encoded as ISO-8859-1 bytes and those bytes are decoded as UTF-8,
            // which restores UTF-8 text that was read as Latin-1.
            text = new String(text.getBytes("8859_1"), "utf-8");

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        // A year, month, date, bezetting or day end tag before its parent's start tag finds plan
        // or day null and throws NullPointerException. An unparseable date is only logged and
        // leaves that day's date null.
        if(name.equals("year"))
            plan.setYear(text);
        else
        if(name.equals("month"))
            plan.setMonth(text);
        else
        if(name.equals("date"))
            try {
                day.setDate(dateFormat.parse(text));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        else
        if(name.equals("bezetting"))
            day.setStaffing(text);
        else
        if(name.equals("day"))
            plan.getDays().add(day);
        text = "";
    }

    @Override
    public final void startElement(String ns, String name, String qName, Attributes atts)
    {
        if(name.equals("planitplan"))
            plan = new PlanItPlan();
        else
        if(name.equals("day"))
            day = new PlanItDay(plan);
    }
}
