package com.bosch.portletbridge.model;

/**
 * <p>
 * This class is a wrapper for {@link PBConfig}.
 * </p>
 */
public class PBConfigWrapper implements PBConfig {
	/**
	 * Every method forwards to the given PBConfig, so this wrapper holds no state of its own. A
	 * null argument is stored as is, and the first delegated call then throws
	 * NullPointerException.
	 */
	public PBConfigWrapper(PBConfig pbConfig) {
		_pbConfig = pbConfig;
	}

	/**
	 * Reports the PBConfig interface rather than this wrapper class, so code keyed on the model
	 * class treats a wrapped and an unwrapped config alike.
	 */
	public Class<?> getModelClass() {
		return PBConfig.class;
	}

	/**
	 * Gives the interface name for the same reason as getModelClass, so wrapping does not change
	 * the name callers look up.
	 */
	public String getModelClassName() {
		return PBConfig.class.getName();
	}

	/**
	* Returns the primary key of this p b config.
	*
	* @return the primary key of this p b config
	*/
	public long getPrimaryKey() {
		return _pbConfig.getPrimaryKey();
	}

	/**
	* Sets the primary key of this p b config.
	*
	* @param primaryKey the primary key of this p b config
	*/
	public void setPrimaryKey(long primaryKey) {
		_pbConfig.setPrimaryKey(primaryKey);
	}

	/**
	* Returns the config ID of this p b config.
	*
	* @return the config ID of this p b config
	*/
	public long getConfigId() {
		return _pbConfig.getConfigId();
	}

	/**
	* Sets the config ID of this p b config.
	*
	* @param configId the config ID of this p b config
	*/
	public void setConfigId(long configId) {
		_pbConfig.setConfigId(configId);
	}

	/**
	* Returns the company ID of this p b config.
	*
	* @return the company ID of this p b config
	*/
	public long getCompanyId() {
		return _pbConfig.getCompanyId();
	}

	/**
	* Sets the company ID of this p b config.
	*
	* @param companyId the company ID of this p b config
	*/
	public void setCompanyId(long companyId) {
		_pbConfig.setCompanyId(companyId);
	}

	/**
	* Returns the group ID of this p b config.
	*
	* @return the group ID of this p b config
	*/
	public long getGroupId() {
		return _pbConfig.getGroupId();
	}

	/**
	* Sets the group ID of this p b config.
	*
	* @param groupId the group ID of this p b config
	*/
	public void setGroupId(long groupId) {
		_pbConfig.setGroupId(groupId);
	}

	/**
	* Returns the name of this p b config.
	*
	* @return the name of this p b config
	*/
	public java.lang.String getName() {
		return _pbConfig.getName();
	}

	/**
	* Sets the name of this p b config.
	*
	* @param name the name of this p b config
	*/
	public void setName(java.lang.String name) {
		_pbConfig.setName(name);
	}

	/**
	* Returns the base backend url of this p b config.
	*
	* @return the base backend url of this p b config
	*/
	public java.lang.String getBaseBackendUrl() {
		return _pbConfig.getBaseBackendUrl();
	}

	/**
	* Sets the base backend url of this p b config.
	*
	* @param baseBackendUrl the base backend url of this p b config
	*/
	public void setBaseBackendUrl(java.lang.String baseBackendUrl) {
		_pbConfig.setBaseBackendUrl(baseBackendUrl);
	}

	/**
	* Returns the cache backend of this p b config.
	*
	* @return the cache backend of this p b config
	*/
	public boolean getCacheBackend() {
		return _pbConfig.getCacheBackend();
	}

	/**
	* Returns <code>true</code> if this p b config is cache backend.
	*
	* @return <code>true</code> if this p b config is cache backend; <code>false</code> otherwise
	*/
	public boolean isCacheBackend() {
		return _pbConfig.isCacheBackend();
	}

	/**
	* Sets whether this p b config is cache backend.
	*
	* @param cacheBackend the cache backend of this p b config
	*/
	public void setCacheBackend(boolean cacheBackend) {
		_pbConfig.setCacheBackend(cacheBackend);
	}

	/**
	* Returns the cache content of this p b config.
	*
	* @return the cache content of this p b config
	*/
	public boolean getCacheContent() {
		return _pbConfig.getCacheContent();
	}

	/**
	* Returns <code>true</code> if this p b config is cache content.
	*
	* @return <code>true</code> if this p b config is cache content; <code>false</code> otherwise
	*/
	public boolean isCacheContent() {
		return _pbConfig.isCacheContent();
	}

	/**
	* Sets whether this p b config is cache content.
	*
	* @param cacheContent the cache content of this p b config
	*/
	public void setCacheContent(boolean cacheContent) {
		_pbConfig.setCacheContent(cacheContent);
	}

	/**
	* Returns the content extension of this p b config.
	*
	* @return the content extension of this p b config
	*/
	public java.lang.String getContentExtension() {
		return _pbConfig.getContentExtension();
	}

	/**
	* Sets the content extension of this p b config.
	*
	* @param contentExtension the content extension of this p b config
	*/
	public void setContentExtension(java.lang.String contentExtension) {
		_pbConfig.setContentExtension(contentExtension);
	}

	/**
	* Returns the default query content of this p b config.
	*
	* @return the default query content of this p b config
	*/
	public java.lang.String getDefaultQueryContent() {
		return _pbConfig.getDefaultQueryContent();
	}

	/**
	* Sets the default query content of this p b config.
	*
	* @param defaultQueryContent the default query content of this p b config
	*/
	public void setDefaultQueryContent(java.lang.String defaultQueryContent) {
		_pbConfig.setDefaultQueryContent(defaultQueryContent);
	}

	/**
	* Returns the guest access resource of this p b config.
	*
	* @return the guest access resource of this p b config
	*/
	public boolean getGuestAccessResource() {
		return _pbConfig.getGuestAccessResource();
	}

	/**
	* Returns <code>true</code> if this p b config is guest access resource.
	*
	* @return <code>true</code> if this p b config is guest access resource; <code>false</code> otherwise
	*/
	public boolean isGuestAccessResource() {
		return _pbConfig.isGuestAccessResource();
	}

	/**
	* Sets whether this p b config is guest access resource.
	*
	* @param guestAccessResource the guest access resource of this p b config
	*/
	public void setGuestAccessResource(boolean guestAccessResource) {
		_pbConfig.setGuestAccessResource(guestAccessResource);
	}

	/**
	* Returns the keep url params of this p b config.
	*
	* @return the keep url params of this p b config
	*/
	public boolean getKeepUrlParams() {
		return _pbConfig.getKeepUrlParams();
	}

	/**
	* Returns <code>true</code> if this p b config is keep url params.
	*
	* @return <code>true</code> if this p b config is keep url params; <code>false</code> otherwise
	*/
	public boolean isKeepUrlParams() {
		return _pbConfig.isKeepUrlParams();
	}

	/**
	* Sets whether this p b config is keep url params.
	*
	* @param keepUrlParams the keep url params of this p b config
	*/
	public void setKeepUrlParams(boolean keepUrlParams) {
		_pbConfig.setKeepUrlParams(keepUrlParams);
	}

	/**
	* Returns the pdf decrypt pwds of this p b config.
	*
	* @return the pdf decrypt pwds of this p b config
	*/
	public java.lang.String getPdfDecryptPwds() {
		return _pbConfig.getPdfDecryptPwds();
	}

	/**
	* Sets the pdf decrypt pwds of this p b config.
	*
	* @param pdfDecryptPwds the pdf decrypt pwds of this p b config
	*/
	public void setPdfDecryptPwds(java.lang.String pdfDecryptPwds) {
		_pbConfig.setPdfDecryptPwds(pdfDecryptPwds);
	}

	/**
	* Returns the pdf text border of this p b config.
	*
	* @return the pdf text border of this p b config
	*/
	public java.lang.String getPdfTextBorder() {
		return _pbConfig.getPdfTextBorder();
	}

	/**
	* Sets the pdf text border of this p b config.
	*
	* @param pdfTextBorder the pdf text border of this p b config
	*/
	public void setPdfTextBorder(java.lang.String pdfTextBorder) {
		_pbConfig.setPdfTextBorder(pdfTextBorder);
	}

	/**
	* Returns the pdf text middle of this p b config.
	*
	* @return the pdf text middle of this p b config
	*/
	public java.lang.String getPdfTextMiddle() {
		return _pbConfig.getPdfTextMiddle();
	}

	/**
	* Sets the pdf text middle of this p b config.
	*
	* @param pdfTextMiddle the pdf text middle of this p b config
	*/
	public void setPdfTextMiddle(java.lang.String pdfTextMiddle) {
		_pbConfig.setPdfTextMiddle(pdfTextMiddle);
	}

	/**
	* Returns the private hosts of this p b config.
	*
	* @return the private hosts of this p b config
	*/
	public java.lang.String getPrivateHosts() {
		return _pbConfig.getPrivateHosts();
	}

	/**
	* Sets the private hosts of this p b config.
	*
	* @param privateHosts the private hosts of this p b config
	*/
	public void setPrivateHosts(java.lang.String privateHosts) {
		_pbConfig.setPrivateHosts(privateHosts);
	}

	/**
	* Returns the proxy of this p b config.
	*
	* @return the proxy of this p b config
	*/
	public java.lang.String getProxy() {
		return _pbConfig.getProxy();
	}

	/**
	* Sets the proxy of this p b config.
	*
	* @param proxy the proxy of this p b config
	*/
	public void setProxy(java.lang.String proxy) {
		_pbConfig.setProxy(proxy);
	}

	/**
	* Returns the public hosts of this p b config.
	*
	* @return the public hosts of this p b config
	*/
	public java.lang.String getPublicHosts() {
		return _pbConfig.getPublicHosts();
	}

	/**
	* Sets the public hosts of this p b config.
	*
	* @param publicHosts the public hosts of this p b config
	*/
	public void setPublicHosts(java.lang.String publicHosts) {
		_pbConfig.setPublicHosts(publicHosts);
	}

	/**
	* Returns the regex find link js of this p b config.
	*
	* @return the regex find link js of this p b config
	*/
	public java.lang.String getRegexFindLinkJs() {
		return _pbConfig.getRegexFindLinkJs();
	}

	/**
	* Sets the regex find link js of this p b config.
	*
	* @param regexFindLinkJs the regex find link js of this p b config
	*/
	public void setRegexFindLinkJs(java.lang.String regexFindLinkJs) {
		_pbConfig.setRegexFindLinkJs(regexFindLinkJs);
	}

	/**
	* Returns the regex find link xml of this p b config.
	*
	* @return the regex find link xml of this p b config
	*/
	public java.lang.String getRegexFindLinkXml() {
		return _pbConfig.getRegexFindLinkXml();
	}

	/**
	* Sets the regex find link xml of this p b config.
	*
	* @param regexFindLinkXml the regex find link xml of this p b config
	*/
	public void setRegexFindLinkXml(java.lang.String regexFindLinkXml) {
		_pbConfig.setRegexFindLinkXml(regexFindLinkXml);
	}

	/**
	* Returns the regex skip link of this p b config.
	*
	* @return the regex skip link of this p b config
	*/
	public java.lang.String getRegexSkipLink() {
		return _pbConfig.getRegexSkipLink();
	}

	/**
	* Sets the regex skip link of this p b config.
	*
	* @param regexSkipLink the regex skip link of this p b config
	*/
	public void setRegexSkipLink(java.lang.String regexSkipLink) {
		_pbConfig.setRegexSkipLink(regexSkipLink);
	}

	/**
	* Returns the regex xml to transform of this p b config.
	*
	* @return the regex xml to transform of this p b config
	*/
	public java.lang.String getRegexXmlToTransform() {
		return _pbConfig.getRegexXmlToTransform();
	}

	/**
	* Sets the regex xml to transform of this p b config.
	*
	* @param regexXmlToTransform the regex xml to transform of this p b config
	*/
	public void setRegexXmlToTransform(java.lang.String regexXmlToTransform) {
		_pbConfig.setRegexXmlToTransform(regexXmlToTransform);
	}

	/**
	* Returns the request headers of this p b config.
	*
	* @return the request headers of this p b config
	*/
	public java.lang.String getRequestHeaders() {
		return _pbConfig.getRequestHeaders();
	}

	/**
	* Sets the request headers of this p b config.
	*
	* @param requestHeaders the request headers of this p b config
	*/
	public void setRequestHeaders(java.lang.String requestHeaders) {
		_pbConfig.setRequestHeaders(requestHeaders);
	}

	/**
	* Returns the response headers of this p b config.
	*
	* @return the response headers of this p b config
	*/
	public java.lang.String getResponseHeaders() {
		return _pbConfig.getResponseHeaders();
	}

	/**
	* Sets the response headers of this p b config.
	*
	* @param responseHeaders the response headers of this p b config
	*/
	public void setResponseHeaders(java.lang.String responseHeaders) {
		_pbConfig.setResponseHeaders(responseHeaders);
	}

	/**
	* Returns the secured suffix of this p b config.
	*
	* @return the secured suffix of this p b config
	*/
	public java.lang.String getSecuredSuffix() {
		return _pbConfig.getSecuredSuffix();
	}

	/**
	* Sets the secured suffix of this p b config.
	*
	* @param securedSuffix the secured suffix of this p b config
	*/
	public void setSecuredSuffix(java.lang.String securedSuffix) {
		_pbConfig.setSecuredSuffix(securedSuffix);
	}

	/**
	* Returns the service rewriter of this p b config.
	*
	* @return the service rewriter of this p b config
	*/
	public java.lang.String getServiceRewriter() {
		return _pbConfig.getServiceRewriter();
	}

	/**
	* Sets the service rewriter of this p b config.
	*
	* @param serviceRewriter the service rewriter of this p b config
	*/
	public void setServiceRewriter(java.lang.String serviceRewriter) {
		_pbConfig.setServiceRewriter(serviceRewriter);
	}

	/**
	* Returns the url patterns of this p b config.
	*
	* @return the url patterns of this p b config
	*/
	public java.lang.String getUrlPatterns() {
		return _pbConfig.getUrlPatterns();
	}

	/**
	* Sets the url patterns of this p b config.
	*
	* @param urlPatterns the url patterns of this p b config
	*/
	public void setUrlPatterns(java.lang.String urlPatterns) {
		_pbConfig.setUrlPatterns(urlPatterns);
	}

	/**
	* Returns <code>true</code> if this p b config is new.
	*
	* @return <code>true</code> if this p b config is new; <code>false</code> otherwise
	*/
	public boolean isNew() {
		return _pbConfig.isNew();
	}

	/**
	* Sets whether this p b config is new.
	*
	* @param n whether this p b config is new
	*/
	public void setNew(boolean n) {
		_pbConfig.setNew(n);
	}

	/**
	* Returns <code>true</code> if this p b config is cached model.
	*
	* @return <code>true</code> if this p b config is cached model; <code>false</code> otherwise
	*/
	public boolean isCachedModel() {
		return _pbConfig.isCachedModel();
	}

	/**
	* Sets whether this p b config is cached model.
	*
	* @param cachedModel the cached model of this p b config
	*/
	public void setCachedModel(boolean cachedModel) {
		_pbConfig.setCachedModel(cachedModel);
	}

	/**
	* Returns <code>true</code> if this p b config is escaped model.
	*
	* @return <code>true</code> if this p b config is escaped model; <code>false</code> otherwise
	*/
	public boolean isEscapedModel() {
		return _pbConfig.isEscapedModel();
	}

	/**
	* Sets whether this p b config is escaped model.
	*
	* @param escapedModel the escaped model of this p b config
	*/
	public void setEscapedModel(boolean escapedModel) {
		_pbConfig.setEscapedModel(escapedModel);
	}

	/**
	* Returns the primary key of this p b config.
	*
	* @return the primary key of this p b config
	*/
	public java.io.Serializable getPrimaryKeyObj() {
		return _pbConfig.getPrimaryKeyObj();
	}

	/**
	* Sets the primary key of this p b config.
	*
	* @param primaryKeyObj the primary key of this p b config
	*/
	public void setPrimaryKeyObj(java.io.Serializable primaryKeyObj) {
		_pbConfig.setPrimaryKeyObj(primaryKeyObj);
	}

	/**
	* Returns the expando bridge of this p b config.
	*
	* @return the expando bridge of this p b config
	*/
	public com.liferay.portlet.expando.model.ExpandoBridge getExpandoBridge() {
		return _pbConfig.getExpandoBridge();
	}

	/**
	* Sets the expando bridge attributes of this p b config.
	*
	* @param serviceContext the service context to take the attributes from
	*/
	public void setExpandoBridgeAttributes(
		com.liferay.portal.service.ServiceContext serviceContext) {
		_pbConfig.setExpandoBridgeAttributes(serviceContext);
	}

	@Override
	public java.lang.Object clone() {
		// Clones the wrapped config and wraps the copy, so the result is still a PBConfigWrapper.
		// Returning the bare clone would drop the wrapper type that callers of this object expect.
		// The cast assumes the wrapped clone is itself a PBConfig.
		return new PBConfigWrapper((PBConfig)_pbConfig.clone());
	}

	public int compareTo(PBConfig pbConfig) {
		// Ordering comes entirely from the wrapped config. The argument is passed through
		// unchanged, so comparing against another wrapper hands that wrapper to the wrapped
		// config's own compareTo.
		return _pbConfig.compareTo(pbConfig);
	}

	@Override
	public int hashCode() {
		// Returns the same hash code as the wrapped config, so a wrapper and the config it wraps
		// land in the same hash bucket.
		return _pbConfig.hashCode();
	}

	public com.liferay.portal.model.CacheModel<PBConfig> toCacheModel() {
		// The cache model is built from the wrapped config and is not wrapped again, so it carries
		// no reference to this wrapper.
		return _pbConfig.toCacheModel();
	}

	public PBConfig toEscapedModel() {
		// Wraps the escaped copy so that escaping keeps the wrapper type, as clone does. The
		// escaped model comes from the wrapped config; this wrapper and its wrapped config are
		// left as they are.
		return new PBConfigWrapper(_pbConfig.toEscapedModel());
	}

	@Override
	public java.lang.String toString() {
		// The text is the wrapped config's own, so it does not show that a wrapper is involved.
		return _pbConfig.toString();
	}

	public java.lang.String toXmlString() {
		return _pbConfig.toXmlString();
	}

	public void persist()
		throws com.liferay.portal.kernel.exception.SystemException {
		// Persists the wrapped config. Any SystemException it raises reaches the caller unchanged.
		_pbConfig.persist();
	}

	public com.liferay.portal.model.Group getGroup() {
		return _pbConfig.getGroup();
	}

	/**
	 * The list form of the pdf decrypt pwds field. How the list is derived from the stored string
	 * is decided by the wrapped config.
	 */
	public java.util.List<java.lang.String> getPdfDecryptPwdsList() {
		return _pbConfig.getPdfDecryptPwdsList();
	}

	/**
	 * The private hosts field seen as properties. getPrivateHosts still returns the raw string.
	 */
	public com.liferay.portal.kernel.util.UnicodeProperties getPrivateHostsProperties() {
		return _pbConfig.getPrivateHostsProperties();
	}

	/**
	 * The public hosts field seen as properties, alongside the raw string from getPublicHosts.
	 */
	public com.liferay.portal.kernel.util.UnicodeProperties getPublicHostsProperties() {
		return _pbConfig.getPublicHostsProperties();
	}

	/**
	 * A compiled Pattern for the regex find link js field. Whether it is compiled fresh or reused
	 * is up to the wrapped config.
	 */
	public java.util.regex.Pattern getRegexFindLinkJsPattern() {
		return _pbConfig.getRegexFindLinkJsPattern();
	}

	public java.util.regex.Pattern getRegexFindLinkXmlPattern() {
		return _pbConfig.getRegexFindLinkXmlPattern();
	}

	/**
	 * The request headers field seen as properties. This may throw IOException, which is passed to
	 * the caller unchanged.
	 */
	public com.liferay.portal.kernel.util.UnicodeProperties getRequestHeadersProperties()
		throws java.io.IOException {
		return _pbConfig.getRequestHeadersProperties();
	}

	/**
	 * The response headers counterpart of getRequestHeadersProperties, and it can fail with
	 * IOException in the same way.
	 */
	public com.liferay.portal.kernel.util.UnicodeProperties getResponseHeadersProperties()
		throws java.io.IOException {
		return _pbConfig.getResponseHeadersProperties();
	}

	/**
	 * The url patterns seen as a map from one StringParser to another, taken as it is from the
	 * wrapped config.
	 */
	public java.util.Map<com.liferay.portal.kernel.util.StringParser, com.liferay.portal.kernel.util.StringParser> getUrlPatternsMap() {
		return _pbConfig.getUrlPatternsMap();
	}

	/**
	 * Tests a link against the regex skip link field. The result comes entirely from the wrapped
	 * config.
	 */
	public boolean matchesRegexSkipLink(java.lang.String link) {
		return _pbConfig.matchesRegexSkipLink(link);
	}

	/**
	 * Tests a link against the regex xml to transform field, deciding as the wrapped config does.
	 */
	public boolean matchesRegexXmlToTransform(java.lang.String link) {
		return _pbConfig.matchesRegexXmlToTransform(link);
	}

	/**
	 * Sets the list form of the pdf decrypt pwds field. The list is handed to the wrapped config
	 * as it is, so its effect on the string field depends on that config.
	 */
	public void setPdfDecryptPwdsList(
		java.util.List<java.lang.String> pdfDecryptPwdsList) {
		_pbConfig.setPdfDecryptPwdsList(pdfDecryptPwdsList);
	}

	public void setPrivateHostsProperties(
		com.liferay.portal.kernel.util.UnicodeProperties privateHostsProperties) {
		_pbConfig.setPrivateHostsProperties(privateHostsProperties);
	}

	public void setPublicHostsProperties(
		com.liferay.portal.kernel.util.UnicodeProperties publicHostsProperties) {
		_pbConfig.setPublicHostsProperties(publicHostsProperties);
	}

	public void setRequestHeadersProperties(
		com.liferay.portal.kernel.util.UnicodeProperties requestHeadersProperties) {
		_pbConfig.setRequestHeadersProperties(requestHeadersProperties);
	}

	public void setResponseHeadersProperties(
		com.liferay.portal.kernel.util.UnicodeProperties responseHeadersProperties) {
		_pbConfig.setResponseHeadersProperties(responseHeadersProperties);
	}

	/**
	 * Takes UnicodeProperties even though getUrlPatternsMap returns a map of StringParser. The
	 * wrapped config turns one into the other, so the getter and setter are not symmetric.
	 */
	public void setUrlPatternsMap(
		com.liferay.portal.kernel.util.UnicodeProperties urlPatternsProperties) {
		_pbConfig.setUrlPatternsMap(urlPatternsProperties);
	}

	/**
	 * Gives back the config this wrapper delegates to, the same instance passed to the
	 * constructor. Changes made through it show up through this wrapper too.
	 */
	public PBConfig getWrappedPBConfig() {
		return _pbConfig;
	}

	/**
	 * Forwarded like every other call, so the reset applies to the wrapped config.
	 */
	public void resetOriginalValues() {
		_pbConfig.resetOriginalValues();
	}

	/**
	 * The delegate for every call. It is set only in the constructor and never replaced within
	 * this class.
	 */
	private PBConfig _pbConfig;
}
