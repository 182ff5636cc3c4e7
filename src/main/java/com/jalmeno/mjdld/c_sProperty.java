/*
 * Key-value data set on top of c_sKVData whose constructor step only names the data "Property" and
 * sets data format 1.
 */
package com.jalmeno.mjdld;

class c_sProperty extends c_sKVData{
	public final c_sProperty m_sProperty_new(){
		super.m_sKVData_new();
		this.m_dataName="Property";
		this.m_dataFormat=1;
		return this;
	}
}
