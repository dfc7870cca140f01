package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * How to play, drawn inside MenuCanvas. Back (-7 or a tap on the back button) returns to the menu.
 */
public class HelpScreen {
	/** Canvas dimensions in pixels */
	int canvasHeight = Constants.CANVAS_HEIGHT;

	private int canvasWidth = Constants.CANVAS_WIDTH;

	/** Help text */
	private String text = "Hold OK, or touch the screen, to kiss; let go to stop. While you kiss the bar falls and every kiss counts. While you wait the bar rises, and a full bar ends the game. Level 1 has the watcher, level 2 the snoozing bird, level 3 both: do not kiss while the watcher looks at you or while the snoozing bird rests. 500 kisses in all open level 2, and 1200 open level 3.";
	private String[] textRows;
	/** Screen font */
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public HelpScreen(MenuCanvas menuCanvas) {
		textRows = getTextRows(text, font, canvasWidth - 4);
	}

	final void draw(Graphics g) {
		g.setColor(255, 255, 255);
		g.setFont(font);
		// Rows start 10 px below the top banner and step by the font height.
		int rowY = MenuCanvas.addImg.getHeight() + 10 - MenuCanvas.adOffset;
		for (int i = 0; i < textRows.length; i++) {
			g.drawString(textRows[i], 2, rowY, Graphics.TOP | Graphics.LEFT);
			rowY += font.getHeight();
		}
		g.drawImage(LoadingCanvas.back, canvasWidth - LoadingCanvas.back.getWidth(), canvasHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	protected final void handleCommand(int code) {
		if (code == -7) {
			MenuCanvas.currentScreen = MenuCanvas.MENU_SCREEN;
		}
	}

	protected final void handlePointer(int _x, int _y) {
		if (_x > canvasWidth - LoadingCanvas.back.getWidth() && _y > canvasHeight - LoadingCanvas.back.getHeight()) {
			MenuCanvas.currentScreen = MenuCanvas.MENU_SCREEN;
		}
	}

	/**
	 * Wraps the text at spaces into rows no wider than width. A word wider than width gets a row
	 * of its own.
	 */
	static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			if (row.length() == 0) {
				row = word;
			} else if (font.stringWidth(row + " " + word) > width) {
				rows.addElement(row);
				row = word;
			} else {
				row = row + " " + word;
			}
			start = end + 1;
		}
		if (row.length() > 0) {
			rows.addElement(row);
		}
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}
}
