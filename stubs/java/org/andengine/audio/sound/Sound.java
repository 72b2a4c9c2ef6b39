// Stand-in for AndEngine's Sound: plain stand-in, keeps flags only, plays nothing.
package org.andengine.audio.sound;

import org.andengine.audio.sound.SoundManager;

public class Sound {
	private final SoundManager mManager;
	public volatile int plays;
	public volatile boolean released;
	public volatile float volume = 1;

	Sound(SoundManager pManager) {
		mManager = pManager;
		pManager.sounds.add(this);
	}

	public void setVolume(float pVolume) {
		volume = pVolume;
	}

	public void play() {
		plays++;
	}

	public void release() {
		released = true;
		mManager.sounds.remove(this);
	}
}
