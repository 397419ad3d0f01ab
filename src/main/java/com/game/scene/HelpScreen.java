/*
 * Shows one help image over the screen while Game.currentState is 16, and the static mode picks
 * what lies beneath it and where a press leads. With mode 1 the game screen is painted first. A
 * press inside the full-screen closeButton goes to state 3 when mode is 0 and to state 6
 * otherwise.
 */
package com.game.scene;

import com.android.b.g;
import com.engine.ui.UiElement;
import com.game.Game;
import com.game.util.FrameClock;
import com.game.util.GraphicsUtil;

public final class HelpScreen implements Scene{
	public static byte mode;
	public static com.android.b.h helpImage;
	UiElement closeButton;
	/**
	 * init does not reset drawn, so the dimming fill runs on the first paint of this instance
	 * only, not on every showing.
	 */
	boolean drawn = false;
	public HelpScreen() {
	}

	@Override
	public final void init() {
		helpImage = GraphicsUtil.loadImage("awf/help", false);
		closeButton = new UiElement();
		closeButton.setFullScreen();
		FrameClock.reset();
	}

	@Override
	public final void release() {
		if (helpImage != null) {
			helpImage.a();
		}
		helpImage = null;
	}

	@Override
	public final void update() {
		FrameClock.tick();
	}

	@Override
	public final void paint(g g)  {
		if (Game.currentState == 16) {
			if (mode == 1) {
				Game.instance.paintScreen(g);
			}
			if (!drawn) {
				GraphicsUtil.fillScreen(g, -872415232);
				drawn = true;
			}
			g.a(helpImage, 0, 0, 20);
		}
	}

	@Override
	public final void onPointerPressed(int x, int y) {
		if (Game.currentState == 16 && closeButton.bounds.contains(x, y)) {
			if (mode == 0) {
				Game.setState(3);
			} else {
				Game.setState(6);
			}
		}
	}

	@Override
	public final void onPointerReleased(int x, int y) {

	}

	@Override
	public final void onPointerDragged(int x, int y) {

	}

}
