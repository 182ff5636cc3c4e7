/*
 * Shows one of two guide screens, chosen by the first value of the form data. Type 0 builds a
 * guide-end screen with three tagged buttons and looping effects. Any other type builds a screen
 * announcing a function, with its text, icon and target taken from level-up award config.
 * p_OnUILoadResource sets m_form_type and queues files. p_UIInit reads m_form_type, so the load
 * step must run first. Clicks decode "prefix_target" tags, and focus events scale widgets whose
 * names start with "guide_btn". p_OnUIDiscard releases whatever either layout created.
 */
package com.jalmeno.mjdld;

class c_gGuideForm extends c_gBaseForm
{
	int m_form_type;
	c_sCocoStudioAnimation m_aniresfile;
	c_sLayer m_layer_bgeffect;
	c_sImage m_btn_goto_copy;
	c_sImage m_btn_goto_recruit;
	c_sImage m_btn_close;
	c_sLayer[] m_layer_effect;
	c_sSprite m_effect_bg;
	c_sSprite[] m_effect_end;
	c_sLayer m_layer_cat;
	c_sLayer m_layer_title;
	c_sLayer m_layer_title_effect;
	c_sButton m_btn_goto;
	c_sLabel m_text_fun;
	c_sImage m_img_title;
	c_sSprite m_effect_title;
	c_sSprite m_ani_cat;
	c_sLayer m_layer_end_text;
	public c_gGuideForm()
	{
		super();
		m_form_type=0;
		m_aniresfile=null;
		m_layer_bgeffect=null;
		m_btn_goto_copy=null;
		m_btn_goto_recruit=null;
		m_btn_close=null;
		m_layer_effect=new c_sLayer[3];
		m_effect_bg=null;
		m_effect_end=new c_sSprite[3];
		m_layer_cat=null;
		m_layer_title=null;
		m_layer_title_effect=null;
		m_btn_goto=null;
		m_text_fun=null;
		m_img_title=null;
		m_effect_title=null;
		m_ani_cat=null;
		m_layer_end_text=null;
	}
	public final c_gGuideForm m_gGuideForm_new()
	{
		super.m_gBaseForm_new();
		return this;
	}
	public final int p_CreateGuideEnd()
	{
		// One animation resource holds both files. The sprites below choose between them by
		// passing "xinshouyindao_ch" or "xinshouyindao_xz" to p_Create11.
		m_aniresfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		m_aniresfile.p_Add3("scene_ani/xinshouyindao_ch.json");
		m_aniresfile.p_Add3("scene_ani/xinshouyindao_xz.json");
		m_ui_layer.p_CreateUI2(this,"GuideMain_1.json","layer_guide_end",this,true);
		// Places the layer at the display centre. A 1280x720 display gives (640, 360).
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		m_ui_layer.p_SetHandle3(2);
		m_layer_bgeffect=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("guide_bgeffect",-2,0,0));
		m_btn_goto_copy=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("guide_btn1",-2,0,0));
		m_btn_goto_recruit=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("guide_btn2",-2,0,0));
		m_btn_close=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("guide_btn3",-2,0,0));
		// The widget names are 1-based (guide_effect1..3), hence t_i+1.
		for(int t_i=0;t_i<3;t_i=t_i+1){
			m_layer_effect[t_i]=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("guide_effect"+String.valueOf(t_i+1),-2,0,0));
		}
		// Tags follow the "prefix_target" form that p_OnUIClick parses. "10000_Instance" goes to
		// system "Instance", and "10001" closes the form.
		m_btn_goto_copy.m_Tag="10000_Instance";
		m_btn_goto_recruit.m_Tag="10000_RecruitHero";
		m_btn_close.m_Tag="10001";
		m_effect_bg=(new c_sSprite()).m_sSprite_new();
		m_effect_bg.p_Create11(m_layer_bgeffect,0,0,m_aniresfile,"xinshouyindao_ch","");
		m_effect_bg.p_SetAction("action",true);
		for(int t_j=0;t_j<3;t_j=t_j+1){
			m_effect_end[t_j]=(new c_sSprite()).m_sSprite_new();
			m_effect_end[t_j].p_Create11(m_layer_effect[t_j],0,0,m_aniresfile,"xinshouyindao_xz","");
			m_effect_end[t_j].p_SetAction("action",true);
		}
		return 0;
	}
	public final int p_CreateGuideOpenFun()
	{
		// Reads the game property "LvUpAward" and uses it as the key into the level-up map. The
		// record's m_goto, m_showmsg and m_icon then feed the button tag, the label text and the
		// title image.
		c_sLvUpAward t_lvupinfo=bb_base_scene.g_baseCfgInfo.m_lvupbylvMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward"));
		m_aniresfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		m_aniresfile.p_Add3("scene_ani/xinshouyindao_g.json");
		m_ui_layer.p_CreateUI2(this,"GuideMain_1.json","layer_open_fun",this,true);
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		m_ui_layer.p_SetHandle3(2);
		m_layer_cat=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("layer_cat",-2,0,0));
		m_layer_title=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("layer_title",-2,0,0));
		m_layer_title_effect=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("layer_title_effect",-2,0,0));
		m_btn_goto=bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_goto",-2,0,0));
		m_text_fun=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("text_fun",-2,0,0));
		// p_OnUIClick passes only the second "_"-separated part on. If m_goto itself contained an
		// underscore, only the text before it would reach p_GoToSystem.
		m_btn_goto.m_Tag="10000_"+t_lvupinfo.m_goto;
		m_text_fun.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_lvupinfo.m_showmsg));
		m_img_title=(new c_sImage()).m_sImage_new();
		// The title frame is the record's icon name plus ".png", taken from GuideMain0.plist.
		m_img_title.p_Create6(m_layer_title,0,0,0,"GuideMain0.plist",t_lvupinfo.m_icon+".png",0,false);
		m_effect_title=(new c_sSprite()).m_sSprite_new();
		m_effect_title.p_Create11(m_layer_title_effect,0,0,m_aniresfile,"xinshouyindao_g","");
		m_effect_title.p_SetHandle3(2);
		m_effect_title.p_SetAction("action",true);
		m_ani_cat=(new c_sSprite()).m_sSprite_new();
		// The cat sprite uses the shared animation resource g_baseRes.m_aniRes. p_OnUIDiscard
		// releases only the sprite, not that resource.
		m_ani_cat.p_Create11(m_layer_cat,0,0,bb_base_scene.g_baseRes.m_aniRes,"x1_xiao_meng_mao","");
		m_ani_cat.p_SetAction("stand",true);
		m_ani_cat.p_SetScale(2.0f,2.0f);
		return 0;
	}
	@Override
	public final int p_UIInit(String t_name)
	{
		p_Show();
		// Form type 0 shows the guide end screen, any other the newly opened function
		if(m_form_type==0){
			p_CreateGuideEnd();
		}else{
			p_CreateGuideOpenFun();
		}
		return 0;
	}
	@Override
	public final int p_OnUILoadResource()
	{
		// Index 0 of the form data selects the layout, and the same value drives p_UIInit later.
		m_form_type=m_form_data.p_Get2(0);
		String t_loadfile="";
		if(m_form_type==0){
			t_loadfile="scene_ani/xinshouyindao_ch.json,scene_ani/xinshouyindao_xz.json";
		}else{
			t_loadfile="scene_ani/xinshouyindao_g.json";
		}
		// GuideMain_1.json is queued for both types. Only the animation files differ by type.
		bb_resourcequeue.g_CreateResourceQueue(this,"guide_form","GuideMain_1.json,"+t_loadfile,true);
		return 0;
	}
	@Override
	public final int p_OnUIUpdate()
	{
		return 0;
	}
	@Override
	public final int p_OnUIClick(c_sObject t_sender)
	{
		// Splitting "10000_RecruitHero" gives ["10000", "RecruitHero"]. The 10000 branch reads
		// t_tag[1], so its tags need a second part. A bare "10001" still works, because that
		// branch reads only t_tag[0].
		String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
		String t_first_tag=t_tag[0];
		if(t_first_tag.compareTo("10000")==0){
			bb_base_scene.g_basePublic.p_GoToSystem(t_tag[1],this);
		}else{
			if(t_first_tag.compareTo("10001")==0){
				bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("guide_form");
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUILostFocus(c_sObject t_sender)
	{
		if(t_sender!=null){
			// Compares the first 9 characters of the name with "guide_btn". Focused buttons grow
			// to 1.1 in p_OnUIFocus and return to 1.0 here.
			if(bb_std_lang.slice(t_sender.m_Name,0,9).compareTo("guide_btn")==0){
				t_sender.p_SetScale(1.0f,1.0f);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIFocus(c_sObject t_sender)
	{
		if(t_sender!=null){
			if(bb_std_lang.slice(t_sender.m_Name,0,9).compareTo("guide_btn")==0){
				t_sender.p_SetScale(1.1f,1.1f);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIDiscard()
	{
		if(m_layer_end_text!=null){
			m_layer_end_text.p_Discard();
			m_layer_end_text=null;
		}
		if(m_effect_bg!=null){
			m_effect_bg.p_Discard();
			m_effect_bg=null;
		}
		// Only one layout is built, so the other layout's fields stay null. The null checks let
		// this single discard path serve both form types.
		for(int t_i=0;t_i<3;t_i=t_i+1){
			if(m_effect_end[t_i]!=null){
				m_effect_end[t_i].p_Discard();
				m_effect_end[t_i]=null;
			}
		}
		if(m_img_title!=null){
			m_img_title.p_Discard();
			m_img_title=null;
		}
		if(m_effect_title!=null){
			m_effect_title.p_Discard();
			m_effect_title=null;
		}
		if(m_ani_cat!=null){
			m_ani_cat.p_Discard();
			m_ani_cat=null;
		}
		// The animation resource is released last, after every sprite created from it has been
		// discarded.
		if(m_aniresfile!=null){
			m_aniresfile.p_Discard();
			m_aniresfile=null;
		}
		return 0;
	}
	@Override
	public final int p_UIClose(int t_type)
	{
		return 0;
	}
	@Override
	public final int p_OnUIChange(c_sObject t_sender)
	{
		return 0;
	}
}
