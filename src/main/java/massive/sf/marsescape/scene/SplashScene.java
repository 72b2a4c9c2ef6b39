package massive.sf.marsescape.scene;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.ColorPalette;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.a.b.a.b;

/**
 * Splash sequence: the background, then the art, then a key code 2 sent to the controller after
 * 1.5 seconds.
 */
public class SplashScene extends Scene {

	
	private org.andengine.opengl.c.c.d artRegion, backgroundRegion;
	private c splashAtlas;

	public SplashScene(BasicAndActivity screenRoot) {
		super(screenRoot);
	}

	@Override
	public void loadScene() throws IOException, b.a_2 {
		splashAtlas = new c(activity.getTextureManager(), 1024, 2048, org.andengine.opengl.c.g.f);

		org.andengine.opengl.c.a.a.b
		.a("gfx/splash/");

		backgroundRegion = org.andengine.opengl.c.a.a.b
				.a(splashAtlas, activity, "splash_bg.png");
		

		artRegion = org.andengine.opengl.c.a.a.b.a(splashAtlas, activity, "splash_art.png");
		
		splashAtlas.a(
				new org.andengine.opengl.c.a.b.a.a_2(0, 1, 4));
		splashAtlas.f();
	}

	@Override
	public void unloadScene() {
		if (splashAtlas != null) splashAtlas.g();
	}

	@Override
	public void loadAssets() {

		final org.andengine.c.f.d backgroundSprite = new org.andengine.c.f.d(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				backgroundRegion, scene);
		
		// These rectangles start transparent and are faded in by the timers to cover the layer
		// beneath.
		final org.andengine.c.c.b backgroundFade = new org.andengine.c.c.b(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, scene);
		backgroundFade.setColor(ColorPalette.BLUE_LIGHT);
		backgroundFade.setAlpha(0);
		
		final org.andengine.c.f.d artSprite = new org.andengine.c.f.d(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				artRegion, scene);
		
		final org.andengine.c.c.b artFade = new org.andengine.c.c.b(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, scene);
		artFade.setColor(org.andengine.d.a.c.a_2.b_3);
		artFade.setAlpha(0);
		

		attachChild(backgroundSprite);
		// The attach order sets the layering: each fade rectangle covers the sprite attached just
		// before it.
		attachChild(backgroundFade);
		attachChild(artSprite);
		attachChild(artFade);
		
		// The background tint starts at 0.7 s and reaches 0.6 alpha 0.8 s later.
		registerUpdateHandler(new org.andengine.b.b.c.b(0.7f, new org.andengine.b.b.c.a_2() {

			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {

				backgroundFade.registerEntityModifier(new org.andengine.c.a.a_2(0.8f, 0, 0.6f));
				
			}
		}));

		// The art is fully covered between 1.35 s and 1.45 s, just before the switch at 1.5 s.
		registerUpdateHandler(new org.andengine.b.b.c.b(1.35f, new org.andengine.b.b.c.a_2() {

			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {

				artFade.registerEntityModifier(new org.andengine.c.a.a_2(0.1f, 0, 1));
				
			}
		}));

		
		registerUpdateHandler(new org.andengine.b.b.c.b(1.5f, new org.andengine.b.b.c.a_2() {

			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {

				activity.getController().handleKeyCode(2);
			}
		}));

	}

}
