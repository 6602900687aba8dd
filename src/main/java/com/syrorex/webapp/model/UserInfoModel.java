/*
 * Mutable holder for the current user's id and database id, filled by the SwingVariable restore; a
 * guest user keeps a null database id.
 */
package com.syrorex.webapp.model;

public class UserInfoModel {

    private String userId;
    private String userDbId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserDbId() {
        return userDbId;
    }

    public void setUserDbId(String userDbId) {
        this.userDbId = userDbId;
    }
}
