// Stand-in for AndEngine's SoundManager: plain stand-in, keeps the sounds not yet released.
package org.andengine.audio.sound;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SoundManager {
	public final Set<org.andengine.a.c.a_2> sounds = ConcurrentHashMap.newKeySet();
}
