/*
 * Stand-in for the channel SDK's HTTP helper: real HTTP with the JDK. The params are form-encoded
 * in the given charset into the request body (the data when there are no params); the answer's
 * body comes back as a string in the same charset. Both callers POST with no extra headers.
 */
package cn.mibetia.supersdk.openinternal;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest {

    public static String openUrl(Context context, String url, String method, Map<String, String> params,
                                 Map<String, String> headers, byte[] data, String charset,
                                 boolean followRedirects) throws IOException, NetworkErrorException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            throw new NetworkErrorException("no active network");
        }
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), charset)).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), charset));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setInstanceFollowRedirects(followRedirects);
            byte[] body = form.length() > 0 ? form.toString().getBytes(charset) : data;
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            OutputStream out = conn.getOutputStream();
            out.write(body == null ? new byte[0] : body);
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString(charset);
        } finally {
            conn.disconnect();
        }
    }
}
