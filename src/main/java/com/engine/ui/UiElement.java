/*
 * An image from one sheet, placed by the layout. bounds is its tap area and rect its layout entry.
 * paint draws at rect's x and y whatever bounds holds, so setFullScreen widens only the tap area.
 */
package com.engine.ui;

import java.awt.Rectangle;

import com.android.b.g;
import com.android.b.h;

public final class UiElement {
	public Rectangle bounds;
	public int frame;
	int sheet;
	short[] rect;

	public UiElement(int sheet, int id) {
		this.sheet = sheet;
		rect = UiSheets.getRect(sheet, id);
		bounds = new Rectangle(rect[0], rect[1], rect[2], rect[3]);
	}

	public UiElement() {
	}

	public final void setFullScreen() {
		bounds = new Rectangle(0, 0, 480, 800);
	}

	public final void setFrame(int n) {
		frame = n;
	}

	/** Draws the frame, or nothing while the sheet's image is not loaded. */
	public final void paint(g g) {
		h image = UiSheets.image(sheet);
		if (image != null) {
			// Frame n's source x is sx + n·w: with w 60 and sx 10, frame 2 starts at 130.
			g.drawRegion(image, rect[4] + frame * rect[2], rect[5], rect[2], rect[3], rect[0], rect[1]);
		}
	}
}
