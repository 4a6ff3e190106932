/*
 * Stand-in for the portal services that the plug-in calls: the counter, groups
 * and document-library file entries. Each is a dynamic proxy that answers only
 * the methods the plug-in calls, from in-memory data; any other call throws.
 */
package standin;

import com.liferay.counter.service.CounterLocalService;
import com.liferay.counter.service.CounterLocalServiceUtil;
import com.liferay.portal.NoSuchGroupException;
import com.liferay.portal.model.Group;
import com.liferay.portal.model.User;
import com.liferay.portal.service.GroupLocalService;
import com.liferay.portal.service.GroupLocalServiceUtil;
import com.liferay.portlet.documentlibrary.NoSuchFileEntryException;
import com.liferay.portlet.documentlibrary.model.DLFileEntry;
import com.liferay.portlet.documentlibrary.service.DLFileEntryLocalService;
import com.liferay.portlet.documentlibrary.service.DLFileEntryLocalServiceUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PortalServices {

	public static void addFileEntry(
		long groupId, long folderId, String title) {

		Map<String, Object> values = new HashMap<String, Object>();

		values.put("getGroupId", groupId);
		values.put("getFolderId", folderId);
		values.put("getTitle", title);

		_fileEntries.put(
			groupId + "/" + folderId + "/" + title,
			model(DLFileEntry.class, values));
	}

	public static void addGroup(long groupId, String name) {
		Map<String, Object> values = new HashMap<String, Object>();

		values.put("getGroupId", groupId);
		values.put("getName", name);

		_groups.put(groupId, model(Group.class, values));
	}

	public static User createUser(long userId, boolean defaultUser) {
		Map<String, Object> values = new HashMap<String, Object>();

		values.put("getUserId", userId);
		values.put("isDefaultUser", defaultUser);

		return model(User.class, values);
	}

	public static void install() {
		new CounterLocalServiceUtil().setService(
			service(
				CounterLocalService.class,
				(proxy, method, args) -> {
					if (method.getName().equals("increment") &&
						(args.length == 1)) {

						return _counters.merge((String)args[0], 1L, Long::sum);
					}

					throw new UnsupportedOperationException(method.getName());
				}));

		new GroupLocalServiceUtil().setService(
			service(
				GroupLocalService.class,
				(proxy, method, args) -> {
					if (method.getName().equals("getGroup") &&
						(args.length == 1)) {

						Group group = _groups.get(args[0]);

						if (group == null) {
							throw new NoSuchGroupException(
								"No group " + args[0]);
						}

						return group;
					}

					throw new UnsupportedOperationException(method.getName());
				}));

		new DLFileEntryLocalServiceUtil().setService(
			service(
				DLFileEntryLocalService.class,
				(proxy, method, args) -> {
					if (method.getName().equals("getFileEntry") &&
						(args.length == 3)) {

						String key = args[0] + "/" + args[1] + "/" + args[2];

						DLFileEntry fileEntry = _fileEntries.get(key);

						if (fileEntry == null) {
							throw new NoSuchFileEntryException(
								"No file entry " + key);
						}

						return fileEntry;
					}

					throw new UnsupportedOperationException(method.getName());
				}));
	}

	/**
	 * A model whose getters answer from the given values.
	 */
	public static <T> T model(Class<T> type, Map<String, Object> values) {
		return service(
			type,
			(proxy, method, args) -> {
				// Equality here is identity of the proxy, so two entries added with the same
				// values are not equal. This differs from the portal's generated models, which
				// compare primary keys.
				if (method.getName().equals("equals")) {
					return proxy == args[0];
				}
				else if (method.getName().equals("hashCode")) {
					return System.identityHashCode(proxy);
				}
				else if (method.getName().equals("toString")) {
					return type.getSimpleName() + values;
				}
				else if (values.containsKey(method.getName())) {
					return values.get(method.getName());
				}

				throw new UnsupportedOperationException(method.getName());
			});
	}

	private static <T> T service(Class<T> type, InvocationHandler handler) {
		return type.cast(
			Proxy.newProxyInstance(
				PortalServices.class.getClassLoader(), new Class<?>[] {type},
				handler));
	}

	private static final Map<String, Long> _counters =
		new ConcurrentHashMap<String, Long>();
	private static final Map<String, DLFileEntry> _fileEntries =
		new ConcurrentHashMap<String, DLFileEntry>();
	private static final Map<Long, Group> _groups =
		new ConcurrentHashMap<Long, Group>();

}
