/*
 * Holds the game's shared state and moves between screens. setState releases the current screen
 * and inits the next, which screen makes on first use. As state 5, Game runs play itself. Each
 * update paces a frame and advances World. Once the level is cleared, it rates the level and moves
 * to the result screen, state 7.
 */
package com.game;

import java.util.Hashtable;

import com.android.b.g;
import com.android.b.h;
import com.engine.map.MapLoader;
import com.engine.ui.UiElement;
import com.engine.world.World;
import com.game.res.Fonts;
import com.game.scene.ConfirmDialog;
import com.game.scene.HelpScreen;
import com.game.scene.LevelScreen;
import com.game.scene.LevelSelection;
import com.game.scene.LoadingScreen;
import com.game.scene.MainMenu;
import com.game.scene.MainScreen;
import com.game.scene.Scene;
import com.game.scene.SplashScreen;
import com.game.util.FrameClock;
import com.game.util.GraphicsUtil;

/** The state machine, with one screen object per state, and the play screen (state 5) itself. */
public final class Game implements Scene {
	public static Game instance;
	public static int currentState, currentLevel, gameMode, stageTimer, stageFrame, killCount, ratingValue;
	/**
	 * Seven levels, matching SaveData's file; only level 0 starts open.
	 */
	public static boolean[] levelUnlocked = { true, false, false, false, false, false, false };
	public static h background;
	public static int[] levelObjectTypes;
	/**
	 * Kills per enemy type, indexed by type - 3.
	 */
	public static int[] killsByType = new int[9];
	/** For the enemy types 3..11: type → tally slot, type → points, and (type - 3) → icon frame. */
	public static Hashtable enemyTypeIndex = new Hashtable(), enemyScores = new Hashtable();
	public static int[] enemyIconFrames = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
	/**
	 * Indexed by state, 0..32.
	 */
	static Scene[] screens = new Scene[33];
	/**
	 * Built when Game is first used, so the layout must have entry 5.1.
	 */
	static UiElement pauseButton = new UiElement(5, 1);
	public static String message;
	static long messageEnd;

	static {
		// Type 3 scores 30 and sits in slot 0; type 11 scores 110 and sits in slot 8.
		for (int type = 3; type < 12; type++) {
			enemyTypeIndex.put(Integer.valueOf(type), Integer.valueOf(type - 3));
			enemyScores.put(Integer.valueOf(type), Integer.valueOf(type * 10));
		}
	}

	public Game() {
		instance = this;
	}

	/** The screen of the state, made on first use. */
	public static Scene screen(int state) {
		// Only the states in the switch get a screen. State 5 is this Game, so a Game must be
		// constructed before that state is entered.
		if (screens[state] == null) {
			switch (state) {
			case 3: screens[state] = new LevelSelection(); break;
			case 5: screens[state] = instance; break;
			case 6: screens[state] = new MainScreen(); break;
			case 7: screens[state] = new LevelScreen(); break;
			case 16: screens[state] = new HelpScreen(); break;
			case 21: screens[state] = new MainMenu(); break;
			case 31: screens[state] = new LoadingScreen(); break;
			case 32: screens[state] = new SplashScreen(); break;
			}
		}
		return screens[state];
	}

	public static void setState(int state) {
		// At start, currentState is 0 and has no screen, so nothing is released.
		if (screens[currentState] != null) {
			screens[currentState].release();
		}
		currentState = state;
		screen(state).init();
	}

	public static void startGame() {
		setState(5);
	}

	public static void resetScene() {
		World.objects.removeAllElements();
	}

	/** Drops the title and level-selection objects. */
	public static void releaseMenu() {
		// Nulling them makes screen build fresh objects next time. Their release is not called
		// here.
		screens[21] = null;
		screens[3] = null;
	}

	public static boolean hasModeFlag(byte flag) {
		return (MapLoader.flags & flag) != 0;
	}

	/** The world scrolls mode pixels a frame. */
	public static void applyGameMode(int mode) {
		World.speed = mode;
	}

	public static void initLevel() {
		killCount = 0;
		killsByType = new int[9];
		ratingValue = 0;
		stageTimer = 0;
		stageFrame = 0;
		// The ship starts at (240, 700), near the bottom middle of the 480×800 screen. The pointer
		// calls move only its x.
		World.ship = new World.WorldObject(0, 240, 700);
		World.objects.addElement(World.ship);
	}

	/** 0, 1 or 2 for a rating value below 50, below 100, or 100. */
	public static int getRating(int value) {
		// Applied to ratingValue, a kill percentage: 60 gives 1.
		return value < 50 ? 0 : value < 100 ? 1 : 2;
	}

	/** Shown by the overlay for about two seconds. */
	public static void showMessage(String text) {
		message = text;
		// Before any message, messageEnd is 0, so paintOverlay draws nothing.
		messageEnd = System.currentTimeMillis() + 2000;
	}

	public static void dismissDialog() {
		MainScreen.showingSubmenu = false;
		ConfirmDialog.getInstance().scaleIndex = 0;
		ConfirmDialog.getInstance().closing = false;
	}

	public static void paintBackground(g g) {
		GraphicsUtil.fillScreen(g, 0xFF000000);
		World.paint(g);
	}

	public static void paintOverlay(g g) {
		pauseButton.paint(g);
		if (System.currentTimeMillis() < messageEnd) {
			// Anchor 3 centres the text on (240, 400) both ways.
			g.drawString(message, 240, 400, 3, 0xFFFFFF, Fonts.defaultFont);
		}
	}

	public final void paintScreen(g g) {
		paintBackground(g);
		paintOverlay(g);
	}

	@Override
	public final void init() {
		// Only the clock is reset; the world and the counters stay. Coming back from the pause
		// screen therefore resumes the same frame.
		FrameClock.reset();
	}

	@Override
	public final void release() {
	}

	@Override
	public final void update() {
		FrameClock.tick();
		stageFrame++;
		// Grows by FrameClock's frame length, 50 per frame.
		stageTimer += 50;
		if (World.update()) {
			// Integer percentage of the map's objects that were killed: 3 of 5 gives 60.
			ratingValue = killCount * 100 / MapLoader.objects.length;
			setState(7);
		}
	}

	@Override
	public final void paint(g g) {
		paintScreen(g);
	}

	@Override
	public final void onPointerPressed(int x, int y) {
		World.ship.x = x;
	}

	@Override
	public final void onPointerReleased(int x, int y) {
		// A release inside the pause button opens state 6. Presses and drags never pause.
		if (pauseButton.bounds.contains(x, y)) {
			setState(6);
		}
	}

	@Override
	public final void onPointerDragged(int x, int y) {
		World.ship.x = x;
	}
}
