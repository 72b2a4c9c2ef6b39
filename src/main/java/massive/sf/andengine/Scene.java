/*
 * Game scene that takes the activity's loader and adds hooks a controller calls: load and unload
 * for resources, enter and exit for switching.
 */
package massive.sf.andengine;

import java.io.IOException;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

abstract public class Scene extends BaseScene{
    public boolean running=false;
    protected final Loader loader;
    public Scene(BasicAndActivity activity){
        super(activity);
        // Captured once; it is null if the scene is built before the activity's onCreateResources
        // has created the loader.
        loader = activity.loader;
    }
    abstract public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException;
    public Loader getLoader() {
        return loader;
    }
    public void onEnter() {

    }
    public void onExit() {

    }
    abstract public void unloadScene();
}
