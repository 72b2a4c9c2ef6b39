// Stand-in for AndEngine's SoundFactory (written here as org.andengine.a.c.b): plain stand-in, checks that the asset exists.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.sound.SoundManager;

public class b {
	public static a_2 a(SoundManager pManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new a_2(pManager);
	}
}
