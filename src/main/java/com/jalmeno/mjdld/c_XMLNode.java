/*
 * Builds and queries an in-memory XML element tree. Each node keeps its children twice: as a
 * doubly linked sibling chain through first, last, next and previous pointers, and as an ordered
 * list. Each node also registers itself in its document's path table under a slash-joined path of
 * lowercased names. Names and attribute ids are lowercased on the way in, so every lookup is
 * case-insensitive. Lookups that find nothing return the document's shared null node rather than
 * null, so calls can be chained; a node whose valid flag is false ignores attribute writes and
 * refuses to add children.
 */
package com.jalmeno.mjdld;

class c_XMLNode {
	/**
	 * Text content given when the node is added as a child.
	 */
	String m_value;
	String m_name;
	/**
	 * False marks a placeholder node: the setters return early and AddChild returns null.
	 */
	boolean m_valid;
	c_XMLDoc m_doc;
	/**
	 * Slash-joined chain of lowercased ancestor names, e.g. a parent path "/a" plus a child named
	 * "b" gives "/a/b".
	 */
	String m_path;
	/**
	 * Shared list from the document's path table holding every node added under the same path;
	 * m_pathListNode is this node's entry in that list.
	 */
	c_List10 m_pathList;
	c_Node17 m_pathListNode;
	c_XMLNode m_parent;
	/**
	 * Line, column and offset stay 0; no method of this class sets them.
	 */
	int m_line;
	int m_column;
	int m_offset;
	c_StringMap6 m_attributes;
	c_XMLNode m_lastChild;
	c_XMLNode m_nextSibling;
	c_XMLNode m_previousSibling;
	c_XMLNode m_firstChild;
	/**
	 * Mirrors the sibling chain in insertion order; AddChild appends to both.
	 */
	c_List10 m_children;
	public c_XMLNode() {
		m_value = "";
		m_name = "";
		m_valid = false;
		m_doc = null;
		m_path = "";
		m_pathList = null;
		m_pathListNode = null;
		m_parent = null;
		m_line = 0;
		m_column = 0;
		m_offset = 0;
		m_attributes = (new c_StringMap6()).m_StringMap_new();
		m_lastChild = null;
		m_nextSibling = null;
		m_previousSibling = null;
		m_firstChild = null;
		m_children = (new c_List10()).m_List_new();
	}
	/**
	 * An empty name leaves m_name as the empty string set by the constructor; any other name is
	 * stored lowercased.
	 */
	public final c_XMLNode m_XMLNode_new(String t_name,boolean t_valid) {
		if (t_name.length() != 0) {
			this.m_name = t_name.toLowerCase();
		}
		this.m_valid = t_valid;
		return this;
	}
	public final c_XMLNode m_XMLNode_new2() {
		return this;
	}
	/**
	 * Sets the attribute to an empty value, creating it if absent; the id is lowercased so it
	 * matches the lowercased lookups in GetXMLAttribute.
	 */
	public final void p_SetAttribute(String t_id) {
		if (!this.m_valid) {
			return;
		}
		t_id = t_id.toLowerCase();
		c_XMLAttribute t_attribute = this.m_attributes.p_Get(t_id);
		if (t_attribute == null) {
			this.m_attributes.p_Insert3(t_id, new c_XMLAttribute().m_XMLAttribute_new(t_id, ""));
		} else {
			t_attribute.m_value = "";
		}
	}
	/**
	 * Booleans are stored as the text "1" or "0".
	 */
	public final void p_SetAttribute2(String t_id,boolean t_value) {
		if (!this.m_valid) {
			return;
		}
		t_id = t_id.toLowerCase();
		c_XMLAttribute t_attribute = this.m_attributes.p_Get(t_id);
		if (t_attribute == null) {
			this.m_attributes.p_Insert3(t_id, new c_XMLAttribute().m_XMLAttribute_new(t_id, String.valueOf(t_value ? 1 : 0)));
		} else {
			t_attribute.m_value = String.valueOf(t_value ? 1 : 0);
		}
	}
	public final void p_SetAttribute3(String t_id,int t_value) {
		if (!this.m_valid) {
			return;
		}
		t_id = t_id.toLowerCase();
		c_XMLAttribute t_attribute = this.m_attributes.p_Get(t_id);
		if (t_attribute == null) {
			this.m_attributes.p_Insert3(t_id, new c_XMLAttribute().m_XMLAttribute_new(t_id, String.valueOf(t_value)));
		} else {
			t_attribute.m_value = String.valueOf(t_value);
		}
	}
	/**
	 * Stored via String.valueOf, so 1.5f becomes "1.5".
	 */
	public final void p_SetAttribute4(String t_id,float t_value) {
		if (!this.m_valid) {
			return;
		}
		t_id = t_id.toLowerCase();
		c_XMLAttribute t_attribute = this.m_attributes.p_Get(t_id);
		if (t_attribute == null) {
			this.m_attributes.p_Insert3(t_id, new c_XMLAttribute().m_XMLAttribute_new(t_id, String.valueOf(t_value)));
		} else {
			t_attribute.m_value = String.valueOf(t_value);
		}
	}
	/**
	 * An existing attribute object is reused, so only its value changes and the map entry is not
	 * replaced.
	 */
	public final void p_SetAttribute5(String t_id,String t_value) {
		if (!this.m_valid) {
			return;
		}
		t_id = t_id.toLowerCase();
		c_XMLAttribute t_attribute = this.m_attributes.p_Get(t_id);
		if (t_attribute == null) {
			this.m_attributes.p_Insert3(t_id, new c_XMLAttribute().m_XMLAttribute_new(t_id, t_value));
		} else {
			t_attribute.m_value = t_value;
		}
	}
	/**
	 * Needs m_doc set, because the child's path is registered in m_doc.m_paths; the child inherits
	 * that document. Attributes arrive as one query string, which the attribute query parses and
	 * applies in order, so a repeated id keeps its last value.
	 */
	public final c_XMLNode p_AddChild3(String t_name,String t_attributes,String t_value) {
		c_XMLNode t_child = null;
		if (!this.m_valid) {
			return t_child;
		}
		t_child = new c_XMLNode().m_XMLNode_new(t_name, true);
		t_child.m_doc = this.m_doc;
		t_child.m_parent = this;
		t_child.m_value = t_value;
		t_child.m_path = this.m_path + "/" + t_child.m_name;
		// The first node at a path creates and stores the list; later nodes at the same path
		// append to it.
		t_child.m_pathList = this.m_doc.m_paths.p_Get(t_child.m_path);
		if (t_child.m_pathList == null) {
			t_child.m_pathList = (new c_List10()).m_List_new();
			this.m_doc.m_paths.p_Set7(t_child.m_path, t_child.m_pathList);
		}
		t_child.m_pathListNode = t_child.m_pathList.p_AddLast10(t_child);
		if (t_attributes.length() != 0) {
			c_XMLAttributeQuery t_query = (new c_XMLAttributeQuery()).m_XMLAttributeQuery_new(t_attributes);
			if (t_query.p_Length() > 0) {
				for (int t_index = 0; t_index < t_query.p_Length(); ++t_index) {
					t_child.p_SetAttribute5(t_query.m_items[t_index].m_id, t_query.m_items[t_index].m_value);
				}
			}
		}
		// Appends at the tail of the sibling chain: the old last child links forward to the new
		// child, and the new child links back to it.
		if (this.m_lastChild != null) {
			this.m_lastChild.m_nextSibling = t_child;
			t_child.m_previousSibling = this.m_lastChild;
			this.m_lastChild = t_child;
		} else {
			this.m_firstChild = t_child;
			this.m_lastChild = t_child;
		}
		this.m_children.p_AddLast10(t_child);
		return t_child;
	}
	/**
	 * Returns the first child, or the document's null node when there are none.
	 */
	public final c_XMLNode p_GetChild() {
		return this.m_firstChild == null ? this.m_doc.m_nullNode : this.m_firstChild;
	}
	/**
	 * Linear scan from the first child; returns the first child whose name equals the lowercased
	 * name.
	 */
	public final c_XMLNode p_GetChild2(String t_name) {
		if (this.m_firstChild != null) {
			t_name = t_name.toLowerCase();
			c_XMLNode t_child = this.m_firstChild;
			while (t_child != null) {
				if (t_child.m_name.compareTo(t_name) == 0) {
					return t_child;
				}
				t_child = t_child.m_nextSibling;
			}
			return this.m_doc.m_nullNode;
		}
		return this.m_doc.m_nullNode;
	}
	/**
	 * Returns null, not the null node, when the attribute is absent.
	 */
	public final c_XMLAttribute p_GetXMLAttribute(String t_id) {
		return this.m_attributes.p_Get(t_id.toLowerCase());
	}
	/**
	 * Like GetChild2, but the child must also pass the attribute query's test.
	 */
	public final c_XMLNode p_GetChild3(String t_name,String t_attributes) {
		if (this.m_firstChild != null) {
			t_name = t_name.toLowerCase();
			c_XMLAttributeQuery t_query = (new c_XMLAttributeQuery()).m_XMLAttributeQuery_new(t_attributes);
			c_XMLNode t_child = this.m_firstChild;
			while (t_child != null) {
				if (t_child.m_name.compareTo(t_name) == 0 && t_query.p_Test(t_child)) {
					return t_child;
				}
				t_child = t_child.m_nextSibling;
			}
			return this.m_doc.m_nullNode;
		}
		return this.m_doc.m_nullNode;
	}
	/**
	 * An empty name returns the immediate next sibling; otherwise it scans forward for the next
	 * sibling with that name. With no next sibling at all, the result is the null node.
	 */
	public final c_XMLNode p_GetNextSibling(String t_name) {
		c_XMLNode t_pointer = null;
		if (this.m_nextSibling == null) {
			return this.m_doc.m_nullNode;
		}
		if (t_name.length() != 0) {
			t_name = t_name.toLowerCase();
			t_pointer = this.m_nextSibling;
			while (t_pointer != null) {
				if (t_pointer.m_name.compareTo(t_name) == 0) {
					return t_pointer;
				}
				t_pointer = t_pointer.m_nextSibling;
			}
			return this.m_doc.m_nullNode;
		}
		return this.m_nextSibling;
	}
	/**
	 * Scans forward for a sibling that matches both filters; an empty name matches any name, so
	 * only the attributes are tested. With both filters empty it returns the immediate next
	 * sibling.
	 */
	public final c_XMLNode p_GetNextSibling2(String t_name,String t_attributes) {
		c_XMLNode t_pointer = null;
		if (this.m_nextSibling == null) {
			return this.m_doc.m_nullNode;
		}
		if (t_name.length() != 0 || t_attributes.length() != 0) {
			t_name = t_name.toLowerCase();
			c_XMLAttributeQuery t_query = (new c_XMLAttributeQuery()).m_XMLAttributeQuery_new(t_attributes);
			t_pointer = this.m_nextSibling;
			while (t_pointer != null) {
				if ((t_name.length() == 0 || t_pointer.m_name.compareTo(t_name) == 0) && t_query.p_Test(t_pointer)) {
					return t_pointer;
				}
				t_pointer = t_pointer.m_nextSibling;
			}
			return this.m_doc.m_nullNode;
		}
		return this.m_nextSibling;
	}
	/**
	 * Appends every child, in order, to the given list, or to a new one when null, so callers can
	 * gather children from several nodes into one list.
	 */
	public final c_List10 p_GetChildren(c_List10 t_result) {
		if (t_result == null) {
			t_result = (new c_List10()).m_List_new();
		}
		if (this.m_firstChild != null && this.m_firstChild != null) {
			c_XMLNode t_child = this.m_firstChild;
			while (t_child != null) {
				t_result.p_AddLast10(t_child);
				t_child = t_child.m_nextSibling;
			}
		}
		return t_result;
	}
	/**
	 * An empty name yields no matches, unlike GetChildren, which returns all children.
	 */
	public final c_List10 p_GetChildren2(String t_name,c_List10 t_result) {
		if (t_result == null) {
			t_result = (new c_List10()).m_List_new();
		}
		if (this.m_firstChild == null || t_name.length() == 0) {
			return t_result;
		}
		t_name = t_name.toLowerCase();
		if (this.m_firstChild != null) {
			c_XMLNode t_child = this.m_firstChild;
			while (t_child != null) {
				if (t_child.m_name.compareTo(t_name) == 0) {
					t_result.p_AddLast10(t_child);
				}
				t_child = t_child.m_nextSibling;
			}
		}
		return t_result;
	}
	/**
	 * An empty name matches any name, but with both filters empty nothing is added.
	 */
	public final c_List10 p_GetChildren3(String t_name,String t_attributes,c_List10 t_result) {
		if (t_result == null) {
			t_result = (new c_List10()).m_List_new();
		}
		if (this.m_firstChild == null || t_name.length() == 0 && t_attributes.length() == 0) {
			return t_result;
		}
		t_name = t_name.toLowerCase();
		c_XMLAttributeQuery t_query = (new c_XMLAttributeQuery()).m_XMLAttributeQuery_new(t_attributes);
		if (this.m_firstChild != null) {
			c_XMLNode t_child = this.m_firstChild;
			while (t_child != null) {
				if ((t_name.length() == 0 || t_child.m_name.compareTo(t_name) == 0) && t_query.p_Test(t_child)) {
					t_result.p_AddLast10(t_child);
				}
				t_child = t_child.m_nextSibling;
			}
		}
		return t_result;
	}
}
