/* Stand-in for the channel SDK's init settings, as the adapter fills them. */
package cn.mibetia.supersdk.open;

public class InitInfo {
    private String appId;
    private String signKey;
    private String packetid;
    private int debugMode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setPacketid(String packetid) {
        this.packetid = packetid;
    }

    public void setDebugMode(int debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public String toString() {
        return "InitInfo{appId=" + appId + ", packetid=" + packetid + ", debugMode=" + debugMode + "}";
    }
}
