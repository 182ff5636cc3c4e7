/*
 * Creates a named resource queue for a scene and creates the scene's queue list on first use. It
 * appends the queue to that list, pushes the file batch, and starts the queue immediately when
 * autostart is set.
 */
package com.jalmeno.mjdld;

class bb_resourcequeue{
	public static c_sResourceQueue g_CreateResourceQueue(c_sScene t_obj,String t_name,String t_list,boolean t_autostart){
		c_sResourceQueue t_node=new c_sResourceQueue().m_sResourceQueue_new();
		t_node.m__parent=t_obj;
		t_node.m__name=t_name;
		t_node.m__start=t_autostart;
		t_node.m__finish=false;
		if(t_obj.m__loadQueueList==null){
			t_obj.m__loadQueueList=new c_List21().m_List_new();
		}
		t_obj.m__loadQueueList.p_AddLast21(t_node);
		t_node.p_PushFileBatch(t_list);
		if(t_node.m__start){
			t_node.p_Start4();
		}
		return t_node;
	}
}
