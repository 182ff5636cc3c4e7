/*
 * Keeps c_JSONDataItem values under String keys, with m_root as its only state. p_Set6 walks down
 * by p_Compare and either overwrites the value of an equal key or links a red node. A new node
 * goes through p_InsertFixup, which recolors and rotates to rebalance the tree. p_FindNode and
 * p_Get read by the same walk. p_ObjectEnumerator starts from p_FirstNode, and p_Keys builds a key
 * view over this map.
 */
package com.jalmeno.mjdld;

/**
 * Map from String keys to c_JSONDataItem values: a red-black tree ordered by the subclass's compare, so
 * enumeration runs in key order.
 */
abstract class c_Map7
{
	c_Node15 m_root=null;
	public final c_Map7 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Each step compares the sought key against the node's key: greater goes right, smaller goes
	 * left, and equal returns that node.
	 */
	public final c_Node15 p_FindNode(String t_key){
		c_Node15 t_node=m_root;
		while(t_node!=null){
			int t_cmp=this.p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return null;
	}
	/**
	 * Gives null when the key is absent, which looks the same as a stored null value.
	 */
	public final c_JSONDataItem p_Get(String t_key){
		c_Node15 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Moves t_node down to the left under its right child, which must exist. The child's old left
	 * subtree is reattached as t_node's right, so the in-order key sequence stays the same.
	 */
	public final void p_RotateLeft(c_Node15 t_node){
		c_Node15 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
	}
	/**
	 * Mirror of p_RotateLeft: t_node's left child, which must exist, takes its place, and that
	 * child's right subtree becomes t_node's left.
	 */
	public final void p_RotateRight(c_Node15 t_node){
		c_Node15 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
	}
	/**
	 * Restores the red-black rules after t_node (red) was linked in; m_color is -1 red, 1 black.
	 */
	public final void p_InsertFixup(c_Node15 t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node15 t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: parent and uncle turn black and the grandparent turns red, which
				// moves the red-red risk two levels up. Example: root 2 black with red children 1
				// and 3; adding 4 under 3 blackens 1 and 3 and reddens 2. The loop then stops
				// because 2 has no parent, and the last line blackens 2 again.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						this.p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					this.p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node15 t_uncle=t_node.m_parent.m_parent.m_left;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						this.p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					this.p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color=1;
	}
	/**
	 * Inserts the pair, or replaces the value of an equal key. Returns true only when a node was added.
	 */
	public final boolean p_Set6(String t_key,c_JSONDataItem t_value){
		c_Node15 t_node=m_root;
		c_Node15 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=this.p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				// An equal key keeps its node and position, so replacing the value needs no
				// rebalancing.
				t_node.m_value=t_value;
				return false;
			}
		}
		// New nodes start red (-1), which leaves black counts on every path unchanged; only a red
		// parent can then break the rules.
		t_node=new c_Node15().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			this.p_InsertFixup(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
	public final c_Node15 p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node15 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	/**
	 * Passes the smallest-key node, or null for an empty tree, as the enumerator's starting point.
	 */
	public final c_NodeEnumerator8 p_ObjectEnumerator(){
		return new c_NodeEnumerator8().m_NodeEnumerator_new(this.p_FirstNode());
	}
	public final c_MapKeys p_Keys(){
		return new c_MapKeys().m_MapKeys_new(this);
	}
}
