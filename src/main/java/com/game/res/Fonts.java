/*
 * Holds one shared font, Dialog at 22 points, which Game's message uses.
 */
package com.game.res;

import java.awt.Font;

public final class Fonts {
	public static Font defaultFont = new Font(Font.DIALOG, Font.PLAIN, 22);
}
