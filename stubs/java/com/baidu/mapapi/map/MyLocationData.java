/* Stand-in for the Baidu map SDK's MyLocationData: the user's own place as the map shows it. */
package com.baidu.mapapi.map;

public class MyLocationData {

	public final double latitude;
	public final double longitude;

	MyLocationData(Builder builder) {
		latitude = builder.latitude;
		longitude = builder.longitude;
	}

	public static class Builder {

		double latitude;
		double longitude;

		/** The stand-in draws nothing, so it has no use for the accuracy or the direction. */
		public Builder accuracy(float accuracy) {
			return this;
		}

		public Builder direction(float direction) {
			return this;
		}

		public Builder latitude(double latitude) {
			this.latitude = latitude;
			return this;
		}

		public Builder longitude(double longitude) {
			this.longitude = longitude;
			return this;
		}

		public MyLocationData build() {
			return new MyLocationData(this);
		}
	}
}
