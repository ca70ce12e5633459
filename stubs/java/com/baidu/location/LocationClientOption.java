/* Stand-in for the Baidu location SDK's LocationClientOption: the settings a LocationClient locates with. */
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	boolean openGps;
	boolean needLocationDescribe;

	/** The stand-in has no use for it (nor for the other settings without a field here). */
	public void setLocationMode(LocationMode mode) {
	}

	/** The stand-in hands back the coordinates as the device reports them, whatever the type named here. */
	public void setCoorType(String type) {
	}

	public void setAddrType(String type) {
	}

	/** With GPS open the GPS provider is asked first, else only the network provider. */
	public void setOpenGps(boolean open) {
		openGps = open;
	}

	public void setLocationNotify(boolean notify) {
	}

	/** With it, each fix carries a description of the place (used as the reported address). */
	public void setIsNeedLocationDescribe(boolean need) {
		needLocationDescribe = need;
	}

	public void setIgnoreKillProcess(boolean ignore) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPriority(int priority) {
	}

	public void setProdName(String name) {
	}
}
