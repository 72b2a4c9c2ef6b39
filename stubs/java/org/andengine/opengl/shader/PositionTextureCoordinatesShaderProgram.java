// Stand-in for AndEngine's PositionTextureCoordinatesShaderProgram: plain stand-in, no GL.
package org.andengine.opengl.shader;

public class PositionTextureCoordinatesShaderProgram extends ShaderProgram {
	private static final PositionTextureCoordinatesShaderProgram INSTANCE = new PositionTextureCoordinatesShaderProgram();

	public static PositionTextureCoordinatesShaderProgram getInstance() {
		return INSTANCE;
	}
}
