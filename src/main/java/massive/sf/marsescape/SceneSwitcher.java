package massive.sf.marsescape;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.SceneController;
import massive.sf.marsescape.entities.LevelState;
import massive.sf.marsescape.scene.CarSelectScene;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.LevelSelectScene;
import massive.sf.marsescape.scene.LoadingScene;
import massive.sf.marsescape.scene.MenuScene;
import massive.sf.marsescape.scene.SplashScene;
import massive.sf.marsescape.gameend.CreditsScene;
import massive.sf.marsescape.gameend.LevelEndScene;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Chooses scenes by key code (1 splash, 2 menu, 3 car select, 4 station select, 5 game, 6 level
 * end, 7 credits) and builds each new scene on a background thread while the loading scene is
 * shown.
 */
public class SceneSwitcher extends SceneController {

	private int levelNumber = 1;
	private int stationIndex = 1;
	private int loadCount = 0;
	private boolean menuMusicPlaying;
	/**
	 * Set by showResult just before key code 6, so the level end scene reads the state handed over
	 * by the last call.
	 */
	private LevelState pendingLevel;
	private final Rectangle overlay;

	LoadingScene loadingScreen;

	public SceneSwitcher(BasicAndActivity activity) {
		super(activity);

		// initialize crossfade rectangle
		overlay = new Rectangle(0, 0, 10000f, 10000f, activity.getVertexBufferObjectManager());
		overlay.setColor(Color.BLACK);
		overlay.setZIndex(1000);

		loadingScreen = new LoadingScene(activity);
		try {
			loadingScreen.loadScene();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		loadingScreen.loadAssets();


		// restore last played level
		levelNumber = ((CampaignProgress) activity.getContext()).getCurrentLevel();
		stationIndex = ((CampaignProgress) activity.getContext()).getCurrentMap();
	}

	/**
	 * Lädt statt der letzten gespielten Station, die mit Index stationIndex. Nutzt die interne Logik also nicht
	 */
	public void showStation(int stationIndex){
		this.stationIndex = stationIndex;
		showScene(4);
	}

	/**
	 * Reloads the station select scene with the station stored in campaign progress, dropping any
	 * stationIndex set through showStation.
	 */
	public void reloadStation() {
		this.stationIndex = ((CampaignProgress) activity.getContext()).getCurrentMap();
		showScene(4);
	}

	public void showLevel(int level) {
		this.levelNumber = level;
		showScene(5);
	}

	@Override
	public void showScene(final int sceneId) {
		activity.configureCamera();

		// The loading scene is set first so something is on screen while the wanted scene is built
		// on the worker thread.
		engine.setScene(loadingScreen);
		// menu (2) and level end (6) are entered with a smooth transition
		if ((sceneId == 2 || sceneId == 6) && !menuMusicPlaying) {
			// start smooth transition
			ResourceScene loader = (ResourceScene) activity.getLoader();
			loader.music.play();
			loader.music.setLooping(true);

			menuMusicPlaying = true;
		} else if (sceneId == 5 && menuMusicPlaying) {
			// finish smooth transition, since loading is done
			((ResourceScene)activity.getLoader()).music.pause();
			menuMusicPlaying = false;
		}

		// Loading runs off the calling thread; loadScene is synchronized, so two quick calls load one
		// after the other on the shared currentScene.
		new Thread(new Runnable() {

			@Override
			public void run() {
				loadScene(sceneId);
			}
		}).start();
	}

	/**
	 * Each call counts toward canLoad, which allows loading only while the count is at most 2.
	 */
	private synchronized void loadScene(int sceneId) {
		loadCount++;
		// unload previous scene if exists
		if (currentScene != null) {
			currentScene.unloadScene();
			// The overlay is moved between scenes, so its running fade must be cleared and its
			// alpha reset to fully opaque before reuse.
			overlay.clearEntityModifiers();
			currentScene.detachChild(overlay);
			overlay.setAlpha(1f);
		}

		// instantiate wanted scene and load it
		try {
			switch (sceneId) {
			case 1:
				currentScene = new SplashScene(activity);
				break;
			case 2:
				currentScene = new MenuScene(activity);
				break;
			case 3:
				currentScene = new CarSelectScene(activity);
				break;
			case 4:
				currentScene = new LevelSelectScene(activity, stationIndex);
				break;
			case 5:
				currentScene = new GameScene(activity, levelNumber);
				break;
			case 6:
				currentScene = new LevelEndScene(activity, pendingLevel);
				break;
			case 7:
				currentScene = new CreditsScene(activity);
				break;
			// An unknown key code keeps the previous scene, which has already been unloaded above
			// and is loaded again.
			default:
				break;
			}
			currentScene.loadScene();
			currentScene.loadAssets();

			// create new scene overlay
			overlay.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0f));
			currentScene.attachChild(overlay);

			engine.setScene(currentScene);
		} catch (Exception e) {

		    massive.sf.marsescape.scene.util.Toast.show( "Oh no :/ There is too little memory on your phone...", activity);
			Debug.e(e);
		}
	}

	/**
	 * True for the first two loads and false from the third on, since the count only grows.
	 */
	public boolean canLoad() {
		return loadCount <= 2;
	}


	public void showResult(LevelState mission) {
		pendingLevel = mission;
		showScene(6);
	}

	public void showCredits() {
		showScene(7);
	}

	@Override
	public void enterScene() {
		// For menu style scenes entering starts the transition instead of calling onEnter; other
		// scenes get onEnter.
		if ((currentScene instanceof MenuScene || currentScene instanceof LevelSelectScene || currentScene instanceof LevelEndScene || currentScene instanceof CarSelectScene) &&
				!menuMusicPlaying) {
			// start smooth transition
			ResourceScene loader = (ResourceScene) activity.getLoader();
			loader.music.play();
			loader.music.setLooping(true);
			menuMusicPlaying = true;
		} else {
			if (currentScene != null){
				currentScene.onEnter();
			}
		}
	}

	@Override
	public void exitScene() {
		// Nothing happens when there is no menu music; otherwise an open transition is
		// closed instead of calling onExit.
		if (((ResourceScene) activity.getLoader()).music != null) {
			if (menuMusicPlaying) {
				// finish smooth transition, since loading is done
				ResourceScene loader = (ResourceScene) activity.getLoader();
				loader.music.pause();
				menuMusicPlaying = false;
			} else {
				if (currentScene != null){
					currentScene.onExit();
				}
			}
		}
	}
}
