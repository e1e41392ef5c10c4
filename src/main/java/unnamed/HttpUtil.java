/*
 * Fetches a URL with a GET over HttpURLConnection and returns the whole body. request parses it as
 * UTF-8 JSON, and getBitmap decodes it as an image. Any status other than 200 throws an
 * IOException naming the code and the URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests to the server. Answers are JSON objects, and images are decoded bitmaps.
 */
public final class HttpUtil {
	public static JSONObject request(Context context, String url, int cacheMode, boolean useCache, boolean fresh) throws Exception {
		return new JSONObject(new String(read(url), "UTF-8"));
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException {
		byte[] data = read(url);
		// BitmapFactory returns null rather than throwing when the bytes are not an image, so
		// callers must handle a null bitmap.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] read(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException(connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			// disconnect runs in finally, so the connection is released on the error paths too.
			connection.disconnect();
		}
	}
}
