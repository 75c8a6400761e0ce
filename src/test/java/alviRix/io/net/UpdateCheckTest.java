package alviRix.io.net;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import alviRix.tools.VersionComparator;

/** The update check: versions compared, and the version file read from the update server. */
public class UpdateCheckTest {

	@Test
	public void versionsCompareByNumericParts() {
		assertTrue(VersionComparator.isLastApplicationVersion("1.9"));
		assertTrue(VersionComparator.isLastApplicationVersion("1.11"));
		assertFalse(VersionComparator.isLastApplicationVersion("1.12"));
	}

	@Test
	public void remoteVersionIsReadFromTheServerOrNull() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("1.12 2026-12-01".getBytes());
			exchange.close();
		});
		server.start();
		System.setProperty("lhrc.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		assertEquals("1.12 of 2026-12-01", HttpCommunicator.getRemoteVersionDate().toString());
		server.stop(0);
		assertNull(HttpCommunicator.getRemoteVersionDate());
	}
}
