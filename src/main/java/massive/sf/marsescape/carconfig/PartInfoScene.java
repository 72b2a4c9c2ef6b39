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

/**
 * The scene that is displayed on clicking on a car part and shows its level and price.
 */
public class PartInfoScene extends Scene {
	
	private final Part part;
	private final int carId;
	private ButtonGroup buttons = new ButtonGroup();
	
	private org.andengine.opengl.c.a.a.c atlas;
	private org.andengine.opengl.c.c.d bgRegion;
	private org.andengine.opengl.c.c.d buyRegion;
	private org.andengine.opengl.c.c.d cancelRegion;
	private org.andengine.opengl.c.c.d detailRegion;
	private org.andengine.opengl.a.a_2 font;
	private org.andengine.opengl.a.a_2 smallFont;
	protected boolean finished;
	private VehicleStats progress;
	
	public PartInfoScene(BasicAndActivity activity, Part part, int carId) {
		super(activity);
		this.carId = carId;
		this.part = part;
		CampaignProgress game = (CampaignProgress)activity.getContext();
		// Stats for the given rover, read at construction; purchases update this same object.
		progress = game.getRover(carId);
	}

	@Override
	public void loadScene() throws IOException, org.andengine.opengl.c.a.b.a.b.a_2 {
		atlas = new org.andengine.opengl.c.a.a.c(
				activity.w(), 
				1024, 
				1024,
				org.andengine.opengl.c.g.f);
		// Asset paths below are relative to this folder.
		org.andengine.opengl.c.a.a.b.a("gfx/carconfig/");
		ResourceScene lScene = (ResourceScene)loader;
		
		font = lScene.largeFont;
		smallFont = lScene.smallFont;
		
		bgRegion = org.andengine.opengl.c.a.a.b.a(atlas, activity, "buybg.png");
		buyRegion = org.andengine.opengl.c.a.a.b.a(atlas, activity, "buy.png");
		cancelRegion = org.andengine.opengl.c.a.a.b.a(atlas, activity, "cancel.png");
		detailRegion = org.andengine.opengl.c.a.a.b.a(atlas, activity, "downpart_det.png");
		
		atlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 1, 0));
		atlas.f();
	}

	@Override
	public void unloadScene() {
		font = null;
		smallFont = null;
		if (atlas != null) atlas.g();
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
    	org.andengine.c.f.d backSprite = new org.andengine.c.f.d(
    			centerX, 
    			height/2, 
    			bgRegion, scene);
    	attachChild(backSprite);
    	
    	org.andengine.c.f.d detailSprite = new org.andengine.c.f.d(
    			centerX, 
				-10, 
				detailRegion, 
				scene);
    	detailSprite.setAnchorCenterY(0);
    	attachChild(detailSprite);
    	
    	attachChild(
    			new org.andengine.c.g.b_2(
    					BasicAndActivity.CameraConfig.cameraWidth/2.0f, 
    					BasicAndActivity.CameraConfig.cameraHeight*0.82f, 
    					font, 
    					game.getSystemName(part), 
    					new org.andengine.c.g.c(org.andengine.d.a.a.a_2.RIGHT), scene));
    	org.andengine.c.g.b_2 label = new org.andengine.c.g.b_2(
    			240,
    			290, 
    			smallFont, 
    			game.getSystemLabel(part), 
    			new org.andengine.c.g.c(org.andengine.d.a.a.a_2.LEFT), scene);
    	label.setAnchorCenter(0, 1);
    	attachChild(label);
    	// Max level is 5; price is shown only while an upgrade is still possible, or always for
    	// UNLOCK.
    	if (part == Part.UNLOCK || progress.getStat(part) < 5) {
    		String price = String.format("Price: %d - Have: %d", upgradeCost, resources);
    		attachChild(new org.andengine.c.g.b_2(centerX, 40, smallFont, price, scene));
    	}
    	if (part != Part.UNLOCK) {
    	String stat = String.format("Level %d of %d", progress.getStat(part), 5);
    	attachChild(new org.andengine.c.g.b_2(centerX, 20, smallFont, stat, scene));
    	}
    	// Buy is offered only when affordable and not at max level; otherwise the detail sprite is
    	// tinted instead.
    	if (upgradeCost <= resources && 
    			(part == Part.UNLOCK || progress.getStat(part) < 5)) {
        	org.andengine.c.f.d buyButton = new org.andengine.c.f.d(
        			130, 
        			60, 
        			buyRegion, scene);
        	attachChild(buyButton);
        	Button2 buyLogic = new Button2(buyButton, new ButtonCallbacks() {
				@Override
				public void onTap() {
					// Set before purchasing so the owning scene closes this screen on the next
					// touch.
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
    		detailSprite.setColor(org.andengine.d.a.c.a_2.c);
    	
    	org.andengine.c.f.d cancelButton = new org.andengine.c.f.d(
    			670, 
    			60, 
    			cancelRegion, scene);
    	attachChild(cancelButton);
    	Button2 cancelLogic = new Button2(cancelButton, new ButtonCallbacks() {
			@Override
			public void onTap() {
				finished = true;
			}
			@Override
			public void onRelease() {}
    	});
    	buttons.add(cancelLogic);
    	
    	setChildScene(buttons);
	}
	
	/**
	 * Polled by CarConfigScene on each touch; true after buy or cancel.
	 */
	public boolean isFinished() {
		return finished;
	}
}
