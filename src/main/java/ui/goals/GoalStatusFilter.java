package ui.goals;

/** Статусный фильтр для списка целей. */
public enum GoalStatusFilter {
    /**
     * FilterChipLabel picks chip text by ordinal, so keep this order.
     */
    ACTIVE,
    DONE,
    ARCHIVED,
    ALL;

    GoalStatusFilter() {
    }
}
