/*
 * Contract for loading and releasing an activity's game resources.
 */
package massive.sf.andengine;

import java.io.IOException;

abstract public class Loader {

    abstract public void unload();

    abstract public void load(BasicAndActivity ctx) throws IOException;
}
