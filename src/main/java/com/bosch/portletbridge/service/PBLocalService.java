package com.bosch.portletbridge.service;

import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Propagation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.model.User;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The interface for the p b local service.
 *
 * @see PBLocalServiceUtil
 */
@Transactional(isolation = Isolation.PORTAL, rollbackFor =  {
    PortalException.class, SystemException.class})
public interface PBLocalService {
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

    // Takes no arguments and declares no checked exception.
    public void cleanCache();

    // Overrides the interface default. SUPPORTS joins a caller's transaction if there is one and
    // otherwise runs without one, read-only either way.
    @Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
    public Map<String, String> getContent(String pbConfigName,
        HttpServletRequest request, String cssQuery);

    // Declares plain Exception, while the interface's rollbackFor names only PortalException and
    // SystemException.
    public void sendResource(PBConfig config, HttpServletRequest request,
        HttpServletResponse response, String urlPath, User user)
        throws Exception;
}
