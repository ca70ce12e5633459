package com.ralnetor.hw.presenter.model;

import java.util.ArrayList;

/**
 * 登录、注册、修改资料后服务端返回的用户信息
 */
public class LoginInfoDto extends BaseDto {

	private int uid;
	private String nickName;
	private String avatar;
	private String contactPhone;
	/**
	 * Unlike LocationListDto's locations, this starts null, so check it before iterating.
	 */
	private ArrayList<IntersetDto> interest;

	public int getUid() {
		return uid;
	}

	public String getNickName() {
		return nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public ArrayList<IntersetDto> getInterest() {
		return interest;
	}
}
