/*
 * Builder for the view-model component: it requires a saved-state handle and a view-model
 * lifecycle to be set, then creates a component whose 21 provider fields are BindingFactory
 * objects over the singleton component. Each factory gets an id from 0 to 20 in field order and a
 * third argument of 1, which sets view-model bindings apart from the singleton bindings that use
 * 0. The setters reject null and return the builder so calls can be chained before build.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonImpl;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
    }

    @Override
    public final ViewModelComponent build() {
        // Both checks throw IllegalStateException if the matching setter was not called; the
        // handle and lifecycle are checked but not handed to the new component.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // A new component and 21 new factories are made on every build, so no view-model provider
        // is shared between builds.
        ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl();
        SingletonComponentImpl singletonComponentImpl = this.singletonImpl;
        // Id N-1 goes to viewModelProviderN, so id 0 backs MainViewModel and id 20 backs
        // CreateFamilyViewModel; changing this order without the key order in
        // ViewModelComponentImpl mismatches bindings and classes.
        viewModelComponentImpl.viewModelProvider1 = new BindingFactory(singletonComponentImpl, 0, 1);
        viewModelComponentImpl.viewModelProvider2 = new BindingFactory(singletonComponentImpl, 1, 1);
        viewModelComponentImpl.viewModelProvider3 = new BindingFactory(singletonComponentImpl, 2, 1);
        viewModelComponentImpl.viewModelProvider4 = new BindingFactory(singletonComponentImpl, 3, 1);
        viewModelComponentImpl.viewModelProvider5 = new BindingFactory(singletonComponentImpl, 4, 1);
        viewModelComponentImpl.viewModelProvider6 = new BindingFactory(singletonComponentImpl, 5, 1);
        viewModelComponentImpl.viewModelProvider7 = new BindingFactory(singletonComponentImpl, 6, 1);
        viewModelComponentImpl.viewModelProvider8 = new BindingFactory(singletonComponentImpl, 7, 1);
        viewModelComponentImpl.viewModelProvider9 = new BindingFactory(singletonComponentImpl, 8, 1);
        viewModelComponentImpl.viewModelProvider10 = new BindingFactory(singletonComponentImpl, 9, 1);
        viewModelComponentImpl.viewModelProvider11 = new BindingFactory(singletonComponentImpl, 10, 1);
        viewModelComponentImpl.viewModelProvider12 = new BindingFactory(singletonComponentImpl, 11, 1);
        viewModelComponentImpl.viewModelProvider13 = new BindingFactory(singletonComponentImpl, 12, 1);
        viewModelComponentImpl.viewModelProvider14 = new BindingFactory(singletonComponentImpl, 13, 1);
        viewModelComponentImpl.viewModelProvider15 = new BindingFactory(singletonComponentImpl, 14, 1);
        viewModelComponentImpl.viewModelProvider16 = new BindingFactory(singletonComponentImpl, 15, 1);
        viewModelComponentImpl.viewModelProvider17 = new BindingFactory(singletonComponentImpl, 16, 1);
        viewModelComponentImpl.viewModelProvider18 = new BindingFactory(singletonComponentImpl, 17, 1);
        viewModelComponentImpl.viewModelProvider19 = new BindingFactory(singletonComponentImpl, 18, 1);
        viewModelComponentImpl.viewModelProvider20 = new BindingFactory(singletonComponentImpl, 19, 1);
        viewModelComponentImpl.viewModelProvider21 = new BindingFactory(singletonComponentImpl, 20, 1);
        return viewModelComponentImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // getClass serves as a null check: a null handle throws NullPointerException here, and the
        // same holds for the lifecycle setter.
        savedStateHandle.getClass();
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        viewModelLifecycle.getClass();
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }
}
