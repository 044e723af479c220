// Stand-in for the engine's INodeVirtualMethods: Java hooks a node calls on draw, enter and exit.
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jDraw();

	void jOnEnter();

	void jOnEnterTransitionDidFinish();

	void jOnExit();
}
