/*
 * Drives the hero strengthen form, which raises one hero's level either by feeding material heroes
 * and experience items (normal mode) or by spending soul points (soul mode). p_UIInit builds the
 * layout and runs p_InitFormUI2 at once, or after p_OnRecvItemGetAll once consumables have
 * arrived. p_InitFormUI2 binds widgets, loads the hero through p_RefreshForm and gathers candidate
 * material heroes. Clicks place or remove materials in five slots; each change runs p_UpProperty,
 * which previews the level gain, experience and silver cost into shared fields (m_exp,
 * m_level_add, m_normal_pay_silver_val). The p_OnRecv* callbacks commit server results to the
 * shared data maps and redraw the panels.
 */
package com.jalmeno.mjdld;

class c_gHeroStrengthenForm extends c_gBaseForm{
	c_sLayer m_strengthen_form_panel=null;
	/**
	 * Panel X as laid out in the UI file. m_ui_layerCX is the X that centres the panel in the
	 * 960-wide design space; p_InitFormUI2 picks between them by position type.
	 */
	int m_ui_layerX=0;
	int m_ui_layerCX=0;
	/**
	 * The five "add" buttons, tagged add_btn#0 to add_btn#4, whose index tells p_OnUIClick which
	 * slot to fill.
	 */
	c_List61 m_add_btn_list;
	//=================================================中间素材位置==================================================
	c_List28 m_material_item_list;//中间的5个素材位置
	/**
	 * Candidate material heroes keyed by hero only id; heroes move out of it when placed in a slot
	 * and back in when removed or when the form switches hero.
	 */
	c_IntMap8 m_material_hero_list;
	/**
	 * The c_gItem widgets currently placed in the slots. Each tag is strengthen_item#slot#type,
	 * and type "0" marks a hero rather than an item.
	 */
	c_List34 m_material_list;
	/**
	 * Experience item id mapped to how many of that item are placed; p_OnUIClick serialises it as
	 * id x count for the upgrade request.
	 */
	c_IntMap7 m_material_exp_map;
	c_sCocoStudioAnimation m_effect_resfile=null;
	//=================================================中间基本强化==================================================
	c_sLayer m_normal_strengthen_group=null;
	c_sLayer m_strengthen_sprite_group=null;
	c_sLayer m_strengthen_exp_program=null;
	//=================================================中间魂力强化==================================================
	c_sObject m_soul_strengthen_group=null;
	//===================================================单选按钮=========================================================
	c_sCheckBox m_normal_strengthen=null;
	c_sCheckBox m_soul_strengthen=null;
	//===================================================按钮=========================================================
	c_sButton m_start_strengthen_btn=null;
	c_sButton m_auto_add_hero_btn=null;
	//===================================================右边按钮=========================================================
	c_sButton m_right_btn=null;
	//=======左上角英雄信息=======
	c_sLabel m_strengthen_hero_name=null;
	c_sLabel m_hp_value=null;
	c_sLabel m_attack_value=null;
	c_sLabel m_physicle_defense_value=null;
	c_sLabel m_magic_defense_value=null;
	c_sLabel m_strengthen_hero_level=null;
	c_sLabel m_strengthen_exp=null;
	
	c_sLabel m_strengthen_add=null;
	c_sLabel m_hp_up_value=null;
	c_sLabel m_attack_up_value=null;
	c_sLabel m_pdefense_up_value=null;
	c_sLabel m_mdefense_up_value=null;
	
	c_sLabel m_normal_get_exp=null;
	c_sLabel m_normal_pay_silver=null;
	//=======魂力强化=======
	c_sLabel m_current_soul_value=null;
	c_sLabel m_soul_hpup_value=null;
	c_sLabel m_soul_atkup_value=null;
	c_sLabel m_soul_pdup_value=null;
	c_sLabel m_soul_mdup_value=null;
	c_sLabel m_up_level_soul=null;
	c_sLabel m_pay_silver_coin=null;
	c_sLabel m_get_exp=null;
	//=======文本=======
	c_sLabel m_auto_btn_label=null;
	//=======星级=======
	c_sAtlasLabel m_strengthen_hero_star=null;
	
	//=====数据======
	int m_exp_w=0;
	/**
	 * Only id of the hero being strengthened, the key into heroDataMap used by every method.
	 */
	int m_hero_onlyid=0;
	c_sHero m_hero_info=null;
	
	
	//=====就基本强化数据====
	int m_normal_pay_silver_val=0;
	int m_hp_up=0;
	int m_attack_up=0;
	int m_pdefense_up=0;
	int m_mdefense_up=0;
	/**
	 * Total experience the placed materials give; it is added to by p_CreateItem2 and reduced when
	 * a slot is cleared.
	 */
	int m_normalup_exp=0;
	/**
	 * Levels the current materials would add, as worked out by p_UpProperty; stays 0 until a
	 * preview crosses a level boundary.
	 */
	int m_level_add=0;
	
	//=======英雄模型=======
	c_sSprite m_human=null;
	c_sCocoStudioAnimation m_human_resfile=null;//英雄动画资源
	//======数据===========
	int m_strengthen_type=1;//1=基本强化    2=魂力强化
	/**
	 * Shared scratch value. p_JudgeMaxLv and p_UpProperty overwrite it with leftover experience,
	 * and after p_UpProperty it holds the experience shown on the bar, which p_AddExpEffect writes
	 * as hero_exp.
	 */
	int m_exp=0;
	/**
	 * Slot chosen by the last add button press, kept until the item picker replies with a
	 * select_item click.
	 */
	int m_add_index=-1;
	int m_n_max_exp=0;//最大经验
	
	/*========新手引导===============================*/
	int m_isBtnAddFirstShow=0;
	/*=======================================*/
	c_sSprite m_stren_effect=null;
	public final c_gHeroStrengthenForm m_gHeroStrengthenForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	@Override
	public final int p_OnUILoadResource(){
		// Queues the form layout and the level-up animation file so both are loaded before
		// p_UIInit uses them.
		bb_resourcequeue.g_CreateResourceQueue(this,"strengthen_form","ying_xiong_qiang_hua_1.json,scene_ani/shengjiqianghua_sj.json",true);
		return 0;
	}
	/*=========================添加英雄模型=========================*/
	public final int p_CreateSprite(){
		// Discards the old model and its animation resource first, so switching heroes never
		// leaves two sprites in the sprite group.
		if(this.m_human!=null){
			this.m_human.p_Discard();
			this.m_human=null;
		}
		if(this.m_human_resfile!=null){
			this.m_human_resfile.p_Discard();
			this.m_human_resfile=null;
		}
		// The animation path comes from the hero's model key looked up in the file name map, so
		// m_hero_info must be set before this runs.
		String t_jstr="hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(this.m_hero_info.m_model)+".json";
		this.m_human_resfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		this.m_human_resfile.p_Add3(t_jstr);
		this.m_human=(new c_sSprite()).m_sSprite_new();
		this.m_human.p_Create11(this.m_strengthen_sprite_group,0,0,m_human_resfile,"","");
		this.m_human.p_SetAction("stand",true);
		this.m_human.p_SetTouchable(true,false);
		this.m_human.p_SetScale(1.4f, 1.4f);
		this.m_human.p_PercentX2(50.0f);
		this.m_human.p_PercentY2(50.0f);
		this.m_human.p_SetHandle3(1);
		return 0;
	}
	/*===================================星级函数==============================*/
	public final int p_ShowStar(int t_value){
		String t_str="";
		int t_star_value=t_value;
		// The star atlas label draws one glyph per "0" character, so the star count becomes a run
		// of that many zeros; values outside 0 to 5 leave the label empty.
		if(t_star_value==0)
		{
			t_str="";
		}
		else if(t_star_value==1)
		{
			t_str="0";
		}
		else if(t_star_value==2)
		{
			t_str="00";
		}
		else if(t_star_value==3)
		{
			t_str="000";
		}
		else if(t_star_value==4)
		{
			t_str="0000";
		}
		else if(t_star_value==5)
		{
			t_str="00000";
		}
		this.m_strengthen_hero_star.p_Text2(t_str);
		return 0;
	}
	/*========================切换强化页===========================*/
	public final int p_ChangePage(int t_index){
		// Index 1 shows the normal group and 2 the soul group, and the shared auto button's
		// caption changes to match; any other index changes nothing.
		switch(t_index){
			case 1:{
				this.m_normal_strengthen_group.p_Show();
				this.m_soul_strengthen_group.p_Hide();
				this.m_auto_btn_label.p_Text2("自动添加");
				break;
			}
			case 2:{
				this.m_normal_strengthen_group.p_Hide();
				this.m_soul_strengthen_group.p_Show();
				this.m_auto_btn_label.p_Text2("自动强化");
				break;
			}
		}
		return 0;
	}
	/**
	 * Fills the soul panel for one level up: the soul cost is the experience still missing to the
	 * next level. Values it writes into m_up_level_soul, m_current_soul_value and
	 * m_pay_silver_coin are later read back by p_OnRecvUpBySoul.
	 */
	public final int p_RefreshSoulPanel(){
		int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_exp");
		int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
		// A level at or past the size of the Hero_UpExp table has no next level, so the bar is
		// drawn full and labelled max.
		if(t_level>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
			this.m_strengthen_exp_program.p_Width2(m_exp_w);
			this.m_strengthen_exp.p_Text2("max");
		}else{
			int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_level);
			// The coefficient is divided by 1000 in integer arithmetic before use. Example:
			// Hero_UpExp 500 and argument 15000 give 15, so max experience is 500*15/10 = 750; an
			// argument of 1500 would truncate to 1 and give 50.
			int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
			int t_max_exp=t_up_exp*t_up_exp_coe/10;
			int t_soulfee=t_max_exp-t_curr_exp;
			m_up_level_soul.p_Text2(String.valueOf(t_soulfee));
			this.m_get_exp.p_Text2(this.m_up_level_soul.p_Text());
			
			// Gain from one level: displayed stats are base + (level-1)*growth/100, so the step is
			// level*growth/100 minus (level-1)*growth/100. Example: growth 150 at level 3 gives 4
			// minus 3, shown as +1.
			m_soul_hpup_value.p_Text2("+"+String.valueOf(this.m_hero_info.m_lvhp*t_level/100-(t_level-1)*this.m_hero_info.m_lvhp/100));
			m_soul_atkup_value.p_Text2("+"+String.valueOf(this.m_hero_info.m_lvatk*t_level/100-(t_level-1)*this.m_hero_info.m_lvatk/100));
			m_soul_pdup_value.p_Text2("+"+String.valueOf(this.m_hero_info.m_lvpdef*t_level/100-(t_level-1)*this.m_hero_info.m_lvpdef/100));
			m_soul_mdup_value.p_Text2("+"+String.valueOf(this.m_hero_info.m_lvmdef*t_level/100-(t_level-1)*this.m_hero_info.m_lvmdef/100));
			
			int t_soulnum=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroSoul");
			// The soul total is wrapped in the <C14>…<CE> tags when it is below the cost; the
			// silver cost below follows the same rule.
			if(t_soulfee>t_soulnum){
				this.m_current_soul_value.p_Text2("<C14>"+String.valueOf(t_soulnum)+"<CE>");
			}else{
				this.m_current_soul_value.p_Text2(String.valueOf(t_soulnum));
			}
			
			// Silver cost is the per-level coin factor for the current level times the soul cost,
			// which is parsed back from the label just set. Example: factor 2 and soul cost 550
			// give 1100.
			int t_sfee=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_LvCoin_Arg.p_Get2(t_level)*bb_std_lang._StringToInteger(this.m_up_level_soul.p_Text().trim());
			int t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
			if(t_sfee>t_curr_coin){
				this.m_pay_silver_coin.p_Text2("<C14>"+String.valueOf(t_sfee)+"<CE>");
			}else{
				this.m_pay_silver_coin.p_Text2(String.valueOf(t_sfee));
			}
		}
		return 0;
	}
	/**
	 * Loads a hero into the form. A first element of -2 keeps the current m_hero_onlyid
	 * (p_InitFormUI2 sets it first), while any other id equal to the current one returns early and
	 * leaves the panels untouched. A null list does nothing.
	 */
	@Override
	public final void p_RefreshForm(c_List30 t_data){
		//=========英雄id=========
		if(t_data!=null){
			if(t_data.p_Get2(0)!=-2){
				if(this.m_hero_onlyid==t_data.p_Get2(0)){
					return;
				}
				this.m_hero_onlyid=t_data.p_Get2(0);
			}
			//=========初始化基本强化界面数据=========
			this.m_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("heroid"));
			int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
			//=====已放入的素材英雄放回候选列表
			c_Enumerator22 t_=this.m_material_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_node=t_.p_NextObject();
				// Tag field 2 holds the item type, and "0" means the slot holds a hero that must
				// go back to the candidates.
				if(bb_std_lang.split(t_node.m_Tag,"#")[2].compareTo("0")==0){
					this.m_material_hero_list.p_Add9(t_node.m_item_id,bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_node.m_item_id));
				}
				t_node.p_Discard();
			}
			if(this.m_material_list!=null){
				this.m_material_list.p_Clear2();
			}
			if(this.m_material_exp_map!=null){
				this.m_material_exp_map.p_Clear2();
			}
			// Here the bar shows only the stored experience, because all materials were cleared
			// above.
			if(t_level>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
				this.m_strengthen_exp_program.p_Width2(m_exp_w);
				this.m_strengthen_exp.p_Text2("max");
			}else{
				int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_level);
				int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
				int t_max_exp=t_up_exp*t_up_exp_coe/10;
				int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_exp");
				this.m_strengthen_exp.p_Text2(String.valueOf(t_curr_exp)+"/"+String.valueOf(t_max_exp));
				this.m_strengthen_exp_program.p_Width2(m_exp_w*1.0f*t_curr_exp/t_max_exp);
			}
			String t_hname="";
			// A nonzero is_character flag marks the player's own character, whose name comes from
			// the player's Name property instead of the language table.
			if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("is_character")!=0){
				t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
			}else{
				t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(this.m_hero_info.m_name);
			}
			this.m_strengthen_hero_name.p_Text2(t_hname);
			// Displayed stats are base + (level-1)*growth/100 with integer division. Example: hp
			// 1000, growth 250, level 5 gives 1000 + 4*250/100 = 1010.
			m_hp_value.p_Text2(String.valueOf(this.m_hero_info.m_hp+(t_level-1)*this.m_hero_info.m_lvhp/100));
			m_attack_value.p_Text2(String.valueOf(this.m_hero_info.m_atk+(t_level-1)*this.m_hero_info.m_lvatk/100));
			m_physicle_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_pdef+(t_level-1)*this.m_hero_info.m_lvpdef/100));
			m_magic_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_mdef+(t_level-1)*this.m_hero_info.m_lvmdef/100));
			m_strengthen_hero_level.p_Text2("Lv."+String.valueOf(t_level));
			
			m_normal_get_exp.p_Text2("0");
			this.m_hp_up_value.p_Text2("");
			this.m_attack_up_value.p_Text2("");
			this.m_pdefense_up_value.p_Text2("");
			this.m_mdefense_up_value.p_Text2("");
			m_normal_pay_silver.p_Text2("0");
			
			this.m_normal_pay_silver_val=0;
			this.m_hp_up=0;
			this.m_attack_up=0;
			this.m_pdefense_up=0;
			this.m_mdefense_up=0;
			this.m_normalup_exp=0;
			this.m_level_add=0;
			// The model sprite and the star row are rebuilt for the new hero, and the form always
			// falls back to the normal mode tab.
			this.p_CreateSprite();
			// The stored star value holds ten per star, so 30 shows three stars.
			this.p_ShowStar(this.m_hero_info.m_star/10);
			this.m_normal_strengthen.p_Checked(true);
			this.m_soul_strengthen.p_Checked(false);
			this.p_ChangePage(1);
			this.m_strengthen_type=1;
			// Run even though the soul tab is hidden, so its labels already hold this hero's
			// values when the user switches tabs.
			this.p_RefreshSoulPanel();
			
		}	
	}
	
	/**
	 * Applies a finished normal upgrade to local data using the preview from p_UpProperty. A
	 * positive value always writes hero_exp and deducts silver. Zero does so only when levels were
	 * gained; otherwise it just redraws the bar from stored experience. It reads m_level_add, so
	 * callers must not reset that field first.
	 */
	public final int p_AddExpEffect(int t_value){
		// The new level is the stored level plus the previewed gain, and the bar maximum is taken
		// at that level.
		int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level")+this.m_level_add;
		int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_level);
		int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
		int t_max_exp=t_up_exp*t_up_exp_coe/10;
		// A positive value commits the previewed level (if any), the leftover experience held in
		// m_exp, and the silver deduction to the shared data maps.
		if(t_value>0){
			if(this.m_level_add>0){
				//===刷新左上角人物、等级===
				bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_level", t_level,0);
				this.m_hp_value.p_Text2(String.valueOf(this.m_hero_info.m_hp+(t_level-1)*this.m_hero_info.m_lvhp/100));
				this.m_attack_value.p_Text2(String.valueOf(this.m_hero_info.m_atk+(t_level-1)*this.m_hero_info.m_lvatk/100));
				this.m_physicle_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_pdef+(t_level-1)*this.m_hero_info.m_lvpdef/100));
				this.m_magic_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_mdef+(t_level-1)*this.m_hero_info.m_lvmdef/100));
			}
			//===刷新经验===
			bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_exp", m_exp,0);
			//===刷新银币====
			int t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
			// The silver deducted is the preview cost, not an amount reported by the server.
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_curr_coin-this.m_normal_pay_silver_val, 0);
			//===刷新强化面板===
			this.m_hp_up=0;
			this.m_attack_up=0;
			this.m_pdefense_up=0;
			this.m_mdefense_up=0;
			this.m_hp_up_value.p_Text2("");
			this.m_attack_up_value.p_Text2("");
			this.m_pdefense_up_value.p_Text2("");
			this.m_mdefense_up_value.p_Text2("");
			
		}else if(t_value==0){
			// With zero experience added but a level gain still pending, the same commit as the
			// positive branch runs.
			if(this.m_level_add>0){
				//===刷新左上角人物、等级===
				bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_level", t_level,0);
				this.m_hp_value.p_Text2(String.valueOf(this.m_hero_info.m_hp+(t_level-1)*this.m_hero_info.m_lvhp/100));
				this.m_attack_value.p_Text2(String.valueOf(this.m_hero_info.m_atk+(t_level-1)*this.m_hero_info.m_lvatk/100));
				this.m_physicle_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_pdef+(t_level-1)*this.m_hero_info.m_lvpdef/100));
				this.m_magic_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_mdef+(t_level-1)*this.m_hero_info.m_lvmdef/100));
				//===刷新经验===
				bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_exp", m_exp,0);
				//===刷新银币====
				int t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_curr_coin-this.m_normal_pay_silver_val, 0);
				//===刷新强化面板===
				this.m_hp_up=0;
				this.m_attack_up=0;
				this.m_pdefense_up=0;
				this.m_mdefense_up=0;
				this.m_hp_up_value.p_Text2("");
				this.m_attack_up_value.p_Text2("");
				this.m_pdefense_up_value.p_Text2("");
				this.m_mdefense_up_value.p_Text2("");
			}else{
				// With nothing to commit, only the bar is redrawn from the stored experience at
				// the current maximum.
				int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_exp");
				this.m_strengthen_exp.p_Text2(String.valueOf(t_curr_exp)+"/"+String.valueOf(t_max_exp));
				this.m_strengthen_exp_program.p_Width2(m_exp_w*1.0f*t_curr_exp/t_max_exp);
			}
		}
		// The accumulated material experience and its cost are cleared on every path, so a new
		// round of materials starts from zero.
		this.m_normalup_exp=0;
		this.m_normal_pay_silver.p_Text2("0");
		this.m_normal_pay_silver_val=0;
		this.m_normal_get_exp.p_Text2("0");
		
		return 0;
	}
	/**
	 * Binds every widget by name, wires click delegates, positions the panel, loads the hero from
	 * the form data, and gathers candidate material heroes before showing the form.
	 */
	public final int p_InitFormUI2(){
		this.m_strengthen_form_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("strengthen_form", -2, 0, 0));
		this.m_normal_strengthen_group=bb_std_lang.as(c_sLayer.class,p_FindByName("normal_strengthen_group", -2, 0, 0));
		this.m_strengthen_sprite_group=bb_std_lang.as(c_sLayer.class,p_FindByName("strengthen_sprite_group", -2, 0, 0));
		this.m_strengthen_exp_program=bb_std_lang.as(c_sLayer.class,p_FindByName("strengthen_exp_program", -2, 0, 0));
		this.m_soul_strengthen_group=p_FindByName("soul_strengthen_group", -2, 0, 0);
		
		this.m_normal_strengthen=bb_std_lang.as(c_sCheckBox.class,p_FindByName("normal_strengthen", -2, 0, 0));
		this.m_soul_strengthen=bb_std_lang.as(c_sCheckBox.class,p_FindByName("soul_strengthen", -2, 0, 0));
		this.m_start_strengthen_btn=bb_std_lang.as(c_sButton.class,p_FindByName("start_strengthen_btn", -2, 0, 0));
		this.m_auto_add_hero_btn=bb_std_lang.as(c_sButton.class,p_FindByName("auto_add_hero_btn", -2, 0, 0));
		this.m_right_btn=bb_std_lang.as(c_sButton.class,p_FindByName("fanye_you", -2, 0, 0));
		
		// The five slots pair add button i+1 with slot layer strengthen_item(i+1), both tagged
		// with the zero-based index that p_OnUIClick reads back.
		for(int t_i=0;t_i<5;t_i++){
			c_sButton t_btn=bb_std_lang.as(c_sButton.class,p_FindByName("add_btn_"+String.valueOf(t_i+1), -2, 0, 0));
			this.m_add_btn_list.p_AddLast61(t_btn);
			this.m_add_btn_list.p_Get2(t_i).m_Tag="add_btn#"+String.valueOf(t_i);
			this.m_add_btn_list.p_Get2(t_i).p_SetTouchable(true,false);
			this.m_add_btn_list.p_Get2(t_i).p_SetEventDelegate(this,0);
			
			c_sLayer t_item=bb_std_lang.as(c_sLayer.class,p_FindByName("strengthen_item"+String.valueOf(t_i+1), -2, 0, 0));
			this.m_material_item_list.p_AddLast28(t_item);
			this.m_material_item_list.p_Get2(t_i).m_Tag="material_item_list#"+String.valueOf(t_i);
			this.m_material_item_list.p_Get2(t_i).p_SetTouchable(true,false);
			this.m_material_item_list.p_Get2(t_i).p_SetEventDelegate(this,0);
		}
		this.m_strengthen_hero_name=bb_std_lang.as(c_sLabel.class,p_FindByName("strengthen_hero_name", -2, 0, 0));
		this.m_hp_value=bb_std_lang.as(c_sLabel.class,p_FindByName("hp_value", -2, 0, 0));
		this.m_attack_value=bb_std_lang.as(c_sLabel.class,p_FindByName("attack_value", -2, 0, 0));
		this.m_physicle_defense_value=bb_std_lang.as(c_sLabel.class,p_FindByName("physicle_defense_value", -2, 0, 0));
		this.m_magic_defense_value=bb_std_lang.as(c_sLabel.class,p_FindByName("magic_defense_value", -2, 0, 0));
		this.m_strengthen_hero_level=bb_std_lang.as(c_sLabel.class,p_FindByName("strengthen_hero_level", -2, 0, 0));
		this.m_strengthen_exp=bb_std_lang.as(c_sLabel.class,p_FindByName("strengthen_exp", -2, 0, 0));
		
		this.m_strengthen_add=bb_std_lang.as(c_sLabel.class,p_FindByName("strengthen_add", -2, 0, 0));
		this.m_hp_up_value=bb_std_lang.as(c_sLabel.class,p_FindByName("hp_up_value", -2, 0, 0));
		this.m_attack_up_value=bb_std_lang.as(c_sLabel.class,p_FindByName("attack_up_value", -2, 0, 0));
		this.m_pdefense_up_value=bb_std_lang.as(c_sLabel.class,p_FindByName("pdefense_up_value", -2, 0, 0));
		this.m_mdefense_up_value=bb_std_lang.as(c_sLabel.class,p_FindByName("mdefense_up_value", -2, 0, 0));
		
		this.m_normal_get_exp=bb_std_lang.as(c_sLabel.class,p_FindByName("normal_get_exp", -2, 0, 0));
		this.m_normal_pay_silver=bb_std_lang.as(c_sLabel.class,p_FindByName("normal_pay_silver", -2, 0, 0));
		//=======魂力强化=======
		this.m_current_soul_value=bb_std_lang.as(c_sLabel.class,p_FindByName("current_soul_value", -2, 0, 0));
		this.m_soul_hpup_value=bb_std_lang.as(c_sLabel.class,p_FindByName("soul_hpup_value", -2, 0, 0));
		this.m_soul_atkup_value=bb_std_lang.as(c_sLabel.class,p_FindByName("soul_atkup_value", -2, 0, 0));
		this.m_soul_pdup_value=bb_std_lang.as(c_sLabel.class,p_FindByName("soul_pdup_value", -2, 0, 0));
		this.m_soul_mdup_value=bb_std_lang.as(c_sLabel.class,p_FindByName("soul_mdup_value", -2, 0, 0));
		this.m_up_level_soul=bb_std_lang.as(c_sLabel.class,p_FindByName("up_level_soul", -2, 0, 0));
		this.m_pay_silver_coin=bb_std_lang.as(c_sLabel.class,p_FindByName("pay_silver_coin", -2, 0, 0));
		this.m_get_exp=bb_std_lang.as(c_sLabel.class,p_FindByName("get_exp", -2, 0, 0));
		//=======文本=======
		this.m_auto_btn_label=bb_std_lang.as(c_sLabel.class,p_FindByName("auto_btn_label", -2, 0, 0));
		
		this.m_strengthen_hero_star=bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("strengthen_hero_star", -2, 0, 0));
		this.m_strengthen_add.p_Hide();
		
		this.m_normal_strengthen.m_Tag="normal_strengthen";
		this.m_soul_strengthen.m_Tag="soul_strengthen";
		this.m_start_strengthen_btn.m_Tag="start_strengthen_btn";
		this.m_auto_add_hero_btn.m_Tag="auto_add_hero_btn";
		this.m_right_btn.m_Tag="right_btn";
		// Kept for position type 1; otherwise the panel is centred in the 960-wide design space.
		// Example: width 800 gives (960-800)/2 = 80.
		this.m_ui_layerX=(int)this.m_strengthen_form_panel.p_X();
		this.m_ui_layerCX=(int)((960.0f-this.m_strengthen_form_panel.p_Width())*0.5f);
		
		this.m_normal_strengthen.p_SetEventDelegate(this,0);
		this.m_soul_strengthen.p_SetEventDelegate(this,0);
		this.m_start_strengthen_btn.p_SetEventDelegate(this,0);
		this.m_auto_add_hero_btn.p_SetEventDelegate(this,0);
		
		// Captured before p_RefreshForm below changes the bar width, so it records the full width
		// that all later ratios scale from.
		this.m_exp_w=(int)this.m_strengthen_exp_program.p_Width();
		this.m_right_btn.p_Show();
		// The right button reports clicks to the parent form, not to this form.
		this.m_right_btn.p_SetEventDelegate(this.m_parent_form,0);
		if(bb_base_form.g_base_form_global.m_position_type==1){
			this.m_strengthen_form_panel.p_X2(this.m_ui_layerX);
		}else{
			this.m_strengthen_form_panel.p_X2(this.m_ui_layerCX);
			this.m_right_btn.p_Hide();
		}
		//=========初始化基本强化界面数据=========
		this.m_hero_onlyid=this.m_form_data.p_Get2(0);
		// The -2 sentinel makes p_RefreshForm keep the id just read from the form data instead of
		// replacing it.
		c_List30 t_data=(new c_List30()).m_List_new();
		t_data.p_AddLast30(-2);
		this.p_RefreshForm(t_data);
		
		// Past the table's end there is no next-level maximum to look up, so the bar is drawn full
		// here instead of going through p_AddExpEffect.
		int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
		if(t_level>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
			this.m_strengthen_exp_program.p_Width2(m_exp_w);
			this.m_strengthen_exp.p_Text2("max");
		}else{
			this.p_AddExpEffect(0);
		}

		this.p_RefreshSoulPanel();
		
		//=======================收集未上阵且星级低于4的英雄作为素材===================
		c_NodeEnumerator t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
		// Candidates are heroes with hero_position 0 whose star value divided by ten is below 4.
		// The hero being strengthened may be among them; p_AutoAddHero skips it by id.
		while(t_.p_HasNext()){
			c_Node42 t_node=t_.p_NextObject();
			if(t_node.p_Value().p_GetIntValue("hero_position")==0){
				if(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_Value().p_GetIntValue("heroid")).m_star/10<4){
					this.m_material_hero_list.p_Add9(t_node.p_Key(),t_node.p_Value());
				}
			}
		}
		
		this.p_Show();
		return 0;
	}
	//====================初始化基本强化界面以及数据====================
	@Override
	public final int p_UIInit(String t_name){
		// The material collections must exist before p_InitFormUI2 fills them, and before
		// p_OnRecvItemGetAll can run it later.
		this.m_add_btn_list=new c_List61().m_List_new();
		this.m_material_item_list=(new c_List28()).m_List_new();//中间的5个素材位置
		this.m_material_hero_list=(new c_IntMap8()).m_IntMap_new();
		this.m_material_list=(new c_List34()).m_List_new();
		this.m_material_exp_map=(new c_IntMap7()).m_IntMap_new();
		this.m_ui_layer.p_CreateUI(this,"ying_xiong_qiang_hua_1.json",null,true);
		// The 960x640 layout is centred on the display. Example: a 1136x640 display gives X = 88
		// and Y = 0.
		this.m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
		this.m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
		this.m_closeButton=bb_std_lang.as(c_sButton.class,p_FindByName("strengthen_close",-2, 0, 0));
		//===强化升级动画资源===
		this.m_effect_resfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		this.m_effect_resfile.p_Add3("scene_ani/shengjiqianghua_sj.json");
		// When the consumables entry still holds -1 the data is requested first, and
		// p_OnRecvItemGetAll finishes the setup once it arrives.
		if(bb_form_package.g_item_data_arr[3]==-1){
			bb_base_scene.g_gamenet.p_SendGetConsumable();
		}else{
			this.p_InitFormUI2();
		}
		return 0;
	}
	@Override
	public final int p_OnUIEvent(c_sObject t_sender,int t_eventid){
		int t_event=t_eventid;
		// Events 1006 and 1007 hide and show the right button; every other event is ignored.
		if(t_event==1006){
			this.m_right_btn.p_Hide();
		}else if(t_event==1007){
			this.m_right_btn.p_Show();
		}
		return 0;
	}
	/**
	 * Tells whether adding one more material would lift the hero above the player's Lv property.
	 * It adds the material's experience to the running total, then repeats the level-up loop from
	 * p_UpProperty. It overwrites m_exp with leftover experience as a side effect.
	 */
	public final boolean p_JudgeMaxLv(int t_mid,int t_item_type){
		boolean t_ismaxlv=false;
		int t_curr_get_exp=0;
		// Type 0 is a hero, whose worth comes from the devour table at its level minus one; any
		// other type is an item whose effect string carries the amount in its third
		// colon-separated field.
		if(t_item_type==0){
			int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_mid).p_GetIntValue("hero_level");
			c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_mid).p_GetIntValue("heroid"));
			int t_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_DevourExp_Arg.p_Get(String.valueOf(t_hero_info.m_aptitude))/1000;
			// Example: a level 10 hero with devour entry 300 and argument 12000 (coefficient 12)
			// is worth 300*12/10 = 360.
			t_curr_get_exp=this.m_normalup_exp+bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_DevourExp.p_Get2(t_level-1)*t_coe/10;
		}else{
			c_sItem t_iinfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_mid);
			int t_expval=bb_std_lang._StringToInteger(bb_std_lang.split(t_iinfo.m_effect,":")[2].trim());
			t_curr_get_exp=this.m_normalup_exp+t_expval;
		}
		int t_curr_hero_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
		int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_curr_hero_level);
		int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
		int t_max_exp=t_up_exp*t_up_exp_coe/10;
		int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_exp");
		int t_l_add=0;
		int t_upjudge_exp=0;
		this.m_exp=t_curr_get_exp;
		if(t_l_add==0){
			t_upjudge_exp= t_max_exp - t_curr_exp;
		}
		// The first threshold is what is still missing at the current level and later ones are
		// full maxima. Example: stored 200 of 750 with 1000 gained: 550 is used, one level is
		// added, and 450 is left against the next maximum.
		while(this.m_exp >= t_upjudge_exp){
            this.m_exp = this.m_exp - t_upjudge_exp;
            t_l_add++;
            t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_curr_hero_level + t_l_add);
            t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
			t_max_exp=t_up_exp*t_up_exp_coe/10;
            t_upjudge_exp = t_max_exp;
        }
		// Reaching exactly the player's level is allowed; only going past it counts as over the
		// cap.
		if(t_curr_hero_level + t_l_add > bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")){
			t_ismaxlv=true;
		}
		return t_ismaxlv;
	}
	/**
	 * Previews what the given total material experience would do and draws it: resulting level,
	 * bar, silver cost and stat gains. It leaves m_level_add, m_normal_pay_silver_val, m_n_max_exp
	 * and m_exp (the experience shown) for the other methods.
	 */
	public final int p_UpProperty(int t_value){
		int t_curr_hero_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
		int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_curr_hero_level);
		int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
		int t_max_exp=t_up_exp*t_up_exp_coe/10;
		int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_exp");
		int t_l_add=0;
		int t_silver=0;
		int t_upjudge_exp=0;
		this.m_exp=t_value;
		if(t_l_add==0){
			t_upjudge_exp= t_max_exp - t_curr_exp;
		}
		// Each completed level is charged at that level's coin factor times the experience spent
		// on it, and the leftover is charged afterwards at the final level's factor.
		while(this.m_exp >= t_upjudge_exp){
			int t_lv_coin=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_LvCoin_Arg.p_Get2(t_curr_hero_level + t_l_add);
			this.m_exp = this.m_exp - t_upjudge_exp;
			t_silver=t_silver+t_upjudge_exp*t_lv_coin;
            t_l_add++;
			t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_curr_hero_level + t_l_add);
			t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
			t_max_exp=t_up_exp*t_up_exp_coe/10;
            t_upjudge_exp = t_max_exp;
        }
		// Example: level 5 holding 200/750, value 1000, factors 2 at level 5 and 3 at level 6:
		// silver is 550*2 + 450*3 = 2450, and the preview is Lv.6 with 450 experience.
		this.m_level_add=t_l_add;
		int t_up_hero_level=t_curr_hero_level + t_l_add;
		int t_show_exp=this.m_exp;
		// Without a level gain the stored experience is added to the shown value. Example: 200/750
		// plus 100 shows 300/750 and costs 100*2 = 200 silver. A value of zero costs nothing.
		if(this.m_level_add==0){
			if(t_value>0){
				int t_lv_coin=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_LvCoin_Arg.p_Get2(t_up_hero_level);
				t_silver=t_silver+this.m_exp*t_lv_coin;
				t_show_exp=this.m_exp+t_curr_exp;
			}else{
				t_silver=0;
			}
		}else{
			int t_lv_coin=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_LvCoin_Arg.p_Get2(t_up_hero_level);
			t_silver=t_silver+this.m_exp*t_lv_coin;
		}
		// When nothing is added and no level is gained, the bar keeps showing the stored
		// experience.
		if(t_show_exp==0 && t_l_add<=0){
			t_show_exp=t_curr_exp;
		}
		int t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
		// A cost above the player's coins is wrapped in the <C14>…<CE> tags.
		if(t_curr_coin < t_silver){
			this.m_normal_pay_silver.p_Text2("<C14>"+String.valueOf(t_silver)+"<CE>");
		}else{
			this.m_normal_pay_silver.p_Text2(String.valueOf(t_silver));
		}
		this.m_normal_pay_silver_val=t_silver;
		
		// A previewed level at or past the end of the Hero_UpExp table is shown as a full bar
		// labelled max.
		if(m_level_add+t_curr_hero_level>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
			this.m_strengthen_exp_program.p_Width2(m_exp_w);
			this.m_strengthen_exp.p_Text2("max");
		}else{
			this.m_strengthen_exp.p_Text2(String.valueOf(t_show_exp)+"/"+String.valueOf(t_max_exp));
			this.m_strengthen_exp_program.p_Width2(m_exp_w*1.0f*t_show_exp/t_max_exp);
		}
		this.m_strengthen_hero_level.p_Text2("Lv."+String.valueOf(t_curr_hero_level + t_l_add));
		
		// Stored so that switching back to the normal tab can redraw this same preview without
		// recomputing it.
		this.m_n_max_exp=t_max_exp;
		this.m_exp=t_show_exp;
		if(this.m_level_add>0){
			// Example: lvhp 250, current level 5, new level 6 gives 5*250/100=12 minus
			// 4*250/100=10, shown as +2.
			this.m_hp_up=(t_up_hero_level-1)*this.m_hero_info.m_lvhp/100-(t_curr_hero_level-1)*this.m_hero_info.m_lvhp/100;
			this.m_attack_up=(t_up_hero_level-1)*this.m_hero_info.m_lvatk/100-(t_curr_hero_level-1)*this.m_hero_info.m_lvatk/100;
			this.m_pdefense_up=(t_up_hero_level-1)*this.m_hero_info.m_lvpdef/100-(t_curr_hero_level-1)*this.m_hero_info.m_lvpdef/100;
			this.m_mdefense_up=(t_up_hero_level-1)*this.m_hero_info.m_lvmdef/100-(t_curr_hero_level-1)*this.m_hero_info.m_lvmdef/100;
			
			this.m_hp_up_value.p_Text2("+"+String.valueOf(this.m_hp_up));
			this.m_attack_up_value.p_Text2("+"+String.valueOf(this.m_attack_up));
			this.m_pdefense_up_value.p_Text2("+"+String.valueOf(this.m_pdefense_up));
			this.m_mdefense_up_value.p_Text2("+"+String.valueOf(this.m_mdefense_up));
		}else{
			this.m_hp_up_value.p_Text2("");
			this.m_attack_up_value.p_Text2("");
			this.m_pdefense_up_value.p_Text2("");
			this.m_mdefense_up_value.p_Text2("");
		}
		return 0;
	}
	/**
	 * Places one material in a slot: adds its experience to m_normalup_exp, redraws the preview
	 * through p_UpProperty, and creates the slot widget. Callers keep m_material_hero_list and
	 * m_material_exp_map in step themselves.
	 */
	public final int p_CreateItem2(int t__id,int t__item_type,int t__add_index){
		boolean t_showstar=true;
		// Type 4 items are drawn without stars; every other type shows them.
		if(t__item_type==4){
			t_showstar=false;
		}
		if(t__item_type==0){
			int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__id).p_GetIntValue("hero_level");
			c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__id).p_GetIntValue("heroid"));
			int t_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_DevourExp_Arg.p_Get(String.valueOf(t_hero_info.m_aptitude))/1000;
			// Same devour formula as p_JudgeMaxLv, so the check and the amount actually added
			// always agree.
			this.m_normalup_exp=this.m_normalup_exp+bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_DevourExp.p_Get2(t_level-1)*t_coe/10;
		}else{
			c_sItem t_iinfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t__id);
			int t_expval=bb_std_lang._StringToInteger(bb_std_lang.split(t_iinfo.m_effect,":")[2].trim());
			this.m_normalup_exp=this.m_normalup_exp+t_expval;
		}
		this.m_normal_get_exp.p_Text2(String.valueOf(this.m_normalup_exp));
		// The preview runs before the widget exists, so it depends only on m_normalup_exp, not on
		// slot contents.
		this.p_UpProperty(this.m_normalup_exp);
		
		c_gItem t__strengthen_item=(new c_gItem()).m_gItem_new();
		t__strengthen_item.p_CreateItem(this.m_material_item_list.p_Get2(t__add_index),t__item_type,t__id,88,88,1,t_showstar,20,true,false,0,true,false);
		// The tag carries the slot and the type so that removal, the start button and the
		// callbacks can tell heroes from items by splitting on #.
		t__strengthen_item.m_Tag="strengthen_item#"+String.valueOf(t__add_index)+"#"+String.valueOf(t__item_type);
		t__strengthen_item.p_SetHandle3(1);
		t__strengthen_item.p_PercentX2(50.0f);
		t__strengthen_item.p_PercentY2(50.0f);
		t__strengthen_item.p_SetTouchable(true,false);
		t__strengthen_item.p_SetEventDelegate(this,0);
		this.m_material_list.p_AddLast34(t__strengthen_item);
		
		return 0;
	}
	/**
	 * Returns the occupied slot indices as a comma list, such as "0,2" when the first and third
	 * slots hold materials, or an empty string when none do.
	 */
	public final String p_GetAddedItemIndex(){
		String t_indexstr="";
		boolean t_is_first=true;
		for(int t_i=0;t_i<this.m_material_item_list.p_Count();t_i=t_i+1){
			c_sLayer t_item=this.m_material_item_list.p_Get2(t_i);
			if(t_item!=null){
				// A slot layer counts as occupied when it holds more than one child.
				if(bb_std_lang.length(t_item.p_Childs())>1){
					if(t_is_first){
						t_is_first=false;
						t_indexstr=String.valueOf(t_i);
					}else{
						t_indexstr=t_indexstr+","+String.valueOf(t_i);
					}
				}
			}
		}
		return t_indexstr;
	}
	/**
	 * Adds one experience item of the given id to a slot unless it would push the hero past the
	 * player's level; when refused, nothing changes.
	 */
	public final int p_CreatExpItem2(int t__item_id,int t__index){
		if(!this.p_JudgeMaxLv(t__item_id,4)){
			c_Node41 t_node=this.m_material_exp_map.p_FindNode2(t__item_id);
			if(t_node!=null){
				this.m_material_exp_map.p_Update4(t__item_id,t_node.p_Value()+1);
			}else{
				this.m_material_exp_map.p_Add8(t__item_id,1);
			}
			this.p_CreateItem2(t__item_id,4,t__index);
		}
		return 0;
	}
	/**
	 * Fills the free slots: first candidate heroes, then items 3003, 3002 and 3001 in that order,
	 * all with slot indices 0 to 4. Stops early when the hero already matches the player's level
	 * or when a candidate hero would go past it.
	 */
	public final int p_AutoAddHero(){
		int t_curr_hero_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
		if(t_curr_hero_level>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")){
			bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_MaxLv"),false,2000);
		}else{
			// More than four placed materials means all five slots are full.
			if(this.m_material_list.p_Count()>4){
				return 0;
			}
			// The slot cursor starts at 0 and moves one step for each candidate considered,
			// whether or not it was placed.
			int t__index=0;
			String t_indexstr=this.p_GetAddedItemIndex();
			c_ValueEnumerator4 t_=this.m_material_hero_list.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sGameProperty t_node=t_.p_NextObject();
				if(t__index>4){
					return 0;
				}
				int t_hoid=t_node.p_GetIntValue("hero_only_id");
				// The hero being strengthened is never fed to itself.
				if(t_hoid!=this.m_hero_onlyid){
					// Running over the cap ends the whole fill, so no items are added after it
					// either.
					if(this.p_JudgeMaxLv(t_hoid,0)){
						return 0;
					}
					// Slot indices are single digits, so a substring search in the index list is
					// exact. An occupied slot moves the cursor on and the candidate from that step
					// is not placed.
					if(t_indexstr.indexOf(String.valueOf(t__index))!=-1){
						t__index=t__index+1;
					}else{
						this.m_material_hero_list.p_Remove6(t_hoid);
						this.p_CreateItem2(t_hoid,0,t__index);
						t__index=t__index+1;
					}
				}
				
			}
			//===按顺序填充经验道具:先3003，再3002，最后3001===
			//====================================
			
			c_IntMap7 t_mitem_map=(new c_IntMap7()).m_IntMap_new();
			// Collects counts of items 3001, 3002 and 3003 from the consumables, keeping only
			// items whose isshow flag is set; the loop ends once all three ids are found.
			c_NodeEnumerator2 t_consumable_iter=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_ObjectEnumerator();
			while(t_consumable_iter.p_HasNext()){
				c_Node41 t_node2=t_consumable_iter.p_NextObject();
				c_sItem t_iinfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_node2.p_Key());
				if(t_iinfo.m_isshow){
					if(t_node2.p_Key()==3001||t_node2.p_Key()==3002||t_node2.p_Key()==3003){
						if(t_node2.p_Key()==3003){
							t_mitem_map.p_Add8(t_node2.p_Key(),t_node2.p_Value());
							if(t_mitem_map.p_Count()>2){
								break;
							}
						}
						if(t_node2.p_Key()==3002){
							t_mitem_map.p_Add8(t_node2.p_Key(),t_node2.p_Value());
							if(t_mitem_map.p_Count()>2){
								break;
							}
						}
						if(t_node2.p_Key()==3001){
							t_mitem_map.p_Add8(t_node2.p_Key(),t_node2.p_Value());
							if(t_mitem_map.p_Count()>2){
								break;
							}
						}
						
					}
				}
				
			}
			// Each item loop places up to its owned count into free slots. The cursor advances
			// even when p_CreatExpItem2 refuses because of the level cap, so that slot stays
			// empty.
			int t_len=t_mitem_map.p_Get2(3003);
			for(int t_i=0;t_i<t_len;t_i=t_i+1){
				if(t__index>4){
					return 0;
				}
				c_sLayer t_item=this.m_material_item_list.p_Get2(t__index);
				if(t_item!=null){
					if(bb_std_lang.length(this.m_material_item_list.p_Get2(t__index).p_Childs())>1){
						t__index=t__index+1;
					}else{
						this.p_CreatExpItem2(3003,t__index);
						t__index=t__index+1;
					}
				}else{
					this.p_CreatExpItem2(3003,t__index);
					t__index=t__index+1;
				}
			}
			t_len=t_mitem_map.p_Get2(3002);
			for(int t_i=0;t_i<t_len;t_i=t_i+1){
				if(t__index>4){
					return 0;
				}
				c_sLayer t_item=this.m_material_item_list.p_Get2(t__index);
				if(t_item!=null){
					if(bb_std_lang.length(this.m_material_item_list.p_Get2(t__index).p_Childs())>1){
						t__index=t__index+1;
					}else{
						this.p_CreatExpItem2(3002,t__index);
						t__index=t__index+1;
					}
				}else{
					this.p_CreatExpItem2(3002,t__index);
					t__index=t__index+1;
				}
			}
			t_len=t_mitem_map.p_Get2(3001);
			for(int t_i=0;t_i<t_len;t_i=t_i+1){
				if(t__index>4){
					// The last item loop ends the same way as the earlier returns, since nothing
					// follows it.
					break;
				}
				c_sLayer t_item=this.m_material_item_list.p_Get2(t__index);
				if(t_item!=null){
					if(bb_std_lang.length(this.m_material_item_list.p_Get2(t__index).p_Childs())>1){
						t__index=t__index+1;
					}else{
						this.p_CreatExpItem2(3001,t__index);
						t__index=t__index+1;
					}
				}else{
					this.p_CreatExpItem2(3001,t__index);
					t__index=t__index+1;
				}
			}
			//====================================
		}
		return 0;
	}
	/**
	 * Every click is routed by the first #-separated field of the sender's tag; the branches below
	 * are independent checks on that field.
	 */
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		bb_.g_WriteLog("=====================sender.Tag:"+t_sender.m_Tag+"======================",false);
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("add_btn")==0){
			//====弹出选择道具form====
			int t_curr_hero_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
			// No slot can be added once the previewed level reaches the end of the experience
			// table.
			if(this.m_level_add+t_curr_hero_level>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
				bb_base_scene.g_game.p_ShowMessage("已达到最大等级",false,2000);
				return 0;
			}
			// Nor can one be added when the hero's stored level already equals or exceeds the
			// player's level.
			if(t_curr_hero_level>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_MaxLv"),false,2000);
				return 0;
			}
			// The slot index is saved here because the picker's select_item reply does not carry
			// it.
			this.m_add_index=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			c_List30 t_data=(new c_List30()).m_List_new();
			t_data.p_AddLast30(this.m_hero_onlyid);
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"select_item_form",502,311,4,3,false,false,t_data,true);
		}
		// The picker reports a choice as select_item#id#type. The picker closes first; a choice
		// that would go past the player's level is then rejected with a message.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("select_item")==0){
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("select_item_form");
			String[] t_tarr=bb_std_lang.split(t_sender.m_Tag,"#");
			if(this.p_JudgeMaxLv(bb_std_lang._StringToInteger(t_tarr[1].trim()),bb_std_lang._StringToInteger(t_tarr[2].trim()))){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_MaxLv"),false,2000);
				return 0;
			}
			// Heroes leave the candidate list; items raise their placed count, starting at 1 for a
			// new id.
			this.p_CreateItem2(bb_std_lang._StringToInteger(t_tarr[1].trim()),bb_std_lang._StringToInteger(t_tarr[2].trim()),this.m_add_index);
			if(bb_std_lang._StringToInteger(t_tarr[2].trim())==0){
				this.m_material_hero_list.p_Remove6(bb_std_lang._StringToInteger(t_tarr[1].trim()));
			}else{
				c_Node41 t_node=this.m_material_exp_map.p_FindNode2(bb_std_lang._StringToInteger(t_tarr[1].trim()));
				if(t_node!=null){
					this.m_material_exp_map.p_Update4(bb_std_lang._StringToInteger(t_tarr[1].trim()),t_node.p_Value()+1);
				}else{
					this.m_material_exp_map.p_Add8(bb_std_lang._StringToInteger(t_tarr[1].trim()),1);
				}
			}
			//==================教程step5_12完成====================
			bb_base_scene.g_game.m_guideScene.p_GuideStep5_12();
			//===============================================================
		}
		// Clicking a placed material removes it: its experience is subtracted, the hero returns to
		// the candidates or the item count drops by one (the entry is removed at 1), and the
		// preview is recomputed.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("strengthen_item")==0){
			int t_item_id=bb_std_lang.as(c_gItem.class,t_sender).m_item_id;
			if(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[2].trim())==0){
				this.m_material_hero_list.p_Add9(t_item_id,bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_item_id));
				c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_item_id).p_GetIntValue("heroid"));
				int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_item_id).p_GetIntValue("hero_level");
				int t_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_DevourExp_Arg.p_Get(String.valueOf(t_hero_info.m_aptitude))/1000;
				this.m_normalup_exp=this.m_normalup_exp-bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_DevourExp.p_Get2(t_level-1)*t_coe/10;
			}else{
				int t_val=this.m_material_exp_map.p_Get2(t_item_id);
				if(t_val==1){
					this.m_material_exp_map.p_Remove6(t_item_id);
				}else{
					this.m_material_exp_map.p_Update4(t_item_id, t_val-1);
				}
				c_sItem t_iinfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_item_id);
				int t_expval=bb_std_lang._StringToInteger(bb_std_lang.split(t_iinfo.m_effect,":")[2].trim());
				this.m_normalup_exp=this.m_normalup_exp-t_expval;
			}
			this.m_material_list.p_Remove12(bb_std_lang.as(c_gItem.class,t_sender));
			t_sender.p_Discard();	
			this.m_normal_get_exp.p_Text2(String.valueOf(this.m_normalup_exp));
			this.p_UpProperty(this.m_normalup_exp);
		}
		//============================开始强化================================
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("start_strengthen_btn")==0){
			// Type 1 sends the placed hero ids and item counts; type 2 sends a soul upgrade with
			// only the hero id.
			if(this.m_strengthen_type==1){
				String t_heros="";
				String t_items="";
				// With no materials placed the start button does nothing.
				if(this.m_material_list.p_Count()<1){
					return 0;
				}
				boolean t_is_first=true;
				c_Enumerator22 t_=this.m_material_list.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_gItem t_node2=t_.p_NextObject();
					// Builds a comma list of hero ids from slots tagged type "0". Example: heroes
					// 12 and 40 give "12,40".
					if(bb_std_lang.split(t_node2.m_Tag,"#")[2].compareTo("0")==0){
						if(t_is_first){
							t_heros=t_heros+String.valueOf(t_node2.m_item_id);
							t_is_first=false;
						}else{
							t_heros=t_heros+","+String.valueOf(t_node2.m_item_id);
						}
					}
				}
				t_is_first=true;
				// Items are listed as id x count. Example: two 3003 and one 3001 give
				// "3003x2,3001x1", in map order.
				c_NodeEnumerator2 t_exp_iter=this.m_material_exp_map.p_ObjectEnumerator();
				while(t_exp_iter.p_HasNext()){
					c_Node41 t_node3=t_exp_iter.p_NextObject();
					if(t_is_first){
						t_items=t_items+String.valueOf(t_node3.m_key)+"x"+String.valueOf(t_node3.p_Value());
						t_is_first=false;
					}else{
						t_items=t_items+","+String.valueOf(t_node3.m_key)+"x"+String.valueOf(t_node3.p_Value());
					}
				}
				//========判断是否银币足够=========
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")<this.m_normal_pay_silver_val){
					//======银币不足时弹出购买提示========
					if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldCoinTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")>0){
						// When coins fall short and purchases remain (allowed times minus
						// BuyCoinTimes), a buy form opens; otherwise a message is shown and
						// nothing is sent.
						c_List30 t_data2=(new c_List30()).m_List_new();
						t_data2.p_AddLast30(1);
						bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data2,true);
					}else{
						bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_NotEnoughCoin"),false,2000);
					}
					
				}else{
					// The request is only sent here; local data changes later, in
					// p_OnRecvUpgradeHero.
					bb_base_scene.g_gamenet.p_SendUpgradeHero(this.m_hero_onlyid, t_items, t_heros);
				}
				
			}else{
				//=========发送魂力强化=========
				bb_base_scene.g_gamenet.p_SendUpBySoul(this.m_hero_onlyid); 
			}
		}
		//==========自动添加==========
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("auto_add_hero_btn")==0){
			// The auto button shares the table-end check with the add buttons, then fills slots in
			// normal mode or sends a one-step soul upgrade in soul mode.
			int t_curr_hero_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
			if(this.m_level_add+t_curr_hero_level>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
				bb_base_scene.g_game.p_ShowMessage("已达到最大等级",false,2000);
				return 0;
			}
			if(this.m_strengthen_type==1){
				//===自动添加素材====
				this.p_AutoAddHero();
			}else{
				//=========发送一键强化=========
				bb_base_scene.g_gamenet.p_SendAutoUpBySoul(this.m_hero_onlyid); 
			}
		}
		return 0;
	}
	/**
	 * On close the parent hero form's panel is shown again, but only when the parent is a
	 * c_gHeroForm.
	 */
	@Override
	public final int p_UIClose(int t_type){
		c_gHeroForm t_hero_form=bb_std_lang.as(c_gHeroForm.class,this.m_parent_form);
		if(t_hero_form!=null){
			t_hero_form.m_hero_form_pro.p_Show();
		}
		return 0;
	}
	@Override
	public final int p_OnUIRender(){
		//=====新手引导=======
		if(this.m_isBtnAddFirstShow==0){
			// Tutorial state 0 becomes 1 once the first add button has a positive on-screen X, so
			// the tutorial step waits until the button is laid out.
			if(!this.m_add_btn_list.p_IsEmpty()){
				if(this.m_add_btn_list.p_Get2(0).m__realX>0.0f){
					this.m_isBtnAddFirstShow=1;
				}
			}
		}
		return 0;
	}
	//=============新手引导更新===========
	@Override
	public final int p_OnUIUpdate(){
		// State 1 moves to 2 before running the tutorial step, so step 5_10 fires once per form
		// instance.
		if(this.m_isBtnAddFirstShow==1){
			this.m_isBtnAddFirstShow=2;
			bb_base_scene.g_game.m_guideScene.p_GuideStep5_10();
		}
		return 0;
	}
	@Override
	public final int p_OnUIDiscard(){
		// Releases the effect sprite, every placed slot widget, the hero model and both animation
		// resources this form created.
		if(this.m_stren_effect!=null){
			this.m_stren_effect.p_Discard();
			this.m_stren_effect=null;
		}
		if(this.m_material_list!=null){
			c_Enumerator22 t_=this.m_material_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_node=t_.p_NextObject();
				if(t_node!=null){
					t_node.p_Discard();
				}
			}
			this.m_material_list.p_Clear2();
		}
		//===英雄模型===
		if(this.m_human!=null){
			this.m_human.p_Discard();
			this.m_human=null;
		}
		if(this.m_human_resfile!=null){
			this.m_human_resfile.p_Discard();
			this.m_human_resfile=null;
		}
		if(this.m_effect_resfile!=null){
			this.m_effect_resfile.p_Discard();
			this.m_effect_resfile=null;
		}
		return 0;
	}
	/**
	 * Only a successful consumables reply completes the setup that p_UIInit put off; the loading
	 * indicator is hidden either way.
	 */
	public final int p_OnRecvItemGetAll(boolean t__issuccess){
		if(t__issuccess){
			this.p_InitFormUI2();
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	/**
	 * Commits a successful normal upgrade. Consumed heroes are removed from the hero form's order
	 * list, the candidates and heroDataMap; consumed items are deducted; then the preview is
	 * applied through p_AddExpEffect.
	 */
	public final int p_OnRecvUpgradeHero(boolean t__issuccess){
		if(t__issuccess){
			c_gHeroForm t_hero_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
			c_Enumerator22 t_=this.m_material_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_node=t_.p_NextObject();
				// Only slots of type "0" hold heroes to delete from the data; every slot widget is
				// discarded.
				if(bb_std_lang.split(t_node.m_Tag,"#")[2].compareTo("0")==0){
					if(t_hero_form!=null){
						t_hero_form.m_herodataOrderList.p_Remove17(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_node.m_item_id));
					}
					this.m_material_hero_list.p_Remove6(t_node.m_item_id);
					bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Remove6(t_node.m_item_id);
				}
				t_node.p_Discard();
			}
			if(this.m_material_list!=null){
				this.m_material_list.p_Clear2();
			}
			c_NodeEnumerator2 t_exp_iter=this.m_material_exp_map.p_ObjectEnumerator();
			while(t_exp_iter.p_HasNext()){
				c_Node41 t_node2=t_exp_iter.p_NextObject();
				// Each item id is reduced by its placed count under category 4.
				bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,t_node2.p_Key(),t_node2.p_Value());
			}
			if(this.m_material_exp_map!=null){
				this.m_material_exp_map.p_Clear2();
			}
			//====================================
			int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level")+this.m_level_add;
			// The stats use the previewed level, added to the stored level before p_AddExpEffect
			// writes it back.
			this.m_hp_value.p_Text2(String.valueOf(this.m_hero_info.m_hp+(t_level-1)*this.m_hero_info.m_lvhp/100));
			this.m_attack_value.p_Text2(String.valueOf(this.m_hero_info.m_atk+(t_level-1)*this.m_hero_info.m_lvatk/100));
			this.m_physicle_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_pdef+(t_level-1)*this.m_hero_info.m_lvpdef/100));
			this.m_magic_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_mdef+(t_level-1)*this.m_hero_info.m_lvmdef/100));
			// p_AddExpEffect needs m_level_add, so it must run before the reset below.
			this.p_AddExpEffect(this.m_normalup_exp);
			//=====================刷新英雄列表============
			c_gHeroForm t_hform=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
			if(t_hform!=null){
				t_hform.p_RefreshInfomation();
				t_hform.p_RefreshDetailPanel();
			}
			if(this.m_stren_effect!=null){
				this.m_stren_effect.p_Discard();
				this.m_stren_effect=null;
			}
			this.m_level_add=0;
			this.m_stren_effect=(new c_sSprite()).m_sSprite_new();
			this.m_stren_effect.p_Create11(this.m_strengthen_sprite_group,0,0,this.m_effect_resfile,"","");
			this.m_stren_effect.p_SetAction("action", true);
			this.m_stren_effect.p_PercentX2(50.0f);
			this.m_stren_effect.p_PercentY2(50.0f);
			this.m_stren_effect.p_SetBlend(1);
			
			//=======完成英雄强化引导====
			bb_base_scene.g_game.m_guideScene.p_GuideStepOver5_12();
			
			//============================
			bb_base_scene.g_game.m_guideScene.p_ClearGuideMask();
			bb_base_scene.g_game.m_guideScene.p_ClearGuideCat();
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	/**
	 * Undoes every placed material and resets the normal-mode preview to the hero's stored state
	 * without touching levels or coins.
	 */
	public final int p_CancelAddHero(){
		c_Enumerator22 t_=this.m_material_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gItem t_node=t_.p_NextObject();
			if(bb_std_lang._StringToInteger(bb_std_lang.split(t_node.m_Tag,"#")[2].trim())==0){
				this.m_material_hero_list.p_Add9(t_node.m_item_id,bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_node.m_item_id));
			}
			t_node.p_Discard();
		}
		this.m_material_list.p_Clear2();
		this.m_material_exp_map.p_Clear2();
		this.m_exp=0;
		// m_level_add is zeroed before p_AddExpEffect(0), so that call only redraws the bar and
		// never writes a level or deducts silver.
		this.m_level_add=0;
		this.m_normal_pay_silver.p_Text2("0");
		this.m_normal_pay_silver_val=0;
		this.m_normal_get_exp.p_Text2("0");
		int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
		// At or past the table's end there is no maximum to look up, so the bar is left as it is.
		if(t_level<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
			this.p_AddExpEffect(0);
		}
		
		this.m_normalup_exp=0;
		this.m_hp_up=0;
		this.m_attack_up=0;
		this.m_pdefense_up=0;
		this.m_mdefense_up=0;
		this.m_hp_up_value.p_Text2("");
		this.m_attack_up_value.p_Text2("");
		this.m_pdefense_up_value.p_Text2("");
		this.m_mdefense_up_value.p_Text2("");
		return 0;
	}
	/**
	 * Shows a fresh level with an empty bar and sets the stored hero_exp to 0, matching a soul
	 * upgrade that carries no experience over.
	 */
	public final int p_RefreshNormalPanel(int t_lv){
		if(t_lv>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
			this.m_strengthen_exp_program.p_Width2(m_exp_w);
			this.m_strengthen_exp.p_Text2("max");
		}else{
			int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_lv);
			int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
			int t_max_exp=t_up_exp*t_up_exp_coe/10;
			this.m_strengthen_exp.p_Text2("0"+"/"+String.valueOf(t_max_exp));
			this.m_strengthen_exp_program.p_Width2(0.0f);
		}
		bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_exp", 0, 0);
		this.m_strengthen_hero_level.p_Text2("Lv."+String.valueOf(t_lv));
		return 0;
	}
	public final int p_OnRecvUpBySoul(boolean t__issuccess){
		if(t__issuccess){
			// Placed materials are returned first, so the normal tab is clean after a soul
			// upgrade.
			this.p_CancelAddHero();
			int t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
			// A soul upgrade always adds exactly one level and resets the experience to zero.
			int t_curr_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level")+1;
			bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_level", t_curr_level, 0);
			bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_exp", 0, 0);
			// The coin and soul amounts spent are parsed back from the labels p_RefreshSoulPanel
			// filled, so they must still describe this hero's last preview.
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_curr_coin-bb_std_lang._StringToInteger(this.m_pay_silver_coin.p_Text().trim()), 0);
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("HeroSoul",bb_std_lang._StringToInteger(this.m_current_soul_value.p_Text().trim())-bb_std_lang._StringToInteger(this.m_up_level_soul.p_Text().trim()), 0);
			
			this.m_hp_value.p_Text2(String.valueOf(this.m_hero_info.m_hp+(t_curr_level-1)*this.m_hero_info.m_lvhp/100));
			this.m_attack_value.p_Text2(String.valueOf(this.m_hero_info.m_atk+(t_curr_level-1)*this.m_hero_info.m_lvatk/100));
			this.m_physicle_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_pdef+(t_curr_level-1)*this.m_hero_info.m_lvpdef/100));
			this.m_magic_defense_value.p_Text2(String.valueOf(this.m_hero_info.m_mdef+(t_curr_level-1)*this.m_hero_info.m_lvmdef/100));
			
			// p_RefreshSoulPanel runs after the level is written, so the soul panel shows the cost
			// of the next level.
			this.p_RefreshNormalPanel(t_curr_level);
			this.p_RefreshSoulPanel();
			c_gHeroForm t_hform=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
			if(t_hform!=null){
				t_hform.p_RefreshInfomation();
				t_hform.p_RefreshDetailPanel();
			}
			if(this.m_stren_effect!=null){
				this.m_stren_effect.p_Discard();
				this.m_stren_effect=null;
			}
			this.m_stren_effect=(new c_sSprite()).m_sSprite_new();
			this.m_stren_effect.p_Create11(this.m_strengthen_sprite_group,0,0,this.m_effect_resfile,"","");
			this.m_stren_effect.p_SetAction("action", true);
			this.m_stren_effect.p_PercentX2(50.0f);
			this.m_stren_effect.p_PercentY2(50.0f);
			this.m_stren_effect.p_SetBlend(1);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	/**
	 * Unlike p_OnRecvUpBySoul, takes the resulting coins, soul and level from the server values
	 * instead of computing them locally.
	 */
	public final int p_OnRecvAutoUpBySoul(int t__issuccess,int t_coin,int t_soul,int t_lv){
		if(t__issuccess!=0){
			this.p_CancelAddHero();
			//=======刷新数据=======
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_coin, 0);
			// The server values replace the local totals directly; p_RefreshNormalPanel then
			// zeroes hero_exp at the new level.
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("HeroSoul",t_soul, 0);
			bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_SetIntValue("hero_level", t_lv, 0);
			//===刷新经验条====
			this.p_RefreshNormalPanel(t_lv);
			this.p_RefreshSoulPanel();
			c_gHeroForm t_hform=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
			if(t_hform!=null){
				t_hform.p_RefreshInfomation();
				t_hform.p_RefreshDetailPanel();
			}
			if(this.m_stren_effect!=null){
				this.m_stren_effect.p_Discard();
				this.m_stren_effect=null;
			}
			this.m_stren_effect=(new c_sSprite()).m_sSprite_new();
			this.m_stren_effect.p_Create11(this.m_strengthen_sprite_group,0,0,this.m_effect_resfile,"","");
			this.m_stren_effect.p_SetAction("action", true);
			this.m_stren_effect.p_PercentX2(50.0f);
			this.m_stren_effect.p_PercentY2(50.0f);
			this.m_stren_effect.p_SetBlend(1);
			
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	/**
	 * The two checkboxes act as a radio pair: checking one unchecks the other, and unchecking the
	 * checked one checks it again, so exactly one stays selected.
	 */
	@Override
	public final int p_OnUIChange(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("normal_strengthen")==0){
			if(bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked2()){
				this.m_soul_strengthen.p_Checked(false);
				this.p_ChangePage(1);
				this.m_strengthen_type=1;
				int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_exp");
				// Returning to normal mode restores the pending preview from m_exp and m_n_max_exp
				// when it differs from the stored experience.
				if(t_curr_exp!=this.m_exp){
					this.m_strengthen_exp.p_Text2(String.valueOf(this.m_exp)+"/"+String.valueOf(m_n_max_exp));
					this.m_strengthen_exp_program.p_Width2(m_exp_w*1.0f*this.m_exp/m_n_max_exp);
				}
				// A pending level gain is shown again as stored level plus m_level_add.
				if(this.m_level_add>0){
					int t_curr_hero_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
					this.m_strengthen_hero_level.p_Text2("Lv."+String.valueOf(this.m_level_add+t_curr_hero_level));
				}
			}else{
				this.m_normal_strengthen.p_Checked(true);
			}
		}
		if(t_sender.m_Tag.compareTo("soul_strengthen")==0){
			if(bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked2()){
				this.m_normal_strengthen.p_Checked(false);
				this.p_ChangePage(2);
				// The soul tab shows only the stored level and experience; no preview appears
				// here.
				this.p_RefreshSoulPanel();
				this.m_strengthen_type=2;
				int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
				if(t_level>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
					this.m_strengthen_exp_program.p_Width2(m_exp_w);
					this.m_strengthen_exp.p_Text2("max");
				}else{
					int t_curr_hero_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_level");
					int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hero_onlyid).p_GetIntValue("hero_exp");
					int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_curr_hero_level);
					int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(this.m_hero_info.m_aptitude))/1000;
					int t_max_exp=t_up_exp*t_up_exp_coe/10;
					this.m_strengthen_exp.p_Text2(String.valueOf(t_curr_exp)+"/"+String.valueOf(t_max_exp));
					this.m_strengthen_exp_program.p_Width2(m_exp_w*1.0f*t_curr_exp/t_max_exp);
					this.m_strengthen_hero_level.p_Text2("Lv."+String.valueOf(t_curr_hero_level));
				}
			}else{
				this.m_soul_strengthen.p_Checked(true);
			}
		}
		return 0;
	}
}
