/*
 * Builds one touchable city building widget from a sprite sheet: the building image, a selected
 * and an unselected label pair, a hidden speech bubble, and either a lock icon or animated
 * effects. p_CreateBuildTips must run first, because the other methods use the images it creates
 * without null checks. p_SetClick2 switches between the two label pairs. p_ShowBuildTalk and
 * p_HideBuildTalk toggle the bubble, and p_OnDiscard releases the children. Whether a building is
 * locked depends on the player's "Lv" game property compared with the level that the open-module
 * or open-api checks return.
 */
package com.jalmeno.mjdld;

//Class c_sBuildTips Extends c_sGroup
class c_sBuildTips extends c_sGroup{
	c_sImage m_imgBuild=null;
	c_sLabel m_buildtalk=null;
	c_sImage m_imgtalkbg=null;
	c_sScene m_form=null;
	c_sSpriteSheet m_res=null;
	c_sCocoStudioAnimation m_anires=null;
	c_Font m_lbFont=null;
	c_sImage m_imgClickBg=null;
	c_sImage m_imgClick=null;
	c_sImage m_imgUnClickBg=null;
	c_sImage m_imgUnClick=null;
	c_sImage m_imgLock=null;
	public final c_sBuildTips m_sBuildTips_new(){
		super.m_sGroup_new();
		return this;
	}
	/**
	 * A building is locked only when its module (an api for 10004) reports a positive required
	 * level above the player's "Lv". A result of 0 or less leaves it unlocked. The comparison is
	 * strict, so with a required level of 15, Lv 12 locks it and Lv 15 does not. 10005 is always
	 * locked. 10000, 10006 to 10008 and any unknown id are never locked.
	 */
	public final boolean p_BuildIsLock(int buildid){
		boolean isLock=false;
		if(buildid==10000){
		}else if(buildid==10001){
			final int lvneed=bb_base_scene.g_basePublic.p_IsOpenModule("Raiders");
			if(lvneed>0){
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lvneed){
					isLock=true;
				}
			}
		}else if(buildid==10002){
			final int lvneed2=bb_base_scene.g_basePublic.p_IsOpenModule("Guild");
			if(lvneed2>0){
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lvneed2){
					isLock=true;
				}
			}
		}else if(buildid==10003){
			final int lvneed3=bb_base_scene.g_basePublic.p_IsOpenModule("Pvp");
			if(lvneed3>0){
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lvneed3){
					isLock=true;
				}
			}
		}else if(buildid==10004){
			final int lvneed4=bb_base_scene.g_basePublic.p_IsOpenApi("Gift/Donate");
			if(lvneed4>0){
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lvneed4){
					isLock=true;
				}
			}
		}else if(buildid==10005){
			isLock=true;
		}else if(buildid==10006){
		}else if(buildid==10007){
		}else if(buildid==10008){
		}else if(buildid==10009){
			final int lvneed5=bb_base_scene.g_basePublic.p_IsOpenModule("Star");
			if(lvneed5>0){
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lvneed5){
					isLock=true;
				}
			}
		}
		return isLock;
	}
	public final int p_CreateBuildEffect2(String effectname,boolean addblend,int z){
		// When no animation resource was passed to p_CreateBuildTips, no effect is made. The new
		// sprite is attached to this group at its origin, and no reference to it is kept.
		if(m_anires!=null){
			c_sSprite res=new c_sSprite().m_sSprite_new();
			res.p_Create11(this,0,0,m_anires,effectname,"");
			res.p_SetAction("action",true);
			res.p_Z2(z);
			if(addblend){
				res.p_SetBlend(1);
			}
		}
		return 0;
	}
	/**
	 * Effects at z 4 sit above the building image at z 2. The second effect for 10007 and 10008 is
	 * placed at z 1, below it. An unknown id adds nothing.
	 */
	public final int p_CreateBuildEffectById(int buildid){
		if(buildid==10000){
			p_CreateBuildEffect2("chuzheng",false,4);
		}else if(buildid==10001){
			p_CreateBuildEffect2("duobao",true,4);
		}else if(buildid==10002){
			p_CreateBuildEffect2("gonghui",true,4);
		}else if(buildid==10003){
			p_CreateBuildEffect2("jingjichang",true,4);
		}else if(buildid==10004){
			p_CreateBuildEffect2("mingjiang",true,4);
		}else if(buildid==10005){
			p_CreateBuildEffect2("ta",false,4);
		}else if(buildid==10006){
			p_CreateBuildEffect2("ronglian",true,4);
		}else if(buildid==10007){
			p_CreateBuildEffect2("dubo_shaizi",false,4);
			p_CreateBuildEffect2("dubo_guang",true,1);
		}else if(buildid==10008){
			p_CreateBuildEffect2("jitan_huo",false,4);
			p_CreateBuildEffect2("jitan_guang",true,1);
		}else if(buildid==10009){
			p_CreateBuildEffect2("zhanxing",true,4);
		}
		return 0;
	}
	//'创建函数
	//Method p_CreateBuildTips:Int(form:c_sScene,pLayer:c_sLayer,res:c_sSpriteSheet,eventid:Int,buildid:Int,anires:c_sCocoStudioAnimation)
	public final int p_CreateBuildTips(c_sScene form,c_sLayer pLayer,c_sSpriteSheet res,int eventid,int buildid,c_sCocoStudioAnimation anires){
		m_form=form;
		m_res=res;
		m_anires=anires;
		// Creates the group at its current position in pLayer before any child attaches to this.
		p_Create12(pLayer,(int)m__x,(int)m__y);
		// The font is created once and reused if this method runs again.
		if(m_lbFont==null){
			m_lbFont=new c_Font().m_Font_new2(20,0,0);
		}
		m_imgBuild=new c_sImage().m_sImage_new();
		m_imgBuild.p_Create5(this,0,0,m_res,"citybuild",buildid,false);
		// Children are placed from the building's size. For a 200x150 image, the labels sit at
		// (100,150) and the bubble at (100,0).
		m_imgBuild.p_X2(m_imgBuild.p_Width()/2.0F);
		m_imgBuild.p_Y2(m_imgBuild.p_Height()/2.0F);
		m_imgBuild.p_Z2(2.0F);
		// Each touchable image carries eventid as its Tag, so the form's delegate can tell which
		// building was touched.
		m_imgBuild.m_Tag=String.valueOf(eventid);
		m_imgBuild.p_SetTouchable(true,false);
		m_imgBuild.p_SetEventDelegate(form,0);
		m_imgClickBg=new c_sImage().m_sImage_new();
		m_imgClickBg.p_Create5(this,(int)(m_imgBuild.p_Width()/2.0F),(int)m_imgBuild.p_Height(),m_res,"citybuildlabel",1,false);
		m_imgClickBg.p_Z2(2.0F);
		m_imgClickBg.m_Tag=String.valueOf(eventid);
		m_imgClickBg.p_SetTouchable(true,false);
		m_imgClickBg.p_SetEventDelegate(form,0);
		m_imgClick=new c_sImage().m_sImage_new();
		m_imgClick.p_Create5(this,(int)(m_imgBuild.p_Width()/2.0F),(int)m_imgBuild.p_Height(),m_res,"citybuildclick",buildid,false);
		m_imgClick.p_Z2(2.0F);
		m_imgUnClickBg=new c_sImage().m_sImage_new();
		m_imgUnClickBg.p_Create5(this,(int)(m_imgBuild.p_Width()/2.0F),(int)m_imgBuild.p_Height(),m_res,"citybuildlabel",0,false);
		m_imgUnClickBg.p_Z2(2.0F);
		m_imgUnClickBg.m_Tag=String.valueOf(eventid);
		m_imgUnClickBg.p_SetTouchable(true,false);
		m_imgUnClickBg.p_SetEventDelegate(form,0);
		m_imgUnClick=new c_sImage().m_sImage_new();
		m_imgUnClick.p_Create5(this,(int)(m_imgBuild.p_Width()/2.0F),(int)m_imgBuild.p_Height(),m_res,"citybuildunclick",buildid,false);
		m_imgUnClick.p_Z2(2.0F);
		m_imgtalkbg=new c_sImage().m_sImage_new();
		m_imgtalkbg.p_Create5(this,(int)(m_imgBuild.p_Width()/2.0F),0,m_res,"buildtalkbg",0,false);
		m_imgtalkbg.p_Z2(5.0F);
		m_imgtalkbg.p_SetHandle3(1);
		m_imgtalkbg.p_Hide();
		m_buildtalk=new c_sLabel().m_sLabel_new();
		// The text box is 80% of the bubble's size, so a 100x50 bubble gives an 80x40 box.
		m_buildtalk.p_Create9(this,(int)(m_imgBuild.p_Width()/2.0F),-5,m_lbFont,"有OO可以XX了哦~",(int)(m_imgtalkbg.p_Width()*0.8F),(int)(m_imgtalkbg.p_Height()*0.8F));
		m_buildtalk.p_Z2(5.0F);
		m_buildtalk.p_SetTextMargin(4);
		m_buildtalk.p_SetRGBColor(85.0F,50.0F,0.0F);
		m_buildtalk.p_SetHandle3(1);
		m_buildtalk.p_Hide();
		// A locked building gets the lock icon at the left edge of the selected label background
		// and no effects.
		if(p_BuildIsLock(eventid)){
			m_imgLock=new c_sImage().m_sImage_new();
			m_imgLock.p_Create5(this,0,0,m_res,"citylock",0,false);
			m_imgLock.p_Z2(3.0F);
			m_imgLock.p_X2(m_imgClickBg.p_X()-m_imgClickBg.p_Width()/2.0F);
			m_imgLock.p_Y2(m_imgClickBg.p_Y());
			m_imgLock.p_SetHandle3(9);
		}else{
			p_CreateBuildEffectById(eventid);
		}
		// Starts in the unselected state, with the unclick pair shown.
		p_SetZOrder(1);
		p_SetClick2(false);
		return 0;
	}
	//'隐藏
	//Method p_HideBuildTalk:Int()
	public final int p_HideBuildTalk(){
		m_imgtalkbg.p_Hide();
		m_buildtalk.p_Hide();
		return 0;
	}
	//'释放
	//Method p_OnDiscard:Void()
	@Override
	public final void p_OnDiscard(){
		// The null checks matter because m_imgLock exists only for locked buildings.
		if(m_buildtalk!=null){
			m_buildtalk.p_Discard();
			m_buildtalk=null;
		}
		if(m_imgtalkbg!=null){
			m_imgtalkbg.p_Discard();
			m_imgtalkbg=null;
		}
		if(m_imgLock!=null){
			m_imgLock.p_Discard();
			m_imgLock=null;
		}
		if(m_imgClick!=null){
			m_imgClick.p_Discard();
		}
		if(m_imgUnClick!=null){
			m_imgUnClick.p_Discard();
		}
		if(m_imgClickBg!=null){
			m_imgClickBg.p_Discard();
		}
		if(m_imgUnClickBg!=null){
			m_imgUnClickBg.p_Discard();
		}
		if(m_imgBuild!=null){
			m_imgBuild.p_Discard();
		}
	}
	//Method p_SetClick2:Int(value:Bool)
	public final int p_SetClick2(boolean value){
		// Selecting enlarges the building to 1.1 scale and shows the click pair in place of the
		// unclick pair.
		if(value){
			m_imgBuild.p_SetScale(1.1F,1.1F);
			m_imgClick.p_Show();
			m_imgClickBg.p_Show();
			m_imgUnClick.p_Hide();
			m_imgUnClickBg.p_Hide();
		}else{
			m_imgBuild.p_SetScale(1.0F,1.0F);
			m_imgClick.p_Hide();
			m_imgClickBg.p_Hide();
			m_imgUnClick.p_Show();
			m_imgUnClickBg.p_Show();
		}
		return 0;
	}
	//'显示
	//Method p_ShowBuildTalk:Int(str:String)
	public final int p_ShowBuildTalk(String str){
		// The text is replaced before the bubble and label are shown.
		m_buildtalk.p_Text2(str);
		m_imgtalkbg.p_Show();
		m_buildtalk.p_Show();
		return 0;
	}
}
