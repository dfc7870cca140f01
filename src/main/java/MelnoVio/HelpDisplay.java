/*
 * Shows the rules of the chosen level as wrapped white text on the shared background, with the
 * back button in the bottom-right corner. The constructor loads and scales Background, which other
 * screens also paint. layout must run before each showing, because paint walks textRows, and only
 * layout fills it, from LevelClass.levelDisplay through HelpScreen.getTextRows. OK or a tap
 * anywhere else calls showGameScreen, and back calls StartLevelScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen 3: how the chosen level is played, shown before it starts. OK or a tap starts the game,
 * back (-7 or a tap on the back button) returns to the level screen.
 */
public class HelpDisplay extends Canvas {
	/** Shared background, also painted under the result panel. */
	public static Image Background;
	private ApplicationMidlet appMidlet;
	private int canvasHeight = Constants.CANVAS_HEIGHT;
	private int canvasWidth = Constants.CANVAS_WIDTH;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Picked by levelDisplay - 1, so levels 1 to 3 use entries 0 to 2.
	 */
	private String[] levelTexts = {
			"Kiss while the watcher looks away. If he looks at you while you kiss, the game is over.",
			"Kiss while the snoozing bird walks. If it rests while you kiss, the game is over.",
			"Mind both: the watcher must not see you kiss, and the snoozing bird must not rest while you kiss."};
	private String[] textRows;

	public HelpDisplay(ApplicationMidlet appMidlet) {
		this.setFullScreenMode(true);
		this.appMidlet = appMidlet;
		try {
			// A failed load only prints, leaving Background as it was.
			Background = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), canvasWidth, canvasHeight);
		} catch (Exception e) {
			System.out.println("Exception= " + e);
		}
	}

	/**
	 * Readies the text for LevelClass.levelDisplay.
	 */
	final void layout() {
		// Wrapped to canvasWidth - 4 = 236 px, which with the 2 px left margin in paint leaves 2
		// px on the right.
		textRows = HelpScreen.getTextRows("Level " + LevelClass.levelDisplay + ": "
				+ levelTexts[LevelClass.levelDisplay - 1]
				+ " Hold OK or touch to kiss, let go to stop, and do not let the bar fill up. Press OK or tap to start.",
				font, canvasWidth - 4);
	}

	protected void paint(Graphics g) {
		g.drawImage(Background, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		g.setFont(font);
		int rowY = 50;
		for (int i = 0; i < textRows.length; i++) {
			g.drawString(textRows[i], 2, rowY, Graphics.TOP | Graphics.LEFT);
			rowY += font.getHeight();
		}
		g.drawImage(LoadingCanvas.back, canvasWidth - LoadingCanvas.back.getWidth(), canvasHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == -5) {
			appMidlet.showGameScreen();
		} else if (keyCode == -7) {
			appMidlet.StartLevelScreen();
		}
	}

	protected void pointerPressed(int x, int y) {
		// The test is strict, so a tap on the back image's own left column or top row still starts
		// the game.
		if (x > canvasWidth - LoadingCanvas.back.getWidth() && y > canvasHeight - LoadingCanvas.back.getHeight()) {
			appMidlet.StartLevelScreen();
		} else {
			appMidlet.showGameScreen();
		}
	}
}
