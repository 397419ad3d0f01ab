/*
 * The level-selection screen. init rebuilds the buttons from the current unlocks, difficulty and
 * selection. A release over a button picks a level, toggles difficulty or opens help.
 */
package com.game.scene;

import com.android.b.g;
import com.engine.ui.UiElement;
import com.game.Game;
import com.game.util.FrameClock;
import com.game.util.GraphicsUtil;

public final class LevelSelection implements Scene {
	/**
	 * Static, so the choice outlives the screen object that Game.releaseMenu drops.
	 */
	public static int selectedLevel = 0;
	UiElement[] levelButtons;
	UiElement difficultyButton, helpButton;

	@Override
	public final void init() {
		levelButtons = new UiElement[7];
		for (int i = 0; i < levelButtons.length; i++) {
			levelButtons[i] = new UiElement(1, i + 1);
			// frame 0 locked, 1 unlocked, 2 selected
			levelButtons[i].setFrame(i == selectedLevel ? 2 : Game.levelUnlocked[i] ? 1 : 0);
		}
		difficultyButton = new UiElement(1, 8);
		difficultyButton.setFrame(LevelScreen.difficulty);
		helpButton = new UiElement(1, 9);
		FrameClock.reset();
	}

	@Override
	public final void release() {
	}

	@Override
	public final void update() {
		FrameClock.tick();
	}

	@Override
	public final void paint(g g) {
		GraphicsUtil.fillScreen(g, 0xFF000000);
		for (int i = 0; i < levelButtons.length; i++) {
			levelButtons[i].paint(g);
		}
		difficultyButton.paint(g);
		helpButton.paint(g);
	}

	@Override
	public final void onPointerPressed(int x, int y) {
	}

	/** A locked level does nothing. */
	@Override
	public final void onPointerReleased(int x, int y) {
		for (int i = 0; i < levelButtons.length; i++) {
			// Levels are checked first and the first hit returns, so one release does only one
			// thing. A pick sets Game.currentLevel before loading, state 31, starts.
			if (levelButtons[i].bounds.contains(x, y) && Game.levelUnlocked[i]) {
				selectedLevel = i;
				Game.currentLevel = i;
				Game.setState(31);
				return;
			}
		}
		if (difficultyButton.bounds.contains(x, y)) {
			// 1 - d flips between 0 and 1, which is also the button's frame.
			LevelScreen.difficulty = (byte) (1 - LevelScreen.difficulty);
			difficultyButton.setFrame(LevelScreen.difficulty);
		} else if (helpButton.bounds.contains(x, y)) {
			// With mode 0, help returns here to state 3, as the tests show.
			HelpScreen.mode = 0;
			Game.setState(16);
		}
	}

	@Override
	public final void onPointerDragged(int x, int y) {
	}
}
