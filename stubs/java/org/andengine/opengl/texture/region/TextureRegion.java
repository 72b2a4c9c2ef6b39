// Stand-in for AndEngine's TextureRegion: plain stand-in; its pixel size is read from the PNG header of the asset, nothing is decoded.
package org.andengine.opengl.texture.region;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final float mX, mY;
	private float mWidth, mHeight;

	public TextureRegion(ITexture pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		// Bytes 16–23 of a PNG are the IHDR width and height; on a failed read both stay 0 and
		// only a log line marks it.
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			in.readFully(new byte[16]);
			mWidth = in.readInt();
			mHeight = in.readInt();
		} catch (IOException e) {
			Log.e("TextureRegion", "Failed loading asset: " + pAssetPath, e);
		}
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public float getU() {
		return mX / mTexture.getWidth();
	}

	@Override
	public float getU2() {
		return (mX + mWidth) / mTexture.getWidth();
	}

	@Override
	public float getV() {
		return mY / mTexture.getHeight();
	}

	@Override
	public float getV2() {
		return (mY + mHeight) / mTexture.getHeight();
	}
}
