/*
 * Shows one car's configuration screen: the car image, a sprite and a ConditionBar gauge for each
 * of the six parts placed from CarConfig, and a mark showing whether this car is the selected
 * rover. loadScene must run before loadAssets, because loadAssets uses the car texture region that
 * loadScene builds. When the rover's stats report isAutomatic(), the car is shown behind a lock
 * with either an unlock button or a cost notice; otherwise each part sprite is a button. Any
 * button opens a PartInfoScene on top, and touches are routed to it until it reports finished,
 * after which gauges, buttons and the selection mark are updated.
 */
package massive.sf.marsescape.carconfig;

import java.io.IOException;
import java.util.HashMap;

import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonGroup;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.entities.rovers.VehicleStats;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Scene for unlocking a rover and upgrading its parts.
 */
public class CarConfigScene extends Scene {
	
	protected CarConfig car;
	private CampaignProgress game;
	private VehicleStats progress;
	protected CarConfigListener listener;
	protected PartInfoScene partInfo;
	private ButtonGroup buttons = new ButtonGroup();
	/**
	 * Both maps are filled for all six parts in loadAssets. openPart relies on that when it
	 * refreshes gauges.get(part) after a part screen closes.
	 */
	protected HashMap<Part, ConditionBar> gauges = new HashMap<Part, ConditionBar> ();
	protected HashMap<Part, Sprite> partSprites = new HashMap<Part, Sprite>();
	
	private Font font;
	
	private TextureRegion carRegion;
	
	private Sprite lockSprite;
	private Sprite unlockSprite;
	
	private Button2 unlockButton;
	private Sprite carMark;
	private Button2 carMarkButton;
	private BuildableBitmapTextureAtlas atlas;
	protected boolean isCurrentCar;
	
	public CarConfigScene(BasicAndActivity activity, CarConfigListener listener, CarConfig config, VehicleStats stats) {
		super(activity);
		this.progress = stats;
		this.listener = listener;
		car = config;
		game = (CampaignProgress)activity.getContext();
		isCurrentCar = config.carId == game.getSelectedRover();
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		atlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 
				1024, 512);
		// The factory's asset base path is static state shared with PartInfoScene, which sets it
		// to gfx/carconfig/. Resetting it to empty here makes car.imagePath resolve as a full
		// asset path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		font = ((ResourceScene)getLoader()).smallFont;
		carRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, car.imagePath);
		atlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
		atlas.load();
	}
	
	@Override
	public void unloadScene() {
		if (atlas != null) atlas.unload();
		font = null;
	}


	@Override
	public void loadAssets() {
		ResourceScene lScene = (ResourceScene)loader;
		
		Sprite carSprite = new Sprite(400.0f, 240.0f, carRegion, vboManager);
		attachChild(carSprite);
		
		float[] coords = car.enginePos;
		partSprites.put(Part.ENGINE, new Sprite(coords[0], coords[1], lScene.buttonTextures.engine, vboManager));
		// Each gauge sits 0.35 of the hull button width to the right of its part and 20 below it,
		// using the hull texture width for every part. For the engine at (200, 78) and a width of
		// 100 that is (235, 58), with the bar growing upward from there.
		gauges.put(Part.ENGINE, new ConditionBar(coords[0]+lScene.buttonTextures.hull.getWidth()*0.35f, coords[1]-20, progress.getStatFraction(Part.ENGINE), vboManager));
		
		coords = car.hullPos;
		partSprites.put(Part.HULL, new Sprite(coords[0], coords[1], lScene.buttonTextures.hull, vboManager));
		gauges.put(Part.HULL, new ConditionBar(coords[0]+lScene.buttonTextures.hull.getWidth()*0.35f, coords[1]-20, progress.getStatFraction(Part.HULL), vboManager));
		
		coords = car.transmissionPos;
		partSprites.put(Part.TRANSMISSION, new Sprite(coords[0], coords[1], lScene.buttonTextures.transmission, vboManager));
		gauges.put(Part.TRANSMISSION, new ConditionBar(coords[0]+lScene.buttonTextures.hull.getWidth()*0.35f, coords[1]-20, progress.getStatFraction(Part.TRANSMISSION), vboManager));

		coords = car.tiresPos;
		partSprites.put(Part.TIRES, new Sprite(coords[0], coords[1], lScene.buttonTextures.tires, vboManager));
		gauges.put(Part.TIRES, new ConditionBar(coords[0]+lScene.buttonTextures.hull.getWidth()*0.35f, coords[1]-20, progress.getStatFraction(Part.TIRES), vboManager));
		
		coords = car.wdPos;
		partSprites.put(Part.WD, new Sprite(coords[0], coords[1], lScene.buttonTextures.wd, vboManager));
		gauges.put(Part.WD, new ConditionBar(coords[0]+lScene.buttonTextures.hull.getWidth()*0.35f, coords[1]-20, progress.getStatFraction(Part.WD), vboManager));
		
		coords = car.weaponPos;
		partSprites.put(Part.WEAPON, new Sprite(coords[0], coords[1], lScene.buttonTextures.weapon, vboManager));
		gauges.put(Part.WEAPON, new ConditionBar(coords[0]+lScene.buttonTextures.hull.getWidth()*0.35f, coords[1]-20, progress.getStatFraction(Part.WEAPON), vboManager));
		
		// HashMap iteration order is unspecified, so draw order comes from the z-indices and the
		// sortChildren call at the end, not from this loop.
		for (Part key : partSprites.keySet()) 
			attachChild(partSprites.get(key));
		for (Part key : gauges.keySet())
			attachChild(gauges.get(key));

		
		
		if (!progress.isAutomatic())
			buildPartButtons();
		else {
			lockSprite = new Sprite(400, 240, lScene.hudTextures.lockTexture, vboManager);
			lockSprite.setZIndex(100);
			attachChild(lockSprite);
			// Unlock is offered only when current resources cover the unlock cost. Otherwise a
			// text box shows the cost and the resources held, and no button is added, so no part
			// screen can be opened for this car.
			if (game.getResources() >= game.getUnlockCost(car.carId)) {
				unlockSprite = new Sprite(400, 240, lScene.hudTextures.unlockTexture, vboManager);
				unlockSprite.setZIndex(101);
				unlockButton = new Button2(unlockSprite, new PartAction(Part.UNLOCK));
				buttons.add(unlockButton);
				attachChild(unlockSprite);
			} else {
				Sprite infoSprite = new Sprite(450, 240, lScene.hudTextures.lockedInfoBoxTexture, vboManager);
				infoSprite.setZIndex(101);
				attachChild(infoSprite);
				Text infoText = new Text(
						260, 
						220, 
						font, 
						"Unlock\nRequirement:\n"+
						game.getUnlockCost(car.carId)+
						" resources\nHave: "+
						game.getResources(), 
						vboManager);
				infoText.setZIndex(100);
				attachChild(infoText);
			}
		}
			
		
		// Taps are handled by the button group installed as child scene, with this scene's own
		// touch handling turned off.
		setChildScene(buttons);
		setTouchEnabled(false);
		
		updateCurrentMark();
		
		sortChildren();
	}
	
	/**
	 * Wraps the existing part sprites, so it must run after loadAssets has created them. It is
	 * called there for an unlocked car and again after an unlock completes.
	 */
	private void buildPartButtons() {
		Button2 engineButton = new Button2(partSprites.get(Part.ENGINE), new PartAction(Part.ENGINE));
		Button2 wdButton = new Button2(partSprites.get(Part.WD), new PartAction(Part.WD));
		Button2 hullButton = new Button2(partSprites.get(Part.HULL), new PartAction(Part.HULL));
		Button2 tiresButton = new Button2(partSprites.get(Part.TIRES), new PartAction(Part.TIRES));
		Button2 transmissionButton = new Button2(partSprites.get(Part.TRANSMISSION), new PartAction(Part.TRANSMISSION));
		Button2 weaponButton = new Button2(partSprites.get(Part.WEAPON), new PartAction(Part.WEAPON));
		
		buttons.add(weaponButton).add(transmissionButton).add(tiresButton).add(hullButton).add(wdButton).add(engineButton);
	}
		
	/**
	 * Makes this car the campaign's selected rover and swaps the mark to the selected texture.
	 * Used both after an unlock and by the select button.
	 */
	protected void unlockCar() {
		game.setSelectedRover(car.carId);
		updateCurrentMark();
	}
	
	/**
	 * Builds and shows the part screen for the tapped part, then removes this scene's buttons so
	 * taps reach only the part screen until it finishes.
	 */
	protected void openPart(final Part part) {		
		partInfo = new PartInfoScene(activity, part, car.carId);
		try {
			partInfo.loadScene();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		listener.onPartOpened();
		partInfo.loadAssets();
		partInfo.setPosition(this);
		attachChild(partInfo);
		
		// Touches go to the part screen; once it is finished, the results are applied here
		clearChildScene();
		setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(org.andengine.entity.scene.Scene pScene,
					TouchEvent pSceneTouchEvent) {
				partInfo.onSceneTouchEvent(pSceneTouchEvent);
				
				if (partInfo.isFinished()) {
					// Clearing the listener first stops later touches from reaching a part screen
					// that is being unloaded.
					setOnSceneTouchListener(null);
					detachChild(partInfo);
					listener.onPartClosed();
					partInfo.unloadScene();
					// For UNLOCK the lock is removed only if the stats no longer report
					// isAutomatic(), so a cancelled unlock leaves the car locked with its unlock
					// button in place.
					if (part != Part.UNLOCK)
						gauges.get(part).setLevel(progress.getStatFraction(part));
					else if (!progress.isAutomatic()){
						buttons.remove(unlockButton);
						detachChild(lockSprite);
						detachChild(unlockSprite);
						buildPartButtons();
						
						unlockCar();
					}
					
					setChildScene(buttons);
				}
				return true;
			}
		});
	}
	
	private class PartAction extends Action {
		private final Part part;
		public PartAction(Part part) {
			this.part = part;
		}
		@Override
		public void perform() {
			openPart(part);
		}
	}

	/**
	 * Re-checks whether this car is the selected rover and updates its mark.
	 */
	public void refresh() {
		updateCurrentMark();
	}
	
	private void updateCurrentMark() {
		isCurrentCar = car.carId == game.getSelectedRover();
		ResourceScene lScene = (ResourceScene)loader;
		TextureRegion region;
		
		if (isCurrentCar)
			region = lScene.hudTextures.selectedButtonTexture;
		else
			region = lScene.hudTextures.selectButtonTexture;
		
		// The mark is rebuilt only when it is missing or its texture no longer matches, so
		// repeated calls with no change in selection do nothing. A rebuilt mark gets a select
		// button only for a car that is not locked and not already selected.
		if (carMark == null || carMark.getTextureRegion() != region) {
			if (carMark != null)
				detachChild(carMark);
			if (carMarkButton != null)
				buttons.remove(carMarkButton);
			carMark = new Sprite(620, 75, region, vboManager);
			attachChild(carMark);
			if (!isCurrentCar && !progress.isAutomatic()) {
				carMarkButton = new Button2(
						carMark, new Action() {
					@Override
					public void perform() {
						unlockCar();
					}
				});
				buttons.add(carMarkButton);
			}
		}
	}
	
}
