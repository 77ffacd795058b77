/*
 * View-model component whose map links each view-model class name to the BindingFactory stored in
 * the matching field. The fields are filled by ViewModelComponentBuilderImpl.build;
 * getHiltViewModelMap reads them on each call and wraps the result in a LazyClassKeyMap, while the
 * assisted map is always empty.
 */
package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponentImpl extends ViewModelHiltComponent {
    /**
     * Public and mutable so the builder can assign them after construction; each holds a factory
     * with view-model flag 1.
     */
    public BindingFactory viewModelProvider1;
    public BindingFactory viewModelProvider2;
    public BindingFactory viewModelProvider3;
    public BindingFactory viewModelProvider4;
    public BindingFactory viewModelProvider5;
    public BindingFactory viewModelProvider6;
    public BindingFactory viewModelProvider7;
    public BindingFactory viewModelProvider8;
    public BindingFactory viewModelProvider9;
    public BindingFactory viewModelProvider10;
    public BindingFactory viewModelProvider11;
    public BindingFactory viewModelProvider12;
    public BindingFactory viewModelProvider13;
    public BindingFactory viewModelProvider14;
    public BindingFactory viewModelProvider15;
    public BindingFactory viewModelProvider16;
    public BindingFactory viewModelProvider17;
    public BindingFactory viewModelProvider18;
    public BindingFactory viewModelProvider19;
    public BindingFactory viewModelProvider20;
    public BindingFactory viewModelProvider21;

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    @Override
    public final Map getHiltViewModelMap() {
        // 21 entries. The keys must match ActivityComponentImpl.getViewModelKeys one for one.
        // viewModelProviderN maps to the Nth key. The fields stay null unless
        // ViewModelComponentBuilderImpl.build assigns them, and null values would then be stored.
        BindingFactory firstProvider = this.viewModelProvider1;
        // Initial capacity 21 matches the entry count, and LinkedHashMap keeps insertion order, so
        // iteration follows the field order.
        Map map = new LinkedHashMap(21);
        // The first value comes from the local copy read above; all later values are read straight
        // from their fields, with the same effect.
        map.put("app.di.MainViewModel", firstProvider);
        map.put("app.navigation.RootViewModel", this.viewModelProvider2);
        map.put("app.auth.LoginViewModel", this.viewModelProvider3);
        map.put("app.auth.AuthViewModel", this.viewModelProvider4);
        map.put("app.auth.PinEntryViewModel", this.viewModelProvider5);
        map.put("app.dashboard.DashboardViewModel", this.viewModelProvider6);
        map.put("app.ui.tasks.TasksViewModel", this.viewModelProvider7);
        map.put("app.ui.budget.BudgetViewModel", this.viewModelProvider8);
        map.put("app.ui.assets.AssetEditViewModel", this.viewModelProvider9);
        map.put("investments.InvestmentsViewModel", this.viewModelProvider10);
        map.put("ui.goals.GoalsViewModel", this.viewModelProvider11);
        map.put("app.notes.NotesViewModel", this.viewModelProvider12);
        map.put("app.listdetail.ListDetailViewModel", this.viewModelProvider13);
        map.put("app.calendar.ui.EventEditViewModel", this.viewModelProvider14);
        map.put("rewards.RewardsViewModel", this.viewModelProvider15);
        map.put("app.search.SearchViewModel", this.viewModelProvider16);
        map.put("ui.settings.SettingsViewModel", this.viewModelProvider17);
        map.put("ui.settings.SettingsViewModel2", this.viewModelProvider18);
        map.put("app.ui.scaffold.OfflineViewModel", this.viewModelProvider19);
        map.put("menu.MealPlanViewModel", this.viewModelProvider20);
        map.put("app.ui.family.CreateFamilyViewModel", this.viewModelProvider21);
        // Never empty here; the unmodifiable view keeps callers from adding or replacing entries
        // before LazyClassKeyMap wraps it by class-name key.
        Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return LazyClassKeyMap.of(viewModels);
    }
}
