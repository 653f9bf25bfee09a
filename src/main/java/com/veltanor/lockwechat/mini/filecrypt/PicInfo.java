/*
 * Serializable holder for one photo's path, title and hidden flag, which starts false; being
 * Serializable lets it travel in Intent extras or Bundles.
 */
package com.veltanor.lockwechat.mini.filecrypt;

import java.io.Serializable;

/**
 * 照片实体类
 */
public class PicInfo implements Serializable{

	private String path;
	private String title;
	private boolean hidden=false;//是否隐藏

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
