/*
 * Builds the per-level sprite tables that World draws and collides with. readObjectTypes reads
 * MapLoader's loaded level, so MapLoader.load must run first. load then fills the two tables,
 * keeping only the listed types, and prepare swaps each image name for its image. load and prepare
 * run in that order, once each, and load clears both tables first.
 */
package com.engine.anim;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.engine.map.MapLoader;
import com.game.util.GraphicsUtil;

/**
 * The animation file holds a byte count of types and, for each, a byte type, the frame's width
 * and height as shorts, a byte count of frames and the sprite image's name (UTF).
 */
public final class AnimationLoader {
	/** The loaded map's object types, after 0, 1 and 2. */
	public static int[] readObjectTypes(int level) {
		// Starts with 0, 1 and 2, so the ship, shots and blasts are always listed. Map types
		// follow in first-seen order, each once, since Vector.contains compares with
		// Integer.equals: map types 3, 4, 3 give {0, 1, 2, 3, 4}.
		Vector types = new Vector();
		for (int type = 0; type < 3; type++) {
			types.addElement(Integer.valueOf(type));
		}
		for (int i = 0; i < MapLoader.objects.length; i++) {
			Integer type = Integer.valueOf(MapLoader.objects[i][0]);
			if (!types.contains(type)) {
				types.addElement(type);
			}
		}
		int[] result = new int[types.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((Integer) types.elementAt(i)).intValue();
		}
		return result;
	}

	/** Puts, for 0, 1, 2 and the given types, {width, height, frames} into animationSet and the image's name into frameSet. */
	public static void load(String path, int[] types, Hashtable animationSet, Hashtable frameSet) {
		animationSet.clear();
		frameSet.clear();
		try (DataInputStream in = new DataInputStream(AnimationLoader.class.getResourceAsStream("/" + path))) {
			// Every record is read in full, wanted or not, so the stream stays on record
			// boundaries. A type written twice in the file keeps its last record.
			for (int n = in.readByte(); n > 0; n--) {
				int type = in.readByte();
				int[] size = { in.readShort(), in.readShort(), in.readByte() };
				String image = in.readUTF();
				boolean wanted = type < 3;
				for (int i = 0; i < types.length; i++) {
					wanted |= types[i] == type;
				}
				if (wanted) {
					animationSet.put(Integer.valueOf(type), size);
					frameSet.put(Integer.valueOf(type), image);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Replaces each image name in frameSet by the image. */
	public static void prepare(Hashtable frameSet) {
		// Putting to a key that is already present leaves the key set as it is, so the enumeration
		// visits each key once. A second call would cast an image to String and fail.
		for (Enumeration e = frameSet.keys(); e.hasMoreElements();) {
			Object type = e.nextElement();
			frameSet.put(type, GraphicsUtil.loadImage((String) frameSet.get(type), false));
		}
	}
}
