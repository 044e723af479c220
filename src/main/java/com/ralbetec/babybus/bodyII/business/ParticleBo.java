/*
 * Runs star-sprite effects on a layer. Two sparkles circle the edges of a rectangle without end,
 * and a one-shot sparkle traces a fixed path and is removed after two seconds. addParticle creates
 * the rectangle effect, which setParticleVisible later shows or hides. The one-shot effect keeps
 * its layer so that the scheduled stopPraticle can remove the sprite from it.
 */
package com.ralbetec.babybus.bodyII.business;

import com.ralbetec.babybus.bodyII.layer2.sprite.StarShineSprite;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ParticleBo {

	StarShineSprite shineSprite;
	StarShineSprite shineSprite1;
	StarShineSprite shineSprite2;
	Layer layer;
	/**
	 * Sprite 1 starts at the rect's min corner and moves along x, then y, then back along each.
	 * Sprite 2 starts at the max corner and runs the same moves from the third step, so the two
	 * stay on opposite corners. Each leg takes 1.5 seconds, so a lap takes 6.
	 */
	public void addParticle(Layer layer,WYRect rect){
		
		shineSprite1 = new StarShineSprite(1);
		shineSprite1.setPosition(rect.minX(), rect.minY());
		MoveBy action1 = (MoveBy) MoveBy.make(1.5f, rect.size.width, 0).autoRelease();
		MoveBy action2 = (MoveBy) MoveBy.make(1.5f, 0, rect.size.height).autoRelease();
		MoveBy action3 = (MoveBy) MoveBy.make(1.5f, -rect.size.width, 0).autoRelease();
		MoveBy action4 = (MoveBy) MoveBy.make(1.5f, 0, -rect.size.height).autoRelease();
		Sequence seq1 = (Sequence) Sequence.make(action1,
				action2,
				action3,
				action4).autoRelease();
		RepeatForever re = (RepeatForever) RepeatForever.make(seq1).autoRelease();
		shineSprite1.runAction(re);
		layer.addChild(shineSprite1);
		
		shineSprite2 = new StarShineSprite(1);
		shineSprite2.setPosition(rect.maxX(), rect.maxY());
		Sequence seq2 = Sequence.make(action3,action4,action1,action2);
		RepeatForever re1 = (RepeatForever) RepeatForever.make(seq2).autoRelease();
		shineSprite2.runAction(re1);
		layer.addChild(shineSprite2);
	}
	
	/**
	 * Only valid after addParticle has created both sprites.
	 */
	public void setParticleVisible(boolean b){
		shineSprite1.setVisible(b);
		shineSprite2.setVisible(b);
	}
	
	/***
	 * @Description:木偶功能粒子效果
	 */
	public void addPuppetParticle(Layer layer){
		// Stored so that stopPraticle, called later by the scheduler, removes the sprite from this
		// same layer.
		this.layer = layer;
		shineSprite = new StarShineSprite(0);
		shineSprite.setPosition(313, 200);
		MoveTo move1 = (MoveTo) MoveTo.make(0.6f, 313, 200, 488,200).autoRelease();
		MoveTo move2 = (MoveTo) MoveTo.make(0.2f, 488,200, 438, 237).autoRelease();
		MoveTo move3 = (MoveTo) MoveTo.make(0.2f, 438, 237, 313,200).autoRelease();
		MoveTo move4 = (MoveTo) MoveTo.make(0.2f, 313,200, 403,140).autoRelease();
		MoveTo move5 = (MoveTo) MoveTo.make(0.2f, 403,140, 313,200).autoRelease();
		// The five moves take 1.4 seconds in total and end back at 313,200, before the 2-second
		// removal fires.
		Sequence seq = Sequence.make(move1,move2,move3,move4,move5);
		shineSprite.runAction(seq);
		layer.addChild(shineSprite,30);
		layer.scheduleOnce(new TargetSelector(this,"stopPraticle", null), 2);
		
	}
	
	public void stopPraticle(){
		layer.removeChild(shineSprite, true);
	}
}
