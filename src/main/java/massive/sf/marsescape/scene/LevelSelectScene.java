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

import org.andengine.c.a.j;
import org.andengine.c.a.k;
import org.andengine.opengl.c.a.b.a.b;

/**
 * Level map for one station: one marker per configured point, with swipes moving to the
 * neighbouring station.
 */
public class LevelSelectScene extends Scene implements SwipeListener {

	protected ArrayList<PointF> levelPoints;

	private ButtonGroup touchHandler = new ButtonGroup();
	protected ArrayList<org.andengine.c.f.d> levelSprites = new ArrayList<org.andengine.c.f.d>();
	
	private org.andengine.opengl.c.a.a.c levelAtlas;
	private org.andengine.opengl.c.c.d levelMapRegion, startRegion, doneRegion, undoneRegion;
	private GestureDetector gestureDetector;
	private LevelConfig levelConfig;
	private org.andengine.opengl.a.a_2 levelFont, scoreFont;
	
	private org.andengine.c.g.b_2 levelLabel, progressText;

	private final int levelIndex;
	
	private int unlockedCount;
	private int currentLevel;
	private int lastLevelIndex;

	public LevelSelectScene(BasicAndActivity screenRoot, int levelIndex) {
		super(screenRoot);

		this.levelIndex = levelIndex;
	}

	@Override
	public void loadScene() throws IOException, b.a_2 {

		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		unlockedCount = gameData.getCurrentLevelRelative();
		lastLevelIndex = gameData.getCurrentMap();
		
		// A station before the furthest reached map is fully done, so the per-map level count from
		// progress does not apply to it; its first level is selected.
		if (levelIndex < lastLevelIndex) {

			unlockedCount = 0;
			
		} 
		
		
		// currentLevel is one-based, while unlockedCount is a zero-based index into levelPoints.
		currentLevel=unlockedCount+1;

		
		ResourceScene loaderScene = ((ResourceScene)loader);
		loaderScene.loadFonts(activity);
		
		this.levelFont = loaderScene.largeFont;
		this.scoreFont = loaderScene.smallFont;
		
		levelAtlas = new org.andengine.opengl.c.a.a.c(activity.getTextureManager(),
				1024, 512,
				org.andengine.opengl.c.g.f);
		org.andengine.opengl.c.a.a.b
		.a("");
		levelMapRegion = org.andengine.opengl.c.a.a.b
				.a(levelAtlas, activity, "gfx/levelsel/levelmap"+(levelIndex+1)+".png");
		
		org.andengine.opengl.c.a.a.b.a("gfx/levelsel/");

		startRegion = org.andengine.opengl.c.a.a.b.a(levelAtlas, activity, "start.png");
		doneRegion = org.andengine.opengl.c.a.a.b.a(levelAtlas, activity, "done.png");
		undoneRegion = org.andengine.opengl.c.a.a.b.a(levelAtlas, activity, "undone.png");
		
		// Regions must all be requested before the atlas is built and loaded; building with
		// nothing queued would leave them unplaced.
		levelAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 1, 4));
		levelAtlas.f();
		
		levelConfig = new LevelConfig(activity, "levelmap"+(levelIndex+1)+"config.txt");
		levelConfig.load();
	}

	@Override
	public void unloadScene() {
		if (this.levelAtlas != null)
			this.levelAtlas.g();

		this.levelMapRegion = null;
		this.startRegion = null;

		final ResourceScene loaderScene = ((ResourceScene)loader);
		loaderScene.releaseFonts();
		
		levelFont = null;
		scoreFont = null;

	}

	/**
	 * Adds the level counts of all earlier maps to the one-based level on this map, then caps the
	 * result at 100.
	 */
	private int getProgressLevel() {

		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		int sumLevels = 0;
		for (int i=0;i<levelIndex;i++) {
			sumLevels += gameData.mapLayout[i];
		}
		sumLevels += currentLevel;
		
		// A sum of 101 or more becomes 100; 100 itself is also the value that updateLevelLabel
		// shows as "End".
		return (sumLevels >= 101 ? 100 : sumLevels);
	}
	
	private void updateLevelLabel() {

		int activeLevel = getProgressLevel();
		levelLabel.a(activeLevel < 100 ? "Level " + getProgressLevel() : "End");
	}
	
	@Override
	public void loadAssets() {

		// GestureDetector is created on the UI thread, so it may still be null when the first
		// touches arrive; the touch handler below allows for that.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				gestureDetector = new GestureDetector(activity, new LevelSwipeDetector(activity, LevelSelectScene.this));
			}
		});
		
		final org.andengine.c.f.d bgSprite = new org.andengine.c.f.d(400, 400 - 160,
				levelMapRegion, scene);
		attachChild(bgSprite);
		
		final org.andengine.c.f.d startSprite = new org.andengine.c.f.d(levelConfig.getStartPosition().x, levelConfig.getStartPosition().y,
				startRegion, scene);
		attachChild(startSprite);
		
		Button2 startButton = new Button2(startSprite, new Action() {
			
			@Override
			public void perform() {

				((SceneSwitcher)controller).showLevel(getProgressLevel());
			}
		});

		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		
		levelPoints = levelConfig.getLevelPoints();
		for (final PointF point : levelPoints) {

			// Markers before the unlocked index are done, and on an earlier station every marker
			// is done.
			boolean levelCompleted = (levelPoints.indexOf(point) < unlockedCount || lastLevelIndex > levelIndex); 
			// The last marker also pops when the whole campaign is finished on the furthest map.
			boolean selected = (levelPoints.indexOf(point) == unlockedCount 
					|| (levelPoints.indexOf(point) == levelPoints.size()-1 && getProgressLevel() == 100 && lastLevelIndex == levelIndex));
			org.andengine.d.d.a_2.e(levelPoints.indexOf(point)+" / "+levelPoints.size()+" "+getProgressLevel());
			final org.andengine.c.f.d levelSprite = new org.andengine.c.f.d(point.x, point.y,
					(levelCompleted ? doneRegion : undoneRegion), scene);

			levelSprites.add(levelSprite);
			
			// Markers up to and including the next unplayed one accept taps; later ones on the
			// current map stay inert.
			if (levelPoints.indexOf(point) <= unlockedCount || levelCompleted) {

				TouchButton levelButton = new TouchButton(levelSprite, new Action() {

					@Override
					public void perform() {

						selectLevel(levelPoints.indexOf(point));
						updateLevelLabel();
					}
				}) {

					@Override
					public boolean isTouchInside(org.andengine.input.a.a_2 event) {

						// the hit area is the sprite scaled up four times
						final float initialSize = sprite.getScaleX();
						
						// The scale is restored straight away, so the enlarged hit test never
						// shows on screen.
						sprite.setScale(initialSize * 4);
						boolean touched = sprite.contains(event.b(), event.c());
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
		
		// The placeholder text is replaced at once by updateLevelLabel.
		levelLabel = new org.andengine.c.g.b_2(levelConfig.getLabelPosition().x,levelConfig.getLabelPosition().y, levelFont,
				"Level 4", new org.andengine.c.g.c(org.andengine.d.a.a.a_2.RIGHT), scene);

		updateLevelLabel();
		attachChild(levelLabel);
		
		int progressLevel = getProgressLevel();

		progressText = new org.andengine.c.g.b_2(levelConfig.getDescriptionPosition().x - 150,levelConfig.getDescriptionPosition().y - 20, scoreFont,
				gameData.getLevelDescription(progressLevel), 150, new org.andengine.c.g.c(org.andengine.d.a.a.a_2.LEFT), scene);
		progressText.setAnchorCenterX(0);
		
		attachChild(progressText);
		
		touchHandler.add(startButton);
		
		a(new org.andengine.c.d.c() {

			@Override
			public boolean a(org.andengine.c.d.e pScene,
					org.andengine.input.a.a_2 touchEvent) {

				// swipes take precedence over the buttons
				return (gestureDetector != null ? (gestureDetector.onTouchEvent(touchEvent.i()) ?
						true : touchHandler.onTouch(touchEvent)) : touchHandler.onTouch(touchEvent));
			}
		});
	}

	/**
	 * Repeats forever between scale 0.8 and 1.8, each half taking 0.4 seconds.
	 */
	private org.andengine.c.a.d createPopModifier() {
		
		return new org.andengine.c.a.e(new k(
				new j(
						0.4f, 0.8f, 1.8f), new j(0.4f, 1.8f,
								0.8f)));
	}
	
	/**
	 * Only one marker may pulse: every sprite is reset to scale 1 before the chosen one gets the
	 * modifier.
	 */
	private void selectLevel(int selectedIndex) {
		
		for (org.andengine.c.f.d sprite : levelSprites) {

			sprite.clearEntityModifiers();
			sprite.setScale(1);
		}

		currentLevel = selectedIndex + 1;
		
		final CampaignProgress gameData = (CampaignProgress)activity.getContext();
		int progressLevel = getProgressLevel();
		progressText.a(gameData.getLevelDescription(progressLevel));
		
		final org.andengine.c.f.d targetSprite = levelSprites.get(selectedIndex);
		targetSprite.registerEntityModifier(createPopModifier());
	}
	
	@Override
	public boolean isBackConsumed() {

		controller.handleKeyCode(2);
		return true;
	}

	@Override
	public void onSwipePrevious() {

		for (org.andengine.c.f.d sprite : levelSprites) {

			sprite.clearEntityModifiers();
		}
		
		// The first station has no previous one, so the swipe only stops the pulsing.
		if (levelIndex > 0) {

			((SceneSwitcher)controller).showStation(levelIndex-1);
		}
	}

	@Override
	public void onSwipeNext() {

		for (org.andengine.c.f.d sprite : levelSprites) {

			sprite.clearEntityModifiers();
		}
		
		CampaignProgress gameData = (CampaignProgress)activity.getContext();
		
		// Swiping forward stops at the furthest map reached.
		if (levelIndex < gameData.getCurrentMap()) {

			((SceneSwitcher)controller).showStation(levelIndex+1);
		}
	}
}
