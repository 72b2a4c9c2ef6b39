// Stand-in for AndEngine's PositionColorShaderProgram: plain stand-in, no GL.
package org.andengine.opengl.shader;

public class PositionColorShaderProgram extends ShaderProgram {
	private static final PositionColorShaderProgram INSTANCE = new PositionColorShaderProgram();

	public static PositionColorShaderProgram getInstance() {
		return INSTANCE;
	}
}
