// Stand-in for AndEngine's EngineOptions (written here as org.andengine.b.c.c): plain stand-in; options are only kept.
package org.andengine.b.c;

public class c {
	/** Audio options: b = needs sound, a = needs music. */
	public static class Audio {
		public boolean sound, music;

		public Audio b(boolean needsSound) {
			sound = needsSound;
			return this;
		}

		public void a(boolean needsMusic) {
			music = needsMusic;
		}
	}

	public static class Flag {
		public boolean value;

		public void a(boolean value) {
			this.value = value;
		}
	}

	public static class Render {
		private final Flag multiSampling = new Flag();

		public Flag b() {
			return multiSampling;
		}
	}

	private final org.andengine.b.a.b camera;
	private final Audio audio = new Audio();
	private final Render render = new Render();
	private final Flag multiTouch = new Flag();
	private i wakeLock;

	public c(boolean fullscreen, f orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.b camera) {
		this.camera = camera;
	}

	public org.andengine.b.a.b getCamera() {
		return camera;
	}

	public Audio d() {
		return audio;
	}

	public Render e() {
		return render;
	}

	public Flag c() {
		return multiTouch;
	}

	public void a(i wakeLock) {
		this.wakeLock = wakeLock;
	}
}
