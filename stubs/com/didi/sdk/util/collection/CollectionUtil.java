// Stand-in for the SDK's collection helper.
package com.didi.sdk.util.collection;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
