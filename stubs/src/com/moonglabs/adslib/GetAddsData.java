/*
 * Stand-in for the studio's ad library, which no registry serves. The ad server is this
 * machine: the system property adslib.image names a PNG file and adslib.url its link. With
 * a readable image both are handed on through adsReceived; otherwise adsReceivedError is
 * called. The id, size, store and flag are taken as the real library takes them, and unused.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

	private AddsResponce responce;

	public GetAddsData(MIDlet midlet, String id, int width, int height,
			AddsResponce responce, String appStore, String flag) {
		this.responce = responce;
	}

	/** Answers the caller on a thread of its own. */
	public void getAdsBannerInThread() {
		new Thread(this).start();
	}

	public void run() {
		Image image;
		try {
			InputStream in = new FileInputStream(System.getProperty("adslib.image", ""));
			try {
				image = Image.createImage(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			System.out.println("No ad: " + e);
			responce.adsReceivedError(0);
			return;
		}
		Vector ad = new Vector();
		ad.addElement(image);
		ad.addElement(System.getProperty("adslib.url", ""));
		responce.adsReceived(ad);
	}
}
