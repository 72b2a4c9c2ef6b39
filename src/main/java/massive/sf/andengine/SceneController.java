/*
 * Tracks the current scene, passes back presses and enter/exit calls to it, and leaves scene
 * switching by integer id to subclasses.
 */
package massive.sf.andengine;

import org.andengine.engine.Engine;

abstract public class SceneController {
    protected final BasicAndActivity activity;
    protected final Engine engine;
    protected Scene currentScene;
    public SceneController(BasicAndActivity activity){
        this.activity=activity;
        this.engine=activity.getEngine();
    }

    public boolean handleBackPressed() {
        // With no current scene, back is never consumed.
        if (currentScene!=null) return currentScene.isBackConsumed();
        else return false;
    }
    abstract public void showScene(int sceneId);
    /**
     * enterScene and exitScene need currentScene set; a null scene throws NullPointerException.
     */
    public void enterScene(){
        currentScene.onEnter();
    }
    public void exitScene(){
        currentScene.onExit();
    }
}
