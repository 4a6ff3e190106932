/*
 * Static facade that forwards each config operation (create, add, update, delete, lookup by key,
 * group, company or name, dynamic queries, counts and setup) to one lazily built
 * PBConfigLocalService. The first getService call locates the service bean and the portlet class
 * loader by the servlet context name from ClpSerializer, wraps the bean in a ClassLoaderProxy and
 * a PBConfigLocalServiceClp, and caches that in the static _service field. clearService drops the
 * cache so the next call repeats the lookup, and setService replaces it directly.
 */
package com.bosch.portletbridge.service;

import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodCache;
import com.liferay.portal.kernel.util.ReferenceRegistry;

public class PBConfigLocalServiceUtil {
    /**
     * Shared by every static method; null until the first getService call, and null again after
     * clearService.
     */
    private static PBConfigLocalService _service;

    public static com.bosch.portletbridge.model.PBConfig addPBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig)
        throws SystemException {
        return getService().addPBConfig(pbConfig);
    }

    public static com.bosch.portletbridge.model.PBConfig createPBConfig(
        long configId) {
        return getService().createPBConfig(configId);
    }

    public static void deletePBConfig(long configId)
        throws PortalException, SystemException {
        getService().deletePBConfig(configId);
    }

    public static void deletePBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig)
        throws SystemException {
        getService().deletePBConfig(pbConfig);
    }

    public static java.util.List dynamicQuery(DynamicQuery dynamicQuery)
        throws SystemException {
        return getService().dynamicQuery(dynamicQuery);
    }

    /**
     * start and end are passed through unchanged, so any range checking is left to the service.
     */
    public static java.util.List dynamicQuery(DynamicQuery dynamicQuery,
        int start, int end) throws SystemException {
        return getService().dynamicQuery(dynamicQuery, start, end);
    }

    public static java.util.List dynamicQuery(DynamicQuery dynamicQuery,
        int start, int end,
        com.liferay.portal.kernel.util.OrderByComparator orderByComparator)
        throws SystemException {
        return getService()
                   .dynamicQuery(dynamicQuery, start, end, orderByComparator);
    }

    public static long dynamicQueryCount(DynamicQuery dynamicQuery)
        throws SystemException {
        return getService().dynamicQueryCount(dynamicQuery);
    }

    public static com.bosch.portletbridge.model.PBConfig getPBConfig(
        long configId) throws PortalException, SystemException {
        return getService().getPBConfig(configId);
    }

    public static com.liferay.portal.model.PersistedModel getPersistedModel(
        java.io.Serializable primaryKeyObj)
        throws PortalException, SystemException {
        return getService().getPersistedModel(primaryKeyObj);
    }

    public static java.util.List<PBConfig> getPBConfigs(int start, int end)
        throws SystemException {
        return getService().getPBConfigs(start, end);
    }

    public static int getPBConfigsCount() throws SystemException {
        return getService().getPBConfigsCount();
    }

    public static com.bosch.portletbridge.model.PBConfig updatePBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig)
        throws SystemException {
        return getService().updatePBConfig(pbConfig);
    }

    public static com.bosch.portletbridge.model.PBConfig updatePBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig, boolean merge)
        throws SystemException {
        return getService().updatePBConfig(pbConfig, merge);
    }

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public static java.lang.String getBeanIdentifier() {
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

    public static java.util.List<PBConfig> getCompanyConfigs(long companyId)
        throws SystemException {
        return getService().getCompanyConfigs(companyId);
    }

    /**
     * Looks up one config by group and name, and declares NoSuchConfigException instead of the
     * SystemException the other lookups declare.
     */
    public static com.bosch.portletbridge.model.PBConfig getConfig(
        long groupId, java.lang.String pbConfigName)
        throws com.bosch.portletbridge.NoSuchConfigException {
        return getService().getConfig(groupId, pbConfigName);
    }

    public static java.util.List<PBConfig> getGroupConfigs(long groupId)
        throws SystemException {
        return getService().getGroupConfigs(groupId);
    }

    public static boolean setupConfig() {
        return getService().setupConfig();
    }

    /**
     * Forces the next getService call to locate the bean and class loader again and build a new
     * proxy.
     */
    public static void clearService() {
        _service = null;
    }

    /**
     * The proxy is built only while _service is null; once it is set, later calls return the
     * cached instance.
     */
    public static PBConfigLocalService getService() {
        if (_service == null) {
            // The service bean is looked up in the portlet's context under the interface's fully
            // qualified name.
            Object object = PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    PBConfigLocalService.class.getName());

            // The same context exposes its class loader under the key portletClassLoader, which
            // the proxy needs in order to reach the bean's classes.
            ClassLoader portletClassLoader = (ClassLoader) PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    "portletClassLoader");

            ClassLoaderProxy classLoaderProxy = new ClassLoaderProxy(object,
                    PBConfigLocalService.class.getName(), portletClassLoader);

            // Callers get the Clp wrapper, not the bean itself, so every call goes through
            // ClassLoaderProxy.invoke.
            _service = new PBConfigLocalServiceClp(classLoaderProxy);

            // Hands the same loader to ClpSerializer, which the Clp class uses to translate
            // arguments and results.
            ClpSerializer.setClassLoader(portletClassLoader);

            ReferenceRegistry.registerReference(PBConfigLocalServiceUtil.class,
                "_service");
            // Clears MethodCache entries for the interface, so later reflective lookups are
            // resolved again.
            MethodCache.remove(PBConfigLocalService.class);
        }

        return _service;
    }

    /**
     * Instance method that installs a given service and bypasses the lookup in getService; the
     * method cache is cleared both before and after the assignment.
     */
    public void setService(PBConfigLocalService service) {
        MethodCache.remove(PBConfigLocalService.class);

        _service = service;

        ReferenceRegistry.registerReference(PBConfigLocalServiceUtil.class,
            "_service");
        MethodCache.remove(PBConfigLocalService.class);
    }
}
