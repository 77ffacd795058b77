/*
 * A Hilt builder for service components. service must be called with a non-null service before
 * build.
 */
package services;

import android.app.Service;
import app.di.ViewComponentImpl;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a service component (what Hilt would generate); the app's services inject nothing. */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
        // A null service throws at once instead of when build is called.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Fails if service was never set, then returns a new component on each call.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ViewComponentImpl();
    }
}
