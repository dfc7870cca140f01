package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen 2: the three levels, those above level shown locked, between the two ad strips. selected
 * uses 0 for the top ad, 1 to 3 for the levels and 4 for the bottom ad. It also keeps the player's
 * progress: the highest open level and the kisses in all.
 */
public class LevelClass extends Canvas {
	/** Highest level open, 1 to 3 */
	public static int level = 1;
	/** Level being played */
	public static int levelDisplay = 1;
	public static int TotalKisses = 0;
	public static boolean bool_level_up = false;
	private ApplicationMidlet appMidlet;
	private int canvasHeight = Constants.CANVAS_HEIGHT;
	private int canvasWidth = Constants.CANVAS_WIDTH;
	private int selected = 1;
	private int itemX, itemY, itemGap;
	private Image levelImage, selectedLevelImage;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/**
	 * Reads the kept progress back. A new player has level 1 and no kisses.
	 */
	public LevelClass(ApplicationMidlet appMidlet) {
		this.setFullScreenMode(true);
		this.appMidlet = appMidlet;
		String kept = rms_counter.Get("level");
		level = kept.length() == 0 ? 1 : Integer.parseInt(kept);
		kept = rms_counter.Get("TotalKisses");
		TotalKisses = kept.length() == 0 ? 0 : Integer.parseInt(kept);
		try {
			levelImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.4 * canvasWidth), (int) (0.125 * canvasHeight));
			selectedLevelImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.4 * canvasWidth), (int) (0.125 * canvasHeight));
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		// Three buttons evenly spread between the two strips, 40 px from each edge.
		itemX = canvasWidth / 2 - levelImage.getWidth() / 2;
		itemGap = (canvasHeight - 80) / 3;
		itemY = 40 + itemGap / 2 - levelImage.getHeight() / 2;
	}

	public static void saveLevel() {
		rms_counter.Set("level", level + "");
	}

	public static void saveKisses() {
		rms_counter.Set("TotalKisses", TotalKisses + "");
	}

	/**
	 * Readies the screen: the highest open level is selected.
	 */
	public void setInitial() {
		selected = level;
	}

	protected void paint(Graphics g) {
		g.drawImage(HelpDisplay.Background, 0, 0, Graphics.TOP | Graphics.LEFT);
		try {
			if (selected == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, 0, MenuCanvas.addImg.getWidth(), 42);
			}
			if (selected == 4) {
				g.setColor(246, 234, 46);
				g.fillRect(0, canvasHeight - 42, MenuCanvas.addImg1.getWidth(), 42);
			}
			g.drawImage(MenuCanvas.addImg1, 0, canvasHeight - 40, Graphics.TOP | Graphics.LEFT);
			g.drawImage(MenuCanvas.addImg, 0, 40, Graphics.BOTTOM | Graphics.LEFT);
		} catch (Exception e) {
		}
		g.setFont(font);
		g.setColor(0, 0, 0);
		for (int i = 1; i <= 3; i++) {
			int y = itemY + (i - 1) * itemGap;
			g.drawImage(selected == i ? selectedLevelImage : levelImage, itemX, y, Graphics.TOP | Graphics.LEFT);
			g.drawString(i <= level ? "Level " + i : "Locked", canvasWidth / 2,
					y + levelImage.getHeight() / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
		}
		g.drawImage(LoadingCanvas.back, canvasWidth - LoadingCanvas.back.getWidth(), canvasHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
			case -1:
				selected--;
				if (selected < 0) {
					selected = 4;
				}
				break;
			case -2:
				selected++;
				if (selected > 4) {
					selected = 0;
				}
				break;
			case -5:
				if (selected == 0) {
					appMidlet.iOpenUrl(MenuCanvas.addURL);
				} else if (selected == 4) {
					appMidlet.iOpenUrl(MenuCanvas.addURL1);
				} else if (selected <= level) {
					// Only an open level starts; one above level is locked and does nothing.
					levelDisplay = selected;
					appMidlet.showHelpScreen();
				}
				break;
			case -7:
				appMidlet.showMenuScreen();
				break;
		}
		repaint();
	}

	/**
	 * A tap selects and acts at once, as on the menu. The back button lies over the bottom strip
	 * and is tested first.
	 */
	protected void pointerPressed(int x, int y) {
		if (x > canvasWidth - LoadingCanvas.back.getWidth() && y > canvasHeight - LoadingCanvas.back.getHeight()) {
			keyPressed(-7);
			return;
		}
		if (y < 40) {
			selected = 0;
		} else if (y >= canvasHeight - 40) {
			selected = 4;
		} else {
			int i = (y - itemY) / itemGap + 1;
			if (y < itemY || i > 3 || y > itemY + (i - 1) * itemGap + levelImage.getHeight()) {
				return;
			}
			selected = i;
		}
		keyPressed(-5);
	}
}
