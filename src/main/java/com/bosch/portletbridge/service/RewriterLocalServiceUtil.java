package com.bosch.portletbridge.service;

import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodCache;
import com.liferay.portal.kernel.util.ReferenceRegistry;

import javax.servlet.http.HttpServletRequest;

/**
 * The utility for the rewriter local service.
 *
 * @see RewriterLocalService
 */
public class RewriterLocalServiceUtil {
    /**
     * Filled lazily by getService and reset by clearService or setService. There is no
     * synchronization, so concurrent first calls may each build their own proxy.
     */
    private static RewriterLocalService _service;

     /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public static java.lang.String getBeanIdentifier() {
        // Every static method delegates to getService(), so the first call of any of them triggers
        // the lookup.
        return getService().getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    public static void setBeanIdentifier(java.lang.String beanIdentifier) {
        getService().setBeanIdentifier(beanIdentifier);
    }

    /**
    * Creates and returns the backend (source) URL for the provided configuration profile
    * and request.
    *
    * @param pbConfig The configuration profile
    * @param request The servlet request
    * @return The backend URL
    */
    public static java.net.URL buildBackendURL(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        HttpServletRequest request) throws Exception {
        return getService().buildBackendURL(pbConfig, request);
    }

    /**
    * Interprets a given link resource, which originates from the source portal, and returns
    * the corresponding (relative) portal URL
    *
    * @param pbConfig The configuration profile
    * @param req The servlet request
    * @param link The link, as found on the backend page
    * @return The rewritten link URL, in relative portal form
    */
    public static java.lang.String interpretResourcePortalLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        HttpServletRequest req, java.lang.String link) throws Exception {
        return getService()
                   .interpretResourcePortalLink(pbConfig, req, link);
    }

    /**
    * Interprets a given link resource, which originates from the source portal, and returns
    * the corresponding document library file entry
    *
    * @param pbConfig The configuration profile
    * @param req The servlet request
    * @param link The link, as found on the backend page
    * @return The document library file entry for the resource
    */
    public static com.liferay.portlet.documentlibrary.model.DLFileEntry interpretResourcePrivateLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        HttpServletRequest req, java.lang.String link) throws Exception {
        return getService()
                   .interpretResourcePrivateLink(pbConfig, req, link);
    }

    /**
    * Rewrites the provided link and resolves it in the portal context.
    *
    * @param pbConfig The configuration profile
    * @param req The servlet request
    * @param url The backend URL of the page that holds the link
    * @param pageUrlPath The path of the portal page with which the linked resource can be reached
    * @param link The link that should rewritten
    */
    public static java.lang.String rewriteLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        HttpServletRequest req, java.net.URL url,
        java.lang.String pageUrlPath, java.lang.String link) throws Exception {
        return getService()
                   .rewriteLink(pbConfig, req, url, pageUrlPath, link);
    }

    /**
    * Rewrites the provided link and resolves it in the portal context.
    *
    * @param configName The name of the configuration profile
    * @param req The servlet request
    * @param pageUrlPath The path of the portal page with which the linked resource can be reached
    * @param link The link that should rewritten
    */
    public static java.lang.String rewriteLink(java.lang.String configName,
        HttpServletRequest req, java.lang.String pageUrlPath,
        java.lang.String link) throws Exception {
        return getService().rewriteLink(configName, req, pageUrlPath, link);
    }

    /**
    * Rewrites the provided link without throwing checked exceptions.
    *
    * @param pbConfig The configuration profile
    * @param request The servlet request
    * @param url The backend URL of the page that holds the link
    * @param pageUrlPath The path of the portal page with which the linked resource can be reached
    * @param link The link that should rewritten
    * @return The rewritten link
    */
    public static java.lang.String rewriteLinkExceptionSafe(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        HttpServletRequest request, java.net.URL url,
        java.lang.String pageUrlPath, java.lang.String link) {
        return getService()
                   .rewriteLinkExceptionSafe(pbConfig, request, url,
            pageUrlPath, link);
    }

    public static java.lang.String rewriteResourceRealLinkPrivate(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        java.net.URL absLink, java.lang.String portalPageURL)
        throws Exception {
        return getService()
                   .rewriteResourceRealLinkPrivate(pbConfig, absLink,
            portalPageURL);
    }

    /**
     * The next getService call will locate the bean again and rebuild the proxy.
     */
    public static void clearService() {
        _service = null;
    }

    /**
     * Looks up the service bean and the portlet class loader in the context named by
     * ClpSerializer. It then wraps both in a proxy and caches the result until it is cleared.
     */
    public static RewriterLocalService getService() {
        if (_service == null) {
            Object object = PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    RewriterLocalService.class.getName());

            ClassLoader portletClassLoader = (ClassLoader)PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    "portletClassLoader");

            ClassLoaderProxy classLoaderProxy = new ClassLoaderProxy(object,
                    RewriterLocalService.class.getName(), portletClassLoader);

            _service = new RewriterLocalServiceClp(classLoaderProxy);

            // ClpSerializer is given the same class loader the proxy uses, so that argument and
            // result translation target the same side.
            ClpSerializer.setClassLoader(portletClassLoader);

            // Registers the static _service field by name, so the field must not be renamed.
            ReferenceRegistry.registerReference(RewriterLocalServiceUtil.class,
                "_service");
            // Drops cached methods for the interface, so that lookups are not served from an
            // earlier service.
            MethodCache.remove(RewriterLocalService.class);
        }

        return _service;
    }

    /**
     * An instance method that replaces the shared static service. The method cache is cleared both
     * before and after the swap.
     */
    public void setService(RewriterLocalService service) {
        MethodCache.remove(RewriterLocalService.class);

        _service = service;

        ReferenceRegistry.registerReference(RewriterLocalServiceUtil.class,
            "_service");
        MethodCache.remove(RewriterLocalService.class);
    }
}
