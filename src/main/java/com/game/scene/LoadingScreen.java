/*
 * Spreads level loading over successive update calls, using progress both to pick the step and to
 * size the bar drawn in paint. Each step releases the menu, unloads the menu sheet, loads the map,
 * collects object types, loads animations, loads the game sheet or loads the world and mode. It
 * then jumps progress to a value inside the next range. From 80 it counts up by one per call, and
 * at 100 Game.startGame runs. Images are loaded in init only when absent and freed in release.
 */
package com.game.scene;

import com.android.b.g;
import com.engine.anim.AnimationLoader;
import com.engine.map.MapLoader;
import com.engine.ui.UiSheets;
import com.engine.world.World;
import com.game.Game;
import com.game.util.GraphicsUtil;

public final class LoadingScreen implements Scene {
	com.android.b.h loadImage1, loadImage2;
	int progress;
	com.android.b.h loadImage3;
	public LoadingScreen() {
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
			Game.startGame();
		} else {
			if (progress <= 0) {
				Game.resetScene();
				if (Game.background != null) {
					// Frees the background shared with the menus; MainMenu reloads it when it
					// finds the field null.
					Game.background.f();
					Game.background = null;
				}
				Game.releaseMenu();
				System.gc();
				progress = 8;
			} else if (progress < 10) {
				UiSheets.unloadSheet(UiSheets.menuSheet);
				System.gc();
				progress = 13;
			} else if (progress < 15) {
				MapLoader.load(Game.currentLevel, "data/m.bin");
				progress = 22;
			} else if (progress < 25) {
				int[] array = AnimationLoader.readObjectTypes(Game.currentLevel);
				// The array is sized three shorter than the input, matching one entry each of
				// types 0, 1 and 2. E.g. [0, 1, 2, 7, 9] yields [7, 9].
				Game.levelObjectTypes = new int[array.length - 3];
				int n = 0;

				// types 0, 1 and 2 are skipped
				for (int i = 0; i < array.length; i++) {
					if (array[i] == 0 || array[i] == 1 || array[i] == 2) {
						continue;
					}
					Game.levelObjectTypes[n++] = array[i];
				}
				progress = 32;
			} else if (progress < 35) {
				// Depends on levelObjectTypes from the previous step, so these two steps must keep
				// their order.
				AnimationLoader.load("data/a.bin", Game.levelObjectTypes, World.animationSet,
						World.frameSet);
				AnimationLoader.prepare(World.frameSet);
				progress = 39;
			} else if (progress < 40) {
				UiSheets.loadSheet(UiSheets.gameSheet);
				progress = 42;
			} else if (progress < 45) {
				World.load(Game.currentLevel);

				// The first flag set, checked in the order 1, 2, 4, 8, picks mode 1 to 4. With
				// none set, gameMode keeps its previous value.
				if (Game.hasModeFlag((byte) 1)) {
					Game.gameMode = 1;
				} else if (Game.hasModeFlag((byte) 2)) {
					Game.gameMode = 2;
				} else if (Game.hasModeFlag((byte) 4)) {
					Game.gameMode = 3;
				} else if (Game.hasModeFlag((byte) 8)) {
					Game.gameMode = 4;
				}
				Game.applyGameMode(Game.gameMode);
				Game.initLevel();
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
			// The rectangle's width scales with progress: if c() returns 300, progress 50 spans
			// 150 from the bar image's left edge. The later full-screen call restores the 480 by
			// 800 rectangle.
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
