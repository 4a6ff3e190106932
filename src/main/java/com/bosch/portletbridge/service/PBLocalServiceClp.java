/*
 * Client-side implementation of PBLocalService that forwards each call by reflection, through a
 * ClassLoaderProxy, to the service bean in the portlet's class loader. The constructor builds one
 * MethodKey per interface method from the proxied class name, the method name and the parameter
 * types. Each method passes its arguments through ClpSerializer.translateInput, packs them into a
 * MethodHandler and invokes it, and non-void results come back through
 * ClpSerializer.translateOutput before the cast. Failures become RuntimeExceptions, except in
 * sendResource, which declares Exception and rethrows checked exceptions as they are.
 */
package com.bosch.portletbridge.service;

import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.MethodKey;
import com.liferay.portal.model.User;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PBLocalServiceClp implements PBLocalService {
    /**
     * Holds the target bean, its class name and the portlet class loader, and is shared by all
     * calls.
     */
    private ClassLoaderProxy _classLoaderProxy;
    /**
     * Each key is built once in the constructor and reused on every call of the matching method.
     */
    private MethodKey _getBeanIdentifierMethodKey0;
    private MethodKey _setBeanIdentifierMethodKey1;
    private MethodKey _cleanCacheMethodKey2;
    private MethodKey _getContentMethodKey3;
    private MethodKey _sendResourceMethodKey4;

    public PBLocalServiceClp(ClassLoaderProxy classLoaderProxy) {
        _classLoaderProxy = classLoaderProxy;

        _getBeanIdentifierMethodKey0 = new MethodKey(_classLoaderProxy.getClassName(),
                "getBeanIdentifier", new Class[0]);

        _setBeanIdentifierMethodKey1 = new MethodKey(_classLoaderProxy.getClassName(),
                "setBeanIdentifier", new Class[] { String.class });

        _cleanCacheMethodKey2 = new MethodKey(_classLoaderProxy.getClassName(),
                "cleanCache", new Class[0]);

        // Parameter types must match the target's signature exactly, or the reflective lookup by
        // MethodKey will not find the method.
        _getContentMethodKey3 = new MethodKey(_classLoaderProxy.getClassName(),
                "getContent",
                new Class[] {
                    String.class, HttpServletRequest.class, String.class
                });

        _sendResourceMethodKey4 = new MethodKey(_classLoaderProxy.getClassName(),
                "sendResource",
                new Class[] {
                    PBConfig.class, HttpServletRequest.class,
                    HttpServletResponse.class, String.class, User.class
                });
    }

    public java.lang.String getBeanIdentifier() {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getBeanIdentifierMethodKey0,
                new Object[0]);

        // Any throwable from the target reaches the caller unchecked: RuntimeExceptions pass
        // through unchanged, and anything else is replaced by a RuntimeException whose message
        // names the thrown class.
        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (java.lang.String) ClpSerializer.translateOutput(returnObj);
    }

    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        MethodHandler methodHandler = new MethodHandler(_setBeanIdentifierMethodKey1,
                new Object[] { ClpSerializer.translateInput(beanIdentifier) });

        try {
            _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }
    }

    public void cleanCache() {
        MethodHandler methodHandler = new MethodHandler(_cleanCacheMethodKey2,
                new Object[0]);

        try {
            _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public Map<String, String> getContent(java.lang.String pbConfigName,
        HttpServletRequest request, java.lang.String cssQuery) {
        Object returnObj = null;

        // The servlet request goes through translateInput just like the two plain strings.
        MethodHandler methodHandler = new MethodHandler(_getContentMethodKey3,
                new Object[] {
                    ClpSerializer.translateInput(pbConfigName),
                    ClpSerializer.translateInput(request),
                    ClpSerializer.translateInput(cssQuery)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        // Raw Map cast, so key and value types are not checked here, and a wrong element type
        // fails only where an entry is read.
        return (Map) ClpSerializer.translateOutput(returnObj);
    }

    public void sendResource(PBConfig config, HttpServletRequest request,
        HttpServletResponse response, java.lang.String urlPath, User user)
        throws Exception {
        MethodHandler methodHandler = new MethodHandler(_sendResourceMethodKey4,
                new Object[] {
                    ClpSerializer.translateInput(config),
                    ClpSerializer.translateInput(request),
                    ClpSerializer.translateInput(response),
                    ClpSerializer.translateInput(urlPath),
                    ClpSerializer.translateInput(user)
                });

        // Checked exceptions raised by the target reach the caller unchanged, and only throwables
        // that are not Exceptions, such as Errors, get wrapped in a RuntimeException.
        try {
            _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof Exception) {
                throw (Exception) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }
    }

    /**
     * Exposes the proxy, which gives access to the target bean's class name and class loader.
     */
    public ClassLoaderProxy getClassLoaderProxy() {
        return _classLoaderProxy;
    }
}
