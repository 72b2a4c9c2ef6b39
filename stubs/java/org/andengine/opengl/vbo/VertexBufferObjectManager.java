// Stand-in for AndEngine's VertexBufferObjectManager: plain stand-in, keeps the loaded buffers, no GL.
package org.andengine.opengl.vbo;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class VertexBufferObjectManager {
	public final Set<IVertexBufferObject> loaded = ConcurrentHashMap.newKeySet();

	public void onVertexBufferObjectLoaded(IVertexBufferObject pVertexBufferObject) {
		loaded.add(pVertexBufferObject);
	}
}
