// Stand-in for the login SDK's login page: an empty activity (this host has no sign-in service).
package com.didi.unifylogin.entrance;

import android.app.Activity;

public class OneLoginActivity extends Activity {
}
