/*
 * A container whose content is its first child, placed at a percent handle that defaults to 50/50
 * (the centre). p_Content2 moves an object between cells: it converts the object's real position
 * into the target cell's coordinates, reparents it and anchors it to the cell's handle. When the
 * target cell is already occupied, the two contents swap cells. A parentless object is attached
 * directly, and assigning null discards the current content.
 */
package com.jalmeno.mjdld;

class c_sCell extends c_sObject{
	float m__x_cell_handle=50.0F;
	float m__y_cell_handle=50.0F;
	public boolean p_OnContentChange(c_sCell t_from){
		return true;
	}
	public final c_sObject p_Content(){
		return (this.m__childs!=null && this.m__childs.p_Count()!=0)?this.m__childs.p_Get2(0):null;
	}
	public final void p_Content2(c_sObject t_obj){
		c_sObject t_current=null;
		if(this.m__childs!=null && this.m__childs.p_Count()!=0){
			t_current=this.m__childs.p_Get2(0);
		}
		// Assigning the current content again does nothing.
		if(t_obj!=t_current){
			if(t_obj!=null){
				if(t_obj.p_Parent()!=null){
					// Only objects whose parent is a cell (type 18) are moved; an object parented
					// to anything else is left untouched.
					if(t_obj.p_Parent().m__type==18){
						if(t_current!=null){
							c_sCell t_tocell=bb_std_lang.as(c_sCell.class,t_obj.p_Parent());
							c_sObject t_currentobj=t_current;
							t_currentobj.p_Parent2(null);
							// Both positions are converted before any reparenting, so each one is
							// measured against its original layout.
							float t_tx=this.p_ConvertRealX(t_obj.m__realX,this,false);
							float t_ty=this.p_ConvertRealY(t_obj.m__realY,this,false);
							float t_tx1=this.p_ConvertRealX(t_currentobj.m__realX,t_tocell,false);
							float t_ty1=this.p_ConvertRealY(t_currentobj.m__realY,t_tocell,false);
							t_obj.p_Parent2(this);
							t_obj.p_X2(t_tx);
							t_obj.p_Y2(t_ty);
							// The handle is truncated to int here, so a handle of 37.5 becomes 37.
							t_obj.p_TransPercentX((int)this.m__x_cell_handle,100,true);
							t_obj.p_TransPercentY((int)this.m__y_cell_handle,100,true);
							t_currentobj.p_Parent2(t_tocell);
							t_currentobj.p_X2(t_tx1);
							t_currentobj.p_Y2(t_ty1);
							t_currentobj.p_TransPercentX((int)t_tocell.m__x_cell_handle,100,true);
							t_currentobj.p_TransPercentY((int)t_tocell.m__y_cell_handle,100,true);
						}else{
							c_sCell cell=bb_std_lang.as(c_sCell.class,t_obj.p_Parent());
							float t_tx2=this.p_ConvertRealX(t_obj.m__realX,this,false);
							float t_ty2=this.p_ConvertRealY(t_obj.m__realY,this,false);
							t_obj.p_Parent2(this);
							t_obj.p_X2(t_tx2);
							t_obj.p_Y2(t_ty2);
							t_obj.p_TransPercentX((int)this.m__x_cell_handle,100,true);
							t_obj.p_TransPercentY((int)this.m__y_cell_handle,100,true);
						}
					}
				}else{
					if(t_current!=null){
						// A parentless object cannot replace existing content; the old content has
						// to be discarded first.
						bb_std_lang.error("[sCell:Content] pls sure old content will discard manual");
					}else{
						t_obj.p_Parent2(this);
						// Unlike the move path, the float handle is used directly here, without
						// truncation.
						t_obj.p_PercentX2(this.m__x_cell_handle);
						t_obj.p_PercentY2(this.m__y_cell_handle);
					}
				}
			}else{
				if(t_current!=null){
					// Assigning null discards the current content.
					t_current.p_Discard();
				}
			}
		}
	}
	public final c_sCell m_sCell_new(){
		super.m_sObject_new();
		this.m__type=18;
		this.p_Identity();
		// Marked loaded at once, since a cell has nothing to wait on.
		this.m__loaded=true;
		return this;
	}
	public final void p_Create12(c_sObject t_father,int t_w,int t_h){
		this.p_Parent2(t_father);
		this.p_Width2(t_w);
		this.p_Height2(t_h);
		this.p__OnCreate();
		this.p_OnCreate();
	}
	/**
	 * Affects only later placements; content already placed does not move. It always returns 0.
	 */
	public final int p_SetCellPercentHandle(float t_xhandle,float t_yhandle){
		this.m__x_cell_handle=t_xhandle;
		this.m__y_cell_handle=t_yhandle;
		return 0;
	}
}
