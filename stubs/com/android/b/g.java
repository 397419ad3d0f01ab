package com.android.b;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Stand-in for the porting layer's graphics: draws on a java.awt Graphics2D. Anchor bits: 1
 * HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM.
 */
public final class g {
	Graphics2D graphics;
	AffineTransform saved;

	public g(Graphics2D graphics) {
		this.graphics = graphics;
	}

	/** Draws the image with its anchor point at (x, y). */
	public final void a(h img, int x, int y, int anchor) {
		graphics.drawImage(img.image, left(x, img.image.getWidth(), anchor),
				top(y, img.image.getHeight(), anchor), null);
	}

	/** Sets the clip. */
	public final void a(int x, int y, int w, int h) {
		graphics.setClip(x, y, w, h);
	}

	/** Scales about (px, py) until c() restores. */
	public final void a(float sx, float sy, int px, int py) {
		saved = graphics.getTransform();
		graphics.translate(px, py);
		graphics.scale(sx, sy);
		graphics.translate(-px, -py);
	}

	public final void c() {
		graphics.setTransform(saved);
	}

	public final void fillRect(int x, int y, int w, int h, int argb) {
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(x, y, w, h);
	}

	/** Draws the w×h region of the image at (sx, sy) with its top left at (x, y). */
	public final void drawRegion(h img, int sx, int sy, int w, int h, int x, int y) {
		graphics.drawImage(img.image, x, y, x + w, y + h, sx, sy, sx + w, sy + h, null);
	}

	public final void drawString(String text, int x, int y, int anchor, int rgb, Font font) {
		graphics.setFont(font);
		graphics.setColor(new Color(rgb));
		FontMetrics metrics = graphics.getFontMetrics();
		graphics.drawString(text, left(x, metrics.stringWidth(text), anchor),
				top(y, metrics.getHeight(), anchor) + metrics.getAscent());
	}

	static int left(int x, int w, int anchor) {
		return (anchor & 1) != 0 ? x - w / 2 : (anchor & 8) != 0 ? x - w : x;
	}

	static int top(int y, int h, int anchor) {
		return (anchor & 2) != 0 ? y - h / 2 : (anchor & 32) != 0 ? y - h : y;
	}
}
