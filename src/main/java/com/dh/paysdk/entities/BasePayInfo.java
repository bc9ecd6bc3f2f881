/*
 * Holds the order fields that PayInfo and CPayInfo share. The subclasses call super.toParams()
 * first and then append their own fields, so these seven always lead the posted form, in the order
 * they are put here.
 */
package com.dh.paysdk.entities;

import com.dh.paysdk.dialog.RequestParams;

/** What both kinds of order carry; toParams gives the fields the pay page takes. */
public abstract class BasePayInfo {
    private int appId;
    private String memo;
    /**
     * Channels are ints here, unlike the String channels of LoginSDKConfig.
     */
    private int mainChannel;
    private int secoChannel;
    private String currency;
    private String region;
    private String remark;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMainChannel(int mainChannel) {
        this.mainChannel = mainChannel;
    }

    public void setSecoChannel(int secoChannel) {
        this.secoChannel = secoChannel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public RequestParams toParams() {
        RequestParams params = new RequestParams();
        // Ints become strings through +"", so an unset appId is posted as "0" rather than left
        // out.
        params.put("appid", appId + "");
        // Unset strings stay null here; RequestParams.getParamString sends them as empty values,
        // e.g. memo= .
        params.put("memo", memo);
        params.put("mainchannel", mainChannel + "");
        params.put("secochannel", secoChannel + "");
        params.put("currency", currency);
        params.put("region", region);
        params.put("remark", remark);
        return params;
    }
}
