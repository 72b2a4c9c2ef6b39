/*
 * Gathers one level's result and ends the round exactly once, either as a win through endRound or
 * as a loss through endRoundFast. Kills and resources feed the LevelState while play goes on, and
 * captureStats adds health, position, time and a possible time bonus at the end. A win also stops
 * the vehicle, credits the totals to the campaign, advances and saves progress. Both paths fade in
 * an overlay and, after four seconds, block the HUD's input and switch to the result screen, or to
 * the credits after a surviving level 100.
 */
package massive.sf.marsescape.gameend;

import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.SceneSwitcher;
import massive.sf.marsescape.entities.LevelState;
import massive.sf.marsescape.enemy.EnemyShip;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.util.Toast;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.color.Color;

public class RoundEnder {

	/**
	 * Guards both end paths so a second call does nothing; finished is set at the same moment and
	 * is what isDone and onEnemyKilled read.
	 */
	private boolean ending = false;
	private boolean finished;
	private final GameScene gameScene;
	private LevelState result;
	private final CampaignProgress campaign;
	private int levelIndex;

	public RoundEnder(GameScene gameScene) {
		this.gameScene = gameScene;
		campaign = (CampaignProgress) gameScene.getActivity().getContext();
		// The flag passed is true when the campaign's current level differs from this scene's
		// level.
		result = new LevelState(gameScene.getLevelIndex(), campaign.getCurrentLevel() != gameScene.getLevelIndex());
		levelIndex = gameScene.getLevelIndex();
	}

	public void endRound() {
		if (!ending) {
			ending = true;
			finished = true;

			// Runs before the replay check below, so a time bonus earned on a replayed level is
			// computed and then zeroed.
			captureStats(true);

			addOverlay(Color.WHITE, 0.9f);
			// Dropping the camera's chase target and disabling the vehicle keep the view and the
			// rover still under the fade.
			gameScene.getCamera().setChaseEntity(null);
			gameScene.getVehicle().stop();
			gameScene.getVehicle().disable();

			// Rockets and metal only count on the first playthrough of a level.
			if (result.alreadyPlayed) {
				result.resourcesCollected = 0;
				result.timeBonus = 0;
			}

			// Any exception from crediting the total is swallowed, and the round still advances,
			// saves and switches scene.
			try {
				campaign.spendResources(result.resourcesCollected + result.killBonus + result.timeBonus);
			} catch (Exception e) {
			}

			if (!result.alreadyPlayed) {
				syncMissileCount();
			}

			campaign.advanceLevel(gameScene.getLevelIndex());

			saveProgress();

			scheduleSceneSwitch();
		}
	}

	private void syncMissileCount() {
		campaign.setMissileCount(gameScene.getVehicle().getRocketCount());
	}

	private void saveProgress() {
		try {
			campaign.saveGame();
		} catch (Exception e) {
			// A failed save only shows a toast; the scene switch is still scheduled.
			Toast.show(e, gameScene.getActivity());
		}
	}

	public void endRoundFast() {
		if (!ending) {
			ending = true;
			// A loss skips stopping the vehicle, crediting resources, advancing the level and
			// saving.
			finished = true;

			captureStats(false);

			addOverlay(Color.RED, 0.55f);
			scheduleSceneSwitch();
		}
	}

	private void scheduleSceneSwitch() {
		// Update timer and switch scene
		final IUpdateHandler handler = new IUpdateHandler() {
			private float elapsed;
			private float remaining = 3f;

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Every 0.3 s or so the level music fades to the remaining share of 3 s, e.g. 1.5 s
				// left gives volume 0.5.
				elapsed += pSecondsElapsed;
				if (elapsed > 0.3f) {
					remaining -= elapsed;
					gameScene.setMusicVolume(Math.max(0f, remaining / 3f));
					elapsed = 0;
				}
			}
		};
		gameScene.registerUpdateHandler(handler);
		// Fires after four seconds, one second after the three-second fade, so the music has
		// already been clamped to zero.
		gameScene.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Stops HUD gauge updates and blocks touches before the scene changes.
				gameScene.getDrivingScene().resetTouch();
				// Only level 100 finished with health above zero goes to the credits; every other
				// end shows the result screen.
				if (levelIndex == 100 && result.health > 0) {
					((SceneSwitcher) gameScene.getActivity().getController()).showCredits();
				} else {
					((SceneSwitcher) gameScene.getActivity().getController()).showResult(result);
				}

				gameScene.unregisterUpdateHandler(handler);
			}
		}));
	}


	private void addOverlay(Color pColor, float alpha) {
		// A huge rectangle anchored at the scene origin covers the world area, with z 500 and the
		// sort below placing it over everything in the scene; its alpha rises from 0 to the given
		// value over 3 s.
		Rectangle overlay = new Rectangle(0, 0, 80000f, 48000f, gameScene.getVertexBufferObjectManager());
		overlay.setAnchorCenter(0, 0);
		overlay.setAlpha(0);
		overlay.setColor(pColor);
		overlay.setZIndex(500);
		overlay.registerEntityModifier(new AlphaModifier(3f, 0f, alpha));
		gameScene.attachChild(overlay);
		gameScene.sortChildren();
	}

	private void captureStats(boolean victory) {
		result.health = Math.max(0, gameScene.getVehicle().getHealth());
		result.finalX = gameScene.getVehicle().getSprite().getX();
		result.seconds = gameScene.getElapsedSeconds();

		// a fast enough win sets a time bonus of 40
		if (campaign.levelTargetTimes.length >= result.levelIndex && victory) {
			if (result.seconds < campaign.timeScale * campaign.levelTargetTimes[result.levelIndex - 1]) result.timeBonus = 40;
		}

		// no crew if the level is lost
		if (!victory) {
			result.killBonus = 0;
		}
	}

	public boolean isDone() {
		return finished;
	}

	public void onEnemyKilled(EnemyShip ship) {
		// Kills after the round has ended are ignored.
		if (!finished) {
			result.enemiesShot += 1;
			result.killBonus += ship.getScoreValue();
		}
	}


	public void addResources(float amount) {
		// Unlike onEnemyKilled, this keeps adding even after the round has finished.
		result.resourcesCollected += amount;
	}
}
