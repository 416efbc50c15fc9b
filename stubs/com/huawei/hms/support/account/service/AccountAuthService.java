/* Stand-in for HMS Core's sign-in service, a sign-in service: its sign-in Intent carries the account that it grants. */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

import java.util.UUID;

public class AccountAuthService {
    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        // The code is a random UUID made on the device, not one issued by the HUAWEI ID server as
        // in HMS Core.
        String authorizationCode = params.isAuthorizationCode() ? UUID.randomUUID().toString() : null;
        return new Intent("com.huawei.hms.account.SIGN_IN")
                .putExtra(AccountAuthManager.EXTRA_ACCOUNT, new AuthAccount(authorizationCode));
    }

    public Task<Void> signOut() {
        return new Task<>(null, null);
    }

    public Task<Void> cancelAuthorization() {
        return new Task<>(null, null);
    }
}
