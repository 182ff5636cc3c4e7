/*
 * Shows a popup with a top-up button and a preview of three configured rewards. p_OnUILoadResource
 * queues the layout, the animation files and the background image. p_UIInit then centres a 960x640
 * layout on the display, adds looping effect sprites behind the background and the button, and
 * fills three reward slots from the comma-separated "FirstAward" config entry. A click on the
 * sender tagged "topup_btn" opens "recharge_form" through the form manager. p_OnUIDiscard releases
 * the icons, effect sprites and animation resources that p_UIInit created, and nulls their fields.
 */
package com.jalmeno.mjdld;

class c_gFirstRechargeForm extends c_gBaseForm
{
	c_sButton m_topup_btn;
	c_sLayer m_topup_btneff;
	c_sLayer m_topup_bg_content;
	c_sLayer m_bg_effect_content;
	c_sCocoStudioAnimation m_effect_resfile;
	c_sCocoStudioAnimation m_btn_resfile;
	c_sSprite m_bg_effect;
	c_sSprite m_btn_effect;
	c_sLayer[] m_reward_item_arr;
	c_sLabel[] m_reward_name_arr;
	c_sCocoStudioAnimation[] m_item_resfile_arr;
	c_sSprite[] m_item_effect_arr;
	c_gItem[] m_reward_icon_arr;
	public c_gFirstRechargeForm()
	{
		super();
		m_topup_btn=null;
		m_topup_btneff=null;
		m_topup_bg_content=null;
		m_bg_effect_content=null;
		m_effect_resfile=null;
		m_btn_resfile=null;
		m_bg_effect=null;
		m_btn_effect=null;
		// These five arrays are indexed together. The loops in p_UIInit and p_OnUIDiscard run to
		// the length of m_reward_item_arr, so every array must keep that same length of 3.
		m_reward_item_arr=new c_sLayer[3];
		m_reward_name_arr=new c_sLabel[3];
		m_item_resfile_arr=new c_sCocoStudioAnimation[3];
		m_item_effect_arr=new c_sSprite[3];
		m_reward_icon_arr=new c_gItem[3];
	}
	public final c_gFirstRechargeForm m_gFirstRechargeForm_new()
	{
		super.m_gBaseForm_new();
		return this;
	}
	@Override
	public final int p_OnUIClick(c_sObject t_sender)
	{
		// Only the top-up button gets this tag, in p_UIInit. Any other sender falls through, and
		// the method returns 0.
		if(t_sender.m_Tag.compareTo("topup_btn")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"recharge_form",-1,-1,28,3,true,false,null,true);
		}
		return 0;
	}
	@Override
	public final int p_OnUIDiscard()
	{
		// Slots can hold null, because an effect and its animation are only created for rewards
		// above star level 3. The null checks also let a second discard, or a discard before
		// p_UIInit, do nothing.
		for(int t_i=0;t_i<bb_std_lang.length(m_reward_item_arr);t_i+=1){
			if(m_reward_icon_arr[t_i]!=null){
				m_reward_icon_arr[t_i].p_Discard();
				m_reward_icon_arr[t_i]=null;
			}
			if(m_item_effect_arr[t_i]!=null){
				m_item_effect_arr[t_i].p_Discard();
				m_item_effect_arr[t_i]=null;
			}
			if(m_item_resfile_arr[t_i]!=null){
				m_item_resfile_arr[t_i].p_Discard();
				m_item_resfile_arr[t_i]=null;
			}
		}
		if(m_bg_effect!=null){
			m_bg_effect.p_Discard();
			m_bg_effect=null;
		}
		if(m_btn_effect!=null){
			m_btn_effect.p_Discard();
			m_btn_effect=null;
		}
		if(m_effect_resfile!=null){
			m_effect_resfile.p_Discard();
			m_effect_resfile=null;
		}
		if(m_btn_resfile!=null){
			m_btn_resfile.p_Discard();
			m_btn_resfile=null;
		}
		return 0;
	}
	@Override
	public final int p_OnUILoadResource()
	{
		bb_resourcequeue.g_CreateResourceQueue(this,"first_recharge_form","shou_chong_jie_mian_1.json,scene_ani/jingjichang_huo.json,scene_ani/lingqu.json,cocos_img/shouchong_bg.jpg,scene_ani/languang1.json,scene_ani/ziguang1.json",true);
		return 0;
	}
	@Override
	public final int p_UIInit(String t_name)
	{
		m_ui_layer.p_CreateUI(this,"shou_chong_jie_mian_1.json",null,true);
		// This offset centres the 960x640 layout. A 1280-wide display gives X = (1280-960)*0.5 =
		// 160. A display smaller than the layout gives a negative offset.
		m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
		m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
		m_topup_btn=bb_std_lang.as(c_sButton.class,p_FindByName("topup_btn",-2,0,0));
		m_closeButton=bb_std_lang.as(c_sButton.class,p_FindByName("topup_closebtn",-2,0,0));
		m_topup_btneff=bb_std_lang.as(c_sLayer.class,p_FindByName("topup_btneff",-2,0,0));
		m_topup_bg_content=bb_std_lang.as(c_sLayer.class,p_FindByName("topup_bg",-2,0,0));
		m_bg_effect_content=bb_std_lang.as(c_sLayer.class,p_FindByName("bg_effect_content",-2,0,0));
		// Each file added to an animation resource here is also listed in the queue built by
		// p_OnUILoadResource.
		m_effect_resfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_effect_resfile.p_Add3("scene_ani/jingjichang_huo.json");
		m_btn_resfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_btn_resfile.p_Add3("scene_ani/lingqu.json");
		m_bg_effect=new c_sSprite().m_sSprite_new();
		m_bg_effect.p_Create11(m_bg_effect_content,0,0,m_effect_resfile,"","");
		m_bg_effect.p_SetAction("action",true);
		// Lifts the background effect by 5% of its container's height.
		m_bg_effect.p_Y2(m_bg_effect_content.p_Height()*0.05f);
		m_bg_effect.p_SetBlend(1);
		m_bg_effect.p_SetScale(1.5f,1.5f);
		m_btn_effect=new c_sSprite().m_sSprite_new();
		m_btn_effect.p_Create11(m_topup_btneff,0,0,m_btn_resfile,"","");
		m_btn_effect.p_SetAction("action",true);
		m_btn_effect.p_SetBlend(1);
		m_btn_effect.p_SetScale(1.6f,1.6f);
		c_sImage t_bg=new c_sImage().m_sImage_new();
		t_bg.p_Create4(m_topup_bg_content,"cocos_img/shouchong_bg.jpg");
		t_bg.p_PercentX2(50.0f);
		t_bg.p_PercentY2(50.0f);
		m_topup_btn.m_Tag="topup_btn";
		// Registers this form as the delegate, so the button's clicks reach p_OnUIClick.
		m_topup_btn.p_SetEventDelegate(this,0);
		// FirstAward must hold at least three comma-separated entries. The loop reads
		// t_award_arr[0..2], and a shorter list throws ArrayIndexOutOfBoundsException.
		String[] t_award_arr=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_firstRechargeMap.p_Get("FirstAward"),",");
		for(int t_i=0;t_i<bb_std_lang.length(m_reward_item_arr);t_i+=1){
			c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_award_arr[t_i],false);
			m_reward_item_arr[t_i]=bb_std_lang.as(c_sLayer.class,p_FindByName("reward_item"+String.valueOf(t_i),-2,0,0));
			m_reward_name_arr[t_i]=bb_std_lang.as(c_sLabel.class,p_FindByName("reward_name"+String.valueOf(t_i),-2,0,0));
			// Rewards above three stars get a glow effect behind the icon
			int t_star_level=t_awardinfo.m_star/10;
			if(t_star_level>3){
				m_item_resfile_arr[t_i]=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
				if(t_star_level==4){
					m_item_resfile_arr[t_i].p_Add3("scene_ani/languang1.json");
				}
				if(t_star_level==5){
					m_item_resfile_arr[t_i].p_Add3("scene_ani/ziguang1.json");
				}
				m_item_effect_arr[t_i]=new c_sSprite().m_sSprite_new();
				m_item_effect_arr[t_i].p_Create11(m_reward_item_arr[t_i],0,0,m_item_resfile_arr[t_i],"","");
				m_item_effect_arr[t_i].p_SetAction("action1",true);
				m_item_effect_arr[t_i].p_SetBlend(1);
				m_item_effect_arr[t_i].p_PercentX2(50.0f);
				m_item_effect_arr[t_i].p_PercentY2(50.0f);
			}
			m_reward_icon_arr[t_i]=new c_gItem().m_gItem_new();
			// Type 8 rewards use a property icon and the fixed colour tag <C1>. Every other type
			// gets a full item icon, with its name coloured by star.
			if(t_awardinfo.m_type==8){
				m_reward_icon_arr[t_i].p_CreatePropertyIcon(m_reward_item_arr[t_i],t_awardinfo.m_name,88,88,10,t_awardinfo.m_num);
				m_reward_name_arr[t_i].p_Text2("<C1>"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_awardinfo.m_name)+"<CE>");
			}else{
				// The star row is drawn only for item types 0, 1 and 3.
				boolean t_showstar=t_awardinfo.m_type==0 || t_awardinfo.m_type==1 || t_awardinfo.m_type==3;
				m_reward_icon_arr[t_i].p_CreateItem(m_reward_item_arr[t_i],t_awardinfo.m_type,t_awardinfo.m_id,88,88,t_awardinfo.m_num,t_showstar,10,false,false,0,true,false);
				// Wraps the star's colour id in the label markup <Cn> ... <CE>. For example,
				// colour id 4 gives "<C4>" + name + "<CE>".
				String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_awardinfo.m_star))+">";
				m_reward_name_arr[t_i].p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_awardinfo.m_name)+"<CE>");
			}
			m_reward_icon_arr[t_i].p_SetHandle3(3);
			m_reward_icon_arr[t_i].p_PercentX2(50.0f);
		}
		// The form is shown only after every widget and effect above has been built.
		p_Show();
		return 0;
	}
}
