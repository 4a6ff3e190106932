/*
 * Translates between portal paths and backend URLs for a config. In both directions it uses the
 * config's URL pattern pairs through _translate, and it falls back to adding or removing the
 * content extension. buildBackendURL maps the request's path info to a backend URL. rewriteLink
 * resolves a link against that URL and then sorts it: some links are left alone, private hosts
 * become document library URLs, public hosts get a replacement host, and links under the base
 * backend URL become portal paths under the page path. Anything else becomes an absolute backend
 * URL. rewriteLinkExceptionSafe wraps rewriteLink for bulk use and falls back to the original
 * link.
 */
package com.bosch.portletbridge.service.impl;

import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.service.PBConfigLocalServiceUtil;
import com.bosch.portletbridge.service.RewriterLocalService;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.util.GetterUtil;
import com.liferay.portal.kernel.util.StringParser;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.kernel.util.WebKeys;
import com.liferay.portal.theme.ThemeDisplay;
import com.liferay.portlet.documentlibrary.NoSuchFileEntryException;
import com.liferay.portlet.documentlibrary.model.DLFileEntry;
import com.liferay.portlet.documentlibrary.service.DLFileEntryLocalServiceUtil;

import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * The implementation of the rewriter local service: it maps portal requests
 * to backend URLs and backend links to portal links.
 */
public class RewriterLocalServiceImpl implements RewriterLocalService {

	public String getBeanIdentifier() {
		return _beanIdentifier;
	}

	public void setBeanIdentifier(String beanIdentifier) {
		_beanIdentifier = beanIdentifier;
	}

	public URL buildBackendURL(PBConfig pbConfig, HttpServletRequest request)
		throws Exception {

		// No path info is treated as the root path "/".
		String portalPath = request.getPathInfo();

		if (Validator.isNull(portalPath)) {
			portalPath = "/";
		}

		String backendPath = _translate(
			pbConfig.getUrlPatternsMap(), true, portalPath);

		if (backendPath == null) {
			backendPath = portalPath;

			String lastSegment = portalPath.substring(
				portalPath.lastIndexOf('/') + 1);

			if (lastSegment.indexOf('.') == -1) {
				backendPath += pbConfig.getContentExtension();
			}
		}

		String backendURL = pbConfig.getBaseBackendUrl() + backendPath;

		if (pbConfig.isKeepUrlParams() &&
			Validator.isNotNull(request.getQueryString())) {

			backendURL += (backendURL.contains("?") ? "&" : "?") +
				request.getQueryString();
		}

		return new URL(backendURL);
	}

	public String interpretResourcePortalLink(
			PBConfig pbConfig, HttpServletRequest request, String link)
		throws Exception {

		// The link is resolved against the backend URL of the current request, and the result is
		// the portal path or null.
		return _interpretPortalLink(
			pbConfig, new URL(buildBackendURL(pbConfig, request), link));
	}

	public DLFileEntry interpretResourcePrivateLink(
			PBConfig pbConfig, HttpServletRequest request, String link)
		throws Exception {

		// The link is resolved the same way and looked up as a document library file; the lookup
		// throws when no such file exists.
		return _getFileEntry(
			pbConfig, new URL(buildBackendURL(pbConfig, request), link));
	}

	public String rewriteLink(
			PBConfig pbConfig, HttpServletRequest request, URL url,
			String pageUrlPath, String link)
		throws Exception {

		// Empty links, fragment-only links, links with a scheme other than http or https (such as
		// mailto:) and links matching the skip regex are returned unchanged. lookingAt anchors the
		// scheme test at the start of the link, so a relative "a/b:c" is not taken for a scheme.
		if (Validator.isNull(link) || link.startsWith("#") ||
			(_SCHEME_PATTERN.matcher(link).lookingAt() &&
			 !_HTTP_PATTERN.matcher(link).lookingAt()) ||
			pbConfig.matchesRegexSkipLink(link)) {

			return link;
		}

		URL absoluteURL = new URL(url, link);

		String host = absoluteURL.getHost();

		// Private hosts are checked first, so a host listed as both private and public is treated
		// as private.
		if (pbConfig.getPrivateHostsProperties().containsKey(host)) {
			return rewriteResourceRealLinkPrivate(
				pbConfig, absoluteURL, pageUrlPath);
		}

		if (pbConfig.getPublicHostsProperties().containsKey(host)) {
			String replacement = pbConfig.getPublicHostsProperties().getProperty(
				host);

			// An empty replacement keeps the link on its own host, only made absolute.
			if (Validator.isNull(replacement)) {
				return absoluteURL.toString();
			}

			URL replacementURL = new URL(replacement);

			return new URL(
				replacementURL.getProtocol(), replacementURL.getHost(),
				replacementURL.getPort(), _getFileAndRef(absoluteURL)
			).toString();
		}

		String portalPath = _interpretPortalLink(pbConfig, absoluteURL);

		if (portalPath != null) {
			// _interpretPortalLink returns only the path and query, so the fragment is added back
			// here.
			if (absoluteURL.getRef() != null) {
				portalPath += "#" + absoluteURL.getRef();
			}

			return pageUrlPath + portalPath;
		}

		return absoluteURL.toString();
	}

	public String rewriteLink(
			String pbConfigName, HttpServletRequest request,
			String pageUrlPath, String link)
		throws Exception {

		// Both the config, looked up by the request's scope group, and the base URL for resolving
		// the link come from the current request.
		ThemeDisplay themeDisplay = (ThemeDisplay)request.getAttribute(
			WebKeys.THEME_DISPLAY);

		PBConfig pbConfig = PBConfigLocalServiceUtil.getConfig(
			themeDisplay.getScopeGroupId(), pbConfigName);

		return rewriteLink(
			pbConfig, request, buildBackendURL(pbConfig, request), pageUrlPath,
			link);
	}

	public String rewriteLinkExceptionSafe(
		PBConfig pbConfig, HttpServletRequest request, URL url,
		String pageUrlPath, String link) {

		try {
			// On any exception the error is logged and the link is returned untouched, so one bad
			// link does not fail a whole page or resource.
			return rewriteLink(pbConfig, request, url, pageUrlPath, link);
		}
		catch (Exception e) {
			_log.error("Unable to rewrite link " + link, e);

			return link;
		}
	}

	public String rewriteResourceRealLinkPrivate(
			PBConfig pbConfig, URL absLink, String portalPageURL)
		throws Exception {

		DLFileEntry fileEntry = null;

		try {
			// A missing file entry falls back to the given portal page URL. The title is
			// URL-encoded for the path, where URLEncoder turns spaces into "+".
			fileEntry = _getFileEntry(pbConfig, absLink);
		}
		catch (NoSuchFileEntryException nsfee) {
			return portalPageURL;
		}

		return "/documents/" + fileEntry.getGroupId() + "/" +
			fileEntry.getFolderId() + "/" +
				URLEncoder.encode(fileEntry.getTitle(), "UTF-8");
	}

	private DLFileEntry _getFileEntry(PBConfig pbConfig, URL url)
		throws Exception {

		// The folder id is the private-host property value for the URL's host, read as 0 when
		// empty or not a number.
		long folderId = GetterUtil.getLong(
			pbConfig.getPrivateHostsProperties().getProperty(url.getHost()));

		String path = url.getPath();

		// The title is the last path segment, decoded as UTF-8. Each "+" is first escaped to "%2B"
		// so it stays a plus rather than turning into a space: "a+b%20c.pdf" gives "a+b c.pdf".
		String title = URLDecoder.decode(
			path.substring(path.lastIndexOf('/') + 1).replace("+", "%2B"),
			"UTF-8");

		return DLFileEntryLocalServiceUtil.getFileEntry(
			pbConfig.getGroupId(), folderId, title);
	}

	private String _getFileAndRef(URL url) {
		if (url.getRef() == null) {
			// getFile already includes the query, so only the fragment needs adding.
			return url.getFile();
		}

		return url.getFile() + "#" + url.getRef();
	}

	/**
	 * Returns the portal path of a backend URL, or <code>null</code> when the
	 * URL is not on the base's host and port and under its path.
	 */
	private String _interpretPortalLink(PBConfig pbConfig, URL url)
		throws Exception {

		URL base = new URL(pbConfig.getBaseBackendUrl());

		String basePath = base.getPath();

		// Hosts are compared case-insensitively, and ports are compared with defaults filled in.
		// The path must lie under the base path on a segment boundary: base "/app" accepts "/app"
		// and "/app/x" but not "/apple". The "/" added to the URL's path lets the exact base path
		// match.
		if (!url.getHost().equalsIgnoreCase(base.getHost()) ||
			(_getPort(url) != _getPort(base)) ||
			!url.getPath().startsWith(basePath) ||
			!(url.getPath() + "/").startsWith(
				basePath.endsWith("/") ? basePath : basePath + "/")) {

			return null;
		}

		// For base "/app", "/app/x/page.html?a=1" leaves "/x/page.html?a=1". The query is included
		// so patterns can match on it.
		String backendPath = url.getPath().substring(basePath.length());

		if (url.getQuery() != null) {
			backendPath += "?" + url.getQuery();
		}

		String portalPath = _translate(
			pbConfig.getUrlPatternsMap(), false, backendPath);

		if (portalPath != null) {
			return portalPath;
		}

		String contentExtension = pbConfig.getContentExtension();

		// The extension is stripped only at the very end, so "/x/page.html" gives "/x/page", while
		// "/x/page.html?a=1" keeps it because of the query.
		if (Validator.isNotNull(contentExtension) &&
			backendPath.endsWith(contentExtension)) {

			return backendPath.substring(
				0, backendPath.length() - contentExtension.length());
		}

		return backendPath;
	}

	private int _getPort(URL url) {
		if (url.getPort() == -1) {
			return url.getDefaultPort();
		}

		return url.getPort();
	}

	/**
	 * Returns the path that the first pattern pair matching the given path
	 * builds on its other side, or <code>null</code> when none matches.
	 */
	private String _translate(
		Map<StringParser, StringParser> urlPatternsMap, boolean fromPortal,
		String path) {

		for (Map.Entry<StringParser, StringParser> entry :
				urlPatternsMap.entrySet()) {

			// Map keys are the portal side and values the backend side. When several pairs match,
			// the map's iteration order decides which one is used.
			StringParser parser = entry.getValue();
			StringParser builder = entry.getKey();

			if (fromPortal) {
				parser = entry.getKey();
				builder = entry.getValue();
			}

			// Each pair gets a fresh parameter map, so values captured by a failed parse never
			// reach another pair's builder.
			Map<String, String> parameters = new HashMap<String, String>();

			if (parser.parse(path, parameters)) {
				return builder.build(parameters);
			}
		}

		return null;
	}

	private static final Pattern _HTTP_PATTERN = Pattern.compile(
		"https?:", Pattern.CASE_INSENSITIVE);

	private static final Pattern _SCHEME_PATTERN = Pattern.compile(
		"[a-zA-Z][a-zA-Z0-9+.-]*:");

	private static Log _log = LogFactoryUtil.getLog(
		RewriterLocalServiceImpl.class);

	private String _beanIdentifier;

}
