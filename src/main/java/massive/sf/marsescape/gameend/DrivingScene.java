/*
 * Builds the in-round driving HUD: layered tachometer and info panel sprites with dark cover
 * rectangles acting as speed, RPM, health and rocket gauges, two joystick sprites and a missile
 * button. A touch right of the camera centre sets the vehicle's gear forward, one left of it sets
 * backward, and lifting the last finger drops it to clutch. A fixed-delay task on the shared
 * scheduler runs SpeedGaugeUpdater on the engine update thread to resize the gauges. Pausing
 * unregisters the physics world and shows a PauseMenu whose buttons live in pauseButtons. Restart,
 * exit and resetTouch cancel the gauge task, and resetTouch also blocks all later input.
 */
package massive.sf.marsescape.gameend;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonGroup;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.vehicle.Gear;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.entities.rovers.Vehicle;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.util.threads.Scheduler;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public class DrivingScene extends HUD implements PauseMenu.PauseListener {
	private Sprite accelJoystick;
	private Sprite brakeJoystick;
	private Rectangle speedGauge;
	private Rectangle rpmGauge;
	private Rectangle healthGauge;
	private Rectangle rocketGauge;
	private boolean paused;
	/**
	 * Horizontal distance of the last single-finger touch from the camera centre, kept with
	 * pointerId so that lifting some other finger can fall back to that touch's side.
	 */
	private float touchOffset;
	private int pointerId;
	private Sprite missileButton;
	private ButtonGroup pauseButtons = new ButtonGroup();
	private ButtonGroup driveButtons = new ButtonGroup();
	protected HashMap<String, TextureRegion> textures;
	protected GameScene gameScene;
	protected Vehicle vehicle;
	private PauseMenu pauseMenu;
	private ScheduledFuture<?> updateTask;
	/**
	 * Set by resetTouch and never cleared in this class, so once set every touch is swallowed.
	 */
	private boolean inputBlocked;

	public DrivingScene(HashMap<String, TextureRegion> textures, GameScene gameScene, Vehicle vehicle) {
		this.textures = textures;
		this.gameScene = gameScene;
		this.vehicle = vehicle;

		buildHud();

		pauseMenu = new PauseMenu(this, pauseButtons, gameScene.getVertexBufferObjectManager(),
				this, textures);
		pauseMenu.createEntities();
	}

	private void buildHud() {
		Sprite tachoLowerLayer = new Sprite(
				BasicAndActivity.CameraConfig.cameraWidth / 2f, 0, textures.get("tacholastlayer.png"),
				gameScene.getVertexBufferObjectManager());
		// Bottom-anchored at y 0 so the tachometer sits on the screen's lower edge, centred
		// horizontally.
		tachoLowerLayer.setAnchorCenterY(0);
		tachoLowerLayer.setY(0);
		tachoLowerLayer.setZIndex(10);

		Sprite tachoUpperLayer = new Sprite(
				BasicAndActivity.CameraConfig.cameraWidth / 2f, 0, textures.get("tachoupperlayer.png"),
				gameScene.getVertexBufferObjectManager());
		tachoUpperLayer.setAnchorCenterY(0);
		tachoUpperLayer.setY(0);
		tachoUpperLayer.setZIndex(20);

		// Each gauge is a dark cover whose X scale is 1 minus the measured fraction, so a higher
		// value shrinks the cover and shows more of the layer beneath; the attach order below puts
		// the covers between the lower and upper layers.
		speedGauge = new Rectangle(370f, 0f, 130f, 40f, gameScene.getVertexBufferObjectManager());
		// Right edge fixed at x 370, mirroring the RPM cover whose left edge is at 430.
		speedGauge.setAnchorCenter(1.0f, 0.0f);
		speedGauge.setPosition(370, 0);
		speedGauge.setZIndex(15);
		speedGauge.setColor(0.12156862745098039f, 0.12156862745098039f, 0.12156862745098039f);

		rpmGauge = new Rectangle(430f, 0f, 130f, 40f, gameScene.getVertexBufferObjectManager());
		rpmGauge.setAnchorCenter(0f, 0f);
		rpmGauge.setPosition(430f, 0);
		rpmGauge.setZIndex(15);
		rpmGauge.setColor(0.12156862745098039f, 0.12156862745098039f, 0.12156862745098039f);

		accelJoystick = new Sprite(
				BasicAndActivity.CameraConfig.cameraWidth - 110, 0, textures.get("acceljoystick.png"),
				gameScene.getVertexBufferObjectManager());
		accelJoystick.setAnchorCenterY(0);
		accelJoystick.setY(-10f);
		accelJoystick.setRotation(-20f);

		brakeJoystick = new Sprite(
				110, 0, textures.get("brakejoystick.png"),
				gameScene.getVertexBufferObjectManager());
		brakeJoystick.setAnchorCenterY(0);
		brakeJoystick.setY(-10f);
		brakeJoystick.setRotation(20f);

		Sprite infoLowerLayer = new Sprite(
				0, 3f + BasicAndActivity.CameraConfig.cameraHeight, textures.get("infolastlayer.png"),
				gameScene.getVertexBufferObjectManager());
		infoLowerLayer.setAnchorCenter(0, 1);
		infoLowerLayer.setZIndex(10);

		healthGauge = new Rectangle(246f, 427f, 218f, 25f, gameScene.getVertexBufferObjectManager());
		healthGauge.setAnchorCenter(1.0f, 0.0f);
		healthGauge.setZIndex(15);
		healthGauge.setColor(0.12156862745098039f, 0.12156862745098039f, 0.12156862745098039f);

		rocketGauge = new Rectangle(246f, 453f, 218f, 25f, gameScene.getVertexBufferObjectManager());
		rocketGauge.setAnchorCenter(1.0f, 0.0f);
		rocketGauge.setZIndex(15);
		rocketGauge.setColor(0.12156862745098039f, 0.12156862745098039f, 0.12156862745098039f);
		// Needs rocketGauge to exist already, since it scales that rectangle from the vehicle's
		// current rocket count.
		updateRocketGauge();

		Sprite infoUpperLayer = new Sprite(
				27, 426, textures.get("infoupperlayer.png"),
				gameScene.getVertexBufferObjectManager());
		infoUpperLayer.setAnchorCenter(0, 0);
		infoUpperLayer.setZIndex(20);

		missileButton = new Sprite(
				0.85f * BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight,
				textures.get("missilebutton.png"),
				gameScene.getVertexBufferObjectManager());
		missileButton.setAnchorCenterY(1);
		// The gauge is refreshed only when fireRocket reports a shot, so a press with no rockets
		// leaves it unchanged.
		driveButtons.add(new Button2(missileButton, new Action() {
			@Override
			public void perform() {
				if (vehicle.fireRocket()) {
					updateRocketGauge();
				}

			}
		}));

		attachChild(tachoLowerLayer);
		attachChild(rpmGauge);
		attachChild(speedGauge);
		attachChild(tachoUpperLayer);
		attachChild(accelJoystick);
		attachChild(brakeJoystick);
		attachChild(infoLowerLayer);
		attachChild(healthGauge);
		attachChild(rocketGauge);
		attachChild(infoUpperLayer);
		attachChild(missileButton);

		// The campaign's fuel capacity becomes the RPM gauge's full-scale value; the cast throws
		// ClassCastException unless the activity's context is a CampaignProgress.
		final SpeedGaugeUpdater updater = new SpeedGaugeUpdater(((CampaignProgress) gameScene.getActivity().getContext()).getFuelCapacity());
		// Every 40 ms the scheduler hands the update to the engine update thread that draws the
		// gauges; each call counts as 0.1 s, so the 0.06 s threshold in the updater is passed on
		// every call.
		updateTask = Scheduler.executor.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				gameScene.getActivity().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						updater.onUpdate(0.1f);
					}
				});
			}
		}, 40, 40, TimeUnit.MILLISECONDS);
	}

	public void updateRocketGauge() {
		// Three rockets fill the gauge: 3 gives 1.0 and a cover scale of 0, 0 rockets gives scale
		// 1, and any count above 3 also gives 0.
		setRocketGauge(vehicle.getRocketCount() / 3f);
	}

	public void setRocketGauge(float value) {
		rocketGauge.setScaleX(value > 1f ? 0 : 1f - value);
	}


	/**
	 * Computes three fractions on each pass over the threshold: speed as velocity length over 30,
	 * wheel spin over maxSpin, and health over max health. For example, a speed of 15 gives 0.5
	 * and a cover scale of 0.5.
	 */
	public class SpeedGaugeUpdater implements IUpdateHandler {
		private float elapsed;
		private float value;
		private float threshold = 0.06f;
		private final int maxSpin;

		public SpeedGaugeUpdater(int maxSpin) {
			this.maxSpin = maxSpin;
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			elapsed += pSecondsElapsed;
			if (elapsed > threshold) {

				value = Math.abs(vehicle.getBody().getLinearVelocity().len()) / 30f;
				speedGauge.setScaleX(value > 1f ? 0 : 1f - value);

				value = Math.abs(vehicle.getWheelSpin()) / maxSpin;
				rpmGauge.setScaleX(value > 1f ? 0 : 1f - value);

				value = vehicle.getHealth()/vehicle.getMaxHealth();
				if ( value  > 1f) {
					healthGauge.setScaleX(0);
				} else if ( value < 0.05f) {
					healthGauge.setScaleX(0.95f);
				} else {
					healthGauge.setScaleX(1f - value);
				}

				// Resetting rather than subtracting the threshold means extra time beyond 0.06 s
				// is dropped.
				elapsed = 0;
			}
		}

		@Override
		public void reset() {
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		boolean result= true;
		// Returning true still reports the event as handled, so it goes no further.
		if (inputBlocked) {
			return result;
		}

		if (paused) {
			// The resume button's action sets the menu's active flag, so a touch that fires it
			// ends the pause here.
			pauseButtons.onTouch(pSceneTouchEvent, mCamera);
			if (pauseMenu.isActive()) {
				resumeGame();
			}

		} else {
			driveButtons.onTouch(pSceneTouchEvent, mCamera);
			float x = pSceneTouchEvent.getX();
			int pointers = pSceneTouchEvent.getMotionEvent().getPointerCount();
			// True when a finger lifts while others are still down; only a lone lift counts as the
			// final release.
			boolean secondary = pointers > 1 && pSceneTouchEvent.isActionUp();

			if (pSceneTouchEvent.isActionDown() || (secondary && pointerId != pSceneTouchEvent.getPointerID())) {

				// a lifted second pointer keeps the side of the first touch
				if (secondary && pointerId != pSceneTouchEvent.getPointerID()) {
					// Rebuilds the first touch's x from its stored offset; for example, with the
					// centre at 400 and an offset of 200, x becomes 600 and the gear stays
					// forward.
					x = touchOffset + mCamera.getCenterX();
				}
				if (x > mCamera.getCenterX()) {
					vehicle.setDriveMode(Gear.FORWARD);
					accelJoystick.clearEntityModifiers();
					// Shrinks the pressed joystick from 1 to 0.8 over 0.1 s; the release branch
					// below snaps it back to 1.
					accelJoystick.registerEntityModifier(new ScaleModifier(0.1f, 1f, 0.8f));
				} else {
					vehicle.setDriveMode(Gear.BACKWARD);
					brakeJoystick.clearEntityModifiers();
					brakeJoystick.registerEntityModifier(new ScaleModifier(0.1f, 1f, 0.8f));
				}
				// A second finger put down switches the gear by its own side but does not replace
				// the remembered first touch.
				if (pointers == 1) {
					touchOffset = x - mCamera.getCenterX();
					pointerId = pSceneTouchEvent.getPointerID();
				}

			} else if (pSceneTouchEvent.isActionUp() && !secondary) {
				vehicle.setDriveMode(Gear.CLUTCH);
				brakeJoystick.clearEntityModifiers();
				brakeJoystick.setScale(1f);
				accelJoystick.clearEntityModifiers();
				accelJoystick.setScale(1f);
				pauseButtons.release(pSceneTouchEvent);
			}

			// Passes the event on to the HUD's own touch areas only while driving; a paused HUD
			// returns true without doing so.
			result = super.onSceneTouchEvent(pSceneTouchEvent);
		}
		return result;
	}

	private void closePauseMenu() {
		pauseMenu.hideEntities();
		paused = false;
	}

	private void resumeGame() {
		closePauseMenu();
		resumeUpdates();
	}

	/**
	 * gameScene.running is set true here when the physics world is registered again, and false in
	 * togglePause when it is unregistered.
	 */
	private void resumeUpdates() {
		gameScene.registerUpdateHandler(gameScene.getPhysicsWorld());
		gameScene.running = true;
	}

	public boolean togglePause() {
		if (paused) {
			resumeGame();
		} else {
			// Removing the physics world from the scene's update handlers freezes the simulation
			// until resumeUpdates registers it again.
			gameScene.unregisterUpdateHandler(gameScene.getPhysicsWorld());
			gameScene.running = false;
			pauseMenu.deactivate();
			paused = true;
		}
		// Returns true in both directions.
		return true;
	}

	/**
	 * Pauses unless already paused; a paused round stays paused.
	 */
	public boolean pause() {
		if (!paused) togglePause();
		return true;
	}

	@Override
	public void onRestart() {
		closePauseMenu();
		// Cancelling here stops the old gauge task; the mayInterruptIfRunning flag is set so a run
		// in progress is interrupted too.
		updateTask.cancel(true);
		gameScene.running = true;
		gameScene.restartLevel();

	}

	@Override
	public void onExit() {
		closePauseMenu();
		// Stops the gauge updates the scheduler hands on; they would keep running after leaving
		// otherwise.
		updateTask.cancel(true);
		gameScene.pauseGame();
	}

	/**
	 * Releases any pressed pause buttons with an empty event, stops the gauge updates and then
	 * blocks all further touches on this HUD.
	 */
	public void resetTouch() {
		updateTask.cancel(true);
		// Obtained from and given back to the engine's TouchEvent pool straight after use.
		TouchEvent resetInput = TouchEvent.obtain(0, 0, 0, 0, null);
		pauseButtons.release(resetInput);
		TouchEvent.recycle(resetInput);
		inputBlocked = true;
	}
}
