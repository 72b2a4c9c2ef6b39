/*
 * Keeps the game activity so that subclasses can reach it.
 */
package massive.sf.andengine;

public class ActivityHolder {
    protected BasicAndActivity activity;
    public ActivityHolder(BasicAndActivity activity){
        this.activity=activity;
    }
}
