/*
 * A growable ring buffer of c___textBlock items. m__first is the index of the oldest item and
 * m__last is the slot where the next item goes; both wrap around at m__capacity. The deque is
 * empty when they are equal, so one slot is always left unused. Items are added at the back and
 * removed from the front.
 */
package com.jalmeno.mjdld;

class c_Deque
{
	c___textBlock[] m__data=new c___textBlock[4];
	int m__capacity=0;
	int m__last=0;
	int m__first=0;
	public final c_Deque m_Deque_new(){
		return this;
	}
	public final c_Deque m_Deque_new2(c___textBlock[] t_arr){
		this.m__data=(c___textBlock[])bb_std_lang.sliceArray(t_arr,0);
		this.m__capacity=bb_std_lang.length(this.m__data);
		this.m__last=this.m__capacity;
		return this;
	}
	public final int p_Length(){
		// When the range wraps around, the count is taken across the end of the array; for
		// example, with capacity 14, first 10 and last 3, the length is 14-10+3 = 7.
		return this.m__last>=this.m__first ? this.m__last-this.m__first : this.m__capacity-this.m__first+this.m__last;
	}
	/**
	 * Copies the items into a new array of capacity*2+10 in order, starting at index 0, which
	 * undoes any wrap-around.
	 */
	public final void p_Grow(){
		c___textBlock[] t_data=new c___textBlock[this.m__capacity*2+10];
		if(this.m__first<=this.m__last){
			for(int t_i=this.m__first;t_i<this.m__last;t_i=t_i+1){
				t_data[t_i-this.m__first]=this.m__data[t_i];
			}
			this.m__last-=this.m__first;
			this.m__first=0;
		}else{
			int t_n=this.m__capacity-this.m__first;
			for(int t_j=0;t_j<t_n;t_j=t_j+1){
				t_data[t_j]=this.m__data[this.m__first+t_j];
			}
			for(int t_k=0;t_k<this.m__last;t_k=t_k+1){
				t_data[t_n+t_k]=this.m__data[t_k];
			}
			this.m__last+=t_n;
			this.m__first=0;
		}
		this.m__capacity=bb_std_lang.length(t_data);
		this.m__data=t_data;
	}
	public final void p_PushLast(c___textBlock t_value){
		// Grows before the last free slot would be filled, so m__last never catches up with
		// m__first. A fresh deque has capacity 0, so its first push grows it to 10.
		if(this.p_Length()+1>=this.m__capacity){
			this.p_Grow();
		}
		this.m__data[this.m__last]=t_value;
		this.m__last+=1;
		if(this.m__last==this.m__capacity){
			this.m__last=0;
		}
	}
	public final c___textBlock p_Get2(int t_index){
		return this.m__data[(this.m__first+t_index) % this.m__capacity];
	}
	public final c___textBlock p_PopFirst(){
		c___textBlock t_v=this.m__data[this.m__first];
		// The vacated slot is overwritten so the array no longer holds the removed block.
		this.m__data[this.m__first]=m_NIL;
		this.m__first+=1;
		if(this.m__first==this.m__capacity){
			this.m__first=0;
		}
		return t_v;
	}
	/**
	 * Overwrites only the occupied slots, covering both the wrapped and unwrapped layouts, then
	 * resets the deque to empty without shrinking the array.
	 */
	public final void p_Clear2(){
		if(this.m__first<=this.m__last){
			for(int t_i=this.m__first;t_i<this.m__last;t_i=t_i+1){
				this.m__data[t_i]=m_NIL;
			}
		}else{
			for(int t_j=0;t_j<this.m__last;t_j=t_j+1){
				this.m__data[t_j]=m_NIL;
			}
			for(int t_k=this.m__first;t_k<this.m__capacity;t_k=t_k+1){
				this.m__data[t_k]=m_NIL;
			}
		}
		this.m__first=0;
		this.m__last=0;
	}
	static c___textBlock m_NIL;
}
