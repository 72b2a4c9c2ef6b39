package massive.sf.marsescape.scene.gameend;

import java.util.ArrayList;

import org.andengine.entity.scene.background.IBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * Auto-scrolling parallax background with two channels, A and B. Each update a channel's offset
 * grows by its rate times the elapsed seconds; a layer moves by its factor times the offset of its
 * channel. The colour is only used by a renderer.
 */
public class Parallax implements IBackground {

	/**
	 * The rates are volatile because setRateA and setRateB may run on another thread; the offsets
	 * are only touched by onUpdate.
	 */
	private volatile float rateA, rateB;
	private float offsetA, offsetB;
	private final ArrayList<Layer> layersA = new ArrayList<Layer>(), layersB = new ArrayList<Layer>();

	public Parallax(float red, float green, float blue, float rateA, float rateB) {
		this.rateA = rateA;
		this.rateB = rateB;
	}

	public void addLayerA(Layer layer) {
		layersA.add(layer);
	}

	public void addLayerB(Layer layer) {
		layersB.add(layer);
	}

	/**
	 * Sets channel A's rate; may be called from any thread.
	 */
	public void setRateA(float rate) {
		rateA = rate;
	}

	public void setRateB(float rate) {
		rateB = rate;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		// A rate of 30 over 0.5 s adds 15 to the offset. A negative rate makes the offset shrink.
		offsetA += rateA * secondsElapsed;
		offsetB += rateB * secondsElapsed;
	}

	@Override
	public void reset() {
	}

	public static class Layer {
		final float factor;
		final Sprite sprite;

		public Layer(float factor, Sprite sprite) {
			this.factor = factor;
			this.sprite = sprite;
		}
	}
}
