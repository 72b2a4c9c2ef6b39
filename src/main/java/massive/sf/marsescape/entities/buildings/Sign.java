/*
 * Floating marker shown above a building: a translucent sprite, chosen by its SignType from the
 * game scene's textures, mirrored back and forth on an endless loop. fadeOutAndRemove lifts and
 * fades it, then a one-shot timer on the scene removes it. The entity must already be built before
 * that call, since both steps use it.
 */
package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.EntityShape;
import massive.sf.marsescape.scene.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class Sign extends EntityShape {
	/**
	 * Shared by all signs; it sets the flip speed and both the fade and removal times.
	 */
	public static float duration = 1.2f;
	private SignType type;

	public static enum SignType {
		RESOURCE, ROCKET, REPAIR
	}

	public Sign(float x, float y, float scale, GameScene scene, SignType type) {
		super(x, y, scale, scene);
		this.type = type;
	}
	
	public GameScene getGameScene(){
		return (GameScene) scene;
	}
	
	@Override
	protected Shape buildEntity(final float x, final float y, final float scale) {
		TextureRegion texture = null;
		
		// The three cases cover every SignType; a null type would throw here, since switching on a
		// null enum throws NullPointerException.
		switch(type){
		case RESOURCE: texture = getGameScene().getTextures().get("signresource.png"); break;
		case ROCKET: texture = getGameScene().getTextures().get("signrocket.png"); break;
		case REPAIR: texture = getGameScene().getTextures().get("signrepair.png"); break;
		default: break;
		}

		Sprite sprite = new Sprite(x, y, texture, scene.getVertexBufferObjectManager());
		
		// Resting alpha is 0.8; the fade later starts from 1, so the sign brightens briefly before
		// it disappears.
		sprite.setAlpha(0.8f);
		
		// The sign moves from -1.5 to 1.5 on x and back over duration seconds each way, looping
		// without end.
		final ScaleModifier translateOut = new ScaleModifier(duration, 1.5f, -1.5f, 1.5f, 1.5f);
		// Only the X scale changes, passing through zero to -1.5, which mirrors the sprite while Y
		// stays at 1.5; one full cycle takes 2.4 seconds at the default duration.
		final ScaleModifier translateIn = new ScaleModifier(duration, -1.5f, 1.5f, 1.5f, 1.5f);

		final SequenceEntityModifier translateLoop = new SequenceEntityModifier(translateOut, translateIn);

		sprite.registerEntityModifier(new LoopEntityModifier(translateLoop));
		// Above the units at 102 and below the station at 115.
		sprite.setZIndex(111);
		sprite.setCullingEnabled(true);
		scene.attachChild(sprite);
		return sprite;
	}

	public void fadeOutAndRemove() {
		// Rises 200 units while fading from opaque to clear, both over duration / 2.5 seconds.
		entity.registerEntityModifier(new MoveYModifier(duration / 2.5f, entity.getY(), entity.getY() + 200));
		// With the default 1.2 seconds, the rise and fade take 0.48 seconds and the timer fires at
		// 1.4.
		entity.registerEntityModifier(new AlphaModifier(duration / 2.5f, 1, 0));
		// Removal waits duration + 0.2 seconds, well after the fade ends, so the sign is gone only
		// once it is invisible.
		scene.registerUpdateHandler(new TimerHandler(duration + 0.2f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Modifiers are cleared first so the endless flip loop stops acting on the entity.
				entity.clearEntityModifiers();
				entity.detachSelf();
				scene.detachChild(entity);
				// Unregistering takes the spent timer out of the scene's update handlers.
				scene.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
}
