/*
 * Turns layout entries into rectangle arrays and keeps the loaded sheet images by name. UiElement
 * and UiText read them through getRect and image.
 */
package com.engine.ui;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import com.android.b.h;
import com.game.util.GraphicsUtil;

/**
 * The layout (ui/layout.properties: "sheet.id = x y w h sx sy", the frames lying side by side
 * from (sx, sy) in the sheet's image) and the two sheet images: sheets 1 and 2 draw from the menu
 * image, the others from the game image.
 */
public final class UiSheets {
	public static final String menuSheet = "ui/menu", gameSheet = "ui/game";
	static Properties layout = new Properties();
	static Hashtable images = new Hashtable();

	static {
		// Runs once, on the class's first use. If the layout cannot be read, the class fails to
		// initialise.
		try {
			layout.load(UiSheets.class.getResourceAsStream("/ui/layout.properties"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** {x, y, w, h, sx, sy} */
	public static short[] getRect(int sheet, int id) {
		// Sheet 1, id 8 reads key "1.8". Numbers must be split by single spaces; a missing key or
		// a doubled space makes this throw. UiElement needs all six numbers, UiText only the first
		// three.
		String[] values = layout.getProperty(sheet + "." + id).split(" ");
		short[] rect = new short[values.length];
		for (int i = 0; i < values.length; i++) {
			rect[i] = Short.parseShort(values[i]);
		}
		return rect;
	}

	public static void loadSheet(String name) {
		images.put(name, GraphicsUtil.loadImage(name, false));
	}

	public static void unloadSheet(String name) {
		// Unloading a name that is not loaded does nothing.
		h image = (h) images.remove(name);
		if (image != null) {
			image.f();
		}
	}

	/** The sheet's image, or null while it is not loaded. */
	public static h image(int sheet) {
		return (h) images.get(sheet <= 2 ? menuSheet : gameSheet);
	}
}
