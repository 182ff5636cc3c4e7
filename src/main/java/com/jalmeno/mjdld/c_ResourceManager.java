/*
 * Tracks resource nodes by path in three places: m__resMap for ready nodes, m__resLoading for
 * nodes still mounting or binding, and m__resDiscard for released nodes that can be reused. p_Find
 * prefixes a relative path, then searches the map, the loading list and the discard list in that
 * order. p_AddImage either reuses a found node or constructs a new image node, and adds a
 * reference in both cases. p_Update, called repeatedly, advances the loading nodes a few steps at
 * a time and moves ready ones into the map.
 */
package com.jalmeno.mjdld;

class c_ResourceManager
{
	String m__remoteURL = "";
	String m__resLevelDir = "";
	c_StringMap m__resMap = (new c_StringMap()).m_StringMap_new();
	c_List m__resLoading = (new c_List()).m_List_new();
	c_List m__resDiscard = (new c_List()).m_List_new();
	int m__resLevel = -1;
	
	public final c_ResourceManager m_ResourceManager_new(){
		return this;
	}
	public final String p_FixPath(String t_path){
		// Paths starting with http are used as given. Other paths get the URL from the shared
		// bb_resource.g_resmanager and the level directory from this instance; at level 1, "a.png"
		// becomes the URL followed by "STD_RES/a.png".
		if(!t_path.startsWith("http")){
			t_path = bb_resource.g_resmanager.m__remoteURL + m__resLevelDir + t_path;
		}
		return t_path;
	}
	public final c_ResourceNode p__Find(String t_path){
		c_ResourceNode t_node = null;
		if(!m__resMap.p_IsEmpty()){
			c_Node t_wrapper = m__resMap.p_FindNode(t_path);
			if(t_wrapper!=null){
				t_node = t_wrapper.m_value;
			}
		}
		return t_node;
	}
	public final c_ResourceNode p__FindLoadingList(String t_path){
		c_ResourceNode t_node = null;
		if(!m__resLoading.p_IsEmpty()){
			for(c_Node2 t_wrapper=m__resLoading.p__Begin();t_wrapper!=null;t_wrapper=t_wrapper.p__Next()){
				// Matches the exact string, and the first match wins.
				if(t_wrapper.m__data.m__path.compareTo(t_path)==0){
					t_node = t_wrapper.m__data;
					break;
				}
			}
		}
		return t_node;
	}
	public final c_ResourceNode p__FindDiscardList(String t_path){
		c_ResourceNode t_node = null;
		if(!m__resDiscard.p_IsEmpty()){
			for(c_Node2 t_wrapper=m__resDiscard.p__Begin();t_wrapper!=null;t_wrapper=t_wrapper.p__Next()){
				if(t_wrapper.m__data.m__path.compareTo(t_path)==0){
					t_node = t_wrapper.m__data;
					break;
				}
			}
		}
		return t_node;
	}
	public final c_ResourceNode p_Find(String t_path){
		c_ResourceNode t_node = null;
		t_path = this.p_FixPath(t_path);
		t_node = this.p__Find(t_path);
		if(t_node!=null){
			// A node in the map is expected to be mounted. If it is not, this reports an error and
			// returns null instead of the node.
			if(t_node.p_IsMounted()>0){
				return t_node;
			}else{
				bb_std_lang.error("[ResourceManager::Find] why no mounted in this list? -->" + t_node.m__path);
				return null;
			}
		}else{
			t_node = this.p__FindLoadingList(t_path);
			if(t_node!=null){
				return t_node;
			}else{
				// revive a discarded node by moving it back to the loading list
				t_node = this.p__FindDiscardList(t_path);
				if(t_node!=null){
					m__resDiscard.p_Remove2(t_node);
					m__resLoading.p_AddLast(t_node);
					return t_node;
				}
			}
		}
		return null;
	}
	public final c_ResourceNode_Image p_AddImage(String t_path){
		c_ResourceNode t_node = this.p_Find(t_path);
		if(t_node!=null){
			t_node.p_AddRef();
			return bb_std_lang.as(c_ResourceNode_Image.class, t_node);
		}else{
			c_ResourceNode_Image t_newnode = new c_ResourceNode_Image().m_ResourceNode_Image_new(t_path);
			t_newnode.p_AddRef();
			return t_newnode;
		}
	}
	public final void p_Update(){
		int t__count = 0;
		if(m__resLoading.p_IsEmpty()){
			return;
		}
		// at most three mount or bind steps per update
		c_Enumerator2 t_=m__resLoading.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ResourceNode t_entry=t_.p_NextObject();
			if(t__count>=3){
				return;
			}
			// Moving a ready entry into the map does not count toward the three-step limit.
			if(t_entry.p_IsReady()==1){
				m__resLoading.p_Remove2(t_entry);
				m__resMap.p_Set(t_entry.m__path, t_entry);
			}else if(t_entry.p_IsMounted()<=0){
				t_entry.p_Mount();
				t__count += 1;
			}else if(t_entry.p_IsLoaded()==1){
				t_entry.p_Bind();
				t__count += 1;
			}
		}
		return;
	}
	public final void p_SetResourceLevel(int t_level){
		m__resLevel = t_level;
		int t_ = t_level;
		// Any level other than 0, 1 or 2 selects no subdirectory, while m__resLevel still keeps
		// the raw value.
		if(t_==-1){
			m__resLevelDir = "";
		}else if(t_==0){
			m__resLevelDir = "LOW_RES/";
		}else if(t_==1){
			m__resLevelDir = "STD_RES/";
		}else if(t_==2){
			m__resLevelDir = "HIGH_RES/";
		}else{
			m__resLevelDir = "";
		}
	}
}
