/*
 * Stand-in for the portal that hosts this plug-in: an in-memory HSQLDB data
 * source with the plug-in's tables, a Hibernate session factory from its
 * mapping, the portal's ORM factories, the portal services the plug-in calls
 * (see PortalServices) and the Spring context of portlet-spring.xml, located
 * through PortletBeanLocatorUtil as the portal would do it.
 */
package standin;

import com.bosch.portletbridge.service.ClpSerializer;
import com.liferay.portal.bean.BeanLocatorImpl;
import com.liferay.portal.dao.db.DBFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.dao.db.DBFactoryUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.util.StringUtil;

import java.sql.Connection;
import java.sql.Statement;

import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.HSQLDialect;
import org.hsqldb.jdbc.JDBCDataSource;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.GenericApplicationContext;

public class PortalStandIn {

	public static synchronized void start() throws Exception {
		if (_started) {
			return;
		}

		ClassLoader classLoader = PortalStandIn.class.getClassLoader();

		JDBCDataSource dataSource = new JDBCDataSource();

		dataSource.setUrl("jdbc:hsqldb:mem:portal");
		dataSource.setUser("SA");

		try (Connection connection = dataSource.getConnection();
			Statement statement = connection.createStatement()) {

			statement.execute(
				StringUtil.read(classLoader, "META-INF/sql/tables.sql"));
		}

		HSQLDialect dialect = new HSQLDialect();

		Configuration configuration = new Configuration();

		configuration.setProperty(
			"hibernate.dialect", dialect.getClass().getName());
		configuration.addInputStream(
			classLoader.getResourceAsStream("META-INF/portlet-hbm.xml"));

		DBFactoryUtil.setDBFactory(new DBFactoryImpl());
		DBFactoryUtil.setDB(dialect);

		new DynamicQueryFactoryUtil().setDynamicQueryFactory(
			new DynamicQueryFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(
			new RestrictionsFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());
		new ProjectionFactoryUtil().setProjectionFactory(
			new ProjectionFactoryImpl());

		PortalServices.install();

		GenericApplicationContext context = new GenericApplicationContext();

		context.getBeanFactory().registerSingleton(
			"portletClassLoader", classLoader);

		RootBeanDefinition basePersistence = new RootBeanDefinition();

		basePersistence.setAbstract(true);
		basePersistence.getPropertyValues().add("dataSource", dataSource);
		basePersistence.getPropertyValues().add(
			"sessionFactory",
			new StandInSessionFactory(
				configuration.buildSessionFactory(), dataSource, dialect));

		context.registerBeanDefinition("basePersistence", basePersistence);

		new XmlBeanDefinitionReader(context).loadBeanDefinitions(
			"classpath:META-INF/portlet-spring.xml");

		context.refresh();

		PortletBeanLocatorUtil.setBeanLocator(
			ClpSerializer.getServletContextName(),
			new BeanLocatorImpl(classLoader, context));

		_started = true;
	}

	private static boolean _started;

}
