package inject;

import app.di.BindingFactory;
import app.di.SingletonComponentImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** A scoped singleton binding: the component's binding id, built once. */
public final class ProviderFactory {
    public static Provider create(SingletonComponentImpl component, int id) {
        return DoubleCheck.provider(new BindingFactory(component, id, 0));
    }

    private ProviderFactory() {
    }
}
