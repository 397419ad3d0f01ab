/*
 * Builds the end-of-level results scene. init loads the number images and sheet-8 elements, reads
 * the kill total and rating from Game, and fills up to nine enemy-type slots. It then records the
 * result, unlocks the next level on difficulty 0 and starts a track chosen by difficulty. paint
 * draws everything at the current scale step and then moves that step on. update tallies the slots
 * one step per call. On release, the next button goes to state 31, raising currentLevel up to 6,
 * or, on other difficulties, hands action 21 to SplashScreen through state 32.
 */
package com.game.scene;

import java.util.Enumeration;

import com.android.b.g;
import com.engine.save.SaveData;
import com.engine.ui.UiElement;
import com.engine.ui.UiSheets;
import com.game.Game;
import com.game.audio.SoundManager;
import com.game.util.FrameClock;
import com.game.util.GraphicsUtil;

/**
 * Scales in, then counts each listed enemy type up to its kill count, one step per update, adding
 * that type's score. The next button is enabled only after that.
 */
public final class LevelScreen implements Scene{
	/**
	 * 0 selects frame 0 on button4, track 27, the unlock and the state-31 exit. Any other value
	 * selects frame 1, track 28 and the splash hand-off.
	 */
	public static byte difficulty = 0;
	UiElement button1;
	UiElement button2;
	UiElement button3;
	UiElement button4;
	UiElement nextButton;
	UiElement button6;
	UiElement button7;
	UiElement ratingIcon;
	UiElement[] typeIcons;
	UiElement[] levelIcons;
	/**
	 * Entry i is the sheet rect where slot i's count is drawn. scoreDigitsA and scoreDigitsB are
	 * the rects for the kill total and the bonus score.
	 */
	short[][] digitImages;
	short[] scoreDigitsA;
	short[] scoreDigitsB;
	com.android.b.h numberImage1, numberImage2; //数字2 
	int bonusScore;
	int killCount;
	/**
	 * Animated count per slot, raised by one per update until it equals the kills recorded for
	 * that slot's type.
	 */
	int[] levelCounts;
	int rating;
	int currentIndex;
	/**
	 * Enemy-type keys in the enumeration order of Game.enemyTypeIndex. Slot i of the icons, counts
	 * and digit rects all refers to levelKeys[i].
	 */
	int[] levelKeys;
	/**
	 * Paint draws 0.0, 0.2, 0.5, 0.8 and then 1.0. The fifth paint reaches the last index and
	 * clears scaling.
	 */
	public float[] scaleSteps = { 0.0F, 0.2F, 0.5F, 0.8F, 1.0F };
	public int scaleIndex = 0; //仿射变换
	/**
	 * Chooses the direction paint moves scaleIndex: false grows it toward the last step, true
	 * shrinks it toward 0.
	 */
	boolean finished = false;
	boolean scaling = false;
	public LevelScreen() {
	}

	@Override
	public final void init() {
		if (numberImage1 == null) {
			numberImage1 = GraphicsUtil.loadImage("awf/num_js1", false);
		}
		if (numberImage2 == null) {
			numberImage2 = GraphicsUtil.loadImage("awf/num_js2", false);
		}
		button1 = new UiElement(8, 1);
		button2 = new UiElement(8, 3);
		button3 = new UiElement(8, 2);
		nextButton = new UiElement(8, 5);
		nextButton.setFrame(0);
		button4 = new UiElement(8, 4);
		button4.setFrame(difficulty == 0 ? 0 : 1);
		button6 = new UiElement(8, 6);
		button6.setFrame(1);
		button7 = new UiElement(8, 16);
		ratingIcon = new UiElement(8, 17);
		typeIcons = new UiElement[9];
		levelIcons = new UiElement[9];
		digitImages = new short[9][];
		typeIcons[0] = new UiElement(8, 7);
		typeIcons[1] = new UiElement(8, 15);
		typeIcons[2] = new UiElement(8, 14);
		typeIcons[3] = new UiElement(8, 13);
		typeIcons[4] = new UiElement(8, 12);
		typeIcons[5] = new UiElement(8, 11);
		typeIcons[6] = new UiElement(8, 10);
		typeIcons[7] = new UiElement(8, 9);
		typeIcons[8] = new UiElement(8, 8);
		levelIcons[0] = new UiElement(8, 18);
		levelIcons[1] = new UiElement(8, 26);
		levelIcons[2] = new UiElement(8, 25);
		levelIcons[3] = new UiElement(8, 24);
		levelIcons[4] = new UiElement(8, 23);
		levelIcons[5] = new UiElement(8, 22);
		levelIcons[6] = new UiElement(8, 21);
		levelIcons[7] = new UiElement(8, 20);
		levelIcons[8] = new UiElement(8, 19);
		digitImages[0] = UiSheets.getRect(8, 27);
		digitImages[1] = UiSheets.getRect(8, 35);
		digitImages[2] = UiSheets.getRect(8, 34);
		digitImages[3] = UiSheets.getRect(8, 33);
		digitImages[4] = UiSheets.getRect(8, 32);
		digitImages[5] = UiSheets.getRect(8, 31);
		digitImages[6] = UiSheets.getRect(8, 30);
		digitImages[7] = UiSheets.getRect(8, 29);
		digitImages[8] = UiSheets.getRect(8, 28);
		scoreDigitsA = UiSheets.getRect(8, 36);
		scoreDigitsB = UiSheets.getRect(8, 37);
		levelCounts = new int[9];
		currentIndex = 0;
		killCount = Game.killCount;
		// Starts at 10 per kill, e.g. 12 kills gives 120, before update adds each counted enemy's
		// score.
		bonusScore = killCount * 10;//奖励分数
		rating = Game.getRating(Game.ratingValue);
		ratingIcon.setFrame(rating);
		levelKeys = new int[9];
		Enumeration e = Game.enemyTypeIndex.keys();
		int i = 0;
		// only the first nine keys are kept
		while (e.hasMoreElements()) {
			int index = ((Integer) e.nextElement()).intValue();
			if (i != 9) {
				levelKeys[i++] = index;
			}
		}
		for (int slot = 0; slot < levelCounts.length; slot++) {
			// The frame comes from enemyIconFrames at the key minus 3, e.g. key 5 uses entry 2.
			typeIcons[slot].setFrame(Game.enemyIconFrames[levelKeys[slot] - 3]);
			// A slot whose type maps to index 9 is treated as empty, here and in update.
			if (((Integer) Game.enemyTypeIndex.get(Integer.valueOf(levelKeys[slot])))
					.intValue() != 9) {
				levelCounts[slot] = 0;
			}
		}
		// The result is recorded before the unlock. Save data is written again only when the next
		// level, below 7, was still locked. On difficulty 0, selectedLevel is preset either way.
		SaveData.recordResult();
		if (difficulty == 0 && Game.currentLevel + 1 < 7) {
			if (!Game.levelUnlocked[Game.currentLevel + 1]) {
				Game.levelUnlocked[Game.currentLevel + 1] = true;
				SaveData.save();
				Game.showMessage("下一关已开启");
			}
			LevelSelection.selectedLevel = Game.currentLevel + 1;
		}
		// Everything playing is stopped first, so the result track starts alone.
		SoundManager.getInstance().stopAll();
		if (difficulty == 0) {
			SoundManager.getInstance().play(27);
		} else {
			SoundManager.getInstance().play(28);
		}
		scaleIndex = 0;
		finished = false;
		// scaling blocks update and pointer input until paint has finished the scale-in and cleared
		// it.
		scaling = true;
	}

	@Override
	public final void release() {
		if (numberImage1 != null) {
			numberImage1.f();
			numberImage1 = null;
		}
		if (numberImage2 != null) {
			numberImage2.f();
			numberImage2 = null;
		}
		digitImages = null;
		scoreDigitsA = null;
		scoreDigitsB = null;
		levelKeys = null;
	}

	@Override
	public final void update() {
		FrameClock.tick();
		if (scaling) {
			return;
		}
		// Each call does one step. If the slot's count is below killsByType for its mapped index,
		// the count rises by one, that type's enemyScores value is added and sound 39 plays;
		// otherwise, or for index 9, the slot advances. E.g. 3 kills take three calls to count and
		// a fourth to move on, so the whole tally takes the total kills plus nine calls.
		if (currentIndex < 9) {
			if (((Integer) Game.enemyTypeIndex.get(Integer.valueOf(levelKeys[currentIndex])))
					.intValue() != 9) {
				if (levelCounts[currentIndex] < Game.killsByType[((Integer) Game.enemyTypeIndex.get(levelKeys[currentIndex]))
						.intValue()]) {
					levelCounts[currentIndex]++;
					bonusScore += ((Integer) Game.enemyScores.get(levelKeys[currentIndex]))
							.intValue();
					SoundManager.getInstance().play(39);
				} else {
					currentIndex++;
				}
			} else {
				currentIndex++;
			}
		}
		// Reached only with scaling clear. After the scale-in scaleIndex is at the last step, so
		// this fires only once a shrink back to 0 has finished.
		if (scaleIndex <= 0) {
			Game.setState(31);
			if (Game.currentLevel + 1 < 7) {
				Game.currentLevel++;
			}
		}
	}

	@Override
	public final void paint(g g)  {
		Game.paintBackground(g);
		Game.paintOverlay(g);
		// Both factors come from the current step, taken around the point 240, 400. The g.c()
		// after the last element closes this transform.
		g.a(scaleSteps[scaleIndex], scaleSteps[scaleIndex], 240, 400);
		button1.paint(g);
		button2.paint(g);
		button3.paint(g);
		nextButton.paint(g);
		button4.paint(g);
		button6.paint(g);
		for (int i = 0; i < typeIcons.length; i++) {
			typeIcons[i].paint(g);
			levelIcons[i].paint(g);
		}
		button7.paint(g);
		for (int i = 0; i < digitImages.length; i++) {
			// Each slot's running count is drawn as text at its own rect, so the figures climb as
			// update tallies.
			GraphicsUtil.drawNumber(g, numberImage1, levelCounts[i] + "",
					digitImages[i], 19, 24);
		}
		GraphicsUtil.drawNumber(g, numberImage2, killCount + "", scoreDigitsA, 24,
				27);
		GraphicsUtil.drawNumber(g, numberImage2, bonusScore + "", scoreDigitsB, 24,
				27);
		// Shown only after all nine slots are counted; next input uses the same condition.
		if (currentIndex >= 9) {
			ratingIcon.paint(g);
		}
		g.c();
		// The index moves after drawing, so the frame just painted used the previous step.
		if (!finished) {
			if (scaleIndex >= scaleSteps.length - 1) {
				scaleIndex = scaleSteps.length - 1;
				scaling = false;
			} else {
				scaleIndex++;
			}
		} else {
			if (scaleIndex <= 0) {
				scaleIndex = 0;
				scaling = false;
			} else {
				scaleIndex--;
			}
		}
	}

	@Override
	public final void onPointerPressed(int x, int y) {
		if (scaling) {
			return;
		}
		// The next button stays inert until the tally is done. It shows frame 1 only while the
		// pointer is inside it.
		if (currentIndex >= 9) {
			nextButton.setFrame(0);
			if (nextButton.bounds.contains(x, y)) {
				nextButton.setFrame(1);
			}
		}
	}

	@Override
	public final void onPointerReleased(int x, int y) {
		if (scaling) {
			return;
		}
		if (currentIndex >= 9) {
			nextButton.setFrame(0);
			if (nextButton.bounds.contains(x, y)) {
				if (difficulty == 0) {
					Game.setState(31);
					if (Game.currentLevel + 1 < 7) {
						Game.currentLevel++;
					}
				} else {
					// SplashScreen uses this value as the next state once its progress reaches
					// 100.
					SplashScreen.pendingAction = 21;
					Game.setState(32);
				}
			}
		}
	}

	@Override
	public final void onPointerDragged(int x, int y) {
		if (scaling) {
			return;
		}
		if (currentIndex >= 9) {
			nextButton.setFrame(0);
			if (nextButton.bounds.contains(x, y)) {
				nextButton.setFrame(1);
			}
		}
	}
}
