/*
 * Keeps at most one cached alert per alert type in m_alert_info.m_alert_map and lets only one stay
 * open. p_CreateAlert reuses the cached alert of that type or builds types 1, 2, 4 or 5, and then
 * p_ShowAlert discards every other cached alert and refreshes the chosen one. p_CloseAlertByValue
 * and p_CloseAlertByType discard an alert and drop it from the map, while p_RemoveAlertByType
 * drops it without discarding.
 */
package com.jalmeno.mjdld;

class c_gPopupManager
{
	c_gAlertGlobal m_alert_info=(new c_gAlertGlobal()).m_gAlertGlobal_new();
	//创建一个弹出
	public final int p_CreateAlert( c_sObject _parent,String _uiName,int _alert_type,boolean _hasMask,boolean _hasColor,c_List12 _alert_data)
	{
		//首先从表中寻找是否存在对应的 如果存在就直接取而且显示界面
		c_gBaseAlert t_node=this.m_alert_info.m_alert_map.p_Get2(_alert_type);
		if(t_node!=null)
		{
			//存在
			t_node.p_Show();
			// A reused alert is moved under the new parent and given the new data; p_ShowAlert
			// then refreshes it.
			t_node.p_Parent2(_parent);
			//更新数据
			t_node.m_alert_data=_alert_data;
			//显示弹出框
			this.p_ShowAlert(_alert_type);
		}else{
			//表中没有就创建
			t_node=null;
			int t_1=_alert_type;
			if(t_1==1)
			{
				//弹出售卖确定框
				t_node=(new c_gSaleSureAlert()).m_gSaleSureAlert_new();
			}else{
				if(t_1==2)
				{
					//选择指定数量的提示框
					t_node=(new c_gSelectCountAlert()).m_gSelectCountAlert_new();
				}else{
					if(t_1==4)
					{
						//购买对应的数量
						t_node =(new c_gBuyCountAlert()).m_gBuyCountAlert_new();
					}else{
						if(t_1==5)
						{
							//使用对应的数量
							t_node =(new c_gUseCountAlert()).m_gUseCountAlert_new();
						}
					}
				}
			}
			// Other types create nothing, and the call returns without closing any open alert.
			if(t_node==null)
			{
				return 0;
			}
			// A high Z keeps the alert drawn above the rest of the scene.
			t_node.p_Z2(9999.0f);
			//添加到表中去
			this.m_alert_info.m_alert_map.p_Add58(_alert_type,t_node);
			//创建UI
			t_node.p_CreateAlert(_parent,_uiName,_alert_type,_hasMask,_hasColor,_alert_data);
			//并且显示该弹出框 关闭其他弹出框
			this.p_ShowAlert(_alert_type);
		}
		return 0;
	}
	//根据值直接关闭 对应的值
	public final int p_CloseAlertByValue( c_gBaseAlert alert)
	{
		// Removes by the alert's own type, so the alert's m_alert_type must match its map key.
		this.m_alert_info.m_alert_map.p_Remove6(alert.m_alert_type);
		//清理这个节点对应的对象
		alert.p_Discard();
		return 0;
	}
	//显示对应的弹出框
	public final int p_ShowAlert( int alert_type)
	{
		c_gBaseAlert t_target_alert=this.m_alert_info.m_alert_map.p_Get2(alert_type);
		// Every cached alert other than the target is removed and discarded, so after this only
		// the target stays in the map.
		c_ValueEnumerator23 t_=this.m_alert_info.m_alert_map.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gBaseAlert t_alert=t_.p_NextObject();
			if(t_alert!=t_target_alert)
			{
				//关闭其他的对应的值
				this.p_CloseAlertByValue(t_alert);
			}
		}
		//显示自己 并且刷新对应的界面
		t_target_alert.p_RefreshAlert();
		return 0;
	}
	//根据类型关闭 对应的值
	public final int p_CloseAlertByType(int alert_type)
	{
		c_gBaseAlert t_alert=this.m_alert_info.m_alert_map.p_Get2(alert_type);
		if(t_alert!=null){
			//在这里清理缓存的对象
			this.m_alert_info.m_alert_map.p_Remove6(alert_type);
			//清理这个节点对应的对象
			t_alert.p_Discard();
		}
		return 0;
	}
	//移除对应的类型提示框
	public final int p_RemoveAlertByType( int alert_type)
	{
		//查找这个节点
		this.m_alert_info.m_alert_map.p_Get2(alert_type);
		//移除这个对应的值 这里是缓存清理
		this.m_alert_info.m_alert_map.p_Remove6(alert_type);
		return 0;
	}
	public final c_gPopupManager m_gPopupManager_new()
	{
		return this;
	}
}
