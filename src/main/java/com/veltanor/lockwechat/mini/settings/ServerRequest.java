package com.veltanor.lockwechat.mini.settings;

import com.veltanor.utils.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServerRequest {
	private final String TAG = ServerRequest.class.getSimpleName();

	public String sendRequest(String version, String partnerCode)
			throws Exception {
		String resultStr = "";

		JSONObject object = new JSONObject();
		object.put("PartnerCode", partnerCode);
		object.put("version", version);

		StringBuffer parameters = new StringBuffer(512);
		parameters.append("pm=").append(15).append("&Jsondata=").append(URLEncoder.encode(object.toString(), "UTF-8"));
		byte[] data = parameters.toString().getBytes();

		HttpURLConnection conn = null;
		try {
			Logger.debug(TAG, "UpdateMarketDownloadResult send:\r\n" + object.toString());
			URL requestUrl = new URL(Settings.getInstance().jsonUrl);
			conn = (HttpURLConnection) requestUrl.openConnection();

			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=utf-8");
			conn.setRequestProperty("Content-Length", String.valueOf(data.length));
			OutputStream outStream = conn.getOutputStream();

			DataOutputStream ds = new DataOutputStream(outStream);
			Logger.info("str_data", new String(data));
			ds.write(data);
			ds.flush();
			ds.close();
			int responseCode = conn.getResponseCode();
			if (HttpURLConnection.HTTP_OK == responseCode) {
				// 成功的返回处理
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				StringBuffer buffer = new StringBuffer("");
				String line = "";
				while ((line = reader.readLine()) != null) {
					buffer.append(new String(line.getBytes(), "utf-8"));
				}
				reader.close();
				resultStr = buffer.toString();
			} else {
				Logger.debug(TAG, "send:" + new String(data));
				Logger.debug(TAG, "conn.responseCode():" + responseCode
						+ conn.getResponseMessage());
				resultStr = "conn.responseCode():" + responseCode
						+ conn.getResponseMessage();
			}
		} catch (MalformedURLException e) {
			resultStr = "MalformedURLException e";
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			resultStr = "UnsupportedEncodingException e";
			e.printStackTrace();
		} catch (IOException e) {
			resultStr = "IOException e";
			e.printStackTrace();
		} finally {
			Logger.debug(TAG, "UpgradeValidate_MoblieAssistant recv:\r\n" + resultStr);
			if (null != conn) {
				conn.disconnect();
			}
		}

		return resultStr;
	}
}
