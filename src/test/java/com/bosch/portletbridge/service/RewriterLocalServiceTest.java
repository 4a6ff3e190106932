/*
 * Checks how RewriterLocalServiceUtil turns portal request paths into backend URLs and turns
 * backend links back into portal links, and how a PBConfig finds its group, against a portal that
 * is started once for the class. One static PBConfig holds the base URL, URL patterns, host
 * tables, private-host folder and skip regex, and the tests read those values. It is filled in
 * startPortal and stored through PBConfigLocalServiceUtil. The helpers build requests for group
 * 501 under _PAGE, and _rewrite always rewrites as if the current page were /news/7.
 * buildsBackendURLs turns keepUrlParams on in the shared config and turns it off again in a
 * finally block.
 */
package com.bosch.portletbridge.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.bosch.portletbridge.model.PBConfig;
import com.liferay.counter.service.CounterLocalServiceUtil;
import com.liferay.portlet.documentlibrary.NoSuchFileEntryException;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.PortalServices;
import standin.PortalStandIn;
import standin.ServletStandIn;

/**
 * Jobs 9-11 and the config's group of job 5: backend URLs, link rewriting and
 * private links resolved as document-library files.
 */
public class RewriterLocalServiceTest {

	/**
	 * Runs once before every test in the class. The expected private-link results
	 * /documents/501/20/... name the group and folder that are registered here, so the group and
	 * file entries must exist before any test runs.
	 */
	@BeforeClass
	public static void startPortal() throws Exception {
		// Returns at once if the portal was already started, so other test classes in the same JVM
		// can call it too.
		PortalStandIn.start();

		PortalServices.addGroup(501, "Bridge site");
		PortalServices.addFileEntry(501, 20, "Annual report.pdf");
		PortalServices.addFileEntry(501, 20, "C++ guide.pdf");

		// The key comes from the counter kept under PBConfig's class name, which PortalServices
		// starts at 1 and raises by one on each call.
		_config = PBConfigLocalServiceUtil.createPBConfig(
			CounterLocalServiceUtil.increment(PBConfig.class.getName()));
		_config.setGroupId(501);
		_config.setName("rewriter");
		_config.setBaseBackendUrl("http://backend.local:8080/site");
		_config.setContentExtension(".html");
		// Holds one mapping per line, with the portal path on the left and the backend path on the
		// right, and carries {id} across. The tests expect /news/7 to become /news/item-7.html,
		// and a request without path info to fall to the /=/index.html line.
		_config.setUrlPatterns("/news/{id}=/news/item-{id}.html\n/product/{id}=/product.php?id={id}\n/=/index.html");
		_config.setPublicHosts("www.example.org=https://cdn.example.org\ncdn.example.net=");
		// Links on this host are expected to resolve to document-library files of folder 20 in the
		// config's group.
		_config.setPrivateHosts("files.example.local=20");
		// Links matching this are expected to come back unchanged, as /site/files/all.zip does in
		// rewritesBackendLinks.
		_config.setRegexSkipLink(".*\\.zip");
		PBConfigLocalServiceUtil.addPBConfig(_config);
	}

	@Test
	public void configKnowsItsGroup() {
		assertEquals("Bridge site", _config.getGroup().getName());

		// Group 999 was never added, so PortalServices would throw NoSuchGroupException for it;
		// getGroup is expected to return null instead.
		PBConfig orphan = PBConfigLocalServiceUtil.createPBConfig(0);
		orphan.setGroupId(999);
		assertNull(orphan.getGroup());
	}

	@Test
	public void buildsBackendURLs() throws Exception {
		assertEquals("http://backend.local:8080/site/news/item-7.html", _backendURL("/news/7", null));
		assertEquals("http://backend.local:8080/site/index.html", _backendURL(null, null));
		// /about matches no pattern, so the content extension .html is expected to be appended to
		// it. main.css already has an extension and is expected to pass through as it is.
		assertEquals("http://backend.local:8080/site/about.html", _backendURL("/about", null));
		assertEquals("http://backend.local:8080/site/styles/main.css", _backendURL("/styles/main.css", null));
		// The query string is expected to be dropped while keepUrlParams is off.
		assertEquals("http://backend.local:8080/site/about.html", _backendURL("/about", "q=1"));

		// _config is shared by all tests, so the finally block below must reset this flag,
		// whatever order the tests run in.
		_config.setKeepUrlParams(true);

		try {
			assertEquals("http://backend.local:8080/site/about.html?q=1", _backendURL("/about", "q=1"));
			// The mapped path already carries ?id=5, so the request query is expected to join it
			// with & and not with a second ?.
			assertEquals("http://backend.local:8080/site/product.php?id=5&ref=mail", _backendURL("/product/5", "ref=mail"));
		}
		finally {
			_config.setKeepUrlParams(false);
		}
	}

	@Test
	public void rewritesBackendLinks() throws Exception {
		// The relative link resolves against the backend URL of /news/7, which is
		// .../site/news/item-7.html. ../about.html gives /site/about.html, which becomes the
		// portal path /about with .html stripped and #top kept.
		assertEquals(_PAGE + "/about#top", _rewrite("../about.html#top"));
		// item-9.html resolves to /site/news/item-9.html, which the /news/{id} pattern maps back
		// to /news/9.
		assertEquals(_PAGE + "/news/9", _rewrite("item-9.html"));
		assertEquals(_PAGE + "/", _rewrite("http://backend.local:8080/site/index.html"));
		assertEquals(_PAGE + "/styles/main.css", _rewrite("/site/styles/main.css"));
		// This gives the portal path of a link under the base path /site, and null for a link
		// outside it.
		assertEquals("/about", RewriterLocalServiceUtil.interpretResourcePortalLink(
			_config, _request("/news/7", null), "/site/about.html"));
		assertNull(RewriterLocalServiceUtil.interpretResourcePortalLink(
			_config, _request("/news/7", null), "/elsewhere/about.html"));
		assertNull(RewriterLocalServiceUtil.interpretResourcePortalLink(
			_config, _request("/news/7", null), "/sitemap.html"));
		// A path outside /site has no portal path, so it is expected to be made absolute on the
		// backend host.
		assertEquals("http://backend.local:8080/sitemap.html", _rewrite("/sitemap.html"));

		assertEquals("https://cdn.example.org/img/a.png?x=1#f", _rewrite("http://www.example.org/img/a.png?x=1#f"));
		assertEquals("http://cdn.example.net/lib.js", _rewrite("//cdn.example.net/lib.js"));
		// Neither an unknown host nor the backend host on another port is expected to be
		// rewritten.
		assertEquals("https://other.org/x", _rewrite("https://other.org/x"));
		assertEquals("http://backend.local:9090/site/x.html", _rewrite("http://backend.local:9090/site/x.html"));

		// Empty links, fragment-only links, mailto:, javascript: and links matching the skip regex
		// are all expected to stay exactly as given.
		for (String kept : new String[] {"", "#top", "mailto:info@example.org", "javascript:void(0)", "/site/files/all.zip"}) {
			assertEquals(kept, _rewrite(kept));
		}

		// This overload takes the config name and no backend URL, and is expected to give the same
		// result as _rewrite for the same link.
		assertEquals(_PAGE + "/about", RewriterLocalServiceUtil.rewriteLink(
			"rewriter", _request("/news/7", null), _PAGE, "/site/about.html"));

		// A malformed link is expected to come back as given and not to throw.
		assertEquals("http://[broken", RewriterLocalServiceUtil.rewriteLinkExceptionSafe(
			_config, _request("/news/7", null), new URL("http://backend.local:8080/site/news/item-7.html"),
			_PAGE, "http://[broken"));
		assertEquals("https://cdn.example.org/a", new RewriterLocalServiceWrapper(
			RewriterLocalServiceUtil.getService()).rewriteLinkExceptionSafe(
				_config, _request("/", null), new URL("http://backend.local:8080/site/"), _PAGE,
				"http://www.example.org/a"));
	}

	@Test
	public void resolvesPrivateLinksAsDocuments() throws Exception {
		// The %20 in the link is expected to decode to the space in the stored title Annual
		// report.pdf.
		String link = "http://files.example.local/share/Annual%20report.pdf";

		assertEquals("Annual report.pdf", RewriterLocalServiceUtil.interpretResourcePrivateLink(
			_config, _request("/news/7", null), link).getTitle());
		assertEquals("/documents/501/20/Annual+report.pdf", _rewrite(link));
		// The + signs in the link path stay literal plus signs, so the title is C++ guide.pdf. In
		// the document path, spaces are expected to become + and plus signs %2B.
		assertEquals("/documents/501/20/C%2B%2B+guide.pdf", _rewrite("http://files.example.local/share/C++%20guide.pdf"));
		// For a private link with no matching file, the given fallback _PAGE is expected back.
		assertEquals(_PAGE, RewriterLocalServiceUtil.rewriteResourceRealLinkPrivate(
			_config, new URL("http://files.example.local/share/missing.doc"), _PAGE));

		// Unlike rewriteResourceRealLinkPrivate, this call is expected to pass
		// NoSuchFileEntryException on, and fail() catches the case where it returns instead.
		try {
			RewriterLocalServiceUtil.interpretResourcePrivateLink(
				_config, _request("/", null), "http://files.example.local/missing.doc");
			fail();
		}
		catch (NoSuchFileEntryException nsfee) {
		}
	}

	private String _backendURL(String pathInfo, String queryString) throws Exception {
		return RewriterLocalServiceUtil.buildBackendURL(_config, _request(pathInfo, queryString)).toString();
	}

	/**
	 * A null path info gives a request URI of exactly _PAGE, which is how the page root reaches
	 * the plug-in.
	 */
	private HttpServletRequest _request(String pathInfo, String queryString) {
		String pathPart = (pathInfo == null) ? "" : pathInfo;

		return ServletStandIn.request(501, _PAGE + pathPart, pathInfo, queryString);
	}

	/**
	 * This always rewrites as if /news/7 were being viewed, so relative links resolve against the
	 * backend URL built for that request.
	 */
	private String _rewrite(String link) throws Exception {
		HttpServletRequest request = _request("/news/7", null);

		return RewriterLocalServiceUtil.rewriteLink(
			_config, request, RewriterLocalServiceUtil.buildBackendURL(_config, request), _PAGE, link);
	}

	/**
	 * The page path that rewritten links are expected to start with.
	 */
	private static final String _PAGE = "/web/guest/bridge/-/pb";

	private static PBConfig _config;

}
