/*
 * Describes one server entry. The full constructor copies the given fields and points the game and
 * chat addresses at the gate server, so all three start equal. m_sServerNode_new2 keeps the
 * constructor defaults, including Version 1.
 */
package com.jalmeno.mjdld;

class c_sServerNode{
	int m_Version;
	String m_Id;
	String m_GateServer;
	String m_Name;
	int m_State;
	int m_IsCommend;
	int m_SaturationLevel;
	String m_GameServer;
	String m_ChatServer;
	public c_sServerNode(){
		m_Version=1;
		m_Id="";
		m_GateServer="";
		m_Name="";
		m_State=0;
		m_IsCommend=0;
		m_SaturationLevel=0;
		m_GameServer="";
		m_ChatServer="";
	}
	public final c_sServerNode m_sServerNode_new(String t__Id,String t__Name,int t__IsCommend,String t__GateServer,int t__State,int t__SaturationLevel,int t__Version){
		m_Id=t__Id;
		m_IsCommend=t__IsCommend;
		m_SaturationLevel=t__SaturationLevel;
		m_GateServer=t__GateServer;
		m_Name=t__Name;
		m_Version=t__Version;
		m_State=t__State;
		m_GameServer=m_GateServer;
		m_ChatServer=m_GateServer;
		return this;
	}
	public final c_sServerNode m_sServerNode_new2(){
		return this;
	}
}
