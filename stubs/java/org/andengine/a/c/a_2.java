// Stand-in for AndEngine's Sound (written here as org.andengine.a.c.a_2): plain stand-in, keeps flags only, plays nothing.
package org.andengine.a.c;

import org.andengine.audio.sound.SoundManager;

public class a_2 {
	private final SoundManager mManager;
	public volatile int plays;
	public volatile boolean released;
	public volatile float volume = 1;

	a_2(SoundManager pManager) {
		mManager = pManager;
		pManager.sounds.add(this);
	}

	public void a(float pVolume) {
		volume = pVolume;
	}

	public void d() {
		plays++;
	}

	public void g() {
		released = true;
		mManager.sounds.remove(this);
	}
}
