// Stand-in for the login SDK's account store: the signed-in account's token, phone and login flags,
// in memory. There is no sign-in service here, so nothing is signed in until login() records one.
package com.didi.unifylogin.store;

public final class LoginStore {

    private static final LoginStore INSTANCE = new LoginStore();

    private volatile String token = "";
    private volatile String phone = "";
    private volatile int flags;

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    /** Records a signed-in account, as the SDK's login page does. */
    public void login(String token, String phone, int flags) {
        this.token = token;
        this.phone = phone;
        this.flags = flags;
    }

    public void logout() {
        token = "";
        flags = 0;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getFlags() {
        return flags;
    }
}
