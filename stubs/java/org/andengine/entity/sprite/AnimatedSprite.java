// Stand-in for AndEngine's AnimatedSprite: plain stand-in; steps the tile index over time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] durations;
	private int first, last, frame;
	private boolean loop, running;
	private float millis;

	public AnimatedSprite(float x, float y, float w, float h, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, w, h, region, vbom);
	}

	public void animate(long[] durations, int first, int last, boolean loop) {
		this.durations = durations;
		this.first = first;
		this.last = last;
		this.loop = loop;
		frame = 0;
		millis = 0;
		// Any non-empty duration array is cycled; AndEngine throws IllegalArgumentException unless
		// its length equals the frame count.
		running = durations.length > 0 && last >= first;
		setCurrentTileIndex(first);
	}

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);
		if (!running) return;
		millis += dt * 1000;
		long d;
		while (running && (d = durations[frame % durations.length]) > 0 && millis >= d) {
			millis -= d;
			if (++frame > last - first) {
				if (loop) frame = 0;
				else {
					frame = last - first;
					running = false;
				}
			}
			setCurrentTileIndex(first + frame);
		}
	}
}
