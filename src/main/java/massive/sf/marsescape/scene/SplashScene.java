/*
 * Plays a timed splash: a background and an art image are shown, then fade rectangles darken them
 * and the controller is asked for scene 2. loadScene must load both images into the atlas before
 * loadAssets builds the sprites and registers three one-shot timers counted from that call. The
 * blue tint sits between the background and the art, so it dims only the background, while the
 * black rectangle above the art covers the whole screen.
 */
package massive.sf.marsescape.scene;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.ColorPalette;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.color.Color;

public class SplashScene extends Scene {

	
	private TextureRegion artRegion, backgroundRegion;
	private BuildableBitmapTextureAtlas splashAtlas;

	public SplashScene(BasicAndActivity screenRoot) {
		super(screenRoot);
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		// Both images share one 1024 by 2048 atlas; the base path set below is static and stays in
		// effect for later asset loads.
		splashAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/splash/");

		backgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashAtlas, activity, "splash_bg.png");
		

		artRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashAtlas, activity, "splash_art.png");
		
		splashAtlas.build(
				new BlackPawnTextureAtlasBuilder(0, 1, 4));
		splashAtlas.load();
	}

	@Override
	public void unloadScene() {
		if (splashAtlas != null) splashAtlas.unload();
	}

	@Override
	public void loadAssets() {

		final Sprite backgroundSprite = new Sprite(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				backgroundRegion, vboManager);
		
		// Both full-screen rectangles start transparent and become visible only through the
		// timers.
		final Rectangle backgroundFade = new Rectangle(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, vboManager);
		backgroundFade.setColor(ColorPalette.BLUE_LIGHT);
		backgroundFade.setAlpha(0);
		
		final Sprite artSprite = new Sprite(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				artRegion, vboManager);
		
		final Rectangle artFade = new Rectangle(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, vboManager);
		artFade.setColor(Color.BLACK);
		artFade.setAlpha(0);
		

		attachChild(backgroundSprite);
		attachChild(backgroundFade);
		attachChild(artSprite);
		attachChild(artFade);
		
		// From 0.7 s to 1.5 s the blue tint rises to 60 % opacity.
		registerUpdateHandler(new TimerHandler(0.7f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				backgroundFade.registerEntityModifier(new AlphaModifier(0.8f, 0, 0.6f));
				
			}
		}));

		// From 1.35 s the screen turns fully black within 0.1 s, finishing at 1.45 s, just before
		// the switch.
		registerUpdateHandler(new TimerHandler(1.35f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				artFade.registerEntityModifier(new AlphaModifier(0.1f, 0, 1));
				
			}
		}));

		
		// At 1.5 s both fades have finished, and control passes to scene 2.
		registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				activity.getController().showScene(2);
			}
		}));

	}

}
