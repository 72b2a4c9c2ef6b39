/*
 * Shows a question image with a "no" and a "yes" sprite over whatever lies beneath, drawing no
 * background of its own. loadScene packs the three images into an atlas and must run before
 * loadAssets creates the sprites. isYesPressed hit-tests only the yes sprite.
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

public class QuestionDialogScene extends Scene {

	private BuildableBitmapTextureAtlas atlas;
	private Sprite questionSprite, noSprite, yesSprite;
	private TextureRegion questionTexture;
	private TextureRegion yesTexture;
	private TextureRegion noTexture;

	public QuestionDialogScene(BasicAndActivity context) {
		super(context);
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		atlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/general/");
		questionTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "question.png");
		yesTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "yes.png");
		noTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "no.png");
		atlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 4));
		atlas.load();
	}

	@Override
	public void unloadScene() {
		if (atlas != null) {
			atlas.unload();
		}
	}

	@Override
	public void loadAssets() {
		setBackgroundEnabled(false);

		// The question sits at the top center at x 400. "No" and "yes" share y 200, with "no" on
		// the left at 210 and "yes" on the right at 590.
		questionSprite = new Sprite(400, 280, questionTexture,
				vboManager);
		noSprite = new Sprite(210, 200, noTexture, vboManager);
		yesSprite = new Sprite(590, 200, yesTexture, vboManager);
		attachChild(questionSprite);
		attachChild(noSprite);
		attachChild(yesSprite);
	}

	/**
	 * Works only after loadAssets has created yesSprite. The point is tested against that sprite's
	 * bounds.
	 */
	public boolean isYesPressed(float x, float y) {
		return yesSprite.contains(x, y);
	}
}
