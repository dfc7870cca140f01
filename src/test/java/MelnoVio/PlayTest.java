/*
 * Plays through the running MIDlet: locked and open levels, kissing and the bar, the watcher and
 * the snoozing bird, the result panel, level-ups at 500 and 1200 total kisses, kept records after
 * a restart, pausing, and back from a game. Game.play holds the watcher and the bird still, so
 * each test ends a game by filling the bar or by moving one of them. ApplicationMidlet.ScreenNo is
 * expected to be 2, 3 and 4 on the level screen, the help display and the game.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PlayTest {

	/** Lets the bar fill up from near full, then waits for the result panel. */
	private static void loseByTheBar(GameCanvas game) throws Exception {
		// A bar at 100 is expected to end the game. With no full-screen ad, GameCanvasTask then
		// moves on to the result panel 50 ticks after game over.
		game.drawMaps.Meter = 100;
		Game.await("the result panel", () -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
	}

	@Test
	public void levelsShowLockedOnesAndAnOpenOneLeadsThroughTheHelpDisplayIntoTheGame() throws Exception {
		MenuCanvas menu = Game.menu();
		menu.pointerPressed(120, 64);
		Game.await("the levels", () -> Game.shown() instanceof LevelClass);
		LevelClass levels = (LevelClass) Game.shown();
		assertEquals(2, ApplicationMidlet.ScreenNo);
		// On the level screen, itemGap is (320 - 80) / 3 = 80 and the buttons are 40 px tall from
		// itemY 60. So y 160 gives i = 2, inside 140 to 180: level 2 is selected, but it is locked
		// and OK does nothing.
		levels.pointerPressed(120, 160);
		levels.keyPressed(-2);
		levels.keyPressed(-5);
		Thread.sleep(100);
		assertEquals(levels, Game.shown());
		levels.pointerPressed(220, 310);
		Game.await("the menu", () -> Game.shown() == menu);
		menu.pointerPressed(120, 64);
		Game.await("the levels", () -> Game.shown() == levels);
		// The expected levelDisplay of 1 shows the selection back at the highest open level, as
		// setInitial sets it, not at the level 3 picked before.
		levels.keyPressed(-5);
		Game.await("the help display", () -> Game.shown() instanceof HelpDisplay);
		assertEquals(3, ApplicationMidlet.ScreenNo);
		assertEquals(1, LevelClass.levelDisplay);
		HelpDisplay help = (HelpDisplay) Game.shown();
		help.keyPressed(-7);
		Game.await("the levels", () -> Game.shown() == levels);
		levels.pointerPressed(120, 80);
		Game.await("the help display", () -> Game.shown() == help);
		help.pointerPressed(120, 160);
		Game.await("the game", () -> Game.shown() instanceof GameCanvas);
		assertEquals(4, ApplicationMidlet.ScreenNo);
	}

	@Test
	public void kissingCountsAndLowersTheBarAndAFullBarEndsTheGame() throws Exception {
		Game.menu();
		GameCanvas game = Game.play(1);
		assertTrue(GameCanvas.beginGame && GameCanvas.playing);
		game.drawMaps.Meter = 50;
		game.pointerPressed(120, 150);
		Game.await("a kiss", () -> game.drawMaps.kiss == 1);
		game.pointerReleased(120, 150);
		assertTrue(game.drawMaps.Meter < 50);
		assertEquals(1, LevelClass.TotalKisses);
		assertFalse(game.gameOver);
		loseByTheBar(game);
		assertTrue(game.drawMaps.over);
	}

	@Test
	public void aKissSeenByTheWatcherOrTheRestingSnoozerEndsTheGameOnlyOnItsLevel() throws Exception {
		Game.menu();
		LevelClass.level = 2;
		GameCanvas game = Game.play(1);
		game.keyPressed(-5);
		// The test expects a kiss while the watcher shows frame 3 to end the game.
		game.watcher.frameNumber = 3;
		Game.await("game over", () -> game.gameOver);
		Game.await("the result panel", () -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
		game.pointerPressed(150, 240);
		Game.await("the levels", () -> Game.shown() instanceof LevelClass);

		// Level 2 has no watcher: its last pose from level 1 does not count.
		Game.play(2);
		Game.kiss(game, 1);
		game.keyPressed(-5);
		Thread.sleep(200);
		assertFalse(game.gameOver);
		// Moving the bird back from -10000, where Game.play put it, must end the game while OK is
		// still held.
		game.snooz.BirdX = 0;
		Game.await("game over", () -> game.gameOver);
	}

	@Test
	public void resultPanelAfterALossGoesToTheLevelsKeepingTheKissesOrRestarts() throws Exception {
		Game.menu();
		GameCanvas game = Game.play(1);
		Game.kiss(game, 1);
		loseByTheBar(game);
		// Keys wrap over both strips, which open the ad link; Next does nothing after a loss.
		game.keyPressed(-1);
		game.keyPressed(-5);
		assertEquals("https://www.studio.example", Game.link());
		game.keyPressed(-1);
		game.keyPressed(-2);
		game.keyPressed(-2);
		game.keyPressed(-2);
		game.keyPressed(-5);
		// Next after a loss leaves the result panel showing.
		assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
		game.keyPressed(-2);
		game.keyPressed(-5);
		Game.await("the levels", () -> Game.shown() instanceof LevelClass);
		assertEquals(1, LevelClass.level);
		// The one kiss is already kept, and level stays 1.
		assertEquals("1", rms_counter.Get("TotalKisses"));

		Game.play(1);
		loseByTheBar(game);
		game.pointerPressed(10, 300);
		assertEquals("https://www.studio.example", Game.link());
		// (80, 240) is Restart: the same level again, with the ready image and the kiss count back
		// to 0.
		game.pointerPressed(80, 240);
		assertEquals(GameCanvas.Gscreen, GameCanvas.CurrentScreen);
		assertTrue(GameCanvas.ready);
		assertEquals(0, game.drawMaps.kiss);
	}

	@Test
	public void aLevelUpAt500ShowsTheMissionAndNextPlaysLevel2() throws Exception {
		Game.menu();
		LevelClass.TotalKisses = 499;
		GameCanvas game = Game.play(1);
		Game.kiss(game, 1);
		Game.await("the level-up", () -> LevelClass.bool_level_up && game.drawMaps.levelUp);
		// The new total is kept as soon as the level-up fires.
		assertEquals("500", rms_counter.Get("TotalKisses"));
		Game.await("the result panel", () -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
		// Next after a level-up opens level 2 and plays it at once, keeping 2 in the level record.
		game.keyPressed(-2);
		game.keyPressed(-5);
		assertEquals(2, LevelClass.level);
		assertEquals(2, LevelClass.levelDisplay);
		assertEquals("2", rms_counter.Get("level"));
		assertEquals(GameCanvas.Gscreen, GameCanvas.CurrentScreen);
		Game.await("the game", () -> Game.shown() == game);
	}

	@Test
	public void aLevelUpAt1200FiresOnceAndRestartKeepsTheLevelOpen() throws Exception {
		Game.menu();
		LevelClass.level = 2;
		LevelClass.TotalKisses = 1199;
		GameCanvas game = Game.play(2);
		Game.kiss(game, 1);
		Game.await("the result panel", () -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
		// A paint of the map that began before the move to the result does not fire it again.
		game.drawMaps.DrawMap(Image.createImage(240, 320).getGraphics());
		// The level-up flag stays clear, so reaching 1200 fires it only once.
		assertFalse(LevelClass.bool_level_up);
		game.pointerPressed(80, 240);
		assertEquals(3, LevelClass.level);
		// Restart after this level-up keeps level 3 open but replays level 2.
		assertEquals(2, LevelClass.levelDisplay);
		assertFalse(LevelClass.bool_level_up || game.drawMaps.levelUp);
	}

	@Test
	public void levelTotalKissesAndHighScoreSurviveARestart() throws Exception {
		Game.menu();
		LevelClass.TotalKisses = 499;
		GameCanvas game = Game.play(1);
		Game.kiss(game, 1);
		Game.await("the result panel's high score", () -> rms_counter.Get("HighScore").equals("1"));
		game.pointerPressed(150, 240);
		Game.await("the levels", () -> Game.shown() instanceof LevelClass);
		// The record stores outlive the restart, and the LevelClass constructor reads level 2 and
		// 500 kisses back from them.
		Game.restart();
		Game.await("the ad form", () -> Game.shown() instanceof WrapperAd);
		assertEquals(2, LevelClass.level);
		assertEquals(500, LevelClass.TotalKisses);
		assertEquals("1", rms_counter.Get("HighScore"));
	}

	@Test
	public void hidingTheGamePausesItAndStartAppReturnsToIt() throws Exception {
		ApplicationMidlet midlet = Game.menu().appMidlet;
		GameCanvas game = Game.play(1);
		// Showing another displayable hides the game, which is expected to stop play. startApp
		// then brings back the running game without the ready pause.
		Display.getDisplay(midlet).setCurrent(new Form("call"));
		Game.await("the game to pause", () -> !GameCanvas.playing);
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		Game.await("the game", () -> Game.shown() == game);
		assertTrue(GameCanvas.beginGame && !GameCanvas.ready);
	}

	@Test
	public void backFromTheGameShowsTheMenuAndKeepsTheKisses() throws Exception {
		MenuCanvas menu = Game.menu();
		GameCanvas game = Game.play(1);
		Game.kiss(game, 1);
		// A tap on the back button mid-game leads to the menu, and the kisses so far are already
		// kept.
		game.pointerPressed(220, 310);
		Game.await("the menu", () -> Game.shown() == menu);
		assertEquals("1", rms_counter.Get("TotalKisses"));
	}
}
