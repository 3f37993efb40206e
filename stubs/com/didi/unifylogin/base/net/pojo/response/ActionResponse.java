// Stand-in for the login SDK's action reply (Gson bean).
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class ActionResponse {
    public int errno;
    public List<Object> actions;
}
