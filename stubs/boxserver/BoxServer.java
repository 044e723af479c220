// Stand-in for the box's server: version checks, apk downloads and play-time collection.
package boxserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Data folder: versions.properties (package=version), the &lt;package&gt;.apk files, and collected.txt
 * (written: one "package seconds" line per collection request).
 */
public class BoxServer {

	// Arguments: [data folder (default .)] [port (default 8086)]
	public static void main(String[] args) throws IOException {
		start(args.length > 1 ? Integer.parseInt(args[1]) : 8086, new File(args.length > 0 ? args[0] : "."));
	}

	// Stop the returned server with stop(0)
	public static HttpServer start(int port, File dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/getVersion.php", e -> {
			Properties versions = new Properties();
			File f = new File(dir, "versions.properties");
			if (f.exists()) {
				try (Reader r = new FileReader(f)) {
					versions.load(r);
				}
			}
			reply(e, 200, versions.getProperty(query(e).get("app_key"), ""));
		});
		server.createContext("/apk/", e -> {
			File f = new File(dir, new File(e.getRequestURI().getPath()).getName());
			if (f.getName().endsWith(".apk") && f.isFile()) {
				reply(e, 200, Files.readAllBytes(f.toPath()));
			} else {
				reply(e, 404, "");
			}
		});
		server.createContext("/collect.php", e -> {
			Map<String, String> q = query(e);
			synchronized (BoxServer.class) {
				Files.writeString(new File(dir, "collected.txt").toPath(), q.get("app_key") + " " + q.get("seconds") + "\n",
						StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			reply(e, 200, "1");
		});
		server.start();
		return server;
	}

	static Map<String, String> query(HttpExchange e) {
		Map<String, String> q = new HashMap<>();
		String s = e.getRequestURI().getQuery();
		for (String kv : s == null ? new String[0] : s.split("&")) {
			String[] p = kv.split("=", 2);
			q.put(p[0], p.length > 1 ? p[1] : "");
		}
		return q;
	}

	static void reply(HttpExchange e, int code, String body) throws IOException {
		reply(e, code, body.getBytes("UTF-8"));
	}

	static void reply(HttpExchange e, int code, byte[] body) throws IOException {
		e.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(body);
		}
	}
}
