/*
 * Wraps Apollo lookups in small Toggle and Experiment objects so callers get one set of methods
 * whichever alias they use. Each getToggle asks Apollo again and wraps the result. Toggle and
 * Experiment forward every call to the wrapped object and keep no state of their own.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * App-wide toggle lookup over the Apollo toggle store: a toggle is off, and an experiment
 * parameter gives the caller's default, unless a value was set.
 */
public final class ToggleService {

    private static final class Holder {
        static final ToggleService INSTANCE = new ToggleService();
    }

    public static ToggleService getInstance() {
        return Holder.INSTANCE;
    }

    private ToggleService() {
    }

    public Toggle getToggle(String name) {
        // Nothing is cached here; each call asks Apollo again and returns a new wrapper.
        return new Toggle(Apollo.getToggle(name));
    }

    public Toggle get(String name) {
        return getToggle(name);
    }

    public static final class Toggle {

        private final IToggle toggle;

        Toggle(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean allow() {
            return toggle.allow();
        }

        public boolean getAllow() {
            // getAllow and isAllowed are aliases of allow.
            return allow();
        }

        public boolean isAllowed() {
            return allow();
        }

        public Experiment getExperiment() {
            return new Experiment(toggle.getExperiment());
        }

        public Experiment getConfig() {
            return getExperiment();
        }
    }

    public static final class Experiment {

        private final IExperiment experiment;

        Experiment(IExperiment experiment) {
            this.experiment = experiment;
        }

        /**
         * The default's type fixes T; for example, getParam with default 3 returns an Integer.
         */
        public <T> T getParam(String key, T def) {
            return experiment.getParam(key, def);
        }

        public <T> T getValue(String key, T def) {
            return getParam(key, def);
        }

        public long getLong(String key, long def) {
            // def is boxed to Long, so T is Long, and the result is unboxed on return.
            return getParam(key, def);
        }
    }
}
