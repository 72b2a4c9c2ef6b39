package massive.sf.andengine;

abstract public class SceneController {
    protected final BasicAndActivity activity;
    protected final org.andengine.b.a_2 engine;
    protected Scene currentScene;
    public SceneController(BasicAndActivity activity){
        this.activity=activity;
        this.engine=activity.u();
    }

    /**
     * With no current scene, the back key is never treated as consumed.
     */
    public boolean handleBackPressed() {
        if (currentScene!=null) return currentScene.isBackConsumed();
        else return false;
    }
    abstract public void handleKeyCode(int keyCode);
    /**
     * Needs currentScene to be set, or this throws a NullPointerException.
     */
    public void enterScene(){
        currentScene.onEnter();
    }
    public void exitScene(){
        currentScene.onExit();
    }
}
