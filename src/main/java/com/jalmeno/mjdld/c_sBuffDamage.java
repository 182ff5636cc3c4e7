/*
 * Holds one buff damage record: target, type, amount, time and id.
 */
package com.jalmeno.mjdld;

class c_sBuffDamage{
	int m_target=0;
	int m_type=0;
	int m_damage=0;
	int m_time=0;
	int m_id=0;

	public final c_sBuffDamage m_sBuffDamage_new(){
		return this;
	}
}
