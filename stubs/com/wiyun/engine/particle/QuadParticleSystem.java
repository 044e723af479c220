// Stand-in for the engine's QuadParticleSystem: a ParticleSystem drawn as quads (settings only here).
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {

	protected QuadParticleSystem(int maxParticleCount) {
		super(maxParticleCount);
	}
}
