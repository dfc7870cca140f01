package MelnoVio;

import java.util.TimerTask;

/**
 * Runs every 500 ms: steps the menu's kissing sprite over its 6 frames and the perfect-kiss sprite,
 * and repaints the menu.
 */
final class MenuCanvasTask extends TimerTask {
	private MenuCanvas menuCanvas;

	MenuCanvasTask(MenuCanvas menuCanvas) {
		this.menuCanvas = menuCanvas;
	}

	public final void run() {
		MenuCanvas.kissFrame = (MenuCanvas.kissFrame + 1) % 6;
		menuCanvas.perfectKissSprite.nextFrame();
		menuCanvas.repaint();
	}
}
