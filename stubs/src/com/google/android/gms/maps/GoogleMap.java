// Stand-in for the Google Maps renderer: keeps what the app adds (markers, circles, camera) and
// lists it as text in the view its SupportMapFragment shows.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.widget.TextView;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<CircleOptions> circles = new ArrayList<CircleOptions>();
	private LatLng cameraTarget;
	private float cameraZoom;
	private OnInfoWindowClickListener infoWindowClickListener;
	private OnMapLongClickListener mapLongClickListener;
	private TextView view;

	GoogleMap() {
	}

	public void clear() {
		markers.clear();
		circles.clear();
		refresh();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		refresh();
		return marker;
	}

	/**
	 * Returns nothing here, unlike the Maps API, where addCircle returns the Circle it drew.
	 */
	public void addCircle(CircleOptions options) {
		circles.add(options);
		refresh();
	}

	public void moveCamera(CameraUpdate update) {
		cameraTarget = update.target;
		cameraZoom = update.zoom;
		refresh();
	}

	/**
	 * Both listeners are only stored and nothing here calls them, whereas the real map calls them
	 * on info window taps and long presses.
	 */
	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapLongClickListener = listener;
	}

	// Getters for tests: what the map shows, and the listeners to simulate a tap or long-press.

	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(markers);
	}

	public List<CircleOptions> getCircles() {
		return Collections.unmodifiableList(circles);
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	public float getCameraZoom() {
		return cameraZoom;
	}

	public OnInfoWindowClickListener getOnInfoWindowClickListener() {
		return infoWindowClickListener;
	}

	public OnMapLongClickListener getOnMapLongClickListener() {
		return mapLongClickListener;
	}

	/** Text listing of everything on the map, as the plain view shows it. */
	public String describe() {
		StringBuilder sb = new StringBuilder();
		for (Marker m : markers) {
			sb.append("Marker: ").append(m.getTitle());
			if (m.getSnippet() != null)
				sb.append(" - ").append(m.getSnippet());
			sb.append(" at ").append(m.getPosition());
			if (m.isInfoWindowShown())
				sb.append(" (info window open)");
			sb.append('\n');
		}
		for (CircleOptions c : circles)
			sb.append("Circle: radius ").append(c.getRadius()).append(" m at ")
					.append(c.getCenter()).append('\n');
		if (cameraTarget != null)
			sb.append("Camera: ").append(cameraTarget).append(" zoom ").append(cameraZoom)
					.append('\n');
		if (sb.length() == 0)
			sb.append("(empty map)");
		return sb.toString();
	}

	void attachView(TextView textView) {
		view = textView;
		refresh();
	}

	private void refresh() {
		if (view != null)
			view.setText(describe());
	}
}
