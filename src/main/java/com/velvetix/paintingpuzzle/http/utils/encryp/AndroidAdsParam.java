/*
 * Collects a description of the device and install as mutable String fields plus two Integer
 * flags. The fields are filled one by one through setters and read back through getters. Every
 * field starts null, and no setter checks or converts its value. Param keeps one of these as its
 * device value, so a filled instance travels inside a request parameter object. The class
 * overrides neither equals nor hashCode, so instances compare by reference. It is Serializable and
 * marked @Keep, so shrinking leaves its members and their names in place.
 */
package com.velvetix.paintingpuzzle.http.utils.encryp;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Android add参数集合
 */
@Keep
public final class AndroidAdsParam implements Serializable {
    /**
     * Fixed at 1, so Java serialization still reads older serialized forms after fields are added
     * or removed. Fields missing from the stream stay null, and extra ones in the stream are
     * dropped.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Every field has a getter and setter with plain bean names, except the two Integer flags.
     * Their getters are isEmulator and isRoot, and their setters are setEmulator and setRoot.
     */
    private String adId;
    private String androidId; //安卓ID
    private String bluetoothAdress; //蓝牙地址
    private String board; //主板
    private String bootloader; //系统启动程序的版本信息
    private String brand; //品牌
    private String country; //国家
    private String fingerprint;
    private String gaid; //谷歌广告ID
    private String gas;
    private String getcid; //GSM Cell ID
    private String getlac; //GSM Location Area Code
    private String imei;
    private String imsi;
    /**
     * An Integer rather than a boolean, so it stays null until setEmulator gives it a value; the
     * class attaches no meaning to particular numbers.
     */
    private Integer isEmulator; //是否是模拟器
    /**
     * Same nullable Integer form as isEmulator, written only through setRoot.
     */
    private Integer isRoot; //是否ROOT
    private String lang; //语言
    private String macAddress; //Mac地址
    private String manufacturer; //制造商
    private String minSdk; //最低的sdk版本
    private String model; //机型
    private String networkCountryIso; //网络国家Iso
    private String networkOperator; //网络操作商
    private String osBid;
    private String osRelease; //系统发行版本
    private String phoneType; //电话类型
    private String product; //产品
    private String romDisplay; //Rom的version
    private String screenDensity; //屏幕密度
    private String screenSize; //屏幕尺寸
    private String serialno; //序列号
    private String simCountryIos; //sim卡国家Iso
    private String simOperator; //sim卡的operator
    private String simOperatorName;
    private String simSerialNumber; //sim卡序列号
    private String source;
    private String sourceSub; //子源
    private String token;

    /**
     * Each getter returns the stored reference as it is, null included, with no default
     * substituted.
     */
    public final String getAdId() {
        return adId;
    }

    public final String getAndroidId() {
        return androidId;
    }

    public final String getBluetoothAdress() {
        return bluetoothAdress;
    }

    public final String getBoard() {
        return board;
    }

    public final String getBootloader() {
        return bootloader;
    }

    public final String getBrand() {
        return brand;
    }

    public final String getCountry() {
        return country;
    }

    public final String getFingerprint() {
        return fingerprint;
    }

    public final String getGaid() {
        return gaid;
    }

    public final String getGas() {
        return gas;
    }

    public final String getGetcid() {
        return getcid;
    }

    public final String getGetlac() {
        return getlac;
    }

    public final String getImei() {
        return imei;
    }

    public final String getImsi() {
        return imsi;
    }

    public final String getLang() {
        return lang;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final String getMinSdk() {
        return minSdk;
    }

    public final String getModel() {
        return model;
    }

    public final String getNetworkCountryIso() {
        return networkCountryIso;
    }

    public final String getNetworkOperator() {
        return networkOperator;
    }

    public final String getOsBid() {
        return osBid;
    }

    public final String getOsRelease() {
        return osRelease;
    }

    public final String getPhoneType() {
        return phoneType;
    }

    public final String getProduct() {
        return product;
    }

    public final String getRomDisplay() {
        return romDisplay;
    }

    public final String getScreenDensity() {
        return screenDensity;
    }

    public final String getScreenSize() {
        return screenSize;
    }

    public final String getSerialno() {
        return serialno;
    }

    public final String getSimCountryIos() {
        return simCountryIos;
    }

    public final String getSimOperator() {
        return simOperator;
    }

    public final String getSimOperatorName() {
        return simOperatorName;
    }

    public final String getSimSerialNumber() {
        return simSerialNumber;
    }

    public final String getSource() {
        return source;
    }

    public final String getSourceSub() {
        return sourceSub;
    }

    public final String getToken() {
        return token;
    }

    /**
     * Named like a boolean query but returns the nullable Integer flag, so unboxing a null result
     * into an int throws NullPointerException.
     */
    public final Integer isEmulator() {
        return isEmulator;
    }

    /**
     * Reads the flag written by setRoot, with the same nullable Integer result as isEmulator.
     */
    public final Integer isRoot() {
        return isRoot;
    }

    /**
     * Each setter overwrites its field with no check, so passing null clears it and the last call
     * wins. Nothing is synchronized, so setters and reads on different threads need ordering from
     * outside.
     */
    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public final void setBluetoothAdress(String bluetoothAdress) {
        this.bluetoothAdress = bluetoothAdress;
    }

    public final void setBoard(String board) {
        this.board = board;
    }

    public final void setBootloader(String bootloader) {
        this.bootloader = bootloader;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     * Writes the isEmulator field; the setter drops the is prefix of the field name.
     */
    public final void setEmulator(Integer emulator) {
        isEmulator = emulator;
    }

    public final void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public final void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public final void setGas(String gas) {
        this.gas = gas;
    }

    public final void setGetcid(String getcid) {
        this.getcid = getcid;
    }

    public final void setGetlac(String getlac) {
        this.getlac = getlac;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setMinSdk(String minSdk) {
        this.minSdk = minSdk;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setNetworkCountryIso(String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    public final void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public final void setOsBid(String osBid) {
        this.osBid = osBid;
    }

    public final void setOsRelease(String osRelease) {
        this.osRelease = osRelease;
    }

    public final void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public final void setProduct(String product) {
        this.product = product;
    }

    public final void setRomDisplay(String romDisplay) {
        this.romDisplay = romDisplay;
    }

    /**
     * Writes the isRoot field, which is read back through isRoot().
     */
    public final void setRoot(Integer root) {
        isRoot = root;
    }

    public final void setScreenDensity(String screenDensity) {
        this.screenDensity = screenDensity;
    }

    public final void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public final void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public final void setSimCountryIos(String simCountryIos) {
        this.simCountryIos = simCountryIos;
    }

    public final void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public final void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public final void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setSourceSub(String sourceSub) {
        this.sourceSub = sourceSub;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints all 38 instance fields in its own fixed order rather than declaration order, starting
     * with gaid, androidId and imei; serialVersionUID is static and not printed.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the two Integer flags are not. A null
        // String therefore prints as 'null' and a null flag as null. For example, gaid "g1" with
        // isRoot 1 prints gaid='g1' and isRoot=1.
        return "AndroidAdsParam{" +
                "gaid='" + gaid + '\'' +
                ", androidId='" + androidId + '\'' +
                ", imei='" + imei + '\'' +
                ", source='" + source + '\'' +
                ", sourceSub='" + sourceSub + '\'' +
                ", adId='" + adId + '\'' +
                ", token='" + token + '\'' +
                ", bluetoothAdress='" + bluetoothAdress + '\'' +
                ", board='" + board + '\'' +
                ", bootloader='" + bootloader + '\'' +
                ", brand='" + brand + '\'' +
                ", country='" + country + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", getcid='" + getcid + '\'' +
                ", getlac='" + getlac + '\'' +
                ", imsi='" + imsi + '\'' +
                ", lang='" + lang + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", minSdk='" + minSdk + '\'' +
                ", model='" + model + '\'' +
                ", networkCountryIso='" + networkCountryIso + '\'' +
                ", networkOperator='" + networkOperator + '\'' +
                ", osBid='" + osBid + '\'' +
                ", osRelease='" + osRelease + '\'' +
                ", phoneType='" + phoneType + '\'' +
                ", product='" + product + '\'' +
                ", romDisplay='" + romDisplay + '\'' +
                ", screenDensity='" + screenDensity + '\'' +
                ", screenSize='" + screenSize + '\'' +
                ", serialno='" + serialno + '\'' +
                ", gas='" + gas + '\'' +
                ", simCountryIos='" + simCountryIos + '\'' +
                ", simOperator='" + simOperator + '\'' +
                ", simOperatorName='" + simOperatorName + '\'' +
                ", simSerialNumber='" + simSerialNumber + '\'' +
                ", isRoot=" + isRoot +
                ", isEmulator=" + isEmulator +
                ", macAddress='" + macAddress + '\'' +
                '}';
    }
}
