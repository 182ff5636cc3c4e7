/*
 * Plain data holder for one refine entry: stone, coin and gold amounts plus percent fields.
 */
package com.jalmeno.mjdld;

class c_sEquipmentRefine{
	int m_RefineStone=0;
	int m_Coin=0;
	int m_Gold=0;
	int m_id=0;
	int m_MinPercent=0;
	int m_KeepPercent=0;
	int m_AddPercert=0;
	public final c_sEquipmentRefine m_sEquipmentRefine_new(){
		return this;
	}
}
