// Stand-in for the engine's reference-counted base object: nothing is counted here, autoRelease hands the object back.
package com.wiyun.engine;

public class BaseObject {

	public BaseObject autoRelease() {
		return this;
	}

	public BaseObject autoRelease(boolean release) {
		return this;
	}
}
