// Stand-in for the Hummer JS engine's tracker: the name and version of the business it traces.
package com.didi.hummer.trace;

public class Tracker {
    private final String name;
    private final String version;

    public Tracker(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + "/" + version;
    }
}
