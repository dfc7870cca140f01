/*
 * Draws the main play screen and turns key and touch input into kissing. The constructor scales
 * every image from the screen size, and reset places the kissing bird and empties the meter. The
 * input handlers set kissing, which switches the bird to its kissing animation. DrawMapsTask, run
 * every 50 ms by startTimer, advances the animations, counts kisses and moves Meter, while DrawMap
 * paints the background, meter bar, kiss total and sprites from that shared state and starts a
 * level-up when the total hits a threshold.
 */
package GameObjects;

import MelnoVio.GameCanvas;
import MelnoVio.LevelClass;
import MelnoVio.LoadingCanvas;
import MelnoVio.MenuCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawMaps {

	public boolean kissing = false, over = false, levelUp = false;
	public Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_LARGE);
	/**
	 * FrameSequence2 is the idle loop and FrameSequence1 the kissing loop; the task counts a kiss
	 * each time the kissing loop returns to its first index.
	 */
	public int MaxCol_man = 1, MaxRow_man = 6, BirdX, BirdY, TempX, Tempy,
			kiss = 0, Meter, FrameSequence1[] = { 2, 1, 0 },
			FrameSequence2[] = { 3, 4, 5 }, KisserFrame[] = { 0, 1, 2 };
	private int screenW, screenH;
	public Sprite BirdKissSprite, Watcher1Sprite, Kisser_Sprite;
	private Image backgroundImage, background2Image, totalKissImage, barImage,
			kissingImage, dillImage;
	Image lineImage;
	GameCanvas gameCanvas;

	public DrawMaps(GameCanvas gc) {
		gameCanvas = gc;
		screenH = gameCanvas.getHeight();
		screenW = gameCanvas.getWidth();
		TempX = (int) (screenW * 0.36);
		// Both sides start from the width. The kissing sheet has six rows, so Tempy is trimmed to
		// a multiple of 6 and later multiplied by it. For a 240-pixel width, 86 by 86 becomes 86
		// by 84 per frame on an 86 by 504 sheet.
		Tempy = (int) (screenW * 0.36);
		if (TempX % MaxCol_man != 0) {
			int i = TempX % MaxCol_man;
			TempX = TempX - i;
		}
		if (Tempy % MaxRow_man != 0) {
			int i = Tempy % MaxRow_man;
			Tempy = Tempy - i;
		}
		try {
			backgroundImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/game_background.png"), screenW,
					screenH);
			background2Image = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/game_background2.png"), screenW,
					screenH);
			totalKissImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/TOTAL-KISS.png"),
					(int) (screenW * 0.22), (int) (screenH * 0.1));
			Tempy *= MaxRow_man;
			lineImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/line.png"),
					(int) (screenW * 0.45), (int) (screenH * 0.125));

			kissingImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/kissing.png"), TempX, Tempy);
			BirdKissSprite = new Sprite(kissingImage, TempX, Tempy / MaxRow_man);

			// The kisser sheet is three frames wide, each frame one eighth of the width and a
			// quarter of the height.
			TempX = (int) (screenW * 0.125);
			Tempy = (int) (screenH * 0.25);
			dillImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/Dill.png"), TempX * 3, Tempy);
			Kisser_Sprite = new Sprite(dillImage, TempX, Tempy);
			Kisser_Sprite.setFrameSequence(KisserFrame);

		} catch (IOException ie) {
			System.out.println("Hello Eerror");
		}
	}

	/**
	 * Centres the bird at half the width on level displays 1 and 3 and at 80 percent otherwise,
	 * with two thirds of its height above the 67 percent line. Meter starts at 1, not 0, so the
	 * bar image always has a positive width.
	 */
	public void reset() {
		if (LevelClass.levelDisplay == 1 || LevelClass.levelDisplay == 3) {
			BirdX = (int) (screenW * 0.5 - BirdKissSprite.getWidth() / 2);
		} else {
			BirdX = (int) (screenW * 0.8 - BirdKissSprite.getWidth() / 2);
		}
		Meter = 1;
		BirdY = (int) (screenH * 0.67 - BirdKissSprite.getHeight() * 2 / 3);
		kissing = false;
		kiss = 0;
		BirdKissSprite.setFrameSequence(FrameSequence2);
		over = false;
		levelUp = false;

	}

	/**
	 * With the last menu item selected, the first OK press starts the game by setting playing and
	 * beginGame, and once both are set the next press starts kissing. Selecting the item after it
	 * opens the ad link, and any failure there is ignored.
	 */
	public void HandelOKKey() {
		if (gameCanvas.selectedMenu == gameCanvas.MaxMenuItem + 1) {
			try {
				gameCanvas.appMidlet.platformRequest(MenuCanvas.addURL);
			} catch (Exception e) {
			}
		} else if (gameCanvas.selectedMenu == gameCanvas.MaxMenuItem
				&& GameCanvas.beginGame && GameCanvas.playing) {
			kissing = true;
			BirdKissSprite.setFrameSequence(FrameSequence1);
		} else if (!gameCanvas.gameOver
				&& gameCanvas.selectedMenu == gameCanvas.MaxMenuItem
				&& !LevelClass.bool_level_up && !GameCanvas.ready) {
			GameCanvas.playing = true;
			GameCanvas.beginGame = true;
		}

	}

	public void keyPressMenu(int keyCode) {
		if (GameCanvas.screenOk) {
			GameCanvas.keyDown = true;
			// -7 shows the menu, -5 acts as OK, and -1 to -4 all advance the selection. Any other
			// code only sets keyDown.
			switch (keyCode) {
			case -7:
				gameCanvas.ShowMenu();
				break;
			case -5:
				HandelOKKey();
				break;
			case -4:
			case -3:
			case -2:
			case -1:
				moveSelection();
				break;
			}
		}

	}

	private void moveSelection() {
		gameCanvas.selectedMenu++;
		// Play stays paused until the selection passes selectedMenuMinValue + 1, and the timer
		// tasks do nothing while playing is false.
		GameCanvas.playing = false;
		if (gameCanvas.selectedMenu > gameCanvas.selectedMenuMinValue + 1) {
			GameCanvas.playing = true;
		}
		if (gameCanvas.selectedMenu > gameCanvas.selectedMenuMaxValue)
			gameCanvas.selectedMenu = gameCanvas.MaxMenuItem;
	} // Advances the menu selection, wrapping back to MaxMenuItem

	public void DrawMap(Graphics g) {
		// At most one background is drawn, chosen by level display and reached level; if no pair
		// matches, nothing is drawn underneath.
		if (LevelClass.level>0 && LevelClass.levelDisplay == 1)
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		else if (LevelClass.level>=2 && LevelClass.levelDisplay == 2)
			g.drawImage(background2Image, 0, 0, Graphics.TOP | Graphics.LEFT);
		else if (LevelClass.level>=3 && LevelClass.levelDisplay == 3)
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.drawImage(lineImage, (int) (screenW - screenW * 0.0675
				- lineImage.getWidth()), (int) (screenH * 0.05),
				Graphics.TOP | Graphics.LEFT);
		// The bar is reloaded and rescaled on every paint so its width equals the current Meter.
		// It starts at the same x as the line image, so it fills the line from the left as Meter
		// grows.
		try {
			barImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/bar.png"), Meter,
					(int) (screenH * 0.12));
		} catch (IOException ie) {
			ie.printStackTrace();
		}
		g.drawImage(barImage, (int) (screenW - screenW * 0.0675
				- lineImage.getWidth()), (int) (screenH * 0.055),
				Graphics.TOP | Graphics.LEFT);
		g.drawImage(totalKissImage, 0, (int) (screenH * 0.05), Graphics.TOP
				| Graphics.LEFT);
		g.setColor(255, 255, 255);
		g.setFont(GameScreenFont);
		g.drawString(": " + LevelClass.TotalKisses, totalKissImage.getWidth()
				+ 10, (int) (screenH * 0.055), Graphics.TOP | Graphics.LEFT);
		// Level-up fires only on an exact total of 500 or 1200, which works because the task adds
		// kisses one at a time. bool_level_up stops it firing again until the task clears it, and
		// levelUp for the rest of this game, so a paint that began before the task moved to the
		// result cannot fire it twice.
		if (LevelClass.TotalKisses == 500 && !LevelClass.bool_level_up && !levelUp
				&& LevelClass.level <= 1) {
			LevelClass.saveLevel();
			LevelClass.saveKisses();
			LevelClass.bool_level_up = true;
			levelUp = true;
		} else if (LevelClass.TotalKisses == 1200 && !LevelClass.bool_level_up && !levelUp
				&& LevelClass.level <= 2) {
			LevelClass.saveLevel();
			LevelClass.saveKisses();
			LevelClass.bool_level_up = true;
			levelUp = true;
		}
		BirdKissSprite.setPosition(BirdX, BirdY);
		BirdKissSprite.paint(g);
		if (LevelClass.bool_level_up)
			g.drawImage(gameCanvas.LevelChange, screenW / 2, screenH / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		if (kissing) {
			// The kisser is centred on the bird, with its bottom edge at the bird's vertical
			// middle.
			Kisser_Sprite.setPosition(BirdX + BirdKissSprite.getWidth() / 2
					- Kisser_Sprite.getWidth() / 2, BirdY
					+ BirdKissSprite.getHeight() / 2 - Kisser_Sprite.getHeight());
			Kisser_Sprite.paint(g);
		}
	}

	/**
	 * Maps a touch to an action. The back-button corner opens the menu, and the bottom band, 50
	 * pixels tall after AdsHeightAdjustment, pauses play and opens the ad link. Any other point
	 * starts play and kissing.
	 */
	public void calculateSelectionitem(int x, int y) {
		if (y > (screenH - gameCanvas.back.getHeight())
				&& x > (screenW - gameCanvas.back.getWidth())) {
			gameCanvas.ShowMenu();
		} else if (y > screenH - 50 + gameCanvas.AdsHeightAdjustment) {
			GameCanvas.playing = false;
			try {
				gameCanvas.appMidlet.platformRequest(MenuCanvas.addURL);
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Hellooooo");
			GameCanvas.playing = true;
			kissing = true;
			BirdKissSprite.setFrameSequence(FrameSequence1);
		}
	}

	private Timer timer;

	public void startTimer() {
		// Same timing as the other objects: first tick after 100 ms, then every 50 ms, with repeat
		// calls ignored until stopTimer clears the timer.
		if (timer == null) {
			timer = new Timer();
			DrawMapsTask task = new DrawMapsTask(this);
			timer.schedule(task, 100, 50);
		}
	}

	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}// Class
