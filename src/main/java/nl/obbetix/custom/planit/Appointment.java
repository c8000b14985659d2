/*
 * Holder of one appointment's choices for PlanitView. The room and subject objects are made once,
 * and only their text changes. The date object is replaced each time a date or time is chosen. The
 * room name and subject title start as null.
 */
package nl.obbetix.custom.planit;

import java.util.Date;

/**
 * The appointment being planned: the branch (room) it is at, its subject, and its date and time.
 * The date starts at now, so a time can be picked before a date.
 */
final class Appointment {

	private final Room room = new Room();
	private final Subject subject = new Subject();
	private Date date = new Date();

	final Room getRoom() {
		return room;
	}

	final Subject getSubject() {
		return subject;
	}

	final Date getDate() {
		return date;
	}

	final void setDate(Date date) {
		this.date = date;
	}

	static final class Room {
		private String name;

		final String getName() {
			return name;
		}

		final void setName(String name) {
			this.name = name;
		}
	}

	static final class Subject {
		private String title;

		final String getTitle() {
			return title;
		}

		final void setTitle(String title) {
			this.title = title;
		}
	}
}
