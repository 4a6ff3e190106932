/*
 * Stand-in for the servlet container of the portal: requests as the portal
 * hands them to the plug-in (URI, path info, query string, attributes, and the
 * ThemeDisplay of a scope group), and a response that records what the
 * plug-in sends. Both are dynamic proxies answering only the called methods.
 */
package standin;

import com.liferay.portal.kernel.util.WebKeys;
import com.liferay.portal.theme.ThemeDisplay;

import java.io.ByteArrayOutputStream;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletStandIn {

	public static HttpServletRequest request(
		long scopeGroupId, String requestURI, String pathInfo,
		String queryString) {

		Map<String, Object> attributes = new HashMap<String, Object>();

		ThemeDisplay themeDisplay = new ThemeDisplay();

		themeDisplay.setScopeGroupId(scopeGroupId);

		attributes.put(WebKeys.THEME_DISPLAY, themeDisplay);

		return (HttpServletRequest)Proxy.newProxyInstance(
			ServletStandIn.class.getClassLoader(),
			new Class<?>[] {HttpServletRequest.class},
			(proxy, method, args) -> {
				switch (method.getName()) {
					case "getAttribute":
						return attributes.get(args[0]);
					case "setAttribute":
						return attributes.put((String)args[0], args[1]);
					case "getPathInfo":
						return pathInfo;
					case "getQueryString":
						return queryString;
					case "getRequestURI":
						return requestURI;
					default:
						throw new UnsupportedOperationException(
							method.getName());
				}
			});
	}

	/**
	 * Records the status, content type, headers and body of a response.
	 */
	public static class Response implements InvocationHandler {

		public final ByteArrayOutputStream body = new ByteArrayOutputStream();
		public String contentType;
		public final Map<String, String> headers =
			new LinkedHashMap<String, String>();
		public int status = HttpServletResponse.SC_OK;

		public HttpServletResponse getResponse() {
			return (HttpServletResponse)Proxy.newProxyInstance(
				ServletStandIn.class.getClassLoader(),
				new Class<?>[] {HttpServletResponse.class}, this);
		}

		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
				case "getOutputStream":
					return new ServletOutputStream() {

						public boolean isReady() {
							return true;
						}

						public void setWriteListener(
							WriteListener writeListener) {
						}

						public void write(int b) {
							body.write(b);
						}

					};
				// Here sendError only records the status; a servlet container would also commit
				// the response and send an error page.
				case "sendError":
				case "setStatus":
					status = (Integer)args[0];

					return null;
				case "setContentType":
					contentType = (String)args[0];

					return null;
				case "setHeader":
					headers.put((String)args[0], (String)args[1]);

					return null;
				default:
					throw new UnsupportedOperationException(method.getName());
			}
		}

	}

}
