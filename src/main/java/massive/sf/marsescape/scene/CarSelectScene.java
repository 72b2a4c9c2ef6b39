/*
 * Shows the cars as a horizontal strip of configuration pages, one camera width apiece, and lets
 * the player move between them with arrow buttons or swipes. Both kinds of navigation change
 * selectedIndex and then recenter the camera on that page. loadScene must run before loadAssets:
 * it packs the menu and part textures and publishes them on the shared loader, and loadAssets then
 * builds the background, the car pages and the arrows. While the start popup exists it receives
 * every touch. Otherwise touches go to the arrows (unless a part panel has set locked), then to
 * every car, and last to the swipe detector.
 */
package massive.sf.marsescape.scene;

import android.support.v4.view.GestureDetectorCompat;

import java.io.IOException;
import java.util.ArrayList;

import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonGroup;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.BasicAndActivity.CameraConfig;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.carconfig.CarConfig;
import massive.sf.marsescape.carconfig.CarConfigScene;
import massive.sf.marsescape.carconfig.CarConfigListener;
import massive.sf.marsescape.carconfig.StartGameScene;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

public class CarSelectScene extends Scene implements CarConfigListener,
		LevelSwipeDetector.SwipeListener {

	/**
	 * Page i of the strip is cars.get(i), placed at x = i * cameraWidth by loadCars.
	 */
	protected ArrayList<CarConfigScene> cars;
	
	// Buttons
	private ButtonGroup touchHandlers = new ButtonGroup();
	/**
	 * Non-null while the start popup is attached; onSceneTouchEvent routes all touches to it until
	 * closePopup clears it.
	 */
	private StartGameScene popup;

	// Spritesheet stuff
	private BuildableBitmapTextureAtlas atlas;
	private TextureRegion menuBackground, loadingSprite,
			closeButton, lockedInfoBox, lockLockSprite, lockUnlockSprite,
			navInfoSprite, configArrowSprite, selectButton, selectedButton,
			weaponButton, transmissionButton, tiresButton, engineButton,
			hullButton, wheelDriveButton;
	/**
	 * Kept so onPartOpened and onPartClosed can lower and restore the arrows' z index.
	 */
	private ArrayList<Sprite> arrowSprites = new ArrayList<Sprite>();

	/**
	 * Index into cars, kept within 0..cars.size()-1 by the clamped arrow and swipe handlers;
	 * showSelectedCar centers the camera on this page.
	 */
	private int selectedIndex = 0;
	/**
	 * Assigned by a UI-thread runnable in loadAssets, so it is null until that runnable has run.
	 */
	protected GestureDetectorCompat gestureDetector;
	/**
	 * Set while a car's part panel is open; it blocks only the arrow buttons, and cars and swipes
	 * still receive touches.
	 */
	private boolean locked;

	public CarSelectScene(BasicAndActivity context) {
		super(context);
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		((ResourceScene) loader).loadFonts(activity);
		// The part button and HUD textures packed here are handed to the shared loader below, so they
		// live only until unloadScene releases this atlas.
		atlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The asset base path is global to the factory and each createFromAsset reads the latest
		// value, so menu_bg.png comes from gfx/menu/ and everything after the next call comes from
		// gfx/carconfig/.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/menu/");
		menuBackground = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "menu_bg.png");
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/carconfig/");
		loadingSprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "loading.png");
		closeButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "closebutton.png");
		lockedInfoBox = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "lockedinfobox.png");
		lockLockSprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "lock_lock.png");
		lockUnlockSprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "lock_unlock.png");
		navInfoSprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "navinfo.png");
		configArrowSprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "configarrow.png");

		selectButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "selectbutton.png");
		selectedButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "selectedbutton.png");

		weaponButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "fweaponbutton.png");
		transmissionButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "ftransbutton.png");
		tiresButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "ftiresbutton.png");
		engineButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "fenginebutton.png");
		hullButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "fhullbutton.png");
		wheelDriveButton = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, "fwdbutton.png");
		// The atlas is built before load(); regions loaded above stay unusable until both steps run.
		atlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 4));
		atlas.load();

		((ResourceScene) loader).hudTextures = new ResourceScene.HudTextures(
				loadingSprite, closeButton, navInfoSprite, lockedInfoBox,
				lockLockSprite, lockUnlockSprite, selectButton, selectedButton);

		((ResourceScene) loader).buttonTextures = new ResourceScene.ButtonTextures(
				weaponButton, hullButton, tiresButton, transmissionButton,
				engineButton, wheelDriveButton);
	}

	@Override
	public void unloadScene() {
		if (atlas != null) {
			atlas.unload();
		}
		// Clearing the field lets a repeated unloadScene skip atlas.unload().
		atlas = null;

		// Each car page releases its own resources, which loadCars loaded through its loadScene.
		for (Scene car : cars) {
			car.unloadScene();
		}

		((ResourceScene) loader).hudTextures = null;
		((ResourceScene) loader).releaseFonts();
	}

	@Override
	public void loadAssets() {
		// The gesture detector is built on the Android UI thread rather than the engine thread
		// running loadAssets.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				gestureDetector = new GestureDetectorCompat(
						activity, new LevelSwipeDetector(activity,
								CarSelectScene.this));
			}
		});

		// The background is centered on the first page, at half the camera width and height.
		Sprite background = new Sprite(
				CameraConfig.cameraWidth / 2f, CameraConfig.cameraHeight / 2f,
				menuBackground, vboManager);

		setBackground(new SpriteBackground(background));

		// A failed load is printed and passed to onLoadError, which does nothing, so setup
		// continues with createArrows.
		try {
			loadCars();
		} catch (Exception e) {
			e.printStackTrace();
			onLoadError();
		}

		createArrows();

		CampaignProgress progress = (CampaignProgress) activity.getContext();
		// The stored rover number counts from 1, as in GameScene's switch, so it is shifted to a
		// list index: rover 3 gives index 2, and the camera centers at x = 2.5 * cameraWidth.
		int selectedRover = progress.getSelectedRover() - 1;
		// While the navigation info is pending, the start popup is shown instead of restoring the
		// selection. Index 0 is the field's initial value, so showSelectedCar is not called for
		// it.
		if (progress.isNavInfoPending()) {
			popup = new StartGameScene(activity, this);
			popup.loadAssets();
			attachChild(popup);
		} else if (selectedRover != 0) {
			selectedIndex = selectedRover;
			showSelectedCar();
		}
	}

	private void createArrows() {
		// Both actions are shared by every arrow of their direction, clamp at the ends of the
		// list, and refresh the current page even when the index does not change.
		Action left = new Action() {

			@Override
			public void perform() {
				if (selectedIndex > 0) {
					selectedIndex--;
				}
				showSelectedCar();
			}
		};

		Action right = new Action() {

			@Override
			public void perform() {
				if (selectedIndex < cars.size() - 1) {
					selectedIndex++;
				}
				showSelectedCar();
			}
		};

		// Each page gets a left arrow unless it is first and a right arrow unless it is last, at x
		// offsets 55 and 745 inside the page. With the four cars createCars adds, that makes three
		// left and three right arrows.
		for (int i = 0; i < cars.size(); i++) {
			if (i > 0) {
				Sprite leftArrow = new Sprite(
						i * CameraConfig.cameraWidth + 55, 195, configArrowSprite,
						vboManager);
				// A 180 degree rotation turns the single arrow texture to point left.
				leftArrow.setRotation(180);
				// z 20 keeps the arrows above the car pages, which loadCars puts at 15.
				leftArrow.setZIndex(20);
				Button2 button = new Button2(leftArrow, left);
				touchHandlers.add(button);
				attachChild(leftArrow);
				arrowSprites.add(leftArrow);
			}

			if (i < cars.size() - 1) {
				Sprite rightArrow = new Sprite(
						i * CameraConfig.cameraWidth + 745, 195, configArrowSprite,
						vboManager);
				rightArrow.setZIndex(20);
				Button2 button = new Button2(rightArrow, right);
				touchHandlers.add(button);
				attachChild(rightArrow);
				arrowSprites.add(rightArrow);
			}
		}
	}

	private void onLoadError() {
	}

	private void loadCars() throws ITextureAtlasBuilder.TextureAtlasBuilderException, IOException {
		cars = createCars();

		// For each car, loadScene runs before loadAssets so the car's textures exist when its
		// entities are built. The car is then placed at page i.
		for (int i = 0; i < cars.size(); i++) {
			cars.get(i).loadScene();
			cars.get(i).setZIndex(15);
			cars.get(i).loadAssets();
			cars.get(i).setPosition(CameraConfig.cameraWidth * i, 0);
			attachChild(cars.get(i));
		}
	}

	/**
	 * The order of the list sets the page order. Each page pairs a CarConfig with the matching
	 * rover's saved progress. Subclasses can override this to supply other pages.
	 */
	protected ArrayList<CarConfigScene> createCars() {
		ArrayList<CarConfigScene> cars = new ArrayList<CarConfigScene>();
		CampaignProgress progress = (CampaignProgress) activity.getContext();
		
		cars.add(new CarConfigScene(activity, this, CarConfig
				.createFirstCar(), progress.getRover1()));
		cars.add(new CarConfigScene(activity, this, CarConfig
				.createSecondCar(), progress.getRover2()));
		cars.add(new CarConfigScene(activity, this, CarConfig
				.createThirdCar(), progress.getRover3()));
		cars.add(new CarConfigScene(activity, this, CarConfig
				.createFortressCar(), progress.getRover4()));
		
		return cars;
	}

	@Override
	public boolean isBackConsumed() {
		// The scene switch is posted to the engine's update thread. Returning true tells the
		// caller the back press is consumed.
		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				controller
						.showScene(2);
			}
		});
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (popup == null) {
			if (!locked) {
				touchHandlers.onTouch(pSceneTouchEvent);
			}

			// Every car gets the event, because the non-short-circuit | keeps the loop running
			// after one car has handled it.
			boolean handled = false;
			for (Scene car : cars) {
				boolean carHandled = car.onSceneTouchEvent(pSceneTouchEvent);
				handled = carHandled | handled;
			}

			// A swipe is detected only from touches that no car claimed.
			if (!handled) {
				gestureDetector.onTouchEvent(pSceneTouchEvent.getMotionEvent());
			}
		} else {
			popup.onSceneTouchEvent(pSceneTouchEvent);
		}

		return true;
	}

	@Override
	public void onSwipeNext() {
		// Clamped: at the last index, for example 3 with four cars, the index stays put but the
		// page is still recentred and refreshed.
		if (selectedIndex < cars.size() - 1) {
			selectedIndex++;
		}

		showSelectedCar();
	}

	@Override
	public void onSwipePrevious() {
		if (selectedIndex > 0) {
			selectedIndex--;
		}

		showSelectedCar();
	}

	private void showSelectedCar() {
		// The camera centers on the middle of the selected page: index 1 gives x = 1.5 *
		// cameraWidth.
		camera.setCenter(
				CameraConfig.cameraWidth * (selectedIndex + 0.5f),
				CameraConfig.cameraHeight / 2f);

		cars.get(selectedIndex).refresh();
	}

	/**
	 * Requires an attached popup. Afterwards onSceneTouchEvent routes touches to the arrows and
	 * cars again.
	 */
	public void closePopup() {
		detachChild(popup);
		popup.detachSelf();
		popup = null;
	}

	@Override
	public void onPartClosed() {
		locked = false;

		for (Sprite arrowSprite : arrowSprites) {
			// Restores z 20 so the arrows draw above the cars (15). sortChildren is needed for the
			// new z index to affect drawing order.
			arrowSprite.setZIndex(20);
		}
		sortChildren();
	}

	@Override
	public void onPartOpened() {
		locked = true;

		for (Sprite arrowSprite : arrowSprites) {
			// z 0 puts the arrows below the car pages (15) while a part panel is open.
			arrowSprite.setZIndex(0);
		}
		sortChildren();
	}
}
