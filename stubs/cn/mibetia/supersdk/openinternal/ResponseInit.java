/* Stand-in for the channel SDK's init answer: the union app's id, key and pay callback URL. */
package cn.mibetia.supersdk.openinternal;

public class ResponseInit {
    private final String unionappid;
    private final String unionappkey;
    private final String callbackurl;

    public ResponseInit(String unionappid, String unionappkey, String callbackurl) {
        this.unionappid = unionappid;
        this.unionappkey = unionappkey;
        this.callbackurl = callbackurl;
    }

    public String getUnionappid() {
        return unionappid;
    }

    public String getUnionappkey() {
        return unionappkey;
    }

    public String getCallbackurl() {
        return callbackurl;
    }
}
