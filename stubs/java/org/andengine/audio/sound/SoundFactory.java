// Stand-in for AndEngine's SoundFactory: plain stand-in, checks that the asset exists.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.sound.SoundManager;

public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager pManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Sound(pManager);
	}
}
