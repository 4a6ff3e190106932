/*
 * Declares the persisted configuration record plus typed views over several of its text settings:
 * host and header settings are exposed as UnicodeProperties, link-finding regexes as compiled
 * Patterns, URL patterns as a map of StringParser pairs, and PDF passwords as a list. Most such
 * settings have both a raw String setter and a typed setter, so a change can come in either form.
 * The owning Group is reachable from the stored group id.
 */
package com.bosch.portletbridge.model;

import com.liferay.portal.kernel.util.StringParser;
import com.liferay.portal.kernel.util.UnicodeProperties;
import com.liferay.portal.model.Group;
import com.liferay.portal.model.PersistedModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The extended model interface for the PBConfig service. Represents a row in
 * the &quot;pb_config&quot; database table, with each column mapped to a
 * property of this class.
 *
 * @see PBConfigModel
 * @see com.bosch.portletbridge.model.impl.PBConfigImpl
 * @see com.bosch.portletbridge.model.impl.PBConfigModelImpl
 */
public interface PBConfig extends PBConfigModel, PersistedModel {
	public Group getGroup();

	public List<String> getPdfDecryptPwdsList();

	/**
	 * Private and public hosts each have a String setter and a UnicodeProperties setter, so the
	 * same setting can be written in either form.
	 */
	public UnicodeProperties getPrivateHostsProperties();

	public UnicodeProperties getPublicHostsProperties();

	public Pattern getRegexFindLinkJsPattern();

	public Pattern getRegexFindLinkXmlPattern();

	/**
	 * Request and response header lookups declare IOException, so every caller must catch or
	 * rethrow it, unlike the other typed getters here.
	 */
	public UnicodeProperties getRequestHeadersProperties() throws IOException;

	public UnicodeProperties getResponseHeadersProperties()
		throws IOException;

	public Map<StringParser, StringParser> getUrlPatternsMap();

	/**
	 * Tests a single link string against the skip-link setting and returns the result as a
	 * boolean.
	 */
	public boolean matchesRegexSkipLink(String link);

	public boolean matchesRegexXmlToTransform(String link);

	public void setGroupId(long groupId);

	public void setPdfDecryptPwds(String pdfDecryptPwds);

	/**
	 * Sets decryption password(s) for encrypted PDFs.
	 *
	 * @param pwds the decryption passwords
	 */
	public void setPdfDecryptPwdsList(List<String> pwds);

	public void setPrivateHosts(String privateHosts);

	public void setPrivateHostsProperties(
		UnicodeProperties privateHostsProperties);

	public void setPublicHosts(String publicHosts);

	public void setPublicHostsProperties(UnicodeProperties publicHostsProperties);

	public void setRegexFindLinkJs(String regexFindLinkJs);

	public void setRegexFindLinkXml(String regexFindLinkXml);

	public void setRegexSkipLink(String regexSkipLink);

	public void setRegexXmlToTransform(String regexXmlToTransform);

	public void setRequestHeaders(String requestHeaders);

	public void setRequestHeadersProperties(
		UnicodeProperties requestHeadersProperties);

	public void setResponseHeaders(String responseHeaders);

	public void setResponseHeadersProperties(
		UnicodeProperties responseHeadersProperties);

	public void setUrlPatterns(String urlPatterns);

	/**
	 * Takes UnicodeProperties rather than a map of StringParser pairs, so the setter's input type
	 * differs from what getUrlPatternsMap returns.
	 */
	public void setUrlPatternsMap(UnicodeProperties urlPatterns);
}
