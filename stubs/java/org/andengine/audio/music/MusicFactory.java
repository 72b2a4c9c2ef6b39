// Stand-in for AndEngine's MusicFactory: plain stand-in, checks that the asset exists.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.MusicManager;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music(pManager);
	}
}
