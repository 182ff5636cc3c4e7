/*
 * Builds one icon cell for a config-driven game object. p_CreateItem looks up the record for a
 * type code and id in the bb_base_scene.g_baseCfgInfo maps, derives a quality frame and an icon
 * from its star value, and adds child images and labels to this group. p_CreatePropertyIcon does
 * the same for named property strings. Images may not be loaded when they are created, so the
 * layout in p_OnLoaded runs either straight from creation or later from p_OnUpdate, once every
 * present image reports loaded. Overlays such as stars, exp text, level badges, a hero name and a
 * mask are attached by further calls, and p_OnDiscard releases the children this class holds.
 */
package com.jalmeno.mjdld;

class c_gItem extends c_sGroup
{
	/**
	 * When true, p_OnClick opens the tips popup for m_item_type and m_iid.
	 */
	boolean m_isshowtips;
	/**
	 * Type code given to p_CreateItem; p_CreateItem branches on 0 to 6, and p_SetHeroName and the
	 * level display act only on 1 and 3.
	 */
	int m_item_type;
	/**
	 * True when the id passed to p_CreateItem is a key into a per-instance data map, not a direct
	 * config id; it gates the hero name text.
	 */
	boolean m_use_onlyid;
	/**
	 * Resolved config id, after any data-map lookup, that is passed to the tips popup.
	 */
	int m_iid;
	boolean m_isshowlv;
	/**
	 * Frame index for the "eqlvbg" image; 0 below three stars, otherwise star minus 2.
	 */
	int m_eqlvbg_i;
	/**
	 * Star value, already divided by 10, that drives the quality frame and the star count.
	 */
	int m_star;
	int m_item_width;
	int m_item_height;
	c_sObject m_parent_object;
	/**
	 * Raw id as passed in, which may be a data-map key; p_SetHeroName and the level display look
	 * it up again.
	 */
	int m_item_id;
	int m_iconoffset;
	c_sImage m_item_quality;
	c_sImage m_item_icon;
	c_sImage m_frag_icon;
	c_sLabel m_item_num_label;
	c_sImage m_ts_lv_icon;
	c_sLabel m_ts_refine_label;
	c_sImage m_eq_lv_bg;
	c_sLabel m_equip_lv_label;
	c_sGroup m_hero_group;
	/**
	 * Five slots, filled from index 0 by p_CreateStar2 and cleared by p_OnDiscard.
	 */
	c_sImage[] m_star_arr;
	c_Font m_fnt;
	c_sImage m_item_exp_bg;
	c_sLabel m_item_exp_num;
	c_sLabel m_hname_label;
	/**
	 * Hero id found by the last p_SetHeroName call, or -1 when none.
	 */
	int m_equip_heroid;
	c_sRectangle m_mask;
	public c_gItem() {
		super();
		m_isshowtips = false;
		m_item_type = 0;
		m_use_onlyid = false;
		m_iid = 0;
		m_isshowlv = false;
		m_eqlvbg_i = 0;
		m_star = 0;
		m_item_width = 0;
		m_item_height = 0;
		m_parent_object = null;
		m_item_id = 0;
		m_iconoffset = 0;
		m_item_quality = null;
		m_item_icon = null;
		m_frag_icon = null;
		m_item_num_label = null;
		m_ts_lv_icon = null;
		m_ts_refine_label = null;
		m_eq_lv_bg = null;
		m_equip_lv_label = null;
		m_hero_group = null;
		m_star_arr = new c_sImage[5];
		m_fnt = null;
		m_item_exp_bg = null;
		m_item_exp_num = null;
		m_hname_label = null;
		m_equip_heroid = -1;
		m_mask = null;
	}
	public final c_gItem m_gItem_new() {
		super.m_sGroup_new();
		return this;
	}
	/**
	 * Reads the count back by parsing the trimmed label text.
	 */
	public final int p_ItemNum() {
		return bb_std_lang._StringToInteger(m_item_num_label.p_Text().trim());
	}
	/**
	 * Counts below 2 are still written to the label but hidden, so a single item shows no number.
	 */
	public final int p_ItemNum2(int t_num) {
		this.m_item_num_label.p_Text2(String.valueOf(t_num));
		if(t_num<2){
			this.m_item_num_label.p_Hide();
		}else{
			this.m_item_num_label.p_Show();
		}
		return 0;
	}
	/**
	 * Lays out children against m_item_width and m_item_height, then marks the group loaded. It
	 * needs the image sizes, so it runs only once those images are loaded.
	 */
	public final void p_OnLoaded() {
		if(this.m_item_quality!=null){
			// Stretches the quality frame to fill the cell exactly and centres it, since handle 1
			// is used together with 50% positions.
			this.m_item_quality.p_SetScale(this.m_item_width / this.m_item_quality.p_Width(),this.m_item_height / this.m_item_quality.p_Height());
			this.m_item_quality.p_SetHandle3(1);
			this.m_item_quality.p_PercentX2(50.0f);
			this.m_item_quality.p_PercentY2(50.0f);
		}
		if(this.m_item_icon!=null){
			// The icon keeps its aspect ratio by taking the smaller of the two axis scales after
			// removing m_iconoffset. For example, a 100x80 cell with offset 10 and a 90x60 icon
			// gives 90/90=1.0 and 70/60≈1.17, so both axes use 1.0.
			float t_scalex=(float)this.m_item_width-(float)this.m_iconoffset*1.0f;
			t_scalex/=this.m_item_icon.p_Width();
			float t_scaley=(float)this.m_item_height-(float)this.m_iconoffset*1.0f;
			t_scaley/=this.m_item_icon.p_Height();
			if(t_scalex>t_scaley){
				t_scalex=t_scaley;
			}
			this.m_item_icon.p_SetScale(t_scalex,t_scalex);
			this.m_item_icon.p_SetHandle3(1);
			this.m_item_icon.p_PercentX2(50.0f);
			this.m_item_icon.p_PercentY2(50.0f);
		}
		if(this.m_frag_icon!=null){
			// The fragment badge reuses the quality frame's scale so that it matches the frame
			// drawn beneath it.
			if(this.m_item_quality!=null){
				this.m_frag_icon.p_SetScale(this.m_item_width / this.m_item_quality.p_Width(),this.m_item_height / this.m_item_quality.p_Height());
			}
		}
		// Repeats the placement done in p_ShowTsLvIcon, because that placement depends on the
		// final cell size and label width.
		if(this.m_ts_lv_icon!=null){
			this.m_ts_lv_icon.p_SetHandle3(5);
			this.m_ts_lv_icon.p_SetScale(0.5f,0.5f);
			this.m_ts_refine_label.p_X2(this.m_item_width * 0.9f);
			this.m_ts_refine_label.p_Y2(this.m_item_height * 0.8f);
			this.m_ts_lv_icon.p_X2(this.m_ts_refine_label.p_X() - (float)this.m_ts_refine_label.p_Width());
			this.m_ts_lv_icon.p_Y2(this.m_item_height * 0.8f);
		}
		if(this.m_eq_lv_bg!=null){
			this.m_eq_lv_bg.p_SetHandle3(2);
			this.m_equip_lv_label.p_SetHandle3(1);
			this.m_equip_lv_label.p_Y2((float)this.m_eq_lv_bg.p_Height() * 0.5f);
			this.m_equip_lv_label.p_X2((float)this.m_eq_lv_bg.p_Width() * 0.5f);
		}
		p_SetTouchable(true,false);
		this.m__loaded=true;
	}
	/**
	 * Places the m_star star images right to left inside m_hero_group, each spaced 0.8 of a star
	 * width. With 3 stars of width w, stars 0, 1 and 2 sit at x=1.6w, 0.8w and 0, and the group is
	 * sized to w*(1+2*0.8)=2.6w, which is the right edge of star 0.
	 */
	public final int p_CreateStar2() {
		int t_sc=0;
		c_sImage t_star_image=null;
		t_sc=0;
		while(t_sc<this.m_star){
			t_star_image=new c_sImage().m_sImage_new();
			t_star_image.p_Create5(this.m_hero_group,0,0,bb_base_scene.g_baseRes.m_imgRes,"item_star",0,false);
			t_star_image.m_Tag="star_img";
			t_star_image.p_SetHandle3(2);
			t_star_image.p_X2(((float)t_star_image.p_Width() * (float)(this.m_star-t_sc-1))*0.8f);
			this.m_star_arr[t_sc]=t_star_image;
			t_sc+=1;
		}
		// The group width uses the last star image built in the loop, so all stars are taken to
		// share one width. The group is then placed at the horizontal centre and bottom of the
		// cell.
		this.m_hero_group.p_SetSize((int)((float)t_star_image.p_Width() * (1.0f+(float)(this.m_star-1)*0.8f)),(int)(t_star_image.p_Height()));
		this.m_hero_group.p_PercentX2(50.0f);
		this.m_hero_group.p_PercentY2(100.0f);
		return 0;
	}
	/**
	 * Creates the level badge and its label on first use. Later calls only replace the text, which
	 * is wrapped in the <C18>…<CE> tags, and re-centre the label on the badge.
	 */
	public final int p_ShowEquipLevel(int t_lv) {
		if(this.m_eq_lv_bg==null){
			this.m_eq_lv_bg=new c_sImage().m_sImage_new();
			this.m_eq_lv_bg.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,"eqlvbg",this.m_eqlvbg_i,false);
		}
		if(this.m_equip_lv_label==null){
			this.m_equip_lv_label=new c_sLabel().m_sLabel_new();
			this.m_equip_lv_label.p_Create9(this,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
		}
		this.m_equip_lv_label.p_Text2("<C18>"+String.valueOf(t_lv)+"<CE>");
		this.m_eq_lv_bg.p_SetHandle3(2);
		this.m_equip_lv_label.p_SetHandle3(1);
		this.m_equip_lv_label.p_Y2((float)this.m_eq_lv_bg.p_Height() * 0.5f);
		this.m_equip_lv_label.p_X2((float)this.m_eq_lv_bg.p_Width() * 0.5f);
		return 0;
	}
	/**
	 * The refine text is set only when the label is first created; later changes go through
	 * p_SetTsLv.
	 */
	public final int p_ShowTsLvIcon(int t_refine_lv) {
		if(this.m_ts_lv_icon==null){
			this.m_ts_lv_icon=new c_sImage().m_sImage_new();
			this.m_ts_lv_icon.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,"tslvicon",0,false);
		}
		if(this.m_ts_refine_label==null){
			this.m_ts_refine_label=new c_sLabel().m_sLabel_new();
			this.m_ts_refine_label.p_Create9(this,0,0,bb_base_scene.g_game.m_fontS,"<C13>"+String.valueOf(t_refine_lv)+"<CE>",-1,-1);
			this.m_ts_refine_label.p_SetHandle3(5);
		}
		this.m_ts_lv_icon.p_SetHandle3(5);
		this.m_ts_lv_icon.p_SetScale(0.5f,0.5f);
		// The label is anchored at 90% width and 80% height, and the icon sits one label width to
		// its left. For example, a 100-wide cell with a 20-wide label puts the icon at x=70.
		this.m_ts_refine_label.p_X2(this.m_item_width * 0.9f);
		this.m_ts_refine_label.p_Y2(this.m_item_height * 0.8f);
		this.m_ts_lv_icon.p_X2(this.m_ts_refine_label.p_X() - (float)this.m_ts_refine_label.p_Width());
		this.m_ts_lv_icon.p_Y2(this.m_item_height * 0.8f);
		return 0;
	}
	//按类型创建物品图标
	public final int p_CreateItem(c_sObject t_parent,int t_type,int t_itemid,int t_w,int t_h,
		int t_item_num,boolean t_showstar,int t_iconoffset,boolean t_use_only_id,boolean t_show_iexp,
		int t_itemexp,boolean t_showtips,boolean t_show_eparent_hname) {
		p_Create12(t_parent,0,0);
		p_SetSize(t_w,t_h);
		p_SetEventDelegate(this,0);
		this.m_isshowtips=t_showtips;
		String t_quality_group_name="";
		int t_quality_id=0;
		String t_icon_group_name="";
		int t_icon_id=-1;
		boolean t_is_frag=false;
		int t_star=0;
		this.m_item_type=t_type;
		this.m_use_onlyid=t_use_only_id;
		int t_temp=t_type;
		if(t_temp==0){
			int t_hero_id=t_itemid;
			// With t_use_only_id, t_itemid is a key into m_heroDataMap, and its "heroid" value
			// selects the m_heroMap entry.
			if(t_use_only_id){
				t_hero_id=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_itemid).p_GetIntValue("heroid");
			}
			this.m_iid=t_hero_id;
			c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero_id);
			t_quality_group_name="equipbg";
			t_icon_group_name="iconhero";
			t_star=t_hero.m_star/10;
			t_icon_id=t_hero.m_icon;
		}else{
			if(t_temp==1){
				int t_equip_id=t_itemid;
				if(t_use_only_id){
					c_gEquipFormationInfo t_edata=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_itemid);
					t_equip_id=t_edata.m_equipid;
					if(t_show_eparent_hname){
						this.m_isshowlv=true;
					}
				}
				this.m_iid=t_equip_id;
				c_sEquipment t_equip=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_equip_id);
				t_quality_group_name="equipbg";
				t_icon_group_name="equip_icon/iconeq_";
				t_star=t_equip.m_star/10;
				t_icon_id=t_equip.m_icon;
				// Only per-instance equipment gets a badge frame. For example, star 5 gives
				// m_eqlvbg_i 3, and stars 1 or 2 give 0.
				if(t_use_only_id){
					if(t_star<3){
						this.m_eqlvbg_i=0;
					}else{
						this.m_eqlvbg_i=t_star-2;
					}
				}
			}else{
				if(t_temp==2){
					c_sEquipFragment t_equip_frag=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(t_itemid);
					t_quality_group_name="equipbg";
					t_icon_group_name="equip_icon/iconeq_";
					t_star=t_equip_frag.m_star/10;
					t_icon_id=t_equip_frag.m_icon;
					t_is_frag=true;
					this.m_iid=t_itemid;
				}else{
					if(t_temp==6){
						int t_hero_frag_id=t_itemid;
						c_sHeroFragment t_hero_frag=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t_hero_frag_id);
						t_quality_group_name="equipbg";
						t_icon_group_name="iconhero";
						t_star=t_hero_frag.m_star/10;
						t_icon_id=t_hero_frag.m_icon;
						t_is_frag=true;
						this.m_iid=t_itemid;
					}else{
						if(t_temp==4){
							c_sItem t_item=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_itemid);
							// Items for which p_IsChip is true are drawn with the "ts_icon" art
							// and the fragment badge; all others use the "itembg" frame.
							if(bb_base_scene.g_basePublic.p_IsChip(t_itemid)){
								t_quality_group_name="equipbg";
								t_icon_group_name="ts_icon/iconts_";
								t_is_frag=true;
							}else{
								t_quality_group_name="itembg";
								t_icon_group_name="item_icon/iconitem_";
							}
							t_star=t_item.m_star/10;
							t_icon_id=t_item.m_icon;
							this.m_iid=t_itemid;
						}else{
							if(t_temp==3){
								int t_ts_id=t_itemid;
								if(t_use_only_id){
									c_gTreasureFormationInfo t_ts_data=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_itemid);
									t_ts_id=t_ts_data.m_ts_id;
									if(t_show_eparent_hname){
										this.m_isshowlv=true;
									}
								}
								this.m_iid=t_ts_id;
								c_sTreasure t_ts=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_ts_id);
								t_quality_group_name="equipbg";
								t_icon_group_name="ts_icon/iconts_";
								t_star=t_ts.m_star/10;
								t_icon_id=t_ts.m_icon;
								if(t_use_only_id){
									if(t_star<3){
										this.m_eqlvbg_i=0;
									}else{
										this.m_eqlvbg_i=t_star-2;
									}
								}
							}else{
								if(t_temp==5){
									int t_gift_id=t_itemid;
									c_sGift t_gift=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t_gift_id);
									t_quality_group_name="itembg";
									t_icon_group_name="item_icon/iconitem_";
									t_star=t_gift.m_star/10;
									t_icon_id=t_gift.m_icon;
									this.m_iid=t_itemid;
								}
							}
						}
					}
				}
			}
		}
		// Star values below 3 share quality 1. For example, star 4 gives quality 3, and the frame
		// index passed below is quality minus 1, which is 2. Any type code outside 0 to 6 leaves
		// t_star 0 and the group names empty.
		if(t_star<3){
			t_quality_id=1;
		}else{
			t_quality_id=t_star-1;
		}
		this.m_star=t_star;
		this.m_item_width=t_w;
		this.m_item_height=t_h;
		this.m_parent_object=t_parent;
		this.m_item_id=t_itemid;
		this.m_iconoffset=t_iconoffset;
		this.m_item_quality=new c_sImage().m_sImage_new();
		this.m_item_quality.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,String.valueOf(t_quality_group_name),t_quality_id-1,false);
		this.m_item_quality.m_Tag="_quality";
		this.m_item_icon=new c_sImage().m_sImage_new();
		this.m_item_icon.m_Tag="_icon";
		// The "iconhero" group is read from the image resource at index t_icon_id-1. Other groups
		// load a separate file named by prefix, id and ".png", for example
		// "item_icon/iconitem_12.png" for icon 12.
		if(t_icon_group_name.compareTo("iconhero")==0){
			this.m_item_icon.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,String.valueOf(t_icon_group_name),t_icon_id-1,false);
		}else{
			this.m_item_icon.p_Create2(this,0,0,t_icon_group_name+String.valueOf(t_icon_id)+".png");
		}
		if(t_is_frag){
			this.m_frag_icon=new c_sImage().m_sImage_new();
			this.m_frag_icon.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,"fragment",0,false);
			this.m_frag_icon.m_Tag="_frag_icon";
			this.m_frag_icon.p_SetHandle3(2);
			this.m_frag_icon.p_X2(3.0f);
			this.m_frag_icon.p_Y2(3.0f);
		}
		this.m_item_num_label=new c_sLabel().m_sLabel_new();
		this.m_item_num_label.p_Create9(this,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
		this.m_item_num_label.p_SetHandle3(6);
		this.m_item_num_label.p_PercentX2(90.0f);
		this.m_item_num_label.p_PercentY2(90.0f);
		p_ItemNum2(t_item_num);
		if(t_item_num<2){
			this.m_item_num_label.p_Hide();
		}
		// If either image is still loading, m__loaded stays false so that p_OnUpdate keeps polling
		// and calls p_OnLoaded later.
		if(this.m_item_icon.p_IsLoaded() && this.m_item_quality.p_IsLoaded()){
			p_OnLoaded();
		}else{
			this.m__loaded=false;
		}
		// Stars are built after the layout step because p_CreateStar2 places them in its own
		// group, not through p_OnLoaded.
		if(t_showstar){
			this.m_hero_group=new c_sGroup().m_sGroup_new();
			this.m_hero_group.p_Create12(this,0,0);
			this.m_hero_group.m_Tag="hero_group";
			this.m_hero_group.p_SetHandle3(7);
			p_CreateStar2();
		}
		if(t_show_iexp){
			this.m_fnt=new c_Font().m_Font_new2(15,0,1);
			this.m_item_exp_bg=new c_sImage().m_sImage_new();
			this.m_item_exp_bg.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,"item_exp",0,false);
			// Integer halving, so an odd width such as 75 gives x=37. The exp label is then
			// created at the background's x and vertical middle.
			this.m_item_exp_bg.p_X2((float)(t_w/2));
			this.m_item_exp_bg.p_SetHandle3(3);
			this.m_item_exp_num=new c_sLabel().m_sLabel_new();
			this.m_item_exp_num.p_Create9(this,(int)m_item_exp_bg.p_X(),(int)(m_item_exp_bg.p_Y()+(float)this.m_item_exp_bg.p_Height()/2.0f),this.m_fnt,"",-1,-1);
			this.m_item_exp_num.p_SetColor4(255.0f,255.0f,0.0f);
			this.m_item_exp_num.p_SetHandle3(1);
			this.m_item_exp_num.p_Text2("+"+String.valueOf(t_itemexp));
		}
		// m_isshowlv is set only for per-instance types 1 and 3 when t_show_eparent_hname is true.
		// The level values are re-read from the data maps through m_item_id.
		if(this.m_isshowlv){
			if(this.m_item_type==1){
				c_gEquipFormationInfo t_edata2=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_item_id);
				p_ShowEquipLevel(t_edata2.m_equip_level);
			}
			if(this.m_item_type==3){
				c_gTreasureFormationInfo t_tsdata=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(this.m_item_id);
				p_ShowTsLvIcon(t_tsdata.m_ts_refine_lv);
				p_ShowEquipLevel(t_tsdata.m_ts_level);
			}
		}
		return 0;
	}
	/**
	 * Builds a fixed "itembg" frame with a "propertyicon" frame chosen by name. It then calls
	 * p_OnLoaded at once, without checking whether the images are loaded.
	 */
	public final int p_CreatePropertyIcon(c_sObject t_parent,String t_itemid,int t_w,int t_h,int t_iconoffset,int t_item_num) {
		this.m_item_width=t_w;
		this.m_item_height=t_h;
		this.m_iconoffset=t_iconoffset;
		p_Create12(t_parent,0,0);
		p_SetSize(t_w,t_h);
		int t_icon_id=0;
		String t_temp=t_itemid;
		// "EP", "Coin" and "Exp" all map to frame 0, and any unmatched name also falls back to 0.
		if(t_temp.compareTo("EP")==0){
			t_icon_id=0;
		}else{
			if(t_temp.compareTo("AP")==0){
				t_icon_id=3;
			}else{
				if(t_temp.compareTo("Coin")==0){
					t_icon_id=0;
				}else{
					if(t_temp.compareTo("Gold")==0){
						t_icon_id=2;
					}else{
						if(t_temp.compareTo("Prestige")==0){
							t_icon_id=8;
						}else{
							if(t_temp.compareTo("SoulJade")==0){
								t_icon_id=6;
							}else{
								if(t_temp.compareTo("HeroSoul")==0){
									t_icon_id=1;
								}else{
									if(t_temp.compareTo("Exp")==0){
										t_icon_id=0;
									}else{
										if(t_temp.compareTo("TreasureSoul")==0){
											t_icon_id=5;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		this.m_item_quality=new c_sImage().m_sImage_new();
		this.m_item_quality.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,"itembg",0,false);
		this.m_item_quality.m_Tag="_quality";
		this.m_item_icon=new c_sImage().m_sImage_new();
		this.m_item_icon.m_Tag="_icon";
		this.m_item_icon.p_Create5(this,0,0,bb_base_scene.g_baseRes.m_imgRes,"propertyicon",t_icon_id,false);
		this.m_item_num_label=new c_sLabel().m_sLabel_new();
		this.m_item_num_label.p_Create9(this,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
		this.m_item_num_label.p_SetHandle3(6);
		this.m_item_num_label.p_PercentX2(90.0f);
		this.m_item_num_label.p_PercentY2(90.0f);
		p_ItemNum2(t_item_num);
		if(t_item_num<2){
			this.m_item_num_label.p_Hide();
		}
		p_OnLoaded();
		return 0;
	}
	/**
	 * Polls each frame until loaded. It checks the icon, quality, fragment, refine-level and badge
	 * images in order, stops at the first one not yet loaded, and calls p_OnLoaded only when all
	 * present images are ready. p_OnLoaded then sets m__loaded, so the early return skips all
	 * later frames.
	 */
	public final void p_OnUpdate() {
		if(this.m__loaded){
			return;
		}
		if(this.m_item_icon!=null){
			this.m__loaded=this.m_item_icon.p_IsLoaded();
		}
		if(this.m__loaded){
			if(this.m_item_quality!=null){
				this.m__loaded=this.m_item_quality.p_IsLoaded();
			}
			if(this.m__loaded){
				if(this.m_frag_icon!=null){
					this.m__loaded=this.m_frag_icon.p_IsLoaded();
				}
				if(this.m__loaded){
					if(this.m_ts_lv_icon!=null){
						this.m__loaded=this.m_ts_lv_icon.p_IsLoaded();
					}
					if(this.m__loaded){
						if(this.m_eq_lv_bg!=null){
							this.m__loaded=this.m_eq_lv_bg.p_IsLoaded();
						}
						if(this.m__loaded && this.m__loaded){
							p_OnLoaded();
						}
					}
				}
			}
		}
	}
	/**
	 * Reacts only to clicks on this cell itself, not on its children, and centres the tips popup
	 * on the display.
	 */
	public final void p_OnClick(c_sObject t_sender,float t_x,float t_y) {
		if(t_sender==this && this.m_isshowtips){
			bb_base_scene.g_game.m_messageScene.p_ShowUsuallyTips(this.m_item_type,this.m_iid,1,(int)((float)bb_display.g_Display.p_Width() * 0.5f),(int)((float)bb_display.g_Display.p_Height() * 0.5f));
		}
	}
	/**
	 * Not final, so subclasses can override this hook; p_OnDiscard calls it before releasing any
	 * child.
	 */
	public int p_OnItemDiscard() {
		return 0;
	}
	/**
	 * Each released child's field is set to null, so a repeated call or a later null check skips
	 * it.
	 */
	public final void p_OnDiscard() {
		p_OnItemDiscard();
		if(this.m_eq_lv_bg!=null){
			this.m_eq_lv_bg.p_Discard();
			this.m_eq_lv_bg=null;
		}
		if(this.m_ts_refine_label!=null){
			this.m_ts_refine_label.p_Discard();
			this.m_ts_refine_label=null;
		}
		if(this.m_ts_lv_icon!=null){
			this.m_ts_lv_icon.p_Discard();
			this.m_ts_lv_icon=null;
		}
		if(this.m_equip_lv_label!=null){
			this.m_equip_lv_label.p_Discard();
			this.m_equip_lv_label=null;
		}
		if(this.m_item_quality!=null){
			this.m_item_quality.p_Discard();
			this.m_item_quality=null;
		}
		if(this.m_item_num_label!=null){
			this.m_item_num_label.p_Discard();
			this.m_item_num_label=null;
		}
		if(this.m_item_icon!=null){
			this.m_item_icon.p_Discard();
			this.m_item_icon=null;
		}
		if(this.m_item_exp_bg!=null){
			this.m_item_exp_bg.p_Discard();
			this.m_item_exp_bg=null;
		}
		if(this.m_item_exp_num!=null){
			this.m_item_exp_num.p_Discard();
			this.m_item_exp_num=null;
		}
		int t_sc=0;
		while(t_sc<bb_std_lang.length(this.m_star_arr)){
			if(this.m_star_arr[t_sc]!=null){
				this.m_star_arr[t_sc].p_Discard();
				this.m_star_arr[t_sc]=null;
			}
			t_sc=t_sc+1;
		}
		if(this.m_hero_group!=null){
			this.m_hero_group.p_Discard();
			this.m_hero_group=null;
		}
	}
	/**
	 * Returns -1 when the name label is absent or hidden. Otherwise it returns m_equip_heroid,
	 * which can itself be -1.
	 */
	public final int p_GetEquipHeroName() {
		int t_hid=-1;
		if(this.m_hname_label!=null){
			if(!this.m_hname_label.p_IsVisible()){
				return -1;
			}else{
				t_hid=this.m_equip_heroid;
			}
		}
		return t_hid;
	}
	/**
	 * Hiding only hides the existing label. Showing resolves the wearer by the equip position of a
	 * type 1 or type 3 record, and any other type returns at once.
	 */
	public final int p_SetHeroName(boolean t_show) {
		if(!t_show){
			if(this.m_hname_label!=null){
				this.m_hname_label.p_Hide();
			}
		}else{
			int t_hero_id=-1;
			if(this.m_item_type==1){
				c_gEquipFormationInfo t_edata=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_item_id);
				bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edata.m_equipid);
				t_hero_id=bb_base_scene.g_basePublic.p_FindHeroByPosition(t_edata.m_equip_position);
			}else{
				if(this.m_item_type==3){
					c_gTreasureFormationInfo t_tsdata=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(this.m_item_id);
					bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdata.m_ts_id);
					t_hero_id=bb_base_scene.g_basePublic.p_FindHeroByPosition(t_tsdata.m_ts_eq_pos);
				}else{
					return 0;
				}
			}
			// The hero id is stored even when it is -1, and the method then returns before
			// creating or changing the label.
			this.m_equip_heroid=t_hero_id;
			if(t_hero_id==-1){
				return 0;
			}
			c_sGameProperty t_hdata=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hero_id);
			String t_hname="";
			// A record flagged "is_character" takes the name from the "Name" game property; any
			// other record takes the language string for its hero's name.
			if(t_hdata.p_GetIntValue("is_character")!=0){
				t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
			}else{
				c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdata.p_GetIntValue("heroid"));
				t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero.m_name);
			}
			if(this.m_hname_label==null){
				this.m_hname_label=new c_sLabel().m_sLabel_new();
				this.m_hname_label.p_Create9(this,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
				this.m_hname_label.p_SetHandle3(3);
				this.m_hname_label.p_PercentX2(50.0f);
				this.m_hname_label.p_PercentY2(10.0f);
			}
			// The label exists for any matched wearer, but it is shown and filled only when the
			// item was created from a per-instance id.
			if(this.m_use_onlyid){
				if(!this.m_hname_label.p_IsVisible()){
					this.m_hname_label.p_Show();
				}
				this.m_hname_label.p_Text2("<C2>"+t_hname+"<CE>");
			}
		}
		return 0;
	}
	/**
	 * The mask is built once at the group's size at that moment, black with 0.7 alpha and made
	 * touchable. Later calls only show or hide it.
	 */
	public final int p_SetMask(boolean t_ishow) {
		if(t_ishow){
			if(this.m_mask==null){
				this.m_mask=new c_sRectangle().m_sRectangle_new();
				this.m_mask.p_Create8(this,(float)0,(float)0,this.p_Width(),this.p_Height());
				this.m_mask.p_SetHandle3(2);
				this.m_mask.p_SetColor4(0.0f,0.0f,0.0f);
				this.m_mask.p_SetTouchable(true,false);
				this.m_mask.p_Alpha2(0.7f);
			}else{
				this.m_mask.p_Show();
			}
		}else{
			if(this.m_mask!=null){
				this.m_mask.p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Writes the plain number without the <C18> tags used by p_ShowEquipLevel. It does nothing
	 * until that badge label exists.
	 */
	public final int p_SetEquipeLv(int t_lv) {
		if(this.m_equip_lv_label!=null){
			this.m_equip_lv_label.p_Text2(String.valueOf(t_lv));
		}
		return 0;
	}
	/**
	 * Does nothing until p_ShowTsLvIcon has created the refine label.
	 */
	public final int p_SetTsLv(int t_lv) {
		if(this.m_ts_refine_label!=null){
			this.m_ts_refine_label.p_Text2(String.valueOf(t_lv));
		}
		return 0;
	}
}
