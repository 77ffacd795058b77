/*
 * Tests a WorkSpec through accepts and matches, and builds a Tracker from FamilyStrings.
 */
package ui.conditional;

import strings.FamilyStrings;
import tracking.Tracker;
import work.WorkSpec;

public interface Matcher {
    boolean accepts(WorkSpec node);

    boolean matches(WorkSpec node);

    Tracker createTracker(FamilyStrings context);
}
