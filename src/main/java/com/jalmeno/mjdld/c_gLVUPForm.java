/*
 * Shows the level-up dialog for the level after the LvUpAward property. A non-empty award string
 * gives a layout with a claim button; otherwise it has an OK button. Both add feature lines and a
 * looping title animation. OK closes directly. Claim shows loading and sends the award request;
 * p_OnRecvPlayerLvUpAward then advances guide steps 3_1 and 5_6 and closes. Closing opens the
 * guide form instead when the level's icon is set. p_OnUIDiscard frees the layers, effect and
 * animation resources.
 */
package com.jalmeno.mjdld;

class c_gLVUPForm extends c_gBaseForm{
	c_sCocoStudioAnimation m_aniresfile;	
	c_sLvUpAward m_lvupinfo;
	boolean m_hasitem;
	c_sLayer m_funLayer;//功能提示层
	c_List28 m_funList;//功能提示列表
	c_sSprite m_lvupeffect;//升级动画特效
	c_List34 m_rewardList;//物品奖励列表	
	
	public c_gLVUPForm(){		
		this.m_aniresfile=null;		
		this.m_lvupinfo=null;
		this.m_hasitem=false;
		this.m_funLayer = null;
		this.m_funList=new c_List28().m_List_new();
		this.m_lvupeffect = null;
		this.m_rewardList=new c_List34().m_List_new();
	}
	public final c_gLVUPForm m_gLVUPForm_new(){
		super.m_gBaseForm_new();
		return this;
	}	
    /**
     * Splits the localized m_text on "{br}" into one layer per non-empty line. For a line like
     * "Skill{arrow}Lv2", the arrow goes 15 units after the first label's real text width, and the
     * second label 15 units after the arrow.
     */
    public final int p_CreateFunList( c_sLayer t__funlayer )
    {
        int i;
		c_sLayer t_fun;
		c_sImage t_imgarrow;
		String t_str;
		c_sLabel t_lab,t_lab2;
		String[]t_text=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.p_GetLang(this.m_lvupinfo.m_text),"{br}");
        for(i = 0; i < bb_std_lang.length(t_text); i++)
        {
            if(t_text[i].compareTo("")!=0){
                t_fun = new c_sLayer().m_sLayer_new();
                if(t_text[i].indexOf("{arrow}") != -1){
                    t_str= t_text[i];
                    String[] temp_array= bb_std_lang.split(t_str,"{arrow}");					
                    t_fun.p_CreateUI2(t__funlayer,"shengji_jiemian_1.json","fun_layer",this,true);
                    t_lab =  bb_std_lang.as(c_sLabel.class,t_fun.p_FindByName("fun_label",-2,0,0));
                    t_lab.p_Text2(temp_array[0]);		
					t_imgarrow= bb_std_lang.as(c_sImage.class,t_fun.p_FindByName("fun_arrow",-2,0,0));
                    t_imgarrow.p_Show();
                    t_imgarrow.p_X2(t_lab.p_X()+t_lab.m__realTextWidth+15);
                    t_lab2= bb_std_lang.as(c_sLabel.class,t_fun.p_FindByName("fun_label2",-2,0,0));
                    t_lab2.p_Text2(temp_array[1]);
                    t_lab2.p_Show();
                    t_lab2.p_X2(t_imgarrow.p_X()+t_imgarrow.m__width+15);
                }
                else{
                    t_fun.p_CreateUI2(t__funlayer,"shengji_jiemian_1.json","fun_layer",this,true);	
                    t_lab =  bb_std_lang.as(c_sLabel.class,t_fun.p_FindByName("fun_label",-2,0,0));
                    t_lab.p_Text2(t_text[i]);                    
                }	
				t_fun.p_SetSize(35, 35);
				// Kept in m_funList so p_OnUIDiscard can free every layer.
				m_funList.p_AddLast28(t_fun);
				
            }            
        }
        return 0;
    }	
	/**
	 * Requires m_ui_layer and m_lvupinfo to be set. The with_item layout passes m_award and the
	 * animation resources to the item-tip helper, with values taken from a third and a fifth of
	 * the reward layer's width and from its height.
	 */
	public final int p_CreateMain( boolean t__hasitem ){
		m_hasitem=t__hasitem;
		c_sButton t_btn		;
		c_sLayer t_rewardlayer;
		if(t__hasitem){
			m_ui_layer.p_CreateUI2(this,"shengji_jiemian_1.json","with_item",this,true);
			t_btn =  bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_getitem",-2,0,0));
			// Tag 10000 routes a click to the award request in p_OnUIClick; tag 10001 below routes
			// to p_CloseForm.
			t_btn.m_Tag ="10000";
			t_btn.p_SetEventDelegate(this, 0);
			t_rewardlayer = bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("item_layer",-2,0,0));
			bb_base_scene.g_basePublic.p_ShowGetItemTips(t_rewardlayer,m_lvupinfo.m_award,(int)(t_rewardlayer.m__width/3),(int)t_rewardlayer.m__height,
			(int)(t_rewardlayer.m__width/5),3,null,m_aniresfile);
			this.p_AddCtrlFocus(t_btn,0);
		}else{
			m_ui_layer.p_CreateUI2(this,"shengji_jiemian_1.json","without_item",this,true);
			t_btn =  bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_ok",-2,0,0));
			t_btn.m_Tag ="10001";
			t_btn.p_SetEventDelegate(this, 0);
			this.p_AddCtrlFocus(t_btn,0);
		}
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()/2);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()/2);
		String t_str;

		t_str="恭喜您升级到<C6>{nowlv}<CE>级!";
		// The shown level matches the one p_UIInit used to pick m_lvupinfo, e.g. LvUpAward 4 shows
		// level 5 and its award.
		t_str = bb_std_lang.replace( t_str, "{nowlv}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward")+1));
		bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("now_level",-2,0,0)).p_Text2(t_str);
		m_funLayer=bb_std_lang.as(c_sLayer.class, m_ui_layer.p_FindByName("new_fun_layer", -2, 0, 0));
		p_CreateFunList(m_funLayer);
		return 0;
	}
	public final int p_CreateEffect(){
		//升级特效
		c_sImage t_titlebg = bb_std_lang.as(c_sImage.class, m_ui_layer.p_FindByName("lvup_title", -2, 0, 0));
		m_lvupeffect=new c_sSprite().m_sSprite_new();
		// Must run after p_CreateMain, since it looks up lvup_title in the loaded layout.
		m_lvupeffect.p_Create11(m_ui_layer,(int)t_titlebg.p_X(),(int)t_titlebg.p_Y(),m_aniresfile,"shengjijiemian","");
		m_lvupeffect.p_Z2(t_titlebg.p_Z()+1);//保证动画在背景上面
		m_lvupeffect.p_SetAction("action",true);
		m_lvupeffect.p_SetBlend(1);
		return 0;
	}
	@Override public final int p_UIInit(String t_name){ //@Virtual		
		this.p_Show();
		m_aniresfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_aniresfile.p_Add3("scene_ani/shengjijiemian.json");
		m_aniresfile.p_Add3("scene_ani/ziguang1.json");
		m_aniresfile.p_Add3("scene_ani/languang1.json");
		// An entry must exist for LvUpAward + 1. An empty award string selects the layout without
		// items.
		m_lvupinfo=bb_base_scene.g_baseCfgInfo.m_lvupbylvMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward")+1);
		if(m_lvupinfo.m_award.compareTo("")==0)
			p_CreateMain(false);
		else p_CreateMain(true);
			
		p_CreateEffect();//创建动画特效
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return 0;
	}
	@Override public final int p_OnUILoadResource(){ //@Virtual
		bb_resourcequeue.g_CreateResourceQueue(this,"lvup_form","shengji_jiemian_1.json,scene_ani/shengjijiemian.json,scene_ani/ziguang1.json,scene_ani/languang1.json",true);
		return 0;
	}
	@Override public final int p_OnUIUpdate(){ //@Virtual
		return 0;
	}
	@Override public final int p_OnUIChange(c_sObject t_sender){//@Virtual
		return 0;
	}

	/**
	 * With a non-empty icon, guide_form opens with the list [1] and this form is not closed here.
	 * Otherwise lvup_form closes by name.
	 */
	public final int p_CloseForm(){
		if (m_lvupinfo != null && m_lvupinfo.m_icon.length() != 0) {
			// 开始引导
			c_List30 t_data = new c_List30().m_List_new();
			t_data.p_AddLast30(1);
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(this, "guide_form",(int) bb_display.g_Display.p_Width(),
				(int) bb_display.g_Display.p_Height(), 14, 1, true, false, t_data, true);

		} else {
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("lvup_form");
		}
		return 0;
	}
	@Override public final int p_OnUIClick(c_sObject t_sender){ //@Virtual
		String t_1= t_sender.m_Tag;
		if(t_1.compareTo("10001")==0){
			bb_.g_WriteLog("LVUP_EVENT_OK....CloseForm....",false);
			p_CloseForm();
		}else if(t_1.compareTo("10000")==0){
			bb_.g_WriteLog("LVUP_EVENT_GETITEM....SendPlayerLvUpAward....",false);
			// The loading overlay stays until p_OnRecvPlayerLvUpAward hides it, which happens for
			// any reply before the form closes.
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, false);
			bb_base_scene.g_gamenet.p_SendPlayerLvUpAward();
		}
		return 0;
	}
	/**
	 * Each field is nulled after it is freed, so a second call skips work already done.
	 */
	@Override public final int p_OnUIDiscard(){ //@Virtual
		if(m_rewardList!=null){
			for(c_Enumerator22 t_=m_rewardList.p_ObjectEnumerator();t_.p_HasNext();){
				c_gItem t_node=t_.p_NextObject();
				t_node.p_Discard();//free
			}
			m_rewardList.p_Clear2();
			m_rewardList=null;
		}
		if(m_funList!=null){
			for(c_Enumerator16 t_=m_funList.p_ObjectEnumerator();t_.p_HasNext();){
				c_sLayer t_node=t_.p_NextObject();
				t_node.p_Discard();//free
			}
			m_funList.p_Clear2();
			m_funList=null;
		}
		if (m_lvupeffect != null) {
			m_lvupeffect.p_Discard();
			m_lvupeffect=null;
		}
		if(m_aniresfile!=null){
			m_aniresfile.p_Discard();//动画内存清理
			m_aniresfile=null;
		}
		return 0;
	}

	public final int p_OnRecvPlayerLvUpAward( boolean t__issucess,String t__str){
		bb_base_scene.g_game.m_guideScene.p_GuideStep3_1();
		bb_base_scene.g_game.m_guideScene.p_GuideStep5_6();
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, false);
		bb_.g_WriteLog("OnRecvPlayerLvUpAward....CloseForm....",false);
		p_CloseForm();
		return 0;
	}
	
}
