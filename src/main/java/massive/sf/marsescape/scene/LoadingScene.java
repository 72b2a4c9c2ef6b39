/*
 * Shows a single full-screen loading image centred on the camera. loadScene must run first to load
 * the image into its texture atlas; loadAssets then places the sprite, and unloadScene frees the
 * texture and drops both references.
 */
package massive.sf.marsescape.scene;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

public class LoadingScene extends Scene {


	private TextureRegion loadingRegion;
	private BuildableBitmapTextureAtlas loadingAtlas;

	public LoadingScene(BasicAndActivity screenRoot) {
		super(screenRoot);
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		// A 1024 by 512 atlas with premultiplied-alpha bilinear filtering holds the one image.
		loadingAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		loadingRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(loadingAtlas, activity, "gfx/general/loadingall.png");

		// Building places the region in the atlas and has to come before load uploads it.
		loadingAtlas.build(
				new BlackPawnTextureAtlasBuilder(0, 1, 4));
		loadingAtlas.load();
	}

	@Override
	public void unloadScene() {
		if (loadingAtlas != null) loadingAtlas.unload();
		loadingRegion = null;
		// Clearing the fields means a second unloadScene call finds a null atlas and unloads
		// nothing.
		loadingAtlas = null;
	}

	@Override
	public void loadAssets() {
		attachChild(new Sprite(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f, loadingRegion, vboManager));
	}

}
