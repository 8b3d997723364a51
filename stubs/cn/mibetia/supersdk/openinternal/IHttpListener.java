/* Stand-in for the channel SDK's HTTP callback. */
package cn.mibetia.supersdk.openinternal;

public interface IHttpListener {
    void onComplete(String response, Object state);

    void onException(int code, Exception e);
}
