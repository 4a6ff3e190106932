package com.bosch.portletbridge.service;

/**
 * <p>
 * This class is a wrapper for {@link PBLocalService}.
 * </p>
 *
 * @see       PBLocalService
 */
public class PBLocalServiceWrapper implements PBLocalService {
    /**
     * Every call delegates here without a null check, so a null delegate fails at first use.
     */
    private PBLocalService _pbLocalService;

    public PBLocalServiceWrapper(PBLocalService pbLocalService) {
        _pbLocalService = pbLocalService;
    }

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public java.lang.String getBeanIdentifier() {
        return _pbLocalService.getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        _pbLocalService.setBeanIdentifier(beanIdentifier);
    }

    public void cleanCache() {
        _pbLocalService.cleanCache();
    }

    public java.util.Map<java.lang.String, java.lang.String> getContent(
        java.lang.String pbConfigName,
        javax.servlet.http.HttpServletRequest request, java.lang.String cssQuery) {
        return _pbLocalService.getContent(pbConfigName, request, cssQuery);
    }

    public void sendResource(
        com.bosch.portletbridge.model.PBConfig config,
        javax.servlet.http.HttpServletRequest request,
        javax.servlet.http.HttpServletResponse response,
        java.lang.String urlPath,
        com.liferay.portal.model.User user) throws Exception {
        _pbLocalService.sendResource(config, request, response, urlPath, user);
    }

    /**
     * Returns the current delegate, which may have changed since construction.
     */
    public PBLocalService getWrappedPBLocalService() {
        return _pbLocalService;
    }

    /**
     * All later calls through this wrapper go to the new delegate.
     */
    public void setWrappedPBLocalService(PBLocalService pbLocalService) {
        _pbLocalService = pbLocalService;
    }
}
