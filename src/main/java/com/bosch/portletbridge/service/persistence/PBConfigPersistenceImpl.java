/*
 * Stores, loads, counts and deletes PBConfig entities through HQL sessions, with two in-memory
 * maps in front of the database: one maps a primary key to a cache model, the other maps a
 * "groupId_name" key to a primary key. Lookups by primary key and by group and name read these
 * maps first, and fill them after a database hit. Every list query through _find caches each row
 * it returns. Saves and removes open and close a session per call, then refresh or drop the cache
 * entries. Every finder and count builds its HQL from a shared select or count prefix plus a WHERE
 * fragment, binding its arguments by position.
 */
package com.bosch.portletbridge.service.persistence;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.model.impl.PBConfigImpl;
import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryPos;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.StringBundler;
import com.liferay.portal.model.CacheModel;
import com.liferay.portal.service.persistence.impl.BasePersistenceImpl;

import java.io.Serializable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The persistence implementation for the PBConfig service. Queries run as HQL
 * through the portal's session factory; entities are kept in a cache by
 * primary key and by group and name.
 *
 * @see PBConfigPersistence
 * @see PBConfigUtil
 */
public class PBConfigPersistenceImpl extends BasePersistenceImpl<PBConfig>
	implements PBConfigPersistence {

	/**
	 * Clearing first drops the group/name key of any older cached copy before the new keys go in.
	 * For example, a config cached under "201_first" that is renamed to "renamed" and updated
	 * loses "201_first" and gains "201_renamed". Without this, a lookup by the old name would
	 * still find the config.
	 */
	public void cacheResult(PBConfig config) {
		clearCache(config);

		// The cache stores the cache model rather than the entity, and each read rebuilds an
		// entity with toEntityModel.
		_entityCache.put(config.getPrimaryKey(), config.toCacheModel());
		_finderCacheG_N.put(
			_getG_NKey(config.getGroupId(), config.getName()),
			config.getPrimaryKey());
	}

	public void cacheResult(List<PBConfig> configs) {
		for (PBConfig config : configs) {
			cacheResult(config);
		}
	}

	@Override
	public void clearCache() {
		// After this, every lookup goes to the database until results are cached again.
		_entityCache.clear();
		_finderCacheG_N.clear();
	}

	@Override
	public void clearCache(PBConfig config) {
		// The cached copy, if there is one, may carry a different group or name than the passed
		// config, so its key is removed here.
		CacheModel<PBConfig> cacheModel = _entityCache.remove(
			config.getPrimaryKey());

		if (cacheModel != null) {
			PBConfig cachedConfig = cacheModel.toEntityModel();

			_finderCacheG_N.remove(
				_getG_NKey(cachedConfig.getGroupId(), cachedConfig.getName()));
		}

		// The key built from the passed config's current values is removed too, which covers a
		// config that was never cached.
		_finderCacheG_N.remove(
			_getG_NKey(config.getGroupId(), config.getName()));
	}

	/**
	 * The new flag makes updateImpl save the entity instead of updating it. Nothing is stored or
	 * cached until update runs.
	 */
	public PBConfig create(long configId) {
		PBConfig config = new PBConfigImpl();

		config.setNew(true);
		config.setPrimaryKey(configId);

		return config;
	}

	@Override
	public PBConfig remove(Serializable primaryKey)
		throws NoSuchConfigException, SystemException {

		// Only Long keys work: another key type throws ClassCastException, and null throws
		// NullPointerException on unboxing.
		return remove(((Long)primaryKey).longValue());
	}

	public PBConfig remove(long configId)
		throws NoSuchConfigException, SystemException {

		// An unknown id throws NoSuchConfigException instead of returning null. The loaded entity
		// then goes to the inherited remove(PBConfig).
		return remove(findByPrimaryKey(configId));
	}

	@Override
	protected PBConfig removeImpl(PBConfig config) throws SystemException {
		Session session = null;

		try {
			session = openSession();

			// The row is read again inside this session so the delete acts on the instance this
			// session loaded. If the row is already gone, nothing is deleted and no error is
			// raised.
			Object persistedConfig = session.get(
				PBConfigImpl.class, config.getPrimaryKeyObj());

			if (persistedConfig != null) {
				session.delete(persistedConfig);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// This runs only after the session closes without an exception, and it runs whether or not
		// a row existed.
		clearCache(config);

		return config;
	}

	@Override
	public PBConfig updateImpl(PBConfig config, boolean merge)
		throws SystemException {

		Session session = null;

		try {
			session = openSession();

			// A new entity is saved once, and its flag is then cleared so later updates take the
			// merge or saveOrUpdate path. The merge argument chooses between those two.
			if (config.isNew()) {
				session.save(config);

				config.setNew(false);
			}
			else if (merge) {
				session.merge(config);
			}
			else {
				session.saveOrUpdate(config);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// Caching the written config also drops any keys of an earlier cached copy, because
		// cacheResult clears first.
		cacheResult(config);

		return config;
	}

	@Override
	public PBConfig findByPrimaryKey(Serializable primaryKey)
		throws NoSuchConfigException, SystemException {

		return findByPrimaryKey(((Long)primaryKey).longValue());
	}

	public PBConfig findByPrimaryKey(long configId)
		throws NoSuchConfigException, SystemException {

		// This reuses the cache-first fetch and turns its null into NoSuchConfigException, whose
		// message carries the id.
		PBConfig config = fetchByPrimaryKey(configId);

		if (config == null) {
			throw new NoSuchConfigException(
				"No PBConfig exists with the primary key " + configId);
		}

		return config;
	}

	@Override
	public PBConfig fetchByPrimaryKey(Serializable primaryKey)
		throws SystemException {

		return fetchByPrimaryKey(((Long)primaryKey).longValue());
	}

	public PBConfig fetchByPrimaryKey(long configId) throws SystemException {
		// A cache hit returns without opening a session.
		CacheModel<PBConfig> cacheModel = _entityCache.get(configId);

		if (cacheModel != null) {
			return cacheModel.toEntityModel();
		}

		Session session = null;

		PBConfig config = null;

		try {
			session = openSession();

			config = (PBConfig)session.get(PBConfigImpl.class, configId);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// A missing row is not cached, so repeated misses query the database each time.
		if (config != null) {
			cacheResult(config);
		}

		return config;
	}

	public PBConfig findByG_N(long groupId, String name)
		throws NoSuchConfigException, SystemException {

		// This throws instead of returning null; the message lists both parts of the key.
		PBConfig config = fetchByG_N(groupId, name);

		if (config == null) {
			throw new NoSuchConfigException(
				"No PBConfig exists with the key {groupId=" + groupId +
					", name=" + name + "}");
		}

		return config;
	}

	public PBConfig fetchByG_N(long groupId, String name)
		throws SystemException {

		return fetchByG_N(groupId, name, true);
	}

	/**
	 * With retrieveFromCache set to false, both maps are skipped and the database is always
	 * queried.
	 */
	public PBConfig fetchByG_N(
			long groupId, String name, boolean retrieveFromCache)
		throws SystemException {

		if (retrieveFromCache) {
			Long configId = _finderCacheG_N.get(_getG_NKey(groupId, name));

			// A key whose entity entry has since been removed falls through to the query.
			if (configId != null) {
				CacheModel<PBConfig> cacheModel = _entityCache.get(configId);

				if (cacheModel != null) {
					return cacheModel.toEntityModel();
				}
			}
		}

		// The query is limited to the first row in configId order, so if several rows share a
		// group and name, the lowest configId wins. Going through _find also caches the row under
		// its group/name key.
		List<PBConfig> configs = _find(
			_FINDER_G_N, new Object[] {groupId, name}, 0, 1, null);

		if (configs.isEmpty()) {
			return null;
		}

		return configs.get(0);
	}

	public List<PBConfig> findByCompanyId(long companyId)
		throws SystemException {

		// QueryUtil.ALL_POS for both start and end returns every matching row.
		return findByCompanyId(
			companyId, QueryUtil.ALL_POS, QueryUtil.ALL_POS, null);
	}

	public List<PBConfig> findByCompanyId(long companyId, int start, int end)
		throws SystemException {

		return findByCompanyId(companyId, start, end, null);
	}

	public List<PBConfig> findByCompanyId(
			long companyId, int start, int end,
			OrderByComparator orderByComparator)
		throws SystemException {

		return _find(
			_FINDER_COMPANY_ID, new Object[] {companyId}, start, end,
			orderByComparator);
	}

	public PBConfig findByCompanyId_First(
			long companyId, OrderByComparator orderByComparator)
		throws NoSuchConfigException, SystemException {

		return _first(
			findByCompanyId(companyId, 0, 1, orderByComparator),
			"companyId=" + companyId);
	}

	public PBConfig findByCompanyId_Last(
			long companyId, OrderByComparator orderByComparator)
		throws NoSuchConfigException, SystemException {

		// The count and the range query run separately. The range from count - 1 to count selects
		// the last row in the given order. For example, a count of 3 gives start 2 and end 3. A
		// count of 0 gives start 0 and end 0, which is an empty list and so raises
		// NoSuchConfigException.
		int count = countByCompanyId(companyId);

		return _first(
			findByCompanyId(
				companyId, Math.max(count - 1, 0), count, orderByComparator),
			"companyId=" + companyId);
	}

	public PBConfig[] findByCompanyId_PrevAndNext(
			long configId, long companyId, OrderByComparator orderByComparator)
		throws NoSuchConfigException, SystemException {

		// An unknown configId throws before the list is loaded. The whole company list is then
		// read in order so the neighbours can be found.
		PBConfig config = findByPrimaryKey(configId);

		return _prevAndNext(
			config,
			findByCompanyId(
				companyId, QueryUtil.ALL_POS, QueryUtil.ALL_POS,
				orderByComparator));
	}

	public List<PBConfig> findByGroupId(long groupId) throws SystemException {
		return findByGroupId(
			groupId, QueryUtil.ALL_POS, QueryUtil.ALL_POS, null);
	}

	public List<PBConfig> findByGroupId(long groupId, int start, int end)
		throws SystemException {

		return findByGroupId(groupId, start, end, null);
	}

	public List<PBConfig> findByGroupId(
			long groupId, int start, int end,
			OrderByComparator orderByComparator)
		throws SystemException {

		return _find(
			_FINDER_GROUP_ID, new Object[] {groupId}, start, end,
			orderByComparator);
	}

	public PBConfig findByGroupId_First(
			long groupId, OrderByComparator orderByComparator)
		throws NoSuchConfigException, SystemException {

		return _first(
			findByGroupId(groupId, 0, 1, orderByComparator),
			"groupId=" + groupId);
	}

	public PBConfig findByGroupId_Last(
			long groupId, OrderByComparator orderByComparator)
		throws NoSuchConfigException, SystemException {

		int count = countByGroupId(groupId);

		return _first(
			findByGroupId(
				groupId, Math.max(count - 1, 0), count, orderByComparator),
			"groupId=" + groupId);
	}

	public PBConfig[] findByGroupId_PrevAndNext(
			long configId, long groupId, OrderByComparator orderByComparator)
		throws NoSuchConfigException, SystemException {

		PBConfig config = findByPrimaryKey(configId);

		return _prevAndNext(
			config,
			findByGroupId(
				groupId, QueryUtil.ALL_POS, QueryUtil.ALL_POS,
				orderByComparator));
	}

	public List<PBConfig> findAll() throws SystemException {
		return findAll(QueryUtil.ALL_POS, QueryUtil.ALL_POS, null);
	}

	public List<PBConfig> findAll(int start, int end) throws SystemException {
		return findAll(start, end, null);
	}

	public List<PBConfig> findAll(
			int start, int end, OrderByComparator orderByComparator)
		throws SystemException {

		// A null WHERE fragment with no arguments selects every row.
		return _find(null, new Object[0], start, end, orderByComparator);
	}

	public void removeByG_N(long groupId, String name)
		throws NoSuchConfigException, SystemException {

		// This throws NoSuchConfigException when no config has this group and name.
		remove(findByG_N(groupId, name));
	}

	public void removeByCompanyId(long companyId) throws SystemException {
		// All matching rows are loaded first, then each is passed to remove(PBConfig). A failure
		// part way through leaves the earlier removals done.
		for (PBConfig config : findByCompanyId(companyId)) {
			remove(config);
		}
	}

	public void removeByGroupId(long groupId) throws SystemException {
		for (PBConfig config : findByGroupId(groupId)) {
			remove(config);
		}
	}

	public void removeAll() throws SystemException {
		for (PBConfig config : findAll()) {
			remove(config);
		}
	}

	public int countByG_N(long groupId, String name) throws SystemException {
		return _count(_FINDER_G_N, new Object[] {groupId, name});
	}

	public int countByCompanyId(long companyId) throws SystemException {
		return _count(_FINDER_COMPANY_ID, new Object[] {companyId});
	}

	public int countByGroupId(long groupId) throws SystemException {
		return _count(_FINDER_GROUP_ID, new Object[] {groupId});
	}

	public int countAll() throws SystemException {
		return _count(null, new Object[0]);
	}

	/**
	 * The count query is the count prefix plus an optional WHERE fragment. Its single Long result
	 * is narrowed to int.
	 */
	private int _count(String where, Object[] args) throws SystemException {
		Session session = null;

		try {
			session = openSession();

			StringBundler query = new StringBundler(2);

			query.append(_SQL_COUNT_PBCONFIG);

			if (where != null) {
				query.append(where);
			}

			Query q = session.createQuery(query.toString());

			_addArgs(q, args);

			return ((Long)q.uniqueResult()).intValue();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	/**
	 * The HQL is built in a fixed order: select, WHERE, ORDER BY. With no comparator, rows are
	 * sorted by configId ascending, which keeps paging and the first, last and prev/next helpers
	 * in a stable order.
	 */
	@SuppressWarnings("unchecked")
	private List<PBConfig> _find(
			String where, Object[] args, int start, int end,
			OrderByComparator orderByComparator)
		throws SystemException {

		Session session = null;

		List<PBConfig> list = null;

		try {
			session = openSession();

			StringBundler query = new StringBundler(4);

			query.append(_SQL_SELECT_PBCONFIG);

			if (where != null) {
				query.append(where);
			}

			if (orderByComparator != null) {
				// The alias prefix turns the comparator's field names into pbConfig.<field>.
				appendOrderByComparator(
					query, _ORDER_BY_ENTITY_ALIAS, orderByComparator);
			}
			else {
				query.append(_ORDER_BY_CONFIG_ID);
			}

			Query q = session.createQuery(query.toString());

			_addArgs(q, args);

			// The start and end range is applied through the dialect; ALL_POS returns the full
			// result.
			list = (List<PBConfig>)QueryUtil.list(
				q, getDialect(), start, end);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// Each returned row is cached by key and by group and name, including rows from company,
		// group and full-table queries.
		cacheResult(list);

		return list;
	}

	private void _addArgs(Query q, Object[] args) {
		QueryPos qPos = QueryPos.getInstance(q);

		// Arguments are bound by position, so their order must match the ? marks in the fragment;
		// for G_N, groupId comes before name.
		for (Object arg : args) {
			qPos.add(arg);
		}
	}

	private PBConfig _first(List<PBConfig> list, String key)
		throws NoSuchConfigException {

		if (list.isEmpty()) {
			throw new NoSuchConfigException(
				"No PBConfig exists with the key {" + key + "}");
		}

		return list.get(0);
	}

	/**
	 * For example, group 201 and name "first" give "201_first". By string concatenation, a null
	 * name becomes "201_null".
	 */
	private String _getG_NKey(long groupId, String name) {
		return groupId + "_" + name;
	}

	private PBConfig[] _prevAndNext(PBConfig config, List<PBConfig> list) {
		// indexOf compares with equals. A config that is not in the list gives -1, and then only
		// the middle slot is filled.
		int index = list.indexOf(config);

		PBConfig[] array = new PBConfigImpl[3];

		// Index 0 has no previous entry, so slot 0 stays null.
		if (index > 0) {
			array[0] = list.get(index - 1);
		}

		array[1] = config;

		// The last index has no next entry. For a list ordered second, first with config second at
		// index 0, the result is {null, second, first}.
		if ((index >= 0) && (index < (list.size() - 1))) {
			array[2] = list.get(index + 1);
		}

		return array;
	}

	/**
	 * Each fragment starts with a space so it can be appended directly to the select or count
	 * prefix, and it uses that prefix's pbConfig alias.
	 */
	private static final String _FINDER_COMPANY_ID =
		" WHERE pbConfig.companyId = ?";

	private static final String _FINDER_G_N =
		" WHERE pbConfig.groupId = ? AND pbConfig.name = ?";

	private static final String _FINDER_GROUP_ID =
		" WHERE pbConfig.groupId = ?";

	private static final String _ORDER_BY_CONFIG_ID =
		" ORDER BY pbConfig.configId ASC";

	private static final String _ORDER_BY_ENTITY_ALIAS = "pbConfig.";

	private static final String _SQL_COUNT_PBCONFIG =
		"SELECT COUNT(pbConfig) FROM PBConfigImpl pbConfig";

	private static final String _SQL_SELECT_PBCONFIG =
		"SELECT pbConfig FROM PBConfigImpl pbConfig";

	/**
	 * Both maps belong to this instance and are shared by all threads calling it. Their entries
	 * leave only through the clearCache methods.
	 */
	private Map<Long, CacheModel<PBConfig>> _entityCache =
		new ConcurrentHashMap<Long, CacheModel<PBConfig>>();
	private Map<String, Long> _finderCacheG_N =
		new ConcurrentHashMap<String, Long>();

}
