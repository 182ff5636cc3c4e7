package com.jalmeno.mjdld;

/**
 * Recycles c_Tween objects: p_Alloc takes the first returned tween or makes a new one, and the
 * GiveBack methods reset a tween and append it to the list. m_free tracks the list length and
 * m_total counts tweens ever created, so their difference is the number in use.
 */
class c_sTweenPool{
	int m_free=0;
	int m_total=0;
	c_List4 m_tweenList=new c_List4().m_List_new();
	public final c_sTweenPool m_sTweenPool_new(){
		return this;
	}
	public final c_Tween p_AddNew(){
		c_Tween t_obj=new c_Tween().m_Tween_new();
		this.m_total+=1;
		return t_obj;
	}
	public final c_Tween p_Alloc(){
		c_Tween t_tween=null;
		if(this.m_free==0){
			t_tween=this.p_AddNew();
		}else{
			this.m_free-=1;
			t_tween=this.m_tweenList.p_RemoveFirst();
		}
		return t_tween;
	}
	/**
	 * t_flag 0 to 18 names the owner slot to clear; these branches read m__parent unchecked, so
	 * the owner must still be set.
	 */
	public final void p_GiveBack(c_Tween t_node,int t_flag){
		if(t_node!=null){
			int t_slot=t_flag;
			if(t_slot==0){
				t_node.m__parent.m__tweenX=null;
			}else if(t_slot==1){
				t_node.m__parent.m__tweenY=null;
			}else if(t_slot==2){
				t_node.m__parent.m__tweenScaleX=null;
			}else if(t_slot==3){
				t_node.m__parent.m__tweenScaleY=null;
			}else if(t_slot==4){
				t_node.m__parent.m__tweenWidth=null;
			}else if(t_slot==5){
				t_node.m__parent.m__tweenHeight=null;
			}else if(t_slot==6){
				t_node.m__parent.m__tweenAngle=null;
			}else if(t_slot==7){
				t_node.m__parent.m__tweenR=null;
			}else if(t_slot==8){
				t_node.m__parent.m__tweenG=null;
			}else if(t_slot==9){
				t_node.m__parent.m__tweenB=null;
			}else if(t_slot==10){
				t_node.m__parent.m__tweenA=null;
			}else if(t_slot==11){
				t_node.m__parent.m__tweenBezier=null;
			}else if(t_slot==12){
				t_node.m__parent.m__tweenPosition=null;
			}else if(t_slot==13){
				t_node.m__parent.m__tweenScale=null;
			}else if(t_slot==14){
				t_node.m__parent.m__tweenSize=null;
			}else if(t_slot==15){
				t_node.m__parent.m__tweenRGB=null;
			}else if(t_slot==16){
				t_node.m__parent.m__tweenWait=null;
			}else if(t_slot==17){
				t_node.m__parent.m__tweenShake=null;
			}else if(t_slot==18){
				t_node.m__parent.m__tweenOffset=null;
			}
			// Only one handler runs, in this order: an event object, a target that is not
			// discarded, then the owner itself if an event id is set.
			if(t_node.m__finish){
				if(t_node.m__event!=null){
					t_node.m__event.p_OnEvent2(t_node.m__parent,t_node.m__eventid);
				}else if(t_node.m__targetobj!=null){
					if(!t_node.m__targetobj.m__discard){
						t_node.m__targetobj.p__OnEvent(t_node.m__parent,null,t_node.m__eventid);
					}
				}else if(t_node.m__parent!=null){
					if(!t_node.m__parent.m__discard){
						if(t_node.m__eventid!=-1){
							t_node.m__parent.p__OnEvent(t_node.m__parent,null,t_node.m__eventid);
						}
					}
				}
			}
			// -1 means no discard; 0 discards the owner now; a positive value queues a wait tween
			// of that length that discards when it finishes.
			if(t_node.m__finishDiscardTimer!=-1){
				if(t_node.m__parent!=null){
					if(t_node.m__finishDiscardTimer==0){
						if(!t_node.m__parent.m__discard){
							t_node.m__parent.p_Discard();
						}
					}else{
						t_node.m__parent.p_TransWait(t_node.m__finishDiscardTimer).p_SetFinishDiscard(0);
					}
				}
			}
			// The reset comes after dispatch because the handlers read these fields.
			t_node.m__event=null;
			t_node.m__targetobj=null;
			t_node.m__eventid=-1;
			t_node.m__finish=true;
			t_node.m__parent=null;
			this.m_tweenList.p_AddLast4(t_node);
			this.m_free+=1;
		}
	}
	/**
	 * Pools the tween without clearing the owner slot, firing events or discarding.
	 */
	public final void p_GiveBack2(c_Tween t_node){
		if(t_node!=null){
			t_node.m__event=null;
			t_node.m__targetobj=null;
			t_node.m__eventid=-1;
			t_node.m__finish=true;
			t_node.m__parent=null;
			this.m_tweenList.p_AddLast4(t_node);
			this.m_free+=1;
		}
	}
}
