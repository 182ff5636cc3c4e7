/*
 * Runs the post-battle result panel as a step machine driven by `m_flopstep` and the shared fight
 * log in `g_basePublic.m_lastFightLog`. `p_InitFlop` must be called first: it builds the layout,
 * sets the title, level label and exp bar, and starts either the win path (step 0) or the loss
 * path (step 5). On the win path, `p_OnUpdate` counts money and then exp up on their labels every
 * 30 ms, and `p_ShowUIByStep` advances each time a counter reaches its target. Some log types then
 * show four face-down cards: `p_OnClick`, `p_OnEvent`, `p_ShowFlopItemIcon` and
 * `p_ShowAllFlopItemIcon` chain through transition events to reveal them. Every path ends in
 * `p_FlopEnd`, which retags the exit buttons and credits the rewards.
 */
package com.jalmeno.mjdld;

class c_sFlopLayer extends c_sLayer
{
	/**
	 * Fight scene that owns the pass, refight and re-rob buttons; clicks on the background layer,
	 * the item scroll layer and the goto buttons are delegated to it rather than to this layer.
	 */
	c_sFightScene m_form=null;
	c_sLabel m_textTitle=null;
	/**
	 * Level and in-level exp after the fight's exp is added. `p_InitFlop` creates an empty one,
	 * `p_ShowLevelExp` replaces it, and `p_FlopEnd` reads it when writing log data.
	 */
	c_retLevelAndExp m_nowlvexp=null;
	int m_startlv=0;
	int m_startexp=0;
	/**
	 * Cumulative exp at the start level, from `p_LevelToExp`; the fight exp is added to this fixed
	 * baseline on every recalculation, so repeated calls never stack.
	 */
	int m_starttotalexp=0;
	c_sAtlasLabel m_levelLabel=null;
	c_sProgressBar m_expbar=null;
	int m_flopstep=0;
	/**
	 * Target value for the money counter. For log type 11 it holds the log's prestige, and for log
	 * types with no branch in `p_ShowMoney` it keeps its previous value (0 from here).
	 */
	int m_rewardMoney=0;
	int m_rewardSoul=0;
	c_sAtlasLabel m_moneyLabel=null;
	/**
	 * Amount added to the money label per 30 ms tick: 3% of the reward, truncated, but at least 1
	 * when the reward is positive. For example, 250 gives 7 per tick, so the count ends after 36
	 * ticks.
	 */
	int m_moneystep=0;
	int m_expstep=0;
	c_sAtlasLabel m_expLabel=null;
	/**
	 * The four card arrays are indexed 0 to 3, while the layout names run 1 to 4 (`Card_1` is
	 * index 0). They stay null until `p_ShowFlop` fills them.
	 */
	c_sImage[] m_card_bg=new c_sImage[4];
	c_sImage[] m_card_light=new c_sImage[4];
	c_sImage[] m_card_mask=new c_sImage[4];
	c_sLabel[] m_card_name=new c_sLabel[4];
	c_sLayer[] m_card_iconlayer=new c_sLayer[4];
	c_sLayer m_itemLayer=null;
	c_sLabel m_textLose=null;
	/**
	 * Holds every icon item created for a revealed card so that `p_ClearItem2` can discard them.
	 */
	c_List34 m_rob_icon_list=new c_List34().m_List_new();
	c_List34 m_itemList=new c_List34().m_List_new();
	c_sLabel m_textMoney=null;
	/**
	 * Duration in ms of each half of a card flip; shrinking and regrowing take this long each, so
	 * a full flip takes 1000 ms.
	 */
	float m_card_flop_time=500.0f;
	/**
	 * Set true for the card the player clicked.
	 */
	boolean[] m_card_show=new boolean[]{false,false,false,false};
	public final c_sFlopLayer m_sFlopLayer_new(){
		super.m_sLayer_new();
		return this;
	}
	/**
	 * Discards every item in both lists and then the item scroll layer, and nulls each field, so a
	 * second call does nothing. Once it has run, the list fields are null, so no card reveal may
	 * run afterwards.
	 */
	public final int p_ClearItem2(){
		if(m_rob_icon_list!=null)
		{
			c_Enumerator22 t_np=m_rob_icon_list.p_ObjectEnumerator();
			while(t_np.p_HasNext()){
				c_gItem t_nps=t_np.p_NextObject();
				t_nps.p_Discard();
			}
			m_rob_icon_list.p_Clear2();
			m_rob_icon_list=null;
		}
		if(m_itemList!=null)
		{
			c_Enumerator22 t_np=m_itemList.p_ObjectEnumerator();
			while(t_np.p_HasNext()){
				c_gItem t_nps=t_np.p_NextObject();
				t_nps.p_Discard();
			}
			m_itemList.p_Clear2();
			m_itemList=null;
		}
		if(m_itemLayer!=null){
			m_itemLayer.p_Discard();
			m_itemLayer=null;
		}
		return 0;
	}
	public final int p_CreateBtnReRob(){
		// Creates the button only while the log's `m_isget` is 0; otherwise the call does nothing.
		// Each call with `m_isget` 0 builds a new button and stores it in `m_form.m_btnReRob`.
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_isget==0){
			m_form.m_btnReRob=new c_sButton().m_sButton_new();
			m_form.m_btnReRob.p_Create23(m_form.m_layerBeforeUI,0,0,bb_base_scene.g_baseRes.m_imgRes,"btnred3word",0,1,-1);
			m_form.m_btnReRob.m_Tag="1009";
			m_form.m_btnReRob.p_PercentX2(50.0f);
			m_form.m_btnReRob.p_PercentY2(93.0f);
			m_form.m_btnReRob.p_SetTouchable(true,false);
			m_form.m_btnReRob.p_SetEventDelegate(m_form,0);
			c_sLabel t_text=new c_sLabel().m_sLabel_new();
			// The caption is centred on the button by placing it at half the button's width and
			// height.
			t_text.p_Create9(m_form.m_btnReRob,(int)((float)m_form.m_btnReRob.m__width/2.0f),(int)((float)m_form.m_btnReRob.m__height/2.0f),bb_base_scene.g_game.m_fontM,"\u518d\u6b21\u6311\u6218",-1,-1);
			t_text.p_SetRGBColor(255.0f,241.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Marks the flop as finished (step 6), gives the pass, refight and four goto buttons their
	 * final tags, and then credits the fight's rewards. On a win, each handled log type first sets
	 * a reason on `g_gmarket` and then ends with `p_SetLogData`; on a loss, only log types 3, 4
	 * and 11 credit anything.
	 */
	public final int p_FlopEnd(){
		m_flopstep=6;
		m_form.m_btnPass.m_Tag="1003";
		if(m_form.m_btnReFight!=null){
			m_form.m_btnReFight.m_Tag="1010";
			m_form.m_btnReFight.p_Show();
		}
		// All four goto buttons must exist in the layout; their lookups are cast and tagged
		// without a null check.
		bb_std_lang.as(c_sButton.class, p_FindByName("btn_goto1",-2,0,0)).m_Tag="1004_Hero";
		bb_std_lang.as(c_sButton.class, p_FindByName("btn_goto2",-2,0,0)).m_Tag="1004_Bag";
		bb_std_lang.as(c_sButton.class, p_FindByName("btn_goto3",-2,0,0)).m_Tag="1004_FavoriteHero";
		bb_std_lang.as(c_sButton.class, p_FindByName("btn_goto4",-2,0,0)).m_Tag="1004_RecruitHero";
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_iswin==1){
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1){
				bb_base_scene.g_gmarket.p_SetLastReason("Instance/NormalBattle");
				// The effects string is split on commas, and each entry is parsed by
				// `p_GetItemStrInfo`. Entries of type 7 are skipped, type 8 adds `m_num` to the
				// named integer game property, and any other type goes to `p_AddItem`.
				String[] t_items=bb_std_lang.split(bb_base_scene.g_basePublic.m_lastFightLog.m_effects,",");
				int t_i=0;
				while(t_i<bb_std_lang.length(t_items)){
					c_sItemStrInfo t_iteminfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_items[t_i],true);
					if(t_iteminfo.m_type!=7){
						if(t_iteminfo.m_type==8){
							// For example, a property currently at 120 with an entry `m_num` of 30
							// is set to 150.
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_iteminfo.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_iteminfo.m_name)+t_iteminfo.m_num,0);
						}else{
							bb_base_scene.g_baseCfgInfo.p_AddItem(t_iteminfo.m_type,t_iteminfo.m_id,t_iteminfo.m_onlyid,t_iteminfo.m_num);
						}
					}
					t_i+=1;
				}
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2){
				bb_base_scene.g_gmarket.p_SetLastReason("Instance/EliteBattle");
				String[] t_items2=bb_std_lang.split(bb_base_scene.g_basePublic.m_lastFightLog.m_effects,",");
				int t_i2=0;
				while(t_i2<bb_std_lang.length(t_items2)){
					c_sItemStrInfo t_iteminfo2=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_items2[t_i2],true);
					if(t_iteminfo2.m_type!=7){
						if(t_iteminfo2.m_type==8){
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_iteminfo2.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_iteminfo2.m_name)+t_iteminfo2.m_num,0);
						}else{
							bb_base_scene.g_baseCfgInfo.p_AddItem(t_iteminfo2.m_type,t_iteminfo2.m_id,t_iteminfo2.m_onlyid,t_iteminfo2.m_num);
						}
					}
					t_i2+=1;
				}
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3){
				bb_base_scene.g_gmarket.p_SetLastReason("Raiders/Plunder");
				// The chip is credited as type 4 with onlyid -1 and count 1, only when the log's
				// `m_isget` is nonzero; the single `m_getaward` entry is credited either way.
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_isget!=0){
					bb_base_scene.g_gmarket.p_SetLastReason("Raiders/Plunder");
					bb_base_scene.g_baseCfgInfo.p_AddItem(4,bb_base_scene.g_basePublic.m_lastFightLog.m_chipid,-1,1);
				}
				c_sItemStrInfo t_award=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_getaward,true);
				if(t_award.m_type==8){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_award.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_award.m_name)+t_award.m_num,0);
				}else{
					if(t_award.m_type!=7){
						bb_base_scene.g_baseCfgInfo.p_AddItem(t_award.m_type,t_award.m_id,t_award.m_onlyid,t_award.m_num);
					}
				}
				// Raid fights also get the re-rob button, which only appears when the chip was not
				// obtained.
				p_CreateBtnReRob();
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4){
				bb_base_scene.g_gmarket.p_SetLastReason("Raiders/Recapture");
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_isget!=0){
					bb_base_scene.g_gmarket.p_SetLastReason("Raiders/Recapture");
					bb_base_scene.g_baseCfgInfo.p_AddItem(4,bb_base_scene.g_basePublic.m_lastFightLog.m_chipid,-1,1);
				}
				c_sItemStrInfo t_award2=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_getaward,true);
				if(t_award2.m_type==8){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_award2.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_award2.m_name)+t_award2.m_num,0);
				}else{
					if(t_award2.m_type!=7){
						bb_base_scene.g_baseCfgInfo.p_AddItem(t_award2.m_type,t_award2.m_id,t_award2.m_onlyid,t_award2.m_num);
					}
				}
				p_CreateBtnReRob();
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8){
				bb_base_scene.g_gmarket.p_SetLastReason("Instance/EventBattle");
				String[] t_items3=bb_std_lang.split(bb_base_scene.g_basePublic.m_lastFightLog.m_effects,",");
				int t_i3=0;
				while(t_i3<bb_std_lang.length(t_items3)){
					c_sItemStrInfo t_iteminfo3=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_items3[t_i3],true);
					if(t_iteminfo3.m_type!=7){
						if(t_iteminfo3.m_type==8){
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_iteminfo3.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_iteminfo3.m_name)+t_iteminfo3.m_num,0);
						}else{
							bb_base_scene.g_baseCfgInfo.p_AddItem(t_iteminfo3.m_type,t_iteminfo3.m_id,t_iteminfo3.m_onlyid,t_iteminfo3.m_num);
						}
					}
					t_i3+=1;
				}
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7){
				bb_base_scene.g_gmarket.p_SetLastReason("Instance/EventBattle");
				String[] t_items4=bb_std_lang.split(bb_base_scene.g_basePublic.m_lastFightLog.m_effects,",");
				int t_i4=0;
				while(t_i4<bb_std_lang.length(t_items4)){
					c_sItemStrInfo t_iteminfo4=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_items4[t_i4],true);
					if(t_iteminfo4.m_type!=7){
						if(t_iteminfo4.m_type==8){
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_iteminfo4.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_iteminfo4.m_name)+t_iteminfo4.m_num,0);
						}else{
							bb_base_scene.g_baseCfgInfo.p_AddItem(t_iteminfo4.m_type,t_iteminfo4.m_id,t_iteminfo4.m_onlyid,t_iteminfo4.m_num);
						}
					}
					t_i4+=1;
				}
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11){
				bb_base_scene.g_gmarket.p_SetLastReason("Pvp/Fighting");
				c_sItemStrInfo t_award3=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_getaward,true);
				if(t_award3.m_type==8){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_award3.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_award3.m_name)+t_award3.m_num,0);
				}else{
					if(t_award3.m_type!=7){
						bb_base_scene.g_baseCfgInfo.p_AddItem(t_award3.m_type,t_award3.m_id,t_award3.m_onlyid,t_award3.m_num);
					}
				}
			}else{
				// Won fights of log types with no branch here (for example 5, 6 or 12) return
				// without crediting anything and without calling `p_SetLogData`.
				return 0;
			}
			// Stores money, soul, and the final level and exp. For log types whose exp step never
			// ran, `m_nowlvexp` is still the empty object created in `p_InitFlop`.
			bb_base_scene.g_basePublic.p_SetLogData(m_rewardMoney,m_rewardSoul,m_nowlvexp.m_lv,m_nowlvexp.m_exp);
		}else{
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3){
				bb_base_scene.g_gmarket.p_SetLastReason("Raiders/Plunder");
				c_sItemStrInfo t_award4=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_getaward,true);
				if(t_award4.m_type==8){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_award4.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_award4.m_name)+t_award4.m_num,0);
				}else{
					if(t_award4.m_type!=7){
						bb_base_scene.g_baseCfgInfo.p_AddItem(t_award4.m_type,t_award4.m_id,t_award4.m_onlyid,t_award4.m_num);
					}
				}
				p_CreateBtnReRob();
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4){
				bb_base_scene.g_gmarket.p_SetLastReason("Raiders/Recapture");
				c_sItemStrInfo t_award5=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_getaward,true);
				if(t_award5.m_type==8){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_award5.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_award5.m_name)+t_award5.m_num,0);
				}else{
					if(t_award5.m_type!=7){
						bb_base_scene.g_baseCfgInfo.p_AddItem(t_award5.m_type,t_award5.m_id,t_award5.m_onlyid,t_award5.m_num);
					}
				}
				p_CreateBtnReRob();
			}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11){
				bb_base_scene.g_gmarket.p_SetLastReason("PVP/Fighting");
				c_sItemStrInfo t_award6=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_getaward,true);
				if(t_award6.m_type==8){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_award6.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(t_award6.m_name)+t_award6.m_num,0);
				}else{
					if(t_award6.m_type!=7){
						bb_base_scene.g_baseCfgInfo.p_AddItem(t_award6.m_type,t_award6.m_id,t_award6.m_onlyid,t_award6.m_num);
					}
				}
			}
		}
		return 0;
	}
	public final int p_GetStep(){
		return m_flopstep;
	}
	/**
	 * Entry point and required first call. It builds the UI from the named layout, centres the
	 * layer horizontally, retags the element tagged "3" as "1002" so its clicks go to the form,
	 * and sets the title by log type.
	 */
	public final int p_InitFlop(c_sFightScene t_form,String t_layername,String t_buttonname){
		m_form=t_form;
		p_CreateUI2(m_form,t_layername,t_buttonname,null,true);
		p_X2(bb_display.g_Display.p_Width()/2.0f);
		p_SetHandle3(3);
		c_sObject t_layerUI=p_FindByTag("3",-2,0,0);
		t_layerUI.m_Tag="1002";
		t_layerUI.p_SetTouchable(true,false);
		t_layerUI.p_SetEventDelegate(m_form,0);
		m_textTitle=bb_std_lang.as(c_sLabel.class, p_FindByName("textTitle",-2,0,0));
		// Looked up for every log type, but only read by log types 1 and 2.
		c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_chapterid);
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1){
			m_textTitle.p_Text2(t_chapterinfo.m_normal.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid).m_name);
			p_FindByName("Pattern_"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_level),-2,0,0).p_Show();
			c_sChapter t_chapter=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_chapterid);
			c_sNormalLevel t_norinfo=t_chapter.m_normal.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid);
			// Log type 1 shows one star per battle id and checks the first `m_level` of them. For
			// example, 3 battles at level 2 shows `Star_1` to `Star_3` with `Star_1` and `Star_2`
			// checked.
			for(int t_i=1;t_i<=t_norinfo.m_battleid.p_Count();t_i=t_i+1){
				bb_std_lang.as(c_sCheckBox.class, p_FindByName("Star_"+String.valueOf(t_i),-2,0,0)).p_Show();
			}
			for(int t_i2=1;t_i2<=bb_base_scene.g_basePublic.m_lastFightLog.m_level;t_i2=t_i2+1){
				bb_std_lang.as(c_sCheckBox.class, p_FindByName("Star_"+String.valueOf(t_i2),-2,0,0)).p_Checked(true);
			}
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2){
			m_textTitle.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_chapterinfo.m_name));
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3){
			m_textTitle.p_Text2("\u593a\u5b9d\u7ed3\u7b97");
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4){
			m_textTitle.p_Text2("\u593a\u5b9d\u7ed3\u7b97");
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==5){
			m_textTitle.p_Text2("\u593a\u5b9d\u7ed3\u7b97");
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6){
			m_textTitle.p_Text2("\u4e16\u754cBOSS");
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8){
			m_textTitle.p_Text2("\u6d3b\u52a8\u526f\u672c");
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7){
			m_textTitle.p_Text2("\u6d3b\u52a8\u526f\u672c");
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11){
			m_textTitle.p_Text2("\u7ade\u6280\u573a\u7ed3\u7b97");
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==12){
			m_textTitle.p_Text2("\u7ade\u6280\u573a\u7ed3\u7b97");
		}
		m_nowlvexp=new c_retLevelAndExp().m_retLevelAndExp_new();
		m_startlv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
		m_startexp=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Exp");
		m_starttotalexp=bb_base_scene.g_baseCfgInfo.p_LevelToExp(m_startlv,m_startexp);
		m_levelLabel=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("Level",-2,0,0));
		m_levelLabel.p_Show();
		m_levelLabel.p_Text2(String.valueOf(m_startlv));
		// The bar uses the requirement for the next level. The percent is computed in integer
		// maths before conversion: 45 exp against 200 gives 45*100/200 = 22, so the bar shows
		// 22.0. A requirement of 0 or less shows a full bar and avoids dividing by zero.
		int t_max_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(m_startlv+1);
		m_expbar=bb_std_lang.as(c_sProgressBar.class, p_FindByName("Exp",-2,0,0));
		if(t_max_exp>0){
			m_expbar.p_Progress2((float)(m_startexp*100/t_max_exp));
		}else{
			m_expbar.p_Progress2(100.0f);
		}
		// Only `m_iswin` 0 takes the loss path (step 5); any other value starts the win path at
		// step 0.
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_iswin==0){
			m_flopstep=5;
		}else{
			m_flopstep=0;
		}
		p_ShowUIByStep(m_flopstep);
		return 0;
	}
	/**
	 * Re-runs the handler for the current step. During a counting step, this completes that count
	 * at once: in step 1 it sets the money label to its final value and moves on to exp.
	 */
	public final int p_NextStep(){
		p_ShowUIByStep(m_flopstep);
		return 0;
	}
	// Card masks carry the tag "10000_<card index>"; clicking one flips that card
	@Override
	public final void p_OnClick(c_sObject t_sender,float t_x,float t_y){
		// Before flipping, all four masks are made untouchable so that only one card can be
		// chosen. The card index comes from the part of the tag after the underscore (0 to 3).
		String[] t_args=bb_std_lang.split(t_sender.m_Tag,"_");
		if(t_args[0].compareTo("10000")==0){
			for(int t_i=1;t_i<=4;t_i=t_i+1){
				m_card_mask[t_i-1].p_SetTouchable(false,false);
			}
			// The shrink transition reports back to this layer; its end event drives the rest of
			// the flip in `p_OnEvent`.
			m_card_bg[bb_std_lang._StringToInteger(t_args[1].trim())].p_TransScaleX(0.0f,(int)m_card_flop_time,true).p_SetEvent5(this);
			m_card_light[bb_std_lang._StringToInteger(t_args[1].trim())].p_Show();
			m_card_show[bb_std_lang._StringToInteger(t_args[1].trim())]=true;
		}
	}
	@Override
	public final void p_OnCreate(){
	}
	@Override
	public final void p_OnDiscard(){
		this.p_ClearItem2();
		if(m_textLose!=null){
			m_textLose.p_Discard();
			m_textLose=null;
		}
		if(m_textMoney!=null){
			m_textMoney.p_Discard();
			m_textMoney=null;
		}
	}
	@Override
	public final void p_OnEvent(c_sObject t_sender,c_sEvent t_e,int t_eventId){
		// Tags have the form `<kind>_<card index>`. Event 3 arrives when a card background's scale
		// transition ends, and event 16 when an icon layer's wait ends.
		String[] t_args=bb_std_lang.split(t_sender.m_Tag,"_");
		switch(t_eventId){
		case 3:
			// First half of the flip shrinks the card to zero width, second half grows it back
			if(t_args[0].compareTo("10001")==0){
				if((t_sender.m__xScale==0.0f)){
					t_sender.p_TransScaleX(1.0f,(int)m_card_flop_time,true);
					// The mask's visibility is toggled at the halfway point, when the card is
					// edge-on, so the face change cannot be seen. Once the regrowth ends (scale no
					// longer 0), the clicked card's award is shown.
					if(m_card_mask[bb_std_lang._StringToInteger(t_args[1].trim())].m__visible){
						m_card_mask[bb_std_lang._StringToInteger(t_args[1].trim())].p_Hide();
					}else{
						m_card_mask[bb_std_lang._StringToInteger(t_args[1].trim())].p_Show();
					}
				}else{
					p_ShowFlopItemIcon(bb_std_lang._StringToInteger(t_args[1].trim()));
				}
			}
			break;
		case 16:
			if(t_args[0].compareTo("10002")==0){
				p_ShowAllFlopItemIcon(bb_std_lang._StringToInteger(t_args[1].trim()));
			}
			break;
		}
	}
	/**
	 * Tick count of the last counter update; starting at 0 makes the first comparison pass on the
	 * first update.
	 */
	int m_steptick=0;
	@Override
	public final void p_OnUpdate(){
		// Every 30 ms the step is added to the number currently shown on the label and clamped at
		// the target. For example, with a target of 250 and a step of 7, the label goes 0, 7, …
		// 245, then 252 is clamped to 250. When the label text equals the target, `p_ShowUIByStep`
		// advances. A target of 0 with step 0 ends on the first tick.
		if(m_flopstep==1){
			if((float)(NativeTime.GetTickCount()-m_steptick)>=30.0f){
				m_steptick=NativeTime.GetTickCount();
				int t_money=bb_std_lang._StringToInteger(m_moneyLabel.p_Text().trim())+m_moneystep;
				if(m_rewardMoney>t_money){
					m_moneyLabel.p_Text2(String.valueOf(t_money));
				}else{
					m_moneyLabel.p_Text2(String.valueOf(m_rewardMoney));
				}
				if((m_moneyLabel.p_Text().compareTo(String.valueOf(m_rewardMoney))==0)){
					p_ShowUIByStep(m_flopstep);
				}
			}
		}else if(m_flopstep==2){
			if((float)(NativeTime.GetTickCount()-m_steptick)>=30.0f){
				m_steptick=NativeTime.GetTickCount();
				int t_exp=bb_std_lang._StringToInteger(m_expLabel.p_Text().trim())+m_expstep;
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_exp>t_exp){
					m_expLabel.p_Text2(String.valueOf(t_exp));
				}else{
					m_expLabel.p_Text2(String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_exp));
				}
				// `p_ShowLevelExp` always uses the full fight exp rather than the displayed count,
				// so the level label and bar head for their final values from the first tick.
				p_ShowLevelExp();
				if((m_expLabel.p_Text().compareTo(String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_exp))==0)){
					p_ShowUIByStep(m_flopstep);
				}
			}
		}
	}
	/**
	 * Reveals the three cards the player did not pick, taking awards from the log's `m_award` list
	 * in order, so that list needs at least three entries. For example, when card 1 was picked,
	 * cards 0, 2 and 3 get awards 0, 1 and 2. It then finishes through `p_FlopEnd`.
	 */
	public final int p_ShowAllFlopItemIcon(int t_id){
		int t_idx=0;
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			if(t_i!=t_id){
				m_card_mask[t_i].p_Hide();
				c_sLayer t_icon_layer=bb_std_lang.as(c_sLayer.class, p_FindByName("rob_item"+String.valueOf(t_i+1),-2,0,0));
				t_icon_layer.p_Show();
				c_sItemStrInfo t_award=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_award.p_Get2(t_idx),false);
				c_gItem t_item=new c_gItem().m_gItem_new();
				// Type 8 awards get a property icon and a caption of name, "x" and count; other
				// types get an item icon, with the count passed to the icon and only the name as
				// the caption.
				if(t_award.m_type==8){
					t_item.p_CreatePropertyIcon(t_icon_layer,t_award.m_name,(int)t_icon_layer.m__width,(int)t_icon_layer.m__height,10,-1);
					m_card_name[t_i].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_award.m_name)+"x"+String.valueOf(t_award.m_num));
				}else{
					t_item.p_CreateItem(t_icon_layer,t_award.m_type,t_award.m_id,(int)t_icon_layer.m__width,(int)t_icon_layer.m__height,t_award.m_num,false,20,false,false,0,true,false);
					m_card_name[t_i].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_award.m_name));
				}
				bb_base_scene.g_baseCfgInfo.p_SetColorByStar(m_card_name[t_i],t_award.m_star);
				m_card_name[t_i].p_Show();
				m_rob_icon_list.p_AddLast34(t_item);
				t_idx=t_idx+1;
			}
		}
		p_FlopEnd();
		return 0;
	}
	/**
	 * Shows the chip icon (item type 4), colours the obtained label by `m_isget`, and then finds
	 * which treasure the chip belongs to so that its name and position can be shown.
	 */
	public final int p_ShowChip(){
		c_sLayer t_chip_icon=bb_std_lang.as(c_sLayer.class, p_FindByName("layer_chip",-2,0,0));
		t_chip_icon.p_Show();
		c_gItem t_item=new c_gItem().m_gItem_new();
		t_item.p_CreateItem(t_chip_icon,4,bb_base_scene.g_basePublic.m_lastFightLog.m_chipid,(int)t_chip_icon.m__width,(int)t_chip_icon.m__height,-1,false,20,true,false,0,true,false);
		c_sLabel t_text_isget=bb_std_lang.as(c_sLabel.class, p_FindByName("chip_isget",-2,0,0));
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_isget==1){
			t_text_isget.p_Text2("\u83b7\u5f97");
			t_text_isget.p_SetRGBColor(255.0f,246.0f,0.0f);
		}else{
			t_text_isget.p_Text2("\u672a\u83b7\u5f97");
			t_text_isget.p_SetRGBColor(161.0f,161.0f,161.0f);
		}
		// Find the treasure that owns the chip and its 1-based position among the treasure's chips
		c_ValueEnumerator6 t_bpe=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Values().p_ObjectEnumerator();
		while(t_bpe.p_HasNext()){
			c_sTreasureBlend t_trsbend=t_bpe.p_NextObject();
			c_sTreasure t_treasure=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_trsbend.m_id);
			// The position is 1-based within each treasure's chip map. The scan does not stop at a
			// match, so any later match would overwrite the labels.
			int t_idx=1;
			c_ValueEnumerator7 t_e=t_trsbend.m_chips.p_Values().p_ObjectEnumerator();
			while(t_e.p_HasNext()){
				int t_chip=t_e.p_NextObject();
				if(t_chip==bb_base_scene.g_basePublic.m_lastFightLog.m_chipid){
					// Colour index from the star value: star/10, with anything below 3 mapped to 0
					// and the rest reduced by 2. For example, star 45 gives 4 and then 2, while
					// star 25 gives 2 and then 0.
					int t_colorid=t_treasure.m_star/10;
					if(t_colorid<3){
						t_colorid=0;
					}else{
						t_colorid-=2;
					}
					c_sLabel t_text_itemname=bb_std_lang.as(c_sLabel.class, p_FindByName("chip_itemname",-2,0,0));
					t_text_itemname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_treasure.m_name));
					t_text_itemname.p_SetRGBColor((float)(bb_base_scene.g_game.m_colorR[t_colorid]),(float)(bb_base_scene.g_game.m_colorG[t_colorid]),(float)(bb_base_scene.g_game.m_colorB[t_colorid]));
					c_sLabel t_text_idx=bb_std_lang.as(c_sLabel.class, p_FindByName("chip_idx",-2,0,0));
					t_text_idx.p_Text2("\u788e\u7247"+String.valueOf(t_idx));
				}
				t_idx+=1;
			}
		}
		return 0;
	}
	public final int p_ShowExp(){
		// At or beyond the last level in the `Player_Exp` table, the fight's exp is set to 0 in
		// the shared log. That also zeroes what `p_FlopEnd` stores and what the exp counter aims
		// for.
		if(m_startlv>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Count()){
			bb_base_scene.g_basePublic.m_lastFightLog.m_exp=0;
			m_expstep=0;
		}else{
			// The step is 3% of the next level's requirement; a requirement of 1000 gives 30 per
			// tick.
			m_expstep=(int)(0.03f*(float)bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(m_startlv+1));
		}
		p_FindByName("Exp_Add",-2,0,0).p_Show();
		m_expLabel=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("Exp_Num",-2,0,0));
		m_expLabel.p_Show();
		// Any positive exp is guaranteed a step of at least 1 so the counter ends; with no exp the
		// step is 0, and the counter finishes on its first tick.
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_exp>0){
			if(m_expstep<1){
				m_expstep=1;
			}
		}else{
			m_expstep=0;
		}
		return 0;
	}
	public final int p_ShowFlop(){
		// Binds the four cards by layout name. Backgrounds are tagged `10001_i` and masks
		// `10000_i` with a 0-based i, matching the tag parsing in `p_OnClick` and `p_OnEvent`.
		// Both deliver their events to this layer, and card captions start empty.
		for(int t_i=1;t_i<=4;t_i=t_i+1){
			m_card_bg[t_i-1]=bb_std_lang.as(c_sImage.class, p_FindByName("Card_"+String.valueOf(t_i),-2,0,0));
			m_card_light[t_i-1]=bb_std_lang.as(c_sImage.class, p_FindByName("CardLight_"+String.valueOf(t_i),-2,0,0));
			m_card_mask[t_i-1]=bb_std_lang.as(c_sImage.class, p_FindByName("CardMask_"+String.valueOf(t_i),-2,0,0));
			m_card_name[t_i-1]=bb_std_lang.as(c_sLabel.class, p_FindByName("CardItem_"+String.valueOf(t_i),-2,0,0));
			m_card_iconlayer[t_i-1]=bb_std_lang.as(c_sLayer.class, p_FindByName("rob_item"+String.valueOf(t_i),-2,0,0));
			m_card_bg[t_i-1].p_Show();
			m_card_bg[t_i-1].m_Tag="10001_"+String.valueOf(t_i-1);
			m_card_bg[t_i-1].p_SetEventDelegate(this,0);
			m_card_name[t_i-1].p_Text2("");
			m_card_mask[t_i-1].m_Tag="10000_"+String.valueOf(t_i-1);
			m_card_mask[t_i-1].p_SetTouchable(true,false);
			m_card_mask[t_i-1].p_SetEventDelegate(this,0);
		}
		return 0;
	}
	/**
	 * Shows the single `m_getaward` award on the clicked card, so the same award appears whichever
	 * card is picked, along with the `text_extra` label.
	 */
	public final int p_ShowFlopItemIcon(int t_id){
		c_sLabel t_text=bb_std_lang.as(c_sLabel.class, p_FindByName("text_extra",-2,0,0));
		t_text.p_Show();
		c_sLayer t_icon_layer=bb_std_lang.as(c_sLayer.class, p_FindByName("rob_item"+String.valueOf(t_id+1),-2,0,0));
		t_icon_layer.p_Show();
		c_sItemStrInfo t_award=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_basePublic.m_lastFightLog.m_getaward,true);
		c_gItem t_item=new c_gItem().m_gItem_new();
		if(t_award.m_type==8){
			t_item.p_CreatePropertyIcon(t_icon_layer,t_award.m_name,(int)t_icon_layer.m__width,(int)t_icon_layer.m__height,10,-1);
			m_card_name[t_id].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_award.m_name)+"x"+String.valueOf(t_award.m_num));
		}else{
			t_item.p_CreateItem(t_icon_layer,t_award.m_type,t_award.m_id,(int)t_icon_layer.m__width,(int)t_icon_layer.m__height,t_award.m_num,false,20,false,false,0,true,false);
			m_card_name[t_id].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_award.m_name));
		}
		// After a short wait the remaining cards are revealed (event 16)
		t_icon_layer.m_Tag="10002_"+String.valueOf(t_id);
		t_icon_layer.p_TransWait(500).p_SetEvent5(this);
		bb_base_scene.g_baseCfgInfo.p_SetColorByStar(m_card_name[t_id],t_award.m_star);
		m_card_name[t_id].p_Show();
		m_rob_icon_list.p_AddLast34(t_item);
		return 0;
	}
	/**
	 * Lays out the effects list in a clipped scroll layer. The visible area is 5 cells wide and 2
	 * cells high, with each cell the item background width plus 50.
	 */
	public final int p_ShowItem(){
		c_sFightLogInfo t_loginfo=bb_base_scene.g_basePublic.m_lastFightLog;
		String[] t_items=bb_std_lang.split(bb_base_scene.g_basePublic.m_lastFightLog.m_effects,",");
		int t_item_width=bb_.g_GetImgWidth(this,bb_base_scene.g_baseRes.m_imgRes,"itembg",1);
		int t_view_width=(t_item_width+50)*5;
		int t_view_height=(t_item_width+50)*2;
		// The content height is (count/5 + 1) rows, never less than the view. For example, a width
		// of 100 makes each cell 150, so the view is 750x300, and 12 entries give 3 rows, so the
		// content is 450 high.
		int t_item_height=(bb_std_lang.length(t_items)/5+1)*(t_item_width+50);
		if(t_item_height<t_view_height){
			t_item_height=t_view_height;
		}
		m_itemLayer=bb_display.g_Display.p_NewScrollLayer2(m_form,t_view_width,t_item_height,12);
		m_itemLayer.p_SetPercentHandle(50.0f,0.0f,11);
		m_itemLayer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_itemLayer.p_Y2(bb_display.g_Display.p_Height()*0.52f);
		m_itemLayer.p_Z2(8.0f);
		m_itemLayer.p_Width2(t_view_width);
		m_itemLayer.p_Height2(t_view_height);
		// Tagged 1002 like the background layer, so touches on the list reach the form's handler.
		m_itemLayer.m_Tag="1002";
		m_itemLayer.p_SetTouchable(true,false);
		m_itemLayer.p_SetEventDelegate(m_form,0);
		m_itemLayer.p_SetClip(true);
		bb_base_scene.g_basePublic.p_ShowGetItemTips(m_itemLayer,bb_base_scene.g_basePublic.m_lastFightLog.m_effects,t_view_width/4,t_view_height/2,t_item_width,4,null,m_form.m_resfile);
		return 0;
	}
	public final int p_ShowLevelExp(){
		// The level and in-level exp are derived from the cumulative total. A level gain relabels
		// the level and shows the `LVUP` marker, and the bar is then set as in `p_InitFlop`, using
		// the new level's next requirement.
		int t_totalexp=m_starttotalexp+bb_base_scene.g_basePublic.m_lastFightLog.m_exp;
		m_nowlvexp=bb_base_scene.g_baseCfgInfo.p_ExpToLevel(t_totalexp);
		if(m_nowlvexp.m_lv>m_startlv){
			m_levelLabel.p_Text2(String.valueOf(m_nowlvexp.m_lv));
			p_FindByName("LVUP",-2,0,0).p_Show();
		}
		int t_max_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(m_nowlvexp.m_lv+1);
		if(t_max_exp>0){
			m_expbar.p_SetAnimationStyle(true,30);
			m_expbar.p_Progress2((float)(m_nowlvexp.m_exp*100/t_max_exp));
		}else{
			m_expbar.p_Progress2(100.0f);
		}
		return 0;
	}
	public final int p_ShowMoney(){
		// Log types 1 and 2 read coin and soul from the chapter's normal or elite copy config and
		// show the soul row. Log types 3, 4, 7 and 8 take coin from the log, with no soul, and log
		// type 11 uses prestige.
		c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_chapterid);
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1){
			m_rewardMoney=t_chapterinfo.m_normal.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid).m_coin;
			m_rewardSoul=t_chapterinfo.m_normal.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid).m_soul;
			p_FindByName("Soul",-2,0,0).p_Show();
			p_FindByName("Soul_Add",-2,0,0).p_Show();
			p_FindByName("Soul_Num",-2,0,0).p_Show();
			c_sAtlasLabel t_soul=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("Soul_Num",-2,0,0));
			t_soul.p_Text2(String.valueOf(m_rewardSoul));
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2){
			m_rewardMoney=t_chapterinfo.m_elite.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid).m_coin;
			m_rewardSoul=t_chapterinfo.m_elite.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid).m_soul;
			p_FindByName("Soul",-2,0,0).p_Show();
			p_FindByName("Soul_Add",-2,0,0).p_Show();
			p_FindByName("Soul_Num",-2,0,0).p_Show();
			c_sAtlasLabel t_soul2=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("Soul_Num",-2,0,0));
			t_soul2.p_Text2(String.valueOf(m_rewardSoul));
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3){
			m_rewardMoney=bb_base_scene.g_basePublic.m_lastFightLog.m_coin;
			m_rewardSoul=0;
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4){
			m_rewardMoney=bb_base_scene.g_basePublic.m_lastFightLog.m_coin;
			m_rewardSoul=0;
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8){
			m_rewardMoney=bb_base_scene.g_basePublic.m_lastFightLog.m_coin;
			m_rewardSoul=0;
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7){
			m_rewardMoney=bb_base_scene.g_basePublic.m_lastFightLog.m_coin;
			m_rewardSoul=0;
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11){
			m_rewardMoney=bb_base_scene.g_basePublic.m_lastFightLog.m_prestige;
			m_rewardSoul=0;
		}
		// Arena fights reward prestige instead of money
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11){
			p_FindByName("Money",-2,0,0).p_Hide();
			p_FindByName("Pre",-2,0,0).p_Show();
		}
		p_FindByName("Money_Add",-2,0,0).p_Show();
		m_moneyLabel=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("Money_Num",-2,0,0));
		m_moneyLabel.p_Show();
		// Truncation can give 0: a reward of 20 gives 0.6, which becomes 0, so the step is raised
		// to 1.
		m_moneystep=(int)(0.03f*(float)m_rewardMoney);
		if(m_moneystep<=0 && m_rewardMoney>0){
			m_moneystep=1;
		}
		return 0;
	}
	// Steps: 0 win start, 1 money counting, 2 exp counting, 4 card flop, 5 lose, 6 finished
	public final int p_ShowUIByStep(int t_step){
		// The argument becomes the current step, and each branch does that step's work and then
		// sets the next step. No branch handles step 4, which waits for a card click. Reaching
		// step 6 here triggers `p_FlopEnd`.
		m_flopstep=t_step;
		if(m_flopstep==0){
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_Battel_Win",0);
			p_ShowMoney();
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4){
				p_ShowChip();
			}else{
				// Log type 6 skips the counters entirely and finishes at once; returning early
				// stops the final step-6 check from calling `p_FlopEnd` a second time.
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6){
					this.p_FlopEnd();
					m_flopstep=6;
					return 0;
				}
			}
			m_flopstep=1;
		}else if(m_flopstep==1){
			// Snapping the label to the target lets `p_NextStep` skip the rest of the count.
			m_moneyLabel.p_Text2(String.valueOf(m_rewardMoney));
			p_ShowExp();
			m_flopstep=2;
		}else if(m_flopstep==2){
			m_expLabel.p_Text2(String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_exp));
			p_ShowLevelExp();
			int t_logtype=0;
			t_logtype=bb_base_scene.g_basePublic.m_lastFightLog.m_logtype;
			// Log types 11, 3 and 4 go on to the card flop, and 1, 2, 7 and 8 show the item list
			// and finish. Any other log type finishes without either.
			if(t_logtype==11){
				p_ShowFlop();
				m_flopstep=4;
			}else if(t_logtype==3){
				p_ShowFlop();
				m_flopstep=4;
			}else if(t_logtype==4){
				p_ShowFlop();
				m_flopstep=4;
			}else if(t_logtype==1){
				p_ShowItem();
				m_flopstep=6;
			}else if(t_logtype==2){
				p_ShowItem();
				m_flopstep=6;
			}else if(t_logtype==8){
				p_ShowItem();
				m_flopstep=6;
			}else if(t_logtype==7){
				p_ShowItem();
				m_flopstep=6;
			}else{
				m_flopstep=6;
			}
		}else if(m_flopstep==5){
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_Battel_Lose",0);
			p_FindByName("TextWin",-2,0,0).p_Enable2(false);
			p_FindByName("Money",-2,0,0).p_Hide();
			p_FindByName("Soul",-2,0,0).p_Hide();
			p_FindByName("TextLV",-2,0,0).p_Hide();
			p_FindByName("Exp",-2,0,0).p_Hide();
			p_FindByName("ExpBg",-2,0,0).p_Hide();
			m_levelLabel.p_Hide();
			m_textLose=new c_sLabel().m_sLabel_new();
			// The lose text is created at the horizontal centre with placeholder text and then
			// moved to the y of `ExpBg`, which is hidden but still gives the position.
			m_textLose.p_Create9(this,(int)(bb_display.g_Display.p_Width()/2.0f),0,bb_base_scene.g_game.m_fontL," ",-1,-1);
			m_textLose.p_Y2(p_FindByName("ExpBg",-2,0,0).p_Y());
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4){
				m_textLose.p_Text2("\u6ca1\u6709\u62a2\u5230\u5fc3\u7231\u7684\u788e\u7247,\u8bf7\u7ee7\u7eed\u52aa\u529b\u5427!!!");
				p_ShowFlop();
				m_flopstep=4;
			}else{
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==5){
					m_textLose.p_Text2("\u5fc3\u7231\u7684\u788e\u7247\u88ab\u62a2\u8d70\u4e86,\u8bf7\u628a\u5b83\u62a2\u56de\u6765\u5427!!!");
					m_flopstep=6;
				}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11){
					m_textLose.p_Text2("\u80dc\u8d25\u4e43\u5175\u5bb6\u5e38\u4e8b\uff01\u4e3b\u4eba\u4e0d\u8981\u751f\u6c14\u54e6~");
					p_ShowFlop();
					m_flopstep=4;
				}else{
					m_textLose.p_Text2("\u4e3b\u4eba\u80dc\u8d25\u4e43\u5175\u5bb6\u5e38\u4e8b\uff0c\u4ee5\u4e0b4\u4e2a\u5730\u65b9\u90fd\u53ef\u4ee5\u63d0\u9ad8\u6218\u6597\u529b\uff01");
					m_flopstep=6;
				}
			}
			// On finishing losses, the four goto buttons are shown and delegated to the form with
			// tag "-1", but `p_FlopEnd` below immediately retags them with their `1004_` tags.
			if(m_flopstep==6){
				for(int t_i=1;t_i<=4;t_i=t_i+1){
					c_sButton t_btn=bb_std_lang.as(c_sButton.class, p_FindByName("btn_goto"+String.valueOf(t_i),-2,0,0));
					t_btn.p_Show();
					t_btn.m_Tag="-1";
					t_btn.p_SetEventDelegate(m_form,0);
				}
			}
		}
		if(m_flopstep==6){
			p_FlopEnd();
		}
		return 0;
	}
}
