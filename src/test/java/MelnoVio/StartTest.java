/*
 * Walks the game's opening screens in order: the ad form at screen 0, then, after continuing, the
 * loading canvas and finally the menu at screen 1.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsTheAdFormThenLoadingThenTheMenu() throws Exception {
		ApplicationMidlet midlet = Game.start();
		assertEquals(0, ApplicationMidlet.ScreenNo);
		WrapperAd form = (WrapperAd) Game.shown();
		// Fires continue as if pressed, with the form itself as the source.
		form.commandAction(form.continueCommand, form);
		Game.await("the loading screen", () -> Game.shown() instanceof LoadingCanvas);
		Game.await("the menu", () -> Game.shown() == midlet.menuCanvas);
		assertEquals(1, ApplicationMidlet.ScreenNo);
		assertTrue(MenuCanvas.currentScreen == MenuCanvas.MENU_SCREEN);
	}
}
