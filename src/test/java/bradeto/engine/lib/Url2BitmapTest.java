/*
 * Runs Url2Bitmap against a local HTTP server that serves one 40 x 20 PNG at /a.png and answers
 * 404 for every other path. run() is called directly on the test thread, so the listeners have
 * fired before the asserts read image and failed. The tests check that a side of 0 keeps the
 * image's own, check the format of the rounded-corner output, and check that each failure reaches
 * the failed listener once with its URL.
 */
package bradeto.engine.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Url2BitmapTest
{
	HttpServer server;
	String base;
	final List<String> failed = new ArrayList<String>();
	Bitmap image;

	@Before
	public void Serve() throws Exception
	{
		final byte[] png = TestAssets.Png(40, 20, 0xFF00FF00);
		// Port 0 lets the system pick a free port; base reads it back once the server is bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			boolean found = ex.getRequestURI().getPath().equals("/a.png");
			// A length of -1 tells HttpServer there is no body, as the 404 sends none.
			ex.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
			if (found) ex.getResponseBody().write(png);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void Stop()
	{
		server.stop(0);
	}

	void Run(String url, int w, int h, int round)
	{
		// Resetting both lets a failing run show up as null rather than pass on the last image.
		image = null;
		failed.clear();
		Url2Bitmap u = new Url2Bitmap(url, w, h, round);
		// The listener's first argument is ignored; only the bitmap is kept.
		u.setCompleteListener((s, b) -> image = b);
		u.setFailedListener(s -> failed.add(s));
		u.run();
	}

	@Test
	public void fetchesAndScalesTheImage()
	{
		// A side of 0 keeps the image's own.
		Run(base + "a.png", 10, 0, 0);
		// The requested width 10 is used while the height stays 20; the sides are not kept in
		// proportion.
		assertEquals(10, image.getWidth());
		assertEquals(20, image.getHeight());
		assertEquals(0xFF00FF00, image.getPixel(9, 19));
		assertEquals(0, failed.size());

		// Rounded corners give a w x h ARGB image (legacy graphics draws no pixels into it).
		Run(base + "a.png", 0, 30, 6);
		assertEquals(40, image.getWidth());
		assertEquals(30, image.getHeight());
		assertEquals(Bitmap.Config.ARGB_8888, image.getConfig());
	}

	@Test
	public void reportsEachFailureOnce()
	{
		// Even an empty URL makes exactly one failure report.
		Run("", 10, 10, 0);
		assertEquals(1, failed.size());
		Run(base + "missing", 10, 10, 0);
		assertEquals("[" + base + "missing]", failed.toString());
		assertNull(image);
	}
}
