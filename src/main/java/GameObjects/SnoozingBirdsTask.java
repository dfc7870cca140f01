/*
 * Moves the snoozing bird every 50 ms while play runs on level 2 or above. While approaching, it
 * walks right 2 pixels a tick and steps its frame through 0 to 3 every fourth tick. On reaching
 * restX it rests for 40 ticks, about 2 s, then walks left mirrored until fully off screen and
 * starts a new approach.
 */
package GameObjects;

import MelnoVio.GameCanvas;
import MelnoVio.LevelClass;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

final class SnoozingBirdsTask extends TimerTask {
	private SnoozingBirds snoozingBirds;

	SnoozingBirdsTask(SnoozingBirds snoozingBirds) {
		this.snoozingBirds = snoozingBirds;
	}

	private int frameTicks = 0;
	private int restTicks = 0;

	public final void run() {
		if (!LevelClass.bool_level_up && LevelClass.level >= 2
				&& GameCanvas.CurrentScreen == GameCanvas.Gscreen && GameCanvas.beginGame
				&& GameCanvas.playing) {
			if (!snoozingBirds.gameCanvas.gameOver) {
				if (!snoozingBirds.resting) {
					if (snoozingBirds.approaching) {
						// The bird walks right 2 pixels per tick until its centre reaches restX,
						// then rests on frame 1.
						if (snoozingBirds.BirdX < snoozingBirds.restX
								- snoozingBirds.Snoozing1Sprite.getWidth() / 2) {
							snoozingBirds.Snoozing1Sprite
									.setTransform(Sprite.TRANS_NONE);
							snoozingBirds.BirdX += 2;
						} else {
							snoozingBirds.resting = true;
							snoozingBirds.frameNumber = 1;
						}
					} else if (!snoozingBirds.approaching) {
						if (snoozingBirds.BirdX > -snoozingBirds.Snoozing1Sprite
								.getWidth()) {
							snoozingBirds.Snoozing1Sprite
									.setTransform(Sprite.TRANS_MIRROR);
							snoozingBirds.BirdX -= 2;
						} else
							snoozingBirds.startApproach();
					}

					frameTicks++;
					if (frameTicks == 4) {
						frameTicks = 0;
						if (snoozingBirds.frameNumber < 3)
							snoozingBirds.frameNumber++;
						else if (snoozingBirds.frameNumber >= 3)
							snoozingBirds.frameNumber = 0;
					}
				}
				// This check also runs in the tick the bird arrives, so that tick counts as the
				// first of the 40.
				if (snoozingBirds.resting) {
					restTicks++;
					if (restTicks == 40) {
						restTicks = 0;
						snoozingBirds.resting = false;
						snoozingBirds.approaching = false;
					}

				}

			}
		}
	}
}
