/* Stand-in for HMS Core's sign-in entry point: reads the account from the sign-in screen's result. */
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import java.io.Serializable;

public class AccountAuthManager {
    public static final String EXTRA_ACCOUNT = "account";
    public static final int SIGN_IN_CANCELLED = 2012;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        Serializable account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account instanceof AuthAccount) {
            return new Task<>((AuthAccount) account, null);
        }
        // An intent that is null or has no AuthAccount extra always gets this one cancel code; HMS
        // Core reports other codes too.
        return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
    }
}
