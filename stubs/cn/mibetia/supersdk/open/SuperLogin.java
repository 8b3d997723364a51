/* Stand-in for the channel SDK's account: the game or a test hands one to SuperPlatform. */
package cn.mibetia.supersdk.open;

public class SuperLogin {
    private final String username;
    private final String openid;
    private final String token;
    private final String extendparam;

    public SuperLogin(String username, String openid, String token, String extendparam) {
        this.username = username;
        this.openid = openid;
        this.token = token;
        this.extendparam = extendparam;
    }

    public String getUsername() {
        return username;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }

    public String getExtendparam() {
        return extendparam;
    }
}
