package com.velvetix.paintingpuzzle.http.param;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.BaseParam;

import com.velvetix.paintingpuzzle.http.utils.encryp.AndroidAdsParam;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class Param extends BaseParam {
    /**
     * Compose stability flag. The value 8 here, unlike 0 in Params, marks this class as not
     * inferred stable.
     */
    public static final int $stable = 8;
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

    public Param() {
        // A mask of 32767 (0x7FFF) sets all 15 low bits, so every field starts as null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }

    /**
     * Default-argument constructor: bit 1 << i of mask nulls the i-th parameter, counted from
     * device at bit 0x1 up to callbackData at bit 0x4000. The marker is not read.
     */
    public Param(AndroidAdsParam device, Integer aTaskId, Integer curNum, Integer num, String goodsId, String payload,
            Integer lid, Integer curLevelLogId, Integer curGoldLogId, String account, String mail, Integer accountType,
            String userName, String avatar, String callbackData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : device, (mask & 2) != 0 ? null : aTaskId, (mask & 4) != 0 ? null : curNum,
                (mask & 8) != 0 ? null : num, (mask & 0x10) != 0 ? null : goodsId, (mask & 0x20) != 0 ? null : payload,
                (mask & 0x40) != 0 ? null : lid, (mask & 0x80) != 0 ? null : curLevelLogId,
                (mask & 0x100) != 0 ? null : curGoldLogId, (mask & 0x200) != 0 ? null : account,
                (mask & 0x400) != 0 ? null : mail, (mask & 0x800) != 0 ? null : accountType,
                (mask & 0x1000) != 0 ? null : userName, (mask & 0x2000) != 0 ? null : avatar,
                (mask & 0x4000) == 0 ? callbackData : null);
    }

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
