// Stand-in for AndEngine's TextureRegion: plain stand-in; its pixel size is read from the PNG header of the asset, nothing is decoded.
package org.andengine.opengl.texture.region;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.c.b_2;

public class TextureRegion implements org.andengine.opengl.c.c.d {
	private final b_2 mTexture;
	private final float mX, mY;
	private float mWidth, mHeight;

	public TextureRegion(b_2 pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			in.readFully(new byte[16]);
			mWidth = in.readInt();
			mHeight = in.readInt();
		} catch (IOException e) {
			Log.e("TextureRegion", "Failed loading asset: " + pAssetPath, e);
		}
	}

	@Override
	public float b() {
		return mWidth;
	}

	@Override
	public float c() {
		return mHeight;
	}

	@Override
	public float d() {
		return mX / mTexture.getWidth();
	}

	@Override
	public float e() {
		return (mX + mWidth) / mTexture.getWidth();
	}

	@Override
	public float f() {
		return mY / mTexture.getHeight();
	}

	@Override
	public float g() {
		return (mY + mHeight) / mTexture.getHeight();
	}
}
