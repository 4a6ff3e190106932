/*
 * Stores and looks up bridge configurations through the PBConfigUtil persistence layer, and seeds
 * them from the classpath file portlet.properties. The lookup and CRUD methods pass their
 * arguments straight to persistence. addPBConfig and updatePBConfig differ only in the new flag
 * they set and the merge argument they pass on. setupConfig reads the names listed under
 * setup.config.names. For each name, _setupConfig finds or creates the config with that group and
 * name, copies every property under the name's prefix onto it through setters located by
 * _getSetter, and saves it with addPBConfig or updatePBConfig.
 */
package com.bosch.portletbridge.service.impl;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.service.PBConfigLocalService;
import com.bosch.portletbridge.service.persistence.PBConfigUtil;
import com.liferay.counter.service.CounterLocalServiceUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.util.GetterUtil;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.model.PersistedModel;

import java.io.InputStream;
import java.io.Serializable;

import java.lang.reflect.Method;

import java.util.List;
import java.util.Properties;

/**
 * The implementation of the p b config local service. Configurations are
 * stored through {@link PBConfigUtil}.
 */
public class PBConfigLocalServiceImpl implements PBConfigLocalService {

	public PBConfig addPBConfig(PBConfig pbConfig) throws SystemException {
		// Marks the entity as new before saving, the opposite of what updatePBConfig does, and
		// saves with merge set to false.
		pbConfig.setNew(true);

		return PBConfigUtil.update(pbConfig, false);
	}

	public PBConfig createPBConfig(long configId) {
		return PBConfigUtil.create(configId);
	}

	public void deletePBConfig(long configId)
		throws PortalException, SystemException {

		PBConfigUtil.remove(configId);
	}

	public void deletePBConfig(PBConfig pbConfig) throws SystemException {
		PBConfigUtil.remove(pbConfig);
	}

	@SuppressWarnings("rawtypes")
	public List dynamicQuery(DynamicQuery dynamicQuery)
		throws SystemException {

		return PBConfigUtil.findWithDynamicQuery(dynamicQuery);
	}

	@SuppressWarnings("rawtypes")
	public List dynamicQuery(DynamicQuery dynamicQuery, int start, int end)
		throws SystemException {

		return PBConfigUtil.findWithDynamicQuery(dynamicQuery, start, end);
	}

	@SuppressWarnings("rawtypes")
	public List dynamicQuery(
			DynamicQuery dynamicQuery, int start, int end,
			OrderByComparator orderByComparator)
		throws SystemException {

		return PBConfigUtil.findWithDynamicQuery(
			dynamicQuery, start, end, orderByComparator);
	}

	public long dynamicQueryCount(DynamicQuery dynamicQuery)
		throws SystemException {

		return PBConfigUtil.countWithDynamicQuery(dynamicQuery);
	}

	public PBConfig getPBConfig(long configId)
		throws PortalException, SystemException {

		return PBConfigUtil.findByPrimaryKey(configId);
	}

	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException, SystemException {

		return PBConfigUtil.getPersistence().findByPrimaryKey(primaryKeyObj);
	}

	public List<PBConfig> getPBConfigs(int start, int end)
		throws SystemException {

		return PBConfigUtil.findAll(start, end);
	}

	public int getPBConfigsCount() throws SystemException {
		return PBConfigUtil.countAll();
	}

	public PBConfig updatePBConfig(PBConfig pbConfig) throws SystemException {
		// Saves with merge set to true; the two-argument form clears the new flag first.
		return updatePBConfig(pbConfig, true);
	}

	public PBConfig updatePBConfig(PBConfig pbConfig, boolean merge)
		throws SystemException {

		pbConfig.setNew(false);

		return PBConfigUtil.update(pbConfig, merge);
	}

	public String getBeanIdentifier() {
		return _beanIdentifier;
	}

	public void setBeanIdentifier(String beanIdentifier) {
		_beanIdentifier = beanIdentifier;
	}

	public List<PBConfig> getCompanyConfigs(long companyId)
		throws SystemException {

		return PBConfigUtil.findByCompanyId(companyId);
	}

	/**
	 * A SystemException from the group-and-name lookup is rethrown wrapped in
	 * NoSuchConfigException, so callers catch one checked type for both a failed and an empty
	 * lookup.
	 */
	public PBConfig getConfig(long groupId, String name)
		throws NoSuchConfigException {

		try {
			return PBConfigUtil.findByG_N(groupId, name);
		}
		catch (SystemException se) {
			throw new NoSuchConfigException(se);
		}
	}

	public List<PBConfig> getGroupConfigs(long groupId)
		throws SystemException {

		return PBConfigUtil.findByGroupId(groupId);
	}

	public boolean setupConfig() {
		// Returns true only when every listed config was set up. The first exception is logged and
		// gives false, and it stops the remaining names; configs handled before it have already
		// been passed to add or update.
		try {
			Properties properties = new Properties();

			InputStream is = getClass().getClassLoader().getResourceAsStream(
				"portlet.properties");

			try {
				properties.load(is);
			}
			finally {
				is.close();
			}

			// The names are split into prefixes that end in a dot: "a,b" gives "setup.config.a."
			// and "setup.config.b.". Because of the dot, a key such as setup.config.ab.name is not
			// taken as part of config "a".
			String[] names = StringUtil.split(
				properties.getProperty("setup.config.names"));

			for (String name : names) {
				_setupConfig(properties, "setup.config." + name + ".");
			}

			return true;
		}
		catch (Exception e) {
			_log.error("Unable to set up the configurations", e);

			return false;
		}
	}

	private void _setupConfig(Properties properties, String prefix)
		throws Exception {

		// A missing or unparseable groupId becomes GetterUtil's default of 0.
		long groupId = GetterUtil.getLong(
			properties.getProperty(prefix + "groupId"));
		String name = properties.getProperty(prefix + "name");

		// The fetch variant returns null when nothing matches, which the check below relies on.
		PBConfig pbConfig = PBConfigUtil.fetchByG_N(groupId, name);

		if (pbConfig == null) {
			// A fresh primary key is drawn from the counter named after the PBConfig class.
			pbConfig = createPBConfig(
				CounterLocalServiceUtil.increment(PBConfig.class.getName()));
		}

		// Every key under the prefix is applied, including groupId and name, so the setters for
		// those run too. For example, "setup.config.a.cacheBackend=true" gives the field
		// cacheBackend, which is passed to setCacheBackend.
		for (String key : properties.stringPropertyNames()) {
			if (!key.startsWith(prefix)) {
				continue;
			}

			String field = key.substring(prefix.length());
			String value = properties.getProperty(key);

			// A key with no matching setter throws NoSuchMethodException, which ends this config
			// and, through setupConfig, the remaining ones.
			Method method = _getSetter(field);

			Class<?> type = method.getParameterTypes()[0];

			// long and boolean setters receive values parsed by GetterUtil; String setters receive
			// the raw property text.
			if (type == long.class) {
				method.invoke(pbConfig, GetterUtil.getLong(value));
			}
			else if (type == boolean.class) {
				method.invoke(pbConfig, GetterUtil.getBoolean(value));
			}
			else {
				method.invoke(pbConfig, value);
			}
		}

		// The entity's new flag chooses between inserting through addPBConfig and saving through
		// updatePBConfig with merge.
		if (pbConfig.isNew()) {
			addPBConfig(pbConfig);
		}
		else {
			updatePBConfig(pbConfig);
		}
	}

	private Method _getSetter(String field) throws NoSuchMethodException {
		// The field's first letter is upper-cased, so "cacheBackend" becomes "setCacheBackend". A
		// method is accepted only if it takes one parameter that is a primitive or a String, and
		// the first such method in getMethods order is returned.
		String setterName =
			"set" + Character.toUpperCase(field.charAt(0)) + field.substring(1);

		for (Method method : PBConfig.class.getMethods()) {
			Class<?>[] parameterTypes = method.getParameterTypes();

			if (method.getName().equals(setterName) &&
				(parameterTypes.length == 1) &&
				(parameterTypes[0] != Serializable.class) &&
				(parameterTypes[0].isPrimitive() ||
				 (parameterTypes[0] == String.class))) {

				return method;
			}
		}

		throw new NoSuchMethodException(setterName);
	}

	private static Log _log = LogFactoryUtil.getLog(
		PBConfigLocalServiceImpl.class);

	private String _beanIdentifier;

}
