/*
 * Opens the exit prompt from the Quit item and checks its texts and buttons. The rate and market
 * buttons start the store view and set gamerated, which swaps the plea for thanks and hides the
 * rate button. A local HTTP server then serves a promo image held back by a latch, so the test
 * sees the prompt both before and after the image is cached. Last, the tick requests the exit and
 * finishes the activity.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.pearls.result.ExitScene;

/** Quit and the back key open the exit prompt; its cross, rate, in-house and tick buttons. */
@RunWith(RobolectricTestRunner.class)
public class ExitPromptTest {

	@Test
	public void exitPromptRatesShowsTheInHouseImageAndExits() throws Exception {
		PearlsActivity activity = Game.launch();
		com.appbrain.a_2.a().set("inHouseImage", new String("")); // no campaign, as a settings reply gives it
		ExitScene exit = quit();
		assertTrue(shown(exit, "Leaving already?"));
		assertTrue(shown(exit, "if you like this\ngame, please!"));
		assertFalse(shown(exit, "Thank you for playing!"));
		Game.tap(Game.child(exit, "PlayButton")); // the cross
		assertFalse(MainMenuManager.mainScene.o());

		// From the menu, back opens the prompt, and a second back closes it.
		Game.back(() -> MainMenuManager.mainScene.p() instanceof ExitScene);
		Game.back(() -> !MainMenuManager.mainScene.o());

		exit = quit();
		Game.tap(Game.child(exit, "RateButton"));
		assertEquals("market://details?id=dorsavia.games.pearls", shadowOf(activity).getNextStartedActivity().getDataString());
		Game.tap(Game.child(exit, "MarketButton"));
		assertEquals("market://details?id=dorsavia.games.pearls", shadowOf(activity).getNextStartedActivity().getDataString());
		// The gamerated setting, set by these taps, is what the next prompt reads to thank instead
		// of ask.
		assertTrue(SettingsStore.getBoolean("gamerated"));
		Game.tap(Game.child(exit, "PlayButton"));
		exit = quit();
		assertTrue(shown(exit, "Thank you for playing!"));
		assertFalse(Game.child(exit, "RateButton").j_());

		// The in-house image, named by the ad settings, comes from a server on this machine.
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
		// A blank 64x32 PNG, so the promo button's a() can later be checked against the width 64.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		// Port 0 lets the system pick a free port on the loopback interface; the URL below reads
		// it back.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		CountDownLatch served = new CountDownLatch(1);
		server.createContext("/promo.png", exchange -> {
			try {
				// The handler blocks here, so the prompt is checked while the download is still
				// pending.
				served.await();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png";
			com.appbrain.a_2.a().set("inHouseImage", url);
			com.appbrain.a_2.a().set("inHouseURL", "https://example.com/promo");
			Game.tap(Game.child(exit, "PlayButton"));
			exit = quit();
			assertTrue("until the image is cached", shown(exit, "Thank you for playing!"));
			// Releasing the latch lets the response go out. The image's address reaches
			// inHouseImageURL after the download completes.
			served.countDown();
			Game.waitFor(() -> url.equals(SettingsStore.getString("inHouseImageURL")));
		} finally {
			server.stop(0);
		}
		Game.tap(Game.child(exit, "PlayButton"));
		exit = quit();
		Shape promo = Game.child(exit, "InHouseAdButton");
		// The promo button's a() matches the served image's width of 64.
		assertEquals(64, promo.a(), 0);
		Game.tap(promo);
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://example.com/promo", link.getDataString());
		// Tapping the promo opens the configured inHouseURL and closes the prompt.
		assertFalse(MainMenuManager.mainScene.o());

		exit = quit();
		Game.tap(Game.child(exit, "ExitButton")); // the tick
		assertTrue(Settings.exitRequested);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Taps Quit and returns the prompt once it is ExitScene and queued updates have run.
	 */
	private static ExitScene quit() {
		Game.tap(MainMenuManager.quitMenuItem);
		Game.waitFor(() -> MainMenuManager.mainScene.p() instanceof ExitScene);
		Game.sync();
		return (ExitScene) MainMenuManager.mainScene.p();
	}


	private static boolean shown(ExitScene exit, String text) {
		for (c_2 child : exit.getChildren()) {
			// Needs an exact text match on a b child, and that child's j_() must hold.
			if (child instanceof org.anddev.andengine.d.g.b label && label.getText().equals(text) && label.j_()) {
				return true;
			}
		}
		return false;
	}
}
