// Stand-in for AndEngine's IBackground: plain stand-in, no rendering.
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

public interface IBackground extends IUpdateHandler {
}
