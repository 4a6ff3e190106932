/*
 * Converts configuration records into plain serializable beans that hold the same 26 values as
 * fields: numeric ids, booleans and raw strings only, with no Pattern, Properties, Group or other
 * derived objects. The static toSoapModel copies every persisted value one at a time. The array,
 * two-dimensional array and List overloads all funnel through toSoapModel for each element. The
 * rest of the class is a bean whose primary key is the config id.
 */
package com.bosch.portletbridge.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable SOAP representation of a {@link PBConfig}.
 */
public class PBConfigSoap implements Serializable {
	/**
	 * Reads each getter once and copies the value across, so the result is a snapshot that later
	 * changes to the model do not reach. A null model fails at the first getter with a
	 * NullPointerException. Strings are copied by reference, which is harmless because String is
	 * immutable.
	 */
	public static PBConfigSoap toSoapModel(PBConfig model) {
		PBConfigSoap soapModel = new PBConfigSoap();

		soapModel.setConfigId(model.getConfigId());
		soapModel.setCompanyId(model.getCompanyId());
		soapModel.setGroupId(model.getGroupId());
		soapModel.setName(model.getName());
		soapModel.setBaseBackendUrl(model.getBaseBackendUrl());
		soapModel.setCacheBackend(model.getCacheBackend());
		soapModel.setCacheContent(model.getCacheContent());
		soapModel.setContentExtension(model.getContentExtension());
		soapModel.setDefaultQueryContent(model.getDefaultQueryContent());
		soapModel.setGuestAccessResource(model.getGuestAccessResource());
		soapModel.setKeepUrlParams(model.getKeepUrlParams());
		// PDF passwords travel in their single stored string form, not as the list the model can
		// also expose.
		soapModel.setPdfDecryptPwds(model.getPdfDecryptPwds());
		soapModel.setPdfTextBorder(model.getPdfTextBorder());
		soapModel.setPdfTextMiddle(model.getPdfTextMiddle());
		soapModel.setPrivateHosts(model.getPrivateHosts());
		soapModel.setProxy(model.getProxy());
		soapModel.setPublicHosts(model.getPublicHosts());
		soapModel.setRegexFindLinkJs(model.getRegexFindLinkJs());
		soapModel.setRegexFindLinkXml(model.getRegexFindLinkXml());
		soapModel.setRegexSkipLink(model.getRegexSkipLink());
		soapModel.setRegexXmlToTransform(model.getRegexXmlToTransform());
		soapModel.setRequestHeaders(model.getRequestHeaders());
		soapModel.setResponseHeaders(model.getResponseHeaders());
		soapModel.setSecuredSuffix(model.getSecuredSuffix());
		soapModel.setServiceRewriter(model.getServiceRewriter());
		soapModel.setUrlPatterns(model.getUrlPatterns());

		return soapModel;
	}

	/**
	 * Produces an array the same length as the input, with output index i matching input index i.
	 * A null element causes toSoapModel to throw.
	 */
	public static PBConfigSoap[] toSoapModels(PBConfig[] models) {
		PBConfigSoap[] soapModels = new PBConfigSoap[models.length];

		for (int i = 0; i < models.length; i++) {
			soapModels[i] = toSoapModel(models[i]);
		}

		return soapModels;
	}

	/**
	 * The inner arrays created from models[0].length are replaced row by row with arrays sized to
	 * each input row. A ragged input such as rows of 3 and 5 therefore comes back as rows of 3 and
	 * 5. The first row's length only sizes arrays that are then discarded.
	 */
	public static PBConfigSoap[][] toSoapModels(PBConfig[][] models) {
		PBConfigSoap[][] soapModels = null;

		if (models.length > 0) {
			soapModels = new PBConfigSoap[models.length][models[0].length];
		}
		else {
			// An empty outer array yields a 0 by 0 result instead of null, so callers can iterate
			// over it without a null check.
			soapModels = new PBConfigSoap[0][0];
		}

		for (int i = 0; i < models.length; i++) {
			soapModels[i] = toSoapModels(models[i]);
		}

		return soapModels;
	}

	/**
	 * Keeps the list's iteration order. Passing a presized array to toArray lets the values be
	 * filled into that array rather than a new one.
	 */
	public static PBConfigSoap[] toSoapModels(List<PBConfig> models) {
		List<PBConfigSoap> soapModels = new ArrayList<PBConfigSoap>(models.size());

		for (PBConfig model : models) {
			soapModels.add(toSoapModel(model));
		}

		return soapModels.toArray(new PBConfigSoap[soapModels.size()]);
	}

	public PBConfigSoap() {
	}

	/**
	 * The primary key is the config id itself; setPrimaryKey writes through setConfigId, so both
	 * names always refer to the same field.
	 */
	public long getPrimaryKey() {
		return _configId;
	}

	public void setPrimaryKey(long pk) {
		setConfigId(pk);
	}

	public long getConfigId() {
		return _configId;
	}

	public void setConfigId(long configId) {
		_configId = configId;
	}

	public long getCompanyId() {
		return _companyId;
	}

	public void setCompanyId(long companyId) {
		_companyId = companyId;
	}

	public long getGroupId() {
		return _groupId;
	}

	public void setGroupId(long groupId) {
		_groupId = groupId;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getBaseBackendUrl() {
		return _baseBackendUrl;
	}

	public void setBaseBackendUrl(String baseBackendUrl) {
		_baseBackendUrl = baseBackendUrl;
	}

	/**
	 * Each boolean setting offers both getX and isX, which return the same field, so either
	 * accessor style can read it.
	 */
	public boolean getCacheBackend() {
		return _cacheBackend;
	}

	public boolean isCacheBackend() {
		return _cacheBackend;
	}

	public void setCacheBackend(boolean cacheBackend) {
		_cacheBackend = cacheBackend;
	}

	public boolean getCacheContent() {
		return _cacheContent;
	}

	public boolean isCacheContent() {
		return _cacheContent;
	}

	public void setCacheContent(boolean cacheContent) {
		_cacheContent = cacheContent;
	}

	public String getContentExtension() {
		return _contentExtension;
	}

	public void setContentExtension(String contentExtension) {
		_contentExtension = contentExtension;
	}

	public String getDefaultQueryContent() {
		return _defaultQueryContent;
	}

	public void setDefaultQueryContent(String defaultQueryContent) {
		_defaultQueryContent = defaultQueryContent;
	}

	public boolean getGuestAccessResource() {
		return _guestAccessResource;
	}

	public boolean isGuestAccessResource() {
		return _guestAccessResource;
	}

	public void setGuestAccessResource(boolean guestAccessResource) {
		_guestAccessResource = guestAccessResource;
	}

	public boolean getKeepUrlParams() {
		return _keepUrlParams;
	}

	public boolean isKeepUrlParams() {
		return _keepUrlParams;
	}

	public void setKeepUrlParams(boolean keepUrlParams) {
		_keepUrlParams = keepUrlParams;
	}

	public String getPdfDecryptPwds() {
		return _pdfDecryptPwds;
	}

	public void setPdfDecryptPwds(String pdfDecryptPwds) {
		_pdfDecryptPwds = pdfDecryptPwds;
	}

	public String getPdfTextBorder() {
		return _pdfTextBorder;
	}

	public void setPdfTextBorder(String pdfTextBorder) {
		_pdfTextBorder = pdfTextBorder;
	}

	public String getPdfTextMiddle() {
		return _pdfTextMiddle;
	}

	public void setPdfTextMiddle(String pdfTextMiddle) {
		_pdfTextMiddle = pdfTextMiddle;
	}

	public String getPrivateHosts() {
		return _privateHosts;
	}

	public void setPrivateHosts(String privateHosts) {
		_privateHosts = privateHosts;
	}

	public String getProxy() {
		return _proxy;
	}

	public void setProxy(String proxy) {
		_proxy = proxy;
	}

	public String getPublicHosts() {
		return _publicHosts;
	}

	public void setPublicHosts(String publicHosts) {
		_publicHosts = publicHosts;
	}

	public String getRegexFindLinkJs() {
		return _regexFindLinkJs;
	}

	public void setRegexFindLinkJs(String regexFindLinkJs) {
		_regexFindLinkJs = regexFindLinkJs;
	}

	public String getRegexFindLinkXml() {
		return _regexFindLinkXml;
	}

	public void setRegexFindLinkXml(String regexFindLinkXml) {
		_regexFindLinkXml = regexFindLinkXml;
	}

	public String getRegexSkipLink() {
		return _regexSkipLink;
	}

	public void setRegexSkipLink(String regexSkipLink) {
		_regexSkipLink = regexSkipLink;
	}

	public String getRegexXmlToTransform() {
		return _regexXmlToTransform;
	}

	public void setRegexXmlToTransform(String regexXmlToTransform) {
		_regexXmlToTransform = regexXmlToTransform;
	}

	public String getRequestHeaders() {
		return _requestHeaders;
	}

	public void setRequestHeaders(String requestHeaders) {
		_requestHeaders = requestHeaders;
	}

	public String getResponseHeaders() {
		return _responseHeaders;
	}

	public void setResponseHeaders(String responseHeaders) {
		_responseHeaders = responseHeaders;
	}

	public String getSecuredSuffix() {
		return _securedSuffix;
	}

	public void setSecuredSuffix(String securedSuffix) {
		_securedSuffix = securedSuffix;
	}

	public String getServiceRewriter() {
		return _serviceRewriter;
	}

	public void setServiceRewriter(String serviceRewriter) {
		_serviceRewriter = serviceRewriter;
	}

	public String getUrlPatterns() {
		return _urlPatterns;
	}

	public void setUrlPatterns(String urlPatterns) {
		_urlPatterns = urlPatterns;
	}

	/**
	 * Each field holds exactly one value copied by toSoapModel. Default values are zero, false and
	 * null until a setter or toSoapModel assigns them.
	 */
	private long _configId;
	private long _companyId;
	private long _groupId;
	private String _name;
	private String _baseBackendUrl;
	private boolean _cacheBackend;
	private boolean _cacheContent;
	private String _contentExtension;
	private String _defaultQueryContent;
	private boolean _guestAccessResource;
	private boolean _keepUrlParams;
	/**
	 * Kept in the same raw string form the model stores, with no splitting into separate
	 * passwords.
	 */
	private String _pdfDecryptPwds;
	private String _pdfTextBorder;
	private String _pdfTextMiddle;
	private String _privateHosts;
	private String _proxy;
	private String _publicHosts;
	private String _regexFindLinkJs;
	private String _regexFindLinkXml;
	private String _regexSkipLink;
	private String _regexXmlToTransform;
	private String _requestHeaders;
	private String _responseHeaders;
	private String _securedSuffix;
	private String _serviceRewriter;
	/**
	 * Holds the URL patterns as the stored text, not the StringParser map the model can build.
	 */
	private String _urlPatterns;
}
