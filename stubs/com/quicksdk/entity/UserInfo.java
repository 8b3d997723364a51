/* Stand-in for the host framework's logged-in user, as the adapters fill it and the game reads it. */
package com.quicksdk.entity;

public class UserInfo {
    private String userName;
    private String uid;
    private String token;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "UserInfo{userName=" + userName + ", uid=" + uid + ", token=" + token + "}";
    }
}
