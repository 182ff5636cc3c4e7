/*
 * Loads image sheets through the resource cache and adds a reference whether the sheet was found
 * or newly built. It also zero-pads numbers to four digits.
 */
package com.jalmeno.mjdld;

class bb_spritesheet{
	public static c_sImageSheet g_LoadImageSheet(String t_path){
		c_ResourceNode t_node=bb_resource.g_resmanager.p_Find(t_path);
		c_sImageSheet t_newnode=null;
		if(t_node!=null){
			t_node.p_AddRef();
			t_newnode=(c_sImageSheet)bb_std_lang.as(c_sImageSheet.class, t_node);
		}else{
			t_newnode=new c_sImageSheet().m_sImageSheet_new(t_path);
			t_newnode.p_AddRef();
		}
		return t_newnode;
	}
	public static String g_PackNumString(int t_value){
		// For example, 7 gives "0007" and 123 gives "0123"; any value above 999 yields the literal
		// text "null".
		return (t_value>999 ? "null" : (t_value>99 ? "0"+String.valueOf(t_value) : (t_value>9 ? "00"+String.valueOf(t_value) : "000"+String.valueOf(t_value))));
	}
}
