/*
 * Writes sprite quads into a Java float array, copies them into a direct native-order buffer at
 * endBatch and draws them all with one indexed glDrawElements call, using the texture that
 * beginBatch bound. A batch is beginBatch, then any number of drawSprite or drawSpriteWithAlpha
 * calls, then endBatch, and one batch must not hold more than maxSprites sprites.
 */
package com.valnelin.framework.gl;

import com.valnelin.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers up to maxSprites quads of one texture between beginBatch and endBatch and draws them in
 * one call. Each vertex carries x, y, a colour (white, with the sprite's alpha) and u, v.
 */
public class SpriteBatcher {
	/**
	 * Floats per vertex: two for position, four for RGBA colour and two for texture coordinates,
	 * so the stride passed to GL is 8 * 4 = 32 bytes.
	 */
	private static final int VERTEX_SIZE = 8;

	private final GLGraphics glGraphics;
	private final float[] verticesBuffer;
	private final FloatBuffer vertices;
	private final ShortBuffer indices;
	private int bufferIndex;
	private int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		// Four vertices per sprite; for example, maxSprites 100 gives 100 * 4 * 8 = 3200 floats,
		// and the direct buffer holds 3200 * 4 bytes.
		this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Six two-byte shorts per sprite, making two triangles that share the quad's first and
		// third corners.
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0; i < maxSprites; i++) {
			// Sprite i owns vertices 4i to 4i+3, so for i = 1 the indices are 4, 5, 6, 6, 7, 4;
			// the values fit in a short only while 4 * maxSprites - 1 is at most 32767.
			short j = (short) (i * 4);
			indices.put(j).put((short) (j + 1)).put((short) (j + 2))
					.put((short) (j + 2)).put((short) (j + 3)).put(j);
		}
		// Sets the limit to what was written and the position back to 0, so GL reads the indices
		// from the start.
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		// Resets the count and write position; vertices from the previous batch are overwritten,
		// not cleared.
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		// Copies only the bufferIndex floats written in this batch.
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// All three pointers read one interleaved buffer: the position set before each call is
		// that attribute's float offset in a vertex (0 for x and y, 2 for colour, 6 for u and v),
		// and GL starts reading from there.
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(6);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		// Draws numSprites * 6 indices, so a batch with no sprites draws nothing.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	/**
	 * Centred on x, y; a negative width mirrors the region.
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		drawSpriteWithAlpha(x, y, width, height, 1, region);
	}

	public void drawSpriteWithAlpha(float x, float y, float width, float height, float alpha,
			TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Corners run lower-left, lower-right, upper-right, upper-left in a y-up world, and the
		// lower edge takes v2 because region v grows downwards; for example, x 10 with width 4
		// spans 8 to 12.
		putVertex(x - halfWidth, y - halfHeight, alpha, region.u1, region.v2);
		putVertex(x + halfWidth, y - halfHeight, alpha, region.u2, region.v2);
		putVertex(x + halfWidth, y + halfHeight, alpha, region.u2, region.v1);
		putVertex(x - halfWidth, y + halfHeight, alpha, region.u1, region.v1);
		numSprites++;
	}

	private void putVertex(float x, float y, float alpha, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		// Red, green and blue are fixed at 1, so only alpha changes the colour.
		verticesBuffer[bufferIndex++] = 1;
		verticesBuffer[bufferIndex++] = 1;
		verticesBuffer[bufferIndex++] = 1;
		verticesBuffer[bufferIndex++] = alpha;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
