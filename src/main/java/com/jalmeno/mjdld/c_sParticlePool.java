/*
 * Recycles particles through a free list. p_Alloc takes the first returned particle, or builds a
 * new one when none are free. p_GiveBack3 appends non-null particles to the list.
 */
package com.jalmeno.mjdld;

//内存对象池
class c_sParticlePool{
	int m_free=0;
	/**
	 * Counts particles ever created by p_AddNew; giving particles back does not lower it.
	 */
	int m_total=0;
	c_List64 m_particleList=new c_List64().m_List_new();
	public c_sParticlePool m_sParticlePool_new(){
		return this;
	}
	public c_sParticle p_AddNew(){
		c_sParticle t_obj=new c_sParticle().m_sParticle_new();
		m_total+=1;
		return t_obj;
	}
	//内存池内存分配
	public c_sParticle p_Alloc(){
		c_sParticle t_p=null;
		if(m_free==0){
			t_p=p_AddNew();
		}else{
			m_free-=1;
			t_p=m_particleList.p_RemoveFirst();
		}
		return t_p;
	}
	public void p_GiveBack3(c_sParticle t_node){
		if(t_node!=null){
			m_particleList.p_AddLast64(t_node);
			m_free+=1;
		}
	}
}
