/* Stand-in for the Baidu location SDK's LocationClientOption: the settings a LocationClient locates with. */
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;
	String coorType;
	String addrType;
	boolean openGps;
	boolean locationNotify;
	boolean needLocationDescribe;
	boolean ignoreKillProcess;
	boolean cacheDisabled;
	int priority;
	String prodName;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	/** The stand-in hands back the coordinates as the device reports them, whatever the type named here. */
	public void setCoorType(String type) {
		coorType = type;
	}

	public void setAddrType(String type) {
		addrType = type;
	}

	/** With GPS open the GPS provider is asked first, else only the network provider. */
	public void setOpenGps(boolean open) {
		openGps = open;
	}

	public void setLocationNotify(boolean notify) {
		locationNotify = notify;
	}

	/** With it, each fix carries a description of the place (used as the reported address). */
	public void setIsNeedLocationDescribe(boolean need) {
		needLocationDescribe = need;
	}

	public void setIgnoreKillProcess(boolean ignore) {
		ignoreKillProcess = ignore;
	}

	public void disableCache(boolean disable) {
		cacheDisabled = disable;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProdName(String name) {
		prodName = name;
	}
}
