/*
 * Spawns, moves, collides and draws every object of a level in play, all through static state.
 * load queues MapLoader's objects, and update runs one frame, spawning each queued object once the
 * scroll distance reaches its own. paint draws the objects. Sizes and images come from the tables
 * AnimationLoader fills, so both must hold every type in play.
 */
package com.engine.world;

import java.util.Hashtable;
import java.util.Vector;

import com.android.b.g;
import com.android.b.h;
import com.engine.map.MapLoader;
import com.game.Game;

/** Runs play: the ship (type 0), its shots (1), blasts (2) and the enemies (3..11). */
public final class World {
	/** type → {frame width, height, frames}, and type → sprite image. */
	public static Hashtable animationSet = new Hashtable(), frameSet = new Hashtable();
	public static Vector objects = new Vector();
	/** The map's objects that have not appeared yet. */
	public static Vector pending = new Vector();
	public static WorldObject ship;
	public static int speed, distance;

	/** Its centre at (x, y); a blast lasts its time of frames. */
	public static final class WorldObject {
		public int type, x, y, time = 6;

		public WorldObject(int type, int x, int y) {
			this.type = type;
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * Keeps MapLoader's rows themselves and leaves objects alone; Game.resetScene clears those.
	 */
	public static void load(int level) {
		pending.removeAllElements();
		distance = 0;
		for (int i = 0; i < MapLoader.objects.length; i++) {
			pending.addElement(MapLoader.objects[i]);
		}
	}

	static int[] size(int type) {
		return (int[]) animationSet.get(Integer.valueOf(type));
	}

	static boolean touches(WorldObject a, WorldObject b) {
		// True when the centres are nearer than half the summed widths and half the summed
		// heights. Widths 20 and 30 touch while the x gap is under 25.
		return Math.abs(a.x - b.x) * 2 < size(a.type)[0] + size(b.type)[0]
				&& Math.abs(a.y - b.y) * 2 < size(a.type)[1] + size(b.type)[1];
	}

	/** One frame of play; true once every map object has appeared and no enemy is left. */
	public static boolean update() {
		distance += speed;
		// Both loops run backwards so that removing an element does not skip the next one.
		for (int i = pending.size() - 1; i >= 0; i--) {
			short[] entry = (short[]) pending.elementAt(i);
			if (entry[2] <= distance) {
				pending.removeElementAt(i);
				// Starting at minus half the height puts the new object just above the screen's
				// top.
				objects.addElement(new WorldObject(entry[0], entry[1], -size(entry[0])[1] / 2));
			}
		}
		// A shot leaves the ship's top edge every fourth frame.
		if (Game.stageFrame % 4 == 0) {
			objects.addElement(new WorldObject(1, ship.x, ship.y - size(0)[1] / 2));
		}
		for (int i = objects.size() - 1; i >= 0; i--) {
			WorldObject o = (WorldObject) objects.elementAt(i);
			o.y += o.type == 1 ? -16 : o.type > 2 ? 4 : 0;
			// Off-screen objects leave without being counted. Only blasts count down, because of
			// the && order. A blast created with time 6 outlives six more updates and goes on the
			// seventh.
			if (o.y < -100 || o.y > 900 || o.type == 2 && --o.time < 0) {
				objects.removeElementAt(i);
			}
		}
		// The snapshot keeps indices fixed while objects are removed. contains skips an enemy that
		// an earlier shot has killed, and break lets each shot kill only one. Blasts added here
		// are not in the snapshot.
		Object[] all = objects.toArray();
		for (int i = 0; i < all.length; i++) {
			WorldObject shot = (WorldObject) all[i];
			for (int j = 0; j < all.length && shot.type == 1; j++) {
				WorldObject enemy = (WorldObject) all[j];
				if (enemy.type > 2 && objects.contains(enemy) && touches(shot, enemy)) {
					objects.removeElement(shot);
					objects.removeElement(enemy);
					objects.addElement(new WorldObject(2, enemy.x, enemy.y));
					Game.killCount++;
					// Only types 3..11 have a slot in enemyTypeIndex.
					Game.killsByType[((Integer) Game.enemyTypeIndex.get(Integer.valueOf(enemy.type))).intValue()]++;
					break;
				}
			}
		}
		boolean enemyLeft = false;
		for (int i = 0; i < objects.size(); i++) {
			enemyLeft |= ((WorldObject) objects.elementAt(i)).type > 2;
		}
		return pending.isEmpty() && !enemyLeft;
	}

	public static void paint(g g) {
		for (int i = 0; i < objects.size(); i++) {
			WorldObject o = (WorldObject) objects.elementAt(i);
			int[] size = size(o.type);
			// Each sprite frame lasts two game frames. With 4 frames at stageFrame 11, the column
			// is 11/2 % 4 = 1, starting one width in. The sprite is centred on (x, y).
			g.drawRegion((h) frameSet.get(Integer.valueOf(o.type)), Game.stageFrame / 2 % size[2] * size[0], 0,
					size[0], size[1], o.x - size[0] / 2, o.y - size[1] / 2);
		}
	}
}
