/*
 * Adds the game's amount, user id and CP order id after the common order fields.
 */
package com.dh.paysdk.entities;

import com.dh.paysdk.dialog.RequestParams;

/** An order for Pay: the game's own (CP) order with its amount. */
public class CPayInfo extends BasePayInfo {
    private int amount;
    private String uid;
    private String cpOrderId;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    @Override
    public RequestParams toParams() {
        RequestParams params = super.toParams();
        // amount is an int, so an unset one posts as "0"; uid and cporderid post empty when unset.
        params.put("amount", amount + "");
        params.put("uid", uid);
        params.put("cporderid", cpOrderId);
        return params;
    }
}
