package app.di;

import java.util.Collections;
import java.util.Map;

import providers.MapBuilder;
import providers.MapProvider;

public final class ViewModelComponentImpl extends ViewModelHiltComponent {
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
        // No view model uses assisted injection, so this map is always empty.
        return Collections.emptyMap();
    }

    @Override
    public final Map getHiltViewModelMap() {
        // 21 entries. The keys must match ActivityComponentImpl.getViewModelKeys one for one.
        MapBuilder mapBuilder = new MapBuilder(21);
        // viewModelProviderN maps to the Nth key. The fields stay null unless
        // ViewModelComponentBuilderImpl.build assigns them, and null values would then be stored.
        BindingFactory firstProvider = this.viewModelProvider1;
        Map map = mapBuilder.map;
        map.put("q2.y", firstProvider);
        map.put("d2.I", this.viewModelProvider2);
        map.put("e2.D", this.viewModelProvider3);
        map.put("f2.Q0", this.viewModelProvider4);
        map.put("g2.V", this.viewModelProvider5);
        map.put("i2.z", this.viewModelProvider6);
        map.put("h2.W", this.viewModelProvider7);
        map.put("c2.M", this.viewModelProvider8);
        map.put("j2.Y", this.viewModelProvider9);
        map.put("k2.N", this.viewModelProvider10);
        map.put("l2.D0", this.viewModelProvider11);
        map.put("m2.R0", this.viewModelProvider12);
        map.put("n2.O", this.viewModelProvider13);
        map.put("e2.J0", this.viewModelProvider14);
        map.put("e2.d1", this.viewModelProvider15);
        map.put("o2.Q", this.viewModelProvider16);
        map.put("p2.A", this.viewModelProvider17);
        map.put("R1.C", this.viewModelProvider18);
        map.put("q2.Q5", this.viewModelProvider19);
        map.put("r2.N0", this.viewModelProvider20);
        map.put("N1.H", this.viewModelProvider21);
        // The map always holds 21 entries, so the unmodifiable branch is taken.
        Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return new MapProvider(viewModels);
    }
}
