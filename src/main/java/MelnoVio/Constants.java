package MelnoVio;

/**
 * Fixed screen size the game is drawn for, and the ad id and store handed to the ad library.
 */
public class Constants {
	public static final int CANVAS_WIDTH = 240;
	public static final int CANVAS_HEIGHT = 320;
	/**
	 * The App-ID and App-Store attributes. They are read when MenuCanvas first asks for a banner,
	 * after the ApplicationMidlet constructor has set them.
	 */
	static final String MLID = ApplicationMidlet.appId;
	static final String AppStore = ApplicationMidlet.appStore;
}
