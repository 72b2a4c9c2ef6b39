/*
 * Runs the main menu: loadScene loads every menu image into one atlas, and loadAssets, which needs
 * those regions, builds the sprites, puts the play, quit, vehicles, guide and difficulty buttons
 * into one ButtonGroup and fades the screen in. Play reloads the station, vehicles asks the
 * controller for scene 3, the guide opens an Android dialog and the difficulty toggle flips and
 * saves the setting. The quit button slides a question scene in over a darkened overlay; while it
 * is shown, touches go to it rather than the buttons, and a yes answer unloads everything and
 * finishes the activity.
 */
package massive.sf.marsescape.scene;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonCallbacks;
import massive.sf.ui.ButtonGroup;
import massive.sf.ui.MenuButton;
import massive.sf.ui.SpriteArea;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.R;
import massive.sf.marsescape.SceneSwitcher;
import massive.sf.marsescape.scene.util.Dialogs;
import massive.sf.marsescape.scene.util.MenuLabels;
import massive.sf.marsescape.scene.util.Toast;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * Main menu. The quit question, when shown, takes all touches until it is hidden.
 */
public class MenuScene extends Scene {


	private TextureRegion backgroundRegion;
	private TextureRegion startRegion, endRegion, vehiclesRegion, helpRegion;
	private BuildableBitmapTextureAtlas menuAtlas;
	
	private Sprite startSprite, endSprite, vehiclesSprite, helpSprite, difficultySprite;

	private CampaignProgress gameData;
	private QuestionDialogScene quitQuestion;
	private Rectangle overlay;
	
	private Button2 difficultyButton, guideButton;
	private MenuButton playButton, endButton, vehiclesButton;

	private TextureRegion easyRegion, normalRegion;

	private ButtonGroup touchHandler = new ButtonGroup();

	public MenuScene(BasicAndActivity screenRoot) {
		super(screenRoot);
	}

	@Override
	public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
		// The base path set here is static in the factory, so it applies to every later
		// createFromAsset call until another scene changes it.
		menuAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				1024, 2048, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(
				"gfx/menu/");

		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuAtlas, activity, "menubg.png");

		startRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity,
				"start.png");

		endRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity,
				"end.png");

		vehiclesRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity,
				"vehicles.png");

		helpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity,
				"help.png");

		easyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity,
				"easy.png");

		normalRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity,
				"normal.png");

		// Building packs the seven regions into the 1024 by 2048 atlas; it must follow the last
		// createFromAsset and precede load.
		menuAtlas.build(
				new BlackPawnTextureAtlasBuilder(0, 1, 4));
		menuAtlas.load();
	}

	@Override
	public void unloadScene() {
		// Only the texture is released; the regions and sprites keep their references.
		if (this.menuAtlas != null) this.menuAtlas.unload();
	}

	@Override
	public void loadAssets() {

		final Sprite backgroundSprite = new Sprite(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				backgroundRegion, vboManager);

		// Kept in a field because the difficulty toggle reads and changes it on each tap; it has
		// to be set before updateDifficultyToggle runs.
		gameData = (CampaignProgress)getActivity().getContext();
		
		startSprite = new Sprite(630, 342,
				startRegion, vboManager);
		
		startSprite.setZIndex(2);
		
		endSprite = new Sprite(554, 88,
				endRegion, vboManager);
		endSprite.setZIndex(2);
		
		vehiclesSprite = new Sprite(255, 182,
				vehiclesRegion, vboManager);
		vehiclesSprite.setZIndex(2);
		
		// Sprites are placed by their centre, so adding half the size puts the help image's corner
		// at (19, 387).
		helpSprite = new Sprite(19 + helpRegion.getWidth() / 2.0f, 387 + helpRegion.getHeight() / 2.0f,
				helpRegion, vboManager);
		helpSprite.setZIndex(2);
		
		
		// The overlay starts opaque and fades out in 0.2 s as the menu appears; it is reused later
		// to dim the screen behind the quit question.
		overlay = new Rectangle(BasicAndActivity.CameraConfig.cameraWidth / 2.0f, BasicAndActivity.CameraConfig.cameraHeight / 2.0f,
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, vboManager);
		overlay.setColor(Color.BLACK);
		overlay.setAlpha(1);
		overlay.setZIndex(3);
		overlay.registerEntityModifier(new AlphaModifier(0.2f, 1, 0));
		
		
		playButton = new MenuButton(MenuLabels.start(), 
				new ButtonCallbacks() {
					
					@Override
					public void onTap() {
						((SceneSwitcher)controller).reloadStation();
					}
					
					@Override
					public void onRelease() {
					}						
				}, new SpriteArea(startSprite));
		
		endButton = new MenuButton(MenuLabels.end(), 
				new ButtonCallbacks() {
					
					@Override
					public void onTap() {
						toggleQuitQuestion();
					}
					
					@Override
					public void onRelease() {
					}						
				}, new SpriteArea(endSprite));
		
		vehiclesButton = new MenuButton(MenuLabels.vehicles(), 
				new ButtonCallbacks() {
					
					@Override
					public void onTap() {
						controller.showScene(3);
					}
					
					@Override
					public void onRelease() {
					}						
				}, new SpriteArea(vehiclesSprite));

		
		guideButton = new Button2(helpSprite, new ButtonCallbacks() {
			
			@Override
			public void onTap() {
				showQuickGuide();
			}
			
			@Override
			public void onRelease() {
			}
		});
		
		// add returns the group, which allows the chained calls.
		touchHandler
			.add(playButton)
			.add(endButton)
			.add(vehiclesButton)
			.add(guideButton);
		
		
		
		attachChild(backgroundSprite);
		attachChild(startSprite);
		attachChild(endSprite);
		attachChild(vehiclesSprite);
		attachChild(helpSprite);
		
		// Called here so the first toggle sprite is attached before the overlay that fades out
		// over the menu.
		updateDifficultyToggle();
		
		attachChild(overlay);
		
		// A pending guide flag opens the guide; otherwise, when the controller reports it cannot
		// load, a dialog is shown on the UI thread.
		boolean guideDisplayed = ((CampaignProgress)activity.getContext()).isGuideDisplayed();
		if (guideDisplayed) {
			
			showQuickGuide();
		} else if (!((SceneSwitcher)activity.getController()).canLoad()) {
		
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					Dialogs.show(activity);
				}
			});
		}

	}

	/**
	 * Replaces the difficulty sprite and its button with new ones matching the stored difficulty:
	 * 0 shows the easy image, any other value the normal one. On the first call both fields are
	 * null, so it only creates.
	 */
	private void updateDifficultyToggle() {

		if (difficultySprite != null) detachChild(difficultySprite);
		if (difficultyButton != null) touchHandler.remove(difficultyButton);
		
		difficultySprite = new Sprite(247, 43,
				(gameData.getDifficulty() == 0 ? easyRegion : normalRegion), vboManager);
		
		difficultySprite.setZIndex(2);
		
		attachChild(difficultySprite);
		
		difficultyButton = new Button2(difficultySprite, new Action() {

			@Override
			public void perform() {

				// A tap flips the setting, saves it and calls updateDifficultyToggle again, so the
				// image follows the stored value.
				if (gameData.getDifficulty() == 0) {
					
					gameData.setHard();
				} else {
					
					gameData.setEasy();
				}
				
				// If saving throws, a toast reports it and the toggle is still rebuilt.
				try {
					
					gameData.saveGame();
				} catch (Exception e) {

					Toast.show("Preferences not stored", getActivity());
				}
				
				updateDifficultyToggle();
			}
		});
		
		touchHandler.add(difficultyButton);
	}
	
	/**
	 * Android dialogs have to be built on the UI thread. Pressing okay clears the guide flag and
	 * saves it, so later loadAssets calls skip the guide; a failed save is reported, and the
	 * dialog still closes.
	 */
	private void showQuickGuide() {
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				final Dialog dialog = new Dialog(activity);
				dialog.setContentView(R.layout.guidelayout);
				dialog.setTitle("Quick Guide");
				
				((Button)dialog.findViewById(R.id.okayButton)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						((CampaignProgress)activity.getContext()).setGuideDisplayed(false);
						try {
							((CampaignProgress)activity.getContext()).saveGame();
						} catch (Exception e) {
							Toast.show(e, activity);
						}
						
						dialog.dismiss();
					}
				});
				
				dialog.show();
			}
		});
		

	}
	
	/**
	 * While the question is shown only a touch release is handled: any release closes the
	 * question, and a release on yes unloads the loader and this scene and finishes the activity.
	 * Every touch is reported as consumed.
	 */
	@Override
	public boolean onSceneTouchEvent(TouchEvent touchEvent) {

		if (quitQuestion != null) {
			if (touchEvent.isActionUp()) {
				
				boolean yes = quitQuestion.isYesPressed(touchEvent.getX(), touchEvent.getY());
				hideQuitQuestion();
				
				if (yes) {
					
					this.loader.unload();
					this.unloadScene();
					activity.finish();
				}
			}
		} else {
			
			touchHandler.onTouch(touchEvent);
		}
		
		return true;
	}
	
	/**
	 * Requires a shown question; frees its textures and makes the overlay transparent again.
	 */
	private void hideQuitQuestion() {
		detachChild(quitQuestion);
		quitQuestion.unloadScene();
		quitQuestion = null;
		overlay.setAlpha(0);
	}
	
	@Override
	public boolean isBackConsumed() {
		// Back opens the question, or closes it if it is already shown, and is always consumed.
		return toggleQuitQuestion();
	}
	
	/**
	 * @return whether the event has been consumed
	 */
	private boolean toggleQuitQuestion() {
		if (quitQuestion != null) {
			hideQuitQuestion();
		} else {
			
			// Darkens the menu to 90 % black behind the question.
			overlay.setAlpha(0.9f);
			
			quitQuestion = new QuestionDialogScene(activity);
			// A failed texture load is only printed, and the question is still built and shown.
			try {
				quitQuestion.loadScene();
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			quitQuestion.loadAssets();
			// Starts at y = -cameraHeight and eases to 0 over 0.4 s, slowing toward the end.
			quitQuestion.setPosition(0, -BasicAndActivity.CameraConfig.cameraHeight);
			attachChild(quitQuestion);
			quitQuestion.registerEntityModifier(new MoveModifier(0.4f, 0, -BasicAndActivity.CameraConfig.cameraHeight, 0, 0, EaseCubicOut.getInstance()));
		}
		return true;
	}


	@Override
	public void onEnter() {
	}

	@Override
	public void onExit() {
		super.onExit();
	}
}
