/*
 * Count picker alert. The first alert data entry sets both the upper limit m_num and the starting
 * count. Four buttons step the count by 1 or 10, clamped to the range 0 to m_num, and OK returns
 * the count to the parent form. The label text is the only store of the current count, so each
 * click parses it again. p_OnUIUpdate clamps it once more on each update call. Widgets are looked
 * up and wired once, while m_num and the label are reset on every refresh.
 */
package com.jalmeno.mjdld;

class c_gSelectCountAlert extends c_gBaseAlert{
	/**
	 * Guards the one-time lookup and wiring in p_UIRefreshAlert, so a repeated refresh does not
	 * register the delegates again.
	 */
	boolean m_is_init=true;
	//'调用时用的m_Tag
	c_sButton m_add_ten=null;
	c_sButton m_add=null;
	c_sButton m_minus_ten=null;
	c_sButton m_minus=null;
	c_sButton m_select_ok_btn=null;
	c_sLabel m_select_count=null;
	
	/**
	 * Upper bound for the count, parsed from alert data entry 0 on each refresh.
	 */
	int m_num=0;
	
	public final c_gSelectCountAlert m_gSelectCountAlert_new(){
		super.m_gBaseAlert_new();
		return this;
	}
	@Override public final int p_OnUIClick(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("add")==0){
			int t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim());
			t__num+=1;
			// For example, with m_num 25 and a label of 20, add_ten gives 30, which is clamped to
			// 25.
			if(t__num>m_num){
				t__num=m_num;
			}
			m_select_count.p_Text2(String.valueOf(t__num));
		}
		if(t_sender.m_Tag.compareTo("add_ten")==0){
			int t__num2=bb_std_lang._StringToInteger(m_select_count.p_Text().trim());
			t__num2+=10;
			if(t__num2>m_num){
				t__num2=m_num;
			}
			m_select_count.p_Text2(String.valueOf(t__num2));
		}
		if(t_sender.m_Tag.compareTo("minus")==0){
			int t__num3=bb_std_lang._StringToInteger(m_select_count.p_Text().trim());
			t__num3-=1;
			// Anything below 1 becomes 0. From 1 this gives 0, and from 0 it stays 0 rather than
			// going to -1.
			if(t__num3<1){
				t__num3=0;
			}
			m_select_count.p_Text2(String.valueOf(t__num3));
		}
		if(t_sender.m_Tag.compareTo("minus_ten")==0){
			int t__num4=bb_std_lang._StringToInteger(m_select_count.p_Text().trim());
			t__num4-=10;
			// For example, 5 minus 10 gives -5, which is clamped to 0.
			if(t__num4<1){
				t__num4=0;
			}
			m_select_count.p_Text2(String.valueOf(t__num4));
		}
		if(t_sender.m_Tag.compareTo("select_ok_btn")==0){
			c_List12 t_data=new c_List12().m_List_new();
			// The label text is passed on as a string without being parsed.
			t_data.p_AddLast12(m_select_count.p_Text());
			bb_std_lang.as(c_gBaseForm.class, m_parent_form).p_ReceiveMethod(t_data);
			p_Hide();
		}
		return 0;
	}
	@Override public final int p_OnUIDiscard(){
		if(m_select_count!=null){
			m_select_count.p_Discard();
		}
		return 0;
	}
	@Override public final int p_OnUIUpdate(){
		if(m_select_count!=null){
			int t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim());
			// Both checks use the value read before either write. A count above m_num is replaced
			// by m_num, and a negative count by "0".
			if(m_num < t__num){
				m_select_count.p_Text2(String.valueOf(m_num));			
			}
			if(t__num < 0){
				m_select_count.p_Text2("0");
			}
		}
		return 0;
	}
	@Override public final int p_UIRefreshAlert(){
		if(m_is_init){
			m_is_init=false;
			m_add_ten=bb_std_lang.as(c_sButton.class, p_FindByName("add_ten",-2,0,0));
			m_add=bb_std_lang.as(c_sButton.class, p_FindByName("add",-2,0,0));
			m_minus_ten=bb_std_lang.as(c_sButton.class, p_FindByName("minus_ten",-2,0,0));
			m_minus=bb_std_lang.as(c_sButton.class, p_FindByName("minus",-2,0,0));
			m_select_ok_btn=bb_std_lang.as(c_sButton.class, p_FindByName("select_ok_btn",-2,0,0));
			m_select_count=bb_std_lang.as(c_sLabel.class, p_FindByName("count_content",-2,0,0));
			m_add_ten.m_Tag="add_ten";
			m_add.m_Tag="add";
			m_minus_ten.m_Tag="minus_ten";
			m_minus.m_Tag="minus";
			m_select_ok_btn.m_Tag="select_ok_btn";
			
			m_add_ten.p_SetEventDelegate(this, 0);
			m_minus_ten.p_SetEventDelegate(this, 0);
			m_add.p_SetEventDelegate(this, 0);
			m_minus.p_SetEventDelegate(this, 0);
			m_select_ok_btn.p_SetEventDelegate(this, 0);
		}
		// Every refresh resets the count to its maximum, whatever was picked before.
		m_num=bb_std_lang._StringToInteger(m_alert_data.p_Get2(0).trim());
		m_select_count.p_Text2(String.valueOf(m_num));
		return 0;
	}
}
