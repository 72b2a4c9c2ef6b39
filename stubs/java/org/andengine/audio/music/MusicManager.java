// Stand-in for AndEngine's MusicManager: plain stand-in, keeps the music not yet released.
package org.andengine.audio.music;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MusicManager {
	public final Set<Music> music = ConcurrentHashMap.newKeySet();
}
