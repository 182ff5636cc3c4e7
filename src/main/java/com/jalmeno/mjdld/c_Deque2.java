/*
 * A growable ring buffer of c_sGhostEffectPosition references: m__first indexes the oldest
 * element, m__last the slot after the newest, and both wrap modulo m__capacity. PushLast2 appends
 * at the tail and grows the array before the write, PopFirst removes from the head, and Get2 reads
 * by offset from the head. c_Enumerator10 walks the same offsets.
 */
package com.jalmeno.mjdld;

class c_Deque2 extends Object{
	int m__last;
	int m__first;
	int m__capacity;
	c_sGhostEffectPosition[] m__data;
	public c_Deque2(){
		m__last=0;
		m__first=0;
		// Capacity starts at 0 even though a 4-slot array exists, so the first PushLast2 sees
		// 0+1>=0 and grows to 0*2+10 = 10 slots.
		m__capacity=0;
		m__data=new c_sGhostEffectPosition[4];
	}
	static c_sGhostEffectPosition m_NIL;
	public final c_Enumerator10 p_ObjectEnumerator(){
		return (new c_Enumerator10()).m_Enumerator_new(this);
	}
	public final int p_Length(){
		if(m__last>=m__first){
			return m__last-m__first;
		}
		// Wrapped case: capacity 10, first 8, last 2 gives 10-8+2 = 4 elements at indices 8, 9, 0,
		// 1.
		return m__capacity-m__first+m__last;
	}
	public final c_sGhostEffectPosition p_Get2(int t_index){
		// The offset wraps by modulo but is not checked against Length().
		return m__data[(m__first+t_index) % m__capacity];
	}
	public final void p_Clear2(){
		if(m__first<=m__last){
			for(int t_i=m__first;t_i<m__last;t_i=t_i+1){
				m__data[t_i]=c_Deque2.m_NIL;
			}
		}else{
			for(int t_i2=0;t_i2<m__last;t_i2=t_i2+1){
				m__data[t_i2]=c_Deque2.m_NIL;
			}
			for(int t_i3=m__first;t_i3<m__capacity;t_i3=t_i3+1){
				m__data[t_i3]=c_Deque2.m_NIL;
			}
		}
		m__first=0;
		m__last=0;
	}
	public final void p_Grow(){
		// Copies the live range into a new array of capacity*2+10, unwrapping it so the head lands
		// at index 0.
		c_sGhostEffectPosition[] t_data=new c_sGhostEffectPosition[m__capacity*2+10];
		if(m__first<=m__last){
			for(int t_i=m__first;t_i<m__last;t_i=t_i+1){
				t_data[t_i-m__first]=m__data[t_i];
			}
			m__last-=m__first;
			m__first=0;
		}else{
			int t_n=m__capacity-m__first;
			for(int t_i2=0;t_i2<t_n;t_i2=t_i2+1){
				t_data[t_i2]=m__data[m__first+t_i2];
			}
			for(int t_i3=0;t_i3<m__last;t_i3=t_i3+1){
				t_data[t_n+t_i3]=m__data[t_i3];
			}
			m__last+=t_n;
			m__first=0;
		}
		m__capacity=bb_std_lang.length(t_data);
		m__data=t_data;
	}
	public final void p_PushLast2(c_sGhostEffectPosition t_value){
		// Growing when Length()+1 >= capacity leaves a free slot after the push, so last does not
		// land on first and read as empty.
		if(p_Length()+1>=m__capacity){
			p_Grow();
		}
		m__data[m__last]=t_value;
		m__last+=1;
		if(m__last==m__capacity){
			m__last=0;
		}
	}
	public final c_sGhostEffectPosition p_PopFirst(){
		// Does not check for emptiness; callers must test Length() first.
		c_sGhostEffectPosition t_v=m__data[m__first];
		m__data[m__first]=c_Deque2.m_NIL;
		m__first+=1;
		if(m__first==m__capacity){
			m__first=0;
		}
		return t_v;
	}
	public final c_Deque2 m_Deque_new(){
		return this;
	}
	public final c_Deque2 m_Deque_new2(c_sGhostEffectPosition[] t_arr){
		m__data=(c_sGhostEffectPosition[])bb_std_lang.sliceArray(t_arr,0);
		m__capacity=bb_std_lang.length(m__data);
		m__last=m__capacity;
		return this;
	}
}
