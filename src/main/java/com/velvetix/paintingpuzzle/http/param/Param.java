/*
 * Holds the values of one request body as an immutable BaseParam. It has a device parameter set,
 * several Integer ids and counts, and String fields. Every field is a nullable reference written
 * once by the constructor and read only through its getter. A caller fills just the fields a
 * request needs and leaves the rest null.
 */
package com.velvetix.paintingpuzzle.http.param;

import androidx.core.BaseParam;

import com.velvetix.paintingpuzzle.http.utils.encryp.AndroidAdsParam;

public final class Param extends BaseParam {
    /**
     * The device parameter set, whose setters fill it before it is passed in here.
     */
    private final AndroidAdsParam device;
    private final Integer aTaskId;
    private final Integer curNum;
    private final Integer num;
    private final String goodsId;
    private final String payload;
    private final Integer lid;
    private final Integer curLevelLogId;
    private final Integer curGoldLogId;
    private final String account;
    private final String mail;
    private final Integer accountType;
    private final String userName;
    private final String avatar;
    private final String callbackData;

    /**
     * Gives an instance with nothing set, for requests that send no fields of their own.
     */
    public Param() {
        // Every field starts as null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are positional, and neighbours often share a type: aTaskId, curNum and num are all
     * Integer, and goodsId and payload are both String. A swapped pair therefore compiles and
     * silently lands in the wrong fields. No argument is checked or converted.
     */
    public Param(AndroidAdsParam device, Integer aTaskId, Integer curNum, Integer num, String goodsId, String payload,
            Integer lid, Integer curLevelLogId, Integer curGoldLogId, String account, String mail, Integer accountType,
            String userName, String avatar, String callbackData) {
        this.device = device;
        this.aTaskId = aTaskId;
        this.curNum = curNum;
        this.num = num;
        this.goodsId = goodsId;
        this.payload = payload;
        this.lid = lid;
        this.curLevelLogId = curLevelLogId;
        this.curGoldLogId = curGoldLogId;
        this.account = account;
        this.mail = mail;
        this.accountType = accountType;
        this.userName = userName;
        this.avatar = avatar;
        this.callbackData = callbackData;
    }

    /**
     * The getter capitalises the leading a of aTaskId, giving getATaskId.
     */
    public final Integer getATaskId() {
        return aTaskId;
    }

    public final String getAccount() {
        return account;
    }

    public final Integer getAccountType() {
        return accountType;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getCallbackData() {
        return callbackData;
    }

    public final Integer getCurGoldLogId() {
        return curGoldLogId;
    }

    public final Integer getCurLevelLogId() {
        return curLevelLogId;
    }

    public final Integer getCurNum() {
        return curNum;
    }

    public final AndroidAdsParam getDevice() {
        return device;
    }

    public final String getGoodsId() {
        return goodsId;
    }

    public final Integer getLid() {
        return lid;
    }

    public final String getMail() {
        return mail;
    }

    public final Integer getNum() {
        return num;
    }

    public final String getPayload() {
        return payload;
    }

    public final String getUserName() {
        return userName;
    }
}
