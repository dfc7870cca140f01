/*
 * Advances the play state every 50 ms while a game is running. Every tenth tick steps the bird
 * animation and, while kissing, the kisser. A kiss is counted when the sequence index wraps to 0,
 * which with three-entry sequences happens every 30 ticks, about 1.5 s. Meter drains by one per
 * tick while kissing and fills by one otherwise, ending the game once it reaches the line width.
 * During a level-up the task instead waits 50 ticks, about 2.5 s, then clears the flag and moves
 * to the ad or result screen.
 */
package GameObjects;

import MelnoVio.FullScreenAd;
import MelnoVio.GameCanvas;
import MelnoVio.LevelClass;

import java.util.TimerTask;

final class DrawMapsTask extends TimerTask{
	private DrawMaps drawMaps;

	DrawMapsTask(DrawMaps drawMaps){
		this.drawMaps = drawMaps;
	}
	
	private int frameTicks = 0;
	private int restTicks = 0;
	
	public final void run() {
		if(!GameCanvas.ready && !LevelClass.bool_level_up && GameCanvas.CurrentScreen == GameCanvas.Gscreen && GameCanvas.beginGame && GameCanvas.playing){
			if(!drawMaps.gameCanvas.gameOver){
				frameTicks++;
				if (frameTicks == 10) {
					drawMaps.BirdKissSprite.nextFrame();
					frameTicks = 0;
					if (drawMaps.BirdKissSprite.getFrame() == 0
							&& drawMaps.kissing == true) {
							LevelClass.TotalKisses++;
							drawMaps.kiss++;
					}
					if (drawMaps.kissing) {
						drawMaps.Kisser_Sprite.nextFrame();
					}
				}
				if (drawMaps.kissing) {
					if (drawMaps.Meter > 1)
						drawMaps.Meter--;
				} else if (!drawMaps.kissing) {
					// With a 108-pixel line, the meter fills from 1 in 107 idle ticks and the game
					// ends on the next tick, about 5.4 s without kissing.
					if (drawMaps.Meter < drawMaps.lineImage.getWidth())
						drawMaps.Meter++;
					else {
						drawMaps.gameCanvas.gameOver = true;
						drawMaps.over = true;
					}
				}
				// Kissing while the watcher shows frame 3 or the snoozer rests ends the game, on the
				// levels that have them, as GameCanvas.paint draws them.
				if (drawMaps.kissing
						&& ((LevelClass.levelDisplay != 2 && drawMaps.gameCanvas.watcher.frameNumber == 3) || (LevelClass.levelDisplay >= 2 && drawMaps.gameCanvas.snooz.resting))) {
					drawMaps.gameCanvas.gameOver = true;
					drawMaps.over = true;
				}
			}
		}else if(LevelClass.bool_level_up){
			restTicks++;
			if(restTicks == 50){
				restTicks = 0;
				LevelClass.bool_level_up = false;
				if(FullScreenAd.addImg !=null){
					GameCanvas.CurrentScreen = GameCanvas.FsaScreen;
				}else{
					GameCanvas.CurrentScreen = GameCanvas.RScreen;
				}
			}
		}
	}
}
