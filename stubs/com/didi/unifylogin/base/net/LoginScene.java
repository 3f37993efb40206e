// Stand-in for the login SDK's login scenes.
package com.didi.unifylogin.base.net;

public enum LoginScene {
    SCENE_LOGIN(1),
    SCENE_THIRD_ONE_BIND_LOGIN(2);

    private final int code;

    LoginScene(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
