/* Stand-in for the channel SDK's login callback, which also hears of account switches. */
package cn.mibetia.supersdk.open;

public interface SuperLoginListener {
    void onLoginSuccess(SuperLogin login);

    void onLoginFail(String msg);

    void onLoginCancel();

    void onSwitchAccountSuccess(SuperLogin login);

    void onNoticeGameToSwitchAccount();
}
