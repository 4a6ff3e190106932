/*
 * The example: starts the portal's stand-in and the backend stand-in, sets up
 * the configurations of portlet.properties, then calls every job of the
 * plug-in through its facades, as the portal and its portlets do, and prints
 * what each returned.
 */
package standin;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.model.PBConfigSoap;
import com.bosch.portletbridge.model.PBConfigWrapper;
import com.bosch.portletbridge.service.PBConfigLocalServiceUtil;
import com.bosch.portletbridge.service.PBConfigLocalServiceWrapper;
import com.bosch.portletbridge.service.PBLocalServiceUtil;
import com.bosch.portletbridge.service.RewriterLocalServiceUtil;
import com.bosch.portletbridge.service.persistence.PBConfigUtil;
import com.liferay.counter.service.CounterLocalServiceUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;

public class Example {

	public static void main(String[] args) throws Exception {
		PortalStandIn.start();
		BackendSite.start();

		PortalServices.addGroup(10, "Guest");
		PortalServices.addFileEntry(10, 20, "Annual report.pdf");

		_print("4. setupConfig", PBConfigLocalServiceUtil.setupConfig());
		_print("4. setupConfig again", PBConfigLocalServiceUtil.setupConfig());
		_print("4. configs named example", PBConfigUtil.countByG_N(10, "example"));

		PBConfig config = PBConfigLocalServiceUtil.createPBConfig(
			CounterLocalServiceUtil.increment(PBConfig.class.getName()));

		config.setCompanyId(1);
		config.setGroupId(10);
		config.setName("scratch");
		PBConfigLocalServiceUtil.addPBConfig(config);
		config.setProxy("proxy.local:3128");
		PBConfigLocalServiceUtil.updatePBConfig(config);
		config.setContentExtension(".jsp");
		PBConfigLocalServiceUtil.updatePBConfig(config, false);
		config.setCacheContent(true);
		config.persist();
		_print("1. stored", PBConfigLocalServiceUtil.getPBConfig(config.getConfigId()));
		_print("1. persisted model", PBConfigLocalServiceUtil.getPersistedModel(config.getConfigId()));
		_print("1. count", PBConfigLocalServiceUtil.getPBConfigsCount());
		_print("1. first two", PBConfigLocalServiceUtil.getPBConfigs(0, 2).size());

		PBConfig example = PBConfigLocalServiceUtil.getConfig(10, "example");

		_print("2. company 1", PBConfigLocalServiceUtil.getCompanyConfigs(1).size());
		_print("2. group 10", PBConfigLocalServiceUtil.getGroupConfigs(10).size());
		_print("2. example", example.getBaseBackendUrl());
		_print("2. fetchByG_N", PBConfigUtil.fetchByG_N(10, "scratch").getProxy());
		_print("2. first and last of group 10", PBConfigUtil.findByGroupId_First(10, null).getName() + ", " + PBConfigUtil.findByGroupId_Last(10, null).getName());
		_print("2. previous of scratch", PBConfigUtil.findByCompanyId_PrevAndNext(config.getConfigId(), 1, null)[0].getName());
		_print("2. findAll / countAll", PBConfigUtil.findAll().size() + " / " + PBConfigUtil.countAll());

		try {
			PBConfigLocalServiceUtil.getConfig(10, "unknown");
		}
		catch (NoSuchConfigException nsce) {
			_print("2. unknown name", nsce.getMessage());
		}

		DynamicQuery dynamicQuery = DynamicQueryFactoryUtil.forClass(PBConfig.class, Example.class.getClassLoader());

		dynamicQuery.add(RestrictionsFactoryUtil.like("name", "scr%"));
		_print("3. dynamicQuery", PBConfigLocalServiceUtil.dynamicQuery(dynamicQuery));
		_print("3. dynamicQueryCount", PBConfigLocalServiceUtil.dynamicQueryCount(dynamicQuery));

		_print("5. group", example.getGroup().getName());
		_print("5. public hosts", example.getPublicHostsProperties());
		_print("5. request headers", example.getRequestHeadersProperties());
		_print("5. URL patterns", example.getUrlPatternsMap().size());
		_print("5. JS link pattern", example.getRegexFindLinkJsPattern());
		_print("5. skips archive.zip", example.matchesRegexSkipLink("/site/archive.zip"));
		_print("5. transforms feed.xml", example.matchesRegexXmlToTransform("/feed.xml"));

		HttpServletRequest home = ServletStandIn.request(10, "/web/guest/home/-/bridge/", "/", null);
		HttpServletRequest news = ServletStandIn.request(10, "/web/guest/home/-/bridge/news/7", "/news/7", null);

		_print("6. content", PBLocalServiceUtil.getContent("example", home, null));
		_print("6. unknown config", PBLocalServiceUtil.getContent("unknown", home, null));

		PBLocalServiceUtil.getContent("example", news, null);
		PBLocalServiceUtil.cleanCache();
		PBLocalServiceUtil.getContent("example", news, null);
		_print("7. news page read after cleanCache, times", BackendSite.getRequestCount("/site/news/item-7.html"));

		ServletStandIn.Response script = new ServletStandIn.Response();

		PBLocalServiceUtil.sendResource(example, news, script.getResponse(), "/scripts/app.js", PortalServices.createUser(2, false));
		_print("8. script", script.status + " " + script.contentType + " " + script.headers + "\n" + script.body.toString("UTF-8"));

		ServletStandIn.Response guest = new ServletStandIn.Response();

		PBLocalServiceUtil.sendResource(example, news, guest.getResponse(), "/scripts/app.js", PortalServices.createUser(1, true));
		_print("8. guest", guest.status);

		URL newsURL = RewriterLocalServiceUtil.buildBackendURL(example, news);

		_print("9. backend URL of /news/7", newsURL);
		_print("10. page link", RewriterLocalServiceUtil.rewriteLink(example, news, newsURL, "/web/guest/home/-/bridge", "../index.html#top"));
		_print("10. by name", RewriterLocalServiceUtil.rewriteLink("example", news, "/web/guest/home/-/bridge", "http://www.example.org/about"));
		_print("10. portal path", RewriterLocalServiceUtil.interpretResourcePortalLink(example, news, "item-8.html"));
		_print("10. malformed", RewriterLocalServiceUtil.rewriteLinkExceptionSafe(example, news, newsURL, "/web/guest/home/-/bridge", "http://[broken"));
		_print("11. private file", RewriterLocalServiceUtil.interpretResourcePrivateLink(example, news, "http://files.example.local/share/Annual%20report.pdf").getTitle());
		_print("11. missing file", RewriterLocalServiceUtil.rewriteResourceRealLinkPrivate(example, new URL("http://files.example.local/missing.doc"), "/web/guest/home"));

		PBConfigLocalServiceUtil.clearService();
		PBConfigLocalServiceUtil.setBeanIdentifier("pbConfigLocalService");
		_print("12. through " + PBConfigLocalServiceUtil.getService().getClass().getSimpleName(), PBConfigLocalServiceUtil.getConfig(10, "example").getClass().getSimpleName() + ", bean " + PBConfigLocalServiceUtil.getBeanIdentifier());

		try {
			PBConfigLocalServiceUtil.getPBConfig(-1);
		}
		catch (NoSuchConfigException nsce) {
			_print("12. passed on", nsce.getMessage());
		}

		_print("13. SOAP models", PBConfigSoap.toSoapModels(PBConfigLocalServiceUtil.getGroupConfigs(10)).length);
		_print("14. wrapped config", new PBConfigWrapper(example).getBaseBackendUrl());
		_print("14. wrapped service", new PBConfigLocalServiceWrapper(PBConfigLocalServiceUtil.getService()).getPBConfigsCount());

		PBConfigLocalServiceUtil.deletePBConfig(config.getConfigId());
		_print("1. deleted by id, count", PBConfigLocalServiceUtil.getPBConfigsCount());
		PBConfigLocalServiceUtil.deletePBConfig(PBConfigLocalServiceUtil.getConfig(10, "example"));
		_print("1. deleted by model, count", PBConfigLocalServiceUtil.getPBConfigsCount());

		BackendSite.stop();
	}

	private static void _print(String job, Object result) {
		System.out.println(job + ": " + result);
	}

}
