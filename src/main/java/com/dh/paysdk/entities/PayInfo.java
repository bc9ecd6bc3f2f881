/*
 * Adds the player and product fields to the common order. All are strings, posted as given, with
 * no checks here.
 */
package com.dh.paysdk.entities;

import com.dh.paysdk.dialog.RequestParams;

/** An order for OpenPay: the game's product, priced by the official pay page. */
public class PayInfo extends BasePayInfo {
    private String areaId;
    private String userId;
    private String roleId;
    /**
     * The price is kept as the caller's string, so its format is not validated on this side.
     */
    private String price;
    private String proId;
    private String proName;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    @Override
    public RequestParams toParams() {
        // Posted order: the seven common fields, then areaid, userid, roleid, price, proid and
        // proname; any unset one posts empty.
        RequestParams params = super.toParams();
        params.put("areaid", areaId);
        params.put("userid", userId);
        params.put("roleid", roleId);
        params.put("price", price);
        params.put("proid", proId);
        params.put("proname", proName);
        return params;
    }
}
