/*
 * Stores and queries visit records through the generic database access base. A single shared
 * selection on a null departure date marks the visit still in progress, and the duration updates
 * and current-visit lookup key off it. Age and cleanup use arrival and departure timestamps in
 * milliseconds.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder;

import java.util.List;

public class VisitClassAccess extends DatabaseHelper.ClassAccess<Visit> {

    public static final String[] COLUMN_LIST_HOURS_UPDATE = {"hours"};
    public static final String[] COLUMN_LIST_DEPARTURE_DATE_UPDATE = {"hours", "departure_date"};
    public static final TableSelectionBuilder CURRENT_VISIT_SELECTION;

    static {
        CURRENT_VISIT_SELECTION = new TableSelectionBuilder();
        // Built once in the static initializer and shared by the update and lookup methods below,
        // so any change to this builder affects each of them.
        CURRENT_VISIT_SELECTION.and("departure_date", "=", null);
    }

    public void updateDurationInHours(Visit visit) {
        update(visit, COLUMN_LIST_HOURS_UPDATE, CURRENT_VISIT_SELECTION);
    }

    public void updateDepartureDate(Visit visit) {
        // Writes hours and departure_date together to the row still matching the open-visit
        // selection; once a non-null departure date is stored, that row no longer matches, so
        // later duration updates and getCurrentVisit skip it.
        update(visit, COLUMN_LIST_DEPARTURE_DATE_UPDATE, CURRENT_VISIT_SELECTION);
    }

    public Visit getCurrentVisit() {
        List<Visit> currentVisits = getAll(CURRENT_VISIT_SELECTION, null);
        if (currentVisits.isEmpty()) {
            return null;
        } else {
            // If several rows match, the first one returned by getAll is taken; null means no
            // visit is open.
            return currentVisits.get(0);
        }
    }

    public long getDataAge() {
        // Milliseconds between now and the earliest arrival_date across all rows, since no
        // selection is passed.
        return System.currentTimeMillis() - getNumericResult("MIN", "arrival_date", null).longValue();
    }

    public void clearVisitsOlderThan(long timeFrameMillis) {
        // Cutoff example: with a window of 86,400,000 ms (one day), rows whose departure_date is
        // more than a day before now are deleted.
        long lowerBoundDepartureDate = System.currentTimeMillis() - timeFrameMillis;
        TableSelectionBuilder tableSelectionBuilder = new TableSelectionBuilder();
        tableSelectionBuilder.and("departure_date", "<", lowerBoundDepartureDate);
        delete(tableSelectionBuilder);
    }
}
