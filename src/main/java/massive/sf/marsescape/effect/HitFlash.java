package massive.sf.marsescape.effect;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class HitFlash {

	/**
	 * A full-screen overlay that fades out over duration; does nothing when the camera has no
	 * HUD.
	 */
	public static void showHitFlash(float duration, final Scene scene) {
		if (scene.getPhysicsWorld().getHUD() != null) {
			final org.andengine.c.c.b overlay = new org.andengine.c.c.b(0, 0, 
				BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, 
				scene.getScene());
		    overlay.setColor(org.andengine.d.a.c.a_2.a);
		    // Anchoring at the corner makes the overlay at (0, 0) cover the whole camera area.
		    overlay.setAnchorCenter(0, 0);
		    scene.getPhysicsWorld().getHUD().attachChild(overlay);
			/*Create a flash*/
		    overlay.registerEntityModifier(new org.andengine.c.a.a_2(duration, 1, 0));
			/*Dispose of flash*/
		    scene.registerUpdateHandler(new TimerHandler(0.1f + duration, new ITimerCallback() {
    
		        @Override
		        public void onTimePassed(TimerHandler pTimerHandler) {
		            overlay.detachSelf();
		            scene.getPhysicsWorld().getHUD().detachChild(overlay);
		            scene.unregisterUpdateHandler(pTimerHandler);
		        }
		    }));
		}
	}	

}
