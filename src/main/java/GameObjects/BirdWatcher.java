/*
 * Shows a bird watcher at the bottom of the game screen and changes its pose at random intervals.
 * The constructor scales a four-frame strip from the screen height. reset places the sprite
 * according to the level display and picks the first wait. startTimer runs a BirdWatcherTask every
 * 50 ms, which rewrites frameNumber and randomClick from the timer thread while Draw paints
 * whatever frame was last chosen.
 */
package GameObjects;

import MelnoVio.GameCanvas;
import MelnoVio.LevelClass;
import MelnoVio.LoadingCanvas;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BirdWatcher {

	public Image Watcher1;
	public Sprite Watcher1Sprite;
	public int ScreenW, ScreenH, TempX, Tempy;
	public int BirdX, BirdY, frameNumber, number = 0, MaxCol_man, MaxRow_man;
	GameCanvas gameCanvas;
	public int randomClick = 0;

	public BirdWatcher(GameCanvas gc) {
		gameCanvas = gc;
		ScreenH = gameCanvas.getHeight();
		ScreenW = gameCanvas.getWidth();
		// Frame size comes from the height only. For a 320-pixel height, TempX is 70, trimmed to
		// 68 so it divides by the four columns, then widened to 272 for the whole strip, giving
		// four 68 by 105 frames.
		TempX = (int) (ScreenH * 0.22);
		Tempy = (int) (ScreenH * 0.33);
		MaxCol_man = 4;
		MaxRow_man = 1;

		if (TempX % MaxCol_man != 0) {
			int a = TempX % MaxCol_man;
			TempX = TempX - a;
		}
		if (Tempy % MaxRow_man != 0) {
			int a = Tempy % MaxRow_man;
			MaxRow_man = Tempy - a;
		}
		TempX *= MaxCol_man;
		Tempy *= MaxRow_man;
		try {
			Watcher1 = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/WatcherMan.png"), TempX, Tempy);
			Watcher1Sprite = new Sprite(Watcher1, TempX / MaxCol_man, Tempy
					/ MaxRow_man);
		} catch (IOException ie) {
			ie.printStackTrace();
		}
	}

	public void reset() {
		frameNumber = 0;
		chooseRandomClick();
		number = 0;
		// Level display 1 puts the watcher unmirrored at the left edge, standing on the 50-pixel
		// bottom band; every other display mirrors it at the right edge, above the back button's
		// height.
		if (LevelClass.levelDisplay == 1) {
			Watcher1Sprite.setTransform(Sprite.TRANS_NONE);
			BirdX = 0;
			BirdY = ScreenH - 50 + gameCanvas.AdsHeightAdjustment
					- Watcher1Sprite.getHeight();

		} else {
			Watcher1Sprite.setTransform(Sprite.TRANS_MIRROR);
			BirdX = ScreenW - Watcher1Sprite.getWidth();
			BirdY = ScreenH - gameCanvas.back.getHeight()
					- Watcher1Sprite.getHeight();
		}
	}

	final void chooseRandomClick() {
		int a = randam(10, 100);
		while (a == frameNumber)
			a = randam(10, 100);
		randomClick = a;
	} // set random clicker

	/**
	 * Returns a value from min up to max - 1, so max must be above min or the modulo divides by
	 * zero; randam(10, 100) gives 10 to 99.
	 */
	public static int randam(int min, int max) {
		Random rand = new Random();
		int rNum = Math.abs(rand.nextInt());
		return min + rNum % (max - min);
	} // set Random

	public void Draw(Graphics g) {
		Watcher1Sprite.setFrame(frameNumber);
		Watcher1Sprite.setPosition(BirdX, BirdY);
		Watcher1Sprite.paint(g);
	} // Draw the watcher sprite

	private Timer timer;

	public void startTimer() {
		// Ticks start after 100 ms and repeat every 50 ms, and a second call is ignored while a
		// timer exists.
		if (timer == null) {
			timer = new Timer();
			BirdWatcherTask task = new BirdWatcherTask(this);
			timer.schedule(task, 100, 50);
		}
	}

	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot be scheduled again, so the field is cleared to let the next
			// startTimer build a new one.
			timer = null;
		}
	}
}// Class
