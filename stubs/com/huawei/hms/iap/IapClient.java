/* Stand-in for HMS Core's IAP client, a billing service: the checkout answers 60000 (unpaid) unless a test's own
 * call sets another code; 0 pays, and the product stays owned, so that buying it again answers 60051. */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    private final Map<String, String> ownedPurchases = new LinkedHashMap<>();
    private int checkoutCode = 60000;

    public void setCheckoutCode(int checkoutCode) {
        this.checkoutCode = checkoutCode;
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent checkout = new Intent("com.huawei.hms.iap.CHECKOUT")
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return new Task<>(new PurchaseIntentResult(new Status(checkout)), null);
    }

    /**
     * Unlike HMS Core, which reads the outcome from the Intent the checkout returns, this stub
     * takes it from setCheckoutCode and the products it holds; from the Intent it reads only
     * productId and developerPayload.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        String productId = data.getStringExtra("productId");
        if (checkoutCode != 0) {
            return new PurchaseResultInfo(checkoutCode, null, null);
        }
        if (ownedPurchases.containsKey(productId)) {
            return new PurchaseResultInfo(60051, null, null);
        }
        try {
            String purchaseData = new JSONObject()
                    .put("productId", productId)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseState", 0)
                    .put("developerPayload", data.getStringExtra("developerPayload"))
                    .toString();
            ownedPurchases.put(productId, purchaseData);
            return new PurchaseResultInfo(0, purchaseData, sign(purchaseData));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> purchaseData = new ArrayList<>(ownedPurchases.values());
        List<String> signatures = new ArrayList<>();
        for (String data : purchaseData) {
            signatures.add(sign(data));
        }
        return new Task<>(new OwnedPurchasesResult(purchaseData, signatures), null);
    }

    /**
     * A Base64 SHA-256 digest stands in for HMS Core's RSA signature.
     */
    private static String sign(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
