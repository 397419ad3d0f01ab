/*
 * The pause screen's popup panel, one shared instance. init must run before paint or the pointer
 * calls, since it builds both elements.
 */
package com.game.scene;

import com.android.b.g;
import com.engine.ui.UiElement;

/** The panel the pause menu's second button opens: a panel and its close button. */
public final class PopupPanel {
	/** 1: opened from the pause menu. */
	public static byte mode;
	UiElement panel, closeButton;
	private static PopupPanel instance;

	public static PopupPanel getInstance() {
		if (instance == null) {
			instance = new PopupPanel();
		}
		return instance;
	}

	public final void init() {
		panel = new UiElement(5, 2);
		closeButton = new UiElement(5, 3);
		closeButton.setFrame(0);
	}

	public final void paint(g g) {
		panel.paint(g);
		closeButton.paint(g);
	}

	public final void onPointerPressed(int x, int y) {
		// The close button shows frame 1 only while the pointer is over it.
		closeButton.setFrame(closeButton.bounds.contains(x, y) ? 1 : 0);
	}

	public final void onPointerReleased(int x, int y) {
		closeButton.setFrame(0);
		// Only a release inside the button closes the panel, so sliding off first cancels. Closing
		// clears MainScreen.showingPanel.
		if (closeButton.bounds.contains(x, y)) {
			MainScreen.showingPanel = false;
		}
	}

	public final void onPointerDragged(int x, int y) {
		onPointerPressed(x, y);
	}
}
