/*
 * Reacts to values reported through ValueListener. Float values are added to the round's resources
 * and shown as a rising, growing popup sprite drawn from one of two pools. Int values add rockets
 * and refresh the driving HUD's rocket gauge, and secondary values heal the vehicle by a share of
 * its maximum health. PopupListener sends each popup back to its pool when its scale animation
 * ends. Attaching and recycling both go through the engine update thread.
 */
package massive.sf.marsescape.gameend;

import java.util.HashMap;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.marsescape.entities.buildings.ValueListener;
import massive.sf.marsescape.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class PopupSpawner implements ValueListener {
	private final GameScene gameScene;
	private final HashMap<String, TextureRegion> textures;
	private final PopupSpritePool pool100, pool500;
	private IEntity parentScene;
	private PopupListener listener = new PopupListener();

	public PopupSpawner(GameScene gameScene, HashMap<String, TextureRegion> textures, IEntity parentScene) {
		this.gameScene = gameScene;
		this.textures = textures;
		this.parentScene = parentScene;
		pool100 = new PopupSpritePool(textures.get("r100.png"));
		pool500 = new PopupSpritePool(textures.get("r500.png"));
	}

	@Override
	public void setFloatValue(float value) {
		gameScene.getRoundEnder().addResources(value);

		// Values under 250 use the smaller popup: 100 gets the r100 sprite, while 250 or 500 get
		// the r500 sprite.
		Sprite popup = value < 250f ?
				pool100.obtainPoolItem() : pool500.obtainPoolItem();
		// Rises from mid-screen height to y -100 in 0.9 s while the one-second scale from 1 to 1.5
		// outlasts it, so only the scale modifier carries the listener that ends the popup.
		popup.registerEntityModifier(
				new MoveYModifier(0.9f, BasicAndActivity.CameraConfig.cameraHeight / 2f, -100,
						EaseQuadOut.getInstance()));
		popup.registerEntityModifier(new ScaleModifier(1.0f, 1.0f, 1.5f, listener));

		// Attaching is deferred to the engine update thread rather than done in this call.
		gameScene.getActivity().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				parentScene.attachChild(popup);
			}
		});
	}

	@Override
	public void setIntValue(int value) {
		gameScene.getVehicle().addRockets(value);
		gameScene.getDrivingScene().updateRocketGauge();
	}

	@Override
	public void setSecondaryValue(float value) {
		// The value is a fraction of maximum health added to current health; for example, max 100,
		// health 40 and value 0.25 give 65.
		gameScene.getVehicle().setHealth(gameScene.getVehicle().getMaxHealth() * value + gameScene.getVehicle().getHealth());
	}

	public void setParent(IEntity parent) {
		// Only later popups use the new parent; ones already attached stay where they are.
		this.parentScene = parent;
	}

	public class PopupListener implements IEntityModifier.IEntityModifierListener {

		@Override
		public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
			final Sprite popup = (Sprite) pItem;

			gameScene.getActivity().runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Pool choice relies on texture region identity: a sprite holding the r100
					// region goes back to pool100 and any other sprite to pool500.
					if (popup.getTextureRegion() == textures.get("r100.png")) {
						pool100.recyclePoolItem(popup);
					} else {
						pool500.recyclePoolItem(popup);
					}
				}
			});
		}
	}

	public class PopupSpritePool extends GenericPool<Sprite> {

		private final TextureRegion texture;

		public PopupSpritePool(TextureRegion texture) {
			this.texture = texture;
		}

		@Override
		protected Sprite onAllocatePoolItem() {
			Sprite sprite = new Sprite(BasicAndActivity.CameraConfig.cameraWidth / 2f,
					BasicAndActivity.CameraConfig.cameraHeight / 2f, texture, gameScene.getVertexBufferObjectManager());
			// Every popup keeps the same 15 degree tilt for its whole life across reuse.
			sprite.setRotation(15f);
			return sprite;
		}

		@Override
		protected void onHandleRecycleItem(Sprite sprite) {
			// Clears modifiers and handlers so a reused sprite does not carry the previous popup's
			// movement or finished listener.
			sprite.setVisible(false);
			if (sprite.getParent() != null) {
				sprite.getParent().detachChild(sprite);
			}
			sprite.detachSelf();
			sprite.clearEntityModifiers();
			sprite.clearUpdateHandlers();
		}

		@Override
		protected void onHandleObtainItem(Sprite sprite) {
			// Position and scale are not reset here; the modifiers registered in setFloatValue
			// start the popup from mid-screen height and scale 1.
			sprite.setVisible(true);
		}
	}
}
