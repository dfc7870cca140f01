/*
 * Checks where a served ad appears and what taps on it open: both menu strips, the full-screen ad
 * after a level-up, and the default image when nothing is served. serveAd writes a one-colour 240
 * x 50 PNG to a temporary file and sets adslib.image to that file and adslib.url to AD_URL.
 * stopServing clears both after each test, so the next one starts without an ad.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

public class AdTest {
	private static final String AD_URL = "https://ad.example/offer";

	/** Points the ad library's stand-in at a 240 x 50 banner of one colour. */
	private static void serveAd(int rgb) throws Exception {
		BufferedImage banner = new BufferedImage(240, 50, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = banner.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, 240, 50);
		File file = File.createTempFile("banner", ".png");
		file.deleteOnExit();
		ImageIO.write(banner, "png", file);
		System.setProperty("adslib.image", file.getPath());
		System.setProperty("adslib.url", AD_URL);
	}

	@After
	public void stopServing() {
		System.clearProperty("adslib.image");
		System.clearProperty("adslib.url");
	}

	@Test
	public void anAdShowsInBothStripsAndATapOnEitherOpensItsLink() throws Exception {
		serveAd(0x3070ff);
		MenuCanvas menu = Game.menu();
		Game.await("the banner", () -> MenuCanvas.addImg != MenuCanvas.tempImg);
		int[] screen = Game.screen(menu);
		// Indexes are y * 240 + x, so rows 10 and 300 fall in the top and bottom strips; the mask
		// drops alpha.
		assertEquals(0x3070ff, screen[10 * 240 + 10] & 0xffffff);
		assertEquals(0x3070ff, screen[300 * 240 + 10] & 0xffffff);
		menu.pointerPressed(120, 10);
		assertEquals(AD_URL, Game.link());
		menu.pointerPressed(120, 300);
		assertEquals(AD_URL, Game.link());
	}

	@Test
	public void withoutAnAdTheStripsShowThePlaceholderAndOpenTheStudio() throws Exception {
		MenuCanvas menu = Game.menu();
		// Gives any ad reply time to arrive before the strips are checked.
		Thread.sleep(200);
		assertSame(MenuCanvas.tempImg, MenuCanvas.addImg);
		assertSame(MenuCanvas.tempImg, MenuCanvas.addImg1);
		assertNull(FullScreenAd.addImg);
		menu.pointerPressed(120, 300);
		assertEquals("https://www.studio.example", Game.link());
	}

	@Test
	public void afterALevelUpTheFullScreenAdOpensItsLinkAndSkipGoesToTheResult() throws Exception {
		serveAd(0x20c040);
		Game.menu();
		Game.await("the full-screen ad", () -> FullScreenAd.addImg != null);
		// One more kiss makes 500, the level-up count, and the test expects the full-screen ad to
		// follow.
		LevelClass.TotalKisses = 499;
		GameCanvas game = Game.play(1);
		Game.kiss(game, 1);
		Game.await("the full-screen ad", () -> GameCanvas.CurrentScreen == GameCanvas.FsaScreen);
		game.keyPressed(-5);
		assertEquals(AD_URL, Game.link());
		game.pointerPressed(220, 310);
		assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
	}
}
