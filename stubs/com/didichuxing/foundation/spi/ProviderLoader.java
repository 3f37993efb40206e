// Stand-in for the foundation SDK's provider loader: the same lookup as ServiceLoader.
package com.didichuxing.foundation.spi;

public final class ProviderLoader {

    private ProviderLoader() {
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
