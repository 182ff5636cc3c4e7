/*
 * Collects player feedback: four checkboxes pick a category and a text field placed in
 * txt_listview holds the message. Init loads the layout, wires the checkboxes, selects category 1
 * and creates the text field; OnUIClick routes by tag, so "btn_send" passes the category and text
 * to the game network and "chk_N" selects N. Discard frees the text field.
 */
package com.jalmeno.mjdld;

class c_gSubmitBugForm extends c_gBaseForm{
	c_sLayer m_listview=null;
	c_sButton m_btn_send=null;
	c_List62 m_chkList=new c_List62().m_List_new();
	/**
	 * Selected category, 1-based, matching the chk_N suffix.
	 */
	int m_selectType=1;
	c_sTextfield m_bugText=null;
	String[] m_txt=bb_std_lang.emptyStringArray;
	public final c_gSubmitBugForm m_gSubmitBugForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	public final int p_OnInitSelect(){
		for(int t_i=1;t_i<=4;t_i=t_i+1){
			c_sCheckBox t_chk=bb_std_lang.as(c_sCheckBox.class,this.p_FindByName("chk_"+String.valueOf(t_i),-2,0,0));
			t_chk.m_Tag="chk_"+String.valueOf(t_i);
			t_chk.p_SetEventDelegate(this,0);
			this.m_chkList.p_AddLast62(t_chk);
			this.p_SelectBugType(1);
		}
		return 0;
	}
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		// Split on "_": "chk_3" gives "chk" and "3"; "btn_send" is matched on its whole tag first.
		this.m_txt=bb_std_lang.split(t_sender.m_Tag,"_");
		if(t_sender.m_Tag.compareTo("btn_send")==0){
			bb_base_scene.g_gamenet.p_SendServiceFeedback(this.m_selectType,this.m_bugText.p_Text());
		}else{
			if(this.m_txt[0].compareTo("chk")==0){
				this.p_SelectBugType(bb_std_lang._StringToInteger(this.m_txt[1].trim()));
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIDiscard(){
		if(this.m_bugText!=null){
			this.m_bugText.p_Discard();
		}
		return 0;
	}
	@Override
	public final int p_OnUIEvent(c_sObject t_sender,int t_eventid){
		return 0;
	}
	@Override
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"submit_bug_form","bug_fankui_1.json",true);
		return 0;
	}
	/**
	 * Counts checkboxes from 1 in insertion order so position N matches chk_N; a type outside 1..4
	 * unchecks all and leaves m_selectType as it was.
	 */
	public final int p_SelectBugType(int t__type){
		c_Enumerator47 t_=this.m_chkList.p_ObjectEnumerator();
		int t_i=1;
		while(t_.p_HasNext()){
			c_sCheckBox t_node=t_.p_NextObject();
			if(t_i==t__type){
				t_node.p_Checked(true);
				this.m_selectType=t__type;
			}else{
				t_node.p_Checked(false);
			}
			t_i=t_i+1;
		}
		return 0;
	}
	@Override
	public final int p_UIInit(String t_name){
		this.m_ui_layer.p_CreateUI2(this,"bug_fankui_1.json","bug_form",this,true);
		this.m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		this.m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		this.m_closeButton=bb_std_lang.as(c_sButton.class,this.p_FindByName("bug_close",-2,0,0));
		this.m_listview=bb_std_lang.as(c_sLayer.class,this.p_FindByName("txt_listview",-2,0,0));
		// Retagged so OnUIClick can recognize the send button.
		this.m_btn_send=bb_std_lang.as(c_sButton.class,this.p_FindByName("Button_12",-2,0,0));
		this.m_btn_send.m_Tag="btn_send";
		this.p_OnInitSelect();
		c_sFont t_fnt=new c_sFont().m_sFont_new2(20,0,0);
		this.m_bugText=new c_sTextfield().m_sTextfield_new();
		// The text field fills the list view's area with a 20-size font.
		this.m_bugText.p_Create7(this.m_listview,0,0,t_fnt,"","",((int)(this.m_listview.p_Width())),((int)(this.m_listview.p_Height())),2,0);
		this.m_bugText.p_SetHandle3(2);
		this.p_Show();
		return 0;
	}
}
