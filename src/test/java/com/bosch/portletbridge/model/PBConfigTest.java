/*
 * Checks the values a PBConfigImpl derives from its text fields (line lists, properties, URL
 * pattern maps and compiled regexes), plus the SOAP model conversion and the wrapper's delegation.
 * Each test builds its own plain config objects with no database.
 */
package com.bosch.portletbridge.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bosch.portletbridge.model.impl.PBConfigImpl;
import com.liferay.portal.kernel.util.StringParser;
import com.liferay.portal.kernel.util.UnicodeProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Jobs 5, 13 and 14: a config's derived settings, its SOAP models and its wrapper.
 */
public class PBConfigTest {

	@Test
	public void derivedSettingsFollowTheirFields() throws Exception {
		PBConfig config = new PBConfigImpl();

		// Empty and whitespace-only lines are dropped: the four lines "one", "", "  " and "two"
		// give [one, two].
		config.setPdfDecryptPwds("one\n\n  \ntwo\n");
		assertEquals(Arrays.asList("one", "two"), config.getPdfDecryptPwdsList());
		config.setPdfDecryptPwdsList(Arrays.asList("a", "b"));
		assertEquals(Arrays.asList("a", "b"), config.getPdfDecryptPwdsList());

		// A host with nothing after "=" is still present as a key.
		config.setPrivateHosts("intranet.local=12\nfiles.local=");
		assertEquals("12", config.getPrivateHostsProperties().getProperty("intranet.local"));
		assertTrue(config.getPrivateHostsProperties().containsKey("files.local"));

		UnicodeProperties headers = new UnicodeProperties();
		headers.setProperty("X-Bridge", "yes");
		config.setRequestHeadersProperties(headers);
		assertEquals("yes", config.getRequestHeadersProperties().getProperty("X-Bridge"));
		config.setResponseHeaders("Cache-Control=no-cache");
		assertEquals("no-cache", config.getResponseHeadersProperties().getProperty("Cache-Control"));

		// The entries come back in line order. Each key parses an incoming path and captures its
		// variables, and each value builds the mapped path from them: "/news/7" binds id to 7,
		// which builds "/archive/7.html".
		config.setUrlPatterns("/news/{id}=/archive/{id}.html\n/=/index.html");
		Iterator<Map.Entry<StringParser, StringParser>> patterns =
			config.getUrlPatternsMap().entrySet().iterator();
		Map<String, String> vars = new HashMap<String, String>();
		Map.Entry<StringParser, StringParser> first = patterns.next();
		assertTrue(first.getKey().parse("/news/7", vars));
		assertEquals("/archive/7.html", first.getValue().build(vars));
		assertTrue(patterns.next().getKey().parse("/", new HashMap<String, String>()));
		// Exactly two entries exist, one per line.
		assertFalse(patterns.hasNext());
	}

	@Test
	public void linkPatternsAreCachedUntilTheirSetterRuns() {
		PBConfig config = new PBConfigImpl();

		// With no regex set, the getter returns null and the skip check answers false instead of
		// failing.
		assertNull(config.getRegexFindLinkJsPattern());
		assertFalse(config.matchesRegexSkipLink("/anything"));

		config.setRegexFindLinkJs("url\\('([^']*)'\\)");
		Pattern pattern = config.getRegexFindLinkJsPattern();
		// The compiled Pattern is reused until the setter runs again. New regex text yields a new
		// Pattern compiled from that text.
		assertSame(pattern, config.getRegexFindLinkJsPattern());
		config.setRegexFindLinkJs("src=\"([^\"]*)\"");
		assertNotSame(pattern, config.getRegexFindLinkJsPattern());
		assertEquals("src=\"([^\"]*)\"", config.getRegexFindLinkJsPattern().pattern());

		config.setRegexSkipLink(".*\\.pdf");
		assertTrue(config.matchesRegexSkipLink("/docs/a.pdf"));
		// The whole path must match, so the trailing query string makes ".*\.pdf" fail.
		assertFalse(config.matchesRegexSkipLink("/docs/a.pdf?x=1"));
		// An empty regex turns skipping off.
		config.setRegexSkipLink("");
		assertFalse(config.matchesRegexSkipLink("/docs/a.pdf"));

		config.setRegexXmlToTransform(".*\\.xml");
		assertTrue(config.matchesRegexXmlToTransform("/feed.xml"));
	}

	@Test
	public void soapModelsCopyEveryConfig() {
		PBConfig first = new PBConfigImpl();
		first.setConfigId(1);
		first.setName("first");
		first.setKeepUrlParams(true);
		PBConfig second = new PBConfigImpl();
		second.setConfigId(2);
		second.setUrlPatterns("/a=/b");

		// The array keeps the list's order and length, with each model carrying its own config's
		// fields.
		PBConfigSoap[] fromList = PBConfigSoap.toSoapModels(Arrays.asList(first, second));
		assertEquals(2, fromList.length);
		assertEquals("first", fromList[0].getName());
		assertTrue(fromList[0].getKeepUrlParams());
		assertEquals("/a=/b", fromList[1].getUrlPatterns());

		PBConfigSoap[] fromArray = PBConfigSoap.toSoapModels(new PBConfig[] {second});
		// The SOAP model's primary key is the configId, which is 2 here.
		assertEquals(2, fromArray[0].getPrimaryKey());
	}

	@Test
	public void wrapperCallsReachTheWrappedConfig() {
		PBConfig config = new PBConfigImpl();
		PBConfigWrapper wrapper = new PBConfigWrapper(config);

		// Setters called on the wrapper change the wrapped config.
		wrapper.setName("bridge");
		wrapper.setPublicHosts("www.example.org=https://cdn.example.org");
		wrapper.setConfigId(5);

		assertEquals("bridge", config.getName());
		assertEquals("https://cdn.example.org",
			wrapper.getPublicHostsProperties().getProperty("www.example.org"));
		assertEquals(config, wrapper.getWrappedPBConfig());
		// The clone is still a PBConfigWrapper and keeps the primary key 5.
		assertEquals(5, ((PBConfigWrapper)wrapper.clone()).getPrimaryKey());
	}

}
