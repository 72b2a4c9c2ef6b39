// Stand-in for AndEngine's Music (written here as org.andengine.a.b.a_2): plain stand-in, keeps flags only, plays nothing.
package org.andengine.a.b;

import org.andengine.audio.music.MusicManager;

public class a_2 {
	private final MusicManager mManager;
	public volatile boolean playing, paused, looping, released;
	public volatile float volume = 1;

	a_2(MusicManager pManager) {
		mManager = pManager;
		pManager.music.add(this);
	}

	public void d() {
		playing = true;
		paused = false;
	}

	public void e() {
		playing = false;
		paused = true;
	}

	public void f() {
		playing = paused = false;
	}

	public void g() {
		f();
		released = true;
		mManager.music.remove(this);
	}

	public void a(boolean pLooping) {
		looping = pLooping;
	}

	public void a(float pVolume) {
		volume = pVolume;
	}
}
