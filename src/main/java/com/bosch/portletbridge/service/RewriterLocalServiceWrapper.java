/*
 * Implements RewriterLocalService by passing each call, with its arguments unchanged, to a held
 * RewriterLocalService, then returning its result or letting its exceptions propagate. The
 * delegate is set in the constructor and can be replaced later through
 * setWrappedRewriterLocalService, after which new calls go to the replacement. A subclass can
 * override single methods and inherit the delegation for the rest.
 */
package com.bosch.portletbridge.service;

/**
 * Provides a wrapper for {@link RewriterLocalService}.
 *
 * @see RewriterLocalService
 */
public class RewriterLocalServiceWrapper implements RewriterLocalService {
    /**
     * The target of every forwarded call; nothing checks it for null, so a null delegate causes a
     * NullPointerException on the first call.
     */
    private RewriterLocalService _rewriterLocalService;

    public RewriterLocalServiceWrapper(
        RewriterLocalService rewriterLocalService) {
        _rewriterLocalService = rewriterLocalService;
    }

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    @Override
    public java.lang.String getBeanIdentifier() {
        return _rewriterLocalService.getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    @Override
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        _rewriterLocalService.setBeanIdentifier(beanIdentifier);
    }

    /**
     * Declares throws Exception like the delegate, so its exceptions pass through without any
     * wrapping.
     */
    @Override
    public java.net.URL buildBackendURL(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest request)
        throws java.lang.Exception {
        return _rewriterLocalService.buildBackendURL(pbConfig, request);
    }

    @Override
    public java.lang.String interpretResourcePortalLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest req, java.lang.String link)
        throws java.lang.Exception {
        return _rewriterLocalService.interpretResourcePortalLink(pbConfig,
            req, link);
    }

    @Override
    public com.liferay.portlet.documentlibrary.model.DLFileEntry interpretResourcePrivateLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest req, java.lang.String link)
        throws java.lang.Exception {
        return _rewriterLocalService.interpretResourcePrivateLink(pbConfig,
            req, link);
    }

    @Override
    public java.lang.String rewriteLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest req, java.net.URL url,
        java.lang.String pageUrlPath, java.lang.String link)
        throws java.lang.Exception {
        return _rewriterLocalService.rewriteLink(pbConfig, req, url,
            pageUrlPath, link);
    }

    /**
     * Shares its name with the overload above; Java picks this one when the first argument is a
     * String configuration name rather than a PBConfig.
     */
    @Override
    public java.lang.String rewriteLink(java.lang.String configName,
        javax.servlet.http.HttpServletRequest req,
        java.lang.String pageUrlPath, java.lang.String link)
        throws java.lang.Exception {
        return _rewriterLocalService.rewriteLink(configName, req, pageUrlPath,
            link);
    }

    /**
     * No checked exceptions are declared here, so only unchecked exceptions can come from the
     * delegate, and they propagate unchanged.
     */
    @Override
    public java.lang.String rewriteLinkExceptionSafe(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest request,
        java.net.URL url, java.lang.String pageUrlPath, java.lang.String link) {
        return _rewriterLocalService.rewriteLinkExceptionSafe(pbConfig,
            request, url, pageUrlPath, link);
    }

    @Override
    public java.lang.String rewriteResourceRealLinkPrivate(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        java.net.URL absLink, java.lang.String portalPageURL)
        throws java.lang.Exception {
        return _rewriterLocalService.rewriteResourceRealLinkPrivate(pbConfig,
            absLink, portalPageURL);
    }

    /**
     * Returns the current delegate itself, so a chain of wrappers can be unwrapped one level at a
     * time.
     */
    public RewriterLocalService getWrappedRewriterLocalService() {
        return _rewriterLocalService;
    }

    /**
     * Replaces the delegate. A call already under way keeps the delegate it read, and later calls
     * go to the new one.
     */
    public void setWrappedRewriterLocalService(
        RewriterLocalService rewriterLocalService) {
        _rewriterLocalService = rewriterLocalService;
    }
}
