/*
 * Holds one row of the pb_config table as plain fields with getters and setters, and supplies the
 * identity, copy, escaping, caching and text-export behaviour the portal model layer expects. The
 * config id is the primary key, and equality, ordering and hashing use that key alone. String
 * getters turn a null field into a blank string, so clone and the text exports see blanks where a
 * field was never set. toString and toXmlString walk TABLE_COLUMNS and _getColumnValues in step,
 * so both must list the columns in the same order.
 */
package com.bosch.portletbridge.model.impl;

import com.bosch.portletbridge.model.PBConfig;
import com.bosch.portletbridge.model.PBConfigModel;
import com.liferay.portal.kernel.bean.AutoEscapeBeanHandler;
import com.liferay.portal.kernel.util.StringBundler;
import com.liferay.portal.kernel.util.StringPool;
import com.liferay.portal.model.CacheModel;
import com.liferay.portal.model.impl.BaseModelImpl;
import com.liferay.portlet.expando.model.ExpandoBridge;
import com.liferay.portlet.expando.util.ExpandoBridgeFactoryUtil;

import java.io.Serializable;

import java.lang.reflect.Proxy;

import java.sql.Types;

/**
 * The base model implementation for the PBConfig service. Represents a row in
 * the &quot;pb_config&quot; database table, with each column mapped to a
 * property of this class.
 *
 * @see PBConfigImpl
 * @see com.bosch.portletbridge.model.PBConfig
 * @see com.bosch.portletbridge.model.PBConfigModel
 */
public class PBConfigModelImpl extends BaseModelImpl<PBConfig>
	implements PBConfigModel {

	public static final String TABLE_NAME = "pb_config";

	/**
	 * Column name and SQL type pairs. The index of each entry must match the position of its value
	 * in _getColumnValues, because toString and toXmlString take names from here and values from
	 * there by the same index.
	 */
	public static final Object[][] TABLE_COLUMNS = {
		{ "configId", Types.BIGINT },
		{ "companyId", Types.BIGINT },
		{ "groupId", Types.BIGINT },
		{ "name", Types.VARCHAR },
		{ "baseBackendUrl", Types.VARCHAR },
		{ "cacheBackend", Types.BOOLEAN },
		{ "cacheContent", Types.BOOLEAN },
		{ "contentExtension", Types.VARCHAR },
		{ "defaultQueryContent", Types.VARCHAR },
		{ "guestAccessResource", Types.BOOLEAN },
		{ "keepUrlParams", Types.BOOLEAN },
		{ "pdfDecryptPwds", Types.VARCHAR },
		{ "pdfTextBorder", Types.VARCHAR },
		{ "pdfTextMiddle", Types.VARCHAR },
		{ "privateHosts", Types.VARCHAR },
		{ "proxy", Types.VARCHAR },
		{ "publicHosts", Types.VARCHAR },
		{ "regexFindLinkJs", Types.VARCHAR },
		{ "regexFindLinkXml", Types.VARCHAR },
		{ "regexSkipLink", Types.VARCHAR },
		{ "regexXmlToTransform", Types.VARCHAR },
		{ "requestHeaders", Types.VARCHAR },
		{ "responseHeaders", Types.VARCHAR },
		{ "securedSuffix", Types.VARCHAR },
		{ "serviceRewriter", Types.VARCHAR },
		{ "urlPatterns", Types.VARCHAR }
	};

	public PBConfigModelImpl() {
	}

	/**
	 * The config id doubles as the primary key; setPrimaryKey goes through setConfigId, so the two
	 * always agree.
	 */
	public long getPrimaryKey() {
		return _configId;
	}

	public void setPrimaryKey(long primaryKey) {
		setConfigId(primaryKey);
	}

	/**
	 * Boxes the key as a Long; setPrimaryKeyObj expects the same type and throws
	 * ClassCastException for any other Serializable.
	 */
	public Serializable getPrimaryKeyObj() {
		return new Long(_configId);
	}

	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		setPrimaryKey(((Long)primaryKeyObj).longValue());
	}

	public Class<?> getModelClass() {
		return PBConfig.class;
	}

	public String getModelClassName() {
		return PBConfig.class.getName();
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

	/**
	 * Null reads as a blank string here and in every other String getter of this class, while the
	 * field itself stays null until a setter stores something.
	 */
	public String getName() {
		if (_name == null) {
			return StringPool.BLANK;
		}
		else {
			return _name;
		}
	}

	public void setName(String name) {
		_name = name;
	}

	public String getBaseBackendUrl() {
		if (_baseBackendUrl == null) {
			return StringPool.BLANK;
		}
		else {
			return _baseBackendUrl;
		}
	}

	public void setBaseBackendUrl(String baseBackendUrl) {
		_baseBackendUrl = baseBackendUrl;
	}

	/**
	 * Each boolean column has a get and an is accessor that read the same field.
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
		if (_contentExtension == null) {
			return StringPool.BLANK;
		}
		else {
			return _contentExtension;
		}
	}

	public void setContentExtension(String contentExtension) {
		_contentExtension = contentExtension;
	}

	public String getDefaultQueryContent() {
		if (_defaultQueryContent == null) {
			return StringPool.BLANK;
		}
		else {
			return _defaultQueryContent;
		}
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
		if (_pdfDecryptPwds == null) {
			return StringPool.BLANK;
		}
		else {
			return _pdfDecryptPwds;
		}
	}

	public void setPdfDecryptPwds(String pdfDecryptPwds) {
		_pdfDecryptPwds = pdfDecryptPwds;
	}

	public String getPdfTextBorder() {
		if (_pdfTextBorder == null) {
			return StringPool.BLANK;
		}
		else {
			return _pdfTextBorder;
		}
	}

	public void setPdfTextBorder(String pdfTextBorder) {
		_pdfTextBorder = pdfTextBorder;
	}

	public String getPdfTextMiddle() {
		if (_pdfTextMiddle == null) {
			return StringPool.BLANK;
		}
		else {
			return _pdfTextMiddle;
		}
	}

	public void setPdfTextMiddle(String pdfTextMiddle) {
		_pdfTextMiddle = pdfTextMiddle;
	}

	public String getPrivateHosts() {
		if (_privateHosts == null) {
			return StringPool.BLANK;
		}
		else {
			return _privateHosts;
		}
	}

	public void setPrivateHosts(String privateHosts) {
		_privateHosts = privateHosts;
	}

	public String getProxy() {
		if (_proxy == null) {
			return StringPool.BLANK;
		}
		else {
			return _proxy;
		}
	}

	public void setProxy(String proxy) {
		_proxy = proxy;
	}

	public String getPublicHosts() {
		if (_publicHosts == null) {
			return StringPool.BLANK;
		}
		else {
			return _publicHosts;
		}
	}

	public void setPublicHosts(String publicHosts) {
		_publicHosts = publicHosts;
	}

	public String getRegexFindLinkJs() {
		if (_regexFindLinkJs == null) {
			return StringPool.BLANK;
		}
		else {
			return _regexFindLinkJs;
		}
	}

	public void setRegexFindLinkJs(String regexFindLinkJs) {
		_regexFindLinkJs = regexFindLinkJs;
	}

	public String getRegexFindLinkXml() {
		if (_regexFindLinkXml == null) {
			return StringPool.BLANK;
		}
		else {
			return _regexFindLinkXml;
		}
	}

	public void setRegexFindLinkXml(String regexFindLinkXml) {
		_regexFindLinkXml = regexFindLinkXml;
	}

	public String getRegexSkipLink() {
		if (_regexSkipLink == null) {
			return StringPool.BLANK;
		}
		else {
			return _regexSkipLink;
		}
	}

	public void setRegexSkipLink(String regexSkipLink) {
		_regexSkipLink = regexSkipLink;
	}

	public String getRegexXmlToTransform() {
		if (_regexXmlToTransform == null) {
			return StringPool.BLANK;
		}
		else {
			return _regexXmlToTransform;
		}
	}

	public void setRegexXmlToTransform(String regexXmlToTransform) {
		_regexXmlToTransform = regexXmlToTransform;
	}

	public String getRequestHeaders() {
		if (_requestHeaders == null) {
			return StringPool.BLANK;
		}
		else {
			return _requestHeaders;
		}
	}

	public void setRequestHeaders(String requestHeaders) {
		_requestHeaders = requestHeaders;
	}

	public String getResponseHeaders() {
		if (_responseHeaders == null) {
			return StringPool.BLANK;
		}
		else {
			return _responseHeaders;
		}
	}

	public void setResponseHeaders(String responseHeaders) {
		_responseHeaders = responseHeaders;
	}

	public String getSecuredSuffix() {
		if (_securedSuffix == null) {
			return StringPool.BLANK;
		}
		else {
			return _securedSuffix;
		}
	}

	public void setSecuredSuffix(String securedSuffix) {
		_securedSuffix = securedSuffix;
	}

	public String getServiceRewriter() {
		if (_serviceRewriter == null) {
			return StringPool.BLANK;
		}
		else {
			return _serviceRewriter;
		}
	}

	public void setServiceRewriter(String serviceRewriter) {
		_serviceRewriter = serviceRewriter;
	}

	public String getUrlPatterns() {
		if (_urlPatterns == null) {
			return StringPool.BLANK;
		}
		else {
			return _urlPatterns;
		}
	}

	public void setUrlPatterns(String urlPatterns) {
		_urlPatterns = urlPatterns;
	}

	/**
	 * The escaped flag is not a table column: it has no entry in TABLE_COLUMNS and clone does not
	 * copy it.
	 */
	@Override
	public boolean isEscapedModel() {
		return _escapedModel;
	}

	public void setEscapedModel(boolean escapedModel) {
		_escapedModel = escapedModel;
	}

	/**
	 * When this object is not flagged as escaped, returns a dynamic proxy that implements only the
	 * PBConfig interface and routes calls through an AutoEscapeBeanHandler wrapping this object,
	 * so the result cannot be cast to PBConfigImpl. A flagged object is returned as is.
	 */
	@Override
	public PBConfig toEscapedModel() {
		if (isEscapedModel()) {
			return (PBConfig)this;
		}

		return (PBConfig)Proxy.newProxyInstance(
			PBConfig.class.getClassLoader(), new Class[] {PBConfig.class},
			new AutoEscapeBeanHandler(this));
	}

	/**
	 * Takes one clone now, so later changes to this object do not reach the cache entry, and hands
	 * out a further clone on each toEntityModel call, so no two callers share the stored copy.
	 */
	@Override
	public CacheModel<PBConfig> toCacheModel() {
		final PBConfig pbConfig = (PBConfig)clone();

		return new CacheModel<PBConfig>() {

			public PBConfig toEntityModel() {
				return (PBConfig)pbConfig.clone();
			}

		};
	}

	@Override
	public ExpandoBridge getExpandoBridge() {
		// Expando attributes are looked up by company id, model class name and primary key, so two
		// configs with the same company and key share one bridge.
		return ExpandoBridgeFactoryUtil.getExpandoBridge(
			getCompanyId(), PBConfig.class.getName(), getPrimaryKey());
	}

	/**
	 * Copies every column through the getters into the setters of a new PBConfigImpl. Because the
	 * getters turn null strings into blanks, a null column comes back as an empty string in the
	 * copy. The overridden PBConfigImpl setters run here and leave its derived fields empty, so
	 * the copy builds them from its own text.
	 */
	@Override
	public Object clone() {
		PBConfigImpl pbConfigImpl = new PBConfigImpl();

		pbConfigImpl.setConfigId(getConfigId());
		pbConfigImpl.setCompanyId(getCompanyId());
		pbConfigImpl.setGroupId(getGroupId());
		pbConfigImpl.setName(getName());
		pbConfigImpl.setBaseBackendUrl(getBaseBackendUrl());
		pbConfigImpl.setCacheBackend(getCacheBackend());
		pbConfigImpl.setCacheContent(getCacheContent());
		pbConfigImpl.setContentExtension(getContentExtension());
		pbConfigImpl.setDefaultQueryContent(getDefaultQueryContent());
		pbConfigImpl.setGuestAccessResource(getGuestAccessResource());
		pbConfigImpl.setKeepUrlParams(getKeepUrlParams());
		pbConfigImpl.setPdfDecryptPwds(getPdfDecryptPwds());
		pbConfigImpl.setPdfTextBorder(getPdfTextBorder());
		pbConfigImpl.setPdfTextMiddle(getPdfTextMiddle());
		pbConfigImpl.setPrivateHosts(getPrivateHosts());
		pbConfigImpl.setProxy(getProxy());
		pbConfigImpl.setPublicHosts(getPublicHosts());
		pbConfigImpl.setRegexFindLinkJs(getRegexFindLinkJs());
		pbConfigImpl.setRegexFindLinkXml(getRegexFindLinkXml());
		pbConfigImpl.setRegexSkipLink(getRegexSkipLink());
		pbConfigImpl.setRegexXmlToTransform(getRegexXmlToTransform());
		pbConfigImpl.setRequestHeaders(getRequestHeaders());
		pbConfigImpl.setResponseHeaders(getResponseHeaders());
		pbConfigImpl.setSecuredSuffix(getSecuredSuffix());
		pbConfigImpl.setServiceRewriter(getServiceRewriter());
		pbConfigImpl.setUrlPatterns(getUrlPatterns());

		pbConfigImpl.resetOriginalValues();

		return pbConfigImpl;
	}

	/**
	 * Orders by primary key ascending using comparisons rather than subtraction, so widely
	 * separated keys cannot overflow the int result; keys 3 and 7 give -1, 7 and 3 give 1.
	 */
	public int compareTo(PBConfig pbConfig) {
		long primaryKey = pbConfig.getPrimaryKey();

		if (getPrimaryKey() < primaryKey) {
			return -1;
		}
		else if (getPrimaryKey() > primaryKey) {
			return 1;
		}
		else {
			return 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Any PBConfig qualifies, including PBConfigClp instances and the escaped proxy, and only
		// the primary key is compared, so two objects with the same key are equal even if other
		// columns differ.
		if (!(obj instanceof PBConfig)) {
			return false;
		}

		PBConfig pbConfig = (PBConfig)obj;

		return getPrimaryKey() == pbConfig.getPrimaryKey();
	}

	@Override
	public int hashCode() {
		// The cast keeps the low 32 bits of the key, so 4294967297 hashes to 1; equal keys still
		// give equal hashes, which is what equals requires.
		return (int)getPrimaryKey();
	}

	@Override
	public String toString() {
		// Output has the form {configId=1, companyId=2, ...}; each value goes through
		// String.valueOf, so booleans and longs print as text.
		Object[] values = _getColumnValues();

		// Each column adds four pieces (separator, name, "=", value) and the closing brace one
		// more, so the 26 columns give room for 105.
		StringBundler sb = new StringBundler(4 * values.length + 1);

		for (int i = 0; i < values.length; i++) {
			sb.append((i == 0) ? "{" : ", ");
			sb.append((String)TABLE_COLUMNS[i][0]);
			sb.append("=");
			sb.append(String.valueOf(values[i]));
		}

		sb.append("}");

		return sb.toString();
	}

	public String toXmlString() {
		Object[] values = _getColumnValues();

		// Three pieces open the model element, five are added per column and one closes it: 5 * 26
		// + 4 = 134 for the 26 columns.
		StringBundler sb = new StringBundler(5 * values.length + 4);

		sb.append("<model><model-name>");
		sb.append(getModelClassName());
		sb.append("</model-name>");

		for (int i = 0; i < values.length; i++) {
			sb.append("<column><column-name>");
			sb.append((String)TABLE_COLUMNS[i][0]);
			// Values sit inside CDATA sections so characters such as < and & in regex or header
			// text need no escaping.
			sb.append("</column-name><column-value><![CDATA[");
			sb.append(String.valueOf(values[i]));
			sb.append("]]></column-value></column>");
		}

		sb.append("</model>");

		return sb.toString();
	}

	/**
	 * Values in TABLE_COLUMNS order; primitives are autoboxed, and String columns come through
	 * their getters, so nulls appear as blanks.
	 */
	private Object[] _getColumnValues() {
		return new Object[] {
			getConfigId(), getCompanyId(), getGroupId(), getName(),
			getBaseBackendUrl(), getCacheBackend(), getCacheContent(),
			getContentExtension(), getDefaultQueryContent(),
			getGuestAccessResource(), getKeepUrlParams(), getPdfDecryptPwds(),
			getPdfTextBorder(), getPdfTextMiddle(), getPrivateHosts(), getProxy(),
			getPublicHosts(), getRegexFindLinkJs(), getRegexFindLinkXml(),
			getRegexSkipLink(), getRegexXmlToTransform(), getRequestHeaders(),
			getResponseHeaders(), getSecuredSuffix(), getServiceRewriter(),
			getUrlPatterns()
		};
	}

	/**
	 * Column fields, one per TABLE_COLUMNS entry; the String ones may hold null, which only the
	 * getters hide.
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
	private String _urlPatterns;
	private boolean _escapedModel;

}
