/* Stand-in for HMS Core's IAP exception: an API exception with its status. */
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    private final Status status;

    public IapApiException(int statusCode, Status status) {
        super(statusCode);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
