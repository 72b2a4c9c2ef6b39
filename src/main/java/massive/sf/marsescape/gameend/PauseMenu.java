/*
 * Draws the pause overlay on the driving HUD: a dimming rectangle, a background, a title and
 * resume, restart and exit buttons. deactivate attaches them, slides the buttons 600 units left,
 * and sorts the HUD so they draw above it. hideEntities detaches them and puts the buttons back at
 * their start x. Restart and exit are passed on to the PauseListener, while resume only sets the
 * inherited active flag for the owner to check.
 */
package massive.sf.marsescape.gameend;

import java.util.HashMap;

import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonGroup;
import massive.sf.andengine.BasicAndActivity;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseCubicOut;

public class PauseMenu extends BaseScene {
	private Sprite exitSprite;
	private Sprite resumeSprite;
	private Sprite restartSprite;
	private Rectangle dimmer;
	private Sprite pauseBackground;
	private Button2 exitButton;
	private Button2 restartButton;
	private Button2 resumeButton;
	private Sprite pauseTitle;
	private PauseListener listener;


	public PauseMenu(HUD engine, ButtonGroup context, VertexBufferObjectManager vboManager,
					 PauseListener listener, HashMap<String, TextureRegion> textures) {
		super(engine, context, vboManager, textures);
		this.listener = listener;
	}

	public void createEntities() {
		// Covers the whole camera in 80% black; z 35 keeps it under the background at 40, the
		// title at 41 and the buttons at 45.
		dimmer = new Rectangle(BasicAndActivity.CameraConfig.cameraWidth / 2f, BasicAndActivity.CameraConfig.cameraHeight / 2f,
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight,
				vboManager);
		dimmer.setColor(Color.BLACK);
		dimmer.setAlpha(0.8f);
		dimmer.setZIndex(35);

		pauseBackground = new Sprite(BasicAndActivity.CameraConfig.cameraWidth / 2f, BasicAndActivity.CameraConfig.cameraHeight / 2f,
				textures.get("pausebg.png"),
				vboManager);
		pauseBackground.setZIndex(40);

		pauseTitle = new Sprite(235, 345,
				textures.get("textpause.png"),
				vboManager);
		pauseTitle.setAnchorCenter(0, 0);
		pauseTitle.setZIndex(41);

		// These start x values must match the ones hideEntities restores, or each pause would open
		// with the buttons in a different place.
		exitSprite = new Sprite(1180, 126,
				textures.get("btexit.png"),
				vboManager);
		exitSprite.setZIndex(45);

		resumeSprite = new Sprite(955, 231,
				textures.get("btresume.png"),
				vboManager);
		resumeSprite.setZIndex(45);

		restartSprite = new Sprite(955, 161,
				textures.get("btrestart.png"),
				vboManager);
		restartSprite.setZIndex(45);

		exitButton = new Button2(exitSprite, new Action() {
			@Override
			public void perform() {
				// Without a listener, exit and restart presses do nothing.
				if (listener != null) {
					listener.onExit();
				}
			}
		});
		restartButton = new Button2(restartSprite, new Action() {
			@Override
			public void perform() {
				if (listener != null) {
					listener.onRestart();
				}
			}
		});
		resumeButton = new Button2(resumeSprite, new Action() {
			@Override
			public void perform() {
				// Neither hides the menu nor resumes the game itself; that is left to the code
				// that polls isActive.
				active = true;
			}
		});

		// Adds the buttons to the group handed to the constructor, which the HUD's touch handler
		// drives while paused.
		buttons
				.add(resumeButton)
				.add(restartButton)
				.add(exitButton);
	}

	private void slideButtonsIn() {
		// Each button eases from its current x to 600 units left in 0.2 s, for example exit from
		// 1180 to 580.
		exitSprite.registerEntityModifier(new MoveXModifier(0.2f,
				exitSprite.getX(), exitSprite.getX() - 600,
				EaseCubicOut.getInstance()));
		resumeSprite.registerEntityModifier(new MoveXModifier(0.2f,
				resumeSprite.getX(), resumeSprite.getX() - 600,
				EaseCubicOut.getInstance()));
		restartSprite.registerEntityModifier(new MoveXModifier(0.2f,
				restartSprite.getX(), restartSprite.getX() - 600,
				EaseCubicOut.getInstance()));
	}

	@Override
	public void deactivate() {
		super.deactivate();

		slideButtonsIn();

		hud.attachChild(dimmer);
		hud.attachChild(pauseBackground);
		hud.attachChild(pauseTitle);
		hud.attachChild(exitSprite);
		hud.attachChild(restartSprite);
		hud.attachChild(resumeSprite);
		// Needed because children draw in attach order until sorted, and the z values set in
		// createEntities put the menu above the HUD's gauges.
		hud.sortChildren();
	}

	public void hideEntities() {
		hud.detachChild(dimmer);
		hud.detachChild(pauseBackground);
		hud.detachChild(pauseTitle);
		hud.detachChild(exitSprite);
		hud.detachChild(restartSprite);
		hud.detachChild(resumeSprite);
		// Restores the pre-slide positions so the next deactivate slides from the same place.
		exitSprite.setX(1180);
		restartSprite.setX(955);
		resumeSprite.setX(955);
	}

	public interface PauseListener {
		public void onRestart();

		public void onExit();
	}
}
