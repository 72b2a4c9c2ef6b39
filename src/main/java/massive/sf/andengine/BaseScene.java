package massive.sf.andengine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Captures the engine, controller and camera from the activity at construction time, so the
 * activity must already have them.
 */
abstract public class BaseScene extends org.andengine.entity.scene.Scene {
    protected final BasicAndActivity activity;
    protected final SceneController controller;
    protected final Engine engine;
    protected final VertexBufferObjectManager vboManager;
    protected final SmoothCamera camera;
    public BaseScene(BasicAndActivity activity){
        this.activity=activity;
        // If the controller has not been created yet, this stays null for good because the field
        // is final.
        this.controller=activity.controller;
        this.engine=activity.getEngine();
        this.camera=activity.camera;
        this.vboManager =engine.getVertexBufferObjectManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vboManager;
    }
    /**
     * The caller owns the returned reader and must close it.
     */
    public BufferedReader openAssetReader(String path) throws IOException { return new BufferedReader(new InputStreamReader(activity.getAssets().open(path)));}
    public BasicAndActivity getActivity() { return activity;}

    /**
     * By default the back key is not consumed, which lets the activity's default handling run.
     */
    public boolean isBackConsumed() {
        return false;
    }
    abstract public void loadAssets();
    public SmoothCamera getCamera() {
        return camera;
    }
    /**
     * The scene has no touch handling of its own to switch: the child scene and the scene touch
     * listener get every touch either way.
     */
    public void setTouchEnabled(boolean enabled) {
    }

}
