// Stand-in for AndEngine's EngineOptions: plain stand-in; options are only kept.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	public static class AudioOptions {
		public boolean sound, music;

		public AudioOptions setNeedsSound(boolean needsSound) {
			sound = needsSound;
			return this;
		}

		/**
		 * Returns nothing here, while AndEngine's setNeedsMusic returns the options for chaining.
		 */
		public void setNeedsMusic(boolean needsMusic) {
			music = needsMusic;
		}
	}

	public static class ConfigChooserOptions {
		public boolean requestedMultiSampling;

		public void setRequestedMultiSampling(boolean pRequestedMultiSampling) {
			requestedMultiSampling = pRequestedMultiSampling;
		}
	}

	public static class TouchOptions {
		public boolean multiTouch;

		public void setNeedsMultiTouch(boolean needsMultiTouch) {
			multiTouch = needsMultiTouch;
		}
	}

	public static class RenderOptions {
		private final ConfigChooserOptions configChooserOptions = new ConfigChooserOptions();

		public ConfigChooserOptions getConfigChooserOptions() {
			return configChooserOptions;
		}
	}

	private final Camera camera;
	private final AudioOptions audio = new AudioOptions();
	private final RenderOptions render = new RenderOptions();
	private final TouchOptions touch = new TouchOptions();
	private WakeLockOptions wakeLock;

	/**
	 * Fullscreen, orientation and resolution policy are dropped here; AndEngine's EngineOptions
	 * keeps them.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, FillResolutionPolicy policy, Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audio;
	}

	public RenderOptions getRenderOptions() {
		return render;
	}

	public TouchOptions getTouchOptions() {
		return touch;
	}

	public void setWakeLockOptions(WakeLockOptions wakeLock) {
		this.wakeLock = wakeLock;
	}
}
