// Stand-in for the GreatWall face SDK's finish callback.
package com.didi.greatwall.business;

import org.json.JSONObject;

public interface GreatWallFinishListener {

    void onFinish(int code, JSONObject result);
}
