// Stand-in for AndEngine's IUpdateHandler (real name): plain stand-in.
package org.andengine.engine.handler;

public interface IUpdateHandler extends org.andengine.b.b.d {
}
