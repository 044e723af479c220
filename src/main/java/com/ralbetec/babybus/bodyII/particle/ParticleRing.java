/*
 * Produces a short burst of up to 250 additive star particles that all leave at the same speed of
 * 200 in every direction and form an expanding ring; make() builds one at that default size.
 */
package com.ralbetec.babybus.bodyII.particle;

import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleRing extends QuadParticleSystem {

	
	public static ParticleSystem make() {
		return new ParticleRing();
	}

	protected ParticleRing() {
		this(250);
	}

	protected ParticleRing(int particles) {
		super(particles);
		setDuration(0.5f);
		setDirectionAngleVariance(90.0f, 360.0f);

		setSpeedVariance(200.0f, 0.0f);

		setRadialAccelerationVariance(-60.0f, 0.0f);
		setTangentialAccelerationVariance(15.0f, 0.0f);
		setLifeVariance(3.0f, 0.0f);
		setStartSizeVariance(30.0f, 10.0f);

		// At 10000 per second the 250 cap is reached in 0.025 s, well inside the 0.5 s duration,
		// so the particles start together and, with no speed or life variance, stay on one ring
		// for their 3 s life.
		setEmissionRate(10000);

		setStartColorVariance(0.5f, 0.5f, 0.5f, 1.0f, 0.5f, 0.5f, 0.5f, 0.5f);
		setEndColorVariance(0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);

		setTexture(Textures.stars);

		setBlendAdditive(true);
	}

}
