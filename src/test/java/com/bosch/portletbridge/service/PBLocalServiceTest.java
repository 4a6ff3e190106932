/*
 * Exercises PBLocalServiceUtil's page content, its caches, and backend resources passed through
 * the portal. The tests use the "example" configuration, created from settings, against
 * BackendSite. Each test counts the backend requests per path to tell a cache hit from a backend
 * read. The portal group and file entry are set up once for the class.
 */
package com.bosch.portletbridge.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bosch.portletbridge.model.PBConfig;
import com.liferay.counter.service.CounterLocalServiceUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.BackendSite;
import standin.PortalServices;
import standin.PortalStandIn;
import standin.ServletStandIn;

/**
 * Jobs 6-8: a bridged page's content, the bridge caches and backend resources
 * passed through the portal, with the example configuration of
 * portlet.properties against the backend stand-in.
 */
public class PBLocalServiceTest {

	@BeforeClass
	public static void startPortal() throws Exception {
		PortalStandIn.start();
		BackendSite.start();

		PortalServices.addGroup(10, "Guest");
		// The file entry lets a backend document link be rewritten to the portal document URL that
		// showsTheBridgedContent checks.
		PortalServices.addFileEntry(10, 20, "Annual report.pdf");

		// This creates the "example" configuration used by every test.
		PBConfigLocalServiceUtil.setupConfig();
	}

	@Before
	public void cleanCache() {
		// The cache is emptied before each test so the request counts start from an empty cache.
		PBLocalServiceUtil.cleanCache();
	}

	@Test
	public void showsTheBridgedContent() {
		int reads = BackendSite.getRequestCount("/site/index.html");

		// A null third argument returns the whole content area; "h1" narrows it to that element.
		// Links are rewritten under the portal page path _PAGE, mapped to public hosts, or pointed
		// at documents.
		Map<String, String> content = PBLocalServiceUtil.getContent("example", _request("/"), null);

		assertEquals("Backend home", content.get("title"));
		String html = content.get("content");
		assertTrue(html, html.startsWith("<div id=\"content\">"));
		assertFalse(html, html.contains("menu"));
		assertTrue(html, html.contains("href=\"" + _PAGE + "/news/7#more\""));
		assertTrue(html, html.contains("src=\"" + _PAGE + "/images/logo.png\""));
		assertTrue(html, html.contains("href=\"https://cdn.example.org/about\""));
		assertTrue(html, html.contains("href=\"/documents/10/20/Annual+report.pdf\""));
		assertTrue(html, html.contains("href=\"https://partner.example.com/\""));
		assertTrue(html, html.contains("action=\"" + _PAGE + "/search\""));
		assertEquals("example", BackendSite.getLastRequestHeaders().getFirst("X-Portal-Bridge"));

		assertEquals("<h1>Welcome</h1>", PBLocalServiceUtil.getContent("example", _request("/"), "h1").get("content"));
		// The second call, with a different element, made no new backend request, so the cached
		// backend page was reused.
		assertEquals(reads + 1, BackendSite.getRequestCount("/site/index.html"));

		// An unknown configuration name yields an empty map, not an exception.
		assertTrue(PBLocalServiceUtil.getContent("unknown", _request("/"), null).isEmpty());
	}

	@Test
	public void cleanedCacheReadsTheBackendAgain() throws Exception {
		int reads = BackendSite.getRequestCount("/site/news/item-7.html");

		assertEquals("News 7", PBLocalServiceUtil.getContent("example", _request("/news/7"), null).get("title"));
		PBLocalServiceUtil.getContent("example", _request("/news/7"), null);
		// The repeated request is answered from the cache.
		assertEquals(reads + 1, BackendSite.getRequestCount("/site/news/item-7.html"));

		PBLocalServiceUtil.cleanCache();
		PBLocalServiceUtil.getContent("example", _request("/news/7"), null);
		assertEquals(reads + 2, BackendSite.getRequestCount("/site/news/item-7.html"));

		// The clone has backend caching off and content caching on. Its first request still reads
		// the backend, raising the count to reads + 3.
		PBConfig uncached = (PBConfig)PBConfigLocalServiceUtil.getConfig(10, "example").clone();
		uncached.setConfigId(CounterLocalServiceUtil.increment(PBConfig.class.getName()));
		uncached.setName("uncached");
		uncached.setCacheBackend(false);
		uncached.setCacheContent(true);
		PBConfigLocalServiceUtil.addPBConfig(uncached);

		assertEquals("News 7", PBLocalServiceUtil.getContent("uncached", _request("/news/7"), null).get("title"));
		assertEquals(reads + 3, BackendSite.getRequestCount("/site/news/item-7.html"));
	}

	@Test
	public void passesBackendResourcesThrough() throws Exception {
		// A non-guest user is sent, which gets the resource.
		ServletStandIn.Response script = _send("/scripts/app.js", false);

		assertEquals(200, script.status);
		assertEquals("application/javascript", script.contentType);
		// The response header comes from the configuration's response headers.
		assertEquals("no-cache", script.headers.get("Cache-Control"));
		assertEquals(
			"loadPage(url('" + _PAGE + "/news/7'));\nloadImage(url('https://cdn.example.org/logo.png'));\n",
			script.body.toString("UTF-8"));

		assertEquals(
			"<rss><channel><item><link>" + _PAGE + "/news/7</link></item></channel></rss>",
			_send("/feed.xml", false).body.toString("UTF-8"));
		// The stylesheet comes back unchanged, relative URL included.
		assertEquals(
			"body { background: url('../images/bg.png'); }",
			_send("/styles/main.css", false).body.toString("UTF-8"));
		assertEquals(404, _send("/missing.html", false).status);

		int reads = BackendSite.getRequestCount("/site/scripts/app.js");
		assertEquals(403, _send("/scripts/app.js", true).status);
		// A guest is refused with 403 before any backend request is made.
		assertEquals(reads, BackendSite.getRequestCount("/site/scripts/app.js"));
	}

	private HttpServletRequest _request(String pathInfo) {
		// The request is built for group 10, with the page path plus the path info as the URL.
		return ServletStandIn.request(10, _PAGE + pathInfo, pathInfo, null);
	}

	private ServletStandIn.Response _send(String urlPath, boolean guest) throws Exception {
		PBConfig config = PBConfigLocalServiceUtil.getConfig(10, "example");
		ServletStandIn.Response response = new ServletStandIn.Response();

		PBLocalServiceUtil.sendResource(
			config, _request(urlPath), response.getResponse(), urlPath,
			PortalServices.createUser(guest ? 1 : 2, guest));

		return response;
	}

	private static final String _PAGE = "/web/guest/home/-/bridge";

}
