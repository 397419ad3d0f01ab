/*
 * Writes and reads a fixed 14-byte save: seven pairs of an unlock flag from Game.levelUnlocked and
 * a best rating, level by level. Each save rewrites the whole file.
 */
package com.engine.save;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.game.Game;

/** save.dat in the working directory: for each level, whether it is unlocked and its best rating. */
public final class SaveData {
	public static byte[] bestRating = new byte[7];
	static File file = new File("save.dat");

	public static void save() {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			for (int i = 0; i < 7; i++) {
				out.writeBoolean(Game.levelUnlocked[i]);
				out.writeByte(bestRating[i]);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Keeps the current level's rating when it is better, and saves. */
	public static void recordResult() {
		int rating = Game.getRating(Game.ratingValue);
		// Ratings run 0..2. With the initial 0, a rating of 0 never saves, and a changed unlock
		// reaches the file only with a better rating or another save call.
		if (rating > bestRating[Game.currentLevel]) {
			bestRating[Game.currentLevel] = (byte) rating;
			save();
		}
	}

	/** Reads save.dat back; with none, only level 0 is open. */
	public static void load() {
		// Without a file, the arrays keep their current values. A shorter file throws after
		// filling the pairs it could read.
		if (!file.exists()) {
			return;
		}
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			for (int i = 0; i < 7; i++) {
				Game.levelUnlocked[i] = in.readBoolean();
				bestRating[i] = in.readByte();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
