/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.GoogleMap), whose host, the
 * Play services app, is missing here (the real map never becomes ready without it). Own code
 * from its callers (UpdateCandidate, UpdateEmployer), called members only: a plain map with no
 * tiles that takes markers and polygons, camera moves (each move is followed by a camera-idle
 * call on the main thread, as a map reports the end of a move) and listeners. Its view (made by
 * MapFragment) draws the markers and polygons around the camera's target; a long press on it
 * reports the point pressed, a tap on a marker shows its info window (markers are not dragged
 * here: the drag listener is kept and never called). The view's content description tells what
 * the map holds, e.g. "Map: 5 markers, 1 polygon".
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host, Polygon.Host {

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private boolean idlePending;
    private OnMapLongClickListener longClickListener;
    private OnMarkerDragListener markerDragListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;
    final Surface view;

    GoogleMap(Context context) {
        view = new Surface(context);
        view.describe();
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        view.invalidate();
        if (!idlePending) {
            idlePending = true;
            main.post(() -> {
                idlePending = false;
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
            });
        }
    }

    /** The stand-in does not animate: the camera is at the new place at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.describe();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        view.describe();
        return polygon;
    }

    /** Removes every marker and polygon. */
    public void clear() {
        markers.clear();
        polygons.clear();
        view.removeAllViews();
        view.describe();
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.describe();
    }

    @Override
    public void removePolygon(Polygon polygon) {
        polygons.remove(polygon);
        view.describe();
    }

    @Override
    public void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        window.setBackgroundColor(0xFFFFFFFF);
        view.removeAllViews();
        float[] p = view.toPoint(marker.getPosition());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Math.max(0, (int) p[0]);
        lp.topMargin = Math.max(0, (int) p[1]);
        view.addView(window, lp);
    }

    /** The map's view: a light plain area on which markers and polygons are drawn. */
    final class Surface extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float touchX = -1, touchY = -1;

        Surface(Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(0xFFE8F0E0);
            setLongClickable(true);
            setClickable(true);
        }

        void describe() {
            setContentDescription("Map: " + markers.size() + (markers.size() == 1 ? " marker, " : " markers, ")
                    + polygons.size() + (polygons.size() == 1 ? " polygon" : " polygons"));
            invalidate();
        }

        /** Pixels per degree at the camera's zoom (256 dp a world at zoom 0). */
        private float scale() {
            return (float) (256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom) / 360);
        }

        float[] toPoint(LatLng ll) {
            return new float[]{getWidth() / 2f + (float) (ll.longitude - target.longitude) * scale(),
                    getHeight() / 2f - (float) (ll.latitude - target.latitude) * scale()};
        }

        LatLng toLatLng(float x, float y) {
            return new LatLng(target.latitude - (y - getHeight() / 2f) / scale(),
                    target.longitude + (x - getWidth() / 2f) / scale());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            return super.onTouchEvent(event);
        }

        @Override
        public boolean performLongClick(float x, float y) {
            touchX = x;
            touchY = y;
            return performLongClick();
        }

        /** A long press reports the point last touched (the centre if none). */
        @Override
        public boolean performLongClick() {
            boolean handled = super.performLongClick();
            if (longClickListener != null) {
                longClickListener.onMapLongClick(touchX < 0 ? target : toLatLng(touchX, touchY));
                return true;
            }
            return handled;
        }

        /** A tap on a marker (within 24 dp) shows its info window. */
        @Override
        public boolean performClick() {
            boolean handled = super.performClick();
            float near = 24 * getResources().getDisplayMetrics().density;
            for (Marker marker : markers) {
                float[] p = toPoint(marker.getPosition());
                if (Math.abs(p[0] - touchX) < near && Math.abs(p[1] - touchY) < near) {
                    marker.showInfoWindow();
                    return true;
                }
            }
            return handled;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Polygon polygon : polygons) {
                Path path = new Path();
                for (int i = 0; i < polygon.points.size(); i++) {
                    float[] p = toPoint(polygon.points.get(i));
                    if (i == 0) path.moveTo(p[0], p[1]);
                    else path.lineTo(p[0], p[1]);
                }
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.fillColor);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.strokeWidth);
                paint.setColor(polygon.strokeColor);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            for (Marker marker : markers) {
                float[] p = toPoint(marker.getPosition());
                paint.setColor(0xFFC0392B);
                canvas.drawCircle(p[0], p[1], 6 * getResources().getDisplayMetrics().density, paint);
                if (marker.getTitle() != null) {
                    paint.setColor(0xFF212121);
                    canvas.drawText(marker.getTitle(), p[0] + 8, p[1] - 8, paint);
                }
            }
        }
    }
}
