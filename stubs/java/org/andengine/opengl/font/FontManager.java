// Stand-in for AndEngine's FontManager: plain stand-in, keeps the set of loaded fonts.
package org.andengine.opengl.font;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FontManager {
	public final Set<Font> loaded = ConcurrentHashMap.newKeySet();
}
