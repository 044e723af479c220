// Stand-in for the engine's Scene: root node of what the Director shows.
package com.wiyun.engine.nodes;

public class Scene extends Node {

	protected Scene() {
		Director d = Director.getInstance();
		setContentSize(d.baseWidth, d.baseHeight);
	}

	public static Scene make() {
		return new Scene();
	}
}
