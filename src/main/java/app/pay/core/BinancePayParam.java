/*
 * Immutable value object holding the six strings of a Binance Pay request, none of which may be
 * null. equals, hashCode and toString all use the six fields, so two instances with the same
 * strings are equal and hash the same, for example as map keys.
 */
package app.pay.core;

import kotlin.jvm.internal.Intrinsics;

public final class BinancePayParam {

    /**
     * 商户号
     */
    public final String merchantId;

    /**
     * 支付请求号
     */
    public final String prepayId;

    /**
     * 时间戳
     */
    public final String timeStamp;

    /**
     * 随机字符串
     */
    public final String nonceStr;

    /**
     * 证书序列号
     */
    public final String certSn;

    /**
     * 签名
     */
    public final String sign;


    /**
     * Empty strings meet the non-null rule and give a blank instance whose hashCode is 0, since
     * each empty string hashes to 0.
     */
    public BinancePayParam() {
        this("", "", "", "", "", "");
    }

    /**
     * Each check throws on a null argument and names that parameter, so no field is ever null once
     * construction finishes.
     */
    public BinancePayParam(String merchantId, String prepayId, String timeStamp, String nonceStr, String certSn, String sign) {
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(nonceStr, "nonceStr");
        Intrinsics.checkNotNullParameter(certSn, "certSn");
        Intrinsics.checkNotNullParameter(sign, "sign");
        this.merchantId = merchantId;
        this.prepayId = prepayId;
        this.timeStamp = timeStamp;
        this.nonceStr = nonceStr;
        this.certSn = certSn;
        this.sign = sign;
    }



    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a
        // BinancePayParam whose six fields all match by value; null or any other type gives false.
        if (this != other) {
            if (other instanceof BinancePayParam) {
                BinancePayParam param = (BinancePayParam)other;
                if (Intrinsics.areEqual(this.merchantId, param.merchantId) && Intrinsics.areEqual(this.prepayId, param.prepayId) && Intrinsics.areEqual(this.timeStamp, param.timeStamp) && Intrinsics.areEqual(this.nonceStr, param.nonceStr) && Intrinsics.areEqual(this.certSn, param.certSn) && Intrinsics.areEqual(this.sign, param.sign)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }



    @Override
    public int hashCode() {
        // Computes ((((m*31+p)*31+t)*31+n)*31+c)*31+s, and int overflow wraps. For example,
        // merchantId "a" (hash 97) with the other fields empty gives 97*31^5 = 2777027647, which
        // wraps to -1517939649.
        String value = this.merchantId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.prepayId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.timeStamp;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.nonceStr;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.certSn;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.sign;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BinancePayParam(merchantId=" + this.merchantId + ", prepayId=" + this.prepayId + ", timeStamp=" + this.timeStamp + ", nonceStr=" + this.nonceStr + ", certSn=" + this.certSn + ", sign=" + this.sign + ")";
    }
}
