// Stand-in for the Hummer JS engine's config (tracker and namespace) and its builder.
package com.didi.hummer;

public class hundredtenyenboht_2 {
    final com.didi.hummer.trace.hundredtensxhjztqzc_2 tracker;
    final String namespace;

    hundredtenyenboht_2(com.didi.hummer.trace.hundredtensxhjztqzc_2 tracker, String namespace) {
        this.tracker = tracker;
        this.namespace = namespace;
    }

    @Override
    public String toString() {
        return "namespace=" + namespace + " tracker=" + tracker;
    }

    public static class hundredtenkdqhapn_2 {
        private com.didi.hummer.trace.hundredtensxhjztqzc_2 tracker;
        private String namespace;

        public hundredtenkdqhapn_2 hundredtenkdqhapn(com.didi.hummer.trace.hundredtensxhjztqzc_2 tracker) {
            this.tracker = tracker;
            return this;
        }

        public hundredtenkdqhapn_2 hundredtenkdqhapn(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public hundredtenyenboht_2 hundredtenkdqhapn() {
            return new hundredtenyenboht_2(tracker, namespace);
        }
    }
}
