/*
 * Runs when a hero is dragged from another cell into this one. Both cells' tags end in "_index".
 * Each child tag "name#id#index" is rewritten so the arriving child carries this cell's index and
 * the displaced child carries the source index. The two slots' entries in the shared equip
 * position array are then swapped under the condition below. The method returns false only when
 * m_can_change is false.
 */
package com.jalmeno.mjdld;

class c_gHeroCell extends c_sCell{
	boolean m_can_change=true;//可否处理OnchangContent事件
	
	public final c_gHeroCell m_gHeroCell_new(){
		super.m_sCell_new();
		return this;
	}	
	@Override public final boolean p_OnContentChange(c_sCell t_from){
		boolean m_Result=false;
		if(m_can_change){
			int t_myindex=bb_std_lang._StringToInteger(bb_std_lang.split(this.m_Tag,"_")[1].trim());
			int t_fromindex=bb_std_lang._StringToInteger(bb_std_lang.split(t_from.m_Tag,"_")[1].trim());
			// Stays -1 when the source cell is empty or its child tag has no '#', which forces the
			// swap.
			int t_fid=-1;
			if(!t_from.p_IsEmpty())
			{
				//set index from change
				
				String[] t_ftag_arr=bb_std_lang.split(t_from.p_Childs()[0].m_Tag , "#");
				if(bb_std_lang.length(t_ftag_arr)>1)
				{
					t_fid=bb_std_lang._StringToInteger(t_ftag_arr[1].trim());
					t_from.p_Childs()[0].m_Tag =t_ftag_arr[0]+"#"+t_ftag_arr[1]+"#"+String.valueOf(t_myindex);
				}
			}
			
			if(!this.p_IsEmpty())
			{
				String[] t_stag_arr=bb_std_lang.split(this.p_Childs()[0].m_Tag , "#");
				if(bb_std_lang.length(t_stag_arr)>1)
				{
					this.p_Childs()[0].m_Tag =t_stag_arr[0]+"#"+t_stag_arr[1]+"#"+String.valueOf(t_fromindex);
				}
			}
			//swap the equip positions unless an unequipped hero moves onto an allowed slot
			if (t_fid==-1 || bb_base_scene.g_basePublic.p_HeroHasEquiped(t_fid) || !bb_base_scene.g_basePublic.p_JudgeEquiped(t_myindex + 1))
			{
				// This swaps without a temporary. With 3 and 5: mine becomes 8, from becomes
				// 8-5=3, mine becomes 8-3=5. Int wraparound does not change the result.
				bb_form_hero_setposition.g_equip_position_arr[t_myindex]=bb_form_hero_setposition.g_equip_position_arr[t_myindex]+bb_form_hero_setposition.g_equip_position_arr[t_fromindex];
				bb_form_hero_setposition.g_equip_position_arr[t_fromindex]=bb_form_hero_setposition.g_equip_position_arr[t_myindex]-bb_form_hero_setposition.g_equip_position_arr[t_fromindex];		
				bb_form_hero_setposition.g_equip_position_arr[t_myindex]=bb_form_hero_setposition.g_equip_position_arr[t_myindex]-bb_form_hero_setposition.g_equip_position_arr[t_fromindex];		
			}
			m_Result = true;
		}
		return m_Result;
	}
}
