/*
 * Plain record of an equipped item: ids, level, slot, experience, upgraded and refreshed stats,
 * coin spent, sort key and stone count.
 */
package com.jalmeno.mjdld;

class c_gEquipFormationInfo{
	int m_equipid=0;
	int m_equip_level=0;
	int m_equip_only_id=0;
	int m_equip_position=0;//装备位置  1-3  依次为天，甲，兵
	int m_equip_exp=0;
	int m_refresh_hp=0;//打造过的HP
	int m_refresh_atk=0;
	int m_refresh_pd=0;
	int m_hp=0;//升级hp
	int m_atk=0;
	int m_pd=0;
	int m_md=0;
	int m_refresh_md=0;//打造过的MD
	int m_coin_count=0;//当前等级累积金币花费
	int m_sortid=0;
	int m_refresh_stone_count=0;//重铸石数量
	public final c_gEquipFormationInfo m_gEquipFormationInfo_new(){
		return this;
	}
}
