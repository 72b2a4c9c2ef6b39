package massive.sf.marsescape.scene;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.a.b.a.b;

/**
 * Shows one full-screen image while other scenes load.
 */
public class LoadingScene extends Scene {


	private org.andengine.opengl.c.c.d loadingRegion;
	private c loadingAtlas;

	public LoadingScene(BasicAndActivity screenRoot) {
		super(screenRoot);
	}

	@Override
	public void loadScene() throws IOException, b.a_2 {
		loadingAtlas = new c(activity.getTextureManager(), 1024, 512, org.andengine.opengl.c.g.f);

		loadingRegion = org.andengine.opengl.c.a.a.b
				.a(loadingAtlas, activity, "gfx/general/loadingall.png");

		loadingAtlas.a(
				new org.andengine.opengl.c.a.b.a.a_2(0, 1, 4));
		loadingAtlas.f();
	}

	@Override
	public void unloadScene() {
		// The atlas is unloaded only if loadScene got as far as creating it.
		if (loadingAtlas != null) loadingAtlas.g();
		loadingRegion = null;
		loadingAtlas = null;
	}

	@Override
	public void loadAssets() {
		// The image is centred on the camera.
		attachChild(new org.andengine.c.f.d(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f, loadingRegion, scene));
	}

}
