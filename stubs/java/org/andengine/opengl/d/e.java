// Stand-in for AndEngine's VertexBufferObjectManager (written here as org.andengine.opengl.d.e): plain stand-in, keeps the loaded buffers, no GL.
package org.andengine.opengl.d;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class e {
	public final Set<c> loaded = ConcurrentHashMap.newKeySet();

	public void a(c pVertexBufferObject) {
		loaded.add(pVertexBufferObject);
	}
}
