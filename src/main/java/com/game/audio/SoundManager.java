/*
 * Plays numbered sound effects through one shared instance, caching one opened Clip per id.
 */
package com.game.audio;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/** Plays sound/<id>.wav where the machine has an audio line, and nothing otherwise. */
public final class SoundManager {
	Hashtable clips = new Hashtable();
	private static SoundManager instance;

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public final void play(int id) {
		try {
			Clip clip = (Clip) clips.get(Integer.valueOf(id));
			// A clip is cached only once it has opened. After a failure, such as a missing file,
			// the next play tries again.
			if (clip == null) {
				clip = AudioSystem.getClip();
				clip.open(AudioSystem.getAudioInputStream(SoundManager.class.getResource("/sound/" + id + ".wav")));
				clips.put(Integer.valueOf(id), clip);
			}
			// Rewinding first lets a repeat play restart a sound that is still playing or has
			// ended.
			clip.setFramePosition(0);
			clip.start();
		} catch (Exception e) {
			// no audio line
		}
	}

	public final void stopAll() {
		// Stops without rewinding; play rewinds anyway.
		for (Enumeration e = clips.elements(); e.hasMoreElements();) {
			((Clip) e.nextElement()).stop();
		}
	}
}
