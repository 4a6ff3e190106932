/*
 * Runs the configuration service against a started portal and its database through
 * PBConfigLocalServiceUtil and PBConfigUtil. The tests cover adding, reading, updating and
 * deleting configs, the finders and their caches, dynamic queries, setup from settings, and calls
 * through a class-loader proxy. All tests share one database, and some leave their rows behind.
 * Counts are therefore taken relative to a starting value or scoped to group ids that one test
 * alone uses: 101, 201 and 202, 301 and 302, and 401.
 */
package com.bosch.portletbridge.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.model.PBConfigClp;
import com.bosch.portletbridge.service.persistence.PBConfigUtil;
import com.liferay.counter.service.CounterLocalServiceUtil;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.PortalStandIn;

/**
 * Jobs 1-4 and 12: storing, finding and querying configurations, setting them
 * up from portlet.properties, and calling the service from another plug-in.
 */
public class PBConfigLocalServiceTest {

	@BeforeClass
	public static void startPortal() throws Exception {
		// The portal starts once for the whole class.
		PortalStandIn.start();
	}

	@Test
	public void keepsConfigurations() throws Exception {
		// The starting count is recorded because other tests may already have added rows.
		int count = PBConfigLocalServiceUtil.getPBConfigsCount();

		PBConfig config = _addConfig(101, "keep");

		assertEquals(count + 1, PBConfigLocalServiceUtil.getPBConfigsCount());
		assertEquals("keep", PBConfigLocalServiceUtil.getPBConfig(config.getConfigId()).getName());
		assertEquals(config, PBConfigLocalServiceUtil.getPersistedModel(config.getConfigId()));

		config.setContentExtension(".jsp");
		PBConfigLocalServiceUtil.updatePBConfig(config);
		config.setProxy("proxy.local:3128");
		PBConfigLocalServiceUtil.updatePBConfig(config, false);
		// Clearing the cache makes the next read come from the database, which proves that both
		// updates, the merging one and the merge-false one, were stored.
		PBConfigUtil.clearCache();
		PBConfig stored = PBConfigLocalServiceUtil.getPBConfig(config.getConfigId());
		assertEquals(".jsp", stored.getContentExtension());
		assertEquals("proxy.local:3128", stored.getProxy());

		PBConfig persisted = PBConfigLocalServiceUtil.createPBConfig(
			CounterLocalServiceUtil.increment(PBConfig.class.getName()));
		persisted.setGroupId(101);
		persisted.setName("persisted");
		persisted.persist();
		persisted.setCacheContent(true);
		// The second persist stores the change to the same row; the read by group and name then
		// sees it.
		persisted.persist();
		assertTrue(PBConfigLocalServiceUtil.getConfig(101, "persisted").getCacheContent());

		// At least count + 2 rows exist now, so the range from count to count + 2 holds two rows;
		// for example, a count of 5 returns rows 5 and 6.
		List<PBConfig> range = PBConfigLocalServiceUtil.getPBConfigs(count, count + 2);
		assertEquals(2, range.size());

		PBConfigLocalServiceUtil.deletePBConfig(config.getConfigId());
		PBConfigLocalServiceUtil.deletePBConfig(persisted);
		// Deleting once by id and once by model brings the count back to where it started.
		assertEquals(count, PBConfigLocalServiceUtil.getPBConfigsCount());

		try {
			PBConfigLocalServiceUtil.getPBConfig(config.getConfigId());
			fail();
		}
		catch (NoSuchConfigException nsce) {
		}
	}

	@Test
	public void findsConfigurations() throws Exception {
		// All three configs share company 2001: group 201 gives 201 / 100 = 2, then 2 * 1000 + 1 =
		// 2001, and group 202 gives the same.
		PBConfig first = _addConfig(201, "first");
		PBConfig second = _addConfig(201, "second");
		PBConfig third = _addConfig(202, "third");

		assertEquals(2, PBConfigLocalServiceUtil.getGroupConfigs(201).size());
		assertEquals(3, PBConfigLocalServiceUtil.getCompanyConfigs(2001).size());
		assertEquals(second, PBConfigLocalServiceUtil.getConfig(201, "second"));

		try {
			PBConfigLocalServiceUtil.getConfig(201, "unknown");
			fail();
		}
		catch (NoSuchConfigException nsce) {
		}

		assertEquals(first, PBConfigUtil.findByCompanyId_First(2001, null));
		// With no comparator, the order is configId ascending, and the counter gave the third
		// config the highest id.
		assertEquals(third, PBConfigUtil.findByCompanyId_Last(2001, null));
		assertEquals(second, PBConfigUtil.findByGroupId_First(201, _BY_NAME_DESC));
		assertArrayEquals(
			new PBConfig[] {first, second, third},
			PBConfigUtil.findByCompanyId_PrevAndNext(second.getConfigId(), 2001, null));
		// Sorted by name descending, "second" comes before "first". It has no predecessor, so slot
		// 0 is null.
		assertArrayEquals(
			new PBConfig[] {null, second, first},
			PBConfigUtil.findByGroupId_PrevAndNext(second.getConfigId(), 201, _BY_NAME_DESC));
		assertEquals(1, PBConfigUtil.countByG_N(201, "first"));
		assertEquals(1, PBConfigUtil.findByCompanyId(2001, 1, 2).size());

		// The first lookup is served from the caches. After the rename is updated, the old
		// group/name key is gone, so the old name finds nothing. Passing false skips the caches
		// and still finds the renamed row.
		PBConfigUtil.cacheResult(first);
		assertEquals("first", PBConfigUtil.fetchByG_N(201, "first").getName());
		first.setName("renamed");
		PBConfigLocalServiceUtil.updatePBConfig(first);
		assertNull(PBConfigUtil.fetchByG_N(201, "first"));
		assertEquals(first, PBConfigUtil.fetchByG_N(201, "renamed", false));

		PBConfigUtil.removeByG_N(201, "renamed");
		assertEquals(0, PBConfigUtil.countByG_N(201, "renamed"));
		// Removing the renamed config and group 202 leaves only "second" in company 2001. Removing
		// the company then empties group 201, so the last-of-group lookup throws.
		PBConfigUtil.removeByGroupId(202);
		assertEquals(1, PBConfigUtil.countByCompanyId(2001));
		PBConfigUtil.removeByCompanyId(2001);
		assertEquals(0, PBConfigUtil.countByGroupId(201));

		try {
			PBConfigUtil.findByGroupId_Last(201, null);
			fail();
		}
		catch (NoSuchConfigException nsce) {
		}
	}

	@Test
	public void queriesConfigurations() throws Exception {
		_addConfig(301, "b");
		_addConfig(301, "a");
		_addConfig(302, "c");

		// Only the two configs in group 301 match; "c" is in group 302.
		assertEquals(2, PBConfigLocalServiceUtil.dynamicQueryCount(_inGroup301()));
		assertEquals(2, PBConfigLocalServiceUtil.dynamicQuery(_inGroup301()).size());
		assertEquals(1, PBConfigLocalServiceUtil.dynamicQuery(_inGroup301(), 0, 1).size());
		List<?> ordered = PBConfigLocalServiceUtil.dynamicQuery(
			_inGroup301(), 0, 2, _BY_NAME_DESC);
		// With the name-descending comparator, "b" comes before "a".
		assertEquals("b", ((PBConfig)ordered.get(0)).getName());
		assertEquals(2, PBConfigUtil.countWithDynamicQuery(_inGroup301()));
		// The range from 1 to 2 of the two matches returns one row.
		assertEquals(1, PBConfigUtil.findWithDynamicQuery(_inGroup301(), 1, 2).size());
	}

	@Test
	public void setsUpConfigurationsFromSettings() throws Exception {
		assertTrue(PBConfigLocalServiceUtil.setupConfig());

		PBConfig config = PBConfigLocalServiceUtil.getConfig(10, "example");
		assertEquals(1, config.getCompanyId());
		assertEquals("http://127.0.0.1:18480/site", config.getBaseBackendUrl());
		assertTrue(config.getCacheBackend());
		assertEquals("https://cdn.example.org",
			config.getPublicHostsProperties().getProperty("www.example.org"));

		// A second setup overwrites this change. It keeps the same configId and a single row for
		// group 10 and name "example", and it restores the backend URL from the settings.
		config.setBaseBackendUrl("http://elsewhere");
		PBConfigLocalServiceUtil.updatePBConfig(config);

		assertTrue(PBConfigLocalServiceUtil.setupConfig());
		assertEquals(1, PBConfigUtil.countByG_N(10, "example"));
		assertEquals(config.getConfigId(), PBConfigLocalServiceUtil.getConfig(10, "example").getConfigId());
		assertEquals("http://127.0.0.1:18480/site",
			PBConfigLocalServiceUtil.getConfig(10, "example").getBaseBackendUrl());
	}

	@Test
	public void callsFromAnotherPluginGoThroughTheClassLoaderProxy() throws Exception {
		_addConfig(401, "remote");

		// Once the service is cleared, it is rebuilt as PBConfigLocalServiceClp. Results then
		// arrive as PBConfigClp, updates still reach the stored row, and NoSuchConfigException
		// still arrives as its own type.
		PBConfigLocalServiceUtil.clearService();

		try {
			assertTrue(PBConfigLocalServiceUtil.getService() instanceof PBConfigLocalServiceClp);

			PBConfig config = PBConfigLocalServiceUtil.getConfig(401, "remote");
			assertSame(PBConfigClp.class, config.getClass());

			config.setProxy("remote.local:8080");
			PBConfigLocalServiceUtil.updatePBConfig(config);
			assertEquals("remote.local:8080", PBConfigUtil.findByG_N(401, "remote").getProxy());

			PBConfigLocalServiceUtil.setBeanIdentifier("remoteBean");
			assertEquals("remoteBean", PBConfigLocalServiceUtil.getBeanIdentifier());

			try {
				PBConfigLocalServiceUtil.getConfig(401, "unknown");
				fail();
			}
			catch (NoSuchConfigException nsce) {
			}
		}
		finally {
			// The directly located service is put back so later tests do not run through the
			// proxy.
			new PBConfigLocalServiceUtil().setService(
				(PBConfigLocalService)PortletBeanLocatorUtil.locate(
					ClpSerializer.getServletContextName(),
					PBConfigLocalService.class.getName()));
		}
	}

	private PBConfig _addConfig(long groupId, String name) throws Exception {
		PBConfig config = PBConfigLocalServiceUtil.createPBConfig(
			CounterLocalServiceUtil.increment(PBConfig.class.getName()));

		// The company id is derived from the group: for example, group 101 gives 1 * 1000 + 1 =
		// 1001.
		config.setCompanyId(groupId / 100 * 1000 + 1);
		config.setGroupId(groupId);
		config.setName(name);

		return PBConfigLocalServiceUtil.addPBConfig(config);
	}

	private DynamicQuery _inGroup301() {
		DynamicQuery dynamicQuery = DynamicQueryFactoryUtil.forClass(
			PBConfig.class, getClass().getClassLoader());

		// 301L is a Long, matching the long groupId field.
		return dynamicQuery.add(RestrictionsFactoryUtil.eq("groupId", 301L));
	}

	/**
	 * This comparator sorts by name, descending, both in memory and, through its order-by fields
	 * and isAscending, in generated queries.
	 */
	private static final OrderByComparator _BY_NAME_DESC = new OrderByComparator() {

		@Override
		public int compare(Object obj1, Object obj2) {
			return ((PBConfig)obj2).getName().compareTo(((PBConfig)obj1).getName());
		}

		@Override
		public String[] getOrderByFields() {
			return new String[] {"name"};
		}

		@Override
		public boolean isAscending() {
			return false;
		}

	};

}
