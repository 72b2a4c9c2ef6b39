/*
 * Covers the whole camera view with a white HUD rectangle that fades from opaque to clear, then
 * removes it with a one-shot timer.
 */
package massive.sf.marsescape.effect;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.color.Color;

public class HitFlash {

	/**
	 * A full-screen overlay that fades out over duration; does nothing when the camera has no
	 * HUD.
	 */
	public static void showHitFlash(float duration, final Scene scene) {
		if (scene.getCamera().getHUD() != null) {
			final Rectangle overlay = new Rectangle(0, 0, 
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, 
				scene.getVertexBufferObjectManager());
		    overlay.setColor(Color.WHITE);
		    // With the anchor at the lower-left corner, placing the rectangle at (0, 0) with the
		    // camera's width and height makes it fill the screen.
		    overlay.setAnchorCenter(0, 0);
		    // Attaching to the HUD rather than the scene keeps the overlay fixed to the screen
		    // while the camera moves.
		    scene.getCamera().getHUD().attachChild(overlay);
			/*Create a flash*/
		    overlay.registerEntityModifier(new AlphaModifier(duration, 1, 0));
			/*Dispose of flash*/
		    scene.registerUpdateHandler(new TimerHandler(0.1f + duration, new ITimerCallback() {
    
		        @Override
		        public void onTimePassed(TimerHandler pTimerHandler) {
		            // Runs 0.1 s after the fade ends; for example, a duration of 0.3 removes the
		            // overlay at 0.4 s.
		            overlay.detachSelf();
		            scene.getCamera().getHUD().detachChild(overlay);
		            // Unregistering the handler stops the timer from firing again.
		            scene.unregisterUpdateHandler(pTimerHandler);
		        }
		    }));
		}
	}	

}
