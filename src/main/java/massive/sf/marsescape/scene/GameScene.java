package massive.sf.marsescape.scene;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Random;

import com.badlogic.gdx.math.Vector2;

import shapes.ShapeLoader;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.andengine.TextReader;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.SceneSwitcher;
import massive.sf.marsescape.effect.type.EffectManager;
import massive.sf.marsescape.enemy.EnemyShip;
import massive.sf.marsescape.entities.CollisionHandler;
import massive.sf.marsescape.entities.SvgLevelLoader;
import massive.sf.marsescape.entities.buildings.ValueListener;
import massive.sf.marsescape.entities.rovers.Vehicle;
import massive.sf.marsescape.gameend.DrivingScene;
import massive.sf.marsescape.scene.gameend.Parallax;
import massive.sf.marsescape.gameend.PauseMenu;
import massive.sf.marsescape.gameend.PopupSpawner;
import massive.sf.marsescape.gameend.RoundEnder;
import massive.sf.marsescape.scene.util.Toast;
import massive.sf.marsescape.entities.burst.GunMount;
import massive.sf.marsescape.entities.burst.ParticleBurst;
import massive.sf.marsescape.entities.burst.Turret;
import massive.sf.marsescape.entities.burst.WeaponController;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSCounter;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.util.exception.SVGLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A single playable level. Textures, sounds and physics bodies are also published through the
 * shared loader for other components, and unloadScene clears those references again.
 */
public class GameScene extends Scene {

	/* 
	 * CONSTANTS
	 */

	/* the index of the level will determine what kind of map is loaded */
	private final int levelIndex;

	/* texture atlas support */
	private BitmapTextureAtlas marsAtlas;
	private BuildableBitmapTextureAtlas roverAtlas;
	private BuildableBitmapTextureAtlas backgroundAtlas;

	/* music, sound */
	private Music music;
	private Sound shotSound;

	/* world and bodies */
	private PhysicsWorld physicsWorld;
	private Vehicle levelData;
	private DrivingScene mapController;
	private ShapeLoader roverBodies, enemyBodies;
	private PopupSpawner spawner;
	private RoundEnder hud;
	private Parallax parallax;
	private EffectManager weaponSystem;

	private HashMap<String, TextureRegion> textures = new HashMap<String, TextureRegion>();
	private float mapWidth;
	private long startTime;
	private final LinkedList<EnemyShip> projectiles = new LinkedList<EnemyShip>();

	public FPSCounter frameTimer;

	public GameScene(BasicAndActivity context, int levelIndex) {
		super(context);

		this.levelIndex = levelIndex;
	}

	public BuildableBitmapTextureAtlas getRoverAtlas() {
		return roverAtlas;
	}

	/**
	 * @return the levelIndex
	 */
	public int getLevelIndex() {
		return levelIndex;
	}

	private void loadRoverTexture(String textureName) {
		textures.put(
				textureName,
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(roverAtlas, activity, textureName));
	}
	
	private void loadTextureInto(String textureName, BuildableBitmapTextureAtlas atlas) {
		textures.put(
				textureName,
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(atlas, activity, textureName));
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		String[] songs = { "music/DST-AngryRobotIII.mp3",
				"music/DST-Darkseid.mp3", "music/DST-DarkFuture.mp3",
				"music/DST-ClickThenAction.mp3"};

		// A song is picked at random on each load, so every restart may play a different track.
		String selectedSong = songs[new Random().nextInt(songs.length)];

		music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, selectedSong);
		shotSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
				"sound/shot1.wav");
		shotSound.setVolume(0.1f);

		(((ResourceScene) loader)).sound = shotSound;

		roverAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR);
		backgroundAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 1024, TextureOptions.DEFAULT);

		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/game/");
		// Only the selected rover's textures are loaded. Rover 3 has a middle wheel instead of its
		// own weapon. Any other value loads no rover body.
		switch (((CampaignProgress) activity.getContext())
				.getSelectedRover()) {
		case 1:
			loadRoverTexture("rover1.png");
			loadRoverTexture("rover1wheel.png");
			loadRoverTexture("rover1weapon.png");
			break;
		case 2:
			loadRoverTexture("rover2.png");
			loadRoverTexture("rover2wheel.png");
			loadRoverTexture("rover2weapon.png");
			break;
		case 3:
			loadRoverTexture("rover3.png");
			loadRoverTexture("rover3wheel.png");
			loadRoverTexture("rover3middlewheel.png");
			break;
		case 4:
			loadRoverTexture("rover4.png");
			loadRoverTexture("rover4wheel.png");
			loadRoverTexture("rover4weapon.png");
			break;
		}
		// Loaded for every rover, on top of the case above.
		loadRoverTexture("rover3weapon.png");
		
		loadTextureInto("backgroundlayer0.png", backgroundAtlas);
		loadTextureInto("backgroundlayer1.png", backgroundAtlas);
		loadTextureInto("backgroundlayer2.png", backgroundAtlas);

		loadRoverTexture("station.png");
		loadRoverTexture("weapon3.png");

		loadRoverTexture("resourcer_main.png");
		loadRoverTexture("resourcer_wing.png");
		loadRoverTexture("repairstation.png");
		loadRoverTexture("rocketsupply.png");
		loadRoverTexture("stone1.png");
		loadRoverTexture("stone2.png");
		loadRoverTexture("bulletblue.png");
		loadRoverTexture("rockethull.png");
		loadRoverTexture("rocketsmoke.png");
		loadRoverTexture("rocketsmokeparticle.png");

		loadRoverTexture("redflare.png");
		loadRoverTexture("redexplosion.png");
		loadRoverTexture("redflash.png");
		
		loadRoverTexture("smokenew.png");
		loadRoverTexture("debris.png");
		loadRoverTexture("spinparticle.png");

		loadRoverTexture("blueexplosion.png");
		loadRoverTexture("blueflare.png");

		loadRoverTexture("bullet.png");
		loadRoverTexture("flare.png");
		loadRoverTexture("ship1hull.png");
		loadRoverTexture("ship2hull.png");
		loadRoverTexture("ship3hull.png");

		loadRoverTexture("signresource.png");
		loadRoverTexture("signrepair.png");
		loadRoverTexture("signrocket.png");

		loadRoverTexture("enemyweapon.png");
		loadRoverTexture("enemybullet.png");

		loadRoverTexture("flash.png");
		loadRoverTexture("splitter.png");
		
		// The asset base path changes here, and every later load resolves against the new folder
		// until it is set again.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/game/hud/");
		loadRoverTexture("acceljoystick.png");
		loadRoverTexture("brakejoystick.png");

		loadRoverTexture("tacholastlayer.png");
		loadRoverTexture("tachoupperlayer.png");

		loadRoverTexture("infoupperlayer.png");
		loadRoverTexture("infolastlayer.png");

		loadRoverTexture("missilebutton.png");
		loadRoverTexture("r100.png");
		loadRoverTexture("r500.png");
		
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/game/menu/");
		loadRoverTexture("btexit.png");
		loadRoverTexture("btrestart.png");
		loadRoverTexture("btresume.png");
		loadRoverTexture("pausebg.png");
		loadRoverTexture("textpause.png");
		
		// The base path is reset so later loads against gfx/game/ resolve as before.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/game/");
		roverAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 4));
		roverAtlas.load();
		
		backgroundAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 4));
		backgroundAtlas.load();

		// The map texture gets its own atlas and is placed explicitly at 0,0 rather than packed.
		marsAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		TextureRegion mapTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(marsAtlas, activity, "mars.png", 0, 0);
		textures.put("mars.png", mapTexture);
		marsAtlas.load();
	}

	@Override
	public void unloadScene() {
		if (roverAtlas != null) {
			roverAtlas.unload();
		}
		if (backgroundAtlas != null) {
			backgroundAtlas.unload();
		}
		if (marsAtlas != null) {
			marsAtlas.unload();
		}

		if (music != null) {
			music.release();
			music = null;
		}
		if (shotSound != null) {
			shotSound.release();
			shotSound = null;
		}

		textures.clear();

		((ResourceScene) loader).primaryEntityAssets = null;
		((ResourceScene) loader).secondaryEntityAssets = null;
		((ResourceScene) loader).sound = null;
		((ResourceScene) loader).weaponController = null;
		((ResourceScene) loader).turret = null;
		((ResourceScene) loader).gunMount = null;
		((ResourceScene) loader).effectManager = null;
	}

	@Override
	public void loadAssets() {
		// The round starts running. The HUD and spawner are built inside createPhysics because
		// createMap needs the spawner.
		running = true;
		createPhysics();

		// A missing body file is ignored, and the related loader field then stays null.
		try {
			roverBodies = new ShapeLoader(
					new TextReader(openAssetReader("physics/rovers.phx"))
							.readText());
			((ResourceScene) loader).primaryEntityAssets = roverBodies;
		} catch (IOException e) {
		}

		try {
			enemyBodies = new ShapeLoader(
					new TextReader(openAssetReader("physics/enemys.phx"))
							.readText());
			((ResourceScene) loader).secondaryEntityAssets = enemyBodies;
		} catch (IOException e) {
		}

		(((ResourceScene) loader)).weaponController = new WeaponController(this,
				textures.get("splitter.png"),
				textures.get("blueexplosion.png"), textures.get("flash.png"),
				700);

		(((ResourceScene) loader)).turret = new Turret(this,
				textures.get("redflare.png"), textures.get("redexplosion.png"),
				textures.get("redflash.png"), 90);

		(((ResourceScene) loader)).gunMount = new GunMount(this,
				textures.get("debris.png"), textures.get("blueexplosion.png"),
				textures.get("flash.png"), 300);

		(((ResourceScene) loader)).particleBurst = new ParticleBurst(this,
				0.5f, 90, 20, textures.get("blueflare.png"));

		weaponSystem = new EffectManager(this);
		weaponSystem.init();
		(((ResourceScene) loader)).effectManager = weaponSystem;

		// Must come after createPhysics, since the map bodies go into physicsWorld, and it needs
		// levelData, which the level loader callback supplies.
		createMap();
		createParallax();

		frameTimer = new FPSCounter();
		registerUpdateHandler(frameTimer);

		// Music starts only after the whole scene is built, and loops.
		music.play();
		music.setLooping(true);
	}

	private void createHud() {
		hud = new RoundEnder(this);
	}

	private void createParallax() {
		// Layer 1 is created but never added, so only layers 0 and 2 are drawn.
		parallax = new Parallax(0, 0, 0, 5f, 3);
		setBackground(parallax);

		Sprite back0 = new Sprite(0, 0,
				textures.get("backgroundlayer0.png"), vboManager);
		back0.setAnchorCenter(0, 0);
		Parallax.Layer layer0 = new Parallax.Layer(-3, back0);
		parallax.a(layer0);

		Sprite back1 = new Sprite(0, 0,
				textures.get("backgroundlayer1.png"), vboManager);
		back1.setAnchorCenter(0, 0);

		Sprite back2 = new Sprite(0, 380,
				textures.get("backgroundlayer2.png"), vboManager);
		back2.setAnchorCenterX(0);
		Parallax.Layer layer2 = new Parallax.Layer(-80, back2);
		parallax.b(layer2);
	}

	public void updateParallax(float speed) {
		if (parallax != null) {
			// The parallax rates follow vehicle speed; for example, speed 30 gives 5 and 8.
			parallax.a(speed / 6);
			parallax.b(3 + speed / 6);
		}
	}

	private void createPhysics() {
		createHud();

		projectiles.clear();

		// Gravity points down along negative y at 10 units.
		physicsWorld = new PhysicsWorld(new Vector2(0,
				-10), true);
		registerUpdateHandler(physicsWorld);
		physicsWorld.setContactListener(new CollisionHandler());

		spawner = new PopupSpawner(this, textures, this);

		startTime = System.currentTimeMillis();
	}

	private void createMap() {
		SVGDoc.vbom = vboManager;
		SVGDoc doc = new SVGDoc(activity, physicsWorld, activity.getTextureManager());
		SvgLevelLoader callback = new SvgLevelLoader(this);
		SVGLoader loader = new SVGLoader(doc, callback, getVertexBufferObjectManager());
		try {
			// The level file comes from the index; for example, index 3 loads level/level_3.svg.
			// On failure only a toast is shown and loading continues.
			loader.loadFromAsset("level/level_" + levelIndex + ".svg");
		} catch (SVGLoadException e) {
			Toast.show("Installation seems to be incorrect!",
					activity);
			e.printStackTrace();
		}

		callback.initBatch();

		mapWidth = doc.getSvgWidth();
		doc.setZIndex(200);
		// The camera follows the chassis, bounded to the map width and 3000 units high.
		camera.setChaseEntity(levelData.getEntity());
		camera.setBounds(0, 0, mapWidth, 3000);
		camera.setBoundsEnabled(true);
		camera.setZoomFactor(0.7f);

		attachChild(doc);
		sortChildren();

		mapController = new DrivingScene(textures, this,
				levelData);
		camera.setHUD(mapController);
		spawner.setParent(mapController);
		registerUpdateHandler(new FPSLogger());
	}

	@Override
	public boolean isBackConsumed() {
		// Once the round has ended, or before the map exists, back is consumed without pausing.
		// Otherwise the answer comes from the pause call.
		return hud.isDone() || mapController == null ? true : mapController.pause();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Returns false so touches pass on to other handlers.
		return false;
	}

	public HashMap<String, TextureRegion> getTextures() {
		return textures;
	}

	public Vehicle getLevelData() {
		return levelData;
	}

	public void setLevelData(Vehicle levelData) {
		this.levelData = levelData;
	}

	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	public void restartLevel() {
		(((SceneSwitcher) controller)).showLevel(levelIndex);
	}

	public void pauseGame() {
		music.stop();
		controller.handleKeyCode(2);
	}

	public void setMusicVolume(float volume) {
		music.setVolume(volume);
	}

	public ValueListener getSpawner() {
		return spawner;
	}

	public DrivingScene getMapController() {
		return mapController;
	}

	public RoundEnder getHud() {
		return hud;
	}

	@Override
	public void onEnter() {
		music.play();
	}

	@Override
	public void onExit() {
		music.pause();

		// Leaving mid-round pauses play, so resuming does not skip time.
		if (!hud.isDone() && mapController != null)
			mapController.pause();
	}

	public float getElapsedSeconds() {
		// Wall-clock seconds since createPhysics; time spent paused is included.
		return (float) ((float) (System.currentTimeMillis() - startTime) / 1000f);
	}

	/**
	 * Returns the queue size after adding, so the first ship gives 1.
	 */
	public int addProjectile(EnemyShip enemyShip) {
		projectiles.offer(enemyShip);
		return projectiles.size();
	}

	public void removeProjectile(EnemyShip enemyShip) {
		projectiles.remove(enemyShip);
	}

	public LinkedList<EnemyShip> getProjectiles() {
		return projectiles;
	}

	public EffectManager getWeaponSystem() {
		return weaponSystem;
	}
}
