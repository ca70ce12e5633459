/*
 * Uploads one file plus text fields as a multipart/form-data POST and parses the reply body as
 * JSON. upload writes each text field, then the file part through writeFilePart, then the closing
 * boundary, then reads the status; readStream turns the body into one string. Every failure, from
 * opening the file to parsing the reply, is caught inside upload and yields a null return.
 */
package com.ralnetor.hw.module.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public final class MultipartUploader {

	static String crlf = "\r\n";
	static String twoHyphens = "--";
	/**
	 * Each part starts with twoHyphens + boundary + crlf and the body ends with twoHyphens +
	 * boundary + twoHyphens + crlf; the same boundary must appear in the Content-Type header.
	 */
	static String boundary = "*****examplenews*****";

	/**
	 * 以 multipart 表单上传文本参数和文件，返回服务端的 JSON 结果，失败时返回 null
	 */
	public static JSONObject upload(Map<String, String> params, String path,
			String url, String fileField) {
		JSONObject result = null;
		FileInputStream fstream = null;
		try {
			// The file is opened before connecting, so a missing path fails before any request is
			// sent.
			fstream = new FileInputStream(new File(path));
			URL connectURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) connectURL
					.openConnection();

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null && !params.isEmpty()) {
				for (String key : params.keySet()) {
					String value = params.get(key);
					try {
						out.writeBytes(twoHyphens + boundary + crlf);
						out.writeBytes("Content-Disposition: form-data; "
								+ "name=\"" + key + "\"" + crlf);
						out.writeBytes(crlf);
						// Field values are sent as UTF-8 bytes; a null value throws here and is
						// logged, then rethrown, ending the upload.
						out.write(value.getBytes("UTF-8"));
						out.writeBytes(crlf);
					} catch (Exception e) {
						Log.e("GeoPictureUploader.writeFormField: got:",
								e.toString());
						throw e;
					}
				}
			}
			writeFilePart(out, fileField, new File(path).getName(),
					"application/octet-stream;", fstream);
			out.writeBytes(twoHyphens + boundary + twoHyphens + crlf);
			out.flush();
			out.close();

			int responseCode = conn.getResponseCode();
			// 404 and 410 raise FileNotFoundException, and other codes of 400 and above raise
			// IOException; both reach the outer catch, so the caller just gets null.
			if (responseCode >= 400) {
				if ((responseCode != 404) && (responseCode != 410)) {
					throw new IOException("Server returned HTTP response code: "
							+ responseCode + " for URL: "
							+ connectURL.toString());
				}
				throw new FileNotFoundException(connectURL.toString());
			} else {
				try {
					InputStream inputStream = conn.getInputStream();
					result = new JSONObject(readStream(inputStream));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fstream != null) fstream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Joins the lines with their line breaks dropped; a read error returns whatever was read
	 * before it, and the stream is closed in every case.
	 */
	private static String readStream(InputStream is) {
		if (is == null)
			return null;

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	private static void writeFilePart(DataOutputStream out, String key, String fileName,
			String fileMIME, FileInputStream fstream) throws IOException {
		try {
			out.writeBytes(twoHyphens + boundary + crlf);
			out.writeBytes("Content-Disposition: form-data; " + "name=\"" + key
					+ "\";filename=\"" + fileName + "\"" + crlf);
			out.writeBytes("Content-Type: " + fileMIME + crlf);
			out.writeBytes(crlf);
			// Copies in chunks of at most 5120 bytes. When available() reports 0, the read asks
			// for 0 bytes and returns 0, ending the loop. Example: 12000 bytes go out as 5120,
			// 5120, 1760.
			int bufferSize = Math.min(fstream.available(), 5120);
			byte[] buffer = new byte[bufferSize];
			int length = fstream.read(buffer, 0, bufferSize);
			while (length > 0) {
				out.write(buffer, 0, length);
				bufferSize = Math.min(fstream.available(), 5120);
				length = fstream.read(buffer, 0, bufferSize);
			}
			out.writeBytes(crlf);
		} catch (Exception e) {
			Log.e("GeoPictureUploader.writeFormField: got: Error", e.toString());
			throw e;
		}
	}

}
