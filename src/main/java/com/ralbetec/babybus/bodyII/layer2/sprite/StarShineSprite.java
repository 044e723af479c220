/*
 * Sprite on the stars texture with a particle emitter at its centre. Only index 0 (ParticleGalaxy)
 * and index 1 (ParticleGalaxy2) assign an emitter.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.particle.ParticleGalaxy;
import com.ralbetec.babybus.bodyII.particle.ParticleGalaxy2;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;

public class StarShineSprite extends Sprite {
    public StarShineSprite(int index) {
        super(Textures.stars);
        ParticleSystem emitter = null;
        switch (index) {
            case 0:
                emitter = ParticleGalaxy.make();
                break;
            case 1:
                emitter = ParticleGalaxy2.make();
                break;
        }
        // Half the width and height place the emitter at the sprite's centre in its local space.
        emitter.setPosition(getWidth() / 2, getHeight() / 2);
        autoRelease();
        // Z order 30 draws the particles above the sprite's own texture.
        addChild(emitter, 30);
    }
}
