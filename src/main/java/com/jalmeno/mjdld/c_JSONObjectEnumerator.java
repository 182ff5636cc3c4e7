/*
 * Walks a key/value node sequence through a c_NodeEnumerator8 and hands out each entry as a new
 * c_JSONObjectMember holding that node's key and value.
 */
package com.jalmeno.mjdld;

class c_JSONObjectEnumerator {
	c_NodeEnumerator8 m_enumerator=null;
	public c_JSONObjectEnumerator() {
	}
	public final c_JSONObjectEnumerator m_JSONObjectEnumerator_new(c_NodeEnumerator8 t_enumerator) {
		m_enumerator=t_enumerator;
		return this;
	}
	public final c_JSONObjectEnumerator m_JSONObjectEnumerator_new2() {
		return this;
	}
	/**
	 * Needs m_enumerator from m_JSONObjectEnumerator_new; the no-argument constructor leaves it
	 * null.
	 */
	public final boolean p_HasNext() {
		return m_enumerator.p_HasNext();
	}
	public final c_JSONObjectMember p_NextObject() {
		c_Node15 t_node=m_enumerator.p_NextObject();
		return new c_JSONObjectMember().m_JSONObjectMember_new(t_node.p_Key(),t_node.p_Value());
	}
}
