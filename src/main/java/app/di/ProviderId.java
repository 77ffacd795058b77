/*
 * Pairs a BindingFactory with an integer provider id, both fixed at construction.
 */
package app.di;

public final class ProviderId {
    public final BindingFactory componentImpl;
    public final int providerId;

    public ProviderId(BindingFactory componentImpl, int providerId) {
        this.providerId = providerId;
        this.componentImpl = componentImpl;
    }
}
