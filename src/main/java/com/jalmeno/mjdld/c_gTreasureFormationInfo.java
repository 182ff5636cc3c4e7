package com.jalmeno.mjdld;

/**
 * m_sortid is the key for c_gTreasureSortList, which puts higher values first.
 */
class c_gTreasureFormationInfo{
	public c_gTreasureFormationInfo m_gTreasureFormationInfo_new(){
		return this;
	}
	//编号
	int m_ts_id=0;
	//等级
	int m_ts_level=0;
	//强化等级
	int m_ts_refine_lv=0;
	//唯一ID
	int m_ts_only_id=0;
	//装备位置
	int m_ts_eq_pos=0;
	//经验
	int m_ts_exp=0;
	//属性
	c_StringMap15 m_property_map=new c_StringMap15().m_StringMap_new();
	//强化属性
	c_StringMap15 m_trefine_pmap=new c_StringMap15().m_StringMap_new();
	//排序索引
	int m_sortid=0;
}
