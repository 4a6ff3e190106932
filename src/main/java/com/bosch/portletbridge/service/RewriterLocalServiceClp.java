/*
 * Forwards the RewriterLocalService calls across a class-loader boundary through a
 * ClassLoaderProxy that holds the real service object. The constructor builds one MethodKey per
 * method from the proxied class name, the method name and the exact parameter types. Each call
 * wraps its key and its arguments, each passed through ClpSerializer.translateInput, in a
 * MethodHandler and runs it through the proxy. It then passes the result through
 * ClpSerializer.translateOutput before casting it to the declared type. Thrown exceptions are
 * mapped back to what each method's signature allows. The keys are assigned once in the
 * constructor and only read afterwards.
 */
package com.bosch.portletbridge.service;

import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.MethodKey;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;

public class RewriterLocalServiceClp implements RewriterLocalService {
    /**
     * Proxy around the service object in the other class loader; its getClassName() also supplies
     * the class name every MethodKey below is built for.
     */
    private ClassLoaderProxy _classLoaderProxy;
    /**
     * Each key pairs a method name with its parameter types, and a key must only be used by the
     * method whose signature it lists. The numeric suffixes keep the two rewriteLink keys apart.
     */
    private MethodKey _getBeanIdentifierMethodKey0;
    private MethodKey _setBeanIdentifierMethodKey1;
    private MethodKey _buildBackendURLMethodKey2;
    private MethodKey _interpretResourcePortalLinkMethodKey3;
    private MethodKey _interpretResourcePrivateLinkMethodKey4;
    private MethodKey _rewriteLinkMethodKey5;
    private MethodKey _rewriteLinkMethodKey6;
    private MethodKey _rewriteLinkExceptionSafeMethodKey7;
    private MethodKey _rewriteResourceRealLinkPrivateMethodKey8;

    /**
     * Builds all keys up front, so each call only has to create a MethodHandler. Each Class array
     * must match the target's parameter list in type and order, and each call below must pass its
     * arguments in that same order. Otherwise the lookup on the proxied object finds no method or
     * the wrong one.
     */
    public RewriterLocalServiceClp(ClassLoaderProxy classLoaderProxy) {
        _classLoaderProxy = classLoaderProxy;

        _getBeanIdentifierMethodKey0 = new MethodKey(_classLoaderProxy.getClassName(),
                "getBeanIdentifier", new Class[] {  });

        _setBeanIdentifierMethodKey1 = new MethodKey(_classLoaderProxy.getClassName(),
                "setBeanIdentifier", new Class[] { String.class });

        _buildBackendURLMethodKey2 = new MethodKey(_classLoaderProxy.getClassName(),
                "buildBackendURL",
                new Class[] { PBConfig.class, HttpServletRequest.class });

        _interpretResourcePortalLinkMethodKey3 = new MethodKey(_classLoaderProxy.getClassName(),
                "interpretResourcePortalLink",
                new Class[] { PBConfig.class, HttpServletRequest.class, String.class });

        _interpretResourcePrivateLinkMethodKey4 = new MethodKey(_classLoaderProxy.getClassName(),
                "interpretResourcePrivateLink",
                new Class[] { PBConfig.class, HttpServletRequest.class, String.class });

        // Two keys share the name rewriteLink and differ only in parameters: PBConfig, request,
        // URL, String, String here, and String, request, String, String below. The parameter list
        // is what lets the proxy select the right overload.
        _rewriteLinkMethodKey5 = new MethodKey(_classLoaderProxy.getClassName(),
                "rewriteLink",
                new Class[] {
                    PBConfig.class, HttpServletRequest.class, URL.class,
                    String.class, String.class
                });

        _rewriteLinkMethodKey6 = new MethodKey(_classLoaderProxy.getClassName(),
                "rewriteLink",
                new Class[] {
                    String.class, HttpServletRequest.class, String.class,
                    String.class
                });

        _rewriteLinkExceptionSafeMethodKey7 = new MethodKey(_classLoaderProxy.getClassName(),
                "rewriteLinkExceptionSafe",
                new Class[] {
                    PBConfig.class, HttpServletRequest.class, URL.class,
                    String.class, String.class
                });

        _rewriteResourceRealLinkPrivateMethodKey8 = new MethodKey(_classLoaderProxy.getClassName(),
                "rewriteResourceRealLinkPrivate",
                new Class[] { PBConfig.class, URL.class, String.class });
    }

    @Override
    public java.lang.String getBeanIdentifier() {
        Object returnObj = null;

        try {
            MethodHandler methodHandler = new MethodHandler(_getBeanIdentifierMethodKey0);

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            // This method declares no checked exception, so a RuntimeException is rethrown
            // unchanged. Any other Throwable, checked exceptions and Errors alike, becomes a new
            // RuntimeException. For example, a java.io.IOException surfaces as a RuntimeException
            // with the message "java.io.IOException is not a valid exception", which carries only
            // the original class name.
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        // The proxy's raw result is translated first and only then cast. A result of any other
        // type would fail here with a ClassCastException.
        return (java.lang.String)ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        try {
            // A void call: the single argument is translated on the way in, and whatever the proxy
            // returns is discarded.
            MethodHandler methodHandler = new MethodHandler(_setBeanIdentifierMethodKey1,
                    ClpSerializer.translateInput(beanIdentifier));

            _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }
    }

    @Override
    public java.net.URL buildBackendURL(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest request)
        throws java.lang.Exception {
        Object returnObj = null;

        try {
            MethodHandler methodHandler = new MethodHandler(_buildBackendURLMethodKey2,
                    ClpSerializer.translateInput(pbConfig),
                    ClpSerializer.translateInput(request));

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            // This method declares throws Exception, so any Exception thrown behind the proxy,
            // checked or unchecked, reaches the caller as it is. Only Throwables that are not
            // Exceptions, such as Errors, are wrapped in a RuntimeException whose message names
            // their class.
            if (t instanceof Exception) {
                throw (Exception)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (java.net.URL)ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public java.lang.String interpretResourcePortalLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest request,
        java.lang.String link) throws java.lang.Exception {
        Object returnObj = null;

        try {
            // Arguments go in the same order as the Class array of key 3: config, request, link.
            MethodHandler methodHandler = new MethodHandler(_interpretResourcePortalLinkMethodKey3,
                    ClpSerializer.translateInput(pbConfig),
                    ClpSerializer.translateInput(request),
                    ClpSerializer.translateInput(link));

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            if (t instanceof Exception) {
                throw (Exception)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (java.lang.String)ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public com.liferay.portlet.documentlibrary.model.DLFileEntry interpretResourcePrivateLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest req,
        java.lang.String link) throws java.lang.Exception {
        Object returnObj = null;

        try {
            MethodHandler methodHandler = new MethodHandler(_interpretResourcePrivateLinkMethodKey4,
                    ClpSerializer.translateInput(pbConfig),
                    ClpSerializer.translateInput(req),
                    ClpSerializer.translateInput(link));

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            if (t instanceof Exception) {
                throw (Exception)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        // The result comes back as a document library DLFileEntry and is cast after translation,
        // like the other results.
        return (com.liferay.portlet.documentlibrary.model.DLFileEntry)ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public java.lang.String rewriteLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest req,
        java.net.URL url, java.lang.String pageUrlPath, java.lang.String link)
        throws java.lang.Exception {
        Object returnObj = null;

        try {
            MethodHandler methodHandler = new MethodHandler(_rewriteLinkMethodKey5,
                    ClpSerializer.translateInput(pbConfig),
                    ClpSerializer.translateInput(req),
                    ClpSerializer.translateInput(url),
                    ClpSerializer.translateInput(pageUrlPath),
                    ClpSerializer.translateInput(link));

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            if (t instanceof Exception) {
                throw (Exception)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (java.lang.String)ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public java.lang.String rewriteLink(java.lang.String configName,
        javax.servlet.http.HttpServletRequest req,
        java.lang.String pageUrlPath, java.lang.String link)
        throws java.lang.Exception {
        Object returnObj = null;

        try {
            // This overload passes a configuration name string instead of a PBConfig and carries
            // no URL, matching the parameter list of key 6.
            MethodHandler methodHandler = new MethodHandler(_rewriteLinkMethodKey6,
                    ClpSerializer.translateInput(configName),
                    ClpSerializer.translateInput(req),
                    ClpSerializer.translateInput(pageUrlPath),
                    ClpSerializer.translateInput(link));

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            if (t instanceof Exception) {
                throw (Exception)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (java.lang.String)ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public java.lang.String rewriteLinkExceptionSafe(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest request,
        java.net.URL url, java.lang.String pageUrlPath, java.lang.String link) {
        Object returnObj = null;

        try {
            MethodHandler methodHandler = new MethodHandler(_rewriteLinkExceptionSafeMethodKey7,
                    ClpSerializer.translateInput(pbConfig),
                    ClpSerializer.translateInput(request),
                    ClpSerializer.translateInput(url),
                    ClpSerializer.translateInput(pageUrlPath),
                    ClpSerializer.translateInput(link));

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            // Unlike rewriteLink, this method declares no checked exception, so the same wrapping
            // as in getBeanIdentifier applies. A checked exception from behind the proxy arrives
            // as a RuntimeException whose message names only the original class.
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (java.lang.String)ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public java.lang.String rewriteResourceRealLinkPrivate(
        com.bosch.portletbridge.model.PBConfig pbConfig, java.net.URL absLink,
        java.lang.String portalPageURL) throws java.lang.Exception {
        Object returnObj = null;

        try {
            // absLink and portalPageURL follow pbConfig in the order fixed by key 8; unlike the
            // other rewriting calls, this one takes no request.
            MethodHandler methodHandler = new MethodHandler(_rewriteResourceRealLinkPrivateMethodKey8,
                    ClpSerializer.translateInput(pbConfig),
                    ClpSerializer.translateInput(absLink),
                    ClpSerializer.translateInput(portalPageURL));

            returnObj = _classLoaderProxy.invoke(methodHandler);
        }
        catch (Throwable t) {
            if (t instanceof Exception) {
                throw (Exception)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (java.lang.String)ClpSerializer.translateOutput(returnObj);
    }

    /**
     * Returns the same proxy instance this class uses, giving callers access to the wrapped object
     * and its class name.
     */
    public ClassLoaderProxy getClassLoaderProxy() {
        return _classLoaderProxy;
    }
}
