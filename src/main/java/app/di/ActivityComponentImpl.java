/*
 * Activity-level component that hands out builders for fragment, view and view-model components
 * and reports which view-model class names have bindings. It keeps references to the singleton and
 * retained parents and passes them to the fragment and view-model builders it creates, so those
 * children resolve bindings through the same singleton graph. The key set returned here pairs with
 * the provider map in ViewModelComponentImpl, and the factory from getHiltInternalFactoryFactory
 * receives both the keys and a fresh view-model builder.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import components.FragmentComponentBuilderImpl;

import dagger.internal.LazyClassKeyMap;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Reference to this component that is handed to child builders; it is the same object as this.
     */
    public final ActivityComponentImpl self = this;
    public final ActivityRetainedComponentImpl retainedImpl;
    public final SingletonComponentImpl singletonImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = activityRetainedComponentImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(this.singletonImpl, this.retainedImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory holding a freshly built key map and a new view-model
        // builder; nothing is cached between calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonImpl, this.retainedImpl));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.retainedImpl);
    }

    @Override
    public final Map getViewModelKeys() {
        // Each value is TRUE and only marks that the named class has a binding; the 21 keys must
        // stay in step with ViewModelComponentImpl.getHiltViewModelMap.
        Boolean value = Boolean.TRUE;
        Map map = new LinkedHashMap(21);
        map.put("app.di.MainViewModel", value);
        map.put("app.navigation.RootViewModel", value);
        map.put("app.auth.LoginViewModel", value);
        map.put("app.auth.AuthViewModel", value);
        map.put("app.auth.PinEntryViewModel", value);
        map.put("app.dashboard.DashboardViewModel", value);
        map.put("app.ui.tasks.TasksViewModel", value);
        map.put("app.ui.budget.BudgetViewModel", value);
        map.put("app.ui.assets.AssetEditViewModel", value);
        map.put("investments.InvestmentsViewModel", value);
        map.put("ui.goals.GoalsViewModel", value);
        map.put("app.notes.NotesViewModel", value);
        map.put("app.listdetail.ListDetailViewModel", value);
        map.put("app.calendar.ui.EventEditViewModel", value);
        map.put("rewards.RewardsViewModel", value);
        map.put("app.search.SearchViewModel", value);
        map.put("ui.settings.SettingsViewModel", value);
        map.put("ui.settings.SettingsViewModel2", value);
        map.put("app.ui.scaffold.OfflineViewModel", value);
        map.put("menu.MealPlanViewModel", value);
        map.put("app.ui.family.CreateFamilyViewModel", value);
        // The map always has 21 entries here, so the unmodifiable branch is always taken before
        // LazyClassKeyMap wraps the string-keyed map.
        Map keys = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }
}
