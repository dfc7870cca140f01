package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Test helper: runs the real MIDlet in MicroEmulator in-process, and records the links that the
 * game hands to platformRequest.
 */
class Game {
	static final Vector links = new Vector();
	private static boolean started = false;

	/**
	 * Starts the MIDlet as a new player: the first call starts the emulator, later ones stop the
	 * running game's timers, clear the kept records and start the MIDlet anew. Returns once the ad
	 * form shows.
	 */
	static ApplicationMidlet start() throws Exception {
		if (!started) {
			started = true;
			Message.addListener((level, title, text, e) -> {
				if (text != null && text.startsWith("MIDlet requests")) {
					links.addElement(text.substring(text.indexOf(": ") + 2));
				}
			});
			Headless.main(new String[] {"--resizableDevice", "240", "320", "--rms", "memory",
					"--appclassloader", "system", "MelnoVio.ApplicationMidlet"});
		} else {
			String[] stores = RecordStore.listRecordStores();
			for (int i = 0; stores != null && i < stores.length; i++) {
				RecordStore.deleteRecordStore(stores[i]);
			}
			restart();
		}
		await("the ad form", () -> shown() instanceof WrapperAd);
		links.removeAllElements();
		return ApplicationMidlet.instance;
	}

	/**
	 * Starts the MIDlet anew in the same emulator, keeping its record stores. The old game's timers
	 * stop and the statics that a new process would have fresh are set back.
	 */
	static void restart() {
		GameCanvas old = ApplicationMidlet.instance.gameCanvas;
		old.stopTimer();
		old.drawMaps.stopTimer();
		old.watcher.stopTimer();
		old.snooz.stopTimer();
		MenuCanvas.currentScreen = MenuCanvas.MENU_SCREEN;
		LevelClass.bool_level_up = false;
		FullScreenAd.addImg = null;
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
	}

	static Displayable shown() {
		return Display.getDisplay(ApplicationMidlet.instance).getCurrent();
	}

	/** Goes on from the start ad form through the loading screen to the menu. */
	static MenuCanvas menu() throws Exception {
		ApplicationMidlet midlet = start();
		WrapperAd form = (WrapperAd) shown();
		form.commandAction(form.continueCommand, form);
		await("the menu", () -> shown() == midlet.menuCanvas);
		return midlet.menuCanvas;
	}

	/**
	 * From the menu or the level screen, chooses level n, starts it from the help display, waits
	 * out the ready image and presses OK to begin. The watcher and the snoozing bird are held still
	 * unless a test moves them.
	 */
	static GameCanvas play(int n) throws Exception {
		ApplicationMidlet midlet = ApplicationMidlet.instance;
		if (shown() == midlet.menuCanvas) {
			midlet.menuCanvas.pointerPressed(120, 64);
		}
		await("the levels", () -> shown() instanceof LevelClass);
		((LevelClass) shown()).pointerPressed(120, 80 * n);
		await("the help display", () -> shown() instanceof HelpDisplay);
		((HelpDisplay) shown()).keyPressed(-5);
		GameCanvas game = midlet.gameCanvas;
		await("the game", () -> shown() == game);
		game.watcher.randomClick = Integer.MAX_VALUE;
		game.snooz.BirdX = -10000;
		await("the ready image to go", () -> !GameCanvas.ready);
		game.keyPressed(-5);
		return game;
	}

	/** Holds OK until the game has counted kisses kisses, then lets go. */
	static void kiss(GameCanvas game, int kisses) throws Exception {
		game.keyPressed(-5);
		await("a kiss", () -> game.drawMaps.kiss >= kisses);
		game.keyReleased(-5);
	}

	/** What the menu canvas shows, as 240 x 320 RGB values. */
	static int[] screen(MenuCanvas menu) {
		Image image = Image.createImage(240, 320);
		menu.paint(image.getGraphics());
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		return rgb;
	}

	/** The number of lines of light (white, anti-aliased) text between the two banner strips. */
	static int textLines(MenuCanvas menu) {
		int[] rgb = screen(menu);
		int lines = 0;
		boolean inLine = false;
		for (int y = 40; y < 280; y++) {
			boolean white = false;
			for (int x = 0; x < 240; x++) {
				white |= (rgb[y * 240 + x] & 0xc0c0c0) == 0xc0c0c0;
			}
			if (white && !inLine) {
				lines++;
			}
			inLine = white;
		}
		return lines;
	}

	static void await(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 8000;
		while (!condition.getAsBoolean()) {
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** The next link handed to platformRequest. */
	static String link() throws InterruptedException {
		await("a link", () -> !links.isEmpty());
		String link = (String) links.elementAt(0);
		links.removeElementAt(0);
		return link;
	}
}
