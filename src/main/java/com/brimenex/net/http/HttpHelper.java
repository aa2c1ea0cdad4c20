/*
 * Sends GET, url-encoded POST and multipart requests through HttpURLConnection and returns the
 * reply body decoded as UTF-8. Every public call takes the same path: open escapes the url and
 * sets method, timeouts and token header; write sends any body and closes the stream; read checks
 * the status, drains the reply and disconnects. Failures are printed and turned into null, so a
 * null result is the caller's only sign of failure.
 */
package com.brimenex.net.http;

import com.brimenex.applcation.MyApplication;

import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * HTTP访问: every call returns the reply body, or null when the request fails or the server
 * answers with an error status. The login token, once known, goes along as the "token" header.
 */
public class HttpHelper {

	/**
	 * This value is in milliseconds and is used as both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;
	private static final String BOUNDARY = "----brimenex-upload";

	public static String get(String url) {
		try {
			return read(open(url, "GET"));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sends the pairs as a UTF-8 url-encoded form.
	 */
	public static String post(String url, List<BasicNameValuePair> params) {
		try {
			HttpURLConnection connection = open(url, "POST");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			write(connection, encode(params).getBytes("UTF-8"));
			return read(connection);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sends the pairs and the file bytes (part "file") as multipart/form-data. Null params send
	 * the file alone.
	 */
	public static String uploadFile(String url, List<BasicNameValuePair> params, byte[] file) {
		return uploadFiles(url, params, Collections.singletonMap("file", file));
	}

	/**
	 * As uploadFile, with one part for each named file; a null file sends no part.
	 */
	public static String uploadFiles(String url, List<BasicNameValuePair> params,
			Map<String, byte[]> files) {
		try {
			HttpURLConnection connection = open(url, "POST");
			connection.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + BOUNDARY);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (params != null) {
				for (BasicNameValuePair pair : params) {
					body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
							+ pair.getName() + "\"\r\n\r\n" + pair.getValue() + "\r\n")
							.getBytes("UTF-8"));
				}
			}
			for (Map.Entry<String, byte[]> file : files.entrySet()) {
				if (file.getValue() != null) {
					// Every file part is labelled image/jpeg with the filename key plus .jpg,
					// whatever bytes it holds, so key "file" gives file.jpg.
					body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
							+ file.getKey() + "\"; filename=\"" + file.getKey() + ".jpg\"\r\n"
							+ "Content-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
					body.write(file.getValue());
					body.write("\r\n".getBytes("UTF-8"));
				}
			}
			// The closing boundary ends with two dashes. It is written even when no part was, so
			// an upload with null params and a null file sends only this line.
			body.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			write(connection, body.toByteArray());
			return read(connection);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static HttpURLConnection open(String url, String method) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(escape(url)).openConnection();
		connection.setRequestMethod(method);
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// The token is read on every call, so a token set after login goes out with all later
		// requests. A null or empty token sends no header.
		if (MyApplication.token != null && MyApplication.token.length() > 0) {
			connection.setRequestProperty("token", MyApplication.token);
		}
		return connection;
	}

	/**
	 * Spaces and non-ASCII characters as UTF-8 %XX escapes, as the platform's own HTTP stack sends
	 * them (the JVM's sends them raw, which cuts a request line at the first space).
	 */
	private static String escape(String url) throws IOException {
		StringBuilder out = new StringBuilder();
		for (byte b : url.getBytes("UTF-8")) {
			// Bytes of 0x80 and above are negative as Java bytes, so b < 0 catches every byte of a
			// non-ASCII character, and b & 0xff gives its unsigned value for %02X; a space becomes
			// %20. Other ASCII, % included, passes through, so an already escaped url is not
			// escaped twice.
			out.append(b == ' ' || b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
		}
		return out.toString();
	}

	private static String encode(List<BasicNameValuePair> params) throws IOException {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			for (BasicNameValuePair pair : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
				// A null value still sends its name with nothing after the '=', so pairs (a, "x
				// y") and (b, null) encode as a=x+y&b=.
				if (pair.getValue() != null) {
					form.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
		}
		return form.toString();
	}

	private static void write(HttpURLConnection connection, byte[] body) throws IOException {
		// Output must be enabled before getOutputStream. Closing the stream ends the body before
		// read asks for the response code.
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		try {
			out.write(body);
		} finally {
			out.close();
		}
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try {
			// Any status outside 200 to 299 gives null without reading the body: 404 / 100 is 4,
			// while 204 / 100 is 2.
			if (connection.getResponseCode() / 100 != 2) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
