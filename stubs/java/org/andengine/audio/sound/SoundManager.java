// Stand-in for AndEngine's SoundManager: plain stand-in, keeps the sounds not yet released.
package org.andengine.audio.sound;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SoundManager {
	public final Set<Sound> sounds = ConcurrentHashMap.newKeySet();
}
