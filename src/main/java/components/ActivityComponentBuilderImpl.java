/*
 * Collects the activity that a new activity-scoped component belongs to, then builds that
 * component from the singleton and retained components passed to the constructor. Call
 * activity(...) before build(): build throws IllegalStateException when no activity was set. It
 * only checks that the activity is present and builds the component from the two parent components
 * alone.
 */
package components;

import android.app.Activity;
import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds an activity component under its retained component (what Hilt would generate). */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonImpl;
    private final ActivityRetainedComponentImpl retainedImpl;
    private Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here with a NullPointerException, so build() can only ever see an
        // unset field, never a null one.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(singletonImpl, retainedImpl);
    }
}
