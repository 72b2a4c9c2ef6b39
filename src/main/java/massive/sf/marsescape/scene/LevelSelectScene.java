/*
 * Shows one station's level map with a marker per level, lets the player pick an unlocked level
 * and start it, and switches stations on horizontal swipes. loadScene reads campaign progress and
 * loads the map image, the marker images and the station's point layout; loadAssets needs all of
 * these and builds the sprites, buttons and labels from them. The selection lives in currentLevel,
 * a 1-based index within this station. getProgressLevel turns it into an absolute level number,
 * which drives the label, the description and the level the start button launches. Touches go to
 * the swipe detector first and otherwise to the button group.
 */
package massive.sf.marsescape.scene;

import android.graphics.PointF;
import android.view.GestureDetector;

import java.io.IOException;
import java.util.ArrayList;

import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonGroup;
import massive.sf.ui.TouchButton;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.SceneSwitcher;
import massive.sf.marsescape.scene.LevelSwipeDetector.SwipeListener;
import massive.sf.marsescape.scene.util.LevelConfig;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.debug.Debug;

public class LevelSelectScene extends Scene implements SwipeListener {

	/**
	 * Marker positions from the station's config, in the order that defines each level's index; a
	 * marker's list index plus one is its currentLevel value.
	 */
	protected ArrayList<PointF> levelPoints;

	private ButtonGroup touchHandler = new ButtonGroup();
	protected ArrayList<Sprite> levelSprites = new ArrayList<Sprite>();
	
	private BuildableBitmapTextureAtlas levelAtlas;
	private TextureRegion levelMapRegion, startRegion, doneRegion, undoneRegion;
	private GestureDetector gestureDetector;
	private LevelConfig levelConfig;
	private Font levelFont, scoreFont;
	
	private Text levelLabel, progressText;

	/**
	 * Zero-based; picks the map image and config file and is the number of earlier stations summed
	 * in getProgressLevel.
	 */
	private final int stationIndex;
	
	/**
	 * Zero-based index of the first level not yet completed on this station, taken from progress;
	 * it is also the highest marker index that can be tapped.
	 */
	private int unlockedCount;
	private int currentLevel;
	/**
	 * Stations below this index count as fully completed.
	 */
	private int furthestStationIndex;

	public LevelSelectScene(BasicAndActivity screenRoot, int stationIndex) {
		super(screenRoot);

		this.stationIndex = stationIndex;
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {

		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		unlockedCount = gameData.getCurrentLevelRelative();
		furthestStationIndex = gameData.getCurrentMap();
		
		// A station before the furthest reached map is fully done, so the per-map level count from
		// progress does not apply to it; its first level is selected.
		if (stationIndex < furthestStationIndex) {

			unlockedCount = 0;
			
		} 
		
		
		// Selects the first open level; for example, 3 completed levels give currentLevel 4, which
		// is marker index 3.
		currentLevel=unlockedCount+1;

		
		ResourceScene loaderScene = ((ResourceScene)loader);
		loaderScene.loadFonts(activity);
		
		this.levelFont = loaderScene.largeFont;
		this.scoreFont = loaderScene.smallFont;
		
		levelAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The factory's asset base path is static and shared, so it is cleared to take the map's
		// full path and then set to the marker folder; each createFromAsset call uses whatever
		// path was set last.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("");
		// Station index 0 loads levelmap1.png, and its layout below comes from
		// levelmap1config.txt.
		levelMapRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(levelAtlas, activity, "gfx/levelsel/levelmap"+(stationIndex+1)+".png");
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/levelsel/");

		startRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelAtlas, activity, "start.png");
		doneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelAtlas, activity, "done.png");
		undoneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelAtlas, activity, "undone.png");
		
		// Building packs every region created above into the atlas, so it has to follow the last
		// createFromAsset and precede load.
		levelAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 4));
		levelAtlas.load();
		
		levelConfig = new LevelConfig(activity, "levelmap"+(stationIndex+1)+"config.txt");
		levelConfig.load();
	}

	@Override
	public void unloadScene() {
		if (this.levelAtlas != null)
			this.levelAtlas.unload();

		this.levelMapRegion = null;
		this.startRegion = null;

		final ResourceScene loaderScene = ((ResourceScene)loader);
		loaderScene.releaseFonts();
		
		levelFont = null;
		scoreFont = null;

	}

	/**
	 * Sums the level counts of all earlier stations from mapLayout and adds currentLevel; for
	 * example, stations of 10 and 12 levels with stationIndex 2 and currentLevel 3 give 25. Any
	 * sum of 101 or more is capped to 100.
	 */
	private int getProgressLevel() {

		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		int sumLevels = 0;
		for (int i=0;i<stationIndex;i++) {
			sumLevels += gameData.mapLayout[i];
		}
		sumLevels += currentLevel;
		
		return (sumLevels >= 101 ? 100 : sumLevels);
	}
	
	private void updateLevelLabel() {

		int activeLevel = getProgressLevel();
		// A progress level of 100 shows "End" in place of a number.
		levelLabel.setText(activeLevel < 100 ? "Level " + getProgressLevel() : "End");
	}
	
	@Override
	public void loadAssets() {

		// The Android gesture detector is created on the UI thread; until it exists, touches go
		// only to the buttons.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				gestureDetector = new GestureDetector(activity, new LevelSwipeDetector(activity, LevelSelectScene.this));
			}
		});
		
		final Sprite bgSprite = new Sprite(400, 400 - 160,
				levelMapRegion, vboManager);
		attachChild(bgSprite);
		
		final Sprite startSprite = new Sprite(levelConfig.getStartPosition().x, levelConfig.getStartPosition().y,
				startRegion, vboManager);
		attachChild(startSprite);
		
		// The absolute level is computed when the button is tapped, so it follows the latest
		// selection.
		Button2 startButton = new Button2(startSprite, new Action() {
			
			@Override
			public void perform() {

				((SceneSwitcher)controller).showLevel(getProgressLevel());
			}
		});

		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		
		levelPoints = levelConfig.getLevelPoints();
		for (final PointF point : levelPoints) {

			// On an earlier station every marker is completed; on the current one only markers
			// below unlockedCount are.
			boolean levelCompleted = (levelPoints.indexOf(point) < unlockedCount || furthestStationIndex > stationIndex); 
			// The marker at unlockedCount pulses; at the furthest station the last marker also
			// pulses once progress has reached the capped level 100.
			boolean selected = (levelPoints.indexOf(point) == unlockedCount 
					|| (levelPoints.indexOf(point) == levelPoints.size()-1 && getProgressLevel() == 100 && furthestStationIndex == stationIndex));
			Debug.e(levelPoints.indexOf(point)+" / "+levelPoints.size()+" "+getProgressLevel());
			final Sprite levelSprite = new Sprite(point.x, point.y,
					(levelCompleted ? doneRegion : undoneRegion), vboManager);

			levelSprites.add(levelSprite);
			
			// Only completed markers and the first open one get a button, so with unlockedCount 3
			// markers 0 to 3 can be tapped and later ones cannot.
			if (levelPoints.indexOf(point) <= unlockedCount || levelCompleted) {

				TouchButton levelButton = new TouchButton(levelSprite, new Action() {

					@Override
					public void perform() {

						// selectLevel must run first because the label reads the currentLevel it
						// sets.
						selectLevel(levelPoints.indexOf(point));
						updateLevelLabel();
					}
				}) {

					@Override
					public boolean isTouchInside(TouchEvent event) {

						// the hit area is the sprite scaled up four times
						final float initialSize = sprite.getScaleX();
						
						// Scaling multiplies the current scale, so a marker mid-pulse at 1.8 is
						// tested at 7.2; restoring the scale afterwards leaves the pulse
						// undisturbed.
						sprite.setScale(initialSize * 4);
						boolean touched = sprite.contains(event.getX(), event.getY());
						sprite.setScale(initialSize);
						
						return touched;
					}
				};
				touchHandler.add(levelButton);
			}

			if (selected) {

				levelSprite.registerEntityModifier(createPopModifier());
			}
			
			attachChild(levelSprite);
		}
		
		levelLabel = new Text(levelConfig.getLabelPosition().x,levelConfig.getLabelPosition().y, levelFont,
				"Level 4", new TextOptions(HorizontalAlign.RIGHT), vboManager);

		updateLevelLabel();
		attachChild(levelLabel);
		
		int progressLevel = getProgressLevel();

		// Placed 150 left of and 20 below the description point, with room for 150 characters; an
		// x anchor of 0 makes that x the text's left edge.
		progressText = new Text(levelConfig.getDescriptionPosition().x - 150,levelConfig.getDescriptionPosition().y - 20, scoreFont,
				gameData.getLevelDescription(progressLevel), 150, new TextOptions(HorizontalAlign.LEFT), vboManager);
		progressText.setAnchorCenterX(0);
		
		attachChild(progressText);
		
		touchHandler.add(startButton);
		
		setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(org.andengine.entity.scene.Scene pScene,
					TouchEvent touchEvent) {

				// swipes take precedence over the buttons
				return (gestureDetector != null ? (gestureDetector.onTouchEvent(touchEvent.getMotionEvent()) ?
						true : touchHandler.onTouch(touchEvent)) : touchHandler.onTouch(touchEvent));
			}
		});
	}

	private IEntityModifier createPopModifier() {
		
		// Pulses forever between 0.8 and 1.8 times size, 0.4 s each way, so one cycle takes 0.8 s.
		return new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(
						0.4f, 0.8f, 1.8f), new ScaleModifier(0.4f, 1.8f,
								0.8f)));
	}
	
	/**
	 * Stops every pulse and resets each marker to scale 1 so only the new selection animates,
	 * stores the 1-based choice and shows its description.
	 */
	private void selectLevel(int selectedIndex) {
		
		for (Sprite sprite : levelSprites) {

			sprite.clearEntityModifiers();
			sprite.setScale(1);
		}

		currentLevel = selectedIndex + 1;
		
		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		int progressLevel = getProgressLevel();
		progressText.setText(gameData.getLevelDescription(progressLevel));
		
		final Sprite targetSprite = levelSprites.get(selectedIndex);
		targetSprite.registerEntityModifier(createPopModifier());
	}
	
	/**
	 * Consumes the back key by asking the controller for scene 2.
	 */
	@Override
	public boolean isBackConsumed() {

		controller.showScene(2);
		return true;
	}

	@Override
	public void onSwipePrevious() {

		// Pulses stop on every swipe, even when no station change follows.
		for (Sprite sprite : levelSprites) {

			sprite.clearEntityModifiers();
		}
		
		// Swiping back stops at station 0.
		if (stationIndex > 0) {

			((SceneSwitcher)controller).showStation(stationIndex-1);
		}
	}

	@Override
	public void onSwipeNext() {

		for (Sprite sprite : levelSprites) {

			sprite.clearEntityModifiers();
		}
		
		CampaignProgress gameData = (CampaignProgress)activity.getContext();
		
		// Swiping forward reaches at most the furthest station recorded in progress.
		if (stationIndex < gameData.getCurrentMap()) {

			((SceneSwitcher)controller).showStation(stationIndex+1);
		}
	}
}
