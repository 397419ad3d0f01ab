/*
 * Runs the game in a desktop window. Swing's mouse events are queued, and one endless loop on the
 * main thread hands them to the current screen. The loop then updates that screen and paints it
 * into an offscreen image, which the panel copies on repaint.
 */
package com.game;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

import com.android.b.g;
import com.engine.save.SaveData;
import com.game.scene.Scene;
import com.game.scene.SplashScreen;

/** Opens a 480×800 window for the phone's screen, the mouse as its pointer, and runs the screens in it. */
public final class Main {
	/** Pointer events {kind, x, y}, kind 0 press, 1 release, 2 drag, handled on the loop's thread. */
	static Vector events = new Vector();

	public static void main(String[] args) {
		BufferedImage screen = new BufferedImage(480, 800, BufferedImage.TYPE_INT_RGB);
		JPanel panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics graphics) {
				graphics.drawImage(screen, 0, 0, null);
			}
		};
		panel.setPreferredSize(new Dimension(480, 800));
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Vector's methods are synchronized, so this add on the Swing thread and the
				// loop's remove each run whole.
				events.addElement(new int[] { 0, e.getX(), e.getY() });
			}

			public void mouseReleased(MouseEvent e) {
				events.addElement(new int[] { 1, e.getX(), e.getY() });
			}

			public void mouseDragged(MouseEvent e) {
				events.addElement(new int[] { 2, e.getX(), e.getY() });
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		JFrame frame = new JFrame("Shooter");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		frame.setResizable(false);
		frame.pack();
		frame.setVisible(true);

		new Game();
		// Saved unlocks are read before any screen inits.
		SaveData.load();
		// The splash screen, state 32, starts with pendingAction 21. The tests reach the title,
		// state 21, the same way.
		SplashScreen.pendingAction = 21;
		Game.setState(32);
		g g = new g(screen.createGraphics());
		while (true) {
			while (!events.isEmpty()) {
				int[] e = (int[]) events.remove(0);
				// Looked up for each event, since a handler may change state and the next event
				// then belongs to the new screen.
				Scene scene = Game.screen(Game.currentState);
				if (e[0] == 0) {
					scene.onPointerPressed(e[1], e[2]);
				} else if (e[0] == 1) {
					scene.onPointerReleased(e[1], e[2]);
				} else {
					scene.onPointerDragged(e[1], e[2]);
				}
			}
			// The loop has no wait of its own. Screens that call FrameClock.tick in update hold it
			// to 50 ms a frame.
			Game.screen(Game.currentState).update();
			Game.screen(Game.currentState).paint(g);
			panel.repaint();
		}
	}
}
