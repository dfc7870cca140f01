/*
 * Drives the menu with keys (-1 up, -2 down, -5 OK, -7 back), taps and releases, and checks
 * MenuCanvas.currentScreen, the shown displayable and the links handed out. The sub-screen numbers
 * expected are 2 for Help, 3 for About and 4 for Disclaimer. Tap positions assume the 240 x 320
 * layout the game is drawn for.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.microemu.MIDletBridge;
import org.junit.Test;

public class MenuTest {
	private static final String STUDIO = "https://www.studio.example";

	@Test
	public void keysWrapOverBothStripsAndTapsOpenEachEntryWhileTheSpritesAnimate() throws Exception {
		MenuCanvas menu = Game.menu();
		// Kept so the end of the test can confirm that MenuCanvasTask has stepped the perfect-kiss
		// sprite.
		int frame = menu.perfectKissSprite.getFrame();
		// Start, up to the top strip, wraps to the bottom strip, then Exit.
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		// OK on Exit shows the WrapperAd exit form rather than ending the MIDlet.
		menu.keyPressed(-5);
		Game.await("the exit form", () -> Game.shown() instanceof WrapperAd);
		WrapperAd form = (WrapperAd) Game.shown();
		// Back goes through resumeScreen, which after Exit returns to the menu.
		form.commandAction(form.backCommand, form);
		Game.await("the menu", () -> Game.shown() == menu);
		// Exit, down over the bottom strip, wraps to the top strip, then Start.
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		Game.await("the levels", () -> Game.shown() instanceof LevelClass);
		((LevelClass) Game.shown()).keyPressed(-7);
		Game.await("the menu", () -> Game.shown() == menu);

		// 5 px below the top edge of Disclaimer, Help and About.
		int[] tapY = {91, 133, 175};
		int[] screens = {4, 2, 3};
		for (int i = 0; i < tapY.length; i++) {
			menu.pointerPressed(120, tapY[i]);
			assertEquals(screens[i], MenuCanvas.currentScreen);
			menu.keyPressed(-7);
			assertEquals(MenuCanvas.MENU_SCREEN, MenuCanvas.currentScreen);
		}
		Game.await("the perfect kiss to move", () -> menu.perfectKissSprite.getFrame() != frame);
	}

	@Test
	public void helpShowsTheWrappedHowToAndBackReturnsToTheMenu() throws Exception {
		MenuCanvas menu = Game.menu();
		menu.pointerPressed(120, 148);
		assertEquals(2, MenuCanvas.currentScreen);
		// textLines counts bands of light pixels between y 40 and 280; eight or more shows the
		// text was wrapped into rows.
		assertTrue(Game.textLines(menu) >= 8);
		// (220, 310) lies inside the back button, which HelpScreen.handlePointer finds by x > 240
		// minus its width and y > 320 minus its height.
		menu.pointerReleased(220, 310);
		assertEquals(MenuCanvas.MENU_SCREEN, MenuCanvas.currentScreen);
	}

	@Test
	public void disclaimerShowsTheWrappedTextItsStripOpensTheLinkAndBackReturns() throws Exception {
		MenuCanvas menu = Game.menu();
		menu.pointerPressed(120, 106);
		assertEquals(4, MenuCanvas.currentScreen);
		assertTrue(Game.textLines(menu) >= 4);
		// A release on the bottom strip opens its link, the studio default when no ad came.
		menu.pointerReleased(100, 300);
		assertEquals(STUDIO, Game.link());
		menu.pointerReleased(220, 310);
		assertEquals(MenuCanvas.MENU_SCREEN, MenuCanvas.currentScreen);
	}

	@Test
	public void aboutSelectionWrapsOverThePrivacyLinkAndBothBanners() throws Exception {
		MenuCanvas menu = Game.menu();
		// Gives the bottom strip its own link, so the two strips can be told apart.
		MenuCanvas.addURL1 = "https://bottom.example";
		menu.pointerPressed(120, 190);
		assertEquals(3, MenuCanvas.currentScreen);
		assertTrue(Game.textLines(menu) >= 5);
		// A tap on a banner opens that banner's link, whatever is selected.
		menu.pointerReleased(100, 300);
		assertEquals("https://bottom.example", Game.link());
		menu.pointerReleased(120, 20);
		assertEquals(STUDIO, Game.link());
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals("http://www.sample-studio.example/privacy-policy.html", Game.link());
		// Up from the privacy link reaches the top strip, up again wraps to the bottom strip, and
		// down wraps back to the top.
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals(STUDIO, Game.link());
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals("https://bottom.example", Game.link());
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(STUDIO, Game.link());
		menu.keyPressed(-7);
		assertEquals(MenuCanvas.MENU_SCREEN, MenuCanvas.currentScreen);
	}

	@Test
	public void exitFormEndsTheMidlet() throws Exception {
		MenuCanvas menu = Game.menu();
		ApplicationMidlet midlet = ApplicationMidlet.instance;
		menu.pointerPressed(120, 232);
		Game.await("the exit form", () -> Game.shown() instanceof WrapperAd);
		WrapperAd form = (WrapperAd) Game.shown();
		form.commandAction(form.exitCommand, form);
		Game.await("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}

	@Test
	public void anotherScreenSizeShowsTheNoticeAndIgnoresInput() throws Exception {
		MenuCanvas menu = Game.menu();
		menu.sizeChanged(320, 240);
		// Pixel 0 shows the dark notice fill, and while it shows, taps do not change the screen.
		assertEquals(0x191919, Game.screen(menu)[0] & 0xffffff);
		menu.pointerPressed(120, 148);
		assertEquals(MenuCanvas.MENU_SCREEN, MenuCanvas.currentScreen);
		menu.sizeChanged(240, 320);
		menu.pointerPressed(120, 148);
		assertEquals(2, MenuCanvas.currentScreen);
		menu.keyPressed(-7);

		GameCanvas game = Game.play(1);
		game.sizeChanged(320, 240);
		// In the game, back is ignored while screenOk is false and works once the size is right
		// again.
		game.keyPressed(-7);
		assertEquals(game, Game.shown());
		assertFalse(GameCanvas.screenOk);
		game.sizeChanged(240, 320);
		game.keyPressed(-7);
		Game.await("the menu", () -> Game.shown() == menu);
	}
}
