// Stand-in for the Apollo SDK's experiment interface (see Apollo).
package com.didichuxing.apollo.sdk;

public interface IExperiment {

    /** The parameter's value, or def when it was not set. */
    <T> T getParam(String key, T def);
}
