/*
 * Holds String-to-c_sFileNode pairs in a red-black tree whose order comes from the subclass's
 * p_Compare. Inserts go through p_Add, which links a red node at a leaf and calls p_InsertFixup.
 * Removals go through p_Remove and p_RemoveNode, which splice nodes out with p_Transplant and hand
 * any lost black level to p_DeleteFixup. Both fixups lean on p_RotateLeft and p_RotateRight and
 * may replace m_root. Lookup, first node and the c_MapValues wrapper all read the same tree.
 */
package com.jalmeno.mjdld;

/**
 * Map from String keys to c_sFileNode values: a red-black tree ordered by the subclass's compare, so
 * enumeration runs in key order.
 */
abstract class c_Map2
{
	c_Node4 m_root=null;
	public final c_Map2 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final void p_Clear2(){
		m_root=null;
	}
	/**
	 * An empty tree answers 0 directly; otherwise the count comes from the root's p_Count2,
	 * started at 0.
	 */
	public final int p_Count(){
		if(m_root==null){
			return 0;
		}
		return m_root.p_Count2(0);
	}
	public final c_Node4 p_FindNode(String t_key){
		c_Node4 t_node=m_root;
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
	 * Null means the key is absent or a null value was stored under it.
	 */
	public final c_sFileNode p_Get(String t_key){
		c_Node4 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Moves t_node's right child up into its place and makes t_node that child's left child, with
	 * the child's former left subtree becoming t_node's right. t_node must have a right child.
	 */
	public final void p_RotateLeft(c_Node4 t_node){
		c_Node4 t_child=t_node.m_right;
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
	public final void p_RotateRight(c_Node4 t_node){
		c_Node4 t_child=t_node.m_left;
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
	public final void p_InsertFixup(c_Node4 t_node){
		// The grandparent check covers a red root, which is how the first node is left by p_Add;
		// the final line then makes the root black.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node4 t_uncle=t_node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// An inner-side child is first rotated to the outer side, so the single
					// rotation at the grandparent that follows leaves the tree balanced.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						this.p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					this.p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node4 t_uncle=t_node.m_parent.m_parent.m_left;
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
	 * Inserts the pair only if the key is absent; an existing value is kept and false returned.
	 */
	public final boolean p_Add(String t_key,c_sFileNode t_value){
		c_Node4 t_node=m_root;
		c_Node4 t_parent=null;
		// The last value of t_cmp survives the loop and picks the side of t_parent where the new
		// node is linked.
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=this.p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return false;
			}
		}
		t_node=new c_Node4().m_Node_new(t_key,t_value,-1,t_parent);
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
	/**
	 * Restores the red-black rules after a black node left the place of t_node (may be null) under t_parent.
	 */
	public final void p_DeleteFixup(c_Node4 t_node,c_Node4 t_parent){
		// The loop stops when t_node is red, because the final line blackens it to make up the
		// missing black, or when t_node reaches the root, where the whole tree is one black level
		// shorter.
		while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
			// t_node may be null, so its side is found by comparing with t_parent's left link. The
			// sibling on the other side cannot be null while a black is missing there.
			if(t_node==t_parent.m_left){
				c_Node4 t_sib=t_parent.m_right;
				// A red sibling is made black and rotated above t_parent, so t_node gets a black
				// sibling and one of the cases below applies.
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					this.p_RotateLeft(t_parent);
					t_sib=t_parent.m_right;
				}
				// With both nephews black, where null counts as black, the sibling turns red and
				// the shortage moves up to t_parent for the next pass.
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					// If only the near nephew is red, a rotation at the sibling moves that red to
					// the far side so the closing case can run.
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=-1;
						this.p_RotateRight(t_sib);
						t_sib=t_parent.m_right;
					}
					// The sibling takes t_parent's color, and the rotation at t_parent adds a
					// black on t_node's side. Setting t_node to m_root ends the loop.
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					this.p_RotateLeft(t_parent);
					t_node=m_root;
				}
			}else{
				c_Node4 t_sib=t_parent.m_left;
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					this.p_RotateRight(t_parent);
					t_sib=t_parent.m_left;
				}
				if((t_sib.m_right==null || t_sib.m_right.m_color==1) && (t_sib.m_left==null || t_sib.m_left.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_left==null || t_sib.m_left.m_color==1){
						t_sib.m_right.m_color=1;
						t_sib.m_color=-1;
						this.p_RotateLeft(t_sib);
						t_sib=t_parent.m_left;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_left.m_color=1;
					this.p_RotateRight(t_parent);
					t_node=m_root;
				}
			}
		}
		if(t_node!=null){
			t_node.m_color=1;
		}
	}
	/**
	 * Puts t_child (may be null) where t_node hangs in the tree.
	 */
	public final void p_Transplant(c_Node4 t_node,c_Node4 t_child){
		// Only the parent side is rewired; t_node keeps its own links, and the caller reattaches
		// any children.
		if(t_node.m_parent==null){
			m_root=t_child;
		}else if(t_node==t_node.m_parent.m_left){
			t_node.m_parent.m_left=t_child;
		}else{
			t_node.m_parent.m_right=t_child;
		}
		if(t_child!=null){
			t_child.m_parent=t_node.m_parent;
		}
	}
	/**
	 * Unlinks t_node; one with two children has its in-order successor moved into its place. No
	 * other node changes key or value, so t_node keeps its own and an enumerator past it goes on.
	 */
	public final void p_RemoveNode(c_Node4 t_node){
		c_Node4 t_child;
		c_Node4 t_parent;
		// t_color holds the color of the node that really leaves its slot; only losing a black
		// there calls for p_DeleteFixup.
		int t_color=t_node.m_color;
		if(t_node.m_left==null){
			t_child=t_node.m_right;
			t_parent=t_node.m_parent;
			this.p_Transplant(t_node,t_child);
		}else if(t_node.m_right==null){
			t_child=t_node.m_left;
			t_parent=t_node.m_parent;
			this.p_Transplant(t_node,t_child);
		}else{
			// The successor is the leftmost node of the right subtree, so it has no left child and
			// p_Transplant can lift it out with its right child.
			c_Node4 t_next=t_node.m_right;
			while(t_next.m_left!=null){
				t_next=t_next.m_left;
			}
			t_color=t_next.m_color;
			t_child=t_next.m_right;
			// When the successor is t_node's direct right child, it keeps its right subtree, so
			// after the move t_child's parent is the successor itself.
			if(t_next.m_parent==t_node){
				t_parent=t_next;
			}else{
				t_parent=t_next.m_parent;
				this.p_Transplant(t_next,t_child);
				t_next.m_right=t_node.m_right;
				t_next.m_right.m_parent=t_next;
			}
			this.p_Transplant(t_node,t_next);
			t_next.m_left=t_node.m_left;
			t_next.m_left.m_parent=t_next;
			// Giving the successor t_node's color means the black count only changes at the
			// successor's old slot, which t_child and t_parent describe.
			t_next.m_color=t_node.m_color;
		}
		if(t_color==1){
			// Example: removing a black leaf whose parent is red and whose black sibling has no
			// children passes a null t_child and the red parent. The fixup turns the sibling red,
			// moves up to the red parent and blackens it.
			this.p_DeleteFixup(t_child,t_parent);
		}
	}
	/**
	 * A key with no equal node returns false and leaves the tree untouched.
	 */
	public final boolean p_Remove(String t_key){
		c_Node4 t_node=p_FindNode(t_key);
		if(t_node==null){
			return false;
		}
		this.p_RemoveNode(t_node);
		return true;
	}
	public final c_Node4 p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node4 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapValues p_Values(){
		return new c_MapValues().m_MapValues_new(this);
	}
}
