/*
 * Plain data holder for one photo album in an album list: name, cover path, folder, item paths, a
 * photo count and a selection flag. count is stored separately and is not derived from items, so
 * callers must keep the two in step.
 */
package com.veltanor.lockwechat.mini.filecrypt;

import java.util.List;

public class AlbumInfo {
	private String name;//相册名称
	private String cover;//相册封面
	private int count;//相册内照片数
	private List<String> items;
	private String folder;//相册文件夹
	private boolean selected=false;//是否选中

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

}
