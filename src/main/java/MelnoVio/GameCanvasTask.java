package MelnoVio;

import java.util.TimerTask;

/**
 * Runs every 50 ms while a game is on: ends the ready pause, moves on after the game is over, and
 * repaints the game canvas, which nothing else repaints.
 */
final class GameCanvasTask extends TimerTask {
	private GameCanvas gameCanvas;

	GameCanvasTask(GameCanvas gameCanvas) {
		this.gameCanvas = gameCanvas;
	}

	private int readyTicks = 0;
	private int overTicks = 0;

	public final void run() {
		// The ready image stays for 40 ticks (2 s). Then OK or a touch starts the kissing.
		if (GameCanvas.ready) {
			readyTicks++;
			if (readyTicks == 40) {
				GameCanvas.ready = false;
				GameCanvas.beginGame = true;
			}
		}
		// The game-over image stays for 50 ticks (2.5 s), as the level-up image does in
		// DrawMapsTask, then the full-screen ad if one came, or else the result panel.
		if (gameCanvas.gameOver && GameCanvas.CurrentScreen == GameCanvas.Gscreen) {
			overTicks++;
			if (overTicks == 50) {
				if (FullScreenAd.addImg != null) {
					GameCanvas.CurrentScreen = GameCanvas.FsaScreen;
				} else {
					GameCanvas.CurrentScreen = GameCanvas.RScreen;
				}
			}
		}
		gameCanvas.repaint();
	}
}
