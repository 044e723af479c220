/*
 * Same kind of endless additive star effect as the 400-particle galaxy, but capped at 100 quads
 * with a shorter 3 s mean life and a grey-based start color; make() builds one at that default.
 */
package com.ralbetec.babybus.bodyII.particle;

import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleGalaxy2 extends QuadParticleSystem {

	public static ParticleSystem make() {
		return new ParticleGalaxy2();
	}

	protected ParticleGalaxy2() {
		this(100);
	}

	protected ParticleGalaxy2(int particles) {
		super(particles);
		// emit forever
		setDuration(-1.0f);

		setDirectionAngleVariance(90.0f, 360.0f);

		setSpeedVariance(60.0f, 10.0f);

		setRadialAccelerationVariance(-80.0f, 0.0f);
		setTangentialAccelerationVariance(80.0f, 0.0f);
		setLifeVariance(3.0f, 1.0f);
		setStartSizeVariance(10.0f, 10.0f);
		
		// 100 particles over a 3 s mean life gives about 33.3 per second, roughly matching the
		// rate at which particles expire.
		setEmissionRate(getMaxParticleCount() / getLife());

		setStartColorVariance(0.5f, 0.5f, 0.5f, 1.0f, 0.5f, 0.5f, 0.5f, 1.0f);
		setEndColorVariance(0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);

		setTexture(Textures.stars);

		setBlendAdditive(true);
	}

}
