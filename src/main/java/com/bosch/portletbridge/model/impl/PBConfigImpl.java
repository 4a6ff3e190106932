/*
 * Adds derived views over the string columns inherited from PBConfigModelImpl: a looked-up Group,
 * a password list, parsed property sets, compiled regular expressions and an ordered map of URL
 * pattern pairs. Each view is built on first request from the current column text and kept in a
 * transient field. Every overridden setter stores the new text through the superclass and then
 * clears the matching field, so the next getter call rebuilds the view. The typed setters turn
 * their argument back into text and go through those same setters. persist() hands the whole
 * object to PBConfigLocalServiceUtil as an add or an update.
 */
package com.bosch.portletbridge.model.impl;

import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.service.PBConfigLocalServiceUtil;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.util.StringParser;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.util.UnicodeProperties;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.model.Group;
import com.liferay.portal.service.GroupLocalServiceUtil;

import java.io.IOException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The extended model implementation for the PBConfig service. Each derived
 * value is kept in a transient field until the setter of its source field is
 * called.
 *
 * @see PBConfigModelImpl
 * @see com.bosch.portletbridge.model.PBConfig
 */
public class PBConfigImpl extends PBConfigModelImpl implements PBConfig {

	public PBConfigImpl() {
	}

	/**
	 * Looks the group up once by the stored group id. If the lookup throws, the error is logged,
	 * null is returned and the field stays null, so the next call tries again.
	 */
	public Group getGroup() {
		if (_group == null) {
			try {
				_group = GroupLocalServiceUtil.getGroup(getGroupId());
			}
			catch (Exception e) {
				_log.error("Unable to get group " + getGroupId(), e);
			}
		}

		return _group;
	}

	/**
	 * Splits the password column into lines and keeps only those Validator treats as not null, so
	 * "a\n\nb" gives [a, b]. The same list instance is returned on later calls until
	 * setPdfDecryptPwds clears it, so changes a caller makes to that list stay visible here.
	 */
	public List<String> getPdfDecryptPwdsList() {
		if (_pdfDecryptPwdsList == null) {
			List<String> pwds = new ArrayList<String>();

			for (String pwd : StringUtil.splitLines(getPdfDecryptPwds())) {
				if (Validator.isNotNull(pwd)) {
					pwds.add(pwd);
				}
			}

			_pdfDecryptPwdsList = pwds;
		}

		return _pdfDecryptPwdsList;
	}

	/**
	 * Parsed with fastLoad from the host column; the public-hosts getter below works the same way
	 * on its own column and field.
	 */
	public UnicodeProperties getPrivateHostsProperties() {
		if (_privateHostsProperties == null) {
			_privateHostsProperties = _fastLoad(getPrivateHosts());
		}

		return _privateHostsProperties;
	}

	public UnicodeProperties getPublicHostsProperties() {
		if (_publicHostsProperties == null) {
			_publicHostsProperties = _fastLoad(getPublicHosts());
		}

		return _publicHostsProperties;
	}

	/**
	 * Blank regex text leaves the field null, so this returns null and _compile runs again on each
	 * call; invalid regex text makes Pattern.compile throw out of this getter.
	 */
	public Pattern getRegexFindLinkJsPattern() {
		if (_regexFindLinkJsPattern == null) {
			_regexFindLinkJsPattern = _compile(getRegexFindLinkJs());
		}

		return _regexFindLinkJsPattern;
	}

	public Pattern getRegexFindLinkXmlPattern() {
		if (_regexFindLinkXmlPattern == null) {
			_regexFindLinkXmlPattern = _compile(getRegexFindLinkXml());
		}

		return _regexFindLinkXmlPattern;
	}

	/**
	 * Unlike the host properties, header text is parsed with load, which can throw IOException to
	 * the caller; the field then stays null and the next call parses again.
	 */
	public UnicodeProperties getRequestHeadersProperties() throws IOException {
		if (_requestHeadersProperties == null) {
			_requestHeadersProperties = _load(getRequestHeaders());
		}

		return _requestHeadersProperties;
	}

	public UnicodeProperties getResponseHeadersProperties()
		throws IOException {

		if (_responseHeadersProperties == null) {
			_responseHeadersProperties = _load(getResponseHeaders());
		}

		return _responseHeadersProperties;
	}

	/**
	 * Keeps one entry per line of the form key=value, in line order. For the line " /a = /b=c "
	 * the split is at the first '=', giving key "/a" and value "/b=c" after trimming.
	 */
	public Map<StringParser, StringParser> getUrlPatternsMap() {
		if (_urlPatternsMap == null) {
			Map<StringParser, StringParser> urlPatternsMap =
				new LinkedHashMap<StringParser, StringParser>();

			for (String line : StringUtil.splitLines(getUrlPatterns())) {
				int pos = line.indexOf('=');

				// A position of 0 means the line starts with '=' and has an empty key, and -1
				// means it has no '='; both kinds of line are dropped.
				if (pos > 0) {
					urlPatternsMap.put(
						new StringParser(line.substring(0, pos).trim()),
						new StringParser(line.substring(pos + 1).trim()));
				}
			}

			_urlPatternsMap = urlPatternsMap;
		}

		return _urlPatternsMap;
	}

	/**
	 * Compiles the skip regex lazily like the getters above and tests it against the whole link
	 * with matches(), not a substring search; with a blank regex every link gives false.
	 */
	public boolean matchesRegexSkipLink(String link) {
		if (_regexSkipLinkPattern == null) {
			_regexSkipLinkPattern = _compile(getRegexSkipLink());
		}

		return _matches(_regexSkipLinkPattern, link);
	}

	/**
	 * Same lazy compile and whole-string match as matchesRegexSkipLink, applied to the XML
	 * transform regex.
	 */
	public boolean matchesRegexXmlToTransform(String link) {
		if (_regexXmlToTransformPattern == null) {
			_regexXmlToTransformPattern = _compile(getRegexXmlToTransform());
		}

		return _matches(_regexXmlToTransformPattern, link);
	}

	/**
	 * isNew, from the base model, chooses between adding a new row and updating the existing one.
	 */
	public void persist() throws SystemException {
		if (isNew()) {
			PBConfigLocalServiceUtil.addPBConfig(this);
		}
		else {
			PBConfigLocalServiceUtil.updatePBConfig(this);
		}
	}

	@Override
	public void setGroupId(long groupId) {
		super.setGroupId(groupId);

		// Clearing the cached group after the id changes makes getGroup look up the group for the
		// new id.
		_group = null;
	}

	@Override
	public void setPdfDecryptPwds(String pdfDecryptPwds) {
		super.setPdfDecryptPwds(pdfDecryptPwds);

		_pdfDecryptPwdsList = null;
	}

	/**
	 * Joins the list with newlines, so [a, b] becomes "a\nb", and stores it through
	 * setPdfDecryptPwds so the cached list is cleared as well.
	 */
	public void setPdfDecryptPwdsList(List<String> pwds) {
		setPdfDecryptPwds(StringUtil.merge(pwds, "\n"));
	}

	@Override
	public void setPrivateHosts(String privateHosts) {
		super.setPrivateHosts(privateHosts);

		_privateHostsProperties = null;
	}

	/**
	 * Stores the text form of the properties, which clears the cached properties; a later getter
	 * parses that text again rather than returning this object.
	 */
	public void setPrivateHostsProperties(
		UnicodeProperties privateHostsProperties) {

		setPrivateHosts(privateHostsProperties.toString());
	}

	@Override
	public void setPublicHosts(String publicHosts) {
		super.setPublicHosts(publicHosts);

		_publicHostsProperties = null;
	}

	public void setPublicHostsProperties(
		UnicodeProperties publicHostsProperties) {

		setPublicHosts(publicHostsProperties.toString());
	}

	@Override
	public void setRegexFindLinkJs(String regexFindLinkJs) {
		super.setRegexFindLinkJs(regexFindLinkJs);

		_regexFindLinkJsPattern = null;
	}

	@Override
	public void setRegexFindLinkXml(String regexFindLinkXml) {
		super.setRegexFindLinkXml(regexFindLinkXml);

		_regexFindLinkXmlPattern = null;
	}

	@Override
	public void setRegexSkipLink(String regexSkipLink) {
		super.setRegexSkipLink(regexSkipLink);

		_regexSkipLinkPattern = null;
	}

	@Override
	public void setRegexXmlToTransform(String regexXmlToTransform) {
		super.setRegexXmlToTransform(regexXmlToTransform);

		_regexXmlToTransformPattern = null;
	}

	@Override
	public void setRequestHeaders(String requestHeaders) {
		super.setRequestHeaders(requestHeaders);

		_requestHeadersProperties = null;
	}

	public void setRequestHeadersProperties(
		UnicodeProperties requestHeadersProperties) {

		setRequestHeaders(requestHeadersProperties.toString());
	}

	@Override
	public void setResponseHeaders(String responseHeaders) {
		super.setResponseHeaders(responseHeaders);

		_responseHeadersProperties = null;
	}

	public void setResponseHeadersProperties(
		UnicodeProperties responseHeadersProperties) {

		setResponseHeaders(responseHeadersProperties.toString());
	}

	@Override
	public void setUrlPatterns(String urlPatterns) {
		super.setUrlPatterns(urlPatterns);

		_urlPatternsMap = null;
	}

	/**
	 * Stores the text form of the given properties as the URL patterns column, which
	 * getUrlPatternsMap then splits line by line at the first '='.
	 */
	public void setUrlPatternsMap(UnicodeProperties urlPatterns) {
		setUrlPatterns(urlPatterns.toString());
	}

	/**
	 * Returns null for blank text instead of compiling it; _matches treats a null pattern as no
	 * match, while the pattern getters hand the null to their callers.
	 */
	private Pattern _compile(String regex) {
		if (Validator.isNull(regex)) {
			return null;
		}

		return Pattern.compile(regex);
	}

	/**
	 * Both loaders build a new UnicodeProperties with the constructor flag set to true; this one
	 * uses fastLoad, which declares no checked exception, while _load below uses load and may
	 * throw IOException.
	 */
	private UnicodeProperties _fastLoad(String props) {
		UnicodeProperties properties = new UnicodeProperties(true);

		properties.fastLoad(props);

		return properties;
	}

	private UnicodeProperties _load(String props) throws IOException {
		UnicodeProperties properties = new UnicodeProperties(true);

		properties.load(props);

		return properties;
	}

	private boolean _matches(Pattern pattern, String link) {
		if (pattern == null) {
			return false;
		}

		return pattern.matcher(link).matches();
	}

	private static Log _log = LogFactoryUtil.getLog(PBConfigImpl.class);

	/**
	 * Derived values; being transient, they are null after deserialization, and each getter
	 * rebuilds its value from the columns when it finds null.
	 */
	private transient Group _group;
	private transient List<String> _pdfDecryptPwdsList;
	private transient UnicodeProperties _privateHostsProperties;
	private transient UnicodeProperties _publicHostsProperties;
	private transient Pattern _regexFindLinkJsPattern;
	private transient Pattern _regexFindLinkXmlPattern;
	private transient Pattern _regexSkipLinkPattern;
	private transient Pattern _regexXmlToTransformPattern;
	private transient UnicodeProperties _requestHeadersProperties;
	private transient UnicodeProperties _responseHeadersProperties;
	private transient Map<StringParser, StringParser> _urlPatternsMap;

}
