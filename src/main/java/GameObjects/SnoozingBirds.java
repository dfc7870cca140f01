/*
 * Drives a bird that walks in from the left, rests, and walks back off on levels 2 and up. The
 * constructor scales a four-frame strip from the screen height. reset places the bird on the
 * bottom band and calls startApproach, which picks a resting x and an off-screen start.
 * SnoozingBirdsTask then moves the bird and flips resting, which DrawMapsTask reads to end the
 * game if the player kisses meanwhile, and Draw paints the frame and position the task last set.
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

public class SnoozingBirds {

	public Image Snoozing1, Snooz;
	public Sprite Snoozing1Sprite;
	public int ScreenW, ScreenH, TempX, Tempy;
	boolean approaching = false, resting = false;
	public int BirdX, BirdY, frameNumber, restX, number = 0, MaxCol_man,
			MaxRow_man;
	public int frameNumber1[] = { 0, 1, 2,3 };
	public int frameNumber2[] = { 3, 4, 5 };
	public int frameNumber3[] = { 0, 6, 7 };
	GameCanvas gameCanvas;

	
	public SnoozingBirds(GameCanvas gc) {
		gameCanvas = gc;
		ScreenH = gameCanvas.getHeight();
		ScreenW = gameCanvas.getWidth();
		// For a 320-pixel height, TempX is 115, trimmed to 112 for the four columns and widened to
		// 448, giving four 112 by 153 frames.
		TempX = (int) (ScreenH * 0.36);
		Tempy = (int) (ScreenH * 0.48);
		MaxCol_man = 4;
		MaxRow_man = 1;

		if (TempX % MaxCol_man != 0) {
			int a = TempX % MaxCol_man;
			TempX = TempX - a;
		}
		if (Tempy % MaxRow_man != 0) {
			int a = Tempy % MaxRow_man;
			Tempy = Tempy - a;
		}
		TempX *= MaxCol_man;
		Tempy *= MaxRow_man;
		try {
			Snoozing1 = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/Snoozing.png"), TempX, Tempy);
			Snoozing1Sprite = new Sprite(Snoozing1, TempX / MaxCol_man, Tempy
					/ MaxRow_man);
			TempX = (int) (ScreenW * 0.125);
			Tempy =(int) (ScreenH * 0.25);
		} catch (IOException ie) {
			ie.printStackTrace();
		}
	}

	/**
	 * Same rule as the watcher's randam: the result runs from min to max - 1, so max must be above
	 * min.
	 */
	public static int randam(int min, int max) {
		Random rand = new Random();
		int rNum = Math.abs(rand.nextInt());
		return min + rNum % (max - min);
	}// set Random

	public void reset() {
		resting = false;
		approaching = false;
		number = 0;
		// Four fifths of the sprite sits above the 50-pixel bottom band.
		BirdY = ScreenH-50+gameCanvas.AdsHeightAdjustment - Snoozing1Sprite.getHeight() * 4 / 5;
		startApproach();
	}

	final void startApproach() {
		approaching = true;
		if(LevelClass.levelDisplay==2){
			// restX is the x the bird's centre walks to. It lands between one sixth and one
			// quarter of the width on level display 2, and between one eighth and one sixth
			// otherwise.
			restX = randam(ScreenW / 6, ScreenW / 4);
		}else{
			restX = randam(ScreenW / 8, ScreenW / 6);
		}
		// The bird starts 100 to 199 pixels left of the screen, so it walks in from out of view.
		BirdX = -randam(100, 200);
	}

	public void Draw(Graphics g) {
		Snoozing1Sprite.setFrame(frameNumber);
		Snoozing1Sprite.setPosition(BirdX, BirdY);
		Snoozing1Sprite.paint(g);
	} // Draw the snoozing bird sprite

	private Timer timer;

	public void startTimer() {
		if (timer == null) {
			timer = new Timer();
			SnoozingBirdsTask task = new SnoozingBirdsTask(this);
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
