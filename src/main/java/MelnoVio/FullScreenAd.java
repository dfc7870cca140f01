package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * Full-screen ad drawn inside GameCanvas on FsaScreen. OK or a tap on the ad opens its link; back
 * or a tap on the back button goes on to the result panel.
 */
public class FullScreenAd implements AddsResponce {
	/** Null until the ad library has sent a full-screen ad */
	public static Image addImg = null;
	public static String addURL = "";
	private ApplicationMidlet appMidlet;
	private int width, height;

	public FullScreenAd(ApplicationMidlet appMidlet) {
		this.appMidlet = appMidlet;
	}

	/**
	 * Asks the ad library for an ad of w x h, as MenuCanvas asks for its banner.
	 */
	public void LoadImages(int w, int h) {
		width = w;
		height = h;
		new GetAddsData(appMidlet, Constants.MLID, w, h, this, Constants.AppStore, "true").getAdsBannerInThread();
	}

	public void DrawFullScreenAd(Graphics g) {
		// The ad covers the game canvas, with the back button over its bottom-right corner.
		g.drawImage(addImg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(LoadingCanvas.back, Constants.CANVAS_WIDTH - LoadingCanvas.back.getWidth(), Constants.CANVAS_HEIGHT - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	public void keyPressed(int keyCode) {
		if (keyCode == -5) {
			appMidlet.iOpenUrl(addURL);
		} else if (keyCode == -7) {
			GameCanvas.CurrentScreen = GameCanvas.RScreen;
		}
	}

	public void pointerReleased(int x, int y) {
		if (x > Constants.CANVAS_WIDTH - LoadingCanvas.back.getWidth() && y > Constants.CANVAS_HEIGHT - LoadingCanvas.back.getHeight()) {
			GameCanvas.CurrentScreen = GameCanvas.RScreen;
		} else {
			appMidlet.iOpenUrl(addURL);
		}
	}

	public void adsReceived(Vector ad) {
		addImg = LoadingCanvas.scaleImage((Image) ad.elementAt(0), width, height);
		addURL = (String) ad.elementAt(1);
	}

	/** Without an ad, addImg stays null and the game goes straight to the result panel. */
	public void adsReceivedError(int err) {
	}
}
