/*
 * Sends two form POSTs to the channel's open API, each on its own background thread. getToken
 * exchanges an authorization code for an access token, and getPurchase places an order using the
 * access token read from the stored login's extend parameter. Both report through IHttpListener
 * from the worker thread: an empty response gives code 1000, an IOException gives 2001 and a
 * NetworkErrorException gives 2000.
 */
package cn.mibetia.supersdk.channel;

import android.accounts.NetworkErrorException;
import android.app.Activity;

import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.openinternal.HttpRequest;
import cn.mibetia.supersdk.openinternal.IHttpListener;
import cn.mibetia.supersdk.openinternal.ResponseInit;
import cn.mibetia.supersdk.openinternal.SuperSdkUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class XiongMaowanServer {
	/** The system property xmwan.host points both calls at another host, such as this machine. */
	private static final String HOST = "https://open.xmwan.com";

	private static final String PURCHASE_PATH = "/v2/purchases";

	private static final String TOKEN_PATH = "/v2/oauth2/access_token";
	
	/**
	 * 熊猫玩Token接口，用授权码换取access_token
	 */

	public static void getToken(final Activity act, final ResponseInit resInit, final String token, final IHttpListener listener) {

		final Map<String, String> params = new HashMap<String, String>();
		params.put("client_id", resInit.getUnionappid());

		params.put("client_secret", resInit.getUnionappkey());
		params.put("grant_type", "authorization_code");
		params.put("code", token);

		// Network I/O cannot run on Android's main thread. The listener callbacks also run on this
		// worker thread, so callers must move any UI work back themselves.
		new Thread() {
			@Override
			public void run() {

				try {
					String response = HttpRequest.openUrl(act, System.getProperty("xmwan.host", HOST) + TOKEN_PATH, "POST", params, null, "".getBytes(),
							"UTF-8", false);

					if (StringUtil.isEmpty(response)) {
						listener.onException(1000, new NullPointerException("服务器没有返回数据."));
					} else {
						listener.onComplete(response, null);
					}
				} catch (IOException e) {
					listener.onException(2001, e);
				} catch (NetworkErrorException e) {
					listener.onException(2000, e);
				}

			}

		}.start();
	}

	/**
	 * 熊猫玩下单接口
	 */

	public static void getPurchase(final Activity act, PayInfo info, final String orderNum, final ResponseInit resInit,
			final IHttpListener listener) {
		// The timestamp is taken once so that the sent value and the signed value are identical.
		String timeString = String.valueOf(System.currentTimeMillis());
		final Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", SuperSdkUtil.getLogin(act).getExtendparam());
		params.put("client_id", resInit.getUnionappid());
		params.put("client_secret", resInit.getUnionappkey());
		params.put("app_order_id", orderNum);
		// The first four characters of the openid are dropped. An openid shorter than four
		// characters throws before any request is sent.
		params.put("app_user_id",
				SuperSdkUtil.getLogin(act).getOpenid().substring(4));
		params.put("notify_url", resInit.getCallbackurl());
		// The cast truncates the price, so 6.99 is sent as "6". The sign below uses the same cast.
		params.put("amount", String.valueOf((int) info.getPrice()));
		params.put("timestamp", timeString);
		// The sign is the MD5 of the signed fields in alphabetical key order, followed by
		// client_secret. access_token and client_id are left out. Any change to a signed value
		// must be mirrored here.
		params.put(
				"sign",
				MD5.toMD5("amount=" + String.valueOf((int) info.getPrice()) + "&app_order_id=" + orderNum
						+ "&app_user_id="
						+ SuperSdkUtil.getLogin(act).getOpenid().substring(4)
						+ "&notify_url=" + resInit.getCallbackurl() + "&timestamp=" + timeString + "&client_secret="
						+ resInit.getUnionappkey()));

		new Thread() {
			@Override
			public void run() {

				try {
					String response = HttpRequest.openUrl(act, System.getProperty("xmwan.host", HOST) + PURCHASE_PATH, "POST", params, null, "".getBytes(),
							"UTF-8", false);

					if (StringUtil.isEmpty(response)) {
						listener.onException(1000, new NullPointerException("服务器没有返回数据."));
					} else {
						listener.onComplete(response, null);
					}
				} catch (IOException e) {
					listener.onException(2001, e);
				} catch (NetworkErrorException e) {
					listener.onException(2000, e);
				}

			}
		}.start();
	}

}
