/*
 * Stand-in for the studio's ad library, which no registry serves. The callback that the
 * library answers: the game's own classes implement it.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/** Element 0 is the ad's Image, element 1 its link as a String. */
	public void adsReceived(Vector ad);

	public void adsReceivedError(int err);
}
