/*
 * Stand-in for the portal: the kernel SessionFactory that the portal hands to
 * every persistence bean. It opens a Hibernate session on a connection of the
 * stand-in's data source, wrapped in the portal's own SessionImpl, and flushes
 * and closes it in closeSession.
 */
package standin;

import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.ORMException;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;

import java.sql.Connection;

import javax.sql.DataSource;

public class StandInSessionFactory implements SessionFactory {

	public StandInSessionFactory(
		org.hibernate.SessionFactory sessionFactory, DataSource dataSource,
		org.hibernate.dialect.Dialect dialect) {

		_sessionFactory = sessionFactory;
		_dataSource = dataSource;
		_dialect = new DialectImpl(dialect);
	}

	public void closeSession(Session session) throws ORMException {
		if (session != null) {
			try {
				session.flush();
			}
			finally {
				try {
					Connection connection = session.close();

					if (connection != null) {
						connection.close();
					}
				}
				catch (Exception e) {
					throw new ORMException(e);
				}
			}
		}
	}

	public Dialect getDialect() {
		return _dialect;
	}

	public Session openNewSession(Connection connection) {
		return new SessionImpl(_sessionFactory.openSession(connection));
	}

	public Session openSession() throws ORMException {
		try {
			return openNewSession(_dataSource.getConnection());
		}
		catch (Exception e) {
			throw new ORMException(e);
		}
	}

	private final DataSource _dataSource;
	private final Dialect _dialect;
	private final org.hibernate.SessionFactory _sessionFactory;

}
