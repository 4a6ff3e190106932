/*
 * Static facade over PBLocalService that forwards cache cleaning, content fetching and resource
 * sending to a lazily built PBLocalServiceClp. It does the same lookup as
 * PBConfigLocalServiceUtil: it locates the bean and the portlet class loader by servlet context
 * name, wraps them in a ClassLoaderProxy, and caches the result in _service until clearService
 * resets it.
 */
package com.bosch.portletbridge.service;

import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodCache;
import com.liferay.portal.kernel.util.ReferenceRegistry;

import java.util.Map;

public class PBLocalServiceUtil {
    private static PBLocalService _service;

    public static java.lang.String getBeanIdentifier() {
        return getService().getBeanIdentifier();
    }

    public static void setBeanIdentifier(java.lang.String beanIdentifier) {
        getService().setBeanIdentifier(beanIdentifier);
    }

    public static void cleanCache() {
        getService().cleanCache();
    }

    /**
     * Passes the config name and cssQuery unchanged, and the returned map comes from the Clp's
     * unchecked cast.
     */
    public static Map<String, String> getContent(
        java.lang.String pbConfigName,
        javax.servlet.http.HttpServletRequest request,
        java.lang.String cssQuery) {
        return getService().getContent(pbConfigName, request, cssQuery);
    }

    /**
     * Declares Exception because the Clp rethrows whatever checked exception the target raises.
     */
    public static void sendResource(
        com.bosch.portletbridge.model.PBConfig config,
        javax.servlet.http.HttpServletRequest request,
        javax.servlet.http.HttpServletResponse response,
        java.lang.String urlPath,
        com.liferay.portal.model.User user) throws Exception {
        getService().sendResource(config, request, response, urlPath, user);
    }

    public static void clearService() {
        _service = null;
    }

    /**
     * Once _service is set, later calls skip the lookup, and only clearService or setService can
     * change it.
     */
    public static PBLocalService getService() {
        if (_service == null) {
            Object object = PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    PBLocalService.class.getName());

            ClassLoader portletClassLoader = (ClassLoader) PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    "portletClassLoader");

            ClassLoaderProxy classLoaderProxy = new ClassLoaderProxy(object,
                    PBLocalService.class.getName(), portletClassLoader);

            _service = new PBLocalServiceClp(classLoaderProxy);

            ClpSerializer.setClassLoader(portletClassLoader);

            ReferenceRegistry.registerReference(PBLocalServiceUtil.class,
                "_service");
            MethodCache.remove(PBLocalService.class);
        }

        return _service;
    }

    /**
     * Instance method that installs a given service without the bean lookup, and clears
     * MethodCache for the interface before and after the assignment.
     */
    public void setService(PBLocalService service) {
        MethodCache.remove(PBLocalService.class);

        _service = service;

        ReferenceRegistry.registerReference(PBLocalServiceUtil.class, "_service");
        MethodCache.remove(PBLocalService.class);
    }
}
