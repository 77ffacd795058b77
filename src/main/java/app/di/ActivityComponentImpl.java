package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

import app.sync2.BookDao;

import providers.MapBuilder;
import providers.MapProvider;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Alias of this, handed to child builders.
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
        // Each call returns a new builder sharing this component's singleton and retained parents.
        return new BookDao(this.singletonImpl, this.retainedImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory with a freshly built key map and a new view-model
        // builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonImpl, this.retainedImpl));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.retainedImpl);
    }

    @Override
    public final Map getViewModelKeys() {
        // Capacity 21 matches the 21 keys below. The same keys, in the same order, are mapped to
        // providers in ViewModelComponentImpl.getHiltViewModelMap, and the two lists must stay in
        // sync.
        MapBuilder mapBuilder = new MapBuilder(21);
        Boolean value = Boolean.TRUE;
        Map map = mapBuilder.map;
        map.put("q2.y", value);
        map.put("d2.I", value);
        map.put("e2.D", value);
        map.put("f2.Q0", value);
        map.put("g2.V", value);
        map.put("i2.z", value);
        map.put("h2.W", value);
        map.put("c2.M", value);
        map.put("j2.Y", value);
        map.put("k2.N", value);
        map.put("l2.D0", value);
        map.put("m2.R0", value);
        map.put("n2.O", value);
        map.put("e2.J0", value);
        map.put("e2.d1", value);
        map.put("o2.Q", value);
        map.put("p2.A", value);
        map.put("R1.C", value);
        map.put("q2.Q5", value);
        map.put("r2.N0", value);
        map.put("N1.H", value);
        // The map always holds 21 entries here, so the unmodifiable branch is the one taken.
        Map keys = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return new MapProvider(keys);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // A new builder per call; its view starts null and must be set before build.
        return new ViewComponentBuilderImpl();
    }
}
