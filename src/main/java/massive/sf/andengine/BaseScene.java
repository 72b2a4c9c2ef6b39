package massive.sf.andengine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Captures the engine, controller and physics world from the activity at construction time, so the
 * activity must already have them.
 */
abstract public class BaseScene extends org.andengine.entity.scene.Scene {
    protected final BasicAndActivity activity;
    protected final SceneController controller;
    protected final Engine engine;
    protected final VertexBufferObjectManager scene;
    protected final SmoothCamera physicsWorld;
    protected final VertexBufferObjectManager vboManager;
    public BaseScene(BasicAndActivity activity){
        this.activity=activity;
        // If the controller has not been created yet, this stays null for good because the field
        // is final.
        this.controller=activity.controller;
        this.engine=activity.getEngine();
        this.physicsWorld=activity.physicsWorld;
        this.scene =engine.getVertexBufferObjectManager();
        this.vboManager = scene;
    }

    public VertexBufferObjectManager getScene(){
        return scene;
    }
    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return scene;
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
    public SmoothCamera getPhysicsWorld() {
        return physicsWorld;
    }
    public SmoothCamera getCamera() {
        return physicsWorld;
    }
    /**
     * The scene has no touch handling of its own to switch: the child scene and the scene touch
     * listener get every touch either way.
     */
    public void setTouchEnabled(boolean enabled) {
    }

}
