package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager. There is no GL, so it holds no buffers. */
public class VertexBufferObjectManager {
}
