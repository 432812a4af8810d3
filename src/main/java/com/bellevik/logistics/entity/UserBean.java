/*
 * A read-only holder for the user fields of a login answer; it has no setters, so only
 * reflection-based parsing such as Gson fills it.
 */
package com.bellevik.logistics.entity;

/**
 * 登录返回的用户信息（Gson 按字段名读取）
 */
public class UserBean {
    private String id;
    private String loginName;
    private String name;
    private String sessionId;
    private String signKey;
    private boolean isValidateCodeLogin;

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSignKey() {
        return signKey;
    }

    /**
     * The getter repeats the "is" prefix because the field name already starts with is.
     */
    public boolean isIsValidateCodeLogin() {
        return isValidateCodeLogin;
    }
}
