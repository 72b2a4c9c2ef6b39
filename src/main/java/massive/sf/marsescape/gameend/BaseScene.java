package massive.sf.marsescape.gameend;

import java.util.HashMap;

import massive.sf.ui.ButtonGroup;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Abstract class for generic scene
 */
public abstract class BaseScene {

    /**
     * Starts false until a subclass sets it; deactivate() is the only place in this class that
     * writes it.
     */
    protected boolean active; // whether the scene is active
    protected HashMap<String, TextureRegion> textures; // scene's textures, looked up by file name
    protected HUD hud;
    protected VertexBufferObjectManager vboManager;
    protected ButtonGroup buttons;

    /**
     * Constructor to set references
     */
    public BaseScene(HUD hud, ButtonGroup buttons, VertexBufferObjectManager vboManager,
            HashMap<String, TextureRegion> textures) {
        super();
        // The map is stored by reference, so scenes built from the same map share one texture
        // lookup.
        this.textures = textures;
        this.hud = hud;
        this.vboManager = vboManager;
        this.buttons = buttons;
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
