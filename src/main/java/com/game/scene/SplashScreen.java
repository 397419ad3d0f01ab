/*
 * Runs the same staged progress bar as LoadingScreen in the other direction. It unloads the game
 * sheet and loads the menu sheet, and the remaining stages only move progress on. At 100 it
 * switches to the state held in pendingAction, which callers set before entering state 32, and
 * plays sound 0 when that action is 21.
 */
package com.game.scene;

import com.android.b.g;
import com.engine.ui.UiSheets;
import com.game.Game;
import com.game.audio.SoundManager;
import com.game.util.GraphicsUtil;

public final class SplashScreen implements Scene{
	public static byte pendingAction = 0;
	com.android.b.h loadImage1, loadImage2;
	int progress;
	com.android.b.h loadImage3;
	public SplashScreen() {
	}
	
	@Override
	public final void init() {
		if (loadImage1 == null) {
			loadImage1 = GraphicsUtil.loadImage("awf/load1", false);//手机指定位置读取指定文件。
		}
		if (loadImage2 == null) {
			loadImage2 = GraphicsUtil.loadImage("awf/load2", false);//手机指定位置读取指定文件。
		}
		if (loadImage3 == null) {
			loadImage3 = GraphicsUtil.loadImage("awf/load3", false);//手机指定位置读取指定文件。
		}
		progress = 0;

	}

	@Override
	public final void release() {
		progress = 0;
		if (loadImage1 != null) {
			loadImage1.f();
			loadImage1 = null;
		}
		if (loadImage2 != null) {
			loadImage2.f();
			loadImage2 = null;
		}
		if (loadImage3 != null) {
			loadImage3.f();
			loadImage3 = null;
		}
	}

	@Override
	public final void update() {
		if (progress >= 100) {
			Game.setState(pendingAction);
			if (pendingAction == 21) {
				SoundManager.getInstance().play(0);
			}
		} else {
			// Game.resetScene runs on every update below 100, not just in the first step.
			Game.resetScene();
			if (progress <= 0) {
				Game.resetScene();
				System.gc();
				// The stage timer and frame are zeroed once, in the first step.
				Game.stageTimer = 0;
				Game.stageFrame = 0;
				progress = 8;
			} else if (progress < 10) {
				UiSheets.unloadSheet(UiSheets.gameSheet);
				System.gc();
				progress = 13;
			} else if (progress < 15) {
				// These steps do no work. They keep the bar's jump values aligned with
				// LoadingScreen's.
				progress = 22;
			} else if (progress < 25) {
				progress = 32;
			} else if (progress < 35) {
				progress = 39;
			} else if (progress < 40) {
				UiSheets.loadSheet(UiSheets.menuSheet);
				progress = 42;
			} else if (progress < 45) {
				progress = 80;
			} else if (progress < 100) {
				progress++;
			}
		}
	}

	@Override
	public final void paint(g g) {

			g.a(0, 0, 480, 800);
			g.a(loadImage1, 240, 400, 3);
			g.a(loadImage2, 240, 400, 3);
			g.a(240 - loadImage3.c() / 2, 0, progress * loadImage3.c()
					/ 100, 800);
			g.a(loadImage3, 240 - loadImage3.c() / 2, 400, 6);
			g.a(0, 0, 480, 800);
	}

	@Override
	public final void onPointerPressed(int x, int y) {
	}

	@Override
	public final void onPointerReleased(int x, int y) {
	}

	@Override
	public final void onPointerDragged(int x, int y) {
	}

}
