// Stand-in for the engine's CallFunc: instant action calling a TargetSelector or a public no-arg method.
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends FiniteTimeAction {
	private final TargetSelector selector;
	private final Object object;
	private final String method;

	protected CallFunc(TargetSelector selector, Object object, String method) {
		super(0);
		this.selector = selector;
		this.object = object;
		this.method = method;
	}

	public static CallFunc make(TargetSelector selector) {
		return new CallFunc(selector, null, null);
	}

	public static CallFunc make(Object target, String method) {
		return new CallFunc(null, target, method);
	}

	@Override
	public void step(float dt) {
		if (selector != null)
			selector.invoke();
		else
			try {
				object.getClass().getMethod(method).invoke(object);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		finish(dt);
	}
}
