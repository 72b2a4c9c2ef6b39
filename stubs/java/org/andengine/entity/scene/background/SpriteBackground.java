// Stand-in for AndEngine's SpriteBackground: plain stand-in, no rendering.
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

public class SpriteBackground implements IBackground {
	public SpriteBackground(IEntity entity) {
	}

	public void onUpdate(float secondsElapsed) {
	}

	public void reset() {
	}
}
