package com.ralbetec.babybus.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class NetUtil {

	/** Whether Wi-Fi is connected. */
	public static boolean isWiFiActive(Context context) {
		NetworkInfo wifi = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifi != null && wifi.isConnected();
	}

	/** The trimmed body of a GET of url when the status is 200, else null. */
	public static String sendGetRequest(String url) throws IOException {
		// Plain http only: the android jar's own org.apache.http.conn.ssl classes would hide those
		// of httpclient that its default (https-ready) set-up needs.
		try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(
				new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory> create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build()) {
			HttpResponse response = client.execute(new HttpGet(url));
			return response.getStatusLine().getStatusCode() == 200
					? EntityUtils.toString(response.getEntity()).trim() : null;
		}
	}
}
