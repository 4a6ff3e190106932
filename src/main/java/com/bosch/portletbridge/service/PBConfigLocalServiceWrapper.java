package com.bosch.portletbridge.service;

import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;

/**
 * <p>
 * This class is a wrapper for {@link PBConfigLocalService}.
 * </p>
 *
 * @see       PBConfigLocalService
 */
public class PBConfigLocalServiceWrapper implements PBConfigLocalService {
    /**
     * Every call goes to this delegate without a null check, so a null here fails with a
     * NullPointerException at first use, not at construction.
     */
    private PBConfigLocalService _pbConfigLocalService;

    public PBConfigLocalServiceWrapper(
        PBConfigLocalService pbConfigLocalService) {
        // Only the reference is stored. The wrapper adds no behavior of its own to any call.
        _pbConfigLocalService = pbConfigLocalService;
    }

    /**
    * Adds the p b config to the database.
    *
    * @param pbConfig the p b config
    * @return the p b config that was added
    * @throws SystemException if a system exception occurred
    */
    public com.bosch.portletbridge.model.PBConfig addPBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig)
        throws com.liferay.portal.kernel.exception.SystemException {
        return _pbConfigLocalService.addPBConfig(pbConfig);
    }

    /**
    * Creates a new p b config with the primary key. Does not add the p b config to the database.
    *
    * @param configId the primary key for the new p b config
    * @return the new p b config
    */
    public com.bosch.portletbridge.model.PBConfig createPBConfig(long configId) {
        return _pbConfigLocalService.createPBConfig(configId);
    }

    /**
    * Deletes the p b config with the primary key from the database.
    *
    * @param configId the primary key of the p b config
    * @throws PortalException if a p b config with the primary key could not be found
    * @throws SystemException if a system exception occurred
    */
    public void deletePBConfig(long configId)
        throws com.liferay.portal.kernel.exception.PortalException,
            com.liferay.portal.kernel.exception.SystemException {
        _pbConfigLocalService.deletePBConfig(configId);
    }

    /**
    * Deletes the p b config from the database.
    *
    * @param pbConfig the p b config
    * @throws SystemException if a system exception occurred
    */
    public void deletePBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig)
        throws com.liferay.portal.kernel.exception.SystemException {
        _pbConfigLocalService.deletePBConfig(pbConfig);
    }

    /**
    * Performs a dynamic query on the database and returns the matching rows.
    *
    * @param dynamicQuery the dynamic query
    * @return the matching rows
    * @throws SystemException if a system exception occurred
    */
    @SuppressWarnings("rawtypes")
    public java.util.List dynamicQuery(DynamicQuery dynamicQuery)
        throws com.liferay.portal.kernel.exception.SystemException {
        // Raw List, so callers must cast each element themselves.
        return _pbConfigLocalService.dynamicQuery(dynamicQuery);
    }

    /**
    * Performs a dynamic query on the database and returns a range of the matching rows.
    *
    * @param dynamicQuery the dynamic query
    * @param start the lower bound of the range of model instances
    * @param end the upper bound of the range of model instances (not inclusive)
    * @return the range of matching rows
    * @throws SystemException if a system exception occurred
    */
    @SuppressWarnings("rawtypes")
    public java.util.List dynamicQuery(DynamicQuery dynamicQuery, int start,
        int end) throws com.liferay.portal.kernel.exception.SystemException {
        // Because end is exclusive, start 0 and end 20 return at most 20 rows.
        return _pbConfigLocalService.dynamicQuery(dynamicQuery, start, end);
    }

    /**
    * Performs a dynamic query on the database and returns an ordered range of the matching rows.
    *
    * @param dynamicQuery the dynamic query
    * @param start the lower bound of the range of model instances
    * @param end the upper bound of the range of model instances (not inclusive)
    * @param orderByComparator the comparator to order the results by
    * @return the ordered range of matching rows
    * @throws SystemException if a system exception occurred
    */
    @SuppressWarnings("rawtypes")
    public java.util.List dynamicQuery(DynamicQuery dynamicQuery, int start,
        int end,
        com.liferay.portal.kernel.util.OrderByComparator orderByComparator)
        throws com.liferay.portal.kernel.exception.SystemException {
        // Uses the same range rule as above, with orderByComparator passed through unchanged.
        return _pbConfigLocalService.dynamicQuery(dynamicQuery, start, end,
            orderByComparator);
    }

    /**
    * Returns the number of rows that match the dynamic query.
    *
    * @param dynamicQuery the dynamic query
    * @return the number of rows that match the dynamic query
    * @throws SystemException if a system exception occurred
    */
    public long dynamicQueryCount(DynamicQuery dynamicQuery)
        throws com.liferay.portal.kernel.exception.SystemException {
        // Returns a long, whereas getPBConfigsCount returns an int.
        return _pbConfigLocalService.dynamicQueryCount(dynamicQuery);
    }

    /**
    * Returns the p b config with the primary key.
    *
    * @param configId the primary key of the p b config
    * @return the p b config
    * @throws PortalException if a p b config with the primary key could not be found
    * @throws SystemException if a system exception occurred
    */
    public com.bosch.portletbridge.model.PBConfig getPBConfig(long configId)
        throws com.liferay.portal.kernel.exception.PortalException,
            com.liferay.portal.kernel.exception.SystemException {
        return _pbConfigLocalService.getPBConfig(configId);
    }

    /**
     * Takes the key as a Serializable, not a long, and returns the general PersistedModel type
     * instead of PBConfig.
     */
    public com.liferay.portal.model.PersistedModel getPersistedModel(
        java.io.Serializable primaryKeyObj)
        throws com.liferay.portal.kernel.exception.PortalException,
            com.liferay.portal.kernel.exception.SystemException {
        return _pbConfigLocalService.getPersistedModel(primaryKeyObj);
    }

    /**
    * Returns a range of all the p b configs.
    *
    * @param start the lower bound of the range of p b configs
    * @param end the upper bound of the range of p b configs (not inclusive)
    * @return the range of p b configs
    * @throws SystemException if a system exception occurred
    */
    public java.util.List<PBConfig> getPBConfigs(int start, int end)
        throws com.liferay.portal.kernel.exception.SystemException {
        // Start 20 and end 40 give the second page of 20 configs.
        return _pbConfigLocalService.getPBConfigs(start, end);
    }

    /**
    * Returns the number of p b configs.
    *
    * @return the number of p b configs
    * @throws SystemException if a system exception occurred
    */
    public int getPBConfigsCount()
        throws com.liferay.portal.kernel.exception.SystemException {
        return _pbConfigLocalService.getPBConfigsCount();
    }

    /**
    * Updates the p b config in the database or adds it if it does not yet exist.
    *
    * @param pbConfig the p b config
    * @return the p b config that was updated
    * @throws SystemException if a system exception occurred
    */
    public com.bosch.portletbridge.model.PBConfig updatePBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig)
        throws com.liferay.portal.kernel.exception.SystemException {
        return _pbConfigLocalService.updatePBConfig(pbConfig);
    }

    /**
    * Updates the p b config in the database or adds it if it does not yet exist.
    *
    * @param pbConfig the p b config
    * @param merge whether to merge the p b config with the current session
    * @return the p b config that was updated
    * @throws SystemException if a system exception occurred
    */
    public com.bosch.portletbridge.model.PBConfig updatePBConfig(
        com.bosch.portletbridge.model.PBConfig pbConfig, boolean merge)
        throws com.liferay.portal.kernel.exception.SystemException {
        // The merge flag is passed through unchanged. The one-argument overload leaves that choice
        // to the wrapped service.
        return _pbConfigLocalService.updatePBConfig(pbConfig, merge);
    }

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public java.lang.String getBeanIdentifier() {
        return _pbConfigLocalService.getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        _pbConfigLocalService.setBeanIdentifier(beanIdentifier);
    }

    /**
     * Scoped by company id, while getGroupConfigs below is scoped by group id.
     */
    public java.util.List<PBConfig> getCompanyConfigs(long companyId)
        throws com.liferay.portal.kernel.exception.SystemException {
        return _pbConfigLocalService.getCompanyConfigs(companyId);
    }

    /**
     * The only method here that declares NoSuchConfigException and not SystemException.
     */
    public com.bosch.portletbridge.model.PBConfig getConfig(long groupId,
        java.lang.String pbConfigName)
        throws com.bosch.portletbridge.NoSuchConfigException {
        return _pbConfigLocalService.getConfig(groupId, pbConfigName);
    }

    public java.util.List<PBConfig> getGroupConfigs(long groupId)
        throws com.liferay.portal.kernel.exception.SystemException {
        return _pbConfigLocalService.getGroupConfigs(groupId);
    }

    /**
     * Takes no arguments and declares no checked exception. The boolean is returned exactly as the
     * delegate gives it.
     */
    public boolean setupConfig() {
        return _pbConfigLocalService.setupConfig();
    }

    /**
     * Returns the current delegate, which setWrappedPBConfigLocalService may have replaced since
     * construction.
     */
    public PBConfigLocalService getWrappedPBConfigLocalService() {
        return _pbConfigLocalService;
    }

    /**
     * Every later call on this wrapper goes to the new delegate, including calls from holders of
     * an existing reference to the wrapper.
     */
    public void setWrappedPBConfigLocalService(
        PBConfigLocalService pbConfigLocalService) {
        _pbConfigLocalService = pbConfigLocalService;
    }
}
