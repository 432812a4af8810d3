/*
 * A common response envelope with a status code, a message, the payload as a JSON string and a
 * signature; PublicCallsTest expects status "0000" on success.
 */
package com.bellevik.logistics.entity;

/**
 * 接口通用返回：data 为 JSON 字符串
 */
public class LoginBean {
    private String status;
    private String msg;
    private String data;
    private String signature;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getSignature() {
        return signature;
    }
}
