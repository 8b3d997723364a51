/* Stand-in for the channel SDK's role report kinds and the type name each is sent under. */
package cn.mibetia.supersdk.open;

public class SuperCollectRoleData {
    public static final int createRole = 1;
    public static final int loginRole = 2;

    public static String getCollectRoleDataType(int kind) {
        return kind == createRole ? "createRole" : "loginRole";
    }
}
