// Stand-in for the engine's TargetSelector: a public method of a target, found by its signature string, with its arguments.
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final Method method;
	private final Class<?>[] types;
	private final Object[] args;

	/** signature: "name(float,int)" (float, int, boolean, String or full class names) or a bare "name" with args null. */
	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.args = args;
		int p = signature.indexOf('(');
		String params = p < 0 ? "" : signature.substring(p + 1, signature.length() - 1).trim();
		String[] names = params.isEmpty() ? new String[0] : params.split(",");
		types = new Class<?>[names.length];
		try {
			for (int i = 0; i < names.length; i++) {
				String n = names[i].trim();
				types[i] = n.equals("float") ? float.class : n.equals("int") ? int.class
						: n.equals("boolean") ? boolean.class : n.equals("String") ? String.class : Class.forName(n);
			}
			method = target.getClass().getMethod(p < 0 ? signature : signature.substring(0, p), types);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("no method " + signature + " in " + target.getClass().getName(), e);
		}
		method.setAccessible(true);
	}

	public void invoke() {
		call(args == null ? new Object[0] : args.clone());
	}

	/** Like invoke(), with dt as the first argument when that is a float. */
	public void invoke(float dt) {
		Object[] a = args == null ? new Object[0] : args.clone();
		if (types.length > 0 && types[0] == float.class)
			a[0] = dt;
		call(a);
	}

	private void call(Object[] a) {
		for (int i = 0; i < a.length; i++)
			if (a[i] instanceof Number)
				a[i] = types[i] == float.class ? (Object) ((Number) a[i]).floatValue()
						: types[i] == int.class ? (Object) ((Number) a[i]).intValue() : a[i];
		try {
			method.invoke(target, a);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
