/*
 * Builds a photo album screen for the given index. It shows a loading label, loads card set 2,
 * then has ShowPhotoLayerBo add the background, a back button and the album.
 */
package com.ralbetec.babybus.bodyII.layer;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.business.ShowPhotoLayerBo;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.types.WYColor3B;

public class ShowPhotoLayer extends SYLayer {
	ShowPhotoLayerBo bo;

	public ShowPhotoLayer(int index) {
		Label label = Label.make("loading ... ");
		label.setColor(WYColor3B.make(255, 0, 255));
		label.setPosition(400, 40);
		this.addChild(label);
	
		// Loading happens on the calling thread, before the business object builds the album.
		Textures.loadCard(2,label);
		
		bo = new ShowPhotoLayerBo(this,index);
		bo.addBackground(Textures.commonBg, this);
		bo.addBackClearButton(Const.BUTTON);
		bo.addAlbum(index);

	}

}
