// Stand-in for the Google Maps model: what a circle to add holds (center, radius in metres, fill).
package com.google.android.gms.maps.model;

public final class CircleOptions {

	private LatLng center;
	private double radius;
	private int fillColor;

	public CircleOptions center(LatLng center) {
		this.center = center;
		return this;
	}

	public CircleOptions radius(double radius) {
		this.radius = radius;
		return this;
	}

	public CircleOptions fillColor(int color) {
		this.fillColor = color;
		return this;
	}

	public LatLng getCenter() {
		return center;
	}

	public double getRadius() {
		return radius;
	}

	public int getFillColor() {
		return fillColor;
	}
}
