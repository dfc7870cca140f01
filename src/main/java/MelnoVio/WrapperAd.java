package MelnoVio;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The ad form, screen 0. At start it shows the current banner and goes on to the loading screen.
 * From the menu's Exit it asks whether to end the game or go back.
 */
public class WrapperAd extends Form implements CommandListener {
	private ApplicationMidlet appMidlet;
	Command continueCommand = new Command("Continue", Command.OK, 1);
	Command exitCommand = new Command("Exit", Command.EXIT, 1);
	Command backCommand = new Command("Back", Command.BACK, 2);
	Command openCommand = new Command("Open ad", Command.SCREEN, 3);

	public WrapperAd() {
		super("Hide & Kiss");
	}

	/**
	 * Builds the form anew. atStart is true when the game starts and false from the menu's Exit.
	 */
	public void AdsForm(ApplicationMidlet appMidlet, boolean atStart) {
		this.appMidlet = appMidlet;
		deleteAll();
		removeCommand(continueCommand);
		removeCommand(exitCommand);
		removeCommand(backCommand);
		if (MenuCanvas.addImg != null) {
			append(MenuCanvas.addImg);
		}
		if (atStart) {
			addCommand(continueCommand);
		} else {
			append("Do you want to exit the game?");
			addCommand(exitCommand);
			addCommand(backCommand);
		}
		addCommand(openCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exitCommand) {
			appMidlet.exitApp();
		} else if (c == openCommand) {
			appMidlet.iOpenUrl(MenuCanvas.addURL);
		} else {
			// Continue and Back: the loading screen at start, the menu after Exit.
			appMidlet.resumeScreen();
		}
	}
}
