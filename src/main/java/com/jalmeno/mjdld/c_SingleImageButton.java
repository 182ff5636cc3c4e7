/*
 * A touchable button made from one sprite-sheet frame that shows either a boss icon or its number
 * as digit images. CreateSingleButton builds the children and chooses between icon and digits from
 * the level config. Enable2 greys or restores the frame, icon and digits and toggles touch, and
 * focus changes scale the frame by type.
 */
package com.jalmeno.mjdld;

class c_SingleImageButton extends c_sGroup{
	c_sSpriteSheet m_sheet=null;
	String m_groupname="";
	int m_type=-1;
	int m_chapterid=0;
	c_List38 m_image_number_group=null;
	c_sImage m_img=null;
	c_sGroup m_text_group=null;
	c_sImage m_bossicon=null;
	boolean m_enable=true;
	public final c_SingleImageButton m_SingleImageButton_new(){
		super.m_sGroup_new();
		return this;
	}
	/**
	 * t_text must be a decimal number of at least one digit. It selects the level config keyed
	 * chapter*100 + number, so chapter 3 with "7" reads key 307, and NumberText reads the last
	 * digit image after its loop.
	 */
	public final c_SingleImageButton p_CreateSingleButton(c_sObject t_father,c_sSpriteSheet t_sheet,String t_groupname,String t_text,int t_frame,int t_type,int t_chapterid){
		super.p_Parent2(t_father);
		this.m_sheet=t_sheet;
		this.m_groupname=t_groupname;
		this.m_type=t_type;
		this.m_chapterid=t_chapterid;
		this.m_image_number_group=(new c_List38()).m_List_new();
		this.m_img=(new c_sImage()).m_sImage_new();
		this.m_img.p_Create5(this,0,0,this.m_sheet,this.m_groupname,t_frame,false);
		this.m_img.p_PercentX2(50.0f);
		this.m_img.p_PercentY2(50.0f);
		// The button takes the size of its frame image.
		this.p_SetSize((int)this.m_img.p_Width(),(int)this.m_img.p_Height());
		this.p_SetTouchable(true,false);
		this.m_text_group=(new c_sGroup()).m_sGroup_new();
		this.m_text_group.p_Create12(this,0,0);
		c_sChapter t_chpterCfg=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(this.m_chapterid);
		c_sNormalLevel t_levelCfg=t_chpterCfg.m_normal.p_Get2(this.m_chapterid*100+bb_std_lang._StringToInteger(t_text.trim()));
		if(t_levelCfg.m_icon>0){
			this.m_bossicon=(new c_sImage()).m_sImage_new();
			this.m_bossicon.p_Create2(this,(int)(this.m_img.p_Width()/2.0f),(int)(this.m_img.p_Height()/2.0f),bb_base_scene.g_basePublic.p_GetFaceFile(t_levelCfg.m_icon));
		}else{
			p_NumberText(t_text);
		}
		return this;
	}
	public final boolean p_Enable(){
		return this.m_enable;
	}
	public final void p_Enable2(boolean t_enable){
		this.m_enable=t_enable;
		if(t_enable){
			this.m_img.p_SetColor4(1.0f,1.0f,1.0f);
			if(this.m_bossicon!=null){
				this.m_bossicon.p_SetColor4(1.0f,1.0f,1.0f);
			}
			this.p_SetTouchable(true,false);
		}else{
			this.m_img.p_SetColor4(0.5f,0.5f,0.5f);
			if(this.m_bossicon!=null){
				this.m_bossicon.p_SetColor4(0.5f,0.5f,0.5f);
			}
			// A disabled button gives up focus if it holds it.
			if(bb_display.g_Display.p_Focus()==(c_sObject)this){
				bb_display.g_Display.p_Focus2(null);
			}
			this.p_SetTouchable(false,false);
		}
		this.p_TextEnable(t_enable);
	}
	public final int p_NumberText(String t_text){
		c_sImage t_img=null;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			t_img=(new c_sImage()).m_sImage_new();
			// Each character picks frame charAt - 48 from the "copy_num" group, so '0' to '9' map
			// to frames 0 to 9.
			t_img.p_Create5(this.m_text_group,0,0,this.m_sheet,"copy_num",(int)t_text.charAt(t_i)-48,false);
			// Digits are spaced 3 pixels closer than their width, so with a width of 20 they sit
			// at x 0, 17 and 34.
			t_img.p_X2((float)t_i*(t_img.p_Width()-3.0f));
			t_img.p_SetHandle3(9);
			t_img.p_PercentY2(45.0f);
			this.m_image_number_group.p_AddLast38(t_img);
		}
		this.m_text_group.p_SetSize((int)(t_img.p_Width()*(float)t_text.length()),(int)t_img.p_Height());
		this.m_text_group.p_SetHandle3(1);
		this.m_text_group.p_PercentX2(50.0f);
		this.m_text_group.p_PercentY2(50.0f);
		return 0;
	}
	public final void p_OnDiscard(){
		if(this.m_bossicon!=null){
			this.m_bossicon.p_Discard();
			this.m_bossicon=null;
		}
		if(this.m_img!=null){
			this.m_img.p_Discard();
			this.m_img=null;
		}
		if(this.m_image_number_group!=null){
			c_Enumerator29 t_e=this.m_image_number_group.p_ObjectEnumerator();
			while(t_e.p_HasNext()){
				c_sImage t_img=t_e.p_NextObject();
				t_img.p_Discard();
			}
			this.m_image_number_group.p_Clear2();
			this.m_image_number_group=null;
		}
		if(this.m_text_group!=null){
			this.m_text_group.p_Discard();
			this.m_text_group=null;
		}
	}
	/**
	 * Type 0 grows the frame to 1.2 on focus, type 1 shrinks it to 0.8, and other types keep their
	 * scale. OnLostFocus restores 1.0.
	 */
	public final void p_OnFocus(c_sObject t_sender){
		switch(this.m_type){
			case 0:
				this.m_img.p_SetScale(1.2f,1.2f);
				break;
			case 1:
				this.m_img.p_SetScale(0.8f,0.8f);
				break;
			default:
		}
	}
	public final void p_OnLostFocus(c_sObject t_sender){
		this.m_img.p_SetScale(1.0f,1.0f);
	}
	/**
	 * Tints only the digit images; Enable2 tints the frame and boss icon itself.
	 */
	public final int p_TextEnable(boolean t_enable){
		float t_r=.0f;
		float t_g=.0f;
		float t_b=.0f;
		if(t_enable){
			t_r=1.0f;
			t_g=1.0f;
			t_b=1.0f;
		}else{
			t_r=0.5f;
			t_g=0.5f;
			t_b=0.5f;
		}
		c_Enumerator29 t_e=this.m_image_number_group.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_sImage t_img=t_e.p_NextObject();
			t_img.p_SetColor4(t_r,t_g,t_b);
		}
		return 0;
	}
}
