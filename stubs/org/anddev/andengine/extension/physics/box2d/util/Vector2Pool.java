/*
 * Stand-in for the AndEngine Box2D extension's Vector2Pool. Written from this project's calls only.
 */
package org.anddev.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

/**
 * Hands out vectors for short use and takes them back, so frequent callers make no garbage.
 */
public class Vector2Pool {

	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

	public static synchronized Vector2 obtain(final float pX, final float pY) {
		final Vector2 vector = POOL.poll();
		return vector == null ? new Vector2(pX, pY) : vector.set(pX, pY);
	}

	public static synchronized void recycle(final Vector2 pVector2) {
		POOL.push(pVector2);
	}
}
