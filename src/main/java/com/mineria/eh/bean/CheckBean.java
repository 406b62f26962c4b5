/*
 * Pairs an image string with a selected flag, both set by the constructor and public afterwards.
 */
package com.mineria.eh.bean;

public class CheckBean extends BaseBean {
	
	private static final long serialVersionUID = -655601145528325206L;
	public boolean isSelect;
	public String image;
	
	public CheckBean(String image, boolean isSelect) {
		
		this.image=image;
		this.isSelect=isSelect;
	}

}
