// Stand-in for AndEngine's TextureManager: plain stand-in, keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TextureManager {
	public final Set<ITexture> loaded = ConcurrentHashMap.newKeySet();
}
