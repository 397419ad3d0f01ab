package com.game.scene;

import com.engine.ui.UiElement;

public final class MenuState {
	
	UiElement button1, button2, button3, button4;
	public float[] scaleSteps = { 0.2F, 0.4F, 0.6F, 0.8F, 1.0F };
	public int scaleIndex = 0;
	boolean locked = false;
	private static MenuState instance;

	private MenuState() {
		
	}

	/**
	 * Created on the first call; every later caller gets the same instance.
	 */
	public static MenuState getInstance() {
		if (instance == null) {
			instance = new MenuState();
		}
		return instance;
	}
}
