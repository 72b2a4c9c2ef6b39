/*
 * Shows an info panel with one button 70 units below its centre. Tapping the button dismisses the
 * navigation info, saves the game and closes the car selection popup. A failed save is shown as a
 * toast and printed, and the popup closes either way.
 */
package massive.sf.marsescape.carconfig;

import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonGroup;
import massive.sf.andengine.BaseScene;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.scene.CarSelectScene;
import massive.sf.marsescape.scene.util.Toast;
import org.andengine.entity.sprite.Sprite;

/**
 * Scene with a single "Start" button which saves the game and hands over to the car selection scene.
 */
public class StartGameScene extends BaseScene {

	private ButtonGroup buttons = new ButtonGroup();
	private CarSelectScene carSelectionScene;

	public StartGameScene(BasicAndActivity activity, CarSelectScene carSelectionScene) {
		super(activity);
		this.carSelectionScene = carSelectionScene;
	}

	@Override
	public void loadAssets() {
		setTouchEnabled(false);
		
		ResourceScene lScene = (ResourceScene)activity.getLoader();
		
		Sprite background = new Sprite(
				BasicAndActivity.CameraConfig.cameraWidth/2.0f, 
				BasicAndActivity.CameraConfig.cameraHeight/2.0f, 
				lScene.hudTextures.navInfoTexture, 
				vboManager);
		attachChild(background);
		
		
		Sprite startButton = new Sprite(
				background.getX(), 
				background.getY() - 70, 
				lScene.hudTextures.closeButtonTexture, 
				vboManager);
		attachChild(startButton);
		
		Button2 startButtonLogic = new Button2(startButton, new Action() {
			@Override
			public void perform() {
				((CampaignProgress)activity.getContext()).dismissNavInfo();
				// Any exception from saving is caught so that closePopup still runs; the player
				// sees only the toast.
				try {
					((CampaignProgress)activity.getContext()).saveGame();
				} catch (Exception e) {
					Toast.show(e, getActivity());
					e.printStackTrace();
				}
				carSelectionScene.closePopup();
			}
		});
		buttons.add(startButtonLogic);
		
		// The button group installed as child scene receives the taps, with this scene's own touch
		// handling turned off.
		setChildScene(buttons);
	}

}
