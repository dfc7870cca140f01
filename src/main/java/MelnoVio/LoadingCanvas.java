package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen shown after the start ad form. It stays for about a second and then opens the
 * menu. It also holds the image scaler that every screen uses, and the back button that the menu's
 * sub-screens hit-test.
 */
public class LoadingCanvas extends Canvas {
	public static Image back;
	private ApplicationMidlet appMidlet;

	public LoadingCanvas(ApplicationMidlet appMidlet) {
		this.setFullScreenMode(true);
		this.appMidlet = appMidlet;
		int w = getWidth();
		int h = getHeight();
		// Sized as GameCanvas sizes its own back image, 10 px shorter on screens under 240 px.
		try {
			back = scaleImage(Image.createImage("/res/back.png"), (int) (0.20833333333333337 * w), h < 240 ? 30 : 40);
		} catch (Exception e) {
			System.out.println("Exception= " + e);
		}
	}

	/**
	 * Resamples the image to exactly w x h by nearest pixel, keeping its transparency.
	 */
	public static Image scaleImage(Image source, int w, int h) {
		int sw = source.getWidth();
		int sh = source.getHeight();
		int[] src = new int[sw * sh];
		source.getRGB(src, 0, sw, 0, 0, sw, sh);
		int[] dst = new int[w * h];
		for (int y = 0; y < h; y++) {
			int row = (y * sh / h) * sw;
			for (int x = 0; x < w; x++) {
				dst[y * w + x] = src[row + x * sw / w];
			}
		}
		return Image.createRGBImage(dst, w, h, true);
	}

	protected void paint(Graphics g) {
		// The shared background that HelpDisplay loads, as on the level screen.
		g.drawImage(HelpDisplay.Background, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Each time the screen is shown, the menu follows one second later.
	 */
	protected void showNotify() {
		new Thread() {
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				appMidlet.showMenuScreen();
			}
		}.start();
	}
}
