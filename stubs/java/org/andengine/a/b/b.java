// Stand-in for AndEngine's MusicFactory (written here as org.andengine.a.b.b): plain stand-in, checks that the asset exists.
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.MusicManager;

public class b {
	public static a_2 a(MusicManager pManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new a_2(pManager);
	}
}
