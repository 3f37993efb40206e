// Stand-in for the Mait SDK's bundle config: its version, modules and mandatory flag; toString gives its JSON.
package com.didi.mait.sdk.bean;

import com.google.gson.Gson;

import java.util.List;

public class BundleConfig {
    public String version;
    public List<Module> modules;
    public int isMandatory;

    public static class Module {
        public long id;
        public String version;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
