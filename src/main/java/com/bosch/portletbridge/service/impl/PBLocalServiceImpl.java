/*
 * Fetches backend pages, cuts out the parts chosen by a CSS query, and returns them with their
 * links rewritten for the portal. It also streams single backend resources to the client.
 * getContent resolves the named config for the request's scope group and asks
 * RewriterLocalServiceUtil for the backend URL. It fetches the HTML, possibly from a per-URL
 * cache, parses it with Jsoup and rewrites the href, src and action attributes of the selected
 * elements. The two concurrent maps are shared by all callers of this service and are emptied only
 * by cleanCache. sendResource copies status, type and configured headers, and it rewrites links in
 * JavaScript or matching XML bodies with the config's regex.
 */
package com.bosch.portletbridge.service.impl;

import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.service.PBConfigLocalServiceUtil;
import com.bosch.portletbridge.service.PBLocalService;
import com.bosch.portletbridge.service.RewriterLocalServiceUtil;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.util.GetterUtil;
import com.liferay.portal.kernel.util.StreamUtil;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.kernel.util.WebKeys;
import com.liferay.portal.model.User;
import com.liferay.portal.theme.ThemeDisplay;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The implementation of the p b local service: it reads backend pages and
 * resources and hands them on with their links rewritten.
 */
public class PBLocalServiceImpl implements PBLocalService {

	public String getBeanIdentifier() {
		return _beanIdentifier;
	}

	public void setBeanIdentifier(String beanIdentifier) {
		_beanIdentifier = beanIdentifier;
	}

	public void cleanCache() {
		// Within this class, clearing here is the only way entries leave either cache.
		_backendCache.clear();
		_contentCache.clear();
	}

	public Map<String, String> getContent(
		String pbConfigName, HttpServletRequest request, String cssQuery) {

		try {
			// A missing theme display or config makes a step below throw, which the catch block
			// turns into an empty map.
			ThemeDisplay themeDisplay = (ThemeDisplay)request.getAttribute(
				WebKeys.THEME_DISPLAY);

			PBConfig pbConfig = PBConfigLocalServiceUtil.getConfig(
				themeDisplay.getScopeGroupId(), pbConfigName);

			URL url = RewriterLocalServiceUtil.buildBackendURL(
				pbConfig, request);

			// The page path is the portal prefix that rewritten links are placed under.
			String pagePath = _getPagePath(request);

			if (Validator.isNull(cssQuery)) {
				cssQuery = pbConfig.getDefaultQueryContent();
			}

			String contentKey = pbConfig.getConfigId() + " " + url + " " +
				pagePath + " " + cssQuery;

			Map<String, String> content = _contentCache.get(contentKey);

			// The cached map itself is returned, so every caller with the same key shares one
			// instance.
			if (content != null) {
				return content;
			}

			// Raw HTML is keyed by URL string alone, so configs that both enable backend caching
			// share entries for the same URL.
			String html = pbConfig.isCacheBackend() ?
				_backendCache.get(url.toString()) : null;

			if (html == null) {
				// The body is always decoded as UTF-8 (_CHARSET).
				html = new String(_read(pbConfig, url), _CHARSET);

				if (pbConfig.isCacheBackend()) {
					_backendCache.put(url.toString(), html);
				}
			}

			Document document = Jsoup.parse(html, url.toString());

			Elements elements = document.select(cssQuery);

			// Only elements carrying at least one link attribute are visited. Each attribute is
			// rewritten on its own, and a failed rewrite leaves that value as it was.
			for (Element element : elements.select("[href], [src], [action]")) {
				for (String attribute : _LINK_ATTRIBUTES) {
					if (element.hasAttr(attribute)) {
						element.attr(
							attribute,
							RewriterLocalServiceUtil.rewriteLinkExceptionSafe(
								pbConfig, request, url, pagePath,
								element.attr(attribute)));
					}
				}
			}

			content = new HashMap<String, String>();

			// title comes from the whole backend document, while content holds the outer HTML of
			// only the selected elements.
			content.put("title", document.title());
			content.put("content", elements.outerHtml());

			if (pbConfig.isCacheContent()) {
				_contentCache.put(contentKey, content);
			}

			return content;
		}
		catch (Exception e) {
			_log.error("Unable to get the content of " + pbConfigName, e);

			return new HashMap<String, String>();
		}
	}

	public void sendResource(
			PBConfig config, HttpServletRequest request,
			HttpServletResponse response, String urlPath, User user)
		throws Exception {

		// The portal's default user stands for a guest, who gets 403 unless the config allows
		// guest access to resources.
		if (user.isDefaultUser() && !config.isGuestAccessResource()) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);

			return;
		}

		// Unlike buildBackendURL, the path is appended to the base URL as given, with no pattern
		// translation or content extension.
		String backendURL = config.getBaseBackendUrl() + urlPath;

		if (config.isKeepUrlParams() &&
			Validator.isNotNull(request.getQueryString())) {

			backendURL += (backendURL.contains("?") ? "&" : "?") +
				request.getQueryString();
		}

		URL url = new URL(backendURL);

		HttpURLConnection connection = _openConnection(config, url);

		// Reading the response code sends the request.
		int status = connection.getResponseCode();
		String contentType = connection.getContentType();

		response.setStatus(status);

		if (contentType != null) {
			response.setContentType(contentType);
		}

		// Configured headers are set after the content type, so a configured Content-Type header
		// replaces the backend's.
		for (Map.Entry<String, String> header :
				config.getResponseHeadersProperties().entrySet()) {

			response.setHeader(header.getKey(), header.getValue());
		}

		// The error stream is used for status 400 and above, and the normal stream below that.
		// When the chosen stream is null, only the status and headers are sent.
		InputStream inputStream = connection.getErrorStream();

		if (status < HttpURLConnection.HTTP_BAD_REQUEST) {
			inputStream = connection.getInputStream();
		}

		if (inputStream == null) {
			return;
		}

		Pattern pattern = null;

		// JavaScript is recognised by content type or a .js suffix and wins over the XML path
		// regex; anything else is copied byte for byte.
		if (((contentType != null) && contentType.contains("javascript")) ||
			urlPath.endsWith(".js")) {

			pattern = config.getRegexFindLinkJsPattern();
		}
		else if (config.matchesRegexXmlToTransform(urlPath)) {
			pattern = config.getRegexFindLinkXmlPattern();
		}

		OutputStream outputStream = response.getOutputStream();

		if (pattern == null) {
			StreamUtil.transfer(inputStream, outputStream);

			return;
		}

		// A body that needs rewriting is buffered whole and decoded as UTF-8.
		String text = new String(_read(inputStream), _CHARSET);

		Matcher matcher = pattern.matcher(text);

		String pagePath = _getPagePath(request);

		StringBuffer sb = new StringBuffer();

		// Only capture group 1 is replaced, and the text around it within the match is kept. With
		// src="a.js" and group 1 a.js, the result is src=" plus the rewritten link plus ".
		// quoteReplacement keeps any $ or \ in the link literal.
		while (matcher.find()) {
			String link = RewriterLocalServiceUtil.rewriteLinkExceptionSafe(
				config, request, url, pagePath, matcher.group(1));

			matcher.appendReplacement(
				sb,
				Matcher.quoteReplacement(
					text.substring(matcher.start(), matcher.start(1)) + link +
						text.substring(matcher.end(1), matcher.end())));
		}

		matcher.appendTail(sb);

		outputStream.write(sb.toString().getBytes(_CHARSET));
		outputStream.close();
	}

	private String _getPagePath(HttpServletRequest request) {
		// Strips the path info from the end of the URI: "/bridge/docs/a" with path info "/docs/a"
		// gives "/bridge". When there is no path info, or it is not a suffix, the whole URI is
		// returned.
		String requestURI = request.getRequestURI();
		String pathInfo = request.getPathInfo();

		if ((pathInfo != null) && requestURI.endsWith(pathInfo)) {
			return requestURI.substring(
				0, requestURI.length() - pathInfo.length());
		}

		return requestURI;
	}

	private HttpURLConnection _openConnection(PBConfig pbConfig, URL url)
		throws Exception {

		HttpURLConnection connection = null;

		String proxy = pbConfig.getProxy();

		if (Validator.isNull(proxy)) {
			connection = (HttpURLConnection)url.openConnection();
		}
		else {
			// The proxy is split at its last colon, so "p:8080" gives host "p" and port 8080.
			int pos = proxy.lastIndexOf(':');

			connection = (HttpURLConnection)url.openConnection(
				new Proxy(
					Proxy.Type.HTTP,
					new InetSocketAddress(
						proxy.substring(0, pos),
						GetterUtil.getInteger(proxy.substring(pos + 1)))));
		}

		// Request headers are set before anything reads from the connection, while it is still
		// unconnected.
		for (Map.Entry<String, String> header :
				pbConfig.getRequestHeadersProperties().entrySet()) {

			connection.setRequestProperty(header.getKey(), header.getValue());
		}

		return connection;
	}

	private byte[] _read(InputStream inputStream) throws Exception {
		// Reads the stream to its end into memory.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		StreamUtil.transfer(inputStream, outputStream);

		return outputStream.toByteArray();
	}

	private byte[] _read(PBConfig pbConfig, URL url) throws Exception {
		// Only the normal input stream is read, so a backend error status makes HttpURLConnection
		// throw, and getContent then logs and returns an empty map.
		return _read(_openConnection(pbConfig, url).getInputStream());
	}

	private static final String _CHARSET = "UTF-8";

	private static final String[] _LINK_ATTRIBUTES = {
		"href", "src", "action"
	};

	private static Log _log = LogFactoryUtil.getLog(PBLocalServiceImpl.class);

	private String _beanIdentifier;
	/**
	 * Raw backend HTML, keyed by URL string.
	 */
	private Map<String, String> _backendCache =
		new ConcurrentHashMap<String, String>();
	/**
	 * Finished title and content maps, keyed by getContent's content key.
	 */
	private Map<String, Map<String, String>> _contentCache =
		new ConcurrentHashMap<String, Map<String, String>>();

}
