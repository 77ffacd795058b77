/*
 * Holds the state of a pending MealRepository.editMeal call; invokeSuspend saves its input in
 * outcome, sets the top bit of labelBits and hands itself to editMeal.
 */
package app.remote;

import ru.drabetra.klubochek.data.models.Meal;

public final class MealSaveContinuation extends N0.c_2 {
    public String query;
    public Object session;
    public Object date;
    public Object name;
    public Meal meal;
    /**
     * ORing with Integer.MIN_VALUE keeps the low bits: 2 becomes 0x80000002, and a repeat changes
     * nothing.
     */
    public int labelBits;
    public final MealRepository repository;

    public MealSaveContinuation(MealRepository repository, N0.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    public Object outcome;

    @Override
    public final Object invokeSuspend(Object data)
    {
        this.outcome = data;
        // flag resumption so the callee reuses this continuation
        this.labelBits |= Integer.MIN_VALUE;
        // The three leading arguments are null; this object goes last, with outcome already
        // stored.
        Object res=this.repository.editMeal(null, null, null, this);
        return res;
    }
}
