// Stand-in for the foundation SDK's service loader: the providers of a type that META-INF/services names, in file order; a named class that can't be loaded is left out.
package com.didichuxing.foundation.spi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ServiceLoader<S> implements Iterable<S> {

    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service) {
        Iterator<S> found = java.util.ServiceLoader.load(service, service.getClassLoader()).iterator();
        while (found.hasNext()) {
            try {
                providers.add(found.next());
            } catch (ServiceConfigurationError e) {
                // Not in this build: the next entry is read.
            }
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /** The first provider, or null when none is registered. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
