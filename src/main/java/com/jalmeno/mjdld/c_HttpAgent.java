/*
 * Sends HTTP GET and POST requests through a growing pool of NativeHttp objects, each URL prefixed
 * with the string given to Connect. Requests go out at once, or with async set they are pushed
 * onto a stack and issued from Update, which sends at most one GET and one POST per call. Update
 * also hands at most one finished response to OnReceived, a hook that does nothing here. Creating
 * the agent registers it with g_HttpAgentManager and Discard unregisters it.
 */
package com.jalmeno.mjdld;

class c_HttpAgent
{
	c_HttpAgent() {}
	String m_ip="";
	c_Stack m_postStack=new c_Stack().m_Stack_new();
	c_List7 m_requestList=new c_List7().m_List_new();
	c_Stack m_getStack=new c_Stack().m_Stack_new();
	String m__para="";
	String m__url="";
	/**
	 * The stored string is concatenated as-is in front of every URL, with nothing inserted between
	 * them.
	 */
	public final int p_Connect(String t_ip){
		this.m_ip=t_ip;
		return 0;
	}
	public final NativeHttp p_FindFree(){
		// Reuse an idle request object (status 0), else create a new one
		c_Enumerator5 t_=this.m_requestList.p_ObjectEnumerator();
		NativeHttp t_node=null;
		while(t_.p_HasNext()){
			t_node=t_.p_NextObject();
			if(t_node.GetStatus()==0){
				return t_node;
			}
		}
		t_node=new NativeHttp();
		// The pool grows by one each time no status-0 object exists.
		this.m_requestList.p_AddLast7(t_node);
		return t_node;
	}
	public final int p__Post(String t_url,String t_para){
		NativeHttp t_node=p_FindFree();
		t_node.Post(this.m_ip+t_url,t_para,3000,5000,false);
		return 0;
	}
	public final int p_Post(String t_url,String t_para,boolean t_async){
		if(t_async){
			// The url is pushed before the para, and Update pops them in the reverse order, so
			// each pair comes back intact.
			this.m_postStack.p_Push(t_url);
			this.m_postStack.p_Push(t_para);
		}else{
			p__Post(t_url,t_para);
		}
		return 0;
	}
	public final int p__Send(String t_url,String t_para){
		NativeHttp t_node=p_FindFree();
		// Example: ip "A", url "/b", para "c=1" gives "A/b?c=1"; the "?" is added even when para
		// is empty.
		t_node.Get(this.m_ip+t_url+"?"+t_para,3000,5000,false);
		return 0;
	}
	public final int p_Send2(String t_url,String t_para,boolean t_async){
		if(t_async){
			this.m_getStack.p_Push(t_url);
			this.m_getStack.p_Push(t_para);
		}else{
			p__Send(t_url,t_para);
		}
		return 0;
	}
	/**
	 * Override to handle a response body; the base version ignores it and returns 0.
	 */
	public int p_OnReceived(String t_recv){
		return 0;
	}
	/**
	 * Returns true only when a finished response was passed to OnReceived in this call.
	 */
	public final boolean p_Update(){
		boolean f=false;
		if(this.m_getStack.p_Length()!=0){
			this.m__para=this.m_getStack.p_Pop();
			this.m__url=this.m_getStack.p_Pop();
			p__Send(this.m__url, this.m__para);
		}
		if(this.m_postStack.p_Length()!=0){
			this.m__para=this.m_postStack.p_Pop();
			this.m__url=this.m_postStack.p_Pop();
			p__Post(this.m__url, this.m__para);
		}
		if(this.m_requestList.p_Count()!=0){
			// Deliver at most one finished response (status 5) per update
			c_Enumerator5 t_=this.m_requestList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				NativeHttp t_obj=t_.p_NextObject();
				if(t_obj.GetStatus()==5){
					p_OnReceived(t_obj.GetResult());
					t_obj.Finish();
					f=true;
					break;
				}
			}
		}
		return f;
	}
	/**
	 * After this call getStack and requestList are null, so the agent must not be sent on or
	 * updated again.
	 */
	public int p_Discard(){
		this.m_getStack.p_Clear2();
		this.m_getStack=null;
		c_Enumerator5 t_=this.m_requestList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			NativeHttp t_obj=t_.p_NextObject();
			this.m_requestList.p_Remove8(t_obj);
		}
		this.m_requestList.p_Clear2();
		this.m_requestList=null;
		bb_httpagent.g_HttpAgentManager.p_Remove9(this);
		return 0;
	}
	/**
	 * Registers the agent with the manager, which keeps it until Discard removes it.
	 */
	public final c_HttpAgent m_HttpAgent_new(){
		bb_httpagent.g_HttpAgentManager.p_Add6(this);
		return this;
	}
}
