/*
 * Sets up an endlessly emitting, additively blended star-texture particle effect of up to 400
 * quads, launched in every direction with negative radial and positive tangential acceleration;
 * make() returns one at that default size.
 */
package com.ralbetec.babybus.bodyII.particle;

import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleGalaxy extends QuadParticleSystem {

	
	public static ParticleSystem make() {
		return new ParticleGalaxy();
	}

	protected ParticleGalaxy() {
		this(400);
	}

	protected ParticleGalaxy(int particles) {
		super(particles);
		// emit forever
		setDuration(-1.0f);

		setDirectionAngleVariance(90.0f, 360.0f);

		setSpeedVariance(60.0f, 10.0f);

		setRadialAccelerationVariance(-80.0f, 0.0f);
		setTangentialAccelerationVariance(80.0f, 0.0f);
		setLifeVariance(4.0f, 1.0f);
		setStartSizeVariance(10.0f, 10.0f);

		// 400 particles over a 4 s mean life gives 100 per second, about the rate at which dying
		// particles are replaced.
		setEmissionRate(getMaxParticleCount() / getLife());

		setStartColorVariance(0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		setEndColorVariance(0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);

		setTexture(Textures.stars);

		setBlendAdditive(true);
	}

}
