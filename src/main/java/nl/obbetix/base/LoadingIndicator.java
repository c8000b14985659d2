/*
 * Relies on ObbeTix.onCreate having run, because getInstance returns null before then.
 */
package nl.obbetix.base;

import nl.obbetix.bussloo.ObbeTix;

/*
 * Brings a unit to the front once its screen has been prepared by another unit.
 */
public final class LoadingIndicator {

	private LoadingIndicator() {
	}

	// Switches the app to the unit with this id.
	public static void show(int unitId) {
		ObbeTix.getInstance().showUnit(unitId);
	}
}
