/*
 * Shared state of the confirm dialog. Its scale animation steps through scaleSteps, 0.2 to 1.0, by
 * scaleIndex, and Game.dismissDialog resets both scaleIndex and closing.
 */
package com.game.scene;

import com.engine.ui.UiElement;

public final class ConfirmDialog {
	
	UiElement background, title, confirmButton, cancelButton;
	public float[] scaleSteps = { 0.2F, 0.4F, 0.6F, 0.8F, 1.0F };
	public int scaleIndex = 0;
	public boolean closing = false;
	private static ConfirmDialog instance;

	private ConfirmDialog() {
		
	}

	/**
	 * Created on the first call; every later caller gets the same instance.
	 */
	public static ConfirmDialog getInstance() {
		if (instance == null) {
			instance = new ConfirmDialog();
		}
		return instance;
	}
}
