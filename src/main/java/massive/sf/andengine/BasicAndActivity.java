/*
 * Base game activity that sets up the engine and hands resource setup to subclasses.
 * onCreateEngineOptions builds a smooth camera from the CameraConfig statics. onCreateResources
 * measures the display, then asks subclasses for a loader, a context holder and a scene
 * controller, in that order, and finally calls the loader's load. The controller is created after
 * the loader, so it can read the loader, but the controller field is set only after
 * createController returns. Back-button events go to the controller before the default activity
 * handling.
 */
package massive.sf.andengine;

import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;

import java.io.IOException;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.ui.activity.SimpleBaseGameActivity;

abstract public class BasicAndActivity extends SimpleBaseGameActivity {
    /**
     * Static defaults read when the engine options are built, so changes must happen before onCreateEngineOptions()
     * runs.
     */
    public static class CameraConfig {
        public static float cameraX=0;
        public static float cameraY=0;
        public static float cameraWidth =800;
        public static float cameraHeight =480;
        public static float maxVelocityX = 2400;
        public static float maxVelocityY = 2400;
        public static float maxZoomFactorChange = 0.2f;
    }
    /**
     * Display size in pixels; zero until onCreateResources has measured it.
     */
    protected int width,height;
    protected SceneController controller;
    protected Loader loader;
    /**
     * Set from createContext, which returns null unless a subclass overrides it.
     */
    protected ActivityHolder context;
    protected SmoothCamera camera;
    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera also serves as the default view for scenes, which capture it at construction.
        camera= new SmoothCamera(
                CameraConfig.cameraX,CameraConfig.cameraY,
                CameraConfig.cameraWidth, CameraConfig.cameraHeight,
                CameraConfig.maxVelocityX, CameraConfig.maxVelocityY
                , CameraConfig.maxZoomFactorChange);
        // true asks for full screen; FillResolutionPolicy stretches the camera's view, 800x480 by
        // default, over the whole surface whatever the aspect ratio.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);

        engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
        engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);

        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

        engineOptions.getTouchOptions().setNeedsMultiTouch(true);

        return engineOptions;
    }
    /**
     * Display.getSize is missing on older Android runtimes, where calling it throws
     * NoSuchMethodError, so the catch falls back to the deprecated getWidth/getHeight.
     */
    private static Point getDisplaySize(Display display){
        Point size=new Point();

        try {
            display.getSize(size);
        } catch (NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        return size;
    }
    @Override
    protected void onCreateResources() {
        Point size=getDisplaySize(getWindowManager().getDefaultDisplay());
        width=size.x;
        height=size.y;
        // Order matters: each factory may read the fields set by the ones before it.
        loader=createLoader();
        context=createContext();
        controller=createController();
        try {
            // An IOException from loading is printed and not rethrown, so onCreateResources still
            // returns normally.
            loader.load(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected ActivityHolder createContext() {
        return null;
    }

    public SceneController getController() {
        return controller;
    }

    public Loader getLoader() {
        return loader;
    }

    @Override
    public void onBackPressed() {
        // The controller's answer is ignored here, and the default back behaviour runs every time.
        controller.handleBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The || short-circuits: if the current scene consumes back, true is returned and
                // the default handler is skipped; otherwise the framework's default handling runs.
                return controller.handleBackPressed()
                        || super.onKeyDown(keyCode, event);

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    public ActivityHolder getContext() {
        return context;
    }
    /**
     * Returns the camera to a neutral state: no bounds, no chased entity, zoom 1, centred on the
     * configured view. With the defaults the centre is (400, 240). The HUD is also detached.
     */
    public void configureCamera(){
        camera.setBoundsEnabled(false);
        camera.setChaseEntity(null);
        camera.setZoomFactor(1f);
        camera.setCenterDirect(CameraConfig.cameraWidth/2,CameraConfig.cameraHeight/2);
        camera.setHUD(null);
    }

    public int getWidth() {
        return width;
    }

    abstract protected Loader createLoader();
    abstract protected SceneController createController();
}
