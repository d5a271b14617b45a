/*
 * Three speed factors: SLOW 1.5, NORMAL 1 and FAST 0.7, with the larger number for the slower
 * setting.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import androidx.annotation.Keep;

@Keep
public enum TordaraAnimSpeed {
	SLOW(1.5f), NORMAL(1f), FAST(0.7f);
	private float speed;

	TordaraAnimSpeed(float speed) {
		this.speed = speed;
	}

	public final float getSpeed() {
		return this.speed;
	}

	/**
	 * Changes the shared enum constant for the whole process, so every later getSpeed sees it.
	 * That includes the NORMAL default that AnimTordaraAttr takes at construction.
	 */
	public final void setSpeed(float speed) {
		this.speed = speed;
	}
}
