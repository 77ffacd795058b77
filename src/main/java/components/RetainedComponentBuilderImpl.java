package components;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builds the activity-retained component under the singleton one (what Hilt would generate). */
public final class RetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public SingletonComponentImpl component;
    private SavedStateHandleHolder savedStateHandleHolder;

    /** The argument is unused; it stands for the generated builder's own constructor. */
    public RetainedComponentBuilderImpl(int unused) {
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(component);
    }
}
