// Stand-in for the Apollo SDK's obfuscated toggle lookup: the same local store as Apollo.
package com.didichuxing.apollo.sdk;

public final class hundredtenkdqhapn_2 {

    private hundredtenkdqhapn_2() {
    }

    public static Toggle hundredtenkdqhapn(String name) {
        return Apollo.getToggle(name);
    }

    public static Toggle hundredtenkdqhapn(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
