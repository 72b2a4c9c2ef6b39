/*
 * Spawns a fading flash sprite under a parent entity, with the scale, fade time and easing taken
 * from a FlashParams holder, and can schedule a one-shot timer that removes the sprite shortly
 * after the fade ends.
 */
package massive.sf.marsescape.effect;

import massive.sf.marsescape.scene.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.IEaseFunction;

public class FlashEffects {
    
    public static void showFlash(float pX, float pY, final IEntity parent, 
    		final GameScene scene, final FlashParams params,
    		boolean removeAfterEffect) {
    	
        final Sprite sprite = new Sprite(pX, pY, scene.getTextures().get("flash.png"), scene.getVertexBufferObjectManager());
    	sprite.setScale(params.scale);
        // Alpha runs from 1 to 0 over params.duration, so the sprite is invisible but still
        // attached once the fade ends.
        sprite.registerEntityModifier(new AlphaModifier(
        		params.duration, 1, 0, params.easing));
        parent.attachChild(sprite);
        
        /*Remove the flash once it has faded*/
		if (removeAfterEffect) {
			// Fires 0.2 s after the fade ends, so the sprite is gone only when it is already
			// invisible; for example, a duration of 0.5 removes it at 0.7 s.
			scene.registerUpdateHandler(new TimerHandler(params.duration + 0.2f, new ITimerCallback() {

		        @Override
		        public void onTimePassed(TimerHandler pTimerHandler) {
		            // Unregistering inside the callback makes the timer fire only once.
		            scene.unregisterUpdateHandler(pTimerHandler);
		            sprite.detachSelf();
		            parent.detachChild(sprite);
		        }
		    }));
		}

	}
    
    /**
     * Holds the look of one flash: sprite scale, fade time in seconds, and the easing curve for
     * the alpha fade.
     */
    public static class FlashParams {
    	
		final float scale;
		final float duration;
		IEaseFunction easing;

		public FlashParams (float scale, float duration, IEaseFunction easing) {
            this.scale = scale;
            this.duration = duration;
            this.easing = easing;
        }

    }
    
}
