/*
 * Runs a guild screen. Once its resources load, it builds a tab bar, a main info page, a shop page
 * and a stack of popup panels from one UI description. It sends requests through the shared
 * network object and fills or updates panels in the p_OnRecv handlers when replies arrive. Every
 * clickable element carries a string tag: the first underscore-separated part picks a branch in
 * p_OnSceneClick and the later parts carry ids. Panels are layered by Z (pages 1, first mask 2,
 * popups 3, second mask 4, top popups 5), and p_CloseLv3Layer, p_CloseLv2Layer and p_CloseLv1Layer
 * each hide one level plus everything above it. Most requests set a waiting state before sending,
 * and the matching handler clears it on success or failure.
 */
package com.jalmeno.mjdld;

class c_sGuildScene extends c_sGameScene{
	/**
	 * Member rows keyed by character id, which is field 8 of a member record. Click tags, kick,
	 * appoint, present-ep and battle-array replies all look rows up by this key, and
	 * p_CreateGuildPlayer refuses a second row for an id that is already present.
	 */
	c_IntMap39 m_memberlayerMap=(new c_IntMap39()).m_IntMap_new();
	c_sLayer m_layerMember=null;
	/**
	 * Full-screen dim rectangle on m_layermask2, which sits at Z 4 between the level-2 and level-3
	 * panels. Its tag is 10004 so a tap on it closes level 3, and p_CloseLv3Layer restores that
	 * tag and the 0.7 alpha.
	 */
	c_sRectangle m_maskclick2=null;
	c_sLayer m_layermask2=null;
	/**
	 * Dim rectangle on m_layermask at Z 2, with default tag 10002 so a tap closes level 2. Several
	 * panels set the tag to 10038 instead, which matches no branch of p_OnSceneClick, so taps
	 * outside those panels are swallowed until p_CloseLv2Layer puts 10002 back.
	 */
	c_sRectangle m_maskclick=null;
	c_sLayer m_layermask=null;
	/**
	 * Hero sprites and their shadow images built by p_CreateArray for the member detail panel.
	 * p_ClearArray discards both lists before each rebuild.
	 */
	c_List39 m_arraysprite=(new c_List39()).m_List_new();
	c_List38 m_arrayimg=(new c_List38()).m_List_new();
	/**
	 * One layer per shop description entry. The list is rebuilt every time the shop list panel
	 * opens.
	 */
	c_List28 m_shoplistlayerList=(new c_List28()).m_List_new();
	/**
	 * Review rows keyed by applicant id. The record map below is keyed by insertion count, the
	 * rank map by guild id and the shop map by shop item id.
	 */
	c_IntMap81 m_reviewlayerMap=(new c_IntMap81()).m_IntMap_new();
	c_IntMap82 m_recordlayerMap=(new c_IntMap82()).m_IntMap_new();
	c_IntMap83 m_ranklayerMap=(new c_IntMap83()).m_IntMap_new();
	c_IntMap84 m_shopitemlayerMap=(new c_IntMap84()).m_IntMap_new();
	c_sLayer m_layershoplist=null;
	c_sLayer m_layerMessageBox=null;
	c_sLayer m_layerRank=null;
	c_sLayer m_layerRecord=null;
	c_sLayer m_layerNotice=null;
	c_sLayer m_layerReviewSetting=null;
	c_sLayer m_layerReview=null;
	c_sLayer m_layerSetting=null;
	c_sLayer m_layerAddMember=null;
	c_sLayer m_layerMemAtt=null;
	c_sLayer m_layerDon=null;
	c_sLayer m_layermain=null;
	c_sLayer m_layershop=null;
	c_sImage m_imgbg=null;
	c_sLayer m_layerUI=null;
	c_sButton m_btnClose=null;
	c_sLabel m_textGuildName=null;
	/**
	 * Normal tab images for pages 0..2, tagged 10001_<index>. p_SelectPage hides the normal image
	 * of the current page and shows its twin in m_btnPageed.
	 */
	c_sImage[] m_btnPage=new c_sImage[3];
	c_sImage[] m_btnPageed=new c_sImage[3];
	/**
	 * Countdown label on the shop page. It is set once, when the shop layer is first built, and
	 * p_OnSceneUpdate writes to it only while page 1 is current.
	 */
	c_sLabel m_shop_countdown=null;
	c_sGuildData m_guilddata=(new c_sGuildData()).m_sGuildData_new();
	/**
	 * True while a shop refresh request is outstanding. p_OnRecvGuildRefresh clears it whatever
	 * the outcome, so the countdown sends at most one request while the timer sits at or below
	 * zero.
	 */
	boolean m_isrefresh=false;
	/**
	 * Current tab index. p_SelectPage changes it only for a valid page, and p_OnSceneUpdate reads
	 * it.
	 */
	int m_nowpage=0;
	/**
	 * Tick of the last p_OnSceneUpdate pass that did work; it throttles those passes to one per
	 * 300 ticks.
	 */
	int m_lastrefreshtick=0;
	/**
	 * Inline notice edit state. m_modifynotice is true between the 10029 click and the next focus
	 * change, and m_lastnotice holds the label text to restore or to send with the update.
	 */
	boolean m_modifynotice=false;
	String m_lastnotice="";
	c_sLayer m_layerMemAttMask=null;
	c_sRectangle m_memattmaskclick=null;
	/**
	 * Shop item id chosen in the last 10037 click; p_UIReceiveMethod sends the purchase for this
	 * id.
	 */
	int m_lastitemid=0;
	int m_shopitemlayer_width=0;
	/**
	 * Count of received ep waiting to be claimed, first from the member list reply and then
	 * lowered by claim replies; never kept below 0.
	 */
	int m_giveep_count=0;
	public c_sGuildScene m_sGuildScene_new(){
		super.m_sGameScene_new();
		return this;
	}
	/**
	 * Removes the row of a kicked member by character id, taking it out of the map before
	 * discarding its UI; an unknown id changes nothing. Unlike p_OnRecvGuildKicking, it leaves
	 * open panels as they are.
	 */
	public int p_GuildKickPlayer(int t__pid){
		c_sGuildMemberLayer t_memberlayer=m_memberlayerMap.p_Get2(t__pid);
		if(t_memberlayer!=null){
			m_memberlayerMap.p_Remove6(t__pid);
			t_memberlayer.p_Discard();
		}
		return 0;
	}
	/**
	 * Maps a post number to its label. Posts 1, 2 and 3 each have their own text, and every other
	 * value, including 4 and 0, falls to the last one. p_SetPost and the appoint tags use 4 as the
	 * lowest post, so the default text is what post 4 shows.
	 */
	public String p_GetStrByPost(int t__post){
		String t_str="";
		if(t__post==1){
			t_str="会长";
		}else if(t__post==2){
			t_str="副会长";
		}else if(t__post==3){
			t_str="官员";
		}else{
			t_str="会员";
		}
		return t_str;
	}
	/**
	 * Builds one member row under member_listlayer, from the JSON array when t__data is given and
	 * otherwise from a comma-separated string. Both sources hold ten fields in the same order:
	 * name, level, post, fight value, total and today donation, last-login seconds, ep-given flag,
	 * character id and guild-member id. Nothing happens while the member panel has never been
	 * built. The string form needs at least ten fields and trims each numeric field before
	 * parsing.
	 */
	public int p_CreateGuildPlayer(c_JSONArray t__data,String t__str){
		if(m_layerMember!=null){
			c_sLayer t_memberlistlayer=bb_std_lang.as(c_sLayer.class,m_layerMember.p_FindByName("member_listlayer",-2,0,0));
			c_sGuildMemberLayer t_memberlayer=(new c_sGuildMemberLayer()).m_sGuildMemberLayer_new();
			t_memberlayer.p_CreateUI2(t_memberlistlayer,"GuildMain2_1.json","layer_memberinfo",this,true);
			if(t__data==null){
				String[] t_str=bb_std_lang.split(t__str,",");
				t_memberlayer.m_name=t_str[0];
				t_memberlayer.m_lv=bb_std_lang._StringToInteger(t_str[1].trim());
				t_memberlayer.m_post=bb_std_lang._StringToInteger(t_str[2].trim());
				t_memberlayer.m_fightval=bb_std_lang._StringToInteger(t_str[3].trim());
				t_memberlayer.m_dontotal=bb_std_lang._StringToInteger(t_str[4].trim());
				t_memberlayer.m_dontoday=bb_std_lang._StringToInteger(t_str[5].trim());
				t_memberlayer.m_lastlogin=bb_std_lang._StringToInteger(t_str[6].trim());
				t_memberlayer.m_epgived=bb_std_lang._StringToInteger(t_str[7].trim());
				t_memberlayer.m_id=bb_std_lang._StringToInteger(t_str[8].trim());
				t_memberlayer.m_gmember_onlyid=bb_std_lang._StringToInteger(t_str[9].trim());
				// Neither source carries a VIP flag, so it is forced to 0 and the check further
				// down always takes the hide branch for the VIP icon.
				t_memberlayer.m_vip=0;
			}else{
				t_memberlayer.m_name=t__data.m_values.p_Get2(0).p_ToString();
				t_memberlayer.m_lv=t__data.m_values.p_Get2(1).p_ToInt();
				t_memberlayer.m_post=t__data.m_values.p_Get2(2).p_ToInt();
				t_memberlayer.m_fightval=t__data.m_values.p_Get2(3).p_ToInt();
				t_memberlayer.m_dontotal=t__data.m_values.p_Get2(4).p_ToInt();
				t_memberlayer.m_dontoday=t__data.m_values.p_Get2(5).p_ToInt();
				t_memberlayer.m_lastlogin=t__data.m_values.p_Get2(6).p_ToInt();
				t_memberlayer.m_epgived=t__data.m_values.p_Get2(7).p_ToInt();
				t_memberlayer.m_id=t__data.m_values.p_Get2(8).p_ToInt();
				t_memberlayer.m_gmember_onlyid=t__data.m_values.p_Get2(9).p_ToInt();
				t_memberlayer.m_vip=0;
			}
			// A second record for an id already in the map is discarded after its UI was built. A
			// join or agree reply for a member who is already listed therefore leaves the list
			// unchanged.
			if(m_memberlayerMap.p_Get2(t_memberlayer.m_id)==null){
				m_memberlayerMap.p_Add51(t_memberlayer.m_id,t_memberlayer);
				// The row's Z is its post, and the list layer's z order is set again after each
				// insert, as p_OnRecvGuildAppoint also does after a post change. Rows therefore
				// follow post order rather than arrival order.
				t_memberlayer.p_Z2(t_memberlayer.m_post);
				t_memberlistlayer.p_SetZOrder(1);
				// The <Cn>...<CE> markers wrap colour spans, the same markup the shop rows build
				// from p_GetColorIdByStar.
				bb_std_lang.as(c_sLabel.class,t_memberlayer.p_FindByName("memberinfo_lvandname",-2,0,0)).p_Text2("<C6>Lv."+String.valueOf(t_memberlayer.m_lv)+"<CE> <C7>"+t_memberlayer.m_name+"<CE>");
				bb_std_lang.as(c_sLabel.class,t_memberlayer.p_FindByName("memberinfo_class",-2,0,0)).p_Text2(p_GetStrByPost(t_memberlayer.m_post));
				bb_std_lang.as(c_sAtlasLabel.class,t_memberlayer.p_FindByName("memberinfo_fightval",-2,0,0)).p_Text2(String.valueOf(t_memberlayer.m_fightval));
				bb_std_lang.as(c_sLabel.class,t_memberlayer.p_FindByName("memberinfo_buildval_total",-2,0,0)).p_Text2(String.valueOf(t_memberlayer.m_dontotal));
				bb_std_lang.as(c_sLabel.class,t_memberlayer.p_FindByName("memberinfo_buildval_today",-2,0,0)).p_Text2("(今日"+String.valueOf(t_memberlayer.m_dontoday)+")");
				// Last login arrives as seconds and is turned into a day string by the shared
				// helper before the suffix is appended.
				bb_std_lang.as(c_sLabel.class,t_memberlayer.p_FindByName("memberinfo_logintime",-2,0,0)).p_Text2(bb_.g_Sec2DayString(t_memberlayer.m_lastlogin)+"登陆");
				if(t_memberlayer.m_vip==0){
					bb_std_lang.as(c_sImage.class,t_memberlayer.p_FindByName("memberinfo_iconvip",-2,0,0)).p_Hide();
				}else{
					bb_std_lang.as(c_sImage.class,t_memberlayer.p_FindByName("memberinfo_iconvip",-2,0,0)).p_Show();
				}
				c_sButton t_btn=bb_std_lang.as(c_sButton.class,t_memberlayer.p_FindByName("memberinfo_btngiveep",-2,0,0));
				// Members not yet given ep get a button tagged 10034_<id>, which p_OnSceneClick
				// turns into a present-ep request. p_OnRecvGuildPresentEp later sets the flag and
				// hides the button.
				if(t_memberlayer.m_epgived==0){
					t_btn.p_Show();
					t_btn.m_Tag="10034_"+String.valueOf(t_memberlayer.m_id);
				}else{
					t_btn.p_Hide();
				}
				// The player's own row, matched against the network character id, loses both the
				// detail and give-ep buttons. Every other row's detail button is tagged
				// 10036_<id>, which opens p_ShowMemAttLayer for that member.
				if(t_memberlayer.m_id==bb_base_scene.g_gamenet.m_CharacterId){
					bb_std_lang.as(c_sButton.class,t_memberlayer.p_FindByName("memberinfo_btnatt",-2,0,0)).p_Hide();
					bb_std_lang.as(c_sButton.class,t_memberlayer.p_FindByName("memberinfo_btngiveep",-2,0,0)).p_Hide();
				}else{
					c_sButton t_btnMeminfoBtnAtt=bb_std_lang.as(c_sButton.class,t_memberlayer.p_FindByName("memberinfo_btnatt",-2,0,0));
					t_btnMeminfoBtnAtt.m_Tag="10036_"+String.valueOf(t_memberlayer.m_id);
				}
			}else{
				t_memberlayer.p_Discard();
			}
		}
		return 0;
	}
	/**
	 * Adds a member from a comma-separated record; the string path of p_CreateGuildPlayer does the
	 * parsing and drops duplicate ids.
	 */
	public int p_GuildJoinPlayer(String t__str){
		p_CreateGuildPlayer(null,t__str);
		return 0;
	}
	/**
	 * Applies a post change given as "<characterId>,<post>" to an existing row. It stores the
	 * post, moves the row's Z to match and relabels the class text. An unknown id changes nothing,
	 * and the detail panel is left alone, unlike in p_OnRecvGuildAppoint.
	 */
	public int p_GuildAppointPlayer(String t__str){
		String[] t_str=bb_std_lang.split(t__str,",");
		c_sGuildMemberLayer t_memberlayer=m_memberlayerMap.p_Get2(bb_std_lang._StringToInteger(t_str[0].trim()));
		if(t_memberlayer!=null){
			t_memberlayer.m_post=bb_std_lang._StringToInteger(t_str[1].trim());
			t_memberlayer.p_Z2(t_memberlayer.m_post);
			bb_std_lang.as(c_sLabel.class,t_memberlayer.p_FindByName("memberinfo_class",-2,0,0)).p_Text2(p_GetStrByPost(t_memberlayer.m_post));
		}
		return 0;
	}
	/**
	 * Discards every hero sprite and shadow image, then empties both lists. The null checks matter
	 * only after p_OnSceneDiscard has nulled the lists.
	 */
	public int p_ClearArray(){
		if(m_arraysprite!=null){
			c_Enumerator28 t_=m_arraysprite.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sSprite t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_arraysprite.p_Clear2();
		}
		if(m_arrayimg!=null){
			c_Enumerator29 t_2=m_arrayimg.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sImage t_imgNode=t_2.p_NextObject();
				t_imgNode.p_Discard();
			}
			m_arrayimg.p_Clear2();
		}
		return 0;
	}
	/**
	 * Discards every description layer of the shop list and empties the list, so p_CreateShopList
	 * starts from nothing.
	 */
	public int p_ClearShopList(){
		if(m_shoplistlayerList!=null){
			c_Enumerator16 t_3=m_shoplistlayerList.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_sLayer t_node2=t_3.p_NextObject();
				t_node2.p_Discard();
			}
			m_shoplistlayerList.p_Clear2();
		}
		return 0;
	}
	/**
	 * All five map-clearing methods follow this pattern: discard each row's UI, then empty the
	 * map, and skip a map that p_OnSceneDiscard has already nulled.
	 */
	public int p_ClearMemberLayerMap(){
		if(m_memberlayerMap!=null){
			c_ValueEnumerator38 t_4=m_memberlayerMap.p_Values().p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_sGuildMemberLayer t_node3=t_4.p_NextObject();
				t_node3.p_Discard();
			}
			m_memberlayerMap.p_Clear2();
		}
		return 0;
	}
	public int p_ClearReviewLayerMap(){
		if(m_reviewlayerMap!=null){
			c_ValueEnumerator39 t_5=m_reviewlayerMap.p_Values().p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_sGuildReviewLayer t_node4=t_5.p_NextObject();
				t_node4.p_Discard();
			}
			m_reviewlayerMap.p_Clear2();
		}
		return 0;
	}
	public int p_ClearRecordLayerMap(){
		if(m_recordlayerMap!=null){
			c_ValueEnumerator40 t_6=m_recordlayerMap.p_Values().p_ObjectEnumerator();
			while(t_6.p_HasNext()){
				c_sGuildRecordLayer t_node5=t_6.p_NextObject();
				t_node5.p_Discard();
			}
			m_recordlayerMap.p_Clear2();
		}
		return 0;
	}
	public int p_ClearRankLayerMap(){
		if(m_ranklayerMap!=null){
			c_ValueEnumerator41 t_7=m_ranklayerMap.p_Values().p_ObjectEnumerator();
			while(t_7.p_HasNext()){
				c_sGuildRankLayer t_node6=t_7.p_NextObject();
				t_node6.p_Discard();
			}
			m_ranklayerMap.p_Clear2();
		}
		return 0;
	}
	public int p_ClearShopItemLayerMap(){
		if(m_shopitemlayerMap!=null){
			c_ValueEnumerator42 t_8=m_shopitemlayerMap.p_Values().p_ObjectEnumerator();
			while(t_8.p_HasNext()){
				c_sGuildShopItemLayer t_node7=t_8.p_NextObject();
				t_node7.p_Discard();
			}
			m_shopitemlayerMap.p_Clear2();
		}
		return 0;
	}
	/**
	 * Tears down everything the scene created. It goes in this order: the mask rectangles and mask
	 * layers, then each row collection (emptied by its Clear method and then nulled), then every
	 * panel layer, the background and the tab layer. Because the collections end up null, no row
	 * may be added after this runs.
	 */
	public int p_OnSceneDiscard(){
		if(m_maskclick2!=null){
			m_maskclick2.p_Discard();
			m_maskclick2=null;
		}
		if(m_layermask2!=null){
			m_layermask2.p_Discard();
			m_layermask2=null;
		}
		if(m_maskclick!=null){
			m_maskclick.p_Discard();
			m_maskclick=null;
		}
		if(m_layermask!=null){
			m_layermask.p_Discard();
			m_layermask=null;
		}
		p_ClearArray();
		m_arraysprite=null;
		m_arrayimg=null;
		p_ClearShopList();
		m_shoplistlayerList=null;
		p_ClearMemberLayerMap();
		m_memberlayerMap=null;
		p_ClearReviewLayerMap();
		m_reviewlayerMap=null;
		p_ClearRecordLayerMap();
		m_recordlayerMap=null;
		p_ClearRankLayerMap();
		m_ranklayerMap=null;
		p_ClearShopItemLayerMap();
		m_shopitemlayerMap=null;
		if(m_layershoplist!=null){
			m_layershoplist.p_Discard();
			m_layershoplist=null;
		}
		if(m_layerMessageBox!=null){
			m_layerMessageBox.p_Discard();
			m_layerMessageBox=null;
		}
		if(m_layerRank!=null){
			m_layerRank.p_Discard();
			m_layerRank=null;
		}
		if(m_layerRecord!=null){
			m_layerRecord.p_Discard();
			m_layerRecord=null;
		}
		if(m_layerNotice!=null){
			m_layerNotice.p_Discard();
			m_layerNotice=null;
		}
		if(m_layerReviewSetting!=null){
			m_layerReviewSetting.p_Discard();
			m_layerReviewSetting=null;
		}
		if(m_layerReview!=null){
			m_layerReview.p_Discard();
			m_layerReview=null;
		}
		if(m_layerSetting!=null){
			m_layerSetting.p_Discard();
			m_layerSetting=null;
		}
		if(m_layerAddMember!=null){
			m_layerAddMember.p_Discard();
			m_layerAddMember=null;
		}
		if(m_layerMemAtt!=null){
			m_layerMemAtt.p_Discard();
			m_layerMemAtt=null;
		}
		if(m_layerMember!=null){
			m_layerMember.p_Discard();
			m_layerMember=null;
		}
		if(m_layerDon!=null){
			m_layerDon.p_Discard();
			m_layerDon=null;
		}
		if(m_layermain!=null){
			m_layermain.p_Discard();
			m_layermain=null;
		}
		if(m_layershop!=null){
			m_layershop.p_Discard();
			m_layershop=null;
		}
		if(m_imgbg!=null){
			m_imgbg.p_Discard();
			m_imgbg=null;
		}
		if(m_layerUI!=null){
			m_layerUI.p_Discard();
			m_layerUI=null;
		}
		return 0;
	}
	/**
	 * Hides the top level: the second mask, member detail, review setting and message box. It also
	 * resets the second mask's alpha to 0.7 and its tag to 10004, so the next level-3 panel starts
	 * with tap-to-close.
	 */
	public int p_CloseLv3Layer(){
		if(m_layermask2!=null){
			m_layermask2.p_Hide();
		}
		if(m_maskclick2!=null){
			m_maskclick2.p_Alpha2(0.7f);
		}
		if(m_layerMemAtt!=null){
			m_layerMemAtt.p_Hide();
		}
		if(m_layerReviewSetting!=null){
			m_layerReviewSetting.p_Hide();
		}
		if(m_layerMessageBox!=null){
			m_layerMessageBox.p_Hide();
		}
		if(m_maskclick2!=null){
			m_maskclick2.m_Tag="10004";
		}
		return 0;
	}
	/**
	 * Hides level 3 first, then the first mask and every level-2 panel. It restores the first
	 * mask's alpha, which p_ShowSettingLayer drops to 0, and its tag 10002, which several panels
	 * replace with 10038. Panels are only hidden, never discarded, so each Show method reuses the
	 * built layer next time.
	 */
	public int p_CloseLv2Layer(){
		p_CloseLv3Layer();
		if(m_layermask!=null){
			m_layermask.p_Hide();
		}
		if(m_maskclick!=null){
			m_maskclick.p_Alpha2(0.7f);
		}
		if(m_layerDon!=null){
			m_layerDon.p_Hide();
		}
		if(m_layerMember!=null){
			m_layerMember.p_Hide();
		}
		if(m_layerAddMember!=null){
			m_layerAddMember.p_Hide();
		}
		if(m_layerSetting!=null){
			m_layerSetting.p_Hide();
		}
		if(m_layerReview!=null){
			m_layerReview.p_Hide();
		}
		if(m_layerNotice!=null){
			m_layerNotice.p_Hide();
		}
		if(m_layerRecord!=null){
			m_layerRecord.p_Hide();
		}
		if(m_layerRank!=null){
			m_layerRank.p_Hide();
		}
		if(m_layershoplist!=null){
			m_layershoplist.p_Hide();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10002";
		}
		return 0;
	}
	/**
	 * Hides every level above the tab bar, including the main and shop pages; each page Show
	 * method calls it before showing its own page.
	 */
	public int p_CloseLv1Layer(){
		p_CloseLv2Layer();
		if(m_layermain!=null){
			m_layermain.p_Hide();
		}
		if(m_layershop!=null){
			m_layershop.p_Hide();
		}
		return 0;
	}
	/**
	 * Shows page 0. The first call builds the main layer, tags its seven buttons 10005..10011 and
	 * requests guild data, which p_OnRecvGuildGet puts into the labels. Later calls only show the
	 * existing layer, so guild info is fetched once per scene visit.
	 */
	public int p_ShowGuildMain(){
		p_CloseLv1Layer();
		if(m_layermain==null){
			m_layermain=bb_display.g_Display.p_NewLayer2(this,0);
			m_layermain.p_CreateUI2(this,"GuildMain2_1.json","layer_main",this,true);
			m_layermain.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layermain.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layermain.p_Z2(1.0f);
			m_layermain.p_SetHandle3(2);
			c_sButton t_btnDon=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_don",-2,0,0));
			c_sButton t_btnMember=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_member",-2,0,0));
			c_sButton t_btnAddMem=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_addmember",-2,0,0));
			c_sButton t_btnSetting=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_setting",-2,0,0));
			c_sButton t_btnRecord=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0));
			c_sButton t_btnRank=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0));
			c_sButton t_btnDiss=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0));
			t_btnDon.m_Tag="10005";
			t_btnMember.m_Tag="10006";
			t_btnAddMem.m_Tag="10007";
			t_btnSetting.m_Tag="10008";
			t_btnRecord.m_Tag="10009";
			t_btnRank.m_Tag="10010";
			t_btnDiss.m_Tag="10011";
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildGet();
		}else{
			m_layermain.p_Show();
		}
		return 0;
	}
	/**
	 * Shows page 1, building the shop layer and its arrow and list buttons on first use and
	 * keeping the countdown label for p_OnSceneUpdate. The build-value label is rewritten from
	 * m_guilddata.m_don on every visit. A refresh request goes out only while the shop item map is
	 * empty, for example on the first visit or when every received item had award type 7 and was
	 * skipped.
	 */
	public int p_ShowGuildShop(){
		p_CloseLv1Layer();
		if(m_layershop==null){
			m_layershop=bb_display.g_Display.p_NewLayer2(this,0);
			m_layershop.p_CreateUI2(this,"GuildMain2_1.json","layer_shop",this,true);
			m_layershop.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layershop.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layershop.p_Z2(1.0f);
			m_layershop.p_SetHandle3(2);
			c_sImage t_btnLeft=bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnleft",-2,0,0));
			c_sImage t_btnRight=bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnright",-2,0,0));
			c_sButton t_btnList=bb_std_lang.as(c_sButton.class,m_layershop.p_FindByName("shop_btnlist",-2,0,0));
			t_btnLeft.m_Tag="10031";
			t_btnRight.m_Tag="10032";
			t_btnList.m_Tag="10033";
			m_shop_countdown=bb_std_lang.as(c_sLabel.class,m_layershop.p_FindByName("shop_refreshtime",-2,0,0));
		}else{
			m_layershop.p_Show();
		}
		bb_std_lang.as(c_sLabel.class,m_layershop.p_FindByName("shop_buildval",-2,0,0)).p_Text2(String.valueOf(m_guilddata.m_don));
		if(m_shopitemlayerMap.p_Count()==0){
			p_SetWaitingState(true,true,0.5f);
			m_isrefresh=true;
			bb_base_scene.g_gamenet.p_SendGuildRefresh();
		}
		return 0;
	}
	/**
	 * Page 2 only closes the other pages and builds nothing, so just the tab layer and background
	 * remain visible.
	 */
	public int p_ShowGuildACT(){
		p_CloseLv1Layer();
		return 0;
	}
	/**
	 * Switches to page 0, 1 or 2 and updates the tabs. Any other index returns before m_nowpage or
	 * the tab images change. Example: tag 10001_1 gives page 1, so p_ShowGuildShop runs, m_nowpage
	 * becomes 1, tab 1 shows its selected image and tabs 0 and 2 show their normal images.
	 */
	public int p_SelectPage(int t__page){
		int t_1=t__page;
		if(t_1==0){
			p_ShowGuildMain();
		}else if(t_1==1){
			p_ShowGuildShop();
		}else if(t_1==2){
			p_ShowGuildACT();
		}else{
			return 0;
		}
		m_nowpage=t__page;
		for(int t_i=0;t_i<3;t_i=t_i+1){
			if(t_i==t__page){
				m_btnPage[t_i].p_Hide();
				m_btnPageed[t_i].p_Show();
			}else{
				m_btnPage[t_i].p_Show();
				m_btnPageed[t_i].p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Runs once the queued resources are loaded and builds the lasting parts of the scene: tab
	 * layer at Z 0, background, the two dim masks, then page 0. The order matters, because the
	 * red-point checks near the end look up children of m_layermain, which exists only after
	 * p_SelectPage(0) has built it.
	 */
	public int p_OnSceneResourceQueueLoaded(String t_name){
		p_OnEnterFinish();
		m_layerUI=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerUI.p_CreateUI2(this,"GuildMain2_1.json","layer_ui",this,true);
		m_layerUI.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerUI.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_layerUI.p_Z2(0.0f);
		m_layerUI.p_SetHandle3(2);
		c_sLayer t_layerbg=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layerbg",-2,0,0));
		m_btnClose=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btnclose",-2,0,0));
		m_textGuildName=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("guildname",-2,0,0));
		for(int t_i=0;t_i<3;t_i=t_i+1){
			// Tab images are found by name suffix 0..2. Only the normal image gets a click tag;
			// the selected image is never tagged, so tapping the current tab does nothing.
			m_btnPage[t_i]=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("pageselect"+String.valueOf(t_i),-2,0,0));
			m_btnPageed[t_i]=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("pageselected"+String.valueOf(t_i),-2,0,0));
			m_btnPage[t_i].m_Tag="10001_"+String.valueOf(t_i);
		}
		m_btnClose.m_Tag="10000";
		m_imgbg=(new c_sImage()).m_sImage_new();
		m_imgbg.p_Create2(t_layerbg,0,0,"cocos_img/guild_bg.jpg");
		// Scales the background to the display height, keeping its aspect ratio. Example: a
		// 1080-high image on a 720-high display gives a scale of 720/1080 ≈ 0.667 on both axes.
		float t_bgScale=(float)(bb_display.g_Display.p_Height())*1.0f/m_imgbg.m__height;
		m_imgbg.p_SetScale(t_bgScale,t_bgScale);
		// The background is made touchable with this scene as delegate, so taps on it reach
		// p_OnSceneClick with the image's own tag.
		m_imgbg.p_SetTouchable(true,false);
		m_imgbg.p_SetEventDelegate(this,0);
		m_layermask=bb_display.g_Display.p_NewLayer2(this,0);
		m_layermask.p_Z2(2.0f);
		m_maskclick=(new c_sRectangle()).m_sRectangle_new();
		// Each mask covers the whole display and starts hidden. The Show methods reveal the mask
		// before their panel, so the panel at a higher Z sits over the dimmed screen.
		m_maskclick.p_Create8(m_layermask,0.0f,0.0f,(float)(bb_display.g_Display.p_Width()),(float)(bb_display.g_Display.p_Height()));
		m_maskclick.p_SetHandle3(2);
		m_maskclick.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskclick.p_Alpha2(0.7f);
		m_maskclick.m_Tag="10002";
		m_maskclick.p_SetTouchable(true,false);
		m_maskclick.p_SetEventDelegate(this,0);
		m_layermask.p_Hide();
		m_layermask2=bb_display.g_Display.p_NewLayer2(this,0);
		m_layermask2.p_Z2(4.0f);
		m_maskclick2=(new c_sRectangle()).m_sRectangle_new();
		m_maskclick2.p_Create8(m_layermask2,0.0f,0.0f,(float)(bb_display.g_Display.p_Width()),(float)(bb_display.g_Display.p_Height()));
		m_maskclick2.p_SetHandle3(2);
		m_maskclick2.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskclick2.p_Alpha2(0.7f);
		m_maskclick2.m_Tag="10004";
		m_maskclick2.p_SetTouchable(true,false);
		m_maskclick2.p_SetEventDelegate(this,0);
		m_layermask2.p_Hide();
		p_SetZOrder(1);
		p_SelectPage(0);
		// Entering the scene resets the GuildInvite and GuildPlayerLog counters to 0. The
		// GuildAgreeNum and GuildEp counters instead light red points, which stay until the review
		// or member panel is first built.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildInvite",0,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildPlayerLog",0,0);
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildAgreeNum")>0){
			bb_std_lang.as(c_sImage.class,m_layermain.p_FindByName("redpoint_setting",-2,0,0)).p_Show();
		}
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildEp")>0){
			bb_std_lang.as(c_sImage.class,m_layermain.p_FindByName("redpoint_member",-2,0,0)).p_Show();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Does its work at most once per 300 ticks of NativeTime.GetTickCount. Only on the shop page
	 * does it recompute the refresh countdown and set the scroll arrows.
	 */
	public int p_OnSceneUpdate(){
		if(NativeTime.GetTickCount()-m_lastrefreshtick>=300){
			m_lastrefreshtick=NativeTime.GetTickCount();
			if(m_nowpage==1&&m_shop_countdown!=null){
				// Remaining seconds are the stored GuildShopNextTime minus the whole seconds
				// elapsed since that property was last updated. Example: 600 stored at tick
				// 1,000,000 and now tick 1,120,000 gives 600 − (1120 − 1000) = 480.
				int t_countdown=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildShopNextTime")-(NativeTime.GetTickCount()/1000-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("GuildShopNextTime")/1000);
				m_shop_countdown.p_Text2("下次自动刷新:"+bb_.g_Sec2TimeString(t_countdown));
				// At or below zero a refresh is requested, and m_isrefresh keeps later passes from
				// sending again until the reply arrives.
				if(t_countdown<=0){
					if(m_isrefresh==false){
						p_SetWaitingState(true,true,0.5f);
						m_isrefresh=true;
						bb_base_scene.g_gamenet.p_SendGuildRefresh();
					}
				}
				c_sLayer t_shoplistlayer=bb_std_lang.as(c_sLayer.class,m_layershop.p_FindByName("shop_listlayer",-2,0,0));
				if(t_shoplistlayer!=null){
					// An offset of −10 or more means the list is at its left end, so only the
					// right arrow shows. When content width plus offset is at most the visible
					// width plus 10, the list is at its right end. Example: content 1200, width
					// 800, offset −395 gives 805 ≤ 810, so only the left arrow shows. Anything in
					// between shows both arrows.
					if(t_shoplistlayer.m__xOffset>=-10.0f){
						bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnleft",-2,0,0)).p_Hide();
						bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnright",-2,0,0)).p_Show();
					}else if(t_shoplistlayer.m__contentWidth+t_shoplistlayer.m__xOffset<=t_shoplistlayer.m__width+10.0f){
						bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnleft",-2,0,0)).p_Show();
						bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnright",-2,0,0)).p_Hide();
					}else{
						bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnleft",-2,0,0)).p_Show();
						bb_std_lang.as(c_sImage.class,m_layershop.p_FindByName("shop_btnright",-2,0,0)).p_Show();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Handles both text updates. Type 1, sent from the notice panel's OK button (tag 10028), shows
	 * a message only on success but closes level 2 either way. Type 2, the inline notice edit,
	 * writes t__lastnotice into the label and swaps the input field back for it. p_OnSceneFocus
	 * also calls this directly with the saved text to cancel an empty edit.
	 */
	public int p_OnRecvGuildUpdate(boolean t__issucess,int t__type,String t__lastnotice){
		if(t__type==1){
			if(t__issucess==true){
				bb_base_scene.g_game.p_ShowMessage("公会宣言修改成功!",false,2000);
			}
			p_CloseLv2Layer();
		}else if(t__type==2){
			m_lastnotice=t__lastnotice;
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_notice",-2,0,0)).p_Text2(m_lastnotice);
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_notice",-2,0,0)).p_Show();
			bb_std_lang.as(c_sTextfield.class,m_layermain.p_FindByName("guild_noticeinput",-2,0,0)).p_Hide();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Commits an inline notice edit when focus moves to anything other than the notice input, tag
	 * 10030. An empty input restores the saved notice without a request. Otherwise the method
	 * sends a type-2 update carrying the new text and the saved text, and p_OnRecvGuildUpdate
	 * later writes whatever text it receives into the label.
	 */
	public int p_OnSceneFocus(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("10030")!=0){
			if(m_modifynotice==true){
				m_modifynotice=false;
				String t_str=bb_std_lang.as(c_sTextfield.class,m_layermain.p_FindByName("guild_noticeinput",-2,0,0)).p_Text();
				if(t_str.compareTo("")==0){
					p_OnRecvGuildUpdate(false,2,m_lastnotice);
				}else{
					p_SetWaitingState(true,true,0.5f);
					bb_base_scene.g_gamenet.p_SendGuildUpdate(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildId"),t_str,2,m_lastnotice);
				}
			}
		}
		return 0;
	}
	/**
	 * Opens the donation panel without closing other level-2 panels, and leaves the first mask's
	 * tag alone, so a tap outside closes it. The level and total labels are written only at first
	 * build, and p_OnRecvGuildDevote keeps them current afterwards. The daily IsDevote flag is
	 * read on every open: 0 shows all three buttons, and any other value hides them.
	 */
	public int p_ShowLayerDonation(){
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_layerDon==null){
			m_layerDon=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerDon.p_CreateUI2(this,"GuildMain2_1.json","layer_don",this,true);
			m_layerDon.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerDon.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerDon.p_Z2(3.0f);
			m_layerDon.p_SetHandle3(2);
			for(int t_i=0;t_i<3;t_i=t_i+1){
				// Rows 0..2 read donate configs 0..2 by index. Each button's tag is 10013_<config
				// Id>_<row index>, and the click handler uses the index part to find the config
				// again.
				c_PlayerDonateCfg t_doninfo=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_PlayerDonates.p_Get2(t_i);
				String t_donuse=null;
				// A config with no coin cost is shown with its gold cost; otherwise the coin cost
				// is shown, even if gold is also set.
				if(t_doninfo.m_Coin==0){
					t_donuse=bb_.g_GameInt2String(t_doninfo.m_Gold);
				}else{
					t_donuse=bb_.g_GameInt2String(t_doninfo.m_Coin);
				}
				bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_use"+String.valueOf(t_i),-2,0,0)).p_Text2(bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("Guild_DonUse"+String.valueOf(t_i)),"{val}",t_donuse));
				bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_get"+String.valueOf(t_i),-2,0,0)).p_Text2(bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("Guild_DonGet"),"{val}",String.valueOf(t_doninfo.m_AwardExp)));
				c_sButton t_btn=bb_std_lang.as(c_sButton.class,m_layerDon.p_FindByName("guilddon_btn"+String.valueOf(t_i),-2,0,0));
				t_btn.m_Tag="10013_"+String.valueOf(t_doninfo.m_Id)+"_"+String.valueOf(t_i);
			}
			bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_lv",-2,0,0)).p_Text2("Lv."+String.valueOf(m_guilddata.m_lv));
			// Shows total donation against the GuildExps entry for the next level; for example,
			// level 3 reads entry 4.
			bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_total",-2,0,0)).p_Text2(String.valueOf(m_guilddata.m_totaldon)+"/"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Get2(m_guilddata.m_lv+1)));
		}else{
			m_layerDon.p_Show();
		}
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("IsDevote")==0){
			bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_text",-2,0,0)).p_Text2("每天只可选择下面其中一挡捐献一次捐献哦~");
			for(int t_i=0;t_i<3;t_i=t_i+1){
				c_sButton t_btn2=bb_std_lang.as(c_sButton.class,m_layerDon.p_FindByName("guilddon_btn"+String.valueOf(t_i),-2,0,0));
				t_btn2.p_Show();
			}
		}else{
			bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_text",-2,0,0)).p_Text2("今天已经捐献过一次了哦~");
			for(int t_i=0;t_i<3;t_i=t_i+1){
				c_sButton t_btn3=bb_std_lang.as(c_sButton.class,m_layerDon.p_FindByName("guilddon_btn"+String.valueOf(t_i),-2,0,0));
				t_btn3.p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Opens the member panel and sets the first mask's tag to 10038, so a tap outside is ignored
	 * and only the close button (10003) closes it. The first build clears the GuildEp red point
	 * and requests the member list. Later opens show the kept rows without a new fetch; the join,
	 * agree, appoint and kick handlers keep those rows current.
	 */
	public int p_ShowMemberLayer(){
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10038";
		}
		if(m_layerMember==null){
			m_layerMember=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerMember.p_CreateUI2(this,"GuildMain2_1.json","layer_member",this,true);
			m_layerMember.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerMember.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerMember.p_Z2(3.0f);
			m_layerMember.p_SetHandle3(2);
			c_sButton t_btnGuildMemBtnClose=bb_std_lang.as(c_sButton.class,m_layerMember.p_FindByName("member_btnclose",-2,0,0));
			c_sButton t_btnGuildMemBtnGetep=bb_std_lang.as(c_sButton.class,m_layerMember.p_FindByName("member_btngetep",-2,0,0));
			t_btnGuildMemBtnClose.m_Tag="10003";
			t_btnGuildMemBtnGetep.m_Tag="10035";
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildEp")>0){
				bb_std_lang.as(c_sImage.class,m_layermain.p_FindByName("redpoint_member",-2,0,0)).p_Hide();
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildEp",0,0);
			}
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildPlayers();
		}else{
			m_layerMember.p_Show();
		}
		return 0;
	}
	/**
	 * Opens the invite panel and empties its name field on every open. The add button (10019)
	 * sends an invite only for non-empty text and sets no waiting state.
	 */
	public int p_ShowAddMemberLayer(){
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10038";
		}
		if(m_layerAddMember==null){
			m_layerAddMember=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerAddMember.p_CreateUI2(this,"GuildMain2_1.json","layer_addmember",this,true);
			m_layerAddMember.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerAddMember.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerAddMember.p_Z2(3.0f);
			m_layerAddMember.p_SetHandle3(2);
			c_sButton t_btnAddMemAdd=bb_std_lang.as(c_sButton.class,m_layerAddMember.p_FindByName("addmem_btnadd",-2,0,0));
			c_sButton t_btnAddMemClose=bb_std_lang.as(c_sButton.class,m_layerAddMember.p_FindByName("addmem_btnclose",-2,0,0));
			t_btnAddMemAdd.m_Tag="10019";
			t_btnAddMemClose.m_Tag="10002";
		}else{
			m_layerAddMember.p_Show();
		}
		bb_std_lang.as(c_sTextfield.class,m_layerAddMember.p_FindByName("addmem_inputname",-2,0,0)).p_Text2("");
		return 0;
	}
	/**
	 * Opens the setting panel with the first mask fully transparent. The mask keeps its tag, so a
	 * tap outside still closes the panel, and p_CloseLv2Layer brings the alpha back to 0.7. The
	 * two buttons are re-tagged on every open.
	 */
	public int p_ShowSettingLayer(){
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.p_Alpha2(0.0f);
		}
		if(m_layerSetting==null){
			m_layerSetting=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerSetting.p_CreateUI2(this,"GuildMain2_1.json","layer_setting",this,true);
			m_layerSetting.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerSetting.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerSetting.p_Z2(3.0f);
			m_layerSetting.p_SetHandle3(2);
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildAgreeNum")>0){
				bb_std_lang.as(c_sImage.class,m_layerSetting.p_FindByName("setting_revies_redpoint",-2,0,0)).p_Show();
			}
		}else{
			m_layerSetting.p_Show();
		}
		c_sButton t_btnNotice=bb_std_lang.as(c_sButton.class,m_layerSetting.p_FindByName("setting_btnnotice",-2,0,0));
		c_sButton t_btnReview=bb_std_lang.as(c_sButton.class,m_layerSetting.p_FindByName("setting_btnreview",-2,0,0));
		t_btnNotice.m_Tag="10021";
		t_btnReview.m_Tag="10020";
		return 0;
	}
	/**
	 * Closes level 2, discards the old record rows and requests the log again on every open, so
	 * the records always match the latest reply.
	 */
	public int p_ShowRecordLayer(){
		p_CloseLv2Layer();
		p_ClearRecordLayerMap();
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10038";
		}
		if(m_layerRecord==null){
			m_layerRecord=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerRecord.p_CreateUI2(this,"GuildMain2_1.json","layer_record",this,true);
			m_layerRecord.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerRecord.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerRecord.p_Z2(3.0f);
			m_layerRecord.p_SetHandle3(2);
			c_sButton t_btnRecordBtnClose=bb_std_lang.as(c_sButton.class,m_layerRecord.p_FindByName("record_btnclose",-2,0,0));
			t_btnRecordBtnClose.m_Tag="10002";
		}else{
			m_layerRecord.p_Show();
		}
		p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_SendGuildGuildLog();
		return 0;
	}
	/**
	 * Closes level 2 and shows the rank panel. Rankings are requested only while no rank rows
	 * exist, so the first reply stays in use for the rest of the scene.
	 */
	public int p_ShowRankLayer(){
		p_CloseLv2Layer();
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10038";
		}
		if(m_layerRank==null){
			m_layerRank=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerRank.p_CreateUI2(this,"GuildMain2_1.json","layer_rank",this,true);
			m_layerRank.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerRank.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerRank.p_Z2(3.0f);
			m_layerRank.p_SetHandle3(2);
			c_sButton t_btnRankBtnClose=bb_std_lang.as(c_sButton.class,m_layerRank.p_FindByName("rank_btnclose",-2,0,0));
			t_btnRankBtnClose.m_Tag="10002";
		}else{
			m_layerRank.p_Show();
		}
		if(m_ranklayerMap.p_Count()==0){
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildRank();
		}
		return 0;
	}
	/**
	 * Shows the set-post sub-layer inside the member detail panel. The transparent rectangle built
	 * in p_ShowMemAttLayer (tag 10018) covers it, so a tap anywhere off the post images hides it
	 * again through p_CloseSetClassLayer.
	 */
	public int p_OpenSetClassLayer(){
		if(m_layerMemAttMask!=null){
			m_layerMemAttMask.p_Show();
		}
		return 0;
	}
	public int p_CloseSetClassLayer(){
		if(m_layerMemAttMask!=null){
			m_layerMemAttMask.p_Hide();
		}
		return 0;
	}
	/**
	 * Closes level 2, discards old application rows and requests the list again on every open. It
	 * is reached from the setting panel's 10020 button, so m_layerSetting already exists when its
	 * red point is hidden on first build.
	 */
	public int p_ShowReviewLayer(){
		p_CloseLv2Layer();
		p_ClearReviewLayerMap();
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10038";
		}
		if(m_layerReview==null){
			m_layerReview=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerReview.p_CreateUI2(this,"GuildMain2_1.json","layer_review",this,true);
			m_layerReview.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerReview.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerReview.p_Z2(3.0f);
			m_layerReview.p_SetHandle3(2);
			c_sButton t_btnReviewClose=bb_std_lang.as(c_sButton.class,m_layerReview.p_FindByName("review_btnclose",-2,0,0));
			c_sButton t_btnReviewSetting=bb_std_lang.as(c_sButton.class,m_layerReview.p_FindByName("review_btnsetting",-2,0,0));
			c_sButton t_btnReviewAllCancel=bb_std_lang.as(c_sButton.class,m_layerReview.p_FindByName("review_btnallcancel",-2,0,0));
			t_btnReviewClose.m_Tag="10002";
			t_btnReviewSetting.m_Tag="10022";
			t_btnReviewAllCancel.m_Tag="10023";
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildAgreeNum")>0){
				bb_std_lang.as(c_sImage.class,m_layermain.p_FindByName("redpoint_setting",-2,0,0)).p_Hide();
				bb_std_lang.as(c_sImage.class,m_layerSetting.p_FindByName("setting_revies_redpoint",-2,0,0)).p_Hide();
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildAgreeNum",0,0);
			}
		}else{
			m_layerReview.p_Show();
		}
		p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_SendGuildApplyLog(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildId"));
		return 0;
	}
	/**
	 * Opens the text panel at Z 5, but it belongs to level 2: p_CloseLv2Layer hides it and its
	 * close button is tagged 10002. OK (10028) sends a type-1 update only for non-empty input.
	 */
	public int p_ShowNoticeLayer(){
		p_CloseLv2Layer();
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10038";
		}
		if(m_layerNotice==null){
			m_layerNotice=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerNotice.p_CreateUI2(this,"GuildMain2_1.json","layer_notice",this,true);
			m_layerNotice.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerNotice.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerNotice.p_Z2(5.0f);
			m_layerNotice.p_SetHandle3(2);
		}else{
			m_layerNotice.p_Show();
		}
		c_sButton t_btnNoticeOk=bb_std_lang.as(c_sButton.class,m_layerNotice.p_FindByName("notice_btnok",-2,0,0));
		c_sButton t_btnNoticeClose=bb_std_lang.as(c_sButton.class,m_layerNotice.p_FindByName("notice_btnclose",-2,0,0));
		t_btnNoticeOk.m_Tag="10028";
		t_btnNoticeClose.m_Tag="10002";
		return 0;
	}
	/**
	 * Opens the review-setting panel on the second mask as a level-3 panel. Its status text is the
	 * language entry "Guild_RecordEnable" plus m_isrecord, which is rewritten on every open and
	 * after each setting reply.
	 */
	public int p_ShowReviewSettingLayer(){
		if(m_layermask2!=null){
			m_layermask2.p_Show();
		}
		if(m_layerReviewSetting==null){
			m_layerReviewSetting=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerReviewSetting.p_CreateUI2(this,"GuildMain2_1.json","layer_review_setting",this,true);
			m_layerReviewSetting.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerReviewSetting.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerReviewSetting.p_Z2(5.0f);
			m_layerReviewSetting.p_SetHandle3(2);
			c_sButton t_btnReviewSetBtn1=bb_std_lang.as(c_sButton.class,m_layerReviewSetting.p_FindByName("reviewsetting_btn1",-2,0,0));
			c_sButton t_btnReviewSetBtn2=bb_std_lang.as(c_sButton.class,m_layerReviewSetting.p_FindByName("reviewsetting_btn2",-2,0,0));
			t_btnReviewSetBtn1.m_Tag="10026";
			t_btnReviewSetBtn2.m_Tag="10027";
		}else{
			m_layerReviewSetting.p_Show();
		}
		bb_std_lang.as(c_sLabel.class,m_layerReviewSetting.p_FindByName("reviewsetting_text",-2,0,0)).p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Guild_RecordEnable"+String.valueOf(m_guilddata.m_isrecord)));
		return 0;
	}
	/**
	 * Rebuilds the description list from the guild shop config. Each entry's text is split on
	 * "~n", and every piece becomes its own label 30 units below the previous one, starting at the
	 * template label's position.
	 */
	public int p_CreateShopList(){
		p_ClearShopList();
		c_sLayer t_listlayer=bb_std_lang.as(c_sLayer.class,m_layershoplist.p_FindByName("shoplist_listlayer",-2,0,0));
		if(t_listlayer!=null){
			c_Enumerator39 t_=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_ShopDescription.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sShopDescription t_shopdescription=t_.p_NextObject();
				c_sLayer t_layer=(new c_sLayer()).m_sLayer_new();
				t_layer.p_CreateUI2(t_listlayer,"GuildMain2_1.json","layer_shoplistinfo",this,true);
				bb_std_lang.as(c_sLabel.class,t_layer.p_FindByName("shoplistinfo_title",-2,0,0)).p_Text2(t_shopdescription.m_title);
				c_sLabel t_labtext=bb_std_lang.as(c_sLabel.class,t_layer.p_FindByName("shoplistinfo_text",-2,0,0));
				String[] t_tt=bb_std_lang.split(t_shopdescription.m_text,"~n");
				int t_txtheight=(int)t_labtext.p_Y();
				for(int t_i=0;t_i<=bb_std_lang.length(t_tt)-1;t_i=t_i+1){
					c_sLabel t_conttxt=(new c_sLabel()).m_sLabel_new();
					t_conttxt.p_Create9(t_labtext.m__parent,(int)t_labtext.p_X(),t_txtheight,bb_base_scene.g_game.m_fontS,t_tt[t_i],-1,-1);
					t_conttxt.p_SetHandle3(9);
					t_txtheight=t_txtheight+(30);
					// Each extra line grows the entry's height and content height by 30. For
					// example, a text with three pieces adds 90 to both, so the list layer can lay
					// the entries out without overlap.
					t_layer.m__height+=30.0f;
					t_layer.m__contentHeight=t_layer.m__contentHeight+30;
				}
				m_shoplistlayerList.p_AddLast28(t_layer);
			}
		}
		return 0;
	}
	/**
	 * Closes level 2, shows the shop list panel with the first mask tagged 10038, and rebuilds the
	 * descriptions on every open.
	 */
	public int p_ShowShopListLayer(){
		p_CloseLv2Layer();
		if(m_layermask!=null){
			m_layermask.p_Show();
		}
		if(m_maskclick!=null){
			m_maskclick.m_Tag="10038";
		}
		if(m_layershoplist==null){
			m_layershoplist=bb_display.g_Display.p_NewLayer2(this,0);
			m_layershoplist.p_CreateUI2(this,"GuildMain2_1.json","layer_shoplist",this,true);
			m_layershoplist.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layershoplist.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layershoplist.p_Z2(3.0f);
			m_layershoplist.p_SetHandle3(2);
			c_sButton t_btnShopListBtnClose=bb_std_lang.as(c_sButton.class,m_layershoplist.p_FindByName("shoplist_btnclose",-2,0,0));
			t_btnShopListBtnClose.m_Tag="10002";
		}else{
			m_layershoplist.p_Show();
		}
		p_CreateShopList();
		return 0;
	}
	/**
	 * Opens the member detail panel at level 3 for one character id and requests that member's
	 * battle array. The first build also creates a transparent full-screen rectangle inside the
	 * set-post sub-layer, tagged 10018, which closes that sub-layer. Each open writes the id into
	 * the fight, set-post, kick and post-image tags, so the buttons always act on the member last
	 * opened.
	 */
	public int p_ShowMemAttLayer(int t__pid){
		if(m_layermask2!=null){
			m_layermask2.p_Show();
		}
		if(m_layerMemAtt==null){
			m_layerMemAtt=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerMemAtt.p_CreateUI2(this,"GuildMain2_1.json","layer_memberatt",this,true);
			m_layerMemAtt.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerMemAtt.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerMemAtt.p_Z2(5.0f);
			m_layerMemAtt.p_SetHandle3(2);
			m_layerMemAttMask=bb_std_lang.as(c_sLayer.class,m_layerMemAtt.p_FindByName("mematt_layersetclass",-2,0,0));
			m_memattmaskclick=(new c_sRectangle()).m_sRectangle_new();
			m_memattmaskclick.p_Create8(m_layerMemAttMask,0.0f,0.0f,(float)(bb_display.g_Display.p_Width()),(float)(bb_display.g_Display.p_Height()));
			m_memattmaskclick.p_SetColor4(0.0f,0.0f,0.0f);
			m_memattmaskclick.p_Alpha2(0.0f);
			m_memattmaskclick.m_Tag="10018";
			m_memattmaskclick.p_SetTouchable(true,false);
			m_memattmaskclick.p_SetEventDelegate(this,0);
		}else{
			m_layerMemAtt.p_Show();
		}
		// The sub-layer's background is tagged 10038, which p_OnSceneClick ignores, so taps on it
		// do not reach the rectangle underneath and do not close the sub-layer.
		bb_std_lang.as(c_sImage.class,m_layerMemAtt.p_FindByName("mematt_setclassbg",-2,0,0)).m_Tag="10038";
		bb_std_lang.as(c_sButton.class,m_layerMemAtt.p_FindByName("mematt_btnclose",-2,0,0)).m_Tag="10004";
		bb_std_lang.as(c_sButton.class,m_layerMemAtt.p_FindByName("mematt_btnfight",-2,0,0)).m_Tag="10014_"+String.valueOf(t__pid);
		bb_std_lang.as(c_sButton.class,m_layerMemAtt.p_FindByName("mematt_btnsetclass",-2,0,0)).m_Tag="10015_"+String.valueOf(t__pid);
		bb_std_lang.as(c_sButton.class,m_layerMemAtt.p_FindByName("mematt_btnkickout",-2,0,0)).m_Tag="10016_"+String.valueOf(t__pid);
		// Post images 1..3 get tags 10017_<i>_<id>. The click handler sends post i + 1, so image 2
		// appoints post 3.
		for(int t_i=1;t_i<=3;t_i=t_i+1){
			bb_std_lang.as(c_sImage.class,m_layerMemAtt.p_FindByName("mematt_imgsetclass"+String.valueOf(t_i),-2,0,0)).m_Tag="10017_"+String.valueOf(t_i)+"_"+String.valueOf(t__pid);
		}
		p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_SendGuildBattleArray(t__pid);
		return 0;
	}
	/**
	 * Every tap lands here. The tag is split on "_": part 0 picks the branch, and the remaining
	 * parts carry ids or indexes that are parsed as integers after trimming. A tag that matches no
	 * branch, such as 10038, does nothing.
	 */
	public int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
		String t_2=t_tag[0];
		// Close button: leaves the guild scene through p_ChangeScene3(6).
		if(t_2.compareTo("10000")==0){
			p_ChangeScene3(6);
		}else if(t_2.compareTo("10001")==0){
			p_SelectPage(bb_std_lang._StringToInteger(t_tag[1].trim()));
		}else if(t_2.compareTo("10004")==0){
			p_CloseLv3Layer();
		}else if(t_2.compareTo("10002")==0){
			p_CloseLv2Layer();
		}else if(t_2.compareTo("10003")==0){
			p_CloseLv2Layer();
		}else if(t_2.compareTo("10005")==0){
			p_ShowLayerDonation();
		}else if(t_2.compareTo("10006")==0){
			p_ShowMemberLayer();
		}else if(t_2.compareTo("10007")==0){
			p_ShowAddMemberLayer();
		}else if(t_2.compareTo("10008")==0){
			p_ShowSettingLayer();
		}else if(t_2.compareTo("10009")==0){
			p_ShowRecordLayer();
		}else if(t_2.compareTo("10010")==0){
			p_ShowRankLayer();
		}else if(t_2.compareTo("10011")==0){
			// Disband (10011) and exit (10012) only open a two-button confirm box. The box id
			// returns in p_OnUIMessageBox, which sends the request only on OK.
			bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,"确定要解散公会么？",10011,2,"","","");
		}else if(t_2.compareTo("10012")==0){
			bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,"确定要退出公会么？",10012,2,"","","");
		}else if(t_2.compareTo("10013")==0){
			// Tag parts: [1] is the config Id sent to the server, and [2] is the row index used to
			// look up the config and also sent. Gold cost is checked first, so a config with
			// neither gold nor coin does nothing.
			int t_idx=bb_std_lang._StringToInteger(t_tag[2].trim());
			c_PlayerDonateCfg t_doninfo=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_PlayerDonates.p_Get2(t_idx);
			if(t_doninfo!=null&&t_doninfo.m_Gold>0){
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")<t_doninfo.m_Gold){
					bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
				}else{
					p_SetWaitingState(true,true,0.5f);
					bb_base_scene.g_gamenet.p_SendGuildDevote(bb_std_lang._StringToInteger(t_tag[1].trim()),bb_std_lang._StringToInteger(t_tag[2].trim()));
				}
			}else if(t_doninfo!=null&&t_doninfo.m_Coin>0){
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")<t_doninfo.m_Coin){
					// When coin is short, remaining coin purchases are the configured limit minus
					// BuyCoinTimes. Above 0, the buy form opens with a one-entry list holding 1;
					// at 0, a not-enough-coin message shows.
					if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldCoinTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")>0){
						c_List30 t_data=(new c_List30()).m_List_new();
						t_data.p_AddLast30(1);
						bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data,true);
					}else{
						bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_NotEnoughCoin"),false,2000);
					}
				}else{
					p_SetWaitingState(true,true,0.5f);
					bb_base_scene.g_gamenet.p_SendGuildDevote(bb_std_lang._StringToInteger(t_tag[1].trim()),bb_std_lang._StringToInteger(t_tag[2].trim()));
				}
			}
		}else if(t_2.compareTo("10014")==0){
			// The fight request sends the member's id and name without setting a waiting state.
			c_sGuildMemberLayer t_memberlayer=m_memberlayerMap.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
			if(t_memberlayer!=null){
				bb_base_scene.g_gamenet.p_SendGuildFighting(t_memberlayer.m_id,t_memberlayer.m_name);
			}
		}else if(t_2.compareTo("10015")==0){
			p_OpenSetClassLayer();
		}else if(t_2.compareTo("10016")==0){
			c_sGuildMemberLayer t_memberlayer2=m_memberlayerMap.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
			if(t_memberlayer2!=null){
				// A lower post number outranks a higher one, so a kick needs your own post
				// strictly below the target's. For example, post 2 can kick posts 3 and 4 but not
				// 1 or 2. When the check fails nothing happens and no message shows.
				if(m_guilddata.m_post<t_memberlayer2.m_post){
					p_SetWaitingState(true,true,0.5f);
					// The kick sends both the guild-member id from the row and the character id,
					// and p_OnRecvGuildKicking removes the row by the character id.
					bb_base_scene.g_gamenet.p_SendGuildKicking(t_memberlayer2.m_gmember_onlyid,bb_std_lang._StringToInteger(t_tag[1].trim()));
				}
			}
		}else if(t_2.compareTo("10017")==0){
			// Tag parts are [1] image index and [2] character id. The same rank check as kicking
			// applies, and the post sent is the index plus 1.
			c_sGuildMemberLayer t_memberlayer3=m_memberlayerMap.p_Get2(bb_std_lang._StringToInteger(t_tag[2].trim()));
			if(t_memberlayer3!=null){
				if(m_guilddata.m_post<t_memberlayer3.m_post){
					p_SetWaitingState(true,true,0.5f);
					bb_base_scene.g_gamenet.p_SendGuildAppoint(bb_std_lang._StringToInteger(t_tag[2].trim()),bb_std_lang._StringToInteger(t_tag[1].trim())+1);
				}
			}
		}else if(t_2.compareTo("10018")==0){
			p_CloseSetClassLayer();
		}else if(t_2.compareTo("10019")==0){
			// Invites by the typed name when the field is not empty. No waiting state is set and
			// this scene shows no reply handler for it.
			String t_str=bb_std_lang.as(c_sTextfield.class,m_layerAddMember.p_FindByName("addmem_inputname",-2,0,0)).p_Text();
			if(t_str.compareTo("")!=0){
				bb_base_scene.g_gamenet.p_SendGuildInvite(t_str);
			}
		}else if(t_2.compareTo("10020")==0){
			p_ShowReviewLayer();
		}else if(t_2.compareTo("10021")==0){
			p_ShowNoticeLayer();
		}else if(t_2.compareTo("10022")==0){
			p_ShowReviewSettingLayer();
		}else if(t_2.compareTo("10023")==0){
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildRefuse();
		}else if(t_2.compareTo("10024")==0){
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildAgree(bb_std_lang._StringToInteger(t_tag[1].trim()),1);
		}else if(t_2.compareTo("10025")==0){
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildAgree(bb_std_lang._StringToInteger(t_tag[1].trim()),0);
		}else if(t_2.compareTo("10026")==0){
			// 10026 and 10027 send a setting only when it would change the current m_isrecord, so
			// pressing the already-active option sends nothing.
			if(m_guilddata.m_isrecord==0){
				p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildSetting(1);
			}
		}else if(t_2.compareTo("10027")==0){
			if(m_guilddata.m_isrecord==1){
				p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildSetting(0);
			}
		}else if(t_2.compareTo("10028")==0){
			String t_str2=bb_std_lang.as(c_sTextfield.class,m_layerNotice.p_FindByName("notice_input",-2,0,0)).p_Text();
			if(t_str2.compareTo("")!=0){
				p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildUpdate(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildId"),t_str2,1,"");
			}
		}else if(t_2.compareTo("10029")==0){
			// Starts an inline notice edit: saves the label text, hides the label, and shows an
			// emptied input tagged 10030 so p_OnSceneFocus can tell a focus move inside the input
			// from one outside it.
			m_lastnotice=bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_notice",-2,0,0)).p_Text();
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_notice",-2,0,0)).p_Hide();
			c_sTextfield t_noticeInput=bb_std_lang.as(c_sTextfield.class,m_layermain.p_FindByName("guild_noticeinput",-2,0,0));
			t_noticeInput.p_Text2("");
			t_noticeInput.m_Tag="10030";
			t_noticeInput.p_Show();
			m_modifynotice=true;
		}else if(t_2.compareTo("10033")==0){
			p_ShowShopListLayer();
		}else if(t_2.compareTo("10034")==0){
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildPresentEp(bb_std_lang._StringToInteger(t_tag[1].trim()));
		}else if(t_2.compareTo("10035")==0){
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildGetPresentEp();
		}else if(t_2.compareTo("10036")==0){
			p_ShowMemAttLayer(bb_std_lang._StringToInteger(t_tag[1].trim()));
		}else if(t_2.compareTo("10037")==0){
			// A purchase prompt opens only if today's remaining count (buy limit minus bought
			// today) is above 0 and the guild build value covers one unit's price. When the count
			// is used up, nothing happens and no message shows.
			c_sGuildShopItemLayer t_shopitemlayer=m_shopitemlayerMap.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
			if(t_shopitemlayer!=null){
				if(t_shopitemlayer.m_buytime-t_shopitemlayer.m_buytoday>0){
					if(m_guilddata.m_don>=t_shopitemlayer.m_price){
						// The item id is kept in m_lastitemid because the prompt's reply reaches
						// p_UIReceiveMethod, which receives only a quantity.
						m_lastitemid=bb_std_lang._StringToInteger(t_tag[1].trim());
						c_sGuildShopItemLayer t_shopitemlayer2=m_shopitemlayerMap.p_Get2(m_lastitemid);
						c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_shopitemlayer2.m_award,false);
						c_List12 t_data2=(new c_List12()).m_List_new();
						// Prompt data, in order: award id, award type, three fixed values as
						// written, the unit price, today's remaining count and the current build
						// value.
						t_data2.p_AddLast12(String.valueOf(t_awardinfo.m_id));
						t_data2.p_AddLast12(String.valueOf(t_awardinfo.m_type));
						t_data2.p_AddLast12("1");
						t_data2.p_AddLast12("9");
						t_data2.p_AddLast12(String.valueOf(t_shopitemlayer2.m_price));
						t_data2.p_AddLast12(String.valueOf(t_shopitemlayer2.m_buytime-t_shopitemlayer2.m_buytoday));
						t_data2.p_AddLast12("1");
						t_data2.p_AddLast12(String.valueOf(m_guilddata.m_don));
						bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"goumaikuang_1.json",4,true,true,t_data2);
					}else{
						bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Guild/Buy_NotEnough"),false,2000);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sends disband for box 10011 or exit for box 10012, and only when OK was pressed. Both
	 * replies leave the scene on success. Always returns true.
	 */
	public boolean p_OnUIMessageBox(boolean t__isOk,int t__boxId){
		if(t__isOk==true){
			int boxId=t__boxId;
			if(boxId==10011){
				p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildDisband();
			}else if(boxId==10012){
				p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildExit();
			}
		}
		return true;
	}
	/**
	 * Queues the UI description, background image and purchase-prompt description under the name
	 * "guild". p_OnSceneResourceQueueLoaded builds the scene once they are loaded.
	 */
	public int p_OnSceneAddChild(){
		bb_resourcequeue.g_CreateResourceQueue(this,"guild","GuildMain2_1.json,cocos_img/guild_bg.jpg,goumaikuang_1.json",true);
		return 0;
	}
	/**
	 * Scene events are accepted and ignored; all input goes through p_OnSceneClick and
	 * p_OnSceneFocus.
	 */
	public int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		return 0;
	}
	/**
	 * Turns a lifetime total into experience within the current level. It subtracts GuildExps
	 * entries 2, 3, … in turn while the remainder covers the next one. Example: entries 2 = 100
	 * and 3 = 200 with total 250 gives 250 − 100 = 150, and since 150 < 200 the result is 150.
	 */
	public int p_TotalExpToExp(int t__totalexp){
		int t_totalexp=t__totalexp;
		for(int t_i=1;t_i<bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Count();t_i=t_i+1){
			int t_exp=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Get2(t_i+1);
			if(t_totalexp<t_exp){
				break;
			}
			t_totalexp-=t_exp;
		}
		return t_totalexp;
	}
	/**
	 * Counts levels with the same walk as p_TotalExpToExp, starting at level 1. Example: entries 2
	 * = 100 and 3 = 200 with total 250 gives level 2.
	 */
	public int p_TotalExpToLv(int t__totalexp){
		int t_lv=1;
		int t_totalexp=t__totalexp;
		for(int t_i=1;t_i<bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Count();t_i=t_i+1){
			int t_exp=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Get2(t_i+1);
			if(t_totalexp<t_exp){
				break;
			}
			t_totalexp-=t_exp;
			t_lv=t_lv+(1);
			// Caps the level at the entry count of GuildExps when the total covers every listed
			// cost.
			if(t_lv>bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Count()){
				t_lv=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Count();
				break;
			}
		}
		return t_lv;
	}
	/**
	 * Sets up the main page for the player's post, then stores it. The notice label gets tag 10029
	 * and is tappable for posts 1..3. Posts 2..4 turn the disband button into an exit button
	 * tagged 10012. The setting button's visibility and the x positions of the record, rank and
	 * dissolve buttons change only when moving between post 4 and posts 1..3.
	 */
	public int p_SetPost(int t__post){
		c_sLabel t_guildnotice=bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_notice",-2,0,0));
		t_guildnotice.m_Tag="10029";
		c_sButton t_btn=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_setting",-2,0,0));
		// The shift distance is the setting button's normal image width. Record, rank and dissolve
		// move right by that width when it appears and left when it hides. Because the shift
		// depends on the previous post, repeating the same post moves nothing.
		float t_btnwidth=t_btn.m__normalImage.m__width;
		int t_2=t__post;
		if(t_2==1){
			t_guildnotice.p_SetTouchable(true,false);
			if(m_guilddata.m_post==4){
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_setting",-2,0,0)).p_Show();
				c_sButton t_btnRecord=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0)).p_X2(t_btnRecord.p_X()+t_btnwidth);
				c_sButton t_btnRank=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0)).p_X2(t_btnRank.p_X()+t_btnwidth);
				c_sButton t_btnDiss=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).p_X2(t_btnDiss.p_X()+t_btnwidth);
			}
		}else if(t_2==2){
			t_guildnotice.p_SetTouchable(true,false);
			bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).p_Text2("退出公会");
			bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).m_Tag="10012";
			if(m_guilddata.m_post==4){
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_setting",-2,0,0)).p_Show();
				c_sButton t_btnRecord=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0)).p_X2(t_btnRecord.p_X()+t_btnwidth);
				c_sButton t_btnRank=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0)).p_X2(t_btnRank.p_X()+t_btnwidth);
				c_sButton t_btnDiss=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).p_X2(t_btnDiss.p_X()+t_btnwidth);
			}
		}else if(t_2==3){
			t_guildnotice.p_SetTouchable(true,false);
			bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).p_Text2("退出公会");
			bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).m_Tag="10012";
			if(m_guilddata.m_post==4){
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_setting",-2,0,0)).p_Show();
				c_sButton t_btnRecord=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0)).p_X2(t_btnRecord.p_X()+t_btnwidth);
				c_sButton t_btnRank=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0)).p_X2(t_btnRank.p_X()+t_btnwidth);
				c_sButton t_btnDiss=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).p_X2(t_btnDiss.p_X()+t_btnwidth);
			}
		}else if(t_2==4){
			t_guildnotice.p_SetTouchable(false,false);
			bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).p_Text2("退出公会");
			bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).m_Tag="10012";
			if(m_guilddata.m_post!=4){
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_setting",-2,0,0)).p_Hide();
				c_sButton t_btnRecord=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_record",-2,0,0)).p_X2(t_btnRecord.p_X()-t_btnwidth);
				c_sButton t_btnRank=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_rank",-2,0,0)).p_X2(t_btnRank.p_X()-t_btnwidth);
				c_sButton t_btnDiss=bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0));
				bb_std_lang.as(c_sButton.class,m_layermain.p_FindByName("btn_dissolve",-2,0,0)).p_X2(t_btnDiss.p_X()-t_btnwidth);
			}
		}
		// Stored only after the layout changes, so the checks above compare against the previous
		// post.
		m_guilddata.m_post=t__post;
		return 0;
	}
	/**
	 * Fills the main page from the "Guild" array. Positions 0, 1, 2 and 4..12 hold id, name,
	 * lifetime experience, notice, fight value, rank, total donation, member count, capacity, own
	 * post, record flag and build value. On failure it leaves the scene.
	 */
	public int p_OnRecvGuildGet(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			c_JSONArray t_nodesJson=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Guild"));
			m_guilddata.m_id=t_nodesJson.m_values.p_Get2(0).p_ToInt();
			m_guilddata.m_name=t_nodesJson.m_values.p_Get2(1).p_ToString();
			c_JSONDataItem t_totalexp=t_nodesJson.m_values.p_Get2(2);
			// Level and in-level experience are both derived from the lifetime total with the
			// GuildExps table, so they always agree with each other.
			m_guilddata.m_exp=p_TotalExpToExp(t_totalexp.p_ToInt());
			m_guilddata.m_lv=p_TotalExpToLv(t_totalexp.p_ToInt());
			m_guilddata.m_notice=t_nodesJson.m_values.p_Get2(4).p_ToString();
			m_guilddata.m_fightval=t_nodesJson.m_values.p_Get2(5).p_ToInt();
			m_guilddata.m_rank=t_nodesJson.m_values.p_Get2(6).p_ToInt();
			m_guilddata.m_totaldon=t_nodesJson.m_values.p_Get2(7).p_ToInt();
			m_guilddata.m_num=t_nodesJson.m_values.p_Get2(8).p_ToInt();
			m_guilddata.m_maxnum=t_nodesJson.m_values.p_Get2(9).p_ToInt();
			int t_post=t_nodesJson.m_values.p_Get2(10).p_ToInt();
			// p_SetPost runs before the labels are written because the post label below reads the
			// post it stores.
			p_SetPost(t_post);
			m_guilddata.m_isrecord=t_nodesJson.m_values.p_Get2(11).p_ToInt();
			m_guilddata.m_don=t_nodesJson.m_values.p_Get2(12).p_ToInt();
			bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("guildname",-2,0,0)).p_Text2(m_guilddata.m_name);
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_id",-2,0,0)).p_Text2("公会ID:"+String.valueOf(m_guilddata.m_id));
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_fightval",-2,0,0)).p_Text2("总战力:"+String.valueOf(m_guilddata.m_fightval));
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_con",-2,0,0)).p_Text2("公会贡献:"+String.valueOf(m_guilddata.m_totaldon));
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_rank",-2,0,0)).p_Text2("公会排名:"+String.valueOf(m_guilddata.m_rank));
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_num",-2,0,0)).p_Text2("公会人数:"+String.valueOf(m_guilddata.m_num)+"/"+String.valueOf(m_guilddata.m_maxnum));
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_post",-2,0,0)).p_Text2("公会职位:"+p_GetStrByPost(m_guilddata.m_post));
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guildlv",-2,0,0)).p_Text2("Lv."+String.valueOf(m_guilddata.m_lv));
			// An empty notice shows a prefix-only placeholder text. Tapping it starts an edit, and
			// p_OnSceneClick saves whatever the label holds as the text to restore.
			if(m_guilddata.m_notice.compareTo("")==0){
				bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_notice",-2,0,0)).p_Text2("公会会告:");
			}else{
				bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guild_notice",-2,0,0)).p_Text2(m_guilddata.m_notice);
			}
			int t_lvexp=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Get2(m_guilddata.m_lv+1);
			// The progress is experience divided by the next level's entry. Example: 40 of 100
			// gives 40%. A zero entry, or experience at or above the entry, gives a full bar.
			if(t_lvexp!=0&&m_guilddata.m_exp<t_lvexp){
				bb_std_lang.as(c_sProgressBar.class,m_layermain.p_FindByName("guildexp_pro",-2,0,0)).p_Progress2(m_guilddata.m_exp*1.0f/(float)(t_lvexp)*100.0f);
			}else{
				bb_std_lang.as(c_sProgressBar.class,m_layermain.p_FindByName("guildexp_pro",-2,0,0)).p_Progress2(100.0f);
			}
			bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guildexp_text",-2,0,0)).p_Text2(String.valueOf(m_guilddata.m_exp)+"/"+String.valueOf(t_lvexp));
			p_SetWaitingState(false,true,0.5f);
		}else{
			p_ChangeScene3(6);
		}
		return 0;
	}
	/**
	 * Adds one shop row from [id, award string, price, buy limit, bought today], skipping awards
	 * of type 7. Nothing happens before the shop layer exists. The buy button's tag 10037_<id>
	 * links back to this row through m_shopitemlayerMap.
	 */
	public int p_CreateGuildShopItem(c_JSONArray t__data){
		if(m_layershop!=null){
			c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t__data.m_values.p_Get2(1).p_ToString(),false);
			if(t_awardinfo.m_type!=7){
				c_sLayer t_shoplistlayer=bb_std_lang.as(c_sLayer.class,m_layershop.p_FindByName("shop_listlayer",-2,0,0));
				c_sGuildShopItemLayer t_shopitemlayer=(new c_sGuildShopItemLayer()).m_sGuildShopItemLayer_new();
				t_shopitemlayer.p_CreateUI2(t_shoplistlayer,"GuildMain2_1.json","layer_shopitem",this,true);
				t_shopitemlayer.m_id=t__data.m_values.p_Get2(0).p_ToInt();
				t_shopitemlayer.m_award=t__data.m_values.p_Get2(1).p_ToString();
				t_shopitemlayer.m_price=t__data.m_values.p_Get2(2).p_ToInt();
				t_shopitemlayer.m_buytime=t__data.m_values.p_Get2(3).p_ToInt();
				t_shopitemlayer.m_buytoday=t__data.m_values.p_Get2(4).p_ToInt();
				m_shopitemlayerMap.p_Add102(t_shopitemlayer.m_id,t_shopitemlayer);
				m_shopitemlayer_width=(int)(t_shopitemlayer.m__width);
				c_sButton t_btnBuy=bb_std_lang.as(c_sButton.class,t_shopitemlayer.p_FindByName("item_btnbuy",-2,0,0));
				t_btnBuy.m_Tag="10037_"+String.valueOf(t_shopitemlayer.m_id);
				c_sLayer t_iconlayer=bb_std_lang.as(c_sLayer.class,t_shopitemlayer.p_FindByName("item_icon",-2,0,0));
				if(t_iconlayer!=null){
					c_gItem t_icon=(new c_gItem()).m_gItem_new();
					t_icon.p_CreateItem(t_iconlayer,t_awardinfo.m_type,t_awardinfo.m_id,(int)(t_iconlayer.m__width),(int)(t_iconlayer.m__height),t_awardinfo.m_num,false,20,false,false,0,true,false);
				}
				// The item name is coloured by its star value and translated through the language
				// table.
				String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_awardinfo.m_star))+">";
				bb_std_lang.as(c_sLabel.class,t_shopitemlayer.p_FindByName("item_name",-2,0,0)).p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_awardinfo.m_name)+"<CE>");
				bb_std_lang.as(c_sLabel.class,t_shopitemlayer.p_FindByName("item_price",-2,0,0)).p_Text2("现价:"+String.valueOf(t_shopitemlayer.m_price));
				bb_std_lang.as(c_sLabel.class,t_shopitemlayer.p_FindByName("item_num",-2,0,0)).p_Text2("今日还剩"+String.valueOf(t_shopitemlayer.m_buytime-t_shopitemlayer.m_buytoday)+"个");
			}
		}
		return 0;
	}
	/**
	 * On success, replaces every shop row with the "Shops" list, stores the next refresh time and
	 * scrolls the list back to its left end. On failure it returns to page 0. Either way it ends
	 * the waiting state and clears m_isrefresh, so the countdown may request again.
	 */
	public int p_OnRecvGuildRefresh(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			p_ClearShopItemLayerMap();
			// Stores the next refresh time, 0 when the reply has no NextTime. p_OnSceneUpdate
			// counts down from this value and the property's update tick.
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildShopNextTime",t__jsonPkt.p_GetItem3("NextTime",0),0);
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Shops")).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_data=bb_std_lang.as(c_JSONArray.class,t_jsonItem);
				p_CreateGuildShopItem(t_data);
			}
			c_sLayer t_shoplistlayer=bb_std_lang.as(c_sLayer.class,m_layershop.p_FindByName("shop_listlayer",-2,0,0));
			if(t_shoplistlayer!=null){
				t_shoplistlayer.m__xOffset=0.0f;
			}
		}else{
			p_SelectPage(0);
		}
		p_SetWaitingState(false,true,0.5f);
		m_isrefresh=false;
		return 0;
	}
	/**
	 * Rebuilds the whole member list from "Players" and updates the claimable-ep red point and
	 * count from "EpNum". On failure it closes level 2 and so hides the member panel.
	 */
	public int p_OnRecvGuildPlayers(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			p_ClearMemberLayerMap();
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Players")).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_data=bb_std_lang.as(c_JSONArray.class,t_jsonItem);
				p_CreateGuildPlayer(t_data,"");
			}
			m_giveep_count=t__jsonPkt.p_GetItem("EpNum").p_ToInt();
			if(m_giveep_count>0){
				bb_std_lang.as(c_sImage.class,m_layerMember.p_FindByName("member_imgredpoint",-2,0,0)).p_Show();
				bb_std_lang.as(c_sLabel.class,m_layerMember.p_FindByName("member_getep_count",-2,0,0)).p_Text2(String.valueOf(m_giveep_count));
			}else{
				bb_std_lang.as(c_sImage.class,m_layerMember.p_FindByName("member_imgredpoint",-2,0,0)).p_Hide();
			}
		}else{
			p_CloseLv2Layer();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Builds one log line from the language entry "Guild_Record" plus the type number. The name is
	 * wrapped in colour markup, and {val1}/{val2} are filled in. For type 5 both values are post
	 * numbers turned into labels; for example "2" and "4" give the labels p_GetStrByPost returns
	 * for posts 2 and 4.
	 */
	public String p_GetRecordStr(int t__type,String t__name,String t__val1,String t__val2){
		String t_str=bb_base_scene.g_baseCfgInfo.p_GetLang("Guild_Record"+String.valueOf(t__type));
		t_str=bb_std_lang.replace(t_str,"{name}","<C7>"+t__name+"<CE>");
		if(t__type==5){
			t_str=bb_std_lang.replace(t_str,"{val1}",p_GetStrByPost(bb_std_lang._StringToInteger(t__val1.trim())));
			t_str=bb_std_lang.replace(t_str,"{val2}",p_GetStrByPost(bb_std_lang._StringToInteger(t__val2.trim())));
		}else{
			t_str=bb_std_lang.replace(bb_std_lang.replace(t_str,"{val1}",t__val1),"{val2}",t__val2);
		}
		return t_str;
	}
	/**
	 * Adds one log row. Its key and Z are the number of rows already present, so rows keep arrival
	 * order: the first record gets key 0, the next key 1. Nothing happens while the log panel does
	 * not exist.
	 */
	public int p_CreateGuildRecord(c_JSONArray t__data){
		if(m_layerRecord!=null){
			c_sLayer t_recordlistlayer=bb_std_lang.as(c_sLayer.class,m_layerRecord.p_FindByName("record_listlayer",-2,0,0));
			c_sGuildRecordLayer t_recordlayer=(new c_sGuildRecordLayer()).m_sGuildRecordLayer_new();
			t_recordlayer.p_CreateUI2(t_recordlistlayer,"GuildMain2_1.json","layer_recordinfo",this,true);
			t_recordlayer.p_Z2((float)(m_recordlayerMap.p_Count()));
			t_recordlistlayer.p_SetZOrder(0);
			t_recordlayer.m_time=t__data.m_values.p_Get2(0).p_ToString();
			t_recordlayer.m_type=t__data.m_values.p_Get2(1).p_ToInt();
			t_recordlayer.m_name=t__data.m_values.p_Get2(2).p_ToString();
			t_recordlayer.m_para1=t__data.m_values.p_Get2(3).p_ToString();
			t_recordlayer.m_para2=t__data.m_values.p_Get2(4).p_ToString();
			m_recordlayerMap.p_Add100((int)(t_recordlayer.p_Z()),t_recordlayer);
			bb_std_lang.as(c_sLabel.class,t_recordlayer.p_FindByName("recordinfo_time",-2,0,0)).p_Text2(t_recordlayer.m_time);
			bb_std_lang.as(c_sLabel.class,t_recordlayer.p_FindByName("recordinfo_text",-2,0,0)).p_Text2(p_GetRecordStr(t_recordlayer.m_type,t_recordlayer.m_name,t_recordlayer.m_para1,t_recordlayer.m_para2));
		}
		return 0;
	}
	/**
	 * Adds a row for each entry in "GuildLogs". p_ShowRecordLayer has already emptied the old
	 * rows. On failure it closes level 2.
	 */
	public int p_OnRecvGuildGuildLog(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("GuildLogs")).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_data=bb_std_lang.as(c_JSONArray.class,t_jsonItem);
				p_CreateGuildRecord(t_data);
			}
		}else{
			p_CloseLv2Layer();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Adds one ranking row from [id, rank, name, fight value, leader name, members, capacity]. Z
	 * is the rank, so rows are ordered by rank, and a duplicate guild id is discarded. Rank 1
	 * keeps the first background without a number, and other ranks keep the second background and
	 * show their number.
	 */
	public int p_CreateGuildRank(c_JSONArray t__data){
		c_sLayer t_ranklistlayer=bb_std_lang.as(c_sLayer.class,m_layerRank.p_FindByName("rank_listlayer",-2,0,0));
		c_sGuildRankLayer t_ranklayer=(new c_sGuildRankLayer()).m_sGuildRankLayer_new();
		t_ranklayer.p_CreateUI2(t_ranklistlayer,"GuildMain2_1.json","layer_rankinfo",this,true);
		t_ranklayer.m_id=t__data.m_values.p_Get2(0).p_ToInt();
		t_ranklayer.m_rank=t__data.m_values.p_Get2(1).p_ToInt();
		t_ranklayer.m_name=t__data.m_values.p_Get2(2).p_ToString();
		t_ranklayer.m_fightval=t__data.m_values.p_Get2(3).p_ToInt();
		t_ranklayer.m_leadname=t__data.m_values.p_Get2(4).p_ToString();
		t_ranklayer.m_num=t__data.m_values.p_Get2(5).p_ToInt();
		t_ranklayer.m_maxnum=t__data.m_values.p_Get2(6).p_ToInt();
		t_ranklayer.m_vip=0;
		if(m_ranklayerMap.p_Get2(t_ranklayer.m_id)==null){
			m_ranklayerMap.p_Add101(t_ranklayer.m_id,t_ranklayer);
			t_ranklayer.p_Z2((float)(t_ranklayer.m_rank));
			t_ranklistlayer.p_SetZOrder(1);
			if(t_ranklayer.m_rank==1){
				bb_std_lang.as(c_sImage.class,t_ranklayer.p_FindByName("rankinfo_bg2",-2,0,0)).p_Hide();
			}else{
				bb_std_lang.as(c_sImage.class,t_ranklayer.p_FindByName("rankinfo_bg1",-2,0,0)).p_Hide();
				bb_std_lang.as(c_sAtlasLabel.class,t_ranklayer.p_FindByName("rankinfo_rank",-2,0,0)).p_Text2(String.valueOf(t_ranklayer.m_rank));
			}
			if(t_ranklayer.m_vip==0){
				bb_std_lang.as(c_sImage.class,t_ranklayer.p_FindByName("rankinfo_iconvip",-2,0,0)).p_Hide();
			}
			bb_std_lang.as(c_sLabel.class,t_ranklayer.p_FindByName("rankinfo_name",-2,0,0)).p_Text2(t_ranklayer.m_name);
			bb_std_lang.as(c_sAtlasLabel.class,t_ranklayer.p_FindByName("rankinfo_fightval",-2,0,0)).p_Text2(String.valueOf(t_ranklayer.m_fightval));
			bb_std_lang.as(c_sLabel.class,t_ranklayer.p_FindByName("rankinfo_leadname",-2,0,0)).p_Text2("会长:"+t_ranklayer.m_leadname);
			bb_std_lang.as(c_sLabel.class,t_ranklayer.p_FindByName("rankinfo_num",-2,0,0)).p_Text2("("+String.valueOf(t_ranklayer.m_num)+"/"+String.valueOf(t_ranklayer.m_maxnum)+")");
		}else{
			t_ranklayer.p_Discard();
		}
		return 0;
	}
	/**
	 * Adds a row for each entry in "Guilds". Unlike the other list handlers, a failure leaves the
	 * panel open and empty, and the next open asks again because the map is still empty.
	 */
	public int p_OnRecvGuildRank(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Guilds")).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_data=bb_std_lang.as(c_JSONArray.class,t_jsonItem);
				p_CreateGuildRank(t_data);
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * On success, adds the donation config's reward to build value, total donation and in-level
	 * experience, then updates the main and donation panels and hides the donate buttons for the
	 * day. At most one level-up is applied per reply. Example: experience 90 with a next-level
	 * entry of 100 and a reward of 20 gives 110, which becomes level + 1 with 10 left over, and
	 * the bar and text use the entry read before the level changed.
	 */
	public int p_OnRecvGuildDevote(boolean t__issucess,int t__idx){
		if(t__issucess==true){
			c_PlayerDonateCfg t_doninfo=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_PlayerDonates.p_Get2(t__idx);
			if(t_doninfo!=null){
				m_guilddata.m_don+=t_doninfo.m_AwardExp;
				m_guilddata.m_totaldon+=t_doninfo.m_AwardExp;
				m_guilddata.m_exp+=t_doninfo.m_AwardExp;
				int t_lvexp=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Get2(m_guilddata.m_lv+1);
				if(t_lvexp==0){
					bb_std_lang.as(c_sProgressBar.class,m_layermain.p_FindByName("guildexp_pro",-2,0,0)).p_Progress2(100.0f);
				}else if(t_lvexp>0&&m_guilddata.m_exp>=t_lvexp){
					m_guilddata.m_exp-=t_lvexp;
					m_guilddata.m_lv=m_guilddata.m_lv+1;
					bb_std_lang.as(c_sProgressBar.class,m_layermain.p_FindByName("guildexp_pro",-2,0,0)).p_Progress2(m_guilddata.m_exp*1.0f/(float)(t_lvexp)*100.0f);
				}else{
					bb_std_lang.as(c_sProgressBar.class,m_layermain.p_FindByName("guildexp_pro",-2,0,0)).p_Progress2(m_guilddata.m_exp*1.0f/(float)(t_lvexp)*100.0f);
				}
				bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guildlv",-2,0,0)).p_Text2("Lv."+String.valueOf(m_guilddata.m_lv));
				bb_std_lang.as(c_sLabel.class,m_layermain.p_FindByName("guildexp_text",-2,0,0)).p_Text2(String.valueOf(m_guilddata.m_exp)+"/"+String.valueOf(t_lvexp));
				bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_lv",-2,0,0)).p_Text2("Lv."+String.valueOf(m_guilddata.m_lv));
				bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_total",-2,0,0)).p_Text2(String.valueOf(m_guilddata.m_totaldon)+"/"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildExps.p_Get2(m_guilddata.m_lv+1)));
				bb_std_lang.as(c_sLabel.class,m_layerDon.p_FindByName("guilddon_text",-2,0,0)).p_Text2("今天已经捐献过一次了哦~");
				for(int t_i=0;t_i<3;t_i=t_i+1){
					bb_std_lang.as(c_sButton.class,m_layerDon.p_FindByName("guilddon_btn"+String.valueOf(t_i),-2,0,0)).p_Hide();
				}
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * On successful kick, closes level 3 and removes the kicked member's row by character id; an
	 * unknown id is ignored.
	 */
	public int p_OnRecvGuildKicking(boolean t__issucess,int t__pid){
		if(t__issucess==true){
			p_CloseLv3Layer();
			c_sGuildMemberLayer t_memberlayer=m_memberlayerMap.p_Get2(t__pid);
			if(t_memberlayer!=null){
				m_memberlayerMap.p_Remove6(t__pid);
				t_memberlayer.p_Discard();
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Highlights the member's post among images 1..3 by showing "mematt_imgclass" for index post −
	 * 1 and the tappable "mematt_imgsetclass" for the other two. Example: post 3 highlights image
	 * 2. Posts outside 2..4 leave the images as they were.
	 */
	public int p_SelectClass(int t__class){
		if(t__class<2||t__class>4){
			return 0;
		}
		for(int t_i=1;t_i<=3;t_i=t_i+1){
			if(t_i==t__class-1){
				bb_std_lang.as(c_sImage.class,m_layerMemAtt.p_FindByName("mematt_imgsetclass"+String.valueOf(t_i),-2,0,0)).p_Hide();
				bb_std_lang.as(c_sImage.class,m_layerMemAtt.p_FindByName("mematt_imgclass"+String.valueOf(t_i),-2,0,0)).p_Show();
			}else{
				bb_std_lang.as(c_sImage.class,m_layerMemAtt.p_FindByName("mematt_imgsetclass"+String.valueOf(t_i),-2,0,0)).p_Show();
				bb_std_lang.as(c_sImage.class,m_layerMemAtt.p_FindByName("mematt_imgclass"+String.valueOf(t_i),-2,0,0)).p_Hide();
			}
		}
		return 0;
	}
	/**
	 * After a successful appoint, updates the row's post, Z and label, the detail panel's post
	 * text and highlighted image, and then re-sorts the member list. An unknown id changes
	 * nothing.
	 */
	public int p_OnRecvGuildAppoint(boolean t__issucess,int t__pid,int t__post){
		if(t__issucess==true){
			c_sGuildMemberLayer t_memberlayer=m_memberlayerMap.p_Get2(t__pid);
			if(t_memberlayer!=null){
				t_memberlayer.m_post=t__post;
				t_memberlayer.p_Z2((float)(t_memberlayer.m_post));
				if(m_layerMember!=null){
					bb_std_lang.as(c_sLabel.class,t_memberlayer.p_FindByName("memberinfo_class",-2,0,0)).p_Text2(p_GetStrByPost(t_memberlayer.m_post));
				}
				if(m_layerMemAtt!=null){
					bb_std_lang.as(c_sLabel.class,m_layerMemAtt.p_FindByName("mematt_class",-2,0,0)).p_Text2(p_GetStrByPost(t_memberlayer.m_post));
				}
				p_SelectClass(t_memberlayer.m_post);
				c_sLayer t_memberlistlayer=bb_std_lang.as(c_sLayer.class,m_layerMember.p_FindByName("member_listlayer",-2,0,0));
				t_memberlistlayer.p_SetZOrder(1);
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Adds a review row for each entry in "Applies", holding [name, level, fight value, time,
	 * applicant id]. A "T" in the time is replaced by a space. Accept and reject buttons are
	 * tagged 10024_<id> and 10025_<id>. On failure it closes level 2.
	 */
	public int p_OnRecvGuildApplyLog(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Applies")).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_data=bb_std_lang.as(c_JSONArray.class,t_jsonItem);
				c_sLayer t_reviewlistlayer=bb_std_lang.as(c_sLayer.class,m_layerReview.p_FindByName("review_listlayer",-2,0,0));
				c_sGuildReviewLayer t_reviewlayer=(new c_sGuildReviewLayer()).m_sGuildReviewLayer_new();
				t_reviewlayer.p_CreateUI2(t_reviewlistlayer,"GuildMain2_1.json","layer_reviewinfo",this,true);
				t_reviewlayer.m_name=t_data.m_values.p_Get2(0).p_ToString();
				t_reviewlayer.m_lv=t_data.m_values.p_Get2(1).p_ToInt();
				t_reviewlayer.m_fightval=t_data.m_values.p_Get2(2).p_ToInt();
				t_reviewlayer.m_time=t_data.m_values.p_Get2(3).p_ToString();
				t_reviewlayer.m_id=t_data.m_values.p_Get2(4).p_ToInt();
				t_reviewlayer.m_time=bb_std_lang.replace(t_reviewlayer.m_time,"T"," ");
				m_reviewlayerMap.p_Add99(t_reviewlayer.m_id,t_reviewlayer);
				bb_std_lang.as(c_sLabel.class,t_reviewlayer.p_FindByName("reviewinfo_lv",-2,0,0)).p_Text2("Lv."+String.valueOf(t_reviewlayer.m_lv));
				bb_std_lang.as(c_sLabel.class,t_reviewlayer.p_FindByName("reviewinfo_name",-2,0,0)).p_Text2(t_reviewlayer.m_name);
				bb_std_lang.as(c_sLabel.class,t_reviewlayer.p_FindByName("reviewinfo_time",-2,0,0)).p_Text2(t_reviewlayer.m_time);
				bb_std_lang.as(c_sLabel.class,t_reviewlayer.p_FindByName("reviewinfo_fightval",-2,0,0)).p_Text2("战斗力:"+String.valueOf(t_reviewlayer.m_fightval));
				c_sButton t_btnReviewInfoBtnok=bb_std_lang.as(c_sButton.class,t_reviewlayer.p_FindByName("reviewinfo_btnok",-2,0,0));
				c_sButton t_btnReviewInfoBtncancel=bb_std_lang.as(c_sButton.class,t_reviewlayer.p_FindByName("reviewinfo_btncancel",-2,0,0));
				t_btnReviewInfoBtnok.m_Tag="10024_"+String.valueOf(t_reviewlayer.m_id);
				t_btnReviewInfoBtncancel.m_Tag="10025_"+String.valueOf(t_reviewlayer.m_id);
			}
		}else{
			p_CloseLv2Layer();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * On success of the reject-all request, discards every review row; the panel stays open and
	 * empty.
	 */
	public int p_OnRecvGuildRefuse(boolean t__issucess){
		if(t__issucess==true){
			p_ClearReviewLayerMap();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * After an accept (type 1) or reject (type 0) succeeds, removes that applicant's row. For an
	 * accept it also adds the new member from the reply's "Player" array, which does nothing while
	 * the member panel has not been built.
	 */
	public int p_OnRecvGuildAgree(boolean t__issucess,int t__aid,int t__type,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			c_sGuildReviewLayer t_reviewlayer=m_reviewlayerMap.p_Get2(t__aid);
			if(t_reviewlayer!=null){
				t_reviewlayer.p_Discard();
				m_reviewlayerMap.p_Remove6(t__aid);
			}
			if(t__type==1){
				c_JSONArray t_nodesJson=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Player"));
				p_CreateGuildPlayer(t_nodesJson,"");
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Stores the new record setting and rewrites the review-setting status text from the language
	 * table.
	 */
	public int p_OnRecvGuildSetting(boolean t__issucess,int t__tid){
		if(t__issucess==true){
			m_guilddata.m_isrecord=t__tid;
			bb_std_lang.as(c_sLabel.class,m_layerReviewSetting.p_FindByName("reviewsetting_text",-2,0,0)).p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Guild_RecordEnable"+String.valueOf(m_guilddata.m_isrecord)));
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * After a successful ep gift, marks the member as given and hides the row's give button, so it
	 * cannot be sent twice from this list.
	 */
	public int p_OnRecvGuildPresentEp(boolean t__issucess,int t__pid){
		if(t__issucess==true){
			c_sGuildMemberLayer t_memberlayer=m_memberlayerMap.p_Get2(t__pid);
			t_memberlayer.m_epgived=1;
			bb_std_lang.as(c_sButton.class,t_memberlayer.p_FindByName("memberinfo_btngiveep",-2,0,0)).p_Hide();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Lowers the claimable count by the amount just claimed. Example: 5 pending and 2 claimed
	 * leaves 3 with the red point still shown; 7 claimed sets the count to 0 and hides the red
	 * point.
	 */
	public int p_OnRecvGuildGetPresentEp(boolean t__issucess,int t__epnum){
		if(t__issucess==true){
			m_giveep_count=m_giveep_count-t__epnum;
			if(m_giveep_count>0){
				bb_std_lang.as(c_sImage.class,m_layerMember.p_FindByName("member_imgredpoint",-2,0,0)).p_Show();
				bb_std_lang.as(c_sLabel.class,m_layerMember.p_FindByName("member_getep_count",-2,0,0)).p_Text2(String.valueOf(m_giveep_count));
			}else{
				m_giveep_count=0;
				bb_std_lang.as(c_sImage.class,m_layerMember.p_FindByName("member_imgredpoint",-2,0,0)).p_Hide();
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Fills the detail panel's nine hero slots from the "Arry" array after discarding the previous
	 * heroes. A slot with a positive hero id gets a shadow and a sprite playing "stand" in a loop;
	 * a model file name from the hero config becomes "hero_ani/<name>.json". Slots with id 0 or
	 * less stay empty.
	 */
	public int p_CreateArray(c_JSONObject t__data){
		p_ClearArray();
		int t_i=0;
		c_JSONArray t_nodesJson=bb_std_lang.as(c_JSONArray.class,t__data.p_GetItem("Arry"));
		for(t_i=0;t_i<9;t_i=t_i+1){
			c_sLayer t_herolayer=bb_std_lang.as(c_sLayer.class,m_layerMemAtt.p_FindByName("mematt_layerhero"+String.valueOf(t_i),-2,0,0));
			c_JSONDataItem t_heroid=t_nodesJson.m_values.p_Get2(t_i);
			if(t_heroid.p_ToInt()>0){
				if(t_herolayer!=null){
					c_sImage t_shadow=(new c_sImage()).m_sImage_new();
					t_shadow.p_Create5(t_herolayer,0,0,bb_base_scene.g_baseRes.m_imgRes,"shadow",0,false);
					m_arrayimg.p_AddLast38(t_shadow);
					String t_heromodel="hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_heroid.p_ToInt()).m_model)+".json";
					c_sSprite t_heroani=(new c_sSprite()).m_sSprite_new();
					t_heroani.p_Create10(t_herolayer,0,0,t_heromodel,"","");
					t_heroani.p_SetAction("stand",true);
					m_arraysprite.p_AddLast39(t_heroani);
				}
			}
		}
		return 0;
	}
	/**
	 * On success, fills the detail panel's name, level and post, then the nine hero slots, when
	 * both the member row and the panel exist. On failure it closes level 2 and so the detail
	 * panel too.
	 */
	public int p_OnRecvGuildBattleArray(boolean t__issucess,int t__pid,c_JSONObject t__jsonPkt){
		if(t__issucess==true){
			c_sGuildMemberLayer t_memberlayer=m_memberlayerMap.p_Get2(t__pid);
			if(t_memberlayer!=null){
				if(m_layerMemAtt!=null){
					bb_std_lang.as(c_sLabel.class,m_layerMemAtt.p_FindByName("mematt_name",-2,0,0)).p_Text2(t_memberlayer.m_name);
					bb_std_lang.as(c_sLabel.class,m_layerMemAtt.p_FindByName("mematt_lv",-2,0,0)).p_Text2("Lv."+String.valueOf(t_memberlayer.m_lv));
					bb_std_lang.as(c_sLabel.class,m_layerMemAtt.p_FindByName("mematt_class",-2,0,0)).p_Text2(p_GetStrByPost(t_memberlayer.m_post));
					p_SelectClass(t_memberlayer.m_post);
					p_CreateArray(t__jsonPkt);
				}
			}
		}else{
			p_CloseLv2Layer();
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * On success the scene is left; otherwise only the waiting state is cleared. The exit handler
	 * below follows the same pattern.
	 */
	public int p_OnRecvGuildDisband(boolean t__issucess){
		if(t__issucess==true){
			p_ChangeScene3(6);
		}else{
			p_SetWaitingState(false,true,0.5f);
		}
		return 0;
	}
	public int p_OnRecvGuildExit(boolean t__issucess){
		if(t__issucess==true){
			p_ChangeScene3(6);
		}else{
			p_SetWaitingState(false,true,0.5f);
		}
		return 0;
	}
	/**
	 * Receives the purchase prompt's reply. Its first entry is the quantity, which is sent
	 * together with the item saved in m_lastitemid.
	 */
	public int p_UIReceiveMethod(c_List12 t_data){
		int t_num=bb_std_lang._StringToInteger(t_data.p_Get2(0).trim());
		p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_SendGuildBuy(m_lastitemid,t_num);
		return 0;
	}
	/**
	 * After a successful purchase, adds the quantity to the row's bought-today count and takes
	 * price × quantity from the build value. Example: price 50 and quantity 3 remove 150. The
	 * shop's build-value label and the row's remaining count are rewritten to match.
	 */
	public int p_OnRecvGuildBuy(boolean t__issucess,int t__sid,int t__num){
		if(t__issucess==true){
			c_sGuildShopItemLayer t_shopitemlayer=m_shopitemlayerMap.p_Get2(t__sid);
			t_shopitemlayer.m_buytoday+=t__num;
			m_guilddata.m_don-=t_shopitemlayer.m_price*t__num;
			bb_std_lang.as(c_sLabel.class,m_layershop.p_FindByName("shop_buildval",-2,0,0)).p_Text2(String.valueOf(m_guilddata.m_don));
			bb_std_lang.as(c_sLabel.class,t_shopitemlayer.p_FindByName("item_num",-2,0,0)).p_Text2("今日还剩"+String.valueOf(t_shopitemlayer.m_buytime-t_shopitemlayer.m_buytoday)+"个");
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
}
