/*
 * Blocking POST helper: opens a connection, applies headers, writes the encoded body and returns
 * the whole response body only for HTTP 200. Any other status or any exception gives null, and the
 * connection is disconnected whenever one was opened.
 */
package com.veltanor.utils.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * HTTP请求
 */
public class HttpClient {

	/**
	 * Name and value pair for a request header; the enclosing class reads the private fields
	 * directly.
	 */
	public static class HttpHeader {
		private String name;
		private String value;

		public void setName(String name) {
			this.name = name;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * POST请求，返回应答内容，失败时返回null
	 *
	 * @param charset 请求内容的编码，null时为UTF-8
	 */
	public static byte[] post(Context context, String url, String body, String charset,
			List<HttpHeader> headers) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// 10 s to connect and 10 s per read; a timeout is thrown, caught and returned as null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			if (headers != null) {
				for (HttpHeader header : headers) {
					// setRequestProperty replaces an earlier value with the same name, so a
					// repeated header keeps the last one.
					conn.setRequestProperty(header.name, header.value);
				}
			}
			OutputStream out = conn.getOutputStream();
			// An unsupported charset name throws here, and the call returns null.
			out.write(body.getBytes(charset == null ? "UTF-8" : charset));
			out.close();
			// Any status other than 200, other 2xx codes included, returns null without reading
			// the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				result.write(buffer, 0, len);
			}
			in.close();
			return result.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
