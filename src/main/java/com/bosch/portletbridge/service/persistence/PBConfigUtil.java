/*
 * Gives static access to PBConfig persistence. Each public static method gets the
 * PBConfigPersistence from getPersistence(), passes its arguments through unchanged and returns
 * the result, so SystemException and NoSuchConfigException reach the caller as thrown. The
 * persistence object sits in one static field, located lazily on first use by a bean lookup keyed
 * by the servlet context name from ClpSerializer and the interface's class name, or set through
 * setPersistence. Both paths register the field with ReferenceRegistry. The dynamic-query,
 * clearCache and update(config, merge) calls reach methods inherited from BasePersistence, since
 * PBConfigPersistence does not declare them itself.
 */
package com.bosch.portletbridge.service.persistence;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.service.ClpSerializer;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.ReferenceRegistry;
import com.liferay.portal.service.ServiceContext;

import java.util.List;

public class PBConfigUtil {
    /**
     * Read by every static method through getPersistence(); it stays null until the first lookup
     * succeeds or setPersistence assigns it.
     */
    private static PBConfigPersistence _persistence;

    public static void clearCache() {
        getPersistence().clearCache();
    }

    /**
     * Passes a single entity to the inherited clearCache, next to the no-argument form that takes
     * no entity.
     */
    public static void clearCache(PBConfig config) {
        getPersistence().clearCache(config);
    }

    /**
     * Returns a long, while the countBy and countAll methods below return int.
     */
    public static long countWithDynamicQuery(DynamicQuery dynamicQuery)
        throws SystemException {
        return getPersistence().countWithDynamicQuery(dynamicQuery);
    }

    public static List<PBConfig> findWithDynamicQuery(
        DynamicQuery dynamicQuery) throws SystemException {
        return getPersistence().findWithDynamicQuery(dynamicQuery);
    }

    /**
     * start and end are forwarded as given; this class checks no range.
     */
    public static List<PBConfig> findWithDynamicQuery(
        DynamicQuery dynamicQuery, int start, int end)
        throws SystemException {
        return getPersistence().findWithDynamicQuery(dynamicQuery, start, end);
    }

    public static List<PBConfig> findWithDynamicQuery(
        DynamicQuery dynamicQuery, int start, int end,
        OrderByComparator orderByComparator) throws SystemException {
        return getPersistence()
                   .findWithDynamicQuery(dynamicQuery, start, end,
            orderByComparator);
    }

    public static PBConfig remove(PBConfig config)
        throws SystemException {
        return getPersistence().remove(config);
    }

    /**
     * Inherited BasePersistence update; the overload below adds a ServiceContext, and updateImpl
     * further down is the PBConfigPersistence-declared variant with the same merge flag.
     */
    public static PBConfig update(PBConfig config, boolean merge)
        throws SystemException {
        return getPersistence().update(config, merge);
    }

    public static PBConfig update(PBConfig config, boolean merge,
        ServiceContext serviceContext) throws SystemException {
        return getPersistence().update(config, merge, serviceContext);
    }

    public static void cacheResult(PBConfig config) {
        getPersistence().cacheResult(config);
    }

    public static void cacheResult(List<PBConfig> configs) {
        getPersistence().cacheResult(configs);
    }

    public static PBConfig create(long configId) {
        return getPersistence().create(configId);
    }

    public static PBConfig remove(long configId)
        throws NoSuchConfigException, SystemException {
        return getPersistence().remove(configId);
    }

    public static PBConfig updateImpl(PBConfig config, boolean merge)
        throws SystemException {
        return getPersistence().updateImpl(config, merge);
    }

    /**
     * Declares NoSuchConfigException where fetchByPrimaryKey below does not, so pick this form
     * when a missing row should end the call with an exception.
     */
    public static PBConfig findByPrimaryKey(long configId)
        throws NoSuchConfigException, SystemException {
        return getPersistence().findByPrimaryKey(configId);
    }

    public static PBConfig fetchByPrimaryKey(long configId)
        throws SystemException {
        return getPersistence().fetchByPrimaryKey(configId);
    }

    public static PBConfig findByG_N(long groupId, String name)
        throws NoSuchConfigException, SystemException {
        return getPersistence().findByG_N(groupId, name);
    }

    public static PBConfig fetchByG_N(long groupId, String name)
        throws SystemException {
        return getPersistence().fetchByG_N(groupId, name);
    }

    /**
     * The retrieveFromCache flag is handed unchanged to the three-argument fetchByG_N of the
     * persistence.
     */
    public static PBConfig fetchByG_N(long groupId, String name,
        boolean retrieveFromCache) throws SystemException {
        return getPersistence().fetchByG_N(groupId, name, retrieveFromCache);
    }

    public static List<PBConfig> findByCompanyId(long companyId)
        throws SystemException {
        return getPersistence().findByCompanyId(companyId);
    }

    public static List<PBConfig> findByCompanyId(long companyId, int start,
        int end) throws SystemException {
        return getPersistence().findByCompanyId(companyId, start, end);
    }

    public static List<PBConfig> findByCompanyId(long companyId, int start,
        int end, OrderByComparator orderByComparator)
        throws SystemException {
        return getPersistence()
                   .findByCompanyId(companyId, start, end, orderByComparator);
    }

    public static PBConfig findByCompanyId_First(long companyId,
        OrderByComparator orderByComparator)
        throws NoSuchConfigException, SystemException {
        return getPersistence()
                   .findByCompanyId_First(companyId, orderByComparator);
    }

    public static PBConfig findByCompanyId_Last(long companyId,
        OrderByComparator orderByComparator)
        throws NoSuchConfigException, SystemException {
        return getPersistence()
                   .findByCompanyId_Last(companyId, orderByComparator);
    }

    /**
     * Forwards configId, companyId and the comparator to the persistence's neighbour lookup and
     * returns its array as is.
     */
    public static PBConfig[] findByCompanyId_PrevAndNext(long configId,
        long companyId, OrderByComparator orderByComparator)
        throws NoSuchConfigException, SystemException {
        return getPersistence()
                   .findByCompanyId_PrevAndNext(configId, companyId,
            orderByComparator);
    }

    public static List<PBConfig> findByGroupId(long groupId)
        throws SystemException {
        return getPersistence().findByGroupId(groupId);
    }

    public static List<PBConfig> findByGroupId(long groupId, int start, int end)
        throws SystemException {
        return getPersistence().findByGroupId(groupId, start, end);
    }

    public static List<PBConfig> findByGroupId(long groupId, int start,
        int end, OrderByComparator orderByComparator)
        throws SystemException {
        return getPersistence()
                   .findByGroupId(groupId, start, end, orderByComparator);
    }

    public static PBConfig findByGroupId_First(long groupId,
        OrderByComparator orderByComparator)
        throws NoSuchConfigException, SystemException {
        return getPersistence()
                   .findByGroupId_First(groupId, orderByComparator);
    }

    public static PBConfig findByGroupId_Last(long groupId,
        OrderByComparator orderByComparator)
        throws NoSuchConfigException, SystemException {
        return getPersistence().findByGroupId_Last(groupId, orderByComparator);
    }

    public static PBConfig[] findByGroupId_PrevAndNext(long configId,
        long groupId, OrderByComparator orderByComparator)
        throws NoSuchConfigException, SystemException {
        return getPersistence()
                   .findByGroupId_PrevAndNext(configId, groupId,
            orderByComparator);
    }

    public static List<PBConfig> findAll() throws SystemException {
        return getPersistence().findAll();
    }

    public static List<PBConfig> findAll(int start, int end)
        throws SystemException {
        return getPersistence().findAll(start, end);
    }

    public static List<PBConfig> findAll(int start, int end,
        OrderByComparator orderByComparator) throws SystemException {
        return getPersistence().findAll(start, end, orderByComparator);
    }

    /**
     * Returns nothing; the only results a caller sees are the declared exceptions.
     */
    public static void removeByG_N(long groupId, String name)
        throws NoSuchConfigException, SystemException {
        getPersistence().removeByG_N(groupId, name);
    }

    public static void removeByCompanyId(long companyId)
        throws SystemException {
        getPersistence().removeByCompanyId(companyId);
    }

    public static void removeByGroupId(long groupId) throws SystemException {
        getPersistence().removeByGroupId(groupId);
    }

    /**
     * Forwards straight to removeAll on the shared persistence, so it reaches every caller that
     * uses this class.
     */
    public static void removeAll() throws SystemException {
        getPersistence().removeAll();
    }

    public static int countByG_N(long groupId, String name)
        throws SystemException {
        return getPersistence().countByG_N(groupId, name);
    }

    public static int countByCompanyId(long companyId)
        throws SystemException {
        return getPersistence().countByCompanyId(companyId);
    }

    public static int countByGroupId(long groupId) throws SystemException {
        return getPersistence().countByGroupId(groupId);
    }

    /**
     * Count of all rows as an int, from the same shared persistence as the filtered counts.
     */
    public static int countAll() throws SystemException {
        return getPersistence().countAll();
    }

    /**
     * Lazily resolves the shared persistence. Each call tests the field for null first, so if the
     * lookup hands back null the field stays null and the next call repeats the lookup; once a
     * non-null object is stored, later calls return it without another lookup.
     */
    public static PBConfigPersistence getPersistence() {
        if (_persistence == null) {
            // The cast to PBConfigPersistence throws ClassCastException if the located bean does
            // not implement the interface, so a wrong bean fails here on first use.
            _persistence = (PBConfigPersistence) PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    PBConfigPersistence.class.getName());

            // Registers the field name with ReferenceRegistry right after assignment, so the
            // registration sits with the stored reference.
            ReferenceRegistry.registerReference(PBConfigUtil.class,
                "_persistence");
        }

        return _persistence;
    }

    /**
     * Although an instance method, it writes the static field, so the injected persistence
     * replaces any located one for all static callers; a PBConfigUtil instance is needed to call
     * it.
     */
    public void setPersistence(PBConfigPersistence persistence) {
        _persistence = persistence;

        ReferenceRegistry.registerReference(PBConfigUtil.class, "_persistence");
    }
}
