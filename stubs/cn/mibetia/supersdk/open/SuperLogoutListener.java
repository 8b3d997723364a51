/* Stand-in for the channel SDK's exit callback: the game shows its own dialog, or just exits. */
package cn.mibetia.supersdk.open;

public interface SuperLogoutListener {
    void onGamePopExitDialog();

    void onGameExit();
}
