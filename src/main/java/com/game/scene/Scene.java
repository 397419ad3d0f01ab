/*
 * On each loop pass, queued pointer calls come first, then update, then paint, all sent to the
 * current state's screen.
 */
package com.game.scene;

import com.android.b.g;

/** A screen: Game inits the one of its current state, releases it on leaving and passes it the loop's calls. */
public interface Scene {
	void init();

	void release();

	void update();

	void paint(g g);

	void onPointerPressed(int x, int y);

	void onPointerReleased(int x, int y);

	void onPointerDragged(int x, int y);
}
