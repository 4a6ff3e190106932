/*
 * Implements PBConfigLocalService by forwarding each call through a ClassLoaderProxy instead of
 * running it here. Each method takes its MethodKey, built once in the constructor from the proxy's
 * class name, the method name and the exact parameter types, packs its arguments into a
 * MethodHandler and calls invoke. Object arguments pass through ClpSerializer.translateInput and
 * object results through translateOutput; primitives are autoboxed or unboxed directly. A caught
 * Throwable is rethrown unchanged if it is a declared checked exception or a RuntimeException, and
 * otherwise wrapped in a RuntimeException naming its class.
 */
package com.bosch.portletbridge.service;

import com.bosch.portletbridge.NoSuchConfigException;
import com.bosch.portletbridge.model.PBConfig;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.MethodKey;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.model.PersistedModel;

import java.io.Serializable;

import java.util.List;

public class PBConfigLocalServiceClp implements PBConfigLocalService {
    /**
     * Target of every call; all MethodKeys below are built from its class name.
     */
    private ClassLoaderProxy _classLoaderProxy;
    /**
     * One key per forwarded method, numbered in constructor order; overloads such as the two
     * deletePBConfig keys differ only in their parameter type arrays.
     */
    private MethodKey _addPBConfigMethodKey0;
    private MethodKey _createPBConfigMethodKey1;
    private MethodKey _deletePBConfigMethodKey2;
    private MethodKey _deletePBConfigMethodKey3;
    private MethodKey _dynamicQueryMethodKey4;
    private MethodKey _dynamicQueryMethodKey5;
    private MethodKey _dynamicQueryMethodKey6;
    private MethodKey _dynamicQueryCountMethodKey7;
    private MethodKey _getPBConfigMethodKey8;
    private MethodKey _getPersistedModelMethodKey9;
    private MethodKey _getPBConfigsMethodKey10;
    private MethodKey _getPBConfigsCountMethodKey11;
    private MethodKey _updatePBConfigMethodKey12;
    private MethodKey _updatePBConfigMethodKey13;
    private MethodKey _getBeanIdentifierMethodKey14;
    private MethodKey _setBeanIdentifierMethodKey15;
    private MethodKey _getCompanyConfigsMethodKey16;
    private MethodKey _getConfigMethodKey17;
    private MethodKey _getGroupConfigsMethodKey18;
    private MethodKey _setupConfigMethodKey19;

    /**
     * Builds all twenty keys up front, so each call only creates a MethodHandler. Each Class array
     * must list the target's parameter types exactly as declared, since overloads are told apart
     * only by these arrays.
     */
    public PBConfigLocalServiceClp(ClassLoaderProxy classLoaderProxy) {
        _classLoaderProxy = classLoaderProxy;

        _addPBConfigMethodKey0 = new MethodKey(_classLoaderProxy.getClassName(),
                "addPBConfig", new Class[] { PBConfig.class });

        _createPBConfigMethodKey1 = new MethodKey(_classLoaderProxy.getClassName(),
                "createPBConfig", new Class[] { long.class });

        _deletePBConfigMethodKey2 = new MethodKey(_classLoaderProxy.getClassName(),
                "deletePBConfig", new Class[] { long.class });

        _deletePBConfigMethodKey3 = new MethodKey(_classLoaderProxy.getClassName(),
                "deletePBConfig", new Class[] { PBConfig.class });

        _dynamicQueryMethodKey4 = new MethodKey(_classLoaderProxy.getClassName(),
                "dynamicQuery", new Class[] { DynamicQuery.class });

        _dynamicQueryMethodKey5 = new MethodKey(_classLoaderProxy.getClassName(),
                "dynamicQuery", new Class[] { DynamicQuery.class, int.class, int.class });

        _dynamicQueryMethodKey6 = new MethodKey(_classLoaderProxy.getClassName(),
                "dynamicQuery", new Class[] { DynamicQuery.class, int.class, int.class, OrderByComparator.class });

        _dynamicQueryCountMethodKey7 = new MethodKey(_classLoaderProxy.getClassName(),
                "dynamicQueryCount", new Class[] { DynamicQuery.class });

        _getPBConfigMethodKey8 = new MethodKey(_classLoaderProxy.getClassName(),
                "getPBConfig", new Class[] { long.class });

        _getPersistedModelMethodKey9 = new MethodKey(_classLoaderProxy.getClassName(),
                "getPersistedModel", new Class[] { Serializable.class });

        _getPBConfigsMethodKey10 = new MethodKey(_classLoaderProxy.getClassName(),
                "getPBConfigs", new Class[] { int.class, int.class });

        // An empty Class array marks a method without parameters; getBeanIdentifier and
        // setupConfig use the same form.
        _getPBConfigsCountMethodKey11 = new MethodKey(_classLoaderProxy.getClassName(),
                "getPBConfigsCount", new Class[0]);

        _updatePBConfigMethodKey12 = new MethodKey(_classLoaderProxy.getClassName(),
                "updatePBConfig", new Class[] { PBConfig.class });

        _updatePBConfigMethodKey13 = new MethodKey(_classLoaderProxy.getClassName(),
                "updatePBConfig", new Class[] { PBConfig.class, boolean.class });

        _getBeanIdentifierMethodKey14 = new MethodKey(_classLoaderProxy.getClassName(),
                "getBeanIdentifier", new Class[0]);

        _setBeanIdentifierMethodKey15 = new MethodKey(_classLoaderProxy.getClassName(),
                "setBeanIdentifier", new Class[] { String.class });

        _getCompanyConfigsMethodKey16 = new MethodKey(_classLoaderProxy.getClassName(),
                "getCompanyConfigs", new Class[] { long.class });

        _getConfigMethodKey17 = new MethodKey(_classLoaderProxy.getClassName(),
                "getConfig", new Class[] { long.class, String.class });

        _getGroupConfigsMethodKey18 = new MethodKey(_classLoaderProxy.getClassName(),
                "getGroupConfigs", new Class[] { long.class });

        _setupConfigMethodKey19 = new MethodKey(_classLoaderProxy.getClassName(),
                "setupConfig", new Class[0]);
    }

    /**
     * The config is translated before sending and the returned config is translated back for this
     * side. Only SystemException is rethrown as a checked exception; a PortalException or any
     * other checked exception from the target reaches the caller wrapped in a RuntimeException.
     */
    public PBConfig addPBConfig(PBConfig pbConfig)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_addPBConfigMethodKey0,
                new Object[] {
                    ClpSerializer.translateInput(pbConfig)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            // An Error is not a RuntimeException, so it falls to the last branch and is wrapped
            // too, with only its class name kept in the new message.
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (PBConfig) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * Declares no checked exception, so every checked exception from the target is wrapped; the id
     * is autoboxed to a Long in the argument array.
     */
    public PBConfig createPBConfig(long configId) {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_createPBConfigMethodKey1,
                new Object[] {
                    configId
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

        return (PBConfig) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * Deleting by id passes PortalException through unwrapped as well as SystemException, which
     * the by-object overload below does not; the invoke result is discarded since the method
     * returns nothing.
     */
    public void deletePBConfig(long configId)
        throws PortalException, SystemException {
        MethodHandler methodHandler = new MethodHandler(_deletePBConfigMethodKey2,
                new Object[] {
                    configId
                });

        try {
            _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof PortalException) {
                throw (PortalException) t;
            }

            if (t instanceof SystemException) {
                throw (SystemException) t;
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
     * Same method name as above; the PBConfig.class entry in its key selects this overload on the
     * target.
     */
    public void deletePBConfig(PBConfig pbConfig)
        throws SystemException {
        MethodHandler methodHandler = new MethodHandler(_deletePBConfigMethodKey3,
                new Object[] {
                    ClpSerializer.translateInput(pbConfig)
                });

        try {
            _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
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
     * The query is translated like a model argument, and the raw List result is translated back as
     * a whole.
     */
    @SuppressWarnings("rawtypes")
    public List dynamicQuery(DynamicQuery dynamicQuery)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_dynamicQueryMethodKey4,
                new Object[] {
                    ClpSerializer.translateInput(dynamicQuery)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (List) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * start and end are autoboxed and sent as given, with no range check on this side.
     */
    @SuppressWarnings("rawtypes")
    public List dynamicQuery(DynamicQuery dynamicQuery, int start, int end)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_dynamicQueryMethodKey5,
                new Object[] {
                    ClpSerializer.translateInput(dynamicQuery),
                    start,
                    end
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (List) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * Both object arguments, the query and the comparator, go through translateInput; the two ints
     * are autoboxed between them in parameter order.
     */
    @SuppressWarnings("rawtypes")
    public List dynamicQuery(DynamicQuery dynamicQuery, int start, int end, OrderByComparator orderByComparator)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_dynamicQueryMethodKey6,
                new Object[] {
                    ClpSerializer.translateInput(dynamicQuery),
                    start,
                    end,
                    ClpSerializer.translateInput(orderByComparator)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (List) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * The count is cast to Long and unboxed directly rather than passed to translateOutput; a
     * result of any other type makes the cast throw ClassCastException.
     */
    public long dynamicQueryCount(DynamicQuery dynamicQuery)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_dynamicQueryCountMethodKey7,
                new Object[] {
                    ClpSerializer.translateInput(dynamicQuery)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return ((Long) returnObj).longValue();
    }

    /**
     * Declares both PortalException and SystemException, so either passes through unwrapped; the
     * result is translated back to this side's PBConfig.
     */
    public PBConfig getPBConfig(long configId)
        throws PortalException, SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getPBConfigMethodKey8,
                new Object[] {
                    configId
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof PortalException) {
                throw (PortalException) t;
            }

            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (PBConfig) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * The key object is translated on the way out, and the result is cast to PersistedModel after
     * translateOutput.
     */
    public PersistedModel getPersistedModel(Serializable primaryKeyObj)
        throws PortalException, SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getPersistedModelMethodKey9,
                new Object[] {
                    ClpSerializer.translateInput(primaryKeyObj)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof PortalException) {
                throw (PortalException) t;
            }

            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (PersistedModel) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * The cast to List<PBConfig> is unchecked: element types are not verified here, so a wrong
     * element type shows up only when an element is read.
     */
    @SuppressWarnings("unchecked")
    public List<PBConfig> getPBConfigs(int start, int end)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getPBConfigsMethodKey10,
                new Object[] {
                    start,
                    end
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (List<PBConfig>) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * The count arrives as an Integer and is unboxed directly without translation.
     */
    public int getPBConfigsCount()
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getPBConfigsCountMethodKey11,
                new Object[0]);

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return ((Integer) returnObj).intValue();
    }

    /**
     * Single-argument update; the next overload adds a merge flag and is told apart by the
     * boolean.class entry in its key.
     */
    public PBConfig updatePBConfig(PBConfig pbConfig)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_updatePBConfigMethodKey12,
                new Object[] {
                    ClpSerializer.translateInput(pbConfig)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (PBConfig) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * merge is autoboxed to a Boolean and sent after the translated config, matching the key's
     * parameter order.
     */
    public PBConfig updatePBConfig(PBConfig pbConfig, boolean merge)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_updatePBConfigMethodKey13,
                new Object[] {
                    ClpSerializer.translateInput(pbConfig),
                    merge
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (PBConfig) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * Declares no checked exceptions, so anything other than a RuntimeException is wrapped; the
     * String result still passes through translateOutput.
     */
    public java.lang.String getBeanIdentifier() {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getBeanIdentifierMethodKey14,
                new Object[0]);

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

    /**
     * The identifier string goes through translateInput like other object arguments; nothing is
     * returned.
     */
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        MethodHandler methodHandler = new MethodHandler(_setBeanIdentifierMethodKey15,
                new Object[] {
                    ClpSerializer.translateInput(beanIdentifier)
                });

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

    /**
     * Lists configs for a company id; only SystemException passes through unwrapped.
     */
    @SuppressWarnings("unchecked")
    public List<PBConfig> getCompanyConfigs(long companyId)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getCompanyConfigsMethodKey16,
                new Object[] {
                    companyId
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (List<PBConfig>) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * The only method here whose declared checked exception is NoSuchConfigException; a
     * SystemException from the target is wrapped in a RuntimeException instead. The name is
     * translated, the group id only autoboxed.
     */
    public PBConfig getConfig(long groupId, java.lang.String name)
        throws NoSuchConfigException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getConfigMethodKey17,
                new Object[] {
                    groupId,
                    ClpSerializer.translateInput(name)
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof NoSuchConfigException) {
                throw (NoSuchConfigException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (PBConfig) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * Same forwarding as getCompanyConfigs, keyed by group id instead of company id.
     */
    @SuppressWarnings("unchecked")
    public List<PBConfig> getGroupConfigs(long groupId)
        throws SystemException {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_getGroupConfigsMethodKey18,
                new Object[] {
                    groupId
                });

        try {
            returnObj = _classLoaderProxy.invoke(methodHandler);
        } catch (Throwable t) {
            if (t instanceof SystemException) {
                throw (SystemException) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t.getClass().getName() +
                    " is not a valid exception");
            }
        }

        return (List<PBConfig>) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * The Boolean result is cast and unboxed directly; since no checked exceptions are declared,
     * all of them are wrapped.
     */
    public boolean setupConfig() {
        Object returnObj = null;

        MethodHandler methodHandler = new MethodHandler(_setupConfigMethodKey19,
                new Object[0]);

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

        return ((Boolean) returnObj).booleanValue();
    }

    /**
     * Returns the proxy passed to the constructor, the same one every forwarded call goes through.
     */
    public ClassLoaderProxy getClassLoaderProxy() {
        return _classLoaderProxy;
    }
}
