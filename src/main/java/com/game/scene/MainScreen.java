/*
 * Acts as a hub with four menu buttons and two overlays selected by static flags. showingPanel
 * routes painting and input to PopupPanel. showingSubmenu draws the ConfirmDialog singleton with
 * its own scale animation. init builds the dialog elements and the panel, so it has to run before
 * either overlay opens. Releases on the four buttons lead, by index, to state 5, the panel in mode
 * 1, help through state 16 with mode 1, and the dialog. Confirming hands action 3 to SplashScreen
 * through state 32.
 */
package com.game.scene;

import com.android.b.g;
import com.engine.ui.UiElement;
import com.game.Game;
import com.game.audio.SoundManager;
import com.game.util.FrameClock;
import com.game.util.GraphicsUtil;

public final class MainScreen implements Scene{
	/**
	 * Both flags are cleared in init, and cancel clears showingSubmenu. If the dialog is still up
	 * at release, it is dismissed through Game.
	 */
	public static boolean showingSubmenu, showingPanel;
	UiElement topButton, bottomButton;
	UiElement[] menuButtons, menuButtonIcons;
	boolean paused = false;

	public MainScreen() {
	}

	@Override
	public final void init() {
		topButton = new UiElement(4, 1);
		bottomButton = new UiElement(4, 2);
		menuButtons = new UiElement[4];
		menuButtonIcons = new UiElement[4];
		// Sheet ids do not follow array order. The index decides the action on release, e.g.
		// menuButtons[1], id 6, opens the panel.
		menuButtons[0] = new UiElement(4, 3);
		menuButtons[1] = new UiElement(4, 6);
		menuButtons[2] = new UiElement(4, 5);
		menuButtons[3] = new UiElement(4, 4);
		menuButtonIcons[0] = new UiElement(4, 7);
		menuButtonIcons[1] = new UiElement(4, 10);
		menuButtonIcons[2] = new UiElement(4, 9);
		menuButtonIcons[3] = new UiElement(4, 8);
		for (int i = 0; i < menuButtons.length; i++) {
			menuButtons[i].setFrame(0);
			// Each icon shows the frame equal to its index.
			menuButtonIcons[i].setFrame(i);
		}
		showingSubmenu = false;
		showingPanel = false;
		// The dialog's elements are rebuilt on every init, but its scaleIndex and closing are left
		// as they were. Cancel resets them to 0 and false.
		ConfirmDialog submenu = ConfirmDialog.getInstance();
		submenu.background = new UiElement(3, 1);
		submenu.title = new UiElement(3, 4);

		submenu.title.setFrame(0);
		submenu.confirmButton = new UiElement(3, 2);
		submenu.confirmButton.setFrame(0);
		submenu.cancelButton = new UiElement(3, 3);
		submenu.cancelButton.setFrame(0);
		PopupPanel.getInstance().init();
	}

	@Override
	public final void release() {
		if (showingSubmenu) {
			Game.dismissDialog();
		}
	}

	@Override
	public final void update() {
		FrameClock.tick();
	}
	@Override
	public final void paint(g g) {
		Game.paintBackground(g);
		Game.paintOverlay(g);
		// When painting, showingPanel takes priority over showingSubmenu; presses test
		// showingSubmenu first.
		if (showingPanel) {
			PopupPanel.getInstance().paint(g);
		} else {
			// The dim fill sits under both the dialog and the plain menu.
			GraphicsUtil.fillScreen(g, -872415232);
			if (showingSubmenu) {
				ConfirmDialog submenu = ConfirmDialog.getInstance();
				g.a(submenu.scaleSteps[submenu.scaleIndex], submenu.scaleSteps[submenu.scaleIndex], 240, 400);
				submenu.background.paint(g);
				submenu.title.paint(g);
				submenu.confirmButton.paint(g);
				submenu.cancelButton.paint(g);
				g.c();
				// Like the results scene, the step moves after drawing, but reaching either end
				// here changes no state or flag.
				if (!submenu.closing) {
					if (submenu.scaleIndex >= submenu.scaleSteps.length - 1) {
						submenu.scaleIndex = submenu.scaleSteps.length - 1;
					} else {
						submenu.scaleIndex++;
					}
				} else {
					if (submenu.scaleIndex <= 0) {
						submenu.scaleIndex = 0;
					} else {
						submenu.scaleIndex--;
					}
				}
			} else {
				bottomButton.paint(g);
				topButton.paint(g);
				for (int i = 0; i < menuButtons.length; i++) {
					menuButtons[i].paint(g);
					menuButtonIcons[i].paint(g);
				}
			}
		}
	}

	@Override
	public final void onPointerPressed(int x, int y) {
		if (showingSubmenu) {
			ConfirmDialog submenu = ConfirmDialog.getInstance();
			// Cancel is tested before confirm, so it wins where their bounds overlap.
			if (submenu.cancelButton.bounds.contains(x, y)) {
				submenu.cancelButton.setFrame(1);
			} else if (submenu.confirmButton.bounds.contains(x, y)) {
				submenu.confirmButton.setFrame(1);
			} else {
				submenu.confirmButton.setFrame(0);
				submenu.cancelButton.setFrame(0);
			}
		} else if (showingPanel) {
			PopupPanel.getInstance().onPointerPressed(x, y);
		} else {
			for (int i = 0; i < menuButtons.length; i++) {
				if (menuButtons[i].bounds.contains(x, y)) {
					menuButtons[i].setFrame(1);
				} else {
					menuButtons[i].setFrame(0);
				}
			}
		}
	}

	@Override
	public final void onPointerReleased(int x, int y) {
		// Releases and drags check the panel first, so if both flags were set they would reach the
		// panel while presses reach the dialog.
		if (showingPanel) {
			PopupPanel.getInstance().onPointerReleased(x, y);
		} else if (showingSubmenu) {
			ConfirmDialog submenu = ConfirmDialog.getInstance();
			submenu.cancelButton.setFrame(0);
			submenu.confirmButton.setFrame(0);
			if (submenu.cancelButton.bounds.contains(x, y)) {
				// Resetting the step makes the next opening scale in from 0 again.
				submenu.scaleIndex = 0;
				submenu.closing = false;
				showingSubmenu = false;
			} else if (submenu.confirmButton.bounds.contains(x, y)) {
				SplashScreen.pendingAction = 3;
				Game.setState(32);
			}
		} else if (menuButtons[0].bounds.contains(x, y)) {
			SoundManager.getInstance().play(11);
			Game.setState(5);
		} else if (menuButtons[1].bounds.contains(x, y)) {
			SoundManager.getInstance().play(11);
			PopupPanel.mode = 1;
			showingPanel = true;
			menuButtons[1].setFrame(0);
		} else if (menuButtons[2].bounds.contains(x, y)) {
			SoundManager.getInstance().play(11);
			HelpScreen.mode = 1;
			Game.setState(16);
			menuButtons[2].setFrame(0);
		} else if (menuButtons[3].bounds.contains(x, y)) {
			SoundManager.getInstance().play(11);
			showingSubmenu = true;
			menuButtons[3].setFrame(0);
		}
	}

	@Override
	public final void onPointerDragged(int x, int y) {
		if (showingPanel) {
			PopupPanel.getInstance().onPointerDragged(x, y);
		} else if (showingSubmenu) {
			ConfirmDialog submenu = ConfirmDialog.getInstance();
			if (submenu.cancelButton.bounds.contains(x, y)) {
				submenu.cancelButton.setFrame(1);
			} else if (submenu.confirmButton.bounds.contains(x, y)) {
				submenu.confirmButton.setFrame(1);
			} else {
				submenu.confirmButton.setFrame(0);
				submenu.cancelButton.setFrame(0);
			}
		} else {
			for (int i = 0; i < menuButtons.length; i++) {
				if (menuButtons[i].bounds.contains(x, y)) {
					menuButtons[i].setFrame(1);
				} else {
					menuButtons[i].setFrame(0);
				}
			}
		}
	}
}
