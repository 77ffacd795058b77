/*
 * Application-wide component that owns the application context module and a fixed set of
 * providers, each resolving one numbered binding through this component. Most providers come from
 * ProviderFactory.create with an id; some are wrapped in SingleCheck or DoubleCheck so their value
 * is cached, and one DelegateFactory is bound late so it exists before its real provider does.
 * Child components are reached through retainedComponentBuilder, which hands this instance to each
 * new retained builder.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

import components.RetainedComponentBuilderImpl;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import inject.ProviderFactory;
import dagger.internal.Provider;
import services.ServiceComponentBuilderImpl;

public final class SingletonComponentImpl extends SingletonHiltComponent {
    public final ApplicationContextModule applicationContextModule;
    public final SingletonComponentImpl self = this;
    /**
     * Fields are numbered in assignment order, not id order: provider1 resolves id 7 and
     * provider17 id 1, while ids 0 and 18 have only cached fields and id 19 is reached only
     * through mapFactory.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    /**
     * SingleCheck wrapper for id 0; cachedProvider2 does the same for id 18, so each value is
     * created once on first get.
     */
    public final Provider cachedProvider1;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    /**
     * Placeholder provider that the constructor binds to id 19; see the binding order there.
     */
    public final DelegateFactory mapFactory;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider cachedProvider2;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider provider37;
    public final Provider provider38;
    public final Provider provider39;
    public final Provider provider40;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider43;
    public final Provider provider44;
    public final Provider provider45;
    public final Provider provider46;
    /**
     * Scoped providers for ids 49 to 52; DoubleCheck caches each value for the life of this
     * component, with locking on first creation.
     */
    public final Provider scopedProvider1;
    public final Provider scopedProvider2;
    public final Provider scopedProvider3;
    public final Provider scopedProvider4;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Each ProviderFactory.create call pairs this component with one binding id; ids 1 to 17
        // are created here in a scattered order that the field names do not follow.
        this.provider1 = ProviderFactory.create(this, 7);
        this.provider2 = ProviderFactory.create(this, 6);
        this.provider3 = ProviderFactory.create(this, 9);
        this.provider4 = ProviderFactory.create(this, 10);
        this.provider5 = ProviderFactory.create(this, 11);
        this.provider6 = ProviderFactory.create(this, 8);
        this.provider7 = ProviderFactory.create(this, 12);
        this.provider8 = ProviderFactory.create(this, 5);
        this.provider9 = ProviderFactory.create(this, 4);
        this.provider10 = ProviderFactory.create(this, 3);
        this.provider11 = ProviderFactory.create(this, 13);
        this.provider12 = ProviderFactory.create(this, 14);
        this.provider13 = ProviderFactory.create(this, 2);
        this.provider14 = ProviderFactory.create(this, 16);
        this.provider15 = ProviderFactory.create(this, 15);
        this.provider16 = ProviderFactory.create(this, 17);
        this.provider17 = ProviderFactory.create(this, 1);
        // Unscoped-once provider: the binding is created on first use and then cached.
        BindingFactory firstBinding = new BindingFactory(this, 0, 0);
        this.cachedProvider1 = SingleCheck.provider(firstBinding);
        this.provider18 = ProviderFactory.create(this, 21);
        this.provider19 = ProviderFactory.create(this, 20);
        this.provider20 = ProviderFactory.create(this, 23);
        // The DelegateFactory is created before the providers for ids 24, 25 and 22 and only bound
        // afterward, so a get on mapFactory before setDelegate below would fail.
        this.mapFactory = new DelegateFactory();
        this.provider21 = ProviderFactory.create(this, 24);
        this.provider22 = ProviderFactory.create(this, 25);
        this.provider23 = ProviderFactory.create(this, 22);
        DelegateFactory delegateFactory = this.mapFactory;
        // Id 19 is never kept in its own field; it is reachable only through mapFactory.
        Provider delegate = ProviderFactory.create(this, 19);
        // The delegate may only be bound once.
        DelegateFactory.setDelegate(delegateFactory, delegate);
        BindingFactory secondBinding = new BindingFactory(this, 18, 0);
        // Id 18 gets the same once-only caching as id 0.
        this.cachedProvider2 = SingleCheck.provider(secondBinding);
        // Ids 26 to 48 follow in ascending order, one plain provider per id.
        this.provider24 = ProviderFactory.create(this, 26);
        this.provider25 = ProviderFactory.create(this, 27);
        this.provider26 = ProviderFactory.create(this, 28);
        this.provider27 = ProviderFactory.create(this, 29);
        this.provider28 = ProviderFactory.create(this, 30);
        this.provider29 = ProviderFactory.create(this, 31);
        this.provider30 = ProviderFactory.create(this, 32);
        this.provider31 = ProviderFactory.create(this, 33);
        this.provider32 = ProviderFactory.create(this, 34);
        this.provider33 = ProviderFactory.create(this, 35);
        this.provider34 = ProviderFactory.create(this, 36);
        this.provider35 = ProviderFactory.create(this, 37);
        this.provider36 = ProviderFactory.create(this, 38);
        this.provider37 = ProviderFactory.create(this, 39);
        this.provider38 = ProviderFactory.create(this, 40);
        this.provider39 = ProviderFactory.create(this, 41);
        this.provider40 = ProviderFactory.create(this, 42);
        this.provider41 = ProviderFactory.create(this, 43);
        this.provider42 = ProviderFactory.create(this, 44);
        this.provider43 = ProviderFactory.create(this, 45);
        this.provider44 = ProviderFactory.create(this, 46);
        this.provider45 = ProviderFactory.create(this, 47);
        this.provider46 = ProviderFactory.create(this, 48);
        // Ids 49 to 52 are wrapped with DoubleCheck directly instead of going through
        // ProviderFactory.create. The third BindingFactory argument is 0 for every singleton
        // binding here and 1 for the view-model bindings in ViewModelComponentBuilderImpl.
        this.scopedProvider1 = DoubleCheck.provider(new BindingFactory(this, 49, 0));
        this.scopedProvider2 = DoubleCheck.provider(new BindingFactory(this, 50, 0));
        this.scopedProvider3 = DoubleCheck.provider(new BindingFactory(this, 51, 0));
        this.scopedProvider4 = DoubleCheck.provider(new BindingFactory(this, 52, 0));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder created with argument 0 and this component stored
        // directly in its component field.
        SingletonComponentImpl singletonComponentImpl = this.self;
        RetainedComponentBuilderImpl builder = new RetainedComponentBuilderImpl(0);
        builder.component = singletonComponentImpl;
        return builder;
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a new service builder constructed with no arguments.
        return new ServiceComponentBuilderImpl();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Empty set: no fragment type is listed for the Hilt fragment getContext fix.
        return Collections.emptySet();
    }
}
