/* Stand-in for the channel SDK's role report. */
package cn.mibetia.supersdk.open;

public class CollectInfo {
    private final String type;
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;
    private final int level;
    private final String extend;

    public CollectInfo(String type, String serverId, String serverName, String roleId, String roleName,
                       int level, String extend) {
        this.type = type;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.level = level;
        this.extend = extend;
    }

    @Override
    public String toString() {
        return "CollectInfo{type=" + type + ", serverId=" + serverId + ", serverName=" + serverName + ", roleId="
                + roleId + ", roleName=" + roleName + ", level=" + level + ", extend=" + extend + "}";
    }
}
