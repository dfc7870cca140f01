package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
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
		return ApplicationMidlet.Jigsaw;
	}

	/** Starts the MIDlet anew in the same emulator, keeping its record stores. */
	static void restart() {
		GameCanvas old = ApplicationMidlet.Jigsaw.gameCanvas;
		old.stopTimer();
		old.drawMaps.stopTimer();
		old.Bird.stopTimer();
		old.snooz.stopTimer();
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
	}

	static Displayable shown() {
		return Display.getDisplay(ApplicationMidlet.Jigsaw).getCurrent();
	}

	/** Goes on from the start ad form through the loading screen to the menu. */
	static MenuCanvas menu() throws Exception {
		ApplicationMidlet midlet = start();
		WrapperAd form = (WrapperAd) shown();
		form.commandAction(form.continueCommand, form);
		await("the menu", () -> shown() == midlet.menuCanvas);
		return midlet.menuCanvas;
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
