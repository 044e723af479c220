package com.ralbetec.babybus.bodyII.particle;

import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * A small burst of coloured stars where a dress-up part is dropped.
 */
public class ParticleFlower extends QuadParticleSystem {

	public static ParticleSystem make() {
		return new ParticleFlower();
	}

	protected ParticleFlower() {
		this(80);
	}

	protected ParticleFlower(int particles) {
		super(particles);
		// A short finite duration makes this a one-off burst.
		setDuration(0.2f);
		setDirectionAngleVariance(90.0f, 360.0f);

		setSpeedVariance(120.0f, 40.0f);

		setRadialAccelerationVariance(-100.0f, 0.0f);
		setTangentialAccelerationVariance(30.0f, 0.0f);
		setLifeVariance(1.0f, 0.3f);
		setStartSizeVariance(20.0f, 8.0f);

		// 80 particles over 0.2 s.
		setEmissionRate(400);

		// Pink to yellow starts, fading out to transparent.
		setStartColorVariance(1.0f, 0.6f, 0.6f, 1.0f, 0.0f, 0.4f, 0.4f, 0.0f);
		setEndColorVariance(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);

		setTexture(Textures.stars);

		setBlendAdditive(true);
	}

}
