// Stand-in for the Apollo SDK's toggle interface (see Apollo).
package com.didichuxing.apollo.sdk;

public interface IToggle {

    boolean allow();

    IExperiment getExperiment();
}
