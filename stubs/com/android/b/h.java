package com.android.b;

import java.awt.image.BufferedImage;

/** Stand-in for the porting layer's image: holds a java.awt BufferedImage. */
public final class h {
	public BufferedImage image;

	public h(BufferedImage image) {
		this.image = image;
	}

	/** The width. */
	public final int c() {
		return image.getWidth();
	}

	/** Frees the image. */
	public final void a() {
		image = null;
	}

	/** Frees the image. */
	public final void f() {
		image = null;
	}
}
