/*
 * Shows the levels of one chapter as a grid of buttons inside a scrollable layer. The grid is
 * either flat rows of six or split into up to three collapsible sections, chosen when the
 * chapter's first level carries a section number. p_UIInit builds the UI and creates every button
 * disabled. p_RefreshState then enables buttons from saved instance data, where an id is
 * chapter*100+level, scrolls toward the next level and sets up the star-award boxes. Once the
 * award state is known, p_OnRecvInstanceGetAwardState opens or closes the boxes and
 * p_GotoStartFightForm handles any pending jump string. Clicks are routed by the prefix of the
 * sender's tag.
 */
package com.jalmeno.mjdld;

class c_gSelectionLevelForm extends c_gBaseForm{
	c_sLayer m_level_scroll_rect=null;
	/**
	 * Level ids are m_chapterid*100 plus the level index, so chapter 3 level 7 is 307.
	 */
	int m_chapterid=0;
	/**
	 * Keyed by the 1-based level index inside the chapter (id % 100), not by the full id.
	 */
	c_IntMap49 m_normalbtnMap=new c_IntMap49().m_IntMap_new();
	c_sSpriteSheet m_imgres=null;
	c_sCocoStudioAnimation m_aniRes=null;
	c_sChapter m_chapterinfo=null;
	c_sObject m_copy_form=null;
	/**
	 * The three box arrays are matched to the n-th entry of the chapter's star-award map and to
	 * layout names ending in n+1.
	 */
	c_sImage[] m_award_box_open=new c_sImage[3];
	c_sImage[] m_award_box_close=new c_sImage[3];
	c_sLabel[] m_reward_box_star=new c_sLabel[3];
	c_sImage[] m_reward_img_star=new c_sImage[3];
	c_sLabel m_reward_total_star=null;
	c_sLabel m_group_name=null;
	c_sLabel m_copy_current_total_star=null;
	c_sImage m_pass_img=null;
	/**
	 * 0 selects the flat layout; otherwise holds the section value of the chapter's first level.
	 */
	int m_isExcision=0;
	/**
	 * Section header layers and the button layers that expand under them; they stay null in the
	 * flat layout.
	 */
	c_sLayer[] m_select_level=new c_sLayer[3];
	c_sLayer[] m_select_btnlayer=new c_sLayer[3];
	/**
	 * Height of one button row: half the scroll height in the section layout, the button height in
	 * the flat layout.
	 */
	int m_normalbtnheight=0;
	int m_row=0;
	int m_col=0;
	/**
	 * Sum of m_finish over this chapter's saved levels, recomputed from zero on each refresh.
	 */
	int m_now_star=0;
	/**
	 * Highest level index whose button has been enabled; starts at 1 because p_RefreshState always
	 * enables level 1.
	 */
	int m_last_form_idx=1;
	c_sButton m_btnClose=null;
	c_sSprite[] m_award_box_effect=new c_sSprite[3];
	/**
	 * Guide stage: 0 idle, 1 set by p_RefreshState in chapter 1, 2 once the first box has been
	 * laid out, 3 after the guide step has fired.
	 */
	int m_isFirstShowBox=0;
	/**
	 * p_UIInit and every lookup read m_chapterid, so this constructor sets it before the UI is
	 * built.
	 */
	public final c_gSelectionLevelForm m_gSelectionLevelForm_new(int t__chapterid){
		super.m_gBaseForm_new();
		m_chapterid=t__chapterid;
		return this;
	}
	/**
	 * Leaves m_chapterid at 0, so chapter lookups use key 0.
	 */
	public final c_gSelectionLevelForm m_gSelectionLevelForm_new2(){
		super.m_gBaseForm_new();
		return this;
	}
	@Override
	public final int p_OnFirstShow(){
		if(bb_base_scene.g_game.m_guideScene.p_GuideStep2_3()){
		}else if(!bb_base_scene.g_game.m_guideScene.p_GuideStep5_3()){
		}
		return 0;
	}
	@Override
	public final int p_OnUILoadResource(){
		// Queues the same layout, sprite sheet and two box animations that p_UIInit later reads by
		// name.
		bb_resourcequeue.g_CreateResourceQueue(this,"selection_level_form","fuben_xiaoguanqiaxuanze_1.json,selection_level_form_res.json,scene_ani/baoxiang_zt1.json,scene_ani/baoxiang_zt2.json",true);
		return 0;
	}
	/**
	 * Enables the button for the level if it exists and raises m_last_form_idx to it. An index
	 * past the last level, such as n+1 after the final level, changes nothing.
	 */
	public final int p_ShowNormalBtn(int t__idx){
		c_gLevelItem t_btn=m_normalbtnMap.p_Get2(t__idx);
		if(t_btn!=null){
			t_btn.m_level_btn.p_Enable2(true);
			if(m_last_form_idx<t__idx){
				m_last_form_idx=t__idx;
			}
		}
		return 0;
	}
	/**
	 * Collapses every built section: the header shows level_btn1 instead of level_btn2 and its
	 * button layer is hidden.
	 */
	public final int p_CloseLevel(){
		for(int t_i=0;t_i<3;t_i=t_i+1){
			if(m_select_level[t_i]!=null && m_select_btnlayer[t_i]!=null){
				bb_std_lang.as(c_sImage.class,m_select_level[t_i].p_FindByName("level_btn1",-2,0,0)).p_Show();
				bb_std_lang.as(c_sImage.class,m_select_level[t_i].p_FindByName("level_btn2",-2,0,0)).p_Hide();
				m_select_btnlayer[t_i].p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Toggles one 0-based section between expanded and collapsed. Indices outside 0..2 are
	 * ignored, so a level with m_excision 0 (index -1) opens nothing.
	 */
	public final int p_SelectLevel(int t__level){
		if(t__level>=0 && t__level<=2 && m_select_level[t__level]!=null && m_select_btnlayer[t__level]!=null){
			m_select_btnlayer[t__level].p_IsVisible();
			if(m_select_btnlayer[t__level].p_IsVisible()){
				bb_std_lang.as(c_sImage.class,m_select_level[t__level].p_FindByName("level_btn1",-2,0,0)).p_Show();
				bb_std_lang.as(c_sImage.class,m_select_level[t__level].p_FindByName("level_btn2",-2,0,0)).p_Hide();
				m_select_btnlayer[t__level].p_Hide();
			}else{
				bb_std_lang.as(c_sImage.class,m_select_level[t__level].p_FindByName("level_btn1",-2,0,0)).p_Hide();
				bb_std_lang.as(c_sImage.class,m_select_level[t__level].p_FindByName("level_btn2",-2,0,0)).p_Show();
				m_select_btnlayer[t__level].p_Show();
			}
		}
		return 0;
	}
	public final int p_RefreshState(){
		// Level 1 is always playable, whatever the saved data.
		m_now_star=0;
		p_ShowNormalBtn(1);
		int t_arrowidx=1;
		c_ValueEnumerator8 t_=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sInstanceData t_node=t_.p_NextObject();
			// Integer division picks out the chapter and the remainder the level, e.g. 205 is
			// chapter 2, level 5.
			if(((int)(t_node.m_id/100))==m_chapterid){
				int t_idx=t_node.m_id%100;
				c_gLevelItem t_btn=m_normalbtnMap.p_Get2(t_idx);
				if(t_btn!=null){
					t_btn.p_SetStar(t_node.m_finish);
					// A finished level unlocks the next one and moves the arrow there. The arrow
					// ends one past the last finished level met by the enumeration.
					if(t_node.m_finish>0){
						p_ShowNormalBtn(t_idx+1);
						t_arrowidx=t_idx+1;
					}
				}
				// Stars count even for saved levels that have no button.
				m_now_star+=t_node.m_finish;
			}
		}
		m_copy_current_total_star.p_Text2(String.valueOf(m_now_star));
		// When every level is finished, the arrow index has no button, and focus goes to the close
		// button instead.
		c_gLevelItem t_btn2=m_normalbtnMap.p_Get2(t_arrowidx);
		if(t_btn2!=null){
			t_btn2.p_CreateArrow();
			if(m_level_scroll_rect!=null){
				if(m_isExcision==0){
					// In the flat layout, an arrow at level 14 gives 14/6-1 = 1, so the offset is
					// minus half the scroll height. Levels below 12 leave the offset alone.
					if(t_arrowidx>=12){
						m_level_scroll_rect.m__yOffset=(float)(-(m_level_scroll_rect.p_Height()*0.5f)*((int)(t_arrowidx/6)-1));
					}
				}else{
					// In the section layout, every section is collapsed and only the one holding
					// the arrow level is expanded.
					c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
					c_sNormalLevel t_normalinfo=t_chapterinfo.m_normal.p_Get2(m_chapterid*100+t_arrowidx);
					if(t_normalinfo!=null){
						p_CloseLevel();
						p_SelectLevel(t_normalinfo.m_excision-1);
					}
				}
				// Scrolls so the button sits 25 units below the top, clamped to
				// [height-contentHeight, 0]. For example, height 400, content 1000 and button y
				// 700 give -675, which is clamped to -600.
				int t_moveY=-t_btn2.m_level_btn.p_GetRelationYInParent(m_level_scroll_rect)+25;
				bb_.g_WriteLog("moveY"+String.valueOf(t_moveY),false);
				if(t_moveY>0){
					t_moveY=0;
				}else if(t_moveY<m_level_scroll_rect.p_Height()-m_level_scroll_rect.m__contentHeight){
					t_moveY=(int)(m_level_scroll_rect.p_Height()-m_level_scroll_rect.m__contentHeight);
				}
				m_level_scroll_rect.p_TransOffset(0,t_moveY,0,true);
				bb_.g_WriteLog("level_scroll_rect.Height:"+String.valueOf(m_level_scroll_rect.p_Height())+"  moveY"+String.valueOf(t_moveY),false);
			}
		}else{
			p_SetCtrlFocus(m_closeButton,100);
		}
		int t_idx2=0;
		// t_idx2 pairs the n-th award entry with box slot n.
		c_ValueEnumerator25 t_starawardEnum=m_chapterinfo.m_staraward.p_Values().p_ObjectEnumerator();
		while(t_starawardEnum.p_HasNext()){
			c_sStaraward t_starawardNode=t_starawardEnum.p_NextObject();
			// An award needing 0 stars hides its box and star, which later also makes p_OpenBox
			// and p_OpenBoxEffect skip that slot.
			if(t_starawardNode.m_star==0){
				m_award_box_open[t_idx2].p_Hide();
				m_award_box_close[t_idx2].p_Hide();
				m_reward_box_star[t_idx2].p_Hide();
				m_reward_img_star[t_idx2].p_Hide();
			}else{
				// Reachable box: it keeps its awardbox_n tag, so a tap claims it. A looping glow
				// is created hidden; p_OpenBox(false) reveals it.
				if(m_now_star>=t_starawardNode.m_star){
					m_award_box_close[t_idx2].p_SetTouchable(true,false);
					m_award_box_close[t_idx2].p_SetEventDelegate(this,0);
					m_award_box_effect[t_idx2]=new c_sSprite().m_sSprite_new();
					m_award_box_effect[t_idx2].p_Create11(m_award_box_close[t_idx2].p_Parent(),(int)(m_award_box_close[t_idx2].p_X()-m_award_box_close[t_idx2].m__width/2.0f),(int)(m_award_box_close[t_idx2].p_Y()-m_award_box_close[t_idx2].m__height/2.0f),m_aniRes,"baoxiang_zt1","");
					m_award_box_effect[t_idx2].p_SetAction("action",true);
					m_award_box_effect[t_idx2].p_SetBlend(1);
					m_award_box_effect[t_idx2].p_Hide();
					if(m_isFirstShowBox==0 && m_chapterid==1){
						m_isFirstShowBox=1;
					}
				}else{
					// Not yet reachable: retagging makes a tap show the star requirement instead
					// of claiming.
					m_award_box_close[t_idx2].m_Tag="awardboxcant_"+String.valueOf(t_idx2+1);
					m_award_box_close[t_idx2].p_SetTouchable(true,false);
					m_award_box_close[t_idx2].p_SetEventDelegate(this,0);
				}
			}
			t_idx2+=1;
		}
		return 0;
	}
	/**
	 * Acts only on boxes whose star image is visible. An open box hides the closed image and the
	 * glow; a closed box shows both.
	 */
	public final int p_OpenBox(int t__idx,boolean t__open){
		if(m_reward_img_star[t__idx].p_IsVisible()){
			if(t__open){
				m_award_box_open[t__idx].p_Show();
				m_award_box_close[t__idx].p_Hide();
				if(m_award_box_effect[t__idx]!=null){
					m_award_box_effect[t__idx].p_Hide();
				}
			}else{
				m_award_box_open[t__idx].p_Hide();
				m_award_box_close[t__idx].p_Show();
				if(m_award_box_effect[t__idx]!=null){
					m_award_box_effect[t__idx].p_Show();
				}
			}
		}
		return 0;
	}
	public final int p_GotoStartFightForm(){
		// Pending jump format is "Instance:chapter:level" or "Instance:chapter"; any other first
		// part only clears the data at the end.
		String[] t_str=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_gotosystemData,":");
		if(t_str[0].compareTo("Instance")==0){
			if(bb_std_lang.length(t_str)==3){
				int t_goto_fightform=bb_std_lang._StringToInteger(t_str[2].trim());
				// Level 0 means the highest unlocked level. A level above it shows a message with
				// the number, clears the jump and stops.
				if(t_goto_fightform==0){
					t_goto_fightform=m_last_form_idx;
				}else if(t_goto_fightform>m_last_form_idx){
					String t_text="第{num}关卡未开放!";
					t_text=bb_std_lang.replace(t_text,"{num}",String.valueOf(t_goto_fightform));
					bb_base_scene.g_game.p_ShowMessage(t_text,false,2000);
					bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
					return 0;
				}
				if(m_level_scroll_rect!=null){
					if(m_isExcision==0){
						// Flat layout: one row per six levels, e.g. level 13 with row height 80
						// gives -160.
						m_level_scroll_rect.m__yOffset=(float)(-m_normalbtnheight*((int)(t_goto_fightform/6)));
					}else{
						c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
						int t_normalid;
						// The id is built from the chapter in the string, with level 0 mapped to
						// level 1, while the section map comes from m_chapterid.
						if(bb_std_lang._StringToInteger(t_str[2].trim())==0){
							t_normalid=bb_std_lang._StringToInteger(t_str[1].trim())*100+1;
						}else{
							t_normalid=bb_std_lang._StringToInteger(t_str[1].trim())*100+bb_std_lang._StringToInteger(t_str[2].trim());
						}
						c_sNormalLevel t_normalinfo=t_chapterinfo.m_normal.p_Get2(t_normalid);
						if(t_normalinfo!=null){
							p_CloseLevel();
							p_SelectLevel(t_normalinfo.m_excision-1);
						}
					}
				}
				// Same payload as a level button click: level index, finish value if saved,
				// chapter id.
				c_List30 t_data=new c_List30().m_List_new();
				t_data.p_AddLast30(t_goto_fightform);
				c_sInstanceData t_state=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(m_chapterid*100+t_goto_fightform);
				if(t_state!=null){
					t_data.p_AddLast30(t_state.m_finish);
				}
				t_data.p_AddLast30(m_chapterid);
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"start_fight_form",0,0,7,2,true,false,t_data,true);
				m_level_scroll_rect.p_SetDragable(false,false);
			}else if(bb_std_lang.length(t_str)==2){
				// Open the section holding the first unfinished level of this chapter
				c_ValueEnumerator8 t_=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Values().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_sInstanceData t_node=t_.p_NextObject();
					if((int)(t_node.m_id/100)==m_chapterid && t_node.m_finish==0){
						c_sNormalLevel t_normalinfo=m_chapterinfo.m_normal.p_Get2(t_node.m_id);
						if(t_normalinfo!=null){
							p_CloseLevel();
							p_SelectLevel(t_normalinfo.m_excision-1);
						}
						break;
					}
				}
			}
		}
		// Clearing the string makes each jump run once.
		bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
		return 0;
	}
	public final int p_OnRecvInstanceGetAwardState(boolean t__issucess){
		// A stored 1 marks a box as claimed and opens it; any other value shows it closed with its
		// glow. On success, the chapter's award entry must exist.
		if(t__issucess){
			c_sInstanceAward t_awardstate=bb_base_scene.g_baseCfgInfo.m_instanceAwardMap.p_Get2(m_chapterid);
			for(int t_i=0;t_i<3;t_i=t_i+1){
				if(t_awardstate.m_awardMap[t_i]==1){
					p_OpenBox(t_i,true);
				}else{
					p_OpenBox(t_i,false);
				}
			}
		}
		// The waiting state is cleared and the pending jump handled whether or not the request
		// succeeded.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		p_GotoStartFightForm();
		return 0;
	}
	@Override
	public final int p_UIInit(String t_name){
		m_ui_layer.p_CreateUI2(this,"fuben_xiaoguanqiaxuanze_1.json","copy_form",this,true);
		this.m_imgres=new c_sSpriteSheet().m_sSpriteSheet_new();
		this.m_imgres.p_Add3("selection_level_form_res.json");
		this.m_aniRes=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		this.m_aniRes.p_Add3("scene_ani/baoxiang_zt1.json");
		this.m_aniRes.p_Add3("scene_ani/baoxiang_zt2.json");
		m_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
		this.m_copy_form=this.p_FindByName("copy_form",-2,0,0);
		this.m_closeButton=(c_sButton)bb_std_lang.as(c_sButton.class,p_FindByName("return_btn",-2,0,0));
		// Closed boxes are tagged awardbox_1..3; the number is the 1-based award index sent when
		// claiming.
		for(int t_i=0;t_i<bb_std_lang.length(m_award_box_open);t_i=t_i+1){
			this.m_award_box_open[t_i]=(c_sImage)bb_std_lang.as(c_sImage.class,this.p_FindByName("award_box_open_"+String.valueOf(t_i+1),-2,0,0));
			this.m_award_box_open[t_i].p_Hide();
			this.m_award_box_close[t_i]=(c_sImage)bb_std_lang.as(c_sImage.class,this.p_FindByName("award_box_close_"+String.valueOf(t_i+1),-2,0,0));
			this.m_award_box_close[t_i].m_Tag="awardbox_"+String.valueOf(t_i+1);
		}
		for(int t_i2=0;t_i2<3;t_i2=t_i2+1){
			this.m_reward_box_star[t_i2]=(c_sLabel)bb_std_lang.as(c_sLabel.class,this.p_FindByName("reward_box_star"+String.valueOf(t_i2+1),-2,0,0));
			this.m_reward_img_star[t_i2]=(c_sImage)bb_std_lang.as(c_sImage.class,this.p_FindByName("star"+String.valueOf(t_i2+1),-2,0,0));
		}
		m_reward_total_star=(c_sLabel)bb_std_lang.as(c_sLabel.class,this.p_FindByName("reward_total_star",-2,0,0));
		m_group_name=(c_sLabel)bb_std_lang.as(c_sLabel.class,this.p_FindByName("group_name",-2,0,0));
		m_copy_current_total_star=(c_sLabel)bb_std_lang.as(c_sLabel.class,this.p_FindByName("copy_current_total_star",-2,0,0));
		this.m_level_scroll_rect=(c_sLayer)bb_std_lang.as(c_sLayer.class,this.p_FindByName("level_scroll_rect",-2,0,0));
		bb_.g_WriteLog("level_scroll_rect contentw:"+String.valueOf(this.m_level_scroll_rect.m__contentWidth),false);
		bb_.g_WriteLog("level_scroll_rect contenth:"+String.valueOf(this.m_level_scroll_rect.m__contentHeight),false);
		bb_.g_WriteLog("level_scroll_rect w:"+String.valueOf(this.m_level_scroll_rect.p_Width()),false);
		bb_.g_WriteLog("level_scroll_rect h:"+String.valueOf(this.m_level_scroll_rect.p_Height()),false);
		// Centers the form on the display.
		this.m_ui_layer.p_X2((bb_display.g_Display.p_Width()-this.m_copy_form.p_Width())*0.5f);
		this.m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-this.m_copy_form.p_Height())*0.5f);
		m_pass_img=(c_sImage)bb_std_lang.as(c_sImage.class,this.p_FindByName("pass_img",-2,0,0));
		m_group_name.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(m_chapterinfo.m_name));
		int t_idx=0;
		c_ValueEnumerator25 t_starawardEnum=m_chapterinfo.m_staraward.p_Values().p_ObjectEnumerator();
		while(t_starawardEnum.p_HasNext()){
			c_sStaraward t_node=t_starawardEnum.p_NextObject();
			m_reward_box_star[t_idx].p_Text2(String.valueOf(t_node.m_star));
			// The box's Name carries the award value of the matching entry.
			m_award_box_close[t_idx].m_Name=(String)(t_node.m_award);
			t_idx+=1;
		}
		// The sum of difficulty is the chapter's maximum stars, shown as "/total" beside the
		// current count.
		int t_star_total=0;
		c_ValueEnumerator26 t_normalEnum=m_chapterinfo.m_normal.p_Values().p_ObjectEnumerator();
		while(t_normalEnum.p_HasNext()){
			c_sNormalLevel t_normalNode=t_normalEnum.p_NextObject();
			t_star_total+=t_normalNode.m_difficulty;
		}
		m_reward_total_star.p_Text2("/"+String.valueOf(t_star_total));
		m_copy_current_total_star.p_Text2("0");
		// The pass image shows only when no saved level of this chapter has m_finish 0, including
		// when none is saved at all.
		boolean t_isfinished=true;
		c_ValueEnumerator8 t_instanceEnum=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Values().p_ObjectEnumerator();
		while(t_instanceEnum.p_HasNext()){
			c_sInstanceData t_instanceNode=t_instanceEnum.p_NextObject();
			if(((int)(t_instanceNode.m_id/100))==m_chapterid && t_instanceNode.m_finish==0){
				t_isfinished=false;
				break;
			}
		}
		if(t_isfinished){
			m_pass_img.p_Show();
		}else{
			m_pass_img.p_Hide();
		}
		c_sNormalLevel t_firstnormalinfo=m_chapterinfo.m_normal.p_Get2(m_chapterid*100+1);
		// The first level's section value alone selects the section layout for the whole chapter.
		if(t_firstnormalinfo!=null && t_firstnormalinfo.m_excision>0){
			// Chapter is split into up to three collapsible sections
			m_isExcision=t_firstnormalinfo.m_excision;
			int t_idx2=1;
			for(int t_i3=0;t_i3<3;t_i3=t_i3+1){
				this.m_select_level[t_i3]=new c_sLayer().m_sLayer_new();
				// Each header comes from layout entry layer_level1..3 and is stacked by z index.
				this.m_select_level[t_i3].p_CreateUI2(this.m_level_scroll_rect,"fuben_xiaoguanqiaxuanze_1.json","layer_level"+String.valueOf(t_i3+1),this,true);
				this.m_select_level[t_i3].p_Z2((float)(t_i3));
				// An invisible rectangle covering the header catches taps, tagged selectlevel_i
				// with a 0-based i.
				c_sRectangle t_touch_mask=new c_sRectangle().m_sRectangle_new();
				t_touch_mask.p_Create8(m_select_level[t_i3],0.0f,0.0f,m_select_level[t_i3].m__width,m_select_level[t_i3].m__height);
				t_touch_mask.p_SetHandle3(2);
				t_touch_mask.p_Alpha2(0.0f);
				t_touch_mask.m_Tag="selectlevel_"+String.valueOf(t_i3);
				t_touch_mask.p_SetTouchable(true,false);
				t_touch_mask.p_SetEventDelegate(this,0);
				m_select_btnlayer[t_i3]=new c_sLayer().m_sLayer_new();
				// The button layer sits just above its header in z order and starts hidden, so
				// every section opens collapsed.
				m_select_btnlayer[t_i3].p_Create(this.m_level_scroll_rect,(int)(this.m_select_level[t_i3].m__width),0,0);
				m_select_btnlayer[t_i3].p_Z2(m_select_level[t_i3].p_Z()+0.5f);
				m_select_btnlayer[t_i3].p_Hide();
				int t_max_star=0;
				int t_now_star=0;
				int t_btn_num=0;
				m_normalbtnheight=(int)(m_level_scroll_rect.p_Height()*0.5f);
				c_ValueEnumerator26 t_normalEnum2=m_chapterinfo.m_normal.p_Values().p_ObjectEnumerator();
				while(t_normalEnum2.p_HasNext()){
					c_sNormalLevel t_normalinfo=t_normalEnum2.p_NextObject();
					// Stars are only counted for levels with saved data, so unplayed levels add to
					// neither count.
					if(t_normalinfo.m_excision==t_i3+1){
						c_sInstanceData t_normaldata=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(t_normalinfo.m_id);
						if(t_normaldata!=null){
							t_max_star+=t_normalinfo.m_difficulty;
							t_now_star+=t_normaldata.m_finish;
						}
						c_gLevelItem t__item=new c_gLevelItem().m_gLevelItem_new(m_select_btnlayer[t_i3],this,m_imgres,"Level_btn",String.valueOf(t_normalinfo.m_id%100),0,m_chapterid);
						// Column step is (W-6w)/5+w, so column 0 sits at 0 and column 5 at W-w.
						// With W 600 and w 80, the step is 104 and column 5 is at 520.
						t__item.p_X2((float)(t_btn_num%6)*((m_level_scroll_rect.p_Width()-t__item.p_Width()*6.0f)/5.0f+t__item.p_Width()));
						t__item.p_Y2(t_btn_num/6*m_normalbtnheight);
						t__item.p_SetHandle3(2);
						m_normalbtnMap.p_Add62(t_normalinfo.m_id%100,t__item);
						t__item.m_level_btn.p_Enable2(false);
						// Grows the layer to the number of rows times the row height, e.g. 7
						// buttons make 2 rows.
						m_select_btnlayer[t_i3].p_Height2((t_btn_num/6+1)*m_normalbtnheight);
						t_btn_num+=1;
					}
				}
				// Empty sections are hidden. t_idx2 counts only the shown sections, so the numbers
				// in the labels stay consecutive.
				if(t_btn_num==0){
					m_select_level[t_i3].p_Hide();
				}else{
					String t_str="第"+String.valueOf(t_idx2)+"节: "+bb_base_scene.g_baseCfgInfo.p_GetLang(m_chapterinfo.m_name);
					if(t_i3==0){
						t_str=t_str+" (上)";
					}else if(t_i3==1){
						t_str=t_str+" (中)";
					}else if(t_i3==2){
						t_str=t_str+" (下)";
					}
					bb_std_lang.as(c_sLabel.class,this.m_select_level[t_i3].p_FindByName("level_name",-2,0,0)).p_Text2(t_str);
					// Colour tags wrap the current count in the label.
					bb_std_lang.as(c_sLabel.class,this.m_select_level[t_i3].p_FindByName("level_count",-2,0,0)).p_Text2("(<C6>"+String.valueOf(t_now_star)+"<CE>/"+String.valueOf(t_max_star)+")");
					// Two saved-nothing counts (0 == 0) also select level_over2.
					if(t_now_star==t_max_star){
						bb_std_lang.as(c_sImage.class,this.m_select_level[t_i3].p_FindByName("level_over2",-2,0,0)).p_Show();
					}else{
						bb_std_lang.as(c_sImage.class,this.m_select_level[t_i3].p_FindByName("level_over1",-2,0,0)).p_Show();
					}
					t_idx2+=1;
				}
			}
			m_level_scroll_rect.p_SetZOrder(1);
		}else{
			m_isExcision=0;
			int t__num=m_chapterinfo.m_normal.p_Count();
			if(t__num>0){
				// Rows are ceil(n/6): 13 levels give 3 rows.
				m_row=(int)((t__num-1)/6)+1;
			}else{
				m_row=0;
			}
			float t__item_height=0.0f;
			// Full rows take 6 columns and the last takes the rest: 13 levels give 6, 6, 1.
			for(int t_i4=0;t_i4<this.m_row;t_i4=t_i4+1){
				if(t__num>6){
					t__num=t__num-6;
					this.m_col=6;
				}else{
					this.m_col=t__num;
				}
				c_sGroup t__item_group=new c_sGroup().m_sGroup_new();
				t__item_group.p_Create12(m_level_scroll_rect,0,0);
				t__item_group.p_SetSize((int)(m_level_scroll_rect.p_Width()),(int)(m_level_scroll_rect.p_Height()*0.5f));
				for(int t_j=0;t_j<this.m_col;t_j=t_j+1){
					// Flat buttons are numbered 1..n in order, not taken from the configured ids.
					int t_btn_num2=t_i4*6+t_j+1;
					c_gLevelItem t__item2=new c_gLevelItem().m_gLevelItem_new(t__item_group,this,m_imgres,"Level_btn",String.valueOf(t_btn_num2),0,m_chapterid);
					t__item2.p_X2((float)(t_j)*((m_level_scroll_rect.p_Width()-t__item2.p_Width()*6.0f)/5.0f+t__item2.p_Width()));
					t__item_height=t__item2.p_Height();
					m_normalbtnheight=(int)t__item2.p_Height();
					t__item2.p_SetHandle3(2);
					m_normalbtnMap.p_Add62(t_btn_num2,t__item2);
					t__item2.m_level_btn.p_Enable2(false);
				}
				// Row i is placed at i*(scrollHeight - buttonHeight).
				t__item_group.p_Y2((float)(t_i4)*(m_level_scroll_rect.p_Height()-t__item_height));
			}
		}
		// State is refreshed before award data is handled, because boxes need their reachable or
		// blocked tags and glow sprites first.
		p_RefreshState();
		p_Show();
		c_sInstanceAward t_awardstate=bb_base_scene.g_baseCfgInfo.m_instanceAwardMap.p_Get2(m_chapterid);
		// Cached award state is applied at once; otherwise a waiting state is shown and the
		// chapter's award state is requested.
		if(t_awardstate!=null){
			p_OnRecvInstanceGetAwardState(true);
		}else{
			bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendInstanceGetAwardState(m_chapterid);
		}
		return 0;
	}
	@Override
	public final int p_OnUIUpdate(){
		// Stage 2 fires the guide step only while the first box is unclaimed, then moves to 3 so
		// it runs once.
		if(m_isFirstShowBox==2){
			c_sInstanceAward t_awardstate=bb_base_scene.g_baseCfgInfo.m_instanceAwardMap.p_Get2(m_chapterid);
			if(t_awardstate!=null && t_awardstate.m_awardMap[0]==0){
				bb_base_scene.g_game.m_guideScene.p_GuideSystemStep2_2();
				m_isFirstShowBox=3;
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIRender(){
		// Advances the guide only after the first closed box has a positive real X, meaning it has
		// been laid out.
		if(m_isFirstShowBox==1 && m_award_box_close[0].m__realX>0.0f){
			m_isFirstShowBox=2;
		}
		return 0;
	}
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		// Tags have the form prefix_number; untagged senders are ignored.
		if(t_sender.m_Tag.compareTo("")!=0){
			String[] t_text=bb_std_lang.split(t_sender.m_Tag,"_");
			String t_prefix=t_text[0];
			if(t_prefix.compareTo("awardbox")==0){
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,false);
				// The number is the 1-based award index; the loading indicator stays up until
				// p_OnRecvInstanceGetAward.
				bb_base_scene.g_gamenet.p_SendInstanceGetAward(m_chapterid,bb_std_lang._StringToInteger(t_text[1].trim()));
				bb_base_scene.g_game.m_guideScene.p_GuideSystemStepOver2_2();
			}else if(t_prefix.compareTo("awardboxcant")==0){
				c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
				// The star-award map is looked up by the same 1-based number.
				c_sStaraward t_starawardinfo=t_chapterinfo.m_staraward.p_Get2(bb_std_lang._StringToInteger(t_text[1].trim()));
				String t_title="{num}个星星可领取";
				t_title=bb_std_lang.replace(t_title,"{num}",String.valueOf(t_starawardinfo.m_star));
				bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_starawardinfo.m_award,t_title,false,true);
			}else if(t_prefix.compareTo("levelbtn")==0){
				// Opens the start-fight form for the tapped level and stops dragging the scroll
				// layer.
				int t_index=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"_")[1].trim());
				c_List30 t_data=new c_List30().m_List_new();
				t_data.p_AddLast30(t_index);
				c_sInstanceData t_state=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(m_chapterid*100+t_index);
				if(t_state!=null){
					t_data.p_AddLast30(t_state.m_finish);
				}
				t_data.p_AddLast30(m_chapterid);
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"start_fight_form",0,0,7,2,true,false,t_data,true);
				m_level_scroll_rect.p_SetDragable(false,false);
			}else if(t_prefix.compareTo("selectlevel")==0){
				// Section taps carry the 0-based section index.
				p_SelectLevel((int)bb_std_lang._StringToInteger(t_text[1].trim()));
			}
		}
		return 0;
	}
	@Override
	public final int p_UIClose(int t_type){
		return 0;
	}
	@Override
	public final int p_OnUIDiscard(){
		// Releases the section layers, close button, glow sprites and box animation in turn,
		// nulling each field.
		for(int t_i=0;t_i<3;t_i=t_i+1){
			if(this.m_select_level[t_i]!=null){
				this.m_select_level[t_i].p_Discard();
				this.m_select_level[t_i]=null;
			}
			if(this.m_select_btnlayer[t_i]!=null){
				this.m_select_btnlayer[t_i].p_Discard();
				this.m_select_btnlayer[t_i]=null;
			}
		}
		if(this.m_btnClose!=null){
			this.m_btnClose.p_Discard();
			this.m_btnClose=null;
		}
		for(int t_i2=0;t_i2<3;t_i2=t_i2+1){
			if(this.m_award_box_effect[t_i2]!=null){
				this.m_award_box_effect[t_i2].p_Discard();
				this.m_award_box_effect[t_i2]=null;
			}
		}
		if(this.m_aniRes!=null){
			this.m_aniRes.p_Discard();
			this.m_aniRes=null;
		}
		return 0;
	}
	public final int p_OpenBoxEffect(int t__idx){
		// Discards the looping glow and plays the baoxiang_zt2 animation over the open box, with
		// play-finish discard set on the new sprite.
		if(m_reward_img_star[t__idx].p_IsVisible()){
			if(m_award_box_effect[t__idx]!=null){
				m_award_box_effect[t__idx].p_Discard();
				m_award_box_effect[t__idx]=null;
			}
			c_sSprite t_openeffect=new c_sSprite().m_sSprite_new();
			t_openeffect.p_Create11(m_award_box_open[t__idx].p_Parent(),(int)(m_award_box_open[t__idx].p_X()-m_award_box_open[t__idx].m__width/2.0f),(int)(m_award_box_open[t__idx].p_Y()-m_award_box_open[t__idx].m__height/2.0f),m_aniRes,"baoxiang_zt2","").p_SetPlayFinishDiscard(0);
			t_openeffect.p_SetAction("action",true);
			t_openeffect.p_SetBlend(1);
		}
		return 0;
	}
	public final int p_OnRecvInstanceGetAward(boolean t__issucess,String t__str,int t__chapterid,int t__idx){
		// The server index is 1-based; boxes are 0-based. The tip shows the returned award string
		// with the star requirement.
		if(t__issucess){
			p_OpenBox(t__idx-1,true);
			p_OpenBoxEffect(t__idx-1);
			c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(t__chapterid);
			c_sStaraward t_starawardinfo=t_chapterinfo.m_staraward.p_Get2(t__idx);
			String t_title="{num}个星星可领取";
			t_title=bb_std_lang.replace(t_title,"{num}",String.valueOf(t_starawardinfo.m_star));
			bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t__str,t_title,true,true);
		}
		// The guide step is ended and loading hidden whether or not the claim succeeded.
		bb_base_scene.g_game.m_guideScene.p_GuideSystemStepOver2_2();
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,false);
		return 0;
	}
}
