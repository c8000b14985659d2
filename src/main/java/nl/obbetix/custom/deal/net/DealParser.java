/*
 * Turns the JSON text of a deal response into a PeriodInfo. parseDealJson reads the top-level
 * object and hands its "data" object to parseDeal, which copies fourteen string fields one by one.
 * Both methods catch JSONException themselves, so callers always get a PeriodInfo back, and never
 * an exception, even for a malformed response.
 */
package nl.obbetix.custom.deal.net;

import org.json.JSONException;
import org.json.JSONObject;

import nl.obbetix.custom.deal.PeriodInfo;

/**
 * Maps a deal response onto PeriodInfo, each JSON key to the setter named after it ("dealtype"
 * fills the period, "start" and "end" the dates).
 */
public final class DealParser {
    /**
     * Every key name the parser reads is kept in these static fields, so a renamed server field
     * needs a change only here.
     */
    private static String DATA_KEY = "data";
    private static String ID_KEY = "id";
    private static String DELETED_KEY = "deleted";
    private static String MOD_HOME_ID_KEY = "mod_home_id";
    private static String IMAGE_KEY = "image";
    private static String DEAL_TYPE_KEY = "dealtype";
    private static String START_KEY = "start";
    private static String END_KEY = "end";
    private static String EMAIL_KEY = "email";
    private static String DISCLAIMER_KEY = "disclaimer";
    private static String PRODUCT_NAME_KEY = "productname";
    private static String PRICE_KEY = "price";
    private static String AMOUNT_KEY = "amount";
    private static String DESCRIPTION_KEY = "description";
    private static String MANUAL_KEY = "manual";

    /**
     * Expects an object whose "data" member holds the deal.
     */
    public static PeriodInfo parseDealJson(String response) {
        PeriodInfo periodInfo = null;
        try {
            // Text that is not a JSON object, or an object without a "data" object, throws here.
            // The error is printed and periodInfo stays null until the finally block.
            JSONObject jsonObject = new JSONObject(response);
            periodInfo = parseDeal(jsonObject.getJSONObject(DATA_KEY));
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The finally block swaps a null result for an empty PeriodInfo, so a failed parse
            // looks like a deal with no fields set.
            if (periodInfo == null) {
                periodInfo = new PeriodInfo();
            }
        }

        return periodInfo;
    }

    /**
     * Fills the fields in a fixed order and stops at the first key that is missing. The fields
     * read before that point keep their values, and the rest stay unset.
     */
    public static PeriodInfo parseDeal(JSONObject jsonObject) {
        PeriodInfo periodInfo = new PeriodInfo();

        try {
            // org.json getString converts non-string values such as numbers to their text form. A
            // numeric id or price is therefore stored as a string.
            periodInfo.setId(jsonObject.getString(ID_KEY));
            periodInfo.setDeleted(jsonObject.getString(DELETED_KEY));
            periodInfo.setHomeId(jsonObject.getString(MOD_HOME_ID_KEY));
            periodInfo.setImage(jsonObject.getString(IMAGE_KEY));
            periodInfo.setPeriod(jsonObject.getString(DEAL_TYPE_KEY));
            periodInfo.setStartDate(jsonObject.getString(START_KEY));
            periodInfo.setEndDate(jsonObject.getString(END_KEY));
            periodInfo.setEmail(jsonObject.getString(EMAIL_KEY));
            periodInfo.setDisclaimer(jsonObject.getString(DISCLAIMER_KEY));
            periodInfo.setProductName(jsonObject.getString(PRODUCT_NAME_KEY));
            periodInfo.setPrice(jsonObject.getString(PRICE_KEY));
            periodInfo.setAmount(jsonObject.getString(AMOUNT_KEY));
            periodInfo.setDescription(jsonObject.getString(DESCRIPTION_KEY));
            periodInfo.setManual(jsonObject.getString(MANUAL_KEY));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return periodInfo;
    }
}
