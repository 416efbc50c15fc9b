/* Stand-in for HMS Core's signed-in account, carried in the sign-in screen's Intent. */
package com.huawei.hms.support.account.result;

import java.io.Serializable;

public class AuthAccount implements Serializable {
    private final String authorizationCode;

    public AuthAccount(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    // the parameters never ask for an ID token
    public String getIdToken() {
        return null;
    }

    // 0: a HUAWEI ID
    public int getAccountFlag() {
        return 0;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
