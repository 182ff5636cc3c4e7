/*
 * Shows a favourite-hero screen: a list of heroes with their friendship level, the selected hero's
 * animation and stat bonuses, and gift items that can be donated to raise friendship. p_UIInit
 * loads the layout, then either builds the form at once through p_FormInit or requests hero
 * favourite data and builds it in p_OnRecvFavoriteGetAll. p_FormInit builds the per-level bonus
 * panels and the gift items before the hero list, because selecting the first hero reads both.
 * Clicks are routed by Tag prefix: "selectitem_" picks a hero and "selectgift_" sends a gift
 * donation. The server's reply to a donation lands in p_OnRecvConsumeGift, which refreshes the
 * progress bar, the list order and the bonuses, using the maps keyed by hero id and the m_ischeck
 * and m_lastFriendLv state.
 */
package com.jalmeno.mjdld;

class c_gGreatsoldierForm extends c_gBaseForm{
	c_sLayer m_shuxing;
	c_sLayer m_heroAni;
	c_sLabel m_heroName;
	c_sLabel m_heroFriendly;
	c_sLabel m_hp;
	c_sLabel m_hpval;
	c_sLabel m_magDef;
	c_sLabel m_magDefval;
	c_sLabel m_def;
	c_sLabel m_defval;
	c_sLabel m_atk;
	c_sLabel m_atkval;
	c_sLayer m_heroListLayer;
	c_sLayer m_noProLayer;
	c_sLayer m_giftLayer;
	c_sProgressBar m_progressbar;
	c_sLabel m_hero_friendly_exp_num;
	/**
	 * One panel per friendship level from 1 to the count of FavoriteHero_UpExp; level n is at
	 * index n-1.
	 */
	c_List28 m_noProLayerList;
	/**
	 * Gift items keyed by gift id; p_CreateGiftItem rebuilds it and p_ShowGife shows, hides and
	 * retags its entries.
	 */
	c_IntMap53 m_giftItemMap;
	/**
	 * Largest sort key (aptitude*1000+friendLv) seen while building the hero list; only a strictly
	 * larger key replaces it, so on a tie the hero enumerated first wins.
	 */
	int m_maxid;
	/**
	 * Hero with the key in m_maxid; it stays 0 if no row is built or every key is 0.
	 */
	int m_firstHeroId;
	/**
	 * Hero checkboxes keyed by hero id; p_OnUIClick uses it to keep exactly one box checked.
	 */
	c_IntMap87 m_checkMap;
	/**
	 * Hero row layers keyed by hero id, used to update a row's friendship text and sort key after
	 * a donation.
	 */
	c_IntMap31 m_infoMapLayer;
	/**
	 * Animation and sprite for the selected hero; both are discarded before being replaced and
	 * again in p_OnUIDiscard.
	 */
	c_sCocoStudioAnimation m_drag_resfile;
	c_sSprite m_drag_human;
	/**
	 * Scratch text shared by p_SelectHero and p_ShowFavHeroProperty.
	 */
	String m__txt;
	/**
	 * Friendship level last displayed; p_OnRecvConsumeGift compares against it to spot a level-up.
	 */
	int m_lastFriendLv;
	/**
	 * Hero id last chosen by a click; it stays 0 until the first click, even though
	 * p_ShowFavoriteHero auto-selects a hero.
	 */
	int m_ischeck;
	c_List28 m_giftItemLayerList;
	/**
	 * Collection fields start as empty instances so the build methods can add to them directly.
	 */
	public c_gGreatsoldierForm() {
		super();
		m_shuxing=null;
		m_heroAni=null;
		m_heroName=null;
		m_heroFriendly=null;
		m_hp=null;
		m_hpval=null;
		m_magDef=null;
		m_magDefval=null;
		m_def=null;
		m_defval=null;
		m_atk=null;
		m_atkval=null;
		m_heroListLayer=null;
		m_noProLayer=null;
		m_giftLayer=null;
		m_progressbar=null;
		m_hero_friendly_exp_num=null;
		m_noProLayerList=(new c_List28()).m_List_new();
		m_giftItemMap=(new c_IntMap53()).m_IntMap_new();
		m_maxid=0;
		m_firstHeroId=0;
		m_checkMap=(new c_IntMap87()).m_IntMap_new();
		m_infoMapLayer=(new c_IntMap31()).m_IntMap_new();
		m_drag_resfile=null;
		m_drag_human=null;
		m__txt="";
		m_lastFriendLv=0;
		m_ischeck=0;
		m_giftItemLayerList=(new c_List28()).m_List_new();
	}
	/**
	 * Second construction step; call it after the constructor, and it returns this for chaining.
	 */
	public final c_gGreatsoldierForm m_gGreatsoldierForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	public final int p_OnUILoadResource(){
		// Queues the layout and texture that every CreateUI2 call in this form reads from.
		bb_resourcequeue.g_CreateResourceQueue(this,"greatsoldier_form","mingjiang_1.json,mingjiang0.png",true);
		return 0;
	}
	/**
	 * Builds one Panel_56 under m_noProLayer per friendship level, with placeholder "Lv0." and
	 * "0"; p_ShowFavHeroProperty later fills or hides these by index, so this must run first.
	 */
	public final int p_CreateFavHeroProperty(){
		for(int t_friendlv=1;t_friendlv<=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Count();t_friendlv=t_friendlv+1){
			c_sLayer t_proLayer=(new c_sLayer()).m_sLayer_new();
			t_proLayer.p_CreateUI2(m_noProLayer,"mingjiang_1.json","Panel_56",this,true);
			t_proLayer.p_SetRenderableCheck(true);
			c_sLabel t_lvtext=bb_std_lang.as(c_sLabel.class,t_proLayer.p_FindByName("level",-2,0,0));
			c_sLabel t_nailitext=bb_std_lang.as(c_sLabel.class,t_proLayer.p_FindByName("naili",-2,0,0));
			c_sLabel t_proval=bb_std_lang.as(c_sLabel.class,t_proLayer.p_FindByName("shuxing",-2,0,0));
			t_lvtext.p_Text2("Lv"+String.valueOf(0)+".");
			t_proval.p_Text2("0");
			m_noProLayerList.p_AddLast28(t_proLayer);
		}
		return 0;
	}
	/**
	 * Discards any existing gift items, then creates one item per entry of giftDataMap, square and
	 * sized to the gift layer's height, taking experience from the matching giftMap entry. Clicks
	 * on each item go to this form's p_OnUIClick, but items have no Tag until p_ShowGife sets one.
	 */
	public final int p_CreateGiftItem(){
		c_ValueEnumerator27 t_=m_giftItemMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gItem t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_giftItemMap.p_Clear2();
		c_NodeEnumerator2 t_2=bb_base_scene.g_baseCfgInfo.m_giftDataMap.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Node41 t_node2=t_2.p_NextObject();
			c_gItem t__item=(new c_gItem()).m_gItem_new();
			// A gift id present in giftDataMap is expected to have a giftMap entry, since m_Exp is
			// read from it below.
			c_sGift t_giftCfg=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t_node2.p_Key());
			t__item.p_CreateItem(m_giftLayer,5,t_node2.p_Key(),(int)m_giftLayer.m__height,(int)m_giftLayer.m__height, 
				t_node2.p_Value(),false,20,true,
				true,t_giftCfg.m_Exp,true,false);
			t__item.p_SetHandle3(2);
			t__item.p_SetEventDelegate(this,0);
			t__item.p_SetTouchable(true,false);
			m_giftLayer.p_SetRenderableCheck(true);
			m_giftItemMap.p_Add66(t_node2.p_Key(),t__item);
		}
		return 0;
	}
	/**
	 * Shows only the gifts suited to the hero: a gift whose Sex is nonzero and differs from the
	 * hero's sex is hidden, and gifts without config are left as they are.
	 */
	public final int p_ShowGife(int t__heroId){
		c_sHero t_herocfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t__heroId);
		int t_idx=0;
		c_NodeEnumerator2 t_=bb_base_scene.g_baseCfgInfo.m_giftDataMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node41 t_node=t_.p_NextObject();
			c_sGift t_giftCfg=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t_node.p_Key());
			if(t_giftCfg==null){
			}else{
				if(t_giftCfg.m_Sex!=t_herocfg.m_sex && t_giftCfg.m_Sex!=0){
					c_gItem t__item2=m_giftItemMap.p_Get2(t_node.p_Key());
					if(t__item2!=null){
						t__item2.p_Hide();
					}
					continue;
				}
				c_gItem t__item=m_giftItemMap.p_Get2(t_node.p_Key());
				if(t__item!=null){
					t__item.p_Show();
					// The Tag carries gift id, hero id and item count for p_OnUIClick; for
					// example, gift 12, hero 305 and 3 held gives "selectgift_12_305_3".
					t__item.m_Tag="selectgift_"+String.valueOf(t_node.p_Key())+"_"+String.valueOf(t_herocfg.m_id)+"_"+String.valueOf(t__item.p_ItemNum());
					t_idx+=1;
				}
			}
		}
		return 0;
	}
	/**
	 * For each friendship level, an unlocked entry (its m_lv at or below t__lv) has its panel
	 * hidden and its bonus added to the matching total. A locked entry's panel is shown with its
	 * level, stat name and bonus. The four totals are then written, and the gift panel is
	 * refreshed for the hero.
	 */
	public final int p_ShowFavHeroProperty(int t__id,int t__lv){
		int t_atksum=0;
		int t_hpsum=0;
		int t_magdefsum=0;
		int t_defsum=0;
		int t_properval=0;
		c_sFavoriteHeroProperties t_favorpro=bb_base_scene.g_baseCfgInfo.m_favoritehero.m_favoriteheroMap.p_Get2(t__id);
		for(int t_friendlv=1;t_friendlv<=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Count();t_friendlv=t_friendlv+1){
			// Requires a favourite-property record for t__id that has an entry for every level
			// from 1 to the count.
			c_sFavoriteHeroType t_favhero=t_favorpro.m_pro.p_Get2(t_friendlv);
			if(t_favhero.m_lv<=t__lv){
				c_sLayer t_proLayer=m_noProLayerList.p_Get2(t_friendlv-1);
				t_proLayer.p_Hide();
				// Bonuses are stored scaled by 100 and divided as integers: 250 gives 2 and 99
				// gives 0. A type outside Atk/Hp/Pdef/Mdef adds to no total.
				t_properval=t_favhero.m_val/100;
				if(t_favhero.m_type.compareTo("Atk")==0){
					t_atksum+=t_properval;
				}else{
					if(t_favhero.m_type.compareTo("Hp")==0){
						t_hpsum+=t_properval;
					}else{
						if(t_favhero.m_type.compareTo("Pdef")==0){
							t_defsum+=t_properval;
						}else{
							if(t_favhero.m_type.compareTo("Mdef")==0){
								t_magdefsum+=t_properval;
							}
						}
					}
				}
			}else{
				c_sLayer t_proLayer2=m_noProLayerList.p_Get2(t_friendlv-1);
				t_proLayer2.p_Show();
				c_sLabel t_lvtext=bb_std_lang.as(c_sLabel.class,t_proLayer2.p_FindByName("level",-2,0,0));
				c_sLabel t_nailitext=bb_std_lang.as(c_sLabel.class,t_proLayer2.p_FindByName("naili",-2,0,0));
				c_sLabel t_proval=bb_std_lang.as(c_sLabel.class,t_proLayer2.p_FindByName("shuxing",-2,0,0));
				t_lvtext.p_Text2("Lv"+String.valueOf(t_favhero.m_lv)+".");
				if(t_favhero.m_type.compareTo("Atk")==0){
					m__txt=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk");
				}else{
					if(t_favhero.m_type.compareTo("Hp")==0){
						m__txt=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP");
					}else{
						if(t_favhero.m_type.compareTo("Pdef")==0){
							m__txt=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def");
						}else{
							if(t_favhero.m_type.compareTo("Mdef")==0){
								m__txt=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef");
							}
						}
					}
				}
				// For a type outside the four known ones, m__txt keeps whatever text it last held.
				t_nailitext.p_Text2(m__txt);
				t_proval.p_Text2("+"+String.valueOf(t_favhero.m_val/100));
			}
		}
		m_hpval.p_Text2("+"+String.valueOf(t_hpsum));
		m_magDefval.p_Text2("+"+String.valueOf(t_magdefsum));
		m_defval.p_Text2("+"+String.valueOf(t_defsum));
		m_atkval.p_Text2("+"+String.valueOf(t_atksum));
		this.p_ShowGife(t__id);
		return 0;
	}
	/**
	 * Rebuilds the hero animation and header for t__id. The model comes from the hero that
	 * heroFavoriteIdMap maps t__id to, while name, star and friendship are read with t__id itself.
	 */
	public final int p_SelectHero(int t__id){
		int t_node=bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_Get2(t__id);
		String t_jstr="hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node).m_model)+".json";
		if(m_drag_resfile!=null){
			m_drag_resfile.p_Discard();
			m_drag_resfile=null;
		}
		if(m_drag_human!=null){
			m_drag_human.p_Discard();
			m_drag_human=null;
		}
		m_drag_resfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		m_drag_resfile.p_Add3(t_jstr);
		m_drag_human=(new c_sSprite()).m_sSprite_new();
		m_drag_human.p_Create11(m_heroAni,0,0,m_drag_resfile,"","");
		// The sprite is centred in m_heroAni and loops the "stand" action.
		m_drag_human.p_SetAction("stand",true);
		m_drag_human.p_SetTouchable(true,false);
		m_drag_human.p_PercentX2(50.0f);
		m_drag_human.p_PercentY2(50.0f);
		m_drag_human.p_SetHandle3(1);
		c_sHeroFavorite t_hero=bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(t__id);
		c_sHero t_herocfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t__id);
		// The tens digit of star selects the name colour: 40–49 uses <C3>, 50–59 uses <C4>. Other
		// values use no colour tag.
		m__txt="";
		if(t_herocfg.m_star/10==4){
			m__txt="<C3>";
		}else{
			if(t_herocfg.m_star/10==5){
				m__txt="<C4>";
			}
		}
		m_heroName.p_Text2(m__txt+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocfg.m_name)+"<CE>");
		// Animation is turned off so the bar jumps straight to the selected hero's value; the
		// donation reply turns it back on.
		m_progressbar.p_SetAnimationStyle(false,0);
		if(t_hero!=null){
			m_heroFriendly.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Friendly")+"Lv"+String.valueOf(t_hero.m_friendLv));
			// The bar shows progress toward the next level: experience 45 against a requirement of
			// 120 gives 45*100/120 = 37, divided as integers before the cast to float.
			int t_giftexp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Get2(t_hero.m_friendLv+1);
			m_lastFriendLv=t_hero.m_friendLv;
			// When the next level's requirement is not positive, the bar is full and the label
			// shows the current level's requirement as x/x.
			if(t_giftexp>0){
				m_progressbar.p_Progress2((float)(t_hero.m_friendExp*100/t_giftexp));
				m_hero_friendly_exp_num.p_Text2(String.valueOf(t_hero.m_friendExp)+"/"+String.valueOf(t_giftexp));
			}else{
				m_progressbar.p_Progress2(100.0f);
				int t_giftexp2=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Get2(t_hero.m_friendLv);
				m_hero_friendly_exp_num.p_Text2(String.valueOf(t_giftexp2)+"/"+String.valueOf(t_giftexp2));
			}
			p_ShowFavHeroProperty(t__id,t_hero.m_friendLv);
		}else{
			m_heroFriendly.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Friendly")+"Lv"+String.valueOf(0));
			int t_giftexp3=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Get2(1);
			if(t_giftexp3>0){
				// A hero with no favourite record has 0 experience, so this is always 0.
				m_progressbar.p_Progress2((float)(0/t_giftexp3));
				m_hero_friendly_exp_num.p_Text2("0"+"/"+String.valueOf(t_giftexp3));
			}else{
				m_progressbar.p_Progress2(100.0f);
				int t_giftexp22=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Get2(0);
				m_hero_friendly_exp_num.p_Text2(String.valueOf(t_giftexp22)+"/"+String.valueOf(t_giftexp22));
			}
			p_ShowFavHeroProperty(t__id,0);
		}
		return 0;
	}
	/**
	 * Adds one Panel_54 row per favourite hero id that has hero config, each with a head item,
	 * name, friendship level and a checkbox tagged "selectitem_<id>". It then selects and checks
	 * the hero with the largest sort key, and reorders the rows by m__id.
	 */
	public final int p_ShowFavoriteHero(c_sLayer t__layer){
		c_ValueEnumerator7 t_=bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_node=t_.p_NextObject();
			c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node);
			if(t_hero==null){
			}else{
				c_sLayer t_herolay=(new c_sLayer()).m_sLayer_new();
				t_herolay.p_CreateUI2(t__layer,"mingjiang_1.json","Panel_54",this,true);
				c_sLabel t_name=bb_std_lang.as(c_sLabel.class,t_herolay.p_FindByName("xinxi_name",-2,0,0));
				c_sLabel t_friendtext=bb_std_lang.as(c_sLabel.class,t_herolay.p_FindByName("friendlyText",-2,0,0));
				c_sLayer t_headImg=bb_std_lang.as(c_sLayer.class,t_herolay.p_FindByName("Panel_19",-2,0,0));
				c_sCheckBox t_check=bb_std_lang.as(c_sCheckBox.class,t_herolay.p_FindByName("check_hero",-2,0,0));
				t_herolay.p_SetRenderableCheck(true);
				t_name.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero.m_name));
				t_herolay.p_SetSize(35,111);
				c_gItem t__item=(new c_gItem()).m_gItem_new();
				t__item.p_CreateItem(t_headImg,0,t_node,(int)t_headImg.m__width,(int)t_headImg.m__height,
					1,true,20,false,false,0,true,false);
				t__item.p_SetTouchable(false,false);
				t__item.p_SetHandle3(2);
				c_sHeroFavorite t_herofav=bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(t_node);
				if(t_herofav!=null){
					// Sort key: aptitude 4 with friendship level 7 gives 4007, so aptitude
					// dominates while friendLv stays below 1000.
					t_herolay.m__id=t_hero.m_aptitude*1000+t_herofav.m_friendLv;
					t_friendtext.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Friendly")+"LV"+String.valueOf(t_herofav.m_friendLv));
				}else{
					t_herolay.m__id=t_hero.m_aptitude*1000+0;
					t_friendtext.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Friendly")+"LV"+String.valueOf(0));
				}
				if(t_herolay.m__id>m_maxid){
					m_maxid=t_herolay.m__id;
					m_firstHeroId=t_node;
				}
				t_check.m_Tag="selectitem_"+String.valueOf(t_node);
				t_check.p_Checked(false);
				t_check.p_SetEventDelegate(this,0);
				t_check.p_SetTouchable(true,false);
				m_checkMap.p_Add105(t_node,t_check);
				m_infoMapLayer.p_Add42(t_node,t_herolay);
			}
		}
		// With no rows built, m_firstHeroId is 0, no checkbox matches, and nothing is selected.
		c_sCheckBox t_checkItem=m_checkMap.p_Get2(m_firstHeroId);
		if(t_checkItem!=null){
			p_SelectHero(m_firstHeroId);
			t_checkItem.p_Checked(true);
		}
		t__layer.p_SetIdOrder(0);
		return 0;
	}
	/**
	 * Needs the layout from p_UIInit, since every widget is looked up by name. The bonus panels
	 * and gift items must exist before p_ShowFavoriteHero, whose auto-selection calls
	 * p_ShowFavHeroProperty and p_ShowGife on them.
	 */
	public final int p_FormInit(){
		m_shuxing=bb_std_lang.as(c_sLayer.class,this.p_FindByName("shuxing",-2,0,0));
		m_heroAni=bb_std_lang.as(c_sLayer.class,m_shuxing.p_FindByName("hero_img",-2,0,0));
		m_heroName=bb_std_lang.as(c_sLabel.class,m_shuxing.p_FindByName("fav_hero_name",-2,0,0));
		m_heroFriendly=bb_std_lang.as(c_sLabel.class,m_shuxing.p_FindByName("fav_hero_flv",-2,0,0));
		m_hp=bb_std_lang.as(c_sLabel.class,this.p_FindByName("pro_hp",-2,0,0));
		m_hp.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP"));
		m_hpval=bb_std_lang.as(c_sLabel.class,this.p_FindByName("pro_hp_val",-2,0,0));
		m_hpval.p_Text2("0");
		m_magDef=bb_std_lang.as(c_sLabel.class,this.p_FindByName("magdef",-2,0,0));
		m_magDef.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef"));
		m_magDefval=bb_std_lang.as(c_sLabel.class,this.p_FindByName("magdefval",-2,0,0));
		m_magDefval.p_Text2("0");
		m_def=bb_std_lang.as(c_sLabel.class,this.p_FindByName("def",-2,0,0));
		m_def.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def"));
		m_defval=bb_std_lang.as(c_sLabel.class,this.p_FindByName("defval",-2,0,0));
		m_defval.p_Text2("0");
		m_atk=bb_std_lang.as(c_sLabel.class,this.p_FindByName("atk",-2,0,0));
		m_atk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk"));
		m_atkval=bb_std_lang.as(c_sLabel.class,this.p_FindByName("atkval",-2,0,0));
		m_atkval.p_Text2("0");
		m_heroListLayer=bb_std_lang.as(c_sLayer.class,this.p_FindByName("herolistview",-2,0,0));
		m_noProLayer=bb_std_lang.as(c_sLayer.class,this.p_FindByName("no_pro",-2,0,0));
		m_giftLayer=bb_std_lang.as(c_sLayer.class,this.p_FindByName("giftlist",-2,0,0));
		m_progressbar=bb_std_lang.as(c_sProgressBar.class,this.p_FindByName("progressbar",-2,0,0));
		m_heroName.p_Text2("");
		m_hero_friendly_exp_num=bb_std_lang.as(c_sLabel.class,this.p_FindByName("exp_num_label",-2,0,0));
		this.p_CreateFavHeroProperty();
		this.p_CreateGiftItem();
		this.p_ShowFavoriteHero(m_heroListLayer);
		this.p_Show();
		return 0;
	}
	/**
	 * Runs when the server answers a gift donation. On success it rebuilds the gift items, since
	 * counts changed, then reads the hero's updated favourite record, which is expected to exist
	 * now.
	 */
	public final int p_OnRecvConsumeGift(boolean t__isssuccess,int t__hId,int t_giftId){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		if(t__isssuccess){
			this.p_CreateGiftItem();
			c_sHeroFavorite t_hero=bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(t__hId);
			int t_flv=t_hero.m_friendLv;
			if(t_flv<=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Count()){
				int t_giftexp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Get2(t_flv+1);
				m_progressbar.p_SetAnimationStyle(true,700);
				// On a level-up the bar is reset first, so the 700 animation fills from empty
				// instead of running backwards.
				if(t_flv>m_lastFriendLv){
					m_progressbar.p_Reset2(false);
				}
				if(t_giftexp>0){
					m_progressbar.p_Progress2((float)(t_hero.m_friendExp*100/t_giftexp));
					m_hero_friendly_exp_num.p_Text2(String.valueOf(t_hero.m_friendExp)+"/"+String.valueOf(t_giftexp));
				}else{
					m_progressbar.p_Progress2(100.0f);
					int t_giftexp2=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Get2(t_hero.m_friendLv);
					m_hero_friendly_exp_num.p_Text2(String.valueOf(t_giftexp2)+"/"+String.valueOf(t_giftexp2));
				}
			}
			c_sLayer t_herolayer=m_infoMapLayer.p_Get2(t__hId);
			c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t__hId);
			if(t_heroCfg!=null){
				// The sort key only ever rises here; the list is re-sorted only when it does.
				if(t_herolayer.m__id<t_heroCfg.m_aptitude*1000+t_hero.m_friendLv){
					t_herolayer.m__id=t_heroCfg.m_aptitude*1000+t_hero.m_friendLv;
					m_heroListLayer.p_SetIdOrder(0);
				}
			}
			c_sLabel t_friendlv=bb_std_lang.as(c_sLabel.class,t_herolayer.p_FindByName("friendlyText",-2,0,0));
			t_friendlv.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Friendly")+"LV"+String.valueOf(t_hero.m_friendLv));
			// Also retags the freshly rebuilt gift items through p_ShowGife, so they become
			// clickable for this hero again.
			this.p_ShowFavHeroProperty(t__hId,t_hero.m_friendLv);
			m_heroFriendly.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Friendly")+"Lv"+String.valueOf(t_hero.m_friendLv));
			bb_base_scene.g_baseCfgInfo.p_GetCombat();
			m_lastFriendLv=t_flv;
		}
		return 0;
	}
	/**
	 * Completes the request made in p_UIInit: clears the waiting state and builds the form only on
	 * success.
	 */
	public final int p_OnRecvFavoriteGetAll(boolean t__isssuccess){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true,0.5f);
		if(t__isssuccess){
			this.p_FormInit();
		}
		return 0;
	}
	/**
	 * If the form is already built (m_shuxing is set only in p_FormInit), only the gift items are
	 * rebuilt and retagged. The retag uses the clicked hero, or the auto-selected one before any
	 * click; otherwise the whole form is built.
	 */
	public final int p_OnRecvGetGift(boolean t__isssuccess){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true,0.5f);
		if(t__isssuccess){
			if(m_shuxing!=null){
				this.p_CreateGiftItem();
				int t_selId=m_ischeck!=0?m_ischeck:m_firstHeroId;
				if(t_selId!=0){
					this.p_ShowGife(t_selId);
				}
			}else{
				this.p_FormInit();
			}
		}
		return 0;
	}
	public final int p_OnUIChange(c_sObject t_sender){
		return 0;
	}
	/**
	 * Dispatches on the first "_"-separated part of the sender's Tag; any other prefix does
	 * nothing.
	 */
	public final int p_OnUIClick(c_sObject t_sender){
		String[] t_text=bb_std_lang.split(t_sender.m_Tag,"_");
		if(t_text[0].compareTo("selectitem")==0){
			int t_idNum=bb_std_lang._StringToInteger(t_text[1].trim());
			c_ValueEnumerator44 t_=m_checkMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sCheckBox t_node=t_.p_NextObject();
				// Exactly one checkbox ends up checked: the one whose Tag equals the sender's.
				if(t_sender.m_Tag.compareTo(t_node.m_Tag)==0){
					t_node.p_Checked(true);
				}else{
					t_node.p_Checked(false);
				}
			}
			// Clicking the hero already chosen does not reload it.
			if(m_ischeck!=t_idNum){
				bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(bb_std_lang._StringToInteger(t_text[1].trim()));
				this.p_SelectHero(bb_std_lang._StringToInteger(t_text[1].trim()));
				bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_idNum);
				m_ischeck=t_idNum;
			}
		}else{
			if(t_text[0].compareTo("selectgift")==0){
				// Fields come from the Tag built in p_ShowGife: [1] gift id, [2] hero id, [3]
				// count held.
				int t__hId=bb_std_lang._StringToInteger(t_text[2].trim());
				int t__gId=bb_std_lang._StringToInteger(t_text[1].trim());
				int t_giftnum=bb_std_lang._StringToInteger(t_text[3].trim());
				if(t_giftnum>0){
					int t_openlv=bb_base_scene.g_basePublic.p_IsOpenApi("Gift/Donate");
					// An open level of 0 or less means no level gate; otherwise the player's Lv
					// must reach it, or a message stating the required level is shown instead of
					// sending.
					if(t_openlv<=0 || bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=t_openlv){
						bb_base_scene.g_gamenet.p_SendGiftDonate(t__hId,t__gId);
					}else{
						String t_str="名将功能需要"+String.valueOf(t_openlv)+"级开放";
						bb_base_scene.g_game.p_ShowMessage(t_str,false,2000);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Discards the sprite, checkboxes and layers, then sets the collections to null; any later
	 * call that uses these collections, such as p_ShowFavoriteHero or p_OnRecvConsumeGift, would
	 * hit null.
	 */
	public final int p_OnUIDiscard(){
		if(m_drag_resfile!=null){
			m_drag_resfile.p_Discard();
			m_drag_resfile=null;
		}
		if(m_drag_human!=null){
			m_drag_human.p_Discard();
			m_drag_human=null;
		}
		c_ValueEnumerator44 t_=m_checkMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sCheckBox t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_checkMap.p_Clear2();
		m_checkMap=null;
		c_Enumerator16 t_2=m_giftItemLayerList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sLayer t_node2=t_2.p_NextObject();
			t_node2.p_Discard();
		}
		m_giftItemLayerList.p_Clear2();
		m_giftItemLayerList=null;
		c_Enumerator16 t_3=m_noProLayerList.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_sLayer t_node3=t_3.p_NextObject();
			t_node3.p_Discard();
		}
		m_noProLayerList.p_Clear2();
		m_noProLayerList=null;
		c_ValueEnumerator15 t_4=m_infoMapLayer.p_Values().p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_sLayer t_node4=t_4.p_NextObject();
			t_node4.p_Discard();
		}
		m_infoMapLayer.p_Clear2();
		m_infoMapLayer=null;
		return 0;
	}
	public final int p_OnUIEvent(c_sObject t_sender,int t_eventid){
		return 0;
	}
	public final int p_OnUIUpdate(){
		return 0;
	}
	/**
	 * Creates the centred Panel_55 layout and binds the close button. When g_item_data_arr[4] is
	 * -1, it requests all gifts, whose reply comes to p_OnRecvGetGift.
	 */
	public final int p_UIInit(String t_name){
		m_ui_layer.p_CreateUI2(this,"mingjiang_1.json","Panel_55",this,true);
		m_ui_layer.p_PercentX2(50.0f);
		m_ui_layer.p_PercentY2(50.0f);
		m_closeButton=bb_std_lang.as(c_sButton.class,this.p_FindByName("close",-2,0,0));
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(bb_form_package.g_item_data_arr[4]==-1){
			bb_base_scene.g_gamenet.p_SendGetGiftAll();
		}
		// With FavoriteHero_Send at 1 the form is built now; otherwise a waiting state is shown
		// until p_OnRecvFavoriteGetAll answers the request.
		if(bb_base_scene.g_baseCfgInfo.m_FavoriteHero_Send==1){
			this.p_FormInit();
		}else{
			bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendHeroFavoriteGetAll();
		}
		m_ui_layer.p_EasyUIEffect_Popup(300,0);
		return 0;
	}
}
