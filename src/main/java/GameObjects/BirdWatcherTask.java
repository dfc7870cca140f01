/*
 * Counts 50 ms ticks while a game is running and is not over or levelling up. When the count
 * reaches the watcher's randomClick, it picks a new wait, sets a new pose from 0 to 3 that differs
 * from the current one, and restarts the count.
 */
package GameObjects;

import MelnoVio.GameCanvas;
import MelnoVio.LevelClass;

import java.util.TimerTask;

final class BirdWatcherTask extends TimerTask {
	private BirdWatcher birdWatcher;

	BirdWatcherTask(BirdWatcher birdWatcher) {
		this.birdWatcher = birdWatcher;
	}

	private int tickCount = 0;
	private int unusedCount = 0;
	private boolean unusedFlag = false;

	public final void run() {
		if (!LevelClass.bool_level_up
				&& GameCanvas.CurrentScreen == GameCanvas.Gscreen
				&& GameCanvas.beginGame
				&& GameCanvas.playing) {
			if (!birdWatcher.gameCanvas.gameOver) {
				tickCount++;
				if (tickCount == birdWatcher.randomClick) {
					birdWatcher.chooseRandomClick();
					int a = birdWatcher.randam(0, 4);
					while (a == birdWatcher.frameNumber)
						a = birdWatcher.randam(0, 4);
					birdWatcher.frameNumber = a;
					tickCount = 0;
				}
			}
		}
	}
}
