// Stand-in for the login SDK's action store: keeps the last actions in memory.
package com.didi.unifylogin.base.action;

import java.util.ArrayList;
import java.util.List;

public final class ActionStore {
    private static volatile List<Object> actions = new ArrayList<>();

    private ActionStore() {
    }

    public static void saveActions(List<Object> list) {
        actions = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static List<Object> getActions() {
        return actions;
    }
}
