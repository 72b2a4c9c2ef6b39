// Stand-in for AndEngine's HUD (real name): plain stand-in, no rendering.
package org.andengine.engine.camera.hud;

public class HUD extends org.andengine.b.a.a.a_2 {
}
