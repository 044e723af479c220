// Stand-in for the engine's ZwoptexManager: frame rects of sprite sheets read from Zwoptex plist assets.
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZwoptexManager {
	// a frame's key, then its "frame" string {{x,y},{w,h}}
	private static final Pattern FRAME = Pattern.compile(
			"<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*<string>\\s*\\{\\{([^,]+),([^}]+)\\},\\s*\\{([^,]+),([^}]+)\\}\\}");
	private static final Map<String, Map<String, WYRect>> sheets = new LinkedHashMap<String, Map<String, WYRect>>();

	/**
	 * The flag and texture arguments are ignored in this stub, which keeps only the frame rects;
	 * the engine's ZwoptexManager keeps the texture with the sheet so that its frames can be
	 * drawn.
	 */
	public static synchronized void addZwoptex(String name, String plistAsset, boolean flag, Texture2D texture) {
		String xml;
		try (InputStream in = Director.getInstance().getContext().getAssets().open(plistAsset)) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("cannot read plist " + plistAsset, e);
		}
		Map<String, WYRect> frames = new HashMap<String, WYRect>();
		for (Matcher m = FRAME.matcher(xml); m.find();)
			frames.put(m.group(1), WYRect.make(f(m.group(2)), f(m.group(3)), f(m.group(4)), f(m.group(5))));
		sheets.put(name, frames);
	}

	private static float f(String s) {
		return Float.parseFloat(s.trim());
	}

	public static synchronized WYRect getFrameRect(String frameName) {
		for (Map<String, WYRect> frames : sheets.values())
			if (frames.containsKey(frameName))
				return frames.get(frameName);
		throw new RuntimeException("no frame " + frameName);
	}

	public static synchronized void removeZwoptex(String name) {
		sheets.remove(name);
	}
}
