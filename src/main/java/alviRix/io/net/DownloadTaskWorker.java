/*
 * Downloads the update jar from the update address into a fixed file in the application directory
 * on a Swing worker thread, reporting progress against the announced length. A cancel stops the
 * copy and deletes the partial file.
 */
package alviRix.io.net;

import java.io.*;
import java.net.*;

import alviRix.Application;
import alviRix.tools.BaseWorker;

/** Downloads the new version. */
public class DownloadTaskWorker extends BaseWorker {

	public static File getDownloadedFile() {
		return new File(Application.instance.getApplicationDirectory(), "lhrc-update.jar");
	}

	@Override
	protected Void doInBackground() throws Exception {
		URLConnection connection = new URL(HttpCommunicator.getUpdateAddress() + "lhrc.jar").openConnection();
		try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(getDownloadedFile())) {
			byte[] buffer = new byte[8192];
			long total = 0;
			for ( int n = in.read(buffer); n > 0 && !isCancelled(); n = in.read(buffer) ) {
				out.write(buffer, 0, n);
				total += n;
				// An unknown length is -1, which BaseWorker treats as 1, so progress jumps to 100
				// at once.
				setProgress(total, connection.getContentLengthLong());
			}
		}
		if ( isCancelled() ) {
			deleteDownloadedFile();
		}
		return null;
	}

	public void deleteDownloadedFile() {
		getDownloadedFile().delete();
	}
}
