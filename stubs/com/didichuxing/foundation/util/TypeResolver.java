// Stand-in for the foundation SDK's type helper: the type argument that an object's class gives its generic supertype.
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TypeResolver {

    private TypeResolver() {
    }

    /** E.g. String for an object of a class implementing Listener&lt;String&gt;; Object when none is given. */
    public static Type resolveType(Object obj) {
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            supers.add(c.getGenericSuperclass());
            for (Type type : supers) {
                if (type instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(arg instanceof TypeVariable)) {
                        return arg;
                    }
                }
            }
        }
        return Object.class;
    }
}
