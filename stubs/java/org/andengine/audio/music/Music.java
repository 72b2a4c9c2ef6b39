// Stand-in for AndEngine's Music: plain stand-in, keeps flags only, plays nothing.
package org.andengine.audio.music;

import org.andengine.audio.music.MusicManager;

public class Music {
	private final MusicManager mManager;
	public volatile boolean playing, paused, looping, released;
	public volatile float volume = 1;

	Music(MusicManager pManager) {
		mManager = pManager;
		pManager.music.add(this);
	}

	public void play() {
		playing = true;
		paused = false;
	}

	public void pause() {
		playing = false;
		paused = true;
	}

	public void stop() {
		playing = paused = false;
	}

	/**
	 * Only clears the flags and unregisters from the manager; AndEngine's Music.release also frees
	 * the MediaPlayer it plays through.
	 */
	public void release() {
		stop();
		released = true;
		mManager.music.remove(this);
	}

	public void setLooping(boolean pLooping) {
		looping = pLooping;
	}

	public void setVolume(float pVolume) {
		volume = pVolume;
	}
}
