/*
 * A list of c_sObject whose Compare2 orders entries by the rule fields. When the id rule is set it
 * decides alone; otherwise z, then y, then x are tried in turn, skipping keys whose rule is -1.
 * Each key compare returns 1 when its test fails, 0 when it holds with unequal values, and -1 on
 * equal values so the next key decides. The x compare never returns -1.
 */
package com.jalmeno.mjdld;

class c_SortableObjectList extends c_List3{
	// Key rules read by c_SortableObjectList's compare (x, y, z, id): 0 or 1 picks the
	// direction, -1 leaves the key out.
	int m__rule0=-1;
	int m__rule1=-1;
	int m__rule2=-1;
	int m__rule3=-1;
	public final c_SortableObjectList m_SortableObjectList_new(){
		super.m_List_new();
		return this;
	}
	public final int p_Compare_ID(c_sObject t_lhs,c_sObject t_rhs){
		// Rule 0 tests lhs >= rhs and any other value tests lhs <= rhs; equal ids give -1, which
		// Compare2 returns as is.
		boolean t_sflag=false;
		if(this.m__rule3==0){
			t_sflag=t_lhs.m__id>=t_rhs.m__id;
		}else{
			t_sflag=t_lhs.m__id<=t_rhs.m__id;
		}
		if(t_sflag){
			if(t_lhs.m__id==t_rhs.m__id){
				return -1;
			}else{
				return 0;
			}
		}else{
			return 1;
		}
	}
	public final int p_Compare_Z(c_sObject t_lhs,c_sObject t_rhs){
		boolean t_sflag=false;
		if(this.m__rule2==0){
			t_sflag=!(t_lhs.m__z<t_rhs.m__z);
		}else{
			t_sflag=!(t_lhs.m__z>t_rhs.m__z);
		}
		if(t_sflag){
			if(t_lhs.m__z==t_rhs.m__z){
				return -1;
			}else{
				return 0;
			}
		}else{
			return 1;
		}
	}
	public final int p_Compare_Y(c_sObject t_lhs,c_sObject t_rhs){
		boolean t_sflag=false;
		if(this.m__rule1==0){
			t_sflag=!(t_lhs.m__y<t_rhs.m__y);
		}else{
			t_sflag=!(t_lhs.m__y>t_rhs.m__y);
		}
		if(t_sflag){
			if(t_lhs.m__y==t_rhs.m__y){
				return -1;
			}else{
				return 0;
			}
		}else{
			return 1;
		}
	}
	public final int p_Compare_X(c_sObject t_lhs,c_sObject t_rhs){
		boolean t_sflag=false;
		if(this.m__rule0==0){
			t_sflag=!(t_lhs.m__x<t_rhs.m__x);
		}else{
			t_sflag=!(t_lhs.m__x>t_rhs.m__x);
		}
		if(t_sflag){
			return 0;
		}else{
			return 1;
		}
	}
	/**
	 * A tie on the last active key, or no active rule at all, leaves the result 0. For example,
	 * with only the z rule set and equal z values, Compare_Z gives -1 and Compare2 returns 0.
	 */
	public final int p_Compare2(c_sObject t_lhs,c_sObject t_rhs){
		int t_l=0;
		int t_ret=0;
		do{
			if(this.m__rule3!=-1){
				t_l=this.p_Compare_ID(t_lhs,t_rhs);
				break;
			}else{
				if(this.m__rule2!=-1){
					t_ret=this.p_Compare_Z(t_lhs,t_rhs);
					if(t_ret==-1){
						if(this.m__rule1!=-1){
							t_ret=this.p_Compare_Y(t_lhs,t_rhs);
							if(t_ret==-1){
								if(this.m__rule0!=-1){
									t_l=this.p_Compare_X(t_lhs,t_rhs);
									break;
								}
							}else{
								t_l=t_ret;
								break;
							}
						}else{
							if(this.m__rule0!=-1){
								t_l=this.p_Compare_X(t_lhs,t_rhs);
								break;
							}
						}
					}else{
						t_l=t_ret;
						break;
					}
				}else{
					if(this.m__rule1!=-1){
						t_ret=this.p_Compare_Y(t_lhs,t_rhs);
						if(t_ret==-1){
							if(this.m__rule0!=-1){
								t_l=this.p_Compare_X(t_lhs,t_rhs);
								break;
							}
						}else{
							t_l=t_ret;
							break;
						}
					}else{
						if(this.m__rule0!=-1){
							t_l=this.p_Compare_X(t_lhs,t_rhs);
							break;
						}
					}
				}
			}
		}while(false);
		return t_l;
	}
}
