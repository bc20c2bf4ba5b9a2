package dorsavia.games.pearls.result;

import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dorsavia.games.pearls.SettingsStore;

/**
 * Downloads the in-house image off the scene thread. It caches the image as Base64 in
 * SettingsStore together with both URLs.
 */
final class InHouseImageLoader implements Runnable {
	public InHouseImageLoader(final ExitScene caller, final String imageUrl, final String linkUrl) {
		this.caller = caller;
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
	}
	
	final ExitScene caller;
	private final String imageUrl, linkUrl;
	@Override
	public void run() {
		Looper.prepare();
		HttpURLConnection connection = null;
		try {
			URL url = new URL(imageUrl);
		    connection = (HttpURLConnection) url.openConnection();
		    // Connect and read each give up after 10 seconds. The IOException is then logged and
		    // nothing is stored.
		    connection.setReadTimeout(10000);
		    connection.setConnectTimeout(10000);
		    connection.setDoInput(true); 
		    connection.connect();
		    InputStream input = connection.getInputStream();
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    byte data[]= new byte[1024];
		    int count;
		    // Reads in 1024-byte chunks until end of stream, so the whole image is held in memory.
		    while((count = input.read(data)) != -1) {
		        baos.write(data, 0, count);
		    }
		    
		    byte b[] = baos.toByteArray();
		    // Stored as Base64 text. ExitScene decodes it with the same DEFAULT flag.
		    String strImage = Base64.encodeToString(b, Base64.DEFAULT);
		    
		    //Clean up
		    baos.close();
		    input.close();
		    
		    //Store base64 encoded image in SettingsStore for later uses
		    SettingsStore.putString("inHouseImage", strImage);
		    // Written after the image, so the URL that suppresses re-downloading is only recorded
		    // once the image is stored.
		    SettingsStore.putString("inHouseImageURL", imageUrl);
		    SettingsStore.putString("inHouseURL", linkUrl);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Also after a failed read, so the connection is not left open.
			if (connection != null)
				connection.disconnect();
		}
		// Quit first, so Looper.loop() returns once the messages already queued have run and the
		// thread ends after the download.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
