/*
 * Holds a single integer-keyed map, created empty per instance.
 */
package com.jalmeno.mjdld;

class c_gAlertGlobal {
	c_IntMap45 m_alert_map;
	public c_gAlertGlobal() {
		m_alert_map = (new c_IntMap45()).m_IntMap_new();
	}
	public final c_gAlertGlobal m_gAlertGlobal_new() {
		return this;
	}
}
