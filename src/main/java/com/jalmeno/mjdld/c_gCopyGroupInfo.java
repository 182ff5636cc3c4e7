/*
 * Plain record for a copy group: id, rank, icon, reward box type and claim state per star, name
 * and member list.
 */
package com.jalmeno.mjdld;

class c_gCopyGroupInfo{
	int m_groupid=0;
	int m_postposition=0;//排位
	int m_icon=0;
	int m_reward_box_star1=0;//奖励箱子类型
	int m_reward_box_star2=0;
	int m_reward_box_star3=0;
	int m_box1_reward=0;//一星领取状态
	int m_box2_reward=0;
	int m_box3_reward=0;
	String m_groupname="";
	c_List30 m_gourpid_arr=new c_List30().m_List_new();//所属副本列表
	public final c_gCopyGroupInfo m_gCopyGroupInfo_new(){
		return this;
	}
}
