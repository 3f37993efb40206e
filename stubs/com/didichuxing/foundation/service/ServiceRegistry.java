// Stand-in for the foundation SDK's service registry: the same lookup as spi.ServiceLoader.
package com.didichuxing.foundation.service;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
