/*
 * Receives a work spec together with the constraint state that goes with it.
 */
package app.state;

import app.work.WorkSpec;

public interface Callback {
    void deliver(WorkSpec spec, ConstraintState state);
}
