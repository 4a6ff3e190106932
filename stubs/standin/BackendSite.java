/*
 * Stand-in for the backend web site that the plug-in bridges: a JDK HttpServer
 * on 127.0.0.1, at the port of the example configuration in
 * portlet.properties, serving a few files of its own under /site. It counts
 * the requests for each path and keeps the headers of the last request.
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;

import java.net.InetSocketAddress;
import java.net.URL;

import java.nio.charset.StandardCharsets;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class BackendSite {

	public static int getRequestCount(String path) {
		return _requestCounts.getOrDefault(path, 0);
	}

	public static Headers getLastRequestHeaders() {
		return _lastRequestHeaders;
	}

	public static synchronized void start() throws Exception {
		if (_server != null) {
			return;
		}

		Properties properties = new Properties();

		try (InputStream inputStream =
				BackendSite.class.getClassLoader().getResourceAsStream(
					"portlet.properties")) {

			properties.load(inputStream);
		}

		URL baseURL = new URL(
			properties.getProperty("setup.config.example.baseBackendUrl"));

		_server = HttpServer.create(
			new InetSocketAddress("127.0.0.1", baseURL.getPort()), 0);

		_server.createContext(
			"/",
			exchange -> {
				String path = exchange.getRequestURI().getPath();

				_requestCounts.merge(path, 1, Integer::sum);
				_lastRequestHeaders = exchange.getRequestHeaders();

				String[] file = _FILES.get(path);

				if (file == null) {
					exchange.sendResponseHeaders(404, -1);
				}
				else {
					byte[] body = file[1].getBytes(StandardCharsets.UTF_8);

					exchange.getResponseHeaders().set("Content-Type", file[0]);
					exchange.sendResponseHeaders(200, body.length);

					try (OutputStream outputStream =
							exchange.getResponseBody()) {

						outputStream.write(body);
					}
				}

				exchange.close();
			});

		_server.start();
	}

	public static synchronized void stop() {
		if (_server != null) {
			_server.stop(0);

			_server = null;
		}
	}

	private static final Map<String, String[]> _FILES =
		new HashMap<String, String[]>();

	private static volatile Headers _lastRequestHeaders;
	private static final Map<String, Integer> _requestCounts =
		new ConcurrentHashMap<String, Integer>();
	private static HttpServer _server;

	static {
		_FILES.put(
			"/site/index.html",
			new String[] {
				"text/html; charset=UTF-8",
				"<html><head><title>Backend home</title>" +
					"<link rel=\"stylesheet\" href=\"styles/main.css\"></head>" +
					"<body><div id=\"menu\"><a href=\"index.html\">Home</a>" +
					"</div><div id=\"content\"><h1>Welcome</h1>" +
					"<a href=\"news/item-7.html#more\">Latest news</a>" +
					"<img src=\"/site/images/logo.png\">" +
					"<a href=\"http://www.example.org/about\">About</a>" +
					"<a href=\"http://files.example.local/share/Annual%20report.pdf\">Report</a>" +
					"<a href=\"https://partner.example.com/\">Partner</a>" +
					"<form action=\"search.html\"><input name=\"q\"></form>" +
					"</div></body></html>"
			});
		_FILES.put(
			"/site/news/item-7.html",
			new String[] {
				"text/html; charset=UTF-8",
				"<html><head><title>News 7</title></head><body>" +
					"<div id=\"content\"><p>Seventh news.</p>" +
						"<a href=\"../index.html\">Back</a></div></body></html>"
			});
		_FILES.put(
			"/site/styles/main.css",
			new String[] {
				"text/css", "body { background: url('../images/bg.png'); }"
			});
		_FILES.put(
			"/site/scripts/app.js",
			new String[] {
				"application/javascript",
				"loadPage(url('/site/news/item-7.html'));\n" +
					"loadImage(url('http://www.example.org/logo.png'));\n"
			});
		_FILES.put(
			"/site/feed.xml",
			new String[] {
				"application/xml",
				"<rss><channel><item><link>/site/news/item-7.html</link>" +
					"</item></channel></rss>"
			});
	}

}
