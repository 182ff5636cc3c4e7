/*
 * Shows a boss health bar made of a frame image, a progress bar, a mask image, a name label and an
 * optional head portrait. Health changes set a target percentage, and each update moves the bar
 * toward it by at most one point. A half-transparent black rectangle covers the lost span until
 * the bar reaches the target. p_CreateBossHPBar must run before p_SetMaxHP or any health change,
 * because both use the progress bar it creates.
 */
package com.jalmeno.mjdld;

class c_sBossHPProgressBar extends c_sGroup{
	c_sSpriteSheet m_res=null;
	c_sImage m_imgBossHPBg=null;
	c_sProgressBar m_bossHp=null;
	c_sImage m_imgBossHPMask=null;
	c_sLabel m_textBossName=null;
	int m_maxHP=0;
	int m_hpProgress=1;
	c_sImage m_imgBossHead=null;
	boolean m_isLoadHead=false;
	c_sRectangle m_hprect=null;

	public final c_sBossHPProgressBar m_sBossHPProgressBar_new(){
		super.m_sGroup_new();
		return this;
	}

	/**
	 * Health above the maximum is clamped. With auto change, only the target is set and
	 * p_GradientProgressBar animates the bar; otherwise the bar jumps straight to the target.
	 */
	public final int p_ChangeHpProgress2(int t_hp,boolean t_bautochange){
		if(t_hp>m_maxHP){
			t_hp=m_maxHP;
		}
		if(t_bautochange){
			int t_tempProgress=m_hpProgress;
			// The percentage truncates: a maximum of 300 and hp 200 give 66.
			m_hpProgress=(int)(100.0f/(float)(m_maxHP)*(float)(t_hp));
			// Only a drop of more than one point creates the rectangle. Its width is the lost
			// share of the bar: a width of 200 at 66 percent gives 68.
			if((float)(t_tempProgress-m_hpProgress)>1.0f){
				p_ClearHpRect();
				m_hprect=new c_sRectangle().m_sRectangle_new();
				m_hprect.p_Create8(this,m_bossHp.p_X(),m_bossHp.p_Y(),m_bossHp.m__width-m_bossHp.m__width*(float)(m_hpProgress)/100.0f,m_bossHp.m__height);
				m_hprect.p_Z2(10.0f);
				m_hprect.p_SetHandle3(9);
				m_hprect.p_SetColor4(.0f,.0f,.0f);
				m_hprect.p_Alpha2(0.5f);
				// Puts the mask in front of the new rectangle.
				m_imgBossHPMask.p_ToFront();
			}
		}else{
			m_bossHp.p_Progress2(100.0f/(float)(m_maxHP)*(float)(t_hp));
			m_hpProgress=(int)(m_bossHp.p_Progress());
		}
		return 0;
	}

	public final int p_ClearHpRect(){
		if(m_hprect!=null){
			m_hprect.p_Discard();
			m_hprect=null;
		}
		return 0;
	}

	public final int p_CreateBossHPBar(c_sObject t_pfather,c_sSpriteSheet t_res,int t_px,int t_py){
		m_res=t_res;
		p_Create12(t_pfather,t_px,t_py);
		m_imgBossHPBg=new c_sImage().m_sImage_new();
		m_imgBossHPBg.p_Create5(this,0,0,m_res,"bosskuang",0,false);
		m_bossHp=new c_sProgressBar().m_sProgressBar_new();
		m_bossHp.p_Create5(this,-128,1,m_res,"hp",2,false);
		m_bossHp.p_Style(1);
		m_bossHp.p_SetHandle3(9);
		m_bossHp.p_Z2(10.0f);
		m_imgBossHPMask=new c_sImage().m_sImage_new();
		m_imgBossHPMask.p_Create5(this,-128,1,m_res,"bosskuang",1,false);
		m_imgBossHPMask.p_SetHandle3(9);
		m_imgBossHPMask.p_Z2(12.0f);
		m_textBossName=new c_sLabel().m_sLabel_new();
		m_textBossName.p_Create9(this,45,-22,bb_base_scene.g_game.m_fontL,"",-1,-1);
		m_textBossName.p_Text2(" ");
		m_textBossName.p_SetHandle3(6);
		return 0;
	}

	public final int p_CreateHead(int t_headId){
		if(m_imgBossHead!=null){
			m_imgBossHead.p_Discard();
			m_imgBossHead=null;
		}
		m_imgBossHead=new c_sImage().m_sImage_new();
		// Only the head id modulo 10000 picks the face, so 120005 and 5 give the same file.
		String t_file=bb_base_scene.g_basePublic.p_GetFaceFile(t_headId%10000);
		m_imgBossHead.p_Create2(this,0,0,t_file);
		m_isLoadHead=true;
		return 0;
	}

	/**
	 * Moves one point toward the target, or snaps to it when less than a point away. The loss
	 * rectangle is removed once the bar equals the target.
	 */
	public final int p_GradientProgressBar(){
		if(m_bossHp!=null){
			if(m_bossHp.p_Progress()>(float)(m_hpProgress)){
				if(m_bossHp.p_Progress()-(float)(m_hpProgress)<1.0f){
					m_bossHp.p_Progress2((float)(m_hpProgress));
				}else{
					m_bossHp.p_Progress2(m_bossHp.p_Progress()-1.0f);
				}
				if(m_bossHp.p_Progress()==(float)(m_hpProgress)){
					p_ClearHpRect();
				}
			}else{
				if(m_bossHp.p_Progress()<(float)(m_hpProgress)){
					if((float)(m_hpProgress)-m_bossHp.p_Progress()<1.0f){
						m_bossHp.p_Progress2((float)(m_hpProgress));
					}else{
						m_bossHp.p_Progress2(m_bossHp.p_Progress()+1.0f);
					}
					if(m_bossHp.p_Progress()==(float)(m_hpProgress)){
						p_ClearHpRect();
					}
				}
			}
		}
		return 0;
	}

	public final void p_OnDiscard(){
		if(m_textBossName!=null){
			m_textBossName.p_Discard();
		}
		if(m_imgBossHead!=null){
			m_imgBossHead.p_Discard();
		}
		if(m_imgBossHPMask!=null){
			m_imgBossHPMask.p_Discard();
		}
		if(m_imgBossHPBg!=null){
			m_imgBossHPBg.p_Discard();
		}
		if(m_bossHp!=null){
			m_bossHp.p_Discard();
		}
		p_ClearHpRect();
	}

	/**
	 * The head's position and handle are applied once, after its image loads.
	 */
	public final void p_OnUpdate(){
		p_GradientProgressBar();
		if(m_isLoadHead){
			if(m_imgBossHead!=null){
				if(m_imgBossHead.p_IsLoaded()){
					m_imgBossHead.p_X2(106.0f);
					m_imgBossHead.p_Y2(1.0f);
					m_imgBossHead.p_SetHandle3(1);
					m_isLoadHead=false;
				}
			}
		}
	}

	public final int p_SetBossName(String t_name){
		if(m_textBossName!=null){
			m_textBossName.p_Text2(t_name);
		}
		return 0;
	}

	/**
	 * Resets both the bar and the target to 100.
	 */
	public final int p_SetMaxHP(int t_num){
		m_maxHP=t_num;
		m_bossHp.p_Progress2(100.0f);
		m_hpProgress=100;
		return 0;
	}
}
