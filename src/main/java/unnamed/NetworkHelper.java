package unnamed;

import android.app.Activity;

import com.jalretix.chharo.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends request text to the wallet server by HTTP POST and returns the reply text. The server's
 * address is the server_url string resource, or the system property SERVER_URL_PROPERTY when
 * that is set (tests point it at the local stand-in's port).
 */
public class NetworkHelper {
    public static final String SERVER_URL_PROPERTY = "chharo.server.url";

    public static String sendRequest(String request, Activity activity) throws IOException {
        // LoadingTask hands on what AppDialogs.encryptString gives, which is null when the
        // cipher can't be set up; an empty body is sent then.
        if (request == null) {
            request = "";
        }
        String address = System.getProperty(SERVER_URL_PROPERTY, activity.getString(R.string.server_url));
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
