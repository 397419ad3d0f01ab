/*
 * Shows the title menu: the shared background, six sheet-2 elements and a text label, with
 * FrameClock ticking each update. Only the start button is hit-tested. It shows frame 1 while a
 * press or drag is over it, and a release over it switches to state 3.
 */
package com.game.scene;

import com.android.b.g;
import com.engine.ui.UiElement;
import com.engine.ui.UiText;
import com.game.Game;
import com.game.res.Fonts;
import com.game.util.FrameClock;
import com.game.util.GraphicsUtil;

public final class MainMenu implements Scene{
	UiElement playButton, helpButton, exitButton;
	UiElement startButton, musicButton, rankButton;
	UiText titleLabel;
	public MainMenu(){
		
	}
	@Override
	public final void init() {
		if (Game.background == null) {
			// Kept in Game.background so other scenes reuse it. LoadingScreen frees it before a
			// level, and this null check reloads it on return.
			Game.background = GraphicsUtil.loadImage("bg", false);
		}
		playButton = new UiElement(2, 1);
		helpButton = new UiElement(2, 3);
		exitButton = new UiElement(2, 2);
		startButton = new UiElement(2, 5);
		startButton.setFrame(0);
		musicButton = new UiElement(2, 4);
		musicButton.setFrame(0);
		rankButton = new UiElement(2, 6);
		rankButton.setFrame(1);
		titleLabel = new UiText(2, 7);
		titleLabel.anchor = 17;
		titleLabel.color = 16777215;
		titleLabel.fontStyle = 0;
		titleLabel.font = Fonts.defaultFont;
		titleLabel.setText("|游戏名称：银河闪电战||游戏类型：射击类||游戏版本：V1.0.0");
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
	public final void paint(g g)  {
		g.a(Game.background, 240, 400, 3);
		playButton.paint(g);
		helpButton.paint(g);
		exitButton.paint(g);
		startButton.paint(g);
		musicButton.paint(g);
		rankButton.paint(g);
		titleLabel.paint(g);
	}

	/**
	 * Only the start button reacts to input; the other elements are drawn but never hit-tested.
	 */
	@Override
	public final void onPointerPressed(int x, int y) {
		if (startButton.bounds.contains(x, y)) {
			startButton.setFrame(1);
		} else {
			startButton.setFrame(0);
		}
	}

	@Override
	public final void onPointerReleased(int x, int y) {
		// The frame is reset before the hit test, so the button never stays pressed after a
		// release outside it.
		startButton.setFrame(0);
		if (startButton.bounds.contains(x, y)) {
			Game.setState(3);
		}
	}

	@Override
	public final void onPointerDragged(int x, int y) {
		if (startButton.bounds.contains(x, y)) {
			startButton.setFrame(1);
		} else {
			startButton.setFrame(0);
		}
	}
}
