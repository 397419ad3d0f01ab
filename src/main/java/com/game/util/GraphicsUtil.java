/*
 * Loads images and draws full-screen fills and digit strings on g.
 */
package com.game.util;

import java.io.IOException;

import javax.imageio.ImageIO;

import com.android.b.g;
import com.android.b.h;

public final class GraphicsUtil {
	/** Reads name + ".png" from the classpath. */
	public static h loadImage(String name, boolean flag) {
		try {
			// A missing file gives a null URL, which ImageIO.read rejects with an unchecked
			// exception rather than the IOException caught here.
			return new h(ImageIO.read(GraphicsUtil.class.getResource("/" + name + ".png")));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void fillScreen(g g, int argb) {
		g.fillRect(0, 0, 480, 800, argb);
	}

	/** Draws each digit of text as its cell of the digit strip, the digits centred in rect {x, y, w, h}. */
	public static void drawNumber(g g, h digits, String text, short[] rect, int cellWidth, int cellHeight) {
		// Rect {100, 50, 200, 40}, text "123" and 20×30 cells give x = 100 + (200 - 60) / 2 = 170
		// and y = 55. Digit 2 comes from source x 40.
		int x = rect[0] + (rect[2] - text.length() * cellWidth) / 2;
		int y = rect[1] + (rect[3] - cellHeight) / 2;
		for (int i = 0; i < text.length(); i++) {
			g.drawRegion(digits, (text.charAt(i) - '0') * cellWidth, 0, cellWidth, cellHeight,
					x + i * cellWidth, y);
		}
	}
}
