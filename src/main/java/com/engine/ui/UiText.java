package com.engine.ui;

import java.awt.Font;

import com.android.b.g;

/** Lines of text drawn from the top of its rectangle, placed across it by anchor. */
public final class UiText {
	public int anchor, color, fontStyle;
	public Font font;
	short[] rect;
	String[] lines = {};

	public UiText(int sheet, int id) {
		rect = UiSheets.getRect(sheet, id);
	}

	/** '|' starts a new line. */
	public final void setText(String text) {
		lines = text.split("\\|");
	}

	public final void paint(g g) {
		// Anchor bit 1 puts x at the rectangle's middle, otherwise bit 8 puts it at the right
		// edge, otherwise it stays at the left. The anchor also goes to drawString, so each line
		// aligns on that x.
		int x = rect[0] + ((anchor & 1) != 0 ? rect[2] / 2 : (anchor & 8) != 0 ? rect[2] : 0);
		for (int i = 0; i < lines.length; i++) {
			// font must be set before paint. With size 22, line i sits 28·i below the rectangle's
			// top.
			g.drawString(lines[i], x, rect[1] + i * (font.getSize() + 6), anchor, color, font.deriveFont(fontStyle));
		}
	}
}
