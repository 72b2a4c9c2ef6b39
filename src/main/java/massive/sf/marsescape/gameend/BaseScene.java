package massive.sf.marsescape.gameend;

import java.util.HashMap;

import massive.sf.ui.ButtonGroup;

/**
 * Abstract class for generic scene
 */
public abstract class BaseScene {

    /**
     * Starts false until a subclass sets it; deactivate() is the only place in this class that
     * writes it.
     */
    protected boolean active; // whether the scene is active
    protected HashMap<String, org.andengine.opengl.c.c.d> textures; // scene's textures, looked up by file name
    protected org.andengine.b.a.a.a_2 engine;
    protected org.andengine.opengl.d.e vboManager;
    protected ButtonGroup context;

    /**
     * Constructor to set references
     */
    public BaseScene(org.andengine.b.a.a.a_2 engine, ButtonGroup context, org.andengine.opengl.d.e vboManager,
            HashMap<String, org.andengine.opengl.c.c.d> textures) {
        super();
        // The map is stored by reference, so scenes built from the same map share one texture
        // lookup.
        this.textures = textures;
        this.engine = engine;
        this.vboManager = vboManager;
        this.context = context;
    }

    /**
     * Deactivate scene
     */
    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
