package massive.sf.andengine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Captures the engine, controller and physics world from the activity at construction time, so the
 * activity must already have them.
 */
abstract public class BaseScene extends org.andengine.c.d.e {
    protected final BasicAndActivity activity;
    protected final SceneController controller;
    protected final org.andengine.b.a_2 engine;
    protected final org.andengine.opengl.d.e scene;
    protected final org.andengine.b.a.c physicsWorld;
    protected final org.andengine.opengl.d.e vboManager;
    public BaseScene(BasicAndActivity activity){
        this.activity=activity;
        // If the controller has not been created yet, this stays null for good because the field
        // is final.
        this.controller=activity.controller;
        this.engine=activity.u();
        this.physicsWorld=activity.physicsWorld;
        this.scene =engine.g();
        this.vboManager = scene;
    }

    public org.andengine.opengl.d.e getScene(){
        return scene;
    }
    public org.andengine.opengl.vbo.VertexBufferObjectManager getVertexBufferObjectManager() {
        return (org.andengine.opengl.vbo.VertexBufferObjectManager) scene;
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
    public org.andengine.b.a.c getPhysicsWorld() {
        return physicsWorld;
    }
    public org.andengine.b.a.c getCamera() {
        return physicsWorld;
    }
    /**
     * The scene has no touch handling of its own to switch: the child scene and the scene touch
     * listener get every touch either way.
     */
    public void setTouchEnabled(boolean enabled) {
    }

}
