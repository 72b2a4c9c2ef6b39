/*
 * Sets up and runs one round of a level. loadScene picks a random music track, loads the shot
 * sound, and packs every game, HUD and pause-menu texture into atlases, storing the regions by
 * file name in textures. loadAssets then creates the physics world, round ender and spawner, reads
 * the rover and enemy body shapes, and publishes the weapon and effect helpers on the shared
 * loader. It also loads the level SVG and the parallax background, then starts the music. Order
 * matters: createPhysics must precede createMap, and the SVG loader callback has to call
 * setVehicle before createMap uses vehicle. unloadScene releases the atlases and audio and clears
 * the loader fields that loadAssets set.
 */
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

public class GameScene extends Scene {

	/* 
	 * CONSTANTS
	 */

	/* the index of the level will determine what kind of map is loaded */
	private final int levelIndex;

	/* texture atlas support */
	private BitmapTextureAtlas marsAtlas;
	/**
	 * Holds nearly every game, HUD and menu texture. The background layers go into backgroundAtlas
	 * and the Mars ground into marsAtlas.
	 */
	private BuildableBitmapTextureAtlas gameAtlas;
	private BuildableBitmapTextureAtlas backgroundAtlas;

	/* music, sound */
	private Music music;
	private Sound shotSound;

	/* world and bodies */
	private PhysicsWorld physicsWorld;
	private Vehicle vehicle;
	private DrivingScene drivingScene;
	private ShapeLoader roverBodies, enemyBodies;
	private PopupSpawner spawner;
	private RoundEnder roundEnder;
	private Parallax parallax;
	private EffectManager effectManager;

	/**
	 * Keys are bare file names without the base path, so a name loaded from two directories would
	 * replace the earlier region.
	 */
	private HashMap<String, TextureRegion> textures = new HashMap<String, TextureRegion>();
	private float mapWidth;
	/**
	 * Set in createPhysics; getElapsedSeconds measures from here.
	 */
	private long startTime;
	/**
	 * Cleared at each createPhysics, so ships from an earlier round do not carry over.
	 */
	private final LinkedList<EnemyShip> enemyShips = new LinkedList<EnemyShip>();

	public FPSCounter frameTimer;

	public GameScene(BasicAndActivity context, int levelIndex) {
		super(context);

		this.levelIndex = levelIndex;
	}

	public BuildableBitmapTextureAtlas getGameAtlas() {
		return gameAtlas;
	}

	/**
	 * @return the levelIndex
	 */
	public int getLevelIndex() {
		return levelIndex;
	}

	/**
	 * Uses whatever asset base path was set last, and replaces any region already stored under the
	 * same name.
	 */
	private void loadTexture(String textureName) {
		textures.put(
				textureName,
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(gameAtlas, activity, textureName));
	}
	
	/**
	 * Used only for the background layers, whose atlas uses TextureOptions.DEFAULT instead of
	 * BILINEAR.
	 */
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

		// A new track is picked each time the scene loads, so a restart may play a different song.
		String selectedSong = songs[new Random().nextInt(songs.length)];

		music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, selectedSong);
		shotSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity,
				"sound/shot1.wav");
		shotSound.setVolume(0.1f);

		((ResourceScene) loader).sound = shotSound;

		gameAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR);
		backgroundAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 1024, TextureOptions.DEFAULT);

		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/game/");
		// Rover numbers 1 to 4 each load that rover's body and wheel, plus a weapon, except rover
		// 3, which loads a middle wheel. Any other value loads no rover texture.
		switch (((CampaignProgress) activity.getContext())
				.getSelectedRover()) {
		case 1:
			loadTexture("rover1.png");
			loadTexture("rover1wheel.png");
			loadTexture("rover1weapon.png");
			break;
		case 2:
			loadTexture("rover2.png");
			loadTexture("rover2wheel.png");
			loadTexture("rover2weapon.png");
			break;
		case 3:
			loadTexture("rover3.png");
			loadTexture("rover3wheel.png");
			loadTexture("rover3middlewheel.png");
			break;
		case 4:
			loadTexture("rover4.png");
			loadTexture("rover4wheel.png");
			loadTexture("rover4weapon.png");
			break;
		}
		// rover3weapon.png is loaded for every rover, so rover 3 gets its weapon texture here.
		loadTexture("rover3weapon.png");
		
		loadTextureInto("backgroundlayer0.png", backgroundAtlas);
		loadTextureInto("backgroundlayer1.png", backgroundAtlas);
		loadTextureInto("backgroundlayer2.png", backgroundAtlas);

		loadTexture("station.png");
		loadTexture("weapon3.png");

		loadTexture("resourcer_main.png");
		loadTexture("resourcer_wing.png");
		loadTexture("repairstation.png");
		loadTexture("rocketsupply.png");
		loadTexture("stone1.png");
		loadTexture("stone2.png");
		loadTexture("bulletblue.png");
		loadTexture("rockethull.png");
		loadTexture("rocketsmoke.png");
		loadTexture("rocketsmokeparticle.png");

		loadTexture("redflare.png");
		loadTexture("redexplosion.png");
		loadTexture("redflash.png");
		
		loadTexture("smokenew.png");
		loadTexture("debris.png");
		loadTexture("spinparticle.png");

		loadTexture("blueexplosion.png");
		loadTexture("blueflare.png");

		loadTexture("bullet.png");
		loadTexture("flare.png");
		loadTexture("ship1hull.png");
		loadTexture("ship2hull.png");
		loadTexture("ship3hull.png");

		loadTexture("signresource.png");
		loadTexture("signrepair.png");
		loadTexture("signrocket.png");

		loadTexture("enemyweapon.png");
		loadTexture("enemybullet.png");

		loadTexture("flash.png");
		loadTexture("splitter.png");
		
		// HUD and pause-menu images come from subdirectories, but are still stored under their
		// bare names.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/game/hud/");
		loadTexture("acceljoystick.png");
		loadTexture("brakejoystick.png");

		loadTexture("tacholastlayer.png");
		loadTexture("tachoupperlayer.png");

		loadTexture("infoupperlayer.png");
		loadTexture("infolastlayer.png");

		loadTexture("missilebutton.png");
		loadTexture("r100.png");
		loadTexture("r500.png");
		
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/game/menu/");
		loadTexture("btexit.png");
		loadTexture("btrestart.png");
		loadTexture("btresume.png");
		loadTexture("pausebg.png");
		loadTexture("textpause.png");
		
		// Resetting the base path makes mars.png below load from gfx/game/.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/game/");
		// Each atlas is built before load(); until both steps run, its regions cannot be drawn.
		gameAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 4));
		gameAtlas.load();
		
		backgroundAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 4));
		backgroundAtlas.load();

		// The Mars ground uses a separate 512 by 512 atlas with repeating options, so the region
		// can tile. The region is placed explicitly at 0,0 because this atlas is not built.
		marsAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		TextureRegion mapTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(marsAtlas, activity, "mars.png", 0, 0);
		textures.put("mars.png", mapTexture);
		marsAtlas.load();
	}

	@Override
	public void unloadScene() {
		if (gameAtlas != null) {
			gameAtlas.unload();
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

		// Clearing the map stops regions from the unloaded atlases being handed out again.
		textures.clear();

		((ResourceScene) loader).roverShapes = null;
		((ResourceScene) loader).enemyShapes = null;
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
		// createPhysics also sets startTime and creates the spawner and the round ender.
		createPhysics();

		// A failed read of the shapes file is swallowed, so roverBodies and the loader's
		// roverShapes are left unassigned.
		try {
			roverBodies = new ShapeLoader(
					new TextReader(openAssetReader("physics/rovers.phx"))
							.readText());
			((ResourceScene) loader).roverShapes = roverBodies;
		} catch (IOException e) {
		}

		try {
			enemyBodies = new ShapeLoader(
					new TextReader(openAssetReader("physics/enemys.phx"))
							.readText());
			((ResourceScene) loader).enemyShapes = enemyBodies;
		} catch (IOException e) {
		}

		((ResourceScene) loader).weaponController = new WeaponController(this,
				textures.get("splitter.png"),
				textures.get("blueexplosion.png"), textures.get("flash.png"),
				700);

		((ResourceScene) loader).turret = new Turret(this,
				textures.get("redflare.png"), textures.get("redexplosion.png"),
				textures.get("redflash.png"), 90);

		((ResourceScene) loader).gunMount = new GunMount(this,
				textures.get("debris.png"), textures.get("blueexplosion.png"),
				textures.get("flash.png"), 300);

		((ResourceScene) loader).particleBurst = new ParticleBurst(this,
				0.5f, 90, 20, textures.get("blueflare.png"));

		// init runs before the manager is published, so helpers reach it only after it is ready.
		effectManager = new EffectManager(this);
		effectManager.init();
		((ResourceScene) loader).effectManager = effectManager;

		// Must come after createPhysics, since the map bodies go into physicsWorld, and it needs
		// the vehicle, which the level loader callback supplies.
		createMap();
		// The parallax is created after the map, so it reads textures that loadScene has already
		// filled.
		createParallax();

		frameTimer = new FPSCounter();
		registerUpdateHandler(frameTimer);

		// Playback starts first and looping is switched on right after.
		music.play();
		music.setLooping(true);
	}

	private void createHud() {
		roundEnder = new RoundEnder(this);
	}

	private void createParallax() {
		// The parallax also serves as the scene background. Layer A and layer B get their speeds
		// separately through updateParallax.
		parallax = new Parallax(0, 0, 0, 5f, 3);
		setBackground(parallax);

		Sprite back0 = new Sprite(0, 0,
				textures.get("backgroundlayer0.png"), vboManager);
		// An anchor of (0,0) puts the sprite's bottom-left corner at the given position.
		back0.setAnchorCenter(0, 0);
		Parallax.Layer layer0 = new Parallax.Layer(-3, back0);
		parallax.addLayerA(layer0);

		Sprite back1 = new Sprite(0, 0,
				textures.get("backgroundlayer1.png"), vboManager);
		back1.setAnchorCenter(0, 0);

		// The far layer sits at y 380 and is anchored only on x, so it stays vertically centered
		// on that y.
		Sprite back2 = new Sprite(0, 380,
				textures.get("backgroundlayer2.png"), vboManager);
		back2.setAnchorCenterX(0);
		Parallax.Layer layer2 = new Parallax.Layer(-80, back2);
		parallax.addLayerB(layer2);
	}

	/**
	 * Both rates follow the speed: speed 12 gives A = 2 and B = 3 + 2 = 5. The null check covers
	 * calls made before createParallax has run.
	 */
	public void updateParallax(float speed) {
		if (parallax != null) {
			parallax.setRateA(speed / 6);
			parallax.setRateB(3 + speed / 6);
		}
	}

	private void createPhysics() {
		// The round ender is created first, so isBackConsumed and onExit can use it once the round
		// starts.
		createHud();

		enemyShips.clear();

		// Gravity is -10 along y. The second argument lets bodies sleep.
		physicsWorld = new PhysicsWorld(new Vector2(0,
				-10), true);
		// Registering the world as an update handler makes it step on every scene update.
		registerUpdateHandler(physicsWorld);
		physicsWorld.setContactListener(new CollisionHandler());

		// The spawner gets the texture map now and is given its parent later in createMap, once
		// drivingScene exists.
		spawner = new PopupSpawner(this, textures, this);

		startTime = System.currentTimeMillis();
	}

	private void createMap() {
		// SVGDoc reads this static buffer manager, so it must be set before the SVGDoc is
		// constructed.
		SVGDoc.vbom = vboManager;
		SVGDoc doc = new SVGDoc(activity, physicsWorld, activity.getTextureManager());
		SvgLevelLoader callback = new SvgLevelLoader(this);
		SVGLoader loader = new SVGLoader(doc, callback, getVertexBufferObjectManager());
		// The level file is chosen by levelIndex, for example level/level_2.svg. A load failure
		// shows a toast and setup carries on.
		try {
			loader.loadFromAsset("level/level_" + levelIndex + ".svg");
		} catch (SVGLoadException e) {
			Toast.show("Installation seems to be incorrect!",
					activity);
			e.printStackTrace();
		}

		// initBatch runs only after loading has finished, when the callback has seen all the
		// level's elements.
		callback.initBatch();

		// The map width sets the camera's horizontal bound; the vertical bound is fixed at 0 to
		// 3000.
		mapWidth = doc.getSvgWidth();
		doc.setZIndex(200);
		// The chase entity comes from the vehicle the SVG callback supplied through setVehicle.
		camera.setChaseEntity(vehicle.getEntity());
		camera.setBounds(0, 0, mapWidth, 3000);
		camera.setBoundsEnabled(true);
		camera.setZoomFactor(0.7f);

		attachChild(doc);
		// Sorting applies the doc's z index of 200 to drawing order.
		sortChildren();

		drivingScene = new DrivingScene(textures, this,
				vehicle);
		// The driving scene is the camera HUD. The spawner is parented to it, so spawned popups
		// draw on the HUD.
		camera.setHUD(drivingScene);
		spawner.setParent(drivingScene);
		registerUpdateHandler(new FPSLogger());
	}

	@Override
	public boolean isBackConsumed() {
		// This parses as (isDone || drivingScene == null) ? true : pause(). Back is always
		// consumed once the round is over or before the HUD exists; otherwise pause's result
		// decides.
		return roundEnder.isDone() || drivingScene == null ? true : drivingScene.pause();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// The scene itself claims no touches.
		return false;
	}

	public HashMap<String, TextureRegion> getTextures() {
		return textures;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	/**
	 * Asks the SceneSwitcher to show the same level index again.
	 */
	public void restartLevel() {
		(((SceneSwitcher) controller)).showLevel(levelIndex);
	}

	public void pauseGame() {
		// Music is stopped here, while onExit only pauses it.
		music.stop();
		controller.showScene(2);
	}

	public void setMusicVolume(float volume) {
		music.setVolume(volume);
	}

	public ValueListener getSpawner() {
		return spawner;
	}

	public DrivingScene getDrivingScene() {
		return drivingScene;
	}

	public RoundEnder getRoundEnder() {
		return roundEnder;
	}

	@Override
	public void onEnter() {
		// Resumes music whenever the scene is shown again.
		music.play();
	}

	@Override
	public void onExit() {
		music.pause();

		// Leaving during an unfinished round also pauses the driving scene.
		if (!roundEnder.isDone() && drivingScene != null)
			drivingScene.pause();
	}

	public float getElapsedSeconds() {
		// Milliseconds are turned into seconds as a float: 2500 ms gives 2.5.
		return (System.currentTimeMillis() - startTime) / 1000f;
	}

	public int addEnemyShip(EnemyShip enemyShip) {
		// offer appends at the tail, and the returned size counts the new ship: adding to an empty
		// list returns 1.
		enemyShips.offer(enemyShip);
		return enemyShips.size();
	}

	public void removeEnemyShip(EnemyShip enemyShip) {
		// Removes the first matching entry, if any.
		enemyShips.remove(enemyShip);
	}

	/**
	 * The live list is returned, so callers' changes affect this scene's tracking.
	 */
	public LinkedList<EnemyShip> getEnemyShips() {
		return enemyShips;
	}

	public EffectManager getEffectManager() {
		return effectManager;
	}
}
