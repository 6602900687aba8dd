/*
 * Process-wide holder for the current user and the web server base URL. The single instance is
 * created eagerly when the class loads, and its values are read and replaced only through the
 * plain getters and setters.
 */
package com.syrorex.webapp.system.resource;

import com.syrorex.webapp.model.UserInfoModel;

public class SwingSingleton {

    private static final SwingSingleton instance = new SwingSingleton();

    /**
     * Null until a setter runs, so callers that read it before the startup restore get null.
     */
    private UserInfoModel userInfoModel;
    private String webServerUrl;

    private SwingSingleton() {
    }

    public static SwingSingleton getInstance() {
        return instance;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.userInfoModel = userInfoModel;
    }

    public String getWebServerUrl() {
        return webServerUrl;
    }

    public void setWebServerUrl(String webServerUrl) {
        this.webServerUrl = webServerUrl;
    }
}
