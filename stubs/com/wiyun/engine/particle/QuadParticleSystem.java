// Stand-in for the engine's QuadParticleSystem: a ParticleSystem drawn as quads (nothing is drawn here).
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {

	protected QuadParticleSystem(int maxParticleCount) {
		super(maxParticleCount);
	}
}
