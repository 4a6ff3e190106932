/*
 * Declares the persistence contract for PBConfig entities on top of Liferay's BasePersistence. It
 * covers creation, update and removal by primary key, and lookups by groupId plus name (G_N), by
 * companyId, by groupId or across all rows, each with matching remove and count operations and
 * methods that put results into a cache. The find variants declare NoSuchConfigException while the
 * fetch variants do not, so a caller chooses between an exception and a return value on a miss.
 * PBConfigUtil locates an implementation of this interface at runtime and forwards its static
 * calls to it.
 */
package com.bosch.portletbridge.service.persistence;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.service.persistence.BasePersistence;

import java.util.List;

public interface PBConfigPersistence extends BasePersistence<PBConfig> {
    public void cacheResult(PBConfig config);

    /**
     * List form of cacheResult, used where a whole query result is cached at once rather than one
     * entity per call.
     */
    public void cacheResult(List<PBConfig> configs);

    public PBConfig create(long configId);

    public PBConfig remove(long configId) throws NoSuchConfigException, SystemException;

    /**
     * Declared next to the update(config, merge) inherited from BasePersistence and taking the
     * same merge flag; PBConfigUtil exposes both, so both must be implemented.
     */
    public PBConfig updateImpl(PBConfig config, boolean merge) throws SystemException;

    public PBConfig findByPrimaryKey(long configId) throws NoSuchConfigException, SystemException;

    public PBConfig fetchByPrimaryKey(long configId) throws SystemException;

    public PBConfig findByG_N(long groupId, String name) throws NoSuchConfigException, SystemException;

    public PBConfig fetchByG_N(long groupId, String name) throws SystemException;

    /**
     * Adds the retrieveFromCache flag to the two-argument fetchByG_N.
     */
    public PBConfig fetchByG_N(long groupId, String name, boolean retrieveFromCache) throws SystemException;

    public List<PBConfig> findByCompanyId(long companyId) throws SystemException;

    /**
     * The start and end arguments select a window of the matching rows instead of the whole list.
     */
    public List<PBConfig> findByCompanyId(long companyId, int start, int end) throws SystemException;

    public List<PBConfig> findByCompanyId(long companyId, int start, int end, OrderByComparator orderByComparator) throws SystemException;

    public PBConfig findByCompanyId_First(long companyId, OrderByComparator orderByComparator) throws NoSuchConfigException, SystemException;

    public PBConfig findByCompanyId_Last(long companyId, OrderByComparator orderByComparator) throws NoSuchConfigException, SystemException;

    /**
     * Returns an array built around the row with configId among the rows of companyId, placed by
     * the comparator's order.
     */
    public PBConfig[] findByCompanyId_PrevAndNext(long configId, long companyId, OrderByComparator orderByComparator) throws NoSuchConfigException, SystemException;

    public List<PBConfig> findByGroupId(long groupId) throws SystemException;

    public List<PBConfig> findByGroupId(long groupId, int start, int end) throws SystemException;

    public List<PBConfig> findByGroupId(long groupId, int start, int end, OrderByComparator orderByComparator) throws SystemException;

    public PBConfig findByGroupId_First(long groupId, OrderByComparator orderByComparator) throws NoSuchConfigException, SystemException;

    public PBConfig findByGroupId_Last(long groupId, OrderByComparator orderByComparator) throws NoSuchConfigException, SystemException;

    public PBConfig[] findByGroupId_PrevAndNext(long configId, long groupId, OrderByComparator orderByComparator) throws NoSuchConfigException, SystemException;

    public List<PBConfig> findAll() throws SystemException;

    public List<PBConfig> findAll(int start, int end) throws SystemException;

    public List<PBConfig> findAll(int start, int end, OrderByComparator orderByComparator) throws SystemException;

    /**
     * Unlike removeByCompanyId and removeByGroupId, this single-row removal also declares
     * NoSuchConfigException.
     */
    public void removeByG_N(long groupId, String name) throws NoSuchConfigException, SystemException;

    public void removeByCompanyId(long companyId) throws SystemException;

    public void removeByGroupId(long groupId) throws SystemException;

    public void removeAll() throws SystemException;

    public int countByG_N(long groupId, String name) throws SystemException;

    public int countByCompanyId(long companyId) throws SystemException;

    public int countByGroupId(long groupId) throws SystemException;

    public int countAll() throws SystemException;

    /**
     * Declares only SystemException, unlike remove(long), which also declares
     * NoSuchConfigException for an unknown key.
     */
    public PBConfig remove(PBConfig config) throws SystemException;
}
