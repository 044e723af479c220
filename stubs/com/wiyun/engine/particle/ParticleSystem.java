// Stand-in for the engine's ParticleSystem: a node that keeps the emitter settings given; nothing is simulated or drawn.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public class ParticleSystem extends Node {
	protected final int maxParticleCount;
	protected float duration, emissionRate;
	protected float directionAngle, directionAngleVariance, speed, speedVariance;
	protected float radialAcceleration, radialAccelerationVariance, tangentialAcceleration, tangentialAccelerationVariance;
	protected float life, lifeVariance, startSize, startSizeVariance;
	/** r, g, b, a and their variances. */
	protected float[] startColorVariance, endColorVariance;
	protected Texture2D texture;
	protected boolean blendAdditive;

	protected ParticleSystem(int maxParticleCount) {
		this.maxParticleCount = maxParticleCount;
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	/** Seconds of emission; -1 emits forever. */
	public void setDuration(float duration) {
		this.duration = duration;
	}

	public void setEmissionRate(float rate) {
		emissionRate = rate;
	}

	public void setDirectionAngleVariance(float angle, float variance) {
		directionAngle = angle;
		directionAngleVariance = variance;
	}

	public void setSpeedVariance(float speed, float variance) {
		this.speed = speed;
		speedVariance = variance;
	}

	public void setRadialAccelerationVariance(float accel, float variance) {
		radialAcceleration = accel;
		radialAccelerationVariance = variance;
	}

	public void setTangentialAccelerationVariance(float accel, float variance) {
		tangentialAcceleration = accel;
		tangentialAccelerationVariance = variance;
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
		lifeVariance = variance;
	}

	public float getLife() {
		return life;
	}

	public void setStartSizeVariance(float size, float variance) {
		startSize = size;
		startSizeVariance = variance;
	}

	public void setStartColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		startColorVariance = new float[] { r, g, b, a, rv, gv, bv, av };
	}

	public void setEndColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		endColorVariance = new float[] { r, g, b, a, rv, gv, bv, av };
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}
}
