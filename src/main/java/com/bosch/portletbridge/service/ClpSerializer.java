/*
 * Converts configuration models between the portlet-side PBConfigClp class and a PBConfigImpl
 * class loaded by name through a separately supplied class loader, and resolves the servlet
 * context name for this plugin. translateInput turns Clp models into new impl instances and
 * translateOutput does the reverse. Both walk lists element by element and pass any other value
 * through unchanged. Each copy sets or reads the same fixed set of fields by reflection while the
 * thread context class loader is switched to the stored loader. setClassLoader must be called
 * first, or every copy fails, is logged, and hands back the original model.
 */
package com.bosch.portletbridge.service;

import com.bosch.portletbridge.model.PBConfigClp;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.util.PropsUtil;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.model.BaseModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ClpSerializer {
	/**
	 * Resolves the name once and caches it in a static field. The check outside the lock returns
	 * the cached value cheaply, and the repeated check inside the lock stops two threads racing on
	 * the first call from both running the lookups. Sources are tried in order: portlet
	 * properties, then portal properties, then the fixed default, so the result is never null or
	 * empty.
	 */
	public static String getServletContextName() {
		if (Validator.isNotNull(_servletContextName)) {
			return _servletContextName;
		}

		synchronized (ClpSerializer.class) {
			if (Validator.isNotNull(_servletContextName)) {
				return _servletContextName;
			}

			try {
				ClassLoader classLoader = ClpSerializer.class.getClassLoader();

				// PortletProps is loaded by name and called through reflection, so this class
				// compiles and loads without a direct dependency on it. If the class is missing or
				// the call fails, the Throwable is caught below and the portal properties are
				// tried next.
				Class<?> portletPropsClass = classLoader.loadClass(
						"com.liferay.util.portlet.PortletProps");

				Method getMethod = portletPropsClass.getMethod("get",
						new Class<?>[] { String.class });

				// get is a static method, so invoke receives a null target.
				String portletPropsServletContextName = (String)getMethod.invoke(null,
						"_portletbridge2-portlet-deployment-context");

				if (Validator.isNotNull(portletPropsServletContextName)) {
					_servletContextName = portletPropsServletContextName;
				}
			}
			catch (Throwable t) {
				if (_log.isWarnEnabled()) {
					_log.warn(
						"Unable to locate deployment context from portlet properties",
						t);
				}
			}

			// Consulted only when the portlet property gave nothing, so a non-empty portlet value
			// always wins.
			if (Validator.isNull(_servletContextName)) {
				try {
					String propsUtilServletContextName = PropsUtil.get(
							"_portletbridge2-portlet-deployment-context");

					if (Validator.isNotNull(propsUtilServletContextName)) {
						_servletContextName = propsUtilServletContextName;
					}
				}
				catch (Throwable t) {
					if (_log.isWarnEnabled()) {
						_log.warn(
							"Unable to locate deployment context from portal properties",
							t);
					}
				}
			}

			// This fallback gives a usable name even when both lookups fail or return empty
			// values.
			if (Validator.isNull(_servletContextName)) {
				_servletContextName = "_portletbridge2-portlet";
			}

			return _servletContextName;
		}
	}

	/**
	 * Stores the loader that is used to find PBConfigImpl and is installed as the thread context
	 * loader during both copy methods. It is shared by all threads, so it must be set before any
	 * translation call.
	 */
	public static void setClassLoader(ClassLoader classLoader) {
		_classLoader = classLoader;
	}

	/**
	 * Compares the exact runtime class name, so only a PBConfigClp instance itself is converted. A
	 * subclass or any other model type is returned unchanged.
	 */
	public static Object translateInput(BaseModel<?> oldModel) {
		Class<?> oldModelClass = oldModel.getClass();

		String oldModelClassName = oldModelClass.getName();

		if (oldModelClassName.equals(PBConfigClp.class.getName())) {
			return translateInputPBConfig(oldModel);
		}

		return oldModel;
	}

	/**
	 * Builds a new list in the same order and translates each element through the Object overload.
	 * Nested lists are therefore converted recursively, non-model elements are copied as they are,
	 * and an empty input yields a new empty list.
	 */
	public static Object translateInput(List<Object> oldList) {
		List<Object> newList = new ArrayList<Object>(oldList.size());

		for (int i = 0; i < oldList.size(); i++) {
			Object curObj = oldList.get(i);

			newList.add(translateInput(curObj));
		}

		return newList;
	}

	/**
	 * Creates a PBConfigImpl through the stored class loader, copies every field from the Clp
	 * model onto it with reflective setter calls, and returns the new instance. If loading,
	 * instantiation or any setter call throws an Exception, the error is logged and the original
	 * Clp model is returned, and the half-filled instance is dropped.
	 */
	public static Object translateInputPBConfig(BaseModel<?> oldModel) {
		PBConfigClp oldCplModel = (PBConfigClp)oldModel;

		Thread currentThread = Thread.currentThread();

		// Saved so the finally block can restore it on every exit, including the return from
		// inside the try.
		ClassLoader contextClassLoader = currentThread.getContextClassLoader();

		try {
			// While the impl class is loaded, instantiated and filled, any code that consults the
			// thread context loader sees the stored loader.
			currentThread.setContextClassLoader(_classLoader);

			try {
				// The true argument runs the class's static initializers on load. With a null
				// stored loader, Class.forName searches only the bootstrap loader, the class is
				// not found, and the catch below leads to the old model being returned.
				Class<?> newModelClass = Class.forName(
						"com.bosch.portletbridge.model.impl.PBConfigImpl", true,
						_classLoader);

				Object newModel = newModelClass.newInstance();

				// Setters are looked up with primitive parameter types, and Method.invoke unboxes
				// the Long and Boolean arguments. For example, a config id of 42 is wrapped as new
				// Long(42) and reaches setConfigId(long) as 42.
				Method setConfigIdMethod = newModelClass.getMethod("setConfigId",
						new Class<?>[] { long.class });

				Long configIdValue = new Long(oldCplModel.getConfigId());

				setConfigIdMethod.invoke(newModel, new Object[] { configIdValue });

				Method setCompanyIdMethod = newModelClass.getMethod("setCompanyId",
						new Class<?>[] { long.class });

				Long companyIdValue = new Long(oldCplModel.getCompanyId());

				setCompanyIdMethod.invoke(newModel, new Object[] { companyIdValue });

				Method setGroupIdMethod = newModelClass.getMethod("setGroupId",
						new Class<?>[] { long.class });

				Long groupIdValue = new Long(oldCplModel.getGroupId());

				setGroupIdMethod.invoke(newModel, new Object[] { groupIdValue });

				Method setNameMethod = newModelClass.getMethod("setName",
						new Class<?>[] { String.class });

				String nameValue = oldCplModel.getName();

				setNameMethod.invoke(newModel, new Object[] { nameValue });

				Method setBaseBackendUrlMethod = newModelClass.getMethod("setBaseBackendUrl",
						new Class<?>[] { String.class });

				String baseBackendUrlValue = oldCplModel.getBaseBackendUrl();

				setBaseBackendUrlMethod.invoke(newModel,
					new Object[] { baseBackendUrlValue });

				Method setCacheBackendMethod = newModelClass.getMethod("setCacheBackend",
						new Class<?>[] { boolean.class });

				Boolean cacheBackendValue = new Boolean(oldCplModel.getCacheBackend());

				setCacheBackendMethod.invoke(newModel,
					new Object[] { cacheBackendValue });

				Method setCacheContentMethod = newModelClass.getMethod("setCacheContent",
						new Class<?>[] { boolean.class });

				Boolean cacheContentValue = new Boolean(oldCplModel.getCacheContent());

				setCacheContentMethod.invoke(newModel,
					new Object[] { cacheContentValue });

				Method setContentExtensionMethod = newModelClass.getMethod("setContentExtension",
						new Class<?>[] { String.class });

				String contentExtensionValue = oldCplModel.getContentExtension();

				setContentExtensionMethod.invoke(newModel,
					new Object[] { contentExtensionValue });

				Method setDefaultQueryContentMethod = newModelClass.getMethod("setDefaultQueryContent",
						new Class<?>[] { String.class });

				String defaultQueryContentValue = oldCplModel.getDefaultQueryContent();

				setDefaultQueryContentMethod.invoke(newModel,
					new Object[] { defaultQueryContentValue });

				Method setGuestAccessResourceMethod = newModelClass.getMethod("setGuestAccessResource",
						new Class<?>[] { boolean.class });

				Boolean guestAccessResourceValue = new Boolean(oldCplModel.getGuestAccessResource());

				setGuestAccessResourceMethod.invoke(newModel,
					new Object[] { guestAccessResourceValue });

				Method setKeepUrlParamsMethod = newModelClass.getMethod("setKeepUrlParams",
						new Class<?>[] { boolean.class });

				Boolean keepUrlParamsValue = new Boolean(oldCplModel.getKeepUrlParams());

				setKeepUrlParamsMethod.invoke(newModel,
					new Object[] { keepUrlParamsValue });

				Method setPdfDecryptPwdsMethod = newModelClass.getMethod("setPdfDecryptPwds",
						new Class<?>[] { String.class });

				String pdfDecryptPwdsValue = oldCplModel.getPdfDecryptPwds();

				setPdfDecryptPwdsMethod.invoke(newModel,
					new Object[] { pdfDecryptPwdsValue });

				Method setPdfTextBorderMethod = newModelClass.getMethod("setPdfTextBorder",
						new Class<?>[] { String.class });

				String pdfTextBorderValue = oldCplModel.getPdfTextBorder();

				setPdfTextBorderMethod.invoke(newModel,
					new Object[] { pdfTextBorderValue });

				Method setPdfTextMiddleMethod = newModelClass.getMethod("setPdfTextMiddle",
						new Class<?>[] { String.class });

				String pdfTextMiddleValue = oldCplModel.getPdfTextMiddle();

				setPdfTextMiddleMethod.invoke(newModel,
					new Object[] { pdfTextMiddleValue });

				Method setPrivateHostsMethod = newModelClass.getMethod("setPrivateHosts",
						new Class<?>[] { String.class });

				String privateHostsValue = oldCplModel.getPrivateHosts();

				setPrivateHostsMethod.invoke(newModel,
					new Object[] { privateHostsValue });

				Method setProxyMethod = newModelClass.getMethod("setProxy",
						new Class<?>[] { String.class });

				String proxyValue = oldCplModel.getProxy();

				setProxyMethod.invoke(newModel, new Object[] { proxyValue });

				Method setPublicHostsMethod = newModelClass.getMethod("setPublicHosts",
						new Class<?>[] { String.class });

				String publicHostsValue = oldCplModel.getPublicHosts();

				setPublicHostsMethod.invoke(newModel,
					new Object[] { publicHostsValue });

				Method setRegexFindLinkJsMethod = newModelClass.getMethod("setRegexFindLinkJs",
						new Class<?>[] { String.class });

				String regexFindLinkJsValue = oldCplModel.getRegexFindLinkJs();

				setRegexFindLinkJsMethod.invoke(newModel,
					new Object[] { regexFindLinkJsValue });

				Method setRegexFindLinkXmlMethod = newModelClass.getMethod("setRegexFindLinkXml",
						new Class<?>[] { String.class });

				String regexFindLinkXmlValue = oldCplModel.getRegexFindLinkXml();

				setRegexFindLinkXmlMethod.invoke(newModel,
					new Object[] { regexFindLinkXmlValue });

				Method setRegexSkipLinkMethod = newModelClass.getMethod("setRegexSkipLink",
						new Class<?>[] { String.class });

				String regexSkipLinkValue = oldCplModel.getRegexSkipLink();

				setRegexSkipLinkMethod.invoke(newModel,
					new Object[] { regexSkipLinkValue });

				Method setRegexXmlToTransformMethod = newModelClass.getMethod("setRegexXmlToTransform",
						new Class<?>[] { String.class });

				String regexXmlToTransformValue = oldCplModel.getRegexXmlToTransform();

				setRegexXmlToTransformMethod.invoke(newModel,
					new Object[] { regexXmlToTransformValue });

				Method setRequestHeadersMethod = newModelClass.getMethod("setRequestHeaders",
						new Class<?>[] { String.class });

				String requestHeadersValue = oldCplModel.getRequestHeaders();

				setRequestHeadersMethod.invoke(newModel,
					new Object[] { requestHeadersValue });

				Method setResponseHeadersMethod = newModelClass.getMethod("setResponseHeaders",
						new Class<?>[] { String.class });

				String responseHeadersValue = oldCplModel.getResponseHeaders();

				setResponseHeadersMethod.invoke(newModel,
					new Object[] { responseHeadersValue });

				Method setSecuredSuffixMethod = newModelClass.getMethod("setSecuredSuffix",
						new Class<?>[] { String.class });

				String securedSuffixValue = oldCplModel.getSecuredSuffix();

				setSecuredSuffixMethod.invoke(newModel,
					new Object[] { securedSuffixValue });

				Method setServiceRewriterMethod = newModelClass.getMethod("setServiceRewriter",
						new Class<?>[] { String.class });

				String serviceRewriterValue = oldCplModel.getServiceRewriter();

				setServiceRewriterMethod.invoke(newModel,
					new Object[] { serviceRewriterValue });

				Method setUrlPatternsMethod = newModelClass.getMethod("setUrlPatterns",
						new Class<?>[] { String.class });

				String urlPatternsValue = oldCplModel.getUrlPatterns();

				setUrlPatternsMethod.invoke(newModel,
					new Object[] { urlPatternsValue });

				return newModel;
			}
			catch (Exception e) {
				// Only Exception is caught, so an Error still propagates to the caller after the
				// finally block restores the loader.
				_log.error(e, e);
			}
		}
		finally {
			currentThread.setContextClassLoader(contextClassLoader);
		}

		// Reached only when the copy above failed.
		return oldModel;
	}

	/**
	 * Entry point for arbitrary values: models and lists are translated, and anything else is
	 * returned unchanged. Null is also returned unchanged, because instanceof is false for null.
	 */
	public static Object translateInput(Object obj) {
		if (obj instanceof BaseModel<?>) {
			return translateInput((BaseModel<?>)obj);
		}
		else if (obj instanceof List<?>) {
			return translateInput((List<Object>)obj);
		}
		else {
			return obj;
		}
	}

	/**
	 * Recognizes the impl class by its fully qualified name string, so this class needs no
	 * compile-time reference to it. Every other model passes through untouched.
	 */
	public static Object translateOutput(BaseModel<?> oldModel) {
		Class<?> oldModelClass = oldModel.getClass();

		String oldModelClassName = oldModelClass.getName();

		if (oldModelClassName.equals(
					"com.bosch.portletbridge.model.impl.PBConfigImpl")) {
			return translateOutputPBConfig(oldModel);
		}

		return oldModel;
	}

	/**
	 * Mirrors the input list conversion: a new list in the same order, with each element sent
	 * through the Object overload of translateOutput.
	 */
	public static Object translateOutput(List<Object> oldList) {
		List<Object> newList = new ArrayList<Object>(oldList.size());

		for (int i = 0; i < oldList.size(); i++) {
			Object curObj = oldList.get(i);

			newList.add(translateOutput(curObj));
		}

		return newList;
	}

	public static Object translateOutput(Object obj) {
		if (obj instanceof BaseModel<?>) {
			return translateOutput((BaseModel<?>)obj);
		}
		else if (obj instanceof List<?>) {
			return translateOutput((List<Object>)obj);
		}
		else {
			return obj;
		}
	}

	/**
	 * Builds a PBConfigClp from an impl model by calling each public getter found by reflection on
	 * the model's own class and passing the value to the matching Clp setter. Any failure is
	 * logged and the original impl model is returned instead.
	 */
	public static Object translateOutputPBConfig(BaseModel<?> oldModel) {
		Thread currentThread = Thread.currentThread();

		ClassLoader contextClassLoader = currentThread.getContextClassLoader();

		try {
			currentThread.setContextClassLoader(_classLoader);

			try {
				PBConfigClp newModel = new PBConfigClp();

				Class<?> oldModelClass = oldModel.getClass();

				Method getConfigIdMethod = oldModelClass.getMethod(
						"getConfigId");

				// Method.invoke boxes primitive return values, so a long getter yields a Long and
				// a boolean getter yields a Boolean, which makes these casts hold. A null argument
				// array is accepted for no-argument methods.
				Long configIdValue = (Long)getConfigIdMethod.invoke(oldModel,
						(Object[])null);

				newModel.setConfigId(configIdValue);

				Method getCompanyIdMethod = oldModelClass.getMethod(
						"getCompanyId");

				Long companyIdValue = (Long)getCompanyIdMethod.invoke(oldModel,
						(Object[])null);

				newModel.setCompanyId(companyIdValue);

				Method getGroupIdMethod = oldModelClass.getMethod(
						"getGroupId");

				Long groupIdValue = (Long)getGroupIdMethod.invoke(oldModel,
						(Object[])null);

				newModel.setGroupId(groupIdValue);

				Method getNameMethod = oldModelClass.getMethod("getName");

				String nameValue = (String)getNameMethod.invoke(oldModel,
						(Object[])null);

				newModel.setName(nameValue);

				Method getBaseBackendUrlMethod = oldModelClass.getMethod(
						"getBaseBackendUrl");

				String baseBackendUrlValue = (String)getBaseBackendUrlMethod.invoke(oldModel,
						(Object[])null);

				newModel.setBaseBackendUrl(baseBackendUrlValue);

				Method getCacheBackendMethod = oldModelClass.getMethod(
						"getCacheBackend");

				Boolean cacheBackendValue = (Boolean)getCacheBackendMethod.invoke(oldModel,
						(Object[])null);

				newModel.setCacheBackend(cacheBackendValue);

				Method getCacheContentMethod = oldModelClass.getMethod(
						"getCacheContent");

				Boolean cacheContentValue = (Boolean)getCacheContentMethod.invoke(oldModel,
						(Object[])null);

				newModel.setCacheContent(cacheContentValue);

				Method getContentExtensionMethod = oldModelClass.getMethod(
						"getContentExtension");

				String contentExtensionValue = (String)getContentExtensionMethod.invoke(oldModel,
						(Object[])null);

				newModel.setContentExtension(contentExtensionValue);

				Method getDefaultQueryContentMethod = oldModelClass.getMethod(
						"getDefaultQueryContent");

				String defaultQueryContentValue = (String)getDefaultQueryContentMethod.invoke(oldModel,
						(Object[])null);

				newModel.setDefaultQueryContent(defaultQueryContentValue);

				Method getGuestAccessResourceMethod = oldModelClass.getMethod(
						"getGuestAccessResource");

				Boolean guestAccessResourceValue = (Boolean)getGuestAccessResourceMethod.invoke(oldModel,
						(Object[])null);

				newModel.setGuestAccessResource(guestAccessResourceValue);

				Method getKeepUrlParamsMethod = oldModelClass.getMethod(
						"getKeepUrlParams");

				Boolean keepUrlParamsValue = (Boolean)getKeepUrlParamsMethod.invoke(oldModel,
						(Object[])null);

				newModel.setKeepUrlParams(keepUrlParamsValue);

				Method getPdfDecryptPwdsMethod = oldModelClass.getMethod(
						"getPdfDecryptPwds");

				String pdfDecryptPwdsValue = (String)getPdfDecryptPwdsMethod.invoke(oldModel,
						(Object[])null);

				newModel.setPdfDecryptPwds(pdfDecryptPwdsValue);

				Method getPdfTextBorderMethod = oldModelClass.getMethod(
						"getPdfTextBorder");

				String pdfTextBorderValue = (String)getPdfTextBorderMethod.invoke(oldModel,
						(Object[])null);

				newModel.setPdfTextBorder(pdfTextBorderValue);

				Method getPdfTextMiddleMethod = oldModelClass.getMethod(
						"getPdfTextMiddle");

				String pdfTextMiddleValue = (String)getPdfTextMiddleMethod.invoke(oldModel,
						(Object[])null);

				newModel.setPdfTextMiddle(pdfTextMiddleValue);

				Method getPrivateHostsMethod = oldModelClass.getMethod(
						"getPrivateHosts");

				String privateHostsValue = (String)getPrivateHostsMethod.invoke(oldModel,
						(Object[])null);

				newModel.setPrivateHosts(privateHostsValue);

				Method getProxyMethod = oldModelClass.getMethod("getProxy");

				String proxyValue = (String)getProxyMethod.invoke(oldModel,
						(Object[])null);

				newModel.setProxy(proxyValue);

				Method getPublicHostsMethod = oldModelClass.getMethod(
						"getPublicHosts");

				String publicHostsValue = (String)getPublicHostsMethod.invoke(oldModel,
						(Object[])null);

				newModel.setPublicHosts(publicHostsValue);

				Method getRegexFindLinkJsMethod = oldModelClass.getMethod(
						"getRegexFindLinkJs");

				String regexFindLinkJsValue = (String)getRegexFindLinkJsMethod.invoke(oldModel,
						(Object[])null);

				newModel.setRegexFindLinkJs(regexFindLinkJsValue);

				Method getRegexFindLinkXmlMethod = oldModelClass.getMethod(
						"getRegexFindLinkXml");

				String regexFindLinkXmlValue = (String)getRegexFindLinkXmlMethod.invoke(oldModel,
						(Object[])null);

				newModel.setRegexFindLinkXml(regexFindLinkXmlValue);

				Method getRegexSkipLinkMethod = oldModelClass.getMethod(
						"getRegexSkipLink");

				String regexSkipLinkValue = (String)getRegexSkipLinkMethod.invoke(oldModel,
						(Object[])null);

				newModel.setRegexSkipLink(regexSkipLinkValue);

				Method getRegexXmlToTransformMethod = oldModelClass.getMethod(
						"getRegexXmlToTransform");

				String regexXmlToTransformValue = (String)getRegexXmlToTransformMethod.invoke(oldModel,
						(Object[])null);

				newModel.setRegexXmlToTransform(regexXmlToTransformValue);

				Method getRequestHeadersMethod = oldModelClass.getMethod(
						"getRequestHeaders");

				String requestHeadersValue = (String)getRequestHeadersMethod.invoke(oldModel,
						(Object[])null);

				newModel.setRequestHeaders(requestHeadersValue);

				Method getResponseHeadersMethod = oldModelClass.getMethod(
						"getResponseHeaders");

				String responseHeadersValue = (String)getResponseHeadersMethod.invoke(oldModel,
						(Object[])null);

				newModel.setResponseHeaders(responseHeadersValue);

				Method getSecuredSuffixMethod = oldModelClass.getMethod(
						"getSecuredSuffix");

				String securedSuffixValue = (String)getSecuredSuffixMethod.invoke(oldModel,
						(Object[])null);

				newModel.setSecuredSuffix(securedSuffixValue);

				Method getServiceRewriterMethod = oldModelClass.getMethod(
						"getServiceRewriter");

				String serviceRewriterValue = (String)getServiceRewriterMethod.invoke(oldModel,
						(Object[])null);

				newModel.setServiceRewriter(serviceRewriterValue);

				Method getUrlPatternsMethod = oldModelClass.getMethod(
						"getUrlPatterns");

				String urlPatternsValue = (String)getUrlPatternsMethod.invoke(oldModel,
						(Object[])null);

				newModel.setUrlPatterns(urlPatternsValue);

				return newModel;
			}
			catch (Exception e) {
				_log.error(e, e);
			}
		}
		finally {
			// Put back on every exit, so the thread never keeps the stored loader after this call.
			currentThread.setContextClassLoader(contextClassLoader);
		}

		return oldModel;
	}

	/**
	 * Used for warnings during the context name lookups and for errors when a copy fails.
	 */
	private static Log _log = LogFactoryUtil.getLog(ClpSerializer.class);
	private static ClassLoader _classLoader;
	/**
	 * Once set, it is never cleared, so later calls return the first resolved value.
	 */
	private static String _servletContextName;
}
