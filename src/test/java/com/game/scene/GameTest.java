/*
 * Calls the screens' update, paint and pointer methods directly on the test thread, counting steps
 * instead of looping forever. Static game state survives between tests, so each test starts over:
 * no save file, only level 0 open, difficulty 0, and the title screen reached through the splash.
 */
package com.game.scene;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Before;
import org.junit.Test;

import com.android.b.g;
import com.engine.anim.AnimationLoader;
import com.engine.save.SaveData;
import com.engine.ui.UiSheets;
import com.engine.world.World;
import com.engine.world.World.WorldObject;
import com.game.Game;

/** Drives the screens as the start and its loop do, the pointer at element centres. */
public class GameTest {
	static g screen = new g(new BufferedImage(480, 800, BufferedImage.TYPE_INT_RGB).createGraphics());

	@Before
	public void start() {
		// With no save file, recordResult's writes and SaveData.load start from nothing.
		new File("save.dat").delete();
		Game.levelUnlocked = new boolean[] { true, false, false, false, false, false, false };
		SaveData.bestRating = new byte[7];
		LevelScreen.difficulty = 0;
		LevelSelection.selectedLevel = 0;
		new Game();
		SplashScreen.pendingAction = 21;
		Game.setState(32);
		stepUntil(21);
	}

	static void step() {
		Game.screen(Game.currentState).update();
		Game.screen(Game.currentState).paint(screen);
	}

	static void stepUntil(int state) {
		// Gives up after 1000 steps, and the assert then shows the state it stuck in. Each step
		// that ticks FrameClock takes about 50 ms.
		for (int i = 0; i < 1000 && Game.currentState != state; i++) {
			step();
		}
		assertEquals(state, Game.currentState);
	}

	static void clickAt(int x, int y) {
		// A tap: press and release at one point, with no update between them.
		Game.screen(Game.currentState).onPointerPressed(x, y);
		Game.screen(Game.currentState).onPointerReleased(x, y);
	}

	static void click(int sheet, int id) {
		short[] r = UiSheets.getRect(sheet, id);
		// The centre of the layout rectangle: x 100 and w 60 give 130.
		clickAt(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	static void play() {
		// Title button 2.5 opens selection, and level button 1.1 picks level 0. Loading then runs
		// on into play.
		click(2, 5);
		click(1, 1);
		stepUntil(5);
	}

	@Test
	public void startShowsTitle() {
		assertNotNull(UiSheets.image(2));
		assertNull(UiSheets.image(3));
		assertNotNull(Game.background);
	}

	@Test
	public void titleOpensSelectionOnlyFromItsLiveButton() {
		clickAt(10, 10);
		assertEquals(21, Game.currentState);
		click(2, 5);
		assertEquals(3, Game.currentState);
	}

	@Test
	public void selectionRules() {
		click(2, 5);
		// Button 1.2 is level 1, which is still locked, so nothing changes.
		click(1, 2);
		assertEquals(3, Game.currentState);
		click(1, 8);
		assertEquals(1, LevelScreen.difficulty);
		assertEquals(1, ((LevelSelection) Game.screen(3)).difficultyButton.frame);
		click(1, 8);
		assertEquals(0, LevelScreen.difficulty);
		click(1, 1);
		assertEquals(31, Game.currentState);
		assertEquals(0, Game.currentLevel);
	}

	@Test
	public void helpFromSelectionClosesBackToIt() {
		click(2, 5);
		click(1, 9);
		assertEquals(16, Game.currentState);
		assertEquals(0, HelpScreen.mode);
		clickAt(10, 10);
		assertEquals(3, Game.currentState);
	}

	@Test
	public void loadingStartsPlay() {
		play();
		assertNull(UiSheets.image(2));
		assertNotNull(UiSheets.image(3));
		assertArrayEquals(new int[] { 3, 4 }, Game.levelObjectTypes);
		assertEquals(2, Game.gameMode);
		assertEquals(World.ship, World.objects.elementAt(0));
	}

	@Test
	public void levelPlayedToItsEnd() {
		play();
		for (int i = 0; i < 300 && Game.currentState == 5; i++) {
			for (int j = 0; j < World.objects.size(); j++) {
				WorldObject o = (WorldObject) World.objects.elementAt(j);
				if (o.type > 2) {
					// Drag y is ignored. Each frame the ship ends under the last enemy in the
					// list.
					Game.screen(5).onPointerDragged(o.x, 700);
				}
			}
			step();
		}
		assertEquals(7, Game.currentState);
		// Five kills of five map objects: 5 * 100 / 5 = 100.
		assertEquals(5, Game.killCount);
		assertArrayEquals(new int[] { 3, 2, 0, 0, 0, 0, 0, 0, 0 }, Game.killsByType);
		assertEquals(100, Game.ratingValue);
	}

	@Test
	public void shotKillsOnlyWhatItTouchesAndEscapesAreNotCounted() {
		AnimationLoader.load("data/a.bin", new int[] { 3, 4 }, World.animationSet, World.frameSet);
		Game.initLevel();
		// 1 % 4 is not 0, so update spawns no shot.
		Game.stageFrame = 1;
		World.load(0);
		// Emptied so that no map object spawns during the update.
		World.pending.removeAllElements();
		WorldObject hit = new WorldObject(3, 100, 380), missed = new WorldObject(4, 300, 380);
		WorldObject shot = new WorldObject(1, 300, 200);
		World.objects.addElement(new WorldObject(1, 100, 400));
		World.objects.addElement(shot);
		World.objects.addElement(hit);
		World.objects.addElement(missed);
		// At 898 it moves to 902, past 900, and leaves without being counted.
		World.objects.addElement(new WorldObject(3, 400, 898));
		// After moving 4 down and 16 up, the shot at x 100 and the enemy there both sit at y 384
		// and touch. The other shot, at y 184, is 200 above its enemy and misses. What remains is
		// the ship from initLevel, that shot, the missed enemy and a new blast.
		assertFalse(World.update());
		assertFalse(World.objects.contains(hit));
		assertTrue(World.objects.contains(missed) && World.objects.contains(shot));
		assertEquals(1, Game.killCount);
		assertEquals(1, Game.killsByType[0]);
		assertEquals(4, World.objects.size());
	}

	@Test
	public void pauseMenu() {
		play();
		step();
		int frame = Game.stageFrame;
		click(5, 1);
		assertEquals(6, Game.currentState);
		click(4, 3);
		assertEquals(5, Game.currentState);
		// No step ran, so returning from pause keeps the frame count.
		assertEquals(frame, Game.stageFrame);
		click(5, 1);
		click(4, 6);
		assertTrue(MainScreen.showingPanel);
		click(5, 3);
		assertFalse(MainScreen.showingPanel);
		click(4, 5);
		assertEquals(16, Game.currentState);
		assertEquals(1, HelpScreen.mode);
		clickAt(10, 10);
		assertEquals(6, Game.currentState);
		click(4, 4);
		step();
		step();
		assertEquals(2, ConfirmDialog.getInstance().scaleIndex);
		click(3, 3);
		assertFalse(MainScreen.showingSubmenu);
		// Button 3.3 closes the dialog the same way Game.dismissDialog does.
		assertEquals(0, ConfirmDialog.getInstance().scaleIndex);
		click(4, 4);
		click(3, 2);
		stepUntil(3);
		assertNull(UiSheets.image(3));
		assertNotNull(UiSheets.image(1));
	}

	static LevelScreen result(int ratingValue) {
		Game.currentLevel = 0;
		Game.killCount = 3;
		Game.killsByType = new int[] { 2, 1, 0, 0, 0, 0, 0, 0, 0 };
		Game.ratingValue = ratingValue;
		Game.setState(7);
		LevelScreen result = (LevelScreen) Game.screen(7);
		// Steps until the result screen's currentIndex reaches 9, at most 100 steps.
		for (int i = 0; i < 100 && result.currentIndex < 9; i++) {
			step();
		}
		return result;
	}

	@Test
	public void resultAtDifficulty0UnlocksOnceAndLoadsTheNext() {
		LevelScreen result = result(60);
		assertEquals(30 + 2 * 30 + 40, result.bonusScore);
		for (int slot = 0; slot < 9; slot++) {
			int type = result.levelKeys[slot];
			assertEquals(Game.killsByType[type - 3], result.levelCounts[slot]);
		}
		// 60 rates 1 under Game.getRating.
		assertEquals(1, result.ratingIcon.frame);
		assertTrue(Game.levelUnlocked[1]);
		assertTrue(new File("save.dat").exists());
		assertEquals("下一关已开启", Game.message);
		Game.message = "";
		result(60);
		// A second result for a level that is already open leaves the message unset.
		assertEquals("", Game.message);
		click(8, 5);
		assertEquals(31, Game.currentState);
		assertEquals(1, Game.currentLevel);
	}

	@Test
	public void resultAtDifficulty1GoesToTheTitle() {
		LevelScreen.difficulty = 1;
		result(60);
		// Difficulty 1 unlocks nothing.
		assertFalse(Game.levelUnlocked[1]);
		click(8, 5);
		assertEquals(32, Game.currentState);
		stepUntil(21);
	}

	@Test
	public void saveIsReadBack() {
		Game.currentLevel = 2;
		Game.levelUnlocked[3] = true;
		Game.ratingValue = 100;
		SaveData.recordResult();
		Game.ratingValue = 10;
		// Rating 0 does not beat the stored 2, so nothing is written. The file keeps the first
		// save, which already had level 3 open.
		SaveData.recordResult();
		Game.levelUnlocked = new boolean[7];
		SaveData.bestRating = new byte[7];
		SaveData.load();
		assertTrue(Game.levelUnlocked[0] && Game.levelUnlocked[3]);
		assertEquals(2, SaveData.bestRating[2]);
	}
}
