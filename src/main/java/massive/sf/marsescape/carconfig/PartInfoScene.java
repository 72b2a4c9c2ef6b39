/*
 * Shows a modal panel for one part of a given rover, or for unlocking it, with its name and label,
 * the price against current resources, its level out of a maximum of 5, a buy button when the
 * action is allowed and affordable, and a cancel button. loadScene builds the panel textures and
 * loadAssets lays them out, so they must be called in that order; unloadScene releases the
 * textures. Either button sets the finished flag that the opening scene polls through
 * isFinished(), and buy also makes the purchase through CampaignProgress.
 */
package massive.sf.marsescape.carconfig;

import android.annotation.SuppressLint;

import java.io.IOException;

import massive.sf.ui.Button2;
import massive.sf.ui.ButtonCallbacks;
import massive.sf.ui.ButtonGroup;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.entities.rovers.VehicleStats;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

/**
 * The scene that is displayed on clicking on a car part and shows its level and price.
 */
public class PartInfoScene extends Scene {
	
	private final Part part;
	private final int carId;
	private ButtonGroup buttons = new ButtonGroup();
	
	private BuildableBitmapTextureAtlas atlas;
	private TextureRegion bgRegion;
	private TextureRegion buyRegion;
	private TextureRegion cancelRegion;
	private TextureRegion detailRegion;
	private Font font;
	private Font smallFont;
	protected boolean finished;
	private VehicleStats progress;
	
	public PartInfoScene(BasicAndActivity activity, Part part, int carId) {
		super(activity);
		this.carId = carId;
		this.part = part;
		CampaignProgress game = (CampaignProgress)activity.getContext();
		progress = game.getRover(carId);
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		atlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 
				1024, 
				1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The asset base path is static state on the factory, so it is set here before the regions
		// are created. The four file names below are relative to it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/carconfig/");
		ResourceScene lScene = (ResourceScene)loader;
		
		font = lScene.largeFont;
		smallFont = lScene.smallFont;
		
		bgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "buybg.png");
		buyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "buy.png");
		cancelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "cancel.png");
		detailRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, "downpart_det.png");
		
		atlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
		atlas.load();
	}

	/**
	 * Drops every texture reference after unloading the atlas, so loadAssets cannot be called
	 * again without another loadScene.
	 */
	@Override
	public void unloadScene() {
		font = null;
		smallFont = null;
		if (atlas != null) atlas.unload();
		atlas = null;
		bgRegion = null;
		buyRegion = null;
		cancelRegion = null;
		detailRegion = null;
		
	}

	@SuppressLint("DefaultLocale") @Override
	public void loadAssets() {
    	float width = BasicAndActivity.CameraConfig.cameraWidth;
    	float height = BasicAndActivity.CameraConfig.cameraHeight;
    	float centerX = width/2;
    	CampaignProgress game = (CampaignProgress)activity.getContext();
    	int upgradeCost = game.getUpgradeCost(part, carId);
    	int resources = game.getResources();
    	setTouchEnabled(false);
    	Sprite backSprite = new Sprite(
    			centerX, 
    			height/2, 
    			bgRegion, vboManager);
    	attachChild(backSprite);
    	
    	Sprite detailSprite = new Sprite(
    			centerX, 
				-10, 
				detailRegion, 
				vboManager);
    	detailSprite.setAnchorCenterY(0);
    	attachChild(detailSprite);
    	
    	attachChild(
    			new Text(
    					BasicAndActivity.CameraConfig.cameraWidth/2.0f, 
    					BasicAndActivity.CameraConfig.cameraHeight*0.82f, 
    					font, 
    					game.getSystemName(part), 
    					new TextOptions(HorizontalAlign.RIGHT), vboManager));
    	Text label = new Text(
    			240,
    			290, 
    			smallFont, 
    			game.getSystemLabel(part), 
    			new TextOptions(HorizontalAlign.LEFT), vboManager);
    	label.setAnchorCenter(0, 1);
    	attachChild(label);
    	// The price is shown for an unlock or for a part below level 5. A part at level 5 shows
    	// only its level, as in Level 5 of 5.
    	if (part == Part.UNLOCK || progress.getStat(part) < 5) {
    		String price = String.format("Price: %d - Have: %d", upgradeCost, resources);
    		attachChild(new Text(centerX, 40, smallFont, price, vboManager));
    	}
    	if (part != Part.UNLOCK) {
    	String stat = String.format("Level %d of %d", progress.getStat(part), 5);
    	attachChild(new Text(centerX, 20, smallFont, stat, vboManager));
    	}
    	// Buying needs enough resources and, for a part, a level below 5. Otherwise no buy button
    	// is added and the detail strip is tinted red, so a cost of 300 with 200 resources leaves
    	// only cancel.
    	if (upgradeCost <= resources && 
    			(part == Part.UNLOCK || progress.getStat(part) < 5)) {
        	Sprite buyButton = new Sprite(
        			130, 
        			60, 
        			buyRegion, vboManager);
        	attachChild(buyButton);
        	Button2 buyLogic = new Button2(buyButton, new ButtonCallbacks() {
				@Override
				public void onTap() {
					// Finishing and purchasing happen together in this callback: UNLOCK buys the
					// rover, and any other part buys an upgrade for that part.
					finished = true;
					if (part != Part.UNLOCK)
						game.purchaseUpgrade(part, progress, carId);
					else
						game.purchaseRover(progress, carId);
				}
				@Override
				public void onRelease() {}
        	});
        	buttons.add(buyLogic);
    	} else 
    		detailSprite.setColor(Color.RED);
    	
    	Sprite cancelButton = new Sprite(
    			670, 
    			60, 
    			cancelRegion, vboManager);
    	attachChild(cancelButton);
    	Button2 cancelLogic = new Button2(cancelButton, new ButtonCallbacks() {
			@Override
			public void onTap() {
				// Cancel finishes the panel without any purchase call.
				finished = true;
			}
			@Override
			public void onRelease() {}
    	});
    	buttons.add(cancelLogic);
    	
    	setChildScene(buttons);
	}
	
	public boolean isFinished() {
		return finished;
	}
}
