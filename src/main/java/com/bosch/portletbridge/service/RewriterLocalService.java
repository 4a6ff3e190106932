/*
 * Declares the service that handles links for a PBConfig. It builds the backend URL for a request,
 * rewrites a link relative to a page URL path, and resolves resource links either to a portal link
 * string or to a document library file entry. All methods inherit the interface-level
 * Transactional setting: portal isolation, with rollback on PortalException or SystemException.
 */
package com.bosch.portletbridge.service;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Transactional;

/**
 * The interface for the rewriter local service.
 *
 * @see RewriterLocalServiceUtil
 */
@Transactional(isolation = Isolation.PORTAL, rollbackFor =  {
    PortalException.class, SystemException.class})
public interface RewriterLocalService {
    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public java.lang.String getBeanIdentifier();

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    public void setBeanIdentifier(java.lang.String beanIdentifier);

    // Declares Exception, so callers must handle any checked failure when building the URL.
    public java.net.URL buildBackendURL(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest httpRequest) throws Exception;

    public java.lang.String interpretResourcePortalLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest httpRequest,
        java.lang.String link) throws Exception;

    // Takes the same parameters as interpretResourcePortalLink but returns a document library file
    // entry instead of a string.
    public com.liferay.portlet.documentlibrary.model.DLFileEntry interpretResourcePrivateLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest httpRequest,
        java.lang.String link) throws Exception;

    public java.lang.String rewriteLink(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest httpRequest,
        java.net.URL url, java.lang.String pageUrlPath,
        java.lang.String link) throws Exception;

    // Overload that names the config instead of taking a PBConfig, and takes no backend URL.
    public java.lang.String rewriteLink(java.lang.String pbConfigName,
        javax.servlet.http.HttpServletRequest httpRequest,
        java.lang.String pageUrlPath, java.lang.String link) throws Exception;

    // Takes the same parameters as the first rewriteLink but declares no checked exceptions, so
    // callers need no try block.
    public java.lang.String rewriteLinkExceptionSafe(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        javax.servlet.http.HttpServletRequest httpRequest,
        java.net.URL url, java.lang.String pageUrlPath,
        java.lang.String link);

    // Works from an absolute URL and a portal page URL, with no servlet request.
    public java.lang.String rewriteResourceRealLinkPrivate(
        com.bosch.portletbridge.model.PBConfig pbConfig,
        java.net.URL absLink, java.lang.String portalPageURL)
        throws Exception;
}
