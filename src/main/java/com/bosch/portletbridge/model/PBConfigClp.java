package com.bosch.portletbridge.model;

import com.bosch.portletbridge.model.impl.PBConfigImpl;

/**
 * The copy of a PBConfig that ClpSerializer builds on the caller's side of
 * the class loader boundary. It keeps every helper of PBConfigImpl.
 */
public class PBConfigClp extends PBConfigImpl {

	/**
	 * Needs no arguments, so a new copy starts with every column and every cached value unset.
	 */
	public PBConfigClp() {
	}

}
