/*
 * Reads one level of the map file into the static flags and objects, which World.load,
 * AnimationLoader and Game then read.
 */
package com.engine.map;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The map file holds the levels one after another, each a byte of flags, a byte count of objects
 * and, for each object, a byte type, a short x and a short distance.
 */
public final class MapLoader {
	public static byte flags;
	/** The loaded level's objects: {type, x, distance}. */
	public static short[][] objects;

	public static void load(int level, String path) {
		try (DataInputStream in = new DataInputStream(MapLoader.class.getResourceAsStream("/" + path))) {
			// The file has no index, so levels 0..level-1 are parsed and overwritten to reach the
			// wanted one. Asking for a level past the file's end reaches EOF and throws.
			for (int i = 0; i <= level; i++) {
				flags = in.readByte();
				objects = new short[in.readByte()][];
				for (int j = 0; j < objects.length; j++) {
					objects[j] = new short[] { in.readByte(), in.readShort(), in.readShort() };
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
