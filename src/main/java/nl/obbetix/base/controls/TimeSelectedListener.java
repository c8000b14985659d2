/*
 * Set through TimeSelector.setListener and called after each confirmed choice, once it has been
 * clamped.
 */
package nl.obbetix.base.controls;

/*
 * Told the time a TimeSelector settled on: hours 0-23, minutes, and the same as "HH:mm".
 */
public interface TimeSelectedListener {

	void onTimeSelected(int hours, int minutes, String time);
}
