// Stand-in for the Apollo SDK's toggle manager: the same local store as Apollo.
package com.didichuxing.apollo.sdk;

public final class ToggleManager {

    private ToggleManager() {
    }

    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
