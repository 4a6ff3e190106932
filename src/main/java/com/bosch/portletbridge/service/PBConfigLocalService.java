/*
 * Declares the local service operations for PBConfig records: create, add, update and delete,
 * single and paged reads, dynamic queries, and lookups by company, by group, or by group plus
 * name. The interface-level @Transactional makes every method roll back on PortalException or
 * SystemException. The read methods override it to join an existing transaction if there is one
 * and otherwise run read-only without one.
 */
package com.bosch.portletbridge.service;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Propagation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.model.PersistedModel;
import com.liferay.portal.service.PersistedModelLocalService;

import java.io.Serializable;
import java.util.List;

/**
 * The interface for the p b config local service.
 * 
 * <p>
 * The <code>@Transactional</code> annotations define the transaction logic
 * of each method.
 * </p>
 */
@Transactional(isolation = Isolation.PORTAL, rollbackFor = {
		PortalException.class, SystemException.class })
public interface PBConfigLocalService extends PersistedModelLocalService {
	public PBConfig addPBConfig(PBConfig pbConfig) throws SystemException;

	// Takes only a primary key and declares no checked exception, unlike the add, update and
	// delete methods.
	public PBConfig createPBConfig(long configId);

	// Deleting by primary key also declares PortalException, while the model-instance overload
	// below declares only SystemException.
	public void deletePBConfig(long configId) throws PortalException,
			SystemException;

	public void deletePBConfig(PBConfig pbConfig) throws SystemException;

	public List dynamicQuery(DynamicQuery dynamicQuery)
			throws SystemException;

	// Same query with a start and end range; the next overload adds an ordering comparator.
	public List dynamicQuery(DynamicQuery dynamicQuery, int start, int end)
			throws SystemException;

	public List dynamicQuery(DynamicQuery dynamicQuery, int start, int end,
			OrderByComparator orderByComparator) throws SystemException;

	public long dynamicQueryCount(DynamicQuery dynamicQuery)
			throws SystemException;

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public PBConfig getPBConfig(long configId) throws PortalException,
			SystemException;

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
			throws PortalException, SystemException;

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public List<PBConfig> getPBConfigs(int start, int end)
			throws SystemException;

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public int getPBConfigsCount() throws SystemException;

	public PBConfig updatePBConfig(PBConfig pbConfig) throws SystemException;

	public PBConfig updatePBConfig(PBConfig pbConfig, boolean merge)
			throws SystemException;

	/**
	 * Returns the Spring bean ID for this bean.
	 * 
	 * @return the Spring bean ID for this bean
	 */
	public java.lang.String getBeanIdentifier();

	/**
	 * Sets the Spring bean ID for this bean.
	 * 
	 * @param beanIdentifier
	 *            the Spring bean ID for this bean
	 */
	public void setBeanIdentifier(java.lang.String beanIdentifier);

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public List<PBConfig> getCompanyConfigs(long companyId)
			throws SystemException;

	// Declares NoSuchConfigException instead of the SystemException the other readers declare, so
	// callers must handle that checked exception.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public PBConfig getConfig(long groupId, String name)
			throws NoSuchConfigException;

	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public List<PBConfig> getGroupConfigs(long groupId)
			throws SystemException;

	// Has no @Transactional override, so it runs under the interface-level rule, and it declares
	// no checked exception.
	public boolean setupConfig();

}
