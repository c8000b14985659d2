/*
 * Opens one more reservation section when the user asks for another category. The click adds a
 * section to owner.reservation, switches the owner to a non-final summary and moves the flipper
 * forward one page. The constructor flag decides whether the new section is numbered.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.LinearLayout;

final class AddCategoryClickListener implements View.OnClickListener {
    final ReservationView owner;
    private final LinearLayout extraSectionsInner;
    private final boolean mixedCategory;

    AddCategoryClickListener(ReservationView reservationview,
                             LinearLayout linearlayout, boolean flag) {
        super();
        owner = reservationview;
        extraSectionsInner = linearlayout;
        mixedCategory = flag;
    }

    @Override
    public final void onClick(View view) {
        // The inner layout is recorded in pageViews before the section is created, so the owner
        // can find it among its page views later.
        owner.pageViews.add(extraSectionsInner);
        // A plain category always uses index 0; a mixed one takes the reservation's next section
        // index, so several mixed sections get distinct indexes.
        if (!mixedCategory)
            owner.reservation.addSection(owner.reservation.createSection(false, 0));
        else
            owner.reservation.addSection(owner.reservation.createSection(true, owner.reservation.nextSectionIndex()));
        owner.showSummary(false);
        owner.showNextPage();
    }
}
