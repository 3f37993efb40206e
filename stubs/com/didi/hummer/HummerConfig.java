// Stand-in for the Hummer JS engine's config (tracker and namespace) and its builder.
package com.didi.hummer;

import com.didi.hummer.trace.Tracker;

public class HummerConfig {
    final Tracker tracker;
    final String namespace;

    HummerConfig(Tracker tracker, String namespace) {
        this.tracker = tracker;
        this.namespace = namespace;
    }

    @Override
    public String toString() {
        return "namespace=" + namespace + " tracker=" + tracker;
    }

    public static class Builder {
        private Tracker tracker;
        private String namespace;

        public Builder setTracker(Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public HummerConfig build() {
            return new HummerConfig(tracker, namespace);
        }
    }
}
